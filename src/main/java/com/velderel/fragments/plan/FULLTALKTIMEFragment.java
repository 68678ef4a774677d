/*
 * Passes "FULLTALKTIME" and false, so PlansFragment loads this list through getTopupPlans.
 */
package com.velderel.fragments.plan;

/**
 * Plan tab: the full talk-time plans of the operator.
 */
public class FULLTALKTIMEFragment extends PlansFragment {
    public FULLTALKTIMEFragment() {
        super("FULLTALKTIME", false);
    }
}
