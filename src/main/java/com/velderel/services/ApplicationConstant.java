/*
 * Static helpers shared across screens. The dialog and toast methods forward to ConstantClass, the
 * keypad and length helpers act on Android views, and one method sorts a bank list by name.
 * AvailableBal is a mutable static string: one screen writes it and another reads it, and it holds
 * whatever was last stored for as long as the process lives.
 */
package com.velderel.services;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.velderel.ConstantClass;
import com.velderel.money_transfer_ez.pojo.master_ifsc.MasterIFSCData;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Dialog, toast and keyboard helpers of the money-transfer and profile screens, and the sender's
 * available limit that one screen hands to the next.
 */
public class ApplicationConstant {
    public static String AvailableBal = "";

    public static void DisplayMessageDialog(Activity activity, String title, String message) {
        ConstantClass.displayMessageDialog(activity, title, message);
    }

    public static void DisplayMessageForDialog(Context context, String title, String message) {
        ConstantClass.displayMessageDialog(context, title, message);
    }

    public static void displayToastMessage(Context context, String message) {
        ConstantClass.displayToastMessage(context, message);
    }

    public static void hideKeypad(Activity activity) {
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void setEditTextMaxLength(EditText editText, int length) {
        // This replaces every existing input filter on the field with a single length limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /** Sorts the bank master list in place by bank name. */
    public static void filterDataAlphabeticaly(List<MasterIFSCData> list) {
        Collections.sort(list, new Comparator<MasterIFSCData>() {
            @Override
            public int compare(MasterIFSCData first, MasterIFSCData second) {
                // The comparison ignores case, so a lower-case spelling sorts next to its
                // upper-case one. A null bank name on either side throws NullPointerException.
                return first.getBankName().compareToIgnoreCase(second.getBankName());
            }
        });
    }
}
