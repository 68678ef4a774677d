/*
 * Bottom sheet holding a form that adds a bank account. A button tap checks four fields in order
 * (holder name, account number, bank name, IFSC) and stops at the first empty one. When all four
 * are filled, it sends them together with the stored username and password as an add-bank request.
 * A status code of "1" shows the server's message; pressing Okay closes the sheet and calls the
 * refresh listener, so setRefreshListener must be called before the sheet is shown. Any other
 * outcome shows an error dialog and leaves the form open so the user can correct it.
 */
package com.velderel.bank_settlement_pack.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.velderel.R;
import com.velderel.bank_settlement_pack.activities.RefreshBankListener;
import com.velderel.bank_settlement_pack.model_class.AddbankRequest;
import com.velderel.bank_settlement_pack.model_class.RechargeResponse;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApiInterface;
import com.velderel.services.ApiService;
import com.velderel.services.ApplicationConstant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBankBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    private EditText mEditHolderName;
    private EditText mEditAccountNumber;
    private EditText mEditBankName;
    private EditText mEditIFSC;
    private Button mBtninternaltransferbutton;
    /**
     * Set through setRefreshListener and used only after a successful add has been acknowledged.
     */
    private RefreshBankListener refreshBankListener;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.addbankfragment, container, false);
                bindView(view);
        return view;
    }

    private void bindView (View view) {
        mEditHolderName = view.findViewById(R.id.EditHolderName);
        mEditAccountNumber = view.findViewById(R.id.EditAccountNumber);
        mEditBankName = view.findViewById(R.id.EditBankName);
        mEditIFSC = view.findViewById(R.id.EditIFSC);
        mBtninternaltransferbutton = view.findViewById(R.id.Btninternaltransferbutton);
        // The fragment itself is the click handler and tells clicks apart by view id in onClick.
        mBtninternaltransferbutton.setOnClickListener(this);

    }

    @Override
    public void onClick (View view) {
            if (view.getId() == R.id.Btninternaltransferbutton) {
                    // Because the checks are nested, only the first empty field gets an error.
                    // Clearing errors on fields that pass removes messages left from earlier
                    // attempts. Input is trimmed, so "   " counts as empty and surrounding spaces
                    // are never sent.
                    if (TextUtils.isEmpty(mEditHolderName.getText().toString().trim())) {
                        mEditHolderName.setError("Enter Account Holder Name");
                    } else {
                        mEditHolderName.setError(null);
                        if (TextUtils.isEmpty(mEditAccountNumber.getText().toString().trim())) {
                            mEditAccountNumber.setError("Enter Account Number");
                        } else {
                            mEditAccountNumber.setError(null);
                            if (TextUtils.isEmpty(mEditBankName.getText().toString().trim())) {
                                mEditBankName.setError("Enter Bank Name");
                            } else {
                                mEditBankName.setError(null);
                                if (TextUtils.isEmpty(mEditIFSC.getText().toString().trim())) {
                                    mEditIFSC.setError("Enter IFSC");
                                } else {
                                    mEditIFSC.setError(null);
                                    CallAddBank(mEditHolderName.getText().toString().trim()
                                            , mEditAccountNumber.getText().toString().trim() ,
                                            mEditBankName.getText().toString().trim(),
                                            mEditIFSC.getText().toString().trim()
                                    );
                                }
                            }
                        }
                    }
            }
    }

    private void CallAddBank (String holdername, String acnumber, String bankname, String ifsccode) {
        // Stays visible until the call finishes. Each callback path that continues past the
        // attachment check dismisses it.
        final ProgressDialog dialog = CustomProgressDialog.getDialogue(getActivity());
        dialog.show();
        AddbankRequest addbankRequest= new AddbankRequest();
        // The username and password come from preferences and default to empty strings when
        // nothing is stored.
        addbankRequest.setUserName(PrefUtils.getFromPrefs(getActivity(), "username", ""));
        addbankRequest.setPassword(PrefUtils.getFromPrefs(getActivity(), "password", ""));
        addbankRequest.setIfscCode(ifsccode);
        addbankRequest.setAccountHolderName(holdername);
        addbankRequest.setBankName(bankname);
        addbankRequest.setAccountNumber(acnumber);

        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<RechargeResponse> call = apiservice.getaddbank(addbankRequest);
        call.enqueue(new Callback<RechargeResponse>() {
            @Override
            public void onResponse (Call<RechargeResponse> call, Response<RechargeResponse> response) {
                // Stops if the fragment is no longer attached, because getActivity could then be
                // null and the dialogs below need an activity.
                if (!isAdded()) return;
                if (response.body() != null){
                    dialog.dismiss();
                    // The status code is compared as the String "1" here. The bank-list response
                    // compares it as an integer.
                    if (response.body().getStatusCode().equals("1")){
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                        builder1.setMessage(response.body().getMessage());
                        builder1.setCancelable(true);
                        builder1.setTitle("Response");
                        builder1.setPositiveButton(
                                "Okay",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        // Inside this listener, dialog refers to the alert (it
                                        // shadows the progress dialog), while getDialog() returns
                                        // this bottom sheet's own dialog. Both close before the
                                        // host refreshes its list.
                                        getDialog().dismiss();
                                        refreshBankListener.refreshBankList();
                                    }
                                });
                        AlertDialog alert11 = builder1.create();
                        alert11.show();
                    }else {
                        ApplicationConstant.DisplayMessageDialog(getActivity(),"Failure",response.body().getMessage());
                    }
                }else {
                    dialog.dismiss();
                    // When there is no body (for example an HTTP 500), the dialog title is the
                    // numeric status code and the message is the HTTP reason phrase.
                    ApplicationConstant.DisplayMessageDialog(getActivity(), response.code() + "", response.message());
                }
            }

            @Override
            public void onFailure(Call<RechargeResponse> call, Throwable t) {
                if (!isAdded()) return;
                dialog.dismiss();
                // Transport errors, such as having no connection or a body that cannot be parsed,
                // arrive here, and the throwable's message is shown.
                ApplicationConstant.DisplayMessageDialog(getActivity(), "Failure", t.getMessage());
            }
        });
    }

    public void setRefreshListener (RefreshBankListener refreshBankListener) {
        this.refreshBankListener=refreshBankListener;
    }

}
