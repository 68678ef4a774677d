/*
 * Builds the AEPS transaction form and checks its fields in order, then adds a fingerprint capture
 * and posts everything to the switch as one flat string map. The reply arrives on the main thread
 * through ApiClient's executor and closes the progress dialog. finishWith then turns it into the
 * host activity's result and finishes that activity. Subclasses override txnType and may hide
 * editAmount; submit reads that field's visibility to decide whether the amount must be valid.
 */
package com.pelbevik.aepslib.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelbevik.aepslib.R;
import com.pelbevik.aepslib.model.BankData;
import com.pelbevik.aepslib.utils.ApiClient;
import com.pelbevik.aepslib.utils.Validator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rdservice.RdService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Cash withdrawal tab: the customer's bank, Aadhaar number, mobile and amount, the fingerprint from the
 * RD device, then the request to the AEPS switch. Its answer goes back to AepsActivity's caller as
 * RESULT_OK with statusCode (0 done, 1 not done), message and, when done, data (the reply's Data as JSON).
 */
public class CashWithdrawal extends Fragment {

    /**
     * Retrofit interface resolved against ApiClient's base URL. The Gson converter serializes the
     * map as a JSON object of string fields.
     */
    interface AepsSwitch {
        @POST("AEPS/Transaction")
        Call<JsonObject> transaction(@Body HashMap<String, String> body);
    }

    private Spinner spinnerBank;
    private EditText editAadhaar, editMobile;
    /**
     * Protected so a subclass can hide it. Its visibility decides whether submit validates the
     * amount.
     */
    protected EditText editAmount;
    /**
     * Bank IIN and name pairs, in the order of the resource arrays. The spinner's selected
     * position indexes straight into this list.
     */
    private List<BankData> banks = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aeps, container, false);
        spinnerBank = view.findViewById(R.id.spinner_bank);
        editAadhaar = view.findViewById(R.id.edit_aadhaar);
        editMobile = view.findViewById(R.id.edit_mobile);
        editAmount = view.findViewById(R.id.edit_amount);
        // The name and IIN arrays are read as parallel lists, so entry i of one pairs with entry i
        // of the other. Both must have the same length, and the same order as the spinner's items.
        String[] names = getResources().getStringArray(R.array.aeps_bank_names);
        String[] iins = getResources().getStringArray(R.array.aeps_bank_iins);
        for (int i = 0; i < names.length; i++) {
            banks.add(new BankData(iins[i], names[i]));
        }
        view.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        return view;
    }

    /** The transaction the switch is asked for. */
    protected String txnType() {
        return "CashWithdrawal";
    }

    private void submit() {
        String aadhaar = editAadhaar.getText().toString().trim();
        String mobile = editMobile.getText().toString().trim();
        String amount = editAmount.getText().toString().trim();
        // Checks stop at the first failure, so only one field shows an error per tap. No request
        // is sent until all checks pass.
        if (!Validator.aadhaarValidate(aadhaar)) {
            editAadhaar.setError("Enter a valid Aadhaar number");
        } else if (!Validator.mobileValidate(mobile)) {
            editMobile.setError("Enter a valid mobile number");
        } else if (editAmount.getVisibility() == View.VISIBLE && !Validator.amountValidate(amount)) {
            editAmount.setError("Enter an amount from 11 to 9999");
        } else {
            Bundle args = getArguments();
            HashMap<String, String> body = new HashMap<>();
            // The first four fields come from the fragment's arguments, which must be set before
            // the form is submitted.
            body.put("AgentId", args.getString("agent_id"));
            body.put("DeveloperId", args.getString("developer_id"));
            body.put("Password", args.getString("password"));
            body.put("ClientTransactionId", args.getString("clientTransactionId"));
            body.put("TxnType", txnType());
            body.put("IIN", banks.get(spinnerBank.getSelectedItemPosition()).getBankIIN());
            body.put("AadharNumber", aadhaar);
            body.put("MobileNumber", mobile);
            // Amount is sent even when the field is hidden, carrying whatever text the field
            // holds.
            body.put("Amount", amount);
            // The capture call runs on the tap's thread and must return before the request is
            // built and queued.
            body.put("BiometricData", RdService.capture());
            final ProgressDialog dialog = ProgressDialog.show(getActivity(), null, "Please wait...");
            ApiClient.getApiClient().create(AepsSwitch.class).transaction(body).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    dialog.dismiss();
                    JsonObject reply = response.body();
                    // Retrofit gives no body for a non-2xx status, so the HTTP code becomes the
                    // message, e.g. "Error 500".
                    if (reply == null) {
                        finishWith(1, "Error " + response.code(), null);
                    } else {
                        // The switch's StatusCode "1" maps to result 0 (done). Any other code,
                        // e.g. "0", maps to 1 (not done).
                        finishWith("1".equals(reply.get("StatusCode").getAsString()) ? 0 : 1,
                                reply.get("Message").getAsString(), reply.get("Data"));
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    dialog.dismiss();
                    // A network or parsing failure is reported as not done, with the exception's
                    // message.
                    finishWith(1, t.getMessage(), null);
                }
            });
        }
    }

    /**
     * Always reports RESULT_OK; success or failure travels in statusCode. data is added only when
     * it is a JSON object, so a null, JsonNull or array Data is dropped. The calling activity is
     * finished right after the result is set.
     */
    private void finishWith(int statusCode, String message, JsonElement data) {
        Intent result = new Intent();
        result.putExtra("statusCode", statusCode);
        result.putExtra("message", message);
        if (data != null && data.isJsonObject()) {
            result.putExtra("data", data.toString());
        }
        getActivity().setResult(Activity.RESULT_OK, result);
        getActivity().finish();
    }
}
