/*
 * Sends the OTP the user typed to the server and reports the server's answer in a dialog. The
 * button handler only checks that the field is not empty. verifyOtp then builds a form from the
 * stored username and password, the channel taken from the intent and the OTP, and posts it with
 * Retrofit. The progressDialog field is created anew on each call and dismissed by either
 * callback. The screen never closes by itself; on a status code of "1" it only clears the field.
 */
package com.velderel.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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

/**
 * Checks the OTP that UserVerificationScreenActivity had sent to the user's mobile or mail
 * (extra "verify_trough": "Mobile" or "Mail") and shows the result.
 */
public class OtpVerificationActivity extends AppCompatActivity {

    private EditText edit_otp;
    /**
     * Replaced in onCreate by the intent extra, so it becomes null if the extra is missing. It is
     * sent as the Type field.
     */
    private String verify_trough = "";
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification);
        setTitle("OTP Verification");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        verify_trough = getIntent().getStringExtra("verify_trough");
        edit_otp = findViewById(R.id.edit_otp);
        Button btn_verify = findViewById(R.id.btn_verify);
        btn_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here; length and digits are left to the server.
                if (edit_otp.getText().toString().isEmpty()) {
                    edit_otp.setError("Enter OTP");
                    edit_otp.requestFocus();
                } else {
                    verifyOtp();
                }
            }
        });
    }

    private void verifyOtp() {
        progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();

        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", PrefUtils.getFromPrefs(OtpVerificationActivity.this, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(OtpVerificationActivity.this, "password", ""));
        body.put("Type", verify_trough);
        body.put("OTP", edit_otp.getText().toString());

        LoginApiAervices apiservice = ApiService.getApiClient().create(LoginApiAervices.class);
        Call<OtpSentResponse> call = apiservice.VerifyOtp(body);
        call.enqueue(new retrofit2.Callback<OtpSentResponse>() {
            @Override
            public void onResponse(Call<OtpSentResponse> call, Response<OtpSentResponse> response) {
                // Dismissed only if it still shows, so a dialog already closed is left alone.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.body() != null) {
                    // "1" is treated as success, and the field is cleared so the same OTP is not
                    // sent again. Any other code keeps the input for editing. The server's message
                    // is shown in both cases.
                    if (response.body().getStatusCode().equals("1")) {
                        edit_otp.setText("");
                    }
                    ConstantClass.displayMessageDialog(OtpVerificationActivity.this, "Response", response.body().getMessage());
                } else {
                    // With no parsed body, as on an HTTP error, the raw error body text is shown
                    // instead. Reading it can throw IOException, which is only printed, and then
                    // no dialog appears.
                    try {
                        ConstantClass.displayMessageDialog(OtpVerificationActivity.this, "Response", response.errorBody().string());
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
                ConstantClass.displayMessageDialog(OtpVerificationActivity.this, "Response", t.getMessage());
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
