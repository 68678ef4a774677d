/*
 * Holds two static values that screens share for the life of the process. Also holds small helpers
 * for the network check, alert dialogs and toasts.
 */
package com.velderel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.velderel.pojoclass.OperatorList;

/**
 * App-wide helpers and the state that screens hand to each other: the logged-in user's type
 * ("fos" for field staff) and the operator last picked in OperatorsActivity.
 */
public class ConstantClass {
    /**
     * Empty until a login succeeds. Being static, it is reset to empty when the process restarts.
     */
    public static String setType = "";
    /**
     * Null until an operator is picked.
     */
    public static OperatorList datum;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as offline.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void displayMessageDialog(Context context, String title, String message) {
        // The OK button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    public static void displayToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
