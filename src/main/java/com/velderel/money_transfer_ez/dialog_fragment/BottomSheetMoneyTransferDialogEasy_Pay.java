/*
 * Collects the amount and a TPIN for a transfer to one saved beneficiary, then hands the request
 * to the MoneyEzSplitTransfer screen. newInstance packs the beneficiary and mobile number into
 * arguments, onCreate unpacks them, and initView fills in the bank details and wires up the
 * transfer button. On a click the amount and TPIN must both be filled in and the amount must be
 * below the wallet balance kept in preferences. Only then is the activity started with the details
 * as extras and the dialog dismissed; otherwise a message dialog is shown.
 */
package com.velderel.money_transfer_ez.dialog_fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.velderel.R;
import com.velderel.money_transfer_ez.MoneyEzSplitTransfer;
import com.velderel.money_transfer_ez.help.ServiceCallApi;
import com.velderel.money_transfer_ez.pojo.recipient_listezmoney.Beneficiary;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApplicationConstant;

import java.util.Locale;

public class BottomSheetMoneyTransferDialogEasy_Pay extends DialogFragment {

    ServiceCallApi restService;
    String getEzmobile_no;



    /**
     * Spinner choices; the click handler maps the selected label to a transfer code, so changing a
     * label changes which code is sent.
     */
    String[] transferType = {"IMPS", "NEFT"};

    /**
     * Static, so every instance of this dialog shares it, and each run of onCreate replaces it.
     */
    static Beneficiary beneficiaryData;

    String ezmobile_no = "";


    private EditText mEditAcountNumber, mEditAcHolderName, editBankName, tpin, mEditIFSCCode, mEditAmount;
    private Spinner mSpinnerTransferType;
    private Button mBtnTransfer;
    Context mContext;
    PrefUtils prefs;


    /**
     * Working values held as fields and overwritten on every button press.
     */
    int entered_amount = 0;

    float wallet_amount = 0.0f;

    float wallet_balance_flaot = 0.0f;


    /**
     * Create the fragment through this factory: onCreate reads both keys from the arguments and
     * fails if there is no arguments bundle.
     */
    public static BottomSheetMoneyTransferDialogEasy_Pay newInstance(Beneficiary beneficiary, String Ezmobile_no) {
        BottomSheetMoneyTransferDialogEasy_Pay f = new BottomSheetMoneyTransferDialogEasy_Pay();
        Bundle args = new Bundle();
        args.putSerializable("beneficiaryData", beneficiary);
        args.putString("ezmobile_no", Ezmobile_no);
        f.setArguments(args);

        return f;
    }


    /**
     * Removes the title bar; requestFeature must run before the dialog's content is set, so it is
     * called as soon as the dialog is built.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Stretches the dialog to full screen width once shown, keeping its height to its content; the
     * null check covers the fragment being shown without a dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beneficiaryData = (Beneficiary) getArguments().getSerializable("beneficiaryData");
        ezmobile_no = getArguments().getString("ezmobile_no", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.money_transfer, container, false);
        initView(rootView);
        return rootView;
    }

    /**
     * mContext comes from the host activity here and is later used for the spinner adapter, the
     * preferences and the launched Intent.
     */
    private void initView(View dialoglayout) {

        mContext = getActivity();


        mEditAcountNumber = dialoglayout.findViewById(R.id.editAcountNumber);
        mEditAcHolderName = dialoglayout.findViewById(R.id.editAcHolderName);
        mEditIFSCCode = dialoglayout.findViewById(R.id.editIFSCCode);
        mEditAmount = dialoglayout.findViewById(R.id.editAmount);
        mSpinnerTransferType = dialoglayout.findViewById(R.id.spinnerTransferType);
        mBtnTransfer = dialoglayout.findViewById(R.id.btnTransfer);
        // Number-only input lets the later Integer.parseInt succeed for ordinary entries; a value
        // beyond int range still makes it throw.
        mEditAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        tpin = dialoglayout.findViewById(R.id.ediTPIN);

        mEditIFSCCode.setVisibility(View.VISIBLE);



        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, transferType);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerTransferType.setAdapter(spinnerArrayAdapter);


        // Pre-fills the bank details from the beneficiary; beneficiaryData must already have been
        // set by onCreate.
        mEditAcHolderName.setText(beneficiaryData.getBeneficiaryName());
        mEditAcountNumber.setText(beneficiaryData.getAccountNumber());
        mEditIFSCCode.setText(beneficiaryData.getIFSC());



        mBtnTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Checks run in order: the TPIN is checked only once an amount is present, and each
               // check that passes clears its earlier error.
               if (TextUtils.isEmpty(mEditAmount.getText().toString().trim())) {
                   mEditAmount.setError("Enter Amount");
                } else {
                    mEditAmount.setError(null);

                    if (TextUtils.isEmpty(tpin.getText().toString().trim())) {
                        tpin.setError("Enter TPIN");
                    } else {
                        tpin.setError(null);


                        String totalTrasferAmount = mEditAmount.getText().toString().trim();
                        String tranfertypeName= mSpinnerTransferType.getSelectedItem().toString().trim();
                        String transferTypes = null;

                        // IMPS sends code 58, and any other selection, here NEFT, sends 127.
                        if (mSpinnerTransferType.getSelectedItem().toString().trim().equals("IMPS"))
                            transferTypes = "58";
                        else
                            transferTypes = "127";



                        entered_amount = Integer.parseInt(mEditAmount.getText()
                                .toString().trim());

                        // The balance must be stored as a numeric string under
                        // Wallet_Main_Balance; the empty default would make parseFloat throw.
                        wallet_amount = Float.parseFloat(PrefUtils
                                .getFromPrefs(mContext, "Wallet_Main_Balance", ""));

                        // Locale.US keeps the decimal point so the formatted value parses back
                        wallet_balance_flaot = Float
                                .parseFloat(String.format(Locale.US, "%.2f", wallet_amount));

                        // The balance is rounded to two places first and the comparison is strict.
                        // Example: stored 500.004 becomes 500.00, so entering 500 is rejected and
                        // 499 goes through.
                        if (entered_amount < wallet_balance_flaot) {

                            // The amount is passed as the original text, not the parsed int. The
                            // receiving activity reads these extras by key, so the exact key
                            // spellings form the contract.
                            Intent mIntent = new Intent(mContext, MoneyEzSplitTransfer.class);
                            mIntent.putExtra("beneficiaryData", beneficiaryData);
                            mIntent.putExtra("transferType", transferTypes);
                            mIntent.putExtra("transferName", tranfertypeName);
                            mIntent.putExtra("trasnferAmount", totalTrasferAmount);
                            mIntent.putExtra("mobile_no",ezmobile_no);
                            mIntent.putExtra("TPIN",tpin.getText().toString().trim());
                            startActivity(mIntent);
                            // Dismissed only after the activity starts; a failed check leaves the
                            // dialog open so the input can be corrected.
                            getDialog().dismiss();

                        } else {
                            ApplicationConstant.DisplayMessageForDialog(mContext, "Invalid Input Amount", "Entered Amount is greater than Wallet Balance");
                        }
                    }
                }
            }
        });


    }





}
