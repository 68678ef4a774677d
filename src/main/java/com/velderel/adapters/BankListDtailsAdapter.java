/*
 * Fills the platform's two-line list item for each UserBankResponse, with the bank name in text1
 * and "IFSC: " plus the code in text2. getView reuses convertView when the list passes one back
 * and otherwise inflates the same layout.
 */
package com.velderel.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velderel.pojoclass.UserBankResponse;

import java.util.List;

/**
 * Rows of the bank list screen: each bank's name with its IFSC below.
 */
public class BankListDtailsAdapter extends ArrayAdapter<UserBankResponse> {

    public BankListDtailsAdapter(Context context, List<UserBankResponse> list) {
        super(context, android.R.layout.simple_list_item_2, list);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The layout given to super is not used by this override. It inflates that layout itself
        // without attaching it to parent, because the list attaches rows on its own.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        UserBankResponse bank = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(bank.getBankName());
        ((TextView) view.findViewById(android.R.id.text2)).setText("IFSC: " + bank.getIfsc());
        return view;
    }
}
