/*
 * A progress dialog whose content view is a layout the caller chooses, applied in onCreate when
 * the dialog is first created for showing. getDialogue builds one with custom_progress_dialog.
 * Every instance is non-cancelable, so the caller must dismiss it.
 */
package com.velderel.pojoclass;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.velderel.R;

/**
 * A progress dialog that shows the given layout instead of the platform's message box.
 */
public class CustomProgressDialog extends ProgressDialog {
    private final int layout;

    public CustomProgressDialog(Context context, int layout) {
        super(context);
        this.layout = layout;
        setCancelable(false);
    }

    public static ProgressDialog getDialogue(Activity activity) {
        return new CustomProgressDialog(activity, R.layout.custom_progress_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after the parent's setup, so the chosen layout replaces the default message
        // box.
        setContentView(layout);
    }
}
