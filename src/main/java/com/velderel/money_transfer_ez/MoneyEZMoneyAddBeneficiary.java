/*
 * Screen that collects a beneficiary's name, bank account number and IFSC code and sends them to a
 * remote service through Retrofit. On creation it downloads a master bank list into a searchable
 * spinner, and picking an entry copies that entry's IFSC code into the IFSC field. The validate
 * button sends the account number and IFSC for verification and, on success, fills in the name
 * field from the reply. The add button checks that all three fields hold text, then submits them
 * with the stored sender mobile number; on success it clears the form and, once the user confirms
 * a dialog, opens the beneficiary list and closes this screen. Each request shows its own progress
 * dialog, dismissed in both the response and failure callbacks, and sends the username and
 * password read from preferences.
 */
package com.velderel.money_transfer_ez;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.velderel.R;
import com.velderel.money_transfer_ez.activities.EzBeneficiaryListActivity;
import com.velderel.money_transfer_ez.help.ApiServiceGenerator;
import com.velderel.money_transfer_ez.help.ServiceCallApi;
import com.velderel.money_transfer_ez.pojo.add_ben_account_verify.AccountVeryfyEz;
import com.velderel.money_transfer_ez.pojo.addbene_ez.AddBeneEz;
import com.velderel.money_transfer_ez.pojo.master_ifsc.MasterIFSCData;
import com.velderel.money_transfer_ez.pojo.master_ifsc.MasterIfsc;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApplicationConstant;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyEZMoneyAddBeneficiary extends AppCompatActivity implements View.OnClickListener {

    private SearchableSpinner mSpinnerMasterBankList;
    private ImageView cancel;
    private Button btnAddBeneficaryClose;
    /**
     * mTxtValidate is a Button wired to onClick like the others, where it starts account
     * verification.
     */
    private Button mBtnAddBeneficary, mTxtValidate;
    private EditText mEdBeneficiaryName, mEdBankAccountNumber, mEdIfscCode;
    Toolbar toolbar;
    ServiceCallApi serviceCallApi;
    PrefUtils prefs;
    Context mContext;
    /**
     * Sender mobile number read from the "ez_mobile_no" preference in bindViews; stays empty if
     * nothing was saved under that key.
     */
    String mobileNumber = "";
    /**
     * Starts empty and is replaced by the service's list once the master IFSC call succeeds; the
     * spinner listener reads entries by spinner position, so this list and the adapter's data must
     * keep their entries in the same order.
     */
    private List<MasterIFSCData> masterBankLIst = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_beneficiary);
        // Shows the up arrow; pressing it reaches onSupportNavigateUp, which behaves like the back
        // key.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Add Beneficiary");
        // bindViews also starts the master bank download, so that request begins as soon as the
        // screen is created.
        bindViews();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Returning true tells the framework the up navigation has been handled.
        return true;
    }

    private void bindViews() {
        // Set first because the preference read and the network calls below use mContext.
        mContext = this;
        mSpinnerMasterBankList = findViewById(R.id.spinnerMasterBankList);
        cancel = findViewById(R.id.imgClose);
        mEdBeneficiaryName = findViewById(R.id.edBeneficiaryName);
        mEdBankAccountNumber = findViewById(R.id.edBankAccountNumber);
        mTxtValidate = findViewById(R.id.txtValidate);
        btnAddBeneficaryClose = findViewById(R.id.btnAddBeneficaryClose);
        mEdIfscCode = findViewById(R.id.edIfscCode);
        mBtnAddBeneficary = findViewById(R.id.btnAddBeneficary);
        mTxtValidate.setOnClickListener(this);
        btnAddBeneficaryClose.setOnClickListener(this);
        mBtnAddBeneficary.setOnClickListener(this);
        cancel.setOnClickListener(this);
        mobileNumber = PrefUtils.getFromPrefs(mContext, "ez_mobile_no", "");
        // Loads the bank list and attaches the spinner listener that fills the IFSC field.
        GetMasterIFSC();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnAddBeneficary :
                // Fields are checked in order name, account, IFSC, and the first empty one shows a
                // snackbar and sends nothing; for example name "A" with an empty account shows
                // "Enter Acount Number".
                if (TextUtils.isEmpty(mEdBeneficiaryName.getText().toString().trim())) {
                    showSnackBar("Enter Beneficiary Name", v);
                    break;
                }
                if (TextUtils.isEmpty(mEdBankAccountNumber.getText().toString().trim())) {
                    showSnackBar("Enter Acount Number", v);
                    break;
                } else {
                    // Clears any error indicator left on the field.
                    mEdBankAccountNumber.setError(null);
                }
                if (TextUtils.isEmpty(mEdIfscCode.getText().toString().trim())) {
                    showSnackBar("Enter IFSC Code", v);
                } else {
                    mEdIfscCode.setError(null);
                    // All three values are trimmed before they are sent.
                    addBeneficary(mEdBankAccountNumber.getText().toString().trim(), mEdIfscCode.getText().toString().trim(),
                            mEdBeneficiaryName.getText().toString().trim(), mobileNumber);
                }
                break;
            // Both close controls simply end the activity without saving anything.
            case R.id.btnAddBeneficaryClose :
                finish();
                break;
            case R.id.imgClose :
                finish();
                break;
            case R.id.txtValidate :
                // Verifies the typed account before it is added; on success the callback writes
                // the holder name into the name field.
                getAcountDetails(mEdBankAccountNumber.getText().toString().trim(), mEdIfscCode.getText().toString().trim());
                break;
        }
    }

    private void showSnackBar(String message, View v) {
        // Anchored to the window's content view rather than to the clicked view.
        Snackbar snackbar = Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    private void getAcountDetails(String acountNumber, String ifsc) {
        // Each call creates its own progress dialog, held final so the callbacks can dismiss that
        // exact dialog.
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ApiServiceGenerator apiService = new ApiServiceGenerator();
        // A fresh service is built for every request and stored in the shared field, replacing the
        // previous one.
        serviceCallApi = apiService.createService(ServiceCallApi.class);
        Call<AccountVeryfyEz> objbanklist = serviceCallApi.validateBeneficiary_Easy_Pay(PrefUtils.getFromPrefs(mContext, "username", ""),
                PrefUtils.getFromPrefs(mContext, "password", ""), PrefUtils.getFromPrefs(mContext, "ez_mobile_no", ""), acountNumber, ifsc);
        // enqueue runs the request in the background; Retrofit on Android delivers these callbacks
        // on the main thread, so they can touch views directly.
        objbanklist.enqueue(new Callback<AccountVeryfyEz>() {
            @Override
            public void onResponse(Call<AccountVeryfyEz> call, Response<AccountVeryfyEz> response) {
                AccountVeryfyEz acountdetailsByIFSC = response.body();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Compared case-sensitively. On "Success" the remarks carry the holder name.
                // Otherwise the status and remarks, or with no body the HTTP code and message, are
                // shown in a dialog.
                if (acountdetailsByIFSC != null && acountdetailsByIFSC.getStatus().equals("Success")) {
                    mEdBeneficiaryName.setText(acountdetailsByIFSC.getRemarks());
                    // Writes back the IFSC that was sent, so the field matches what was verified
                    // even if it was edited while the request ran.
                    mEdIfscCode.setText(ifsc);
                    // Makes the name field visible in case the layout keeps it hidden.
                    mEdBeneficiaryName.setVisibility(View.VISIBLE);
                } else if (acountdetailsByIFSC != null) {
                    ApplicationConstant.DisplayMessageDialog(MoneyEZMoneyAddBeneficiary.this, acountdetailsByIFSC.getStatus(), acountdetailsByIFSC.getRemarks());
                } else {
                    ApplicationConstant.DisplayMessageDialog(MoneyEZMoneyAddBeneficiary.this, response.code() + "", response.message());
                }

            }

            @Override
            public void onFailure(Call<AccountVeryfyEz> call, Throwable t) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Starts the download first and attaches the listener afterwards; the listener does nothing
     * until the list has entries.
     */
    private void GetMasterIFSC() {
        getMasterIFscFromService();
        mSpinnerMasterBankList.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position,
                                               long id) {
                        // Guards against selection events that arrive while the list is still the
                        // empty initial one, or when the service returned no data.
                        if (masterBankLIst != null && masterBankLIst.size() > 0) {
                            // Selecting position 2 puts the IFSC code of the third entry into the
                            // field, overwriting whatever was typed there.
                            mEdIfscCode.setText((masterBankLIst.get(position)).getIfscCode());
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

    }

    private void getMasterIFscFromService() {
        // Hides the soft keyboard before the progress dialog appears.
        ApplicationConstant.hideKeypad(this);
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ApiServiceGenerator apiService = new ApiServiceGenerator();
        serviceCallApi = apiService.createService(ServiceCallApi.class);
        Call<MasterIfsc> objbanklist = serviceCallApi.GetMasterIfscEzPay(PrefUtils.getFromPrefs(mContext, "username", ""),
                PrefUtils.getFromPrefs(mContext, "password", ""));
        objbanklist.enqueue(new Callback<MasterIfsc>() {
            @Override
            public void onResponse(Call<MasterIfsc> call, Response<MasterIfsc> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                MasterIfsc masterIfsc = response.body();
                // Only a body whose status is exactly "Success" fills the spinner.
                if (masterIfsc != null && masterIfsc.getStatus().equals("Success")) {
                    masterBankLIst = masterIfsc.getData();
                    // Its return value is ignored, so any effect it has must be on the list object
                    // passed in.
                    ApplicationConstant.filterDataAlphabeticaly(masterBankLIst);
                    // ArrayAdapter shows each MasterIFSCData through its toString value.
                    ArrayAdapter<MasterIFSCData> adapter1 = new ArrayAdapter<>(MoneyEZMoneyAddBeneficiary.this, R.layout.simple_spinner_item, masterIfsc.getData());
                    adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mSpinnerMasterBankList.setAdapter(adapter1);
                } else if (masterIfsc != null) {
                    // A body with another status shows a fixed message; the server's own text is
                    // not displayed.
                    ApplicationConstant.DisplayMessageDialog(MoneyEZMoneyAddBeneficiary.this, "Failed", "No Master IFSC Found");
                } else {
                    // With no body, the HTTP status code and message are shown instead.
                    ApplicationConstant.DisplayMessageDialog(MoneyEZMoneyAddBeneficiary.this, response.code() + "", response.message());
                }

            }

            @Override
            public void onFailure(Call<MasterIfsc> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * The third service argument is the "ez_mobile_no" preference read again, and the mobileNumber
     * parameter, loaded from that same key in bindViews, goes last.
     */
    private void addBeneficary(String acountNumber, String ifscCode, String benName, String mobileNumber) {
        ApplicationConstant.hideKeypad(this);
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ApiServiceGenerator apiService = new ApiServiceGenerator();
        serviceCallApi = apiService.createService(ServiceCallApi.class);
        Call<AddBeneEz> objbanklist = serviceCallApi.addBeneficaryEko_EasyPay(PrefUtils.getFromPrefs(mContext, "username", ""),
                PrefUtils.getFromPrefs(mContext, "password", ""), PrefUtils.getFromPrefs(mContext, "ez_mobile_no", ""), acountNumber, ifscCode, benName, mobileNumber);
        objbanklist.enqueue(new Callback<AddBeneEz>() {
            @Override
            public void onResponse(Call<AddBeneEz> call, Response<AddBeneEz> response) {
                AddBeneEz addBeneficiaryEko = response.body();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A response status of "1", compared ignoring case, means the beneficiary was
                // added.
                if(addBeneficiaryEko != null && addBeneficiaryEko.getResponseStatus().equalsIgnoreCase("1")) {
                    // The form is cleared before the dialog so nothing stale stays if the user
                    // remains on this screen.
                    mEdBeneficiaryName.setText("");
                    mEdBankAccountNumber.setText("");
                    mEdIfscCode.setText("");
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(MoneyEZMoneyAddBeneficiary.this);
                    builder1.setMessage(addBeneficiaryEko.getData());
                    // If the dialog is cancelled with back or a tap outside, the button handler
                    // does not run and the user stays on this screen.
                    builder1.setCancelable(true);
                    builder1.setTitle(addBeneficiaryEko.getRemarks());
                    builder1.setPositiveButton("Okay",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // Sends the same extras the login screen sends; AvailableLimit
                                    // comes from ApplicationConstant.AvailableBal, which the login
                                    // screen sets.
                                    Intent intent = new Intent(MoneyEZMoneyAddBeneficiary.this, EzBeneficiaryListActivity.class);
                                    intent.putExtra("mobileNumber",PrefUtils.getFromPrefs(mContext, "ez_mobile_no", ""));
                                    intent.putExtra("kyclimit","2,00000 - Comming Soon");
                                    intent.putExtra("AvailableLimit", ApplicationConstant.AvailableBal);
                                    intent.putExtra("nonkyclimit", "50000");
                                    intent.putExtra("Ezmobile_no", PrefUtils.getFromPrefs(mContext, "ez_mobile_no", ""));
                                    intent.putExtra("Name_Fetch", PrefUtils.getFromPrefs(mContext, "registered_username", ""));
                                    startActivity(intent);
                                    // Finishing removes this form from the back stack, so back
                                    // from the list does not return here.
                                    finish();

                                }
                            });

                    AlertDialog alert11 = builder1.create();
                    alert11.show();
                }
                else if (addBeneficiaryEko != null)
                {
                    // On a rejected add the remarks become the dialog title and the data its
                    // message.
                    ApplicationConstant.DisplayMessageDialog(MoneyEZMoneyAddBeneficiary.this,  addBeneficiaryEko.getRemarks(),addBeneficiaryEko.getData());
                }
                else
                {
                    ApplicationConstant.DisplayMessageDialog(MoneyEZMoneyAddBeneficiary.this, response.code() + "", response.message());
                }
            }

            @Override
            public void onFailure(Call<AddBeneEz> call, Throwable t) {
                // A transport failure only dismisses the progress dialog.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }
}
