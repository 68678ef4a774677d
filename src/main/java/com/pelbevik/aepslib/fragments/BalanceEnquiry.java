/*
 * Reuses the withdrawal form and its whole request flow. It changes only the transaction type sent
 * and hides the amount field.
 */
package com.pelbevik.aepslib.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Balance enquiry tab: the withdrawal form without the amount, asking the switch for the balance.
 */
public class BalanceEnquiry extends CashWithdrawal {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Hiding the field after the parent builds the view also makes submit skip the amount
        // check, since that check runs only while the field is visible.
        editAmount.setVisibility(View.GONE);
        return view;
    }

    @Override
    protected String txnType() {
        return "BalanceEnquiry";
    }
}
