package com.velderel.fragments.plan;

/**
 * Plan tab: the rate-cutter plans of the operator.
 */
public class RateCuterFragment extends PlansFragment {
    public RateCuterFragment() {
        super("RATECUTTER", false);
    }
}
