/*
 * The sender's mobile arrives in the "MOBILE" extra. The register button checks the name and calls
 * senderregister, and a "Success" reply opens an OTP dialog tied to the remitter id the server
 * returned. Submitting the OTP calls senderRegisterWithOTP with that id and the mobile; on success
 * the id is saved as "senderId" and BeneficieryActivity takes over. Both calls send the stored
 * username and password, and a reply without a body only closes the progress dialog.
 */
package com.velderel.money_transfer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.RechargeResponse.RechargeResponse;
import com.velderel.activities.BeneficieryActivity;
import com.velderel.imoney_pojo.senderregister.SenderRegisResponse;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApiService;
import com.velderel.services.ServiceCallApiMoneyI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers a new sender (remitter) by mobile number and name, then verifies the OTP sent to the sender and opens
 * the sender's beneficiaries.
 */
public class RemitterRegistrationActivity extends AppCompatActivity {
    private EditText edit_name;
    /**
     * Read once in onCreate and reused for both calls and for the next screen, so the whole flow
     * works on one number.
     */
    private String mobile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remitter_registration);
        setTitle("Sender Registration");
        // With no extra, mobile is null, which the label prints as "Mobile: null".
        mobile = getIntent().getStringExtra("MOBILE");
        ((TextView) findViewById(R.id.text_mobile)).setText("Mobile: " + mobile);
        edit_name = findViewById(R.id.edit_name);
        Button btn_register = findViewById(R.id.btn_register);
        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before the empty check, so a name of only spaces is rejected
                // too.
                if (edit_name.getText().toString().trim().isEmpty()) {
                    edit_name.setError("enter sender name");
                } else {
                    registerSender();
                }
            }
        });
    }

    /**
     * The progress dialog is shown before the call and dismissed in both callbacks. The isShowing
     * check skips a dialog that is already closed.
     */
    private void registerSender() {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ServiceCallApiMoneyI apiservice = ApiService.getApiClient().create(ServiceCallApiMoneyI.class);
        // Credentials come from saved preferences with "" as the default, so with nothing saved
        // the call sends empty strings.
        Call<SenderRegisResponse> call = apiservice.senderregister(PrefUtils.getFromPrefs(this, "username", ""),
                PrefUtils.getFromPrefs(this, "password", ""), mobile, edit_name.getText().toString().trim());
        call.enqueue(new Callback<SenderRegisResponse>() {
            @Override
            public void onResponse(Call<SenderRegisResponse> call, Response<SenderRegisResponse> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                SenderRegisResponse body = response.body();
                // The comparison is exact and case-sensitive, so "success" or a null Status goes
                // to the message dialog instead.
                if (body != null && "Success".equals(body.getStatus())) {
                    Toast.makeText(RemitterRegistrationActivity.this, body.getRemarks(), Toast.LENGTH_LONG).show();
                    // The remitter id from the success reply is what the OTP call must send back,
                    // so it is passed into the dialog.
                    verifyOtp(body.getData().getRemitter().getId());
                } else if (body != null) {
                    ConstantClass.displayMessageDialog(RemitterRegistrationActivity.this, body.getStatus(), body.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<SenderRegisResponse> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(RemitterRegistrationActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    /**
     * Builds a dialog that cannot be cancelled, so only the close icon or a successful
     * verification removes it. The resend button is hidden and nothing here wires it.
     */
    private void verifyOtp(final String remitterId) {
        View dialoglayout = getLayoutInflater().inflate(R.layout.otp_confirm_dialog, null);
        final AlertDialog alert = new AlertDialog.Builder(this).setCancelable(false).setView(dialoglayout).create();
        final EditText mOtpET = dialoglayout.findViewById(R.id.otpET);
        ((TextView) dialoglayout.findViewById(R.id.otpVerificationTV)).setText("OTP Verify");
        dialoglayout.findViewById(R.id.resendOtpBtn).setVisibility(View.GONE);
        ((ImageView) dialoglayout.findViewById(R.id.imageCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });
        dialoglayout.findViewById(R.id.verifyOtpBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty OTP is rejected locally with no network call, and the dialog stays
                // open.
                if (TextUtils.isEmpty(mOtpET.getText().toString().trim())) {
                    mOtpET.setError("Enter OTP");
                    return;
                }
                final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(RemitterRegistrationActivity.this);
                progressDialog.show();
                ServiceCallApiMoneyI apiservice = ApiService.getApiClient().create(ServiceCallApiMoneyI.class);
                // After the credentials, the call carries the trimmed OTP, the remitter id and the
                // mobile, in that order.
                Call<RechargeResponse> result = apiservice.senderRegisterWithOTP(PrefUtils.getFromPrefs(RemitterRegistrationActivity.this, "username", ""),
                        PrefUtils.getFromPrefs(RemitterRegistrationActivity.this, "password", ""),
                        mOtpET.getText().toString().trim(), remitterId, mobile);
                result.enqueue(new Callback<RechargeResponse>() {
                    @Override
                    public void onResponse(Call<RechargeResponse> call, Response<RechargeResponse> response) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        RechargeResponse rechargeResponse = response.body();
                        // Only an exact "Success" closes the OTP dialog; other replies leave it
                        // open so the code can be entered again.
                        if (rechargeResponse != null && "Success".equals(rechargeResponse.getStatus())) {
                            alert.dismiss();
                            Toast.makeText(RemitterRegistrationActivity.this, rechargeResponse.getRemarks(), Toast.LENGTH_LONG).show();
                            // Stored under "senderId" in preferences before this screen is left.
                            PrefUtils.saveToPrefs(RemitterRegistrationActivity.this, "senderId", remitterId);
                            Intent intent = new Intent(RemitterRegistrationActivity.this, BeneficieryActivity.class);
                            intent.putExtra("MOBILE", mobile);
                            // REMITTER is the trimmed text still in the name field, the same text
                            // sent to senderregister unless it was edited since.
                            intent.putExtra("REMITTER", edit_name.getText().toString().trim());
                            startActivity(intent);
                            // finish removes this screen from the back stack, so Back from the
                            // beneficiary list does not return to registration.
                            finish();
                        } else if (rechargeResponse != null) {
                            ConstantClass.displayMessageDialog(RemitterRegistrationActivity.this, rechargeResponse.getStatus(), rechargeResponse.getRemarks());
                        }
                    }

                    @Override
                    public void onFailure(Call<RechargeResponse> call, Throwable t) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // onFailure covers network errors and unparseable replies. They are shown
                        // under the server_problem title with the throwable's message.
                        ConstantClass.displayMessageDialog(RemitterRegistrationActivity.this, getString(R.string.server_problem), t.getMessage());
                    }
                });
            }
        });
        alert.show();
    }
}
