package com.velderel.fragments.plan;

/**
 * Plan tab: the 3G/4G data plans of the operator.
 */
public class ThreeGFragment extends PlansFragment {
    public ThreeGFragment() {
        super("3G", true);
    }
}
