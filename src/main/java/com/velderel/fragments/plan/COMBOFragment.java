/*
 * Passes "COMBO" and false, so PlansFragment loads this list through getTopupPlans.
 */
package com.velderel.fragments.plan;

/**
 * Plan tab: the combo plans of the operator.
 */
public class COMBOFragment extends PlansFragment {
    public COMBOFragment() {
        super("COMBO", false);
    }
}
