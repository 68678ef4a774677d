package com.velderel.fragments.plan;

/**
 * Plan tab: the top-up plans of the operator.
 */
public class TopupFragment extends PlansFragment {
    public TopupFragment() {
        super("TOPUP", false);
    }
}
