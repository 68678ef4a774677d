package com.velderel.fragments.plan;

/**
 * Plan tab: the 2G data plans of the operator.
 */
public class TWOGFragment extends PlansFragment {
    public TWOGFragment() {
        super("2G", true);
    }
}
