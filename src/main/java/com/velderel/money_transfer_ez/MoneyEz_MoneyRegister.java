/*
 * Runs a two-step customer registration for the money transfer service: it submits a name and
 * mobile number, then confirms the registration with an OTP. bindViews fills the read-only number
 * from the launching intent, and the Register click checks the first name before registerUser
 * posts it with the stored credentials. A successful add response swaps the form card for the OTP
 * card and calls DisplayOTPDialog, which wires the resend and verify buttons. State carries across
 * these steps in shared fields: VerifyRefId and namefetch come from the add response and are read
 * by the OTP requests, and progressDialog is replaced by each request and dismissed by its
 * callbacks.
 */
package com.velderel.money_transfer_ez;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velderel.R;
import com.velderel.money_transfer_ez.help.ApiServiceGenerator;
import com.velderel.money_transfer_ez.help.ServiceCallApi;
import com.velderel.money_transfer_ez.pojo.add_cutomer.MoneyEzAddCustomer;
import com.velderel.money_transfer_ez.pojo.verify_customer.MoneyEzVerifyCustomer;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApplicationConstant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyEz_MoneyRegister extends AppCompatActivity implements View.OnClickListener {

    Context mContext;
    /**
     * Stays empty until an add-customer call succeeds, then holds the reference sent with every
     * resend and verify request.
     */
    String VerifyRefId = "";
    int sec = 0, timerCounter = 61;


    private ScrollView mTopLayout;
    private CardView card1, card2;
    private EditText mEditFirstName, mEditLastName, mEdPinCode, mEditOTP, mEditDob;
    private Button mBtnRegister, mVerifyOtpBtn, mResendOtpBtn;
    private TextView mEditNumber, mOtpVerificationTV;
    PrefUtils prefs;
    /**
     * Each request creates a new dialog and stores it here, so a callback dismisses whichever
     * dialog was created last, not always the one its own request opened.
     */
    ProgressDialog progressDialog;
    ServiceCallApi serviceCallApi;
    Intent getIntent;
    String kyc, non_kyc;

    /**
     * Gets the fourth "~"-separated field of the add response data; it keeps its previous value,
     * initially empty, if that field is missing, and is saved as the registered name once the OTP
     * is verified.
     */
    String namefetch = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.money_register_udio);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Register");
        // Must come after setContentView, because bindViews looks up views in the inflated layout.
        bindViews();

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void bindViews() {
        mContext = this;
        mEditNumber = findViewById(R.id.editNumber);
        card1 = findViewById(R.id.card1);
        card2 = findViewById(R.id.card2);
        mEditFirstName = findViewById(R.id.editFirstName);
        mEditOTP = findViewById(R.id.editTextEnterOtp);
        mBtnRegister = findViewById(R.id.btnRegister);
        mVerifyOtpBtn = findViewById(R.id.verifyOtpBtn);
        mResendOtpBtn = findViewById(R.id.resendOTP);
        mBtnRegister.setOnClickListener(this);
        getIntent = getIntent();
        // The number shown here is the one later sent as the customer code; the user cannot type
        // it, so it depends entirely on the "mobileNumber" extra.
        mEditNumber.setText(getIntent().getStringExtra("mobileNumber"));

        if (mEditFirstName.getText().toString().length() == 10) {
            mEditFirstName.requestFocus();

        }
        kyc = getIntent().getStringExtra("kyclimit");
        non_kyc = getIntent().getStringExtra("nonkyclimit");


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnRegister:

                // Trimming means a name of only spaces, such as "   ", is rejected the same as an
                // empty one.
                if (TextUtils.isEmpty(mEditFirstName.getText().toString().trim())) {
                    mEditFirstName.setError("Enter First Name");
                } else {
                    mEditFirstName.setError(null);
                    registerUser(mEditFirstName.getText().toString().trim(), mEditNumber.getText().toString().trim());

                }

                break;


        }
    }


    /**
     * Sends the stored username and password prefs along with the name and number. The progress
     * dialog is dismissed in both the response and failure paths.
     */
    private void registerUser(String NameE, String numberE) {
        progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        new ApiServiceGenerator();
        serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);


        // Credentials come from preferences, with an empty string as the default when nothing is
        // stored.
        Call<MoneyEzAddCustomer> objbanklist = serviceCallApi.addNewCustomer_Easy_Pay(
                PrefUtils.getFromPrefs(mContext, "username", ""),
                PrefUtils.getFromPrefs(mContext, "password", ""),
                NameE, numberE
        );

        // The request runs asynchronously; Retrofit on Android delivers these callbacks on the
        // main thread, so the views can be touched directly.
        objbanklist.enqueue(new Callback<MoneyEzAddCustomer>() {
            @Override
            public void onResponse(Call<MoneyEzAddCustomer> call, Response<MoneyEzAddCustomer> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                MoneyEzAddCustomer moneyEzAddCustomer = response.body();

                // The status match ignores case, so "SUCCESS" also counts; a null body, for
                // example from a non-2xx reply, falls through to the last branch.
                if (moneyEzAddCustomer != null && moneyEzAddCustomer.getStatus().equalsIgnoreCase("Success")) {
                    ApplicationConstant.displayToastMessage(MoneyEz_MoneyRegister.this, moneyEzAddCustomer.getRemarks());


                    try {
                        String data = moneyEzAddCustomer.getData();
                        // Expects mobile~address~pin~name, e.g. "9000000000~Main Road~110001~NAME"
                        // gives four parts and "NAME" goes to namefetch; with only three parts,
                        // index 3 throws an ArrayIndexOutOfBoundsException, which the
                        // IndexOutOfBoundsException handler catches.
                        String[] separated = data.split("~");
                        String mobile_no = separated[0];
                        String address = separated[1];
                        String pin_code = separated[2];
                        String name = separated[3];

                        namefetch = name;

                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }

                    // The add response's error-code field carries the OTP reference rather than an
                    // error, and the resend and verify calls send it back.
                    VerifyRefId = moneyEzAddCustomer.getErrorCode();
                    // Hides the registration form and shows the OTP entry card.
                    card1.setVisibility(View.GONE);
                    card2.setVisibility(View.VISIBLE);
                    // Runs on every successful add, and setOnClickListener replaces earlier
                    // listeners, so the buttons always use the number from the latest
                    // registration.
                    DisplayOTPDialog(numberE);
                } else if (moneyEzAddCustomer != null) {
                    ApplicationConstant.DisplayMessageDialog(MoneyEz_MoneyRegister.this, moneyEzAddCustomer.getStatus(), moneyEzAddCustomer.getRemarks());

                } else {
                    // When there is no parsed body, the HTTP status code becomes the dialog title
                    // and the HTTP message its text.
                    ApplicationConstant.DisplayMessageDialog(MoneyEz_MoneyRegister.this, response.code() + "", response.message());
                }
            }

            @Override
            public void onFailure(Call<MoneyEzAddCustomer> call, Throwable t) {

                // A network failure only closes the progress dialog; no message is shown and the
                // form stays visible.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }
        });
    }

    /**
     * Shows no dialog itself; it attaches click listeners that capture customer_code, while
     * VerifyRefId is read when a button is clicked, not when it is bound.
     */
    private void DisplayOTPDialog(final String customer_code) {
        mResendOtpBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ApplicationConstant.hideKeypad(MoneyEz_MoneyRegister.this);

                progressDialog = CustomProgressDialog.getDialogue(MoneyEz_MoneyRegister.this);
                progressDialog.show();

                new ApiServiceGenerator();
                serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);

                // A resend sends the number and the current reference but no OTP text.
                Call<MoneyEzVerifyCustomer> objbanklist = serviceCallApi.resendOTP_Easy_Pay(
                        PrefUtils.getFromPrefs(mContext, "username", ""),
                        PrefUtils.getFromPrefs(mContext, "password", ""),
                        customer_code,

                        VerifyRefId
                );

                objbanklist.enqueue(new Callback<MoneyEzVerifyCustomer>() {
                    @Override
                    public void onResponse(Call<MoneyEzVerifyCustomer> call, Response<MoneyEzVerifyCustomer> response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        MoneyEzVerifyCustomer moneyEzVerifyCustomer = response.body();

                        // Success and failure both show the server's status as the title, so the
                        // title tells the user which one happened.
                        if (moneyEzVerifyCustomer != null && moneyEzVerifyCustomer.getStatus().equalsIgnoreCase("Success")) {

                            ApplicationConstant.DisplayMessageDialog(MoneyEz_MoneyRegister.this, moneyEzVerifyCustomer.getStatus(), moneyEzVerifyCustomer.getRemarks());

                        } else if (moneyEzVerifyCustomer != null) {
                            ApplicationConstant.DisplayMessageDialog(MoneyEz_MoneyRegister.this, moneyEzVerifyCustomer.getStatus(), moneyEzVerifyCustomer.getRemarks());

                        } else {
                            ApplicationConstant.DisplayMessageDialog(MoneyEz_MoneyRegister.this, response.code() + "", response.message());
                        }

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<MoneyEzVerifyCustomer> call, Throwable t) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });

            }
        });

        mVerifyOtpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationConstant.hideKeypad(MoneyEz_MoneyRegister.this);

                // An empty or all-space OTP sets an inline error and sends no request.
                if (TextUtils.isEmpty(mEditOTP.getText().toString().trim())) {
                    mEditOTP.setError("Enter OTP");

                } else {
                    progressDialog = CustomProgressDialog.getDialogue(MoneyEz_MoneyRegister.this);
                    progressDialog.show();

                    new ApiServiceGenerator();
                    serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);

                    Call<MoneyEzVerifyCustomer> objbanklist = serviceCallApi.verifyCustomer_Easy_Pay(
                            PrefUtils.getFromPrefs(mContext, "username", ""),
                            PrefUtils.getFromPrefs(mContext, "password", ""),
                            customer_code,
                            mEditOTP.getText().toString().trim(),
                            VerifyRefId
                    );

                    objbanklist.enqueue(new Callback<MoneyEzVerifyCustomer>() {
                        @Override
                        public void onResponse(Call<MoneyEzVerifyCustomer> call, Response<MoneyEzVerifyCustomer> response) {

                            // Unlike the other callbacks, this one keeps the progress dialog up
                            // while the result is handled and dismisses it afterwards.
                            MoneyEzVerifyCustomer moneyEzVerifyCustomer = response.body();

                            if (moneyEzVerifyCustomer != null && moneyEzVerifyCustomer.getStatus().equalsIgnoreCase("Success")) {
                                ApplicationConstant.displayToastMessage(MoneyEz_MoneyRegister.this, moneyEzVerifyCustomer.getRemarks());
                                // Saves namefetch as it stands, which is empty if the add response
                                // data had fewer than four fields.
                                PrefUtils.saveToPrefs(mContext, "registered_username", namefetch);
                                PrefUtils.saveToPrefs(mContext, "ez_mobile_no", customer_code);

                                // Closes the screen after the values are saved, so the calling
                                // screen can read them from preferences.
                                onBackPressed();


                            } else if (moneyEzVerifyCustomer != null) {
                                ApplicationConstant.DisplayMessageDialog(MoneyEz_MoneyRegister.this, moneyEzVerifyCustomer.getStatus(), moneyEzVerifyCustomer.getRemarks());

                            } else {
                                ApplicationConstant.DisplayMessageDialog(MoneyEz_MoneyRegister.this, response.code() + "", response.message());
                            }

                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<MoneyEzVerifyCustomer> call, Throwable t) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    });

                }
            }
        });
    }


}
