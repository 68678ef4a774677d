/*
 * Requests a verification OTP over the channel the user picks, mobile or mail. Each button stores
 * its channel name and calls sendOtpMethod. sendOtpMethod reads the saved username and password
 * from PrefUtils and posts them with the channel as "Type" to VerificationRequest. A status code
 * of "1" opens OtpVerificationActivity with "control" set to "kyc" and the chosen channel. Other
 * outcomes dismiss the progress dialog and at most show a message dialog.
 */
package com.velderel.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.OtpSentResponse;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApiService;
import com.velderel.services.LoginApiAervices;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class UserVerificationScreenActivity extends AppCompatActivity implements View.OnClickListener {

    private Button mBtn_mobileOTP, mBtn_mailOTP;
    /**
     * Holds the last chosen channel. Inside sendOtpMethod, the parameter of the same name shadows
     * it, and the callback captures that parameter.
     */
    private String verify_trough = "";
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_verification);
        bindViews();
    }

    private void bindViews() {
        mBtn_mobileOTP = findViewById(R.id.btn_mobileOTP);
        mBtn_mailOTP = findViewById(R.id.btn_mailOTP);
        mBtn_mobileOTP.setOnClickListener(this);
        mBtn_mailOTP.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_mobileOTP:
                // "Mobile" and "Mail" are sent to the server as Type and forwarded to the next
                // screen unchanged.
                verify_trough = "Mobile";
                sendOtpMethod(verify_trough);
                break;
            case R.id.btn_mailOTP:

                verify_trough = "Mail";
                sendOtpMethod(verify_trough);
                break;
            default:
                break;
        }
    }

    private void sendOtpMethod(String verify_trough) {

        // A new dialog replaces the field on every tap; the callbacks dismiss whichever dialog the
        // field holds when they run.
        progressDialog = CustomProgressDialog.getDialogue(UserVerificationScreenActivity.this);
        progressDialog.show();
        // Missing preferences default to empty strings, which are still sent.
        String username = PrefUtils.getFromPrefs(UserVerificationScreenActivity.this, "username", "");
        String password = PrefUtils.getFromPrefs(UserVerificationScreenActivity.this, "password", "");


        // The request body carries exactly the keys UserName, Password and Type.
        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", username);
        body.put("Password", password);
        body.put("Type", verify_trough);

        LoginApiAervices apiservice = ApiService.getApiClient().create(LoginApiAervices.class);
        Call<OtpSentResponse> call = apiservice.VerificationRequest(body);
        call.enqueue(new retrofit2.Callback<OtpSentResponse>() {
            @Override
            public void onResponse(Call<OtpSentResponse> call, Response<OtpSentResponse> response) {
                if (response.body() != null) {
                    // The status code is compared as the string "1", not as a number.
                    if (response.body().getStatusCode().equals("1")) {
                        // The dialog is dismissed before navigating so it does not stay attached
                        // to this activity.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        Intent intent = new Intent(UserVerificationScreenActivity.this, OtpVerificationActivity.class);
                        intent.putExtra("control", "kyc");
                        intent.putExtra("verify_trough", verify_trough);
                        startActivity(intent);

                    } else {
                        // A non-"1" status only dismisses the dialog; the user sees no message.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                } else {
                    // A null body means a non-2xx response, so the raw error body is shown
                    // instead.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    try {
                        // Reading the error body can throw IOException; it is only logged, and no
                        // dialog appears.
                        ConstantClass.displayMessageDialog(UserVerificationScreenActivity.this, "Response", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<OtpSentResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }


                // Network or conversion failures show the throwable's message in the same kind of
                // dialog.
                ConstantClass.displayMessageDialog(UserVerificationScreenActivity.this, "Response", t.getMessage());
            }
        });

    }
}
