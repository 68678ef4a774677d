package com.velderel.fragments.plan;

/**
 * Plan tab: the SMS plans of the operator.
 */
public class SMSFragment extends PlansFragment {
    public SMSFragment() {
        super("SMS", false);
    }
}
