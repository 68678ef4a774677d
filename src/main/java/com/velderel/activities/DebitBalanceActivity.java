/*
 * Debits an amount from another user's wallet in two server round trips guarded by a one-time
 * password. The form holds the target username, an owner name, an amount and an optional remark. A
 * lookup button can fill the owner name from the server, and the debit button validates the form
 * and asks the server to send an OTP. When that request succeeds, an OTP dialog opens, and
 * submitting it sends the form values plus the OTP to perform the debit. Every request reads the
 * logged-in user's username and password from preferences, shows a progress dialog while in
 * flight, and reports results through message dialogs.
 */
package com.velderel.activities;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cdflynn.android.library.checkview.CheckView;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.FindUsernameResponse;
import com.velderel.pojoclass.GetDebitBalanceResponse;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.pojoclass.WalletDebitOTPResponse;
import com.velderel.services.ApiInterface;
import com.velderel.services.ApiService;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Retrofit's enqueue delivers its callbacks on the Android main thread, so the callbacks below
 * update these views directly.
 */
public class DebitBalanceActivity extends AppCompatActivity {
    Button btn_debitbalance;
    /**
     * Form fields are bound in onCreate, and the request methods read their text each time a
     * request is built.
     */
    EditText edit_ownername;
    EditText edit_current_username;
    EditText edit_username;
    TextView text_ownername;
    EditText edit_amount;
    TextView text_amount;
    EditText edit_remark;
    TextView text_remark;
    TextView text_username;
    Button btn_check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_debitbalance);
        // The up arrow is handled by onSupportNavigateUp, which behaves like the back button.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Debit balance");

        final ImageView image_cancel = findViewById(R.id.image_cancel);

        edit_ownername = findViewById(R.id.edit_ownername);
        edit_current_username = findViewById(R.id.edit_current_username);
        edit_amount = findViewById(R.id.edit_amount);
        edit_remark = findViewById(R.id.edit_remark);
        Button btn_add_money = findViewById(R.id.btn_add_money);
        Button check_user = findViewById(R.id.check_user);

        // The cancel icon leaves the screen exactly as the back button would.
        image_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The lookup sends whatever the username field holds and, on success, overwrites the owner
        // name field.
        check_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GetUserDetailsByUserId(edit_current_username, edit_ownername);
            }
        });



        // Checks owner name, then username, then amount, and stops at the first empty one so only
        // that field shows an error and takes focus. The remark may be empty, and the amount is
        // sent as typed text without being parsed here.
        btn_add_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit_ownername.getText().toString().isEmpty()) {
                    edit_ownername.setError("Enter Ownername");
                    edit_ownername.requestFocus();
                } else if (edit_current_username.getText().toString().isEmpty()) {
                    edit_current_username.setError("Enter UserName");
                    edit_current_username.requestFocus();
                } else if (edit_amount.getText().toString().isEmpty()) {
                    edit_amount.setError("Enter Amount");
                    edit_amount.requestFocus();
                } else {
                    // Only the OTP request happens here; the actual debit waits until the OTP
                    // dialog is submitted.
                    debitBalanceOtp();
                }


            }
        });


    }

    /**
     * Asks the server to issue an OTP for debiting the typed amount from the typed username,
     * authenticating with the stored credentials, which are empty strings if none are saved. A
     * response status of "1" opens the OTP dialog; any other status shows the server's status and
     * remarks.
     */
    private void debitBalanceOtp() {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(DebitBalanceActivity.this);
        progressDialog.show();
        final String username = PrefUtils.getFromPrefs(DebitBalanceActivity.this, "username", "");
        final String password = PrefUtils.getFromPrefs(DebitBalanceActivity.this, "password", "");

        ApiInterface apiServiceGenerator = ApiService.getApiClient().create(ApiInterface.class);
        Call<WalletDebitOTPResponse> objbanklist = apiServiceGenerator.WalletDebitOTP(username,
                password, edit_current_username.getText().toString(), edit_amount.getText().toString());
        objbanklist.enqueue(new retrofit2.Callback<WalletDebitOTPResponse>() {
            @Override
            public void onResponse(Call<WalletDebitOTPResponse> call,
                                   Response<WalletDebitOTPResponse> response) {
                // The progress dialog is dismissed before any branch runs, so it never stays on
                // top of a result dialog.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                WalletDebitOTPResponse balanceResponse = response.body();
                if (balanceResponse == null) {
                    // Retrofit leaves the body null for a non-2xx response, so the HTTP status
                    // code and reason phrase are shown instead.
                    ConstantClass.displayMessageDialog(DebitBalanceActivity.this, response.code() + "", response.message());
                } else if (balanceResponse.getResponseStatus().equals("1")) {

                    displayOtpScreen();
                } else {

                    ConstantClass.displayMessageDialog(DebitBalanceActivity.this,
                            balanceResponse.getStatus(), balanceResponse.getRemarks());

                }
            }

            @Override
            public void onFailure(Call<WalletDebitOTPResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // Network errors and response conversion failures land here; the throwable's
                // message is shown under the server_problem string.
                ConstantClass.displayMessageDialog(DebitBalanceActivity.this,
                        DebitBalanceActivity.this
                                .getString(R.string.server_problem), t.getMessage());
            }
        });

    }

    /**
     * Builds the dialog for entering the OTP; the field named edit_user_name holds the OTP. The
     * dialog is handed to sendOtpToNumber so it closes only after the debit succeeds.
     */
    private void displayOtpScreen() {
        View view = getLayoutInflater().inflate(R.layout.layout_otp_screen, null);
        final ImageView image_cancel = view.findViewById(R.id.image_cancel);
        final  Button btn_send_password = view.findViewById(R.id.btn_send_password);
        CheckView check_view = view.findViewById(R.id.check);
        final EditText edit_user_name = view.findViewById(R.id.edit_user_name);
        TextView text_desc = view.findViewById(R.id.txtDesc);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setView(view);
        image_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // Submitting needs network access and a non-empty OTP; otherwise a message or a field
        // error is shown and the dialog stays open.
        btn_send_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ConstantClass.isNetworkAvailable(DebitBalanceActivity.this)) {
                    ConstantClass.displayMessageDialog(DebitBalanceActivity.this, "No Internet Connection",
                            "Please enable internet connection first to proceed");
                } else if (edit_user_name.getText().toString().isEmpty()) {
                    edit_user_name.setError("Enter Otp for debit");
                    edit_user_name.requestFocus();
                } else if (!ConstantClass.isNetworkAvailable(DebitBalanceActivity.this)) {
                    ConstantClass.displayMessageDialog(DebitBalanceActivity.this, "No Internet Connection",
                            "Please enable internet connection first to proceed");
                } else {

                    sendOtpToNumber(edit_user_name.getText().toString(), alertDialog);
                }
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alertDialog.create();
            alertDialog.show();
        }

    }

    /**
     * Performs the debit by sending the stored credentials, the form's target username, amount and
     * remark, and the entered OTP. On status "1" it closes the OTP dialog, shows the server's
     * remarks, and clears all four form fields, leaving the form ready for a new debit.
     */
    private void sendOtpToNumber(String otp, final AlertDialog alertDialog1) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(DebitBalanceActivity.this);
        progressDialog.show();
        final String username = PrefUtils.getFromPrefs(DebitBalanceActivity.this, "username", "");
        final String password = PrefUtils.getFromPrefs(DebitBalanceActivity.this, "password", "");

        ApiInterface apiServiceGenerator = ApiService.getApiClient().create(ApiInterface.class);
        // Username, amount and remark are read from the form at the moment the OTP is submitted.
        Call<WalletDebitOTPResponse> objbanklist = apiServiceGenerator.GetWallettowalletdr(username,
                password, edit_current_username.getText().toString(), edit_amount.getText().toString(),
                otp, edit_remark.getText().toString());
        objbanklist.enqueue(new retrofit2.Callback<WalletDebitOTPResponse>() {
            @Override
            public void onResponse(Call<WalletDebitOTPResponse> call,
                                   Response<WalletDebitOTPResponse> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                WalletDebitOTPResponse balanceResponse = response.body();
                if (balanceResponse == null) {
                    ConstantClass.displayMessageDialog(DebitBalanceActivity.this, response.code() + "", response.message());
                } else if (balanceResponse.getResponseStatus().equals("1")) {
                    // The dialog is dismissed only on success; after any other outcome it stays
                    // open, so the OTP can be corrected and sent again.
                    alertDialog1.dismiss();

                    ConstantClass.displayMessageDialog(DebitBalanceActivity.this,
                            "Response", balanceResponse.getRemarks());
                    edit_current_username.setText("");
                    edit_amount.setText("");
                    edit_ownername.setText("");
                    edit_remark.setText("");
                } else {

                    ConstantClass.displayMessageDialog(DebitBalanceActivity.this,
                            balanceResponse.getStatus(), balanceResponse.getRemarks());

                }
            }

            @Override
            public void onFailure(Call<WalletDebitOTPResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                ConstantClass.displayMessageDialog(DebitBalanceActivity.this,
                        DebitBalanceActivity.this
                                .getString(R.string.server_problem), t.getMessage());
            }
        });

    }

    /**
     * Looks up the typed username through FindChildUserName using a map body with the keys
     * UserName, Password and FindUser. The parameters share names with the fields, and the click
     * handler passes those same fields in. On status "1" it fills the owner name and shows the
     * full user details.
     */
    private void GetUserDetailsByUserId(final EditText edit_current_username, final EditText edit_ownername) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(DebitBalanceActivity.this);
        progressDialog.show();
        final String username = PrefUtils.getFromPrefs(DebitBalanceActivity.this, "username", "");
        final String password = PrefUtils.getFromPrefs(DebitBalanceActivity.this, "password", "");
        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", username);
        body.put("Password", password);
        body.put("FindUser", edit_current_username.getText().toString());

        ApiInterface apiServiceGenerator = ApiService.getApiClient().create(ApiInterface.class);
        Call<FindUsernameResponse> objbanklist = apiServiceGenerator.FindChildUserName(body);
        objbanklist.enqueue(new retrofit2.Callback<FindUsernameResponse>() {
            @Override
            public void onResponse(Call<FindUsernameResponse> call,
                                   Response<FindUsernameResponse> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                FindUsernameResponse balanceResponse = response.body();
                if (balanceResponse == null) {
                    ConstantClass.displayMessageDialog(DebitBalanceActivity.this, response.code() + "", response.message());
                } else if (balanceResponse.getStatusCode().equals("1")) {
                    // Example: details "A-B-C" split on "-" give index 2, "C"; with "A-B-C-D" it
                    // is still "C". Fewer than three parts throws ArrayIndexOutOfBoundsException,
                    // and null details throw NullPointerException; either way the catch falls back
                    // to the plain username.
                    try {
                        // The owner name is the third dash-separated part of the user details
                        edit_ownername.setText(balanceResponse.getData().getUserDetails().split("-")[2]);
                    } catch (Exception e) {
                        e.printStackTrace();
                        edit_ownername.setText(balanceResponse.getData().getUsername());
                    }

                    // The full details string is shown in both cases, including when the owner
                    // name came from the fallback.
                    ConstantClass.displayMessageDialog(DebitBalanceActivity.this,
                            "Response", balanceResponse.getData().getUserDetails());

                } else {

                    ConstantClass.displayMessageDialog(DebitBalanceActivity.this,
                            "Response", balanceResponse.getMessage());

                }
            }

            @Override
            public void onFailure(Call<FindUsernameResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                ConstantClass.displayMessageDialog(DebitBalanceActivity.this,
                        DebitBalanceActivity.this
                                .getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    /**
     * Returning true tells the support library that up navigation was handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Debits in a single call without an OTP, using getdebitBalance with the stored credentials
     * and the given fields. On status "1" it shows status and remarks and clears owner name,
     * username and amount, but leaves the remark. edit_ownername is not a parameter, so it always
     * refers to the activity's own field.
     */
    private void debitBalanceFromUser(EditText edit_current_username,
                                      EditText edit_amount,
                                      EditText edit_remark) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(DebitBalanceActivity.this);
        progressDialog.show();

        ApiInterface apiServiceGenerator = ApiService.getApiClient().create(ApiInterface.class);
        Call<GetDebitBalanceResponse> objbanklist = apiServiceGenerator
                .getdebitBalance(PrefUtils.getFromPrefs(DebitBalanceActivity.this, "username", ""),
                        PrefUtils.getFromPrefs(DebitBalanceActivity.this, "password", ""),
                        edit_current_username.getText().toString(),
                        edit_amount.getText().toString(),
                        edit_remark.getText().toString());
        objbanklist.enqueue(new retrofit2.Callback<GetDebitBalanceResponse>() {
            @Override
            public void onResponse(Call<GetDebitBalanceResponse> call,
                                   Response<GetDebitBalanceResponse> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                GetDebitBalanceResponse balanceResponse = response.body();
                if (balanceResponse == null) {
                    ConstantClass.displayMessageDialog(DebitBalanceActivity.this, response.code() + "", response.message());
                } else if (balanceResponse.getResponseStatus().equals("1")) {

                    ConstantClass.displayMessageDialog(DebitBalanceActivity.this,
                            balanceResponse.getStatus(), balanceResponse.getRemarks());
                    edit_ownername.setText("");
                    edit_current_username.setText("");
                    edit_amount.setText("");
                } else {

                    ConstantClass.displayMessageDialog(DebitBalanceActivity.this,
                            balanceResponse.getStatus(), balanceResponse.getRemarks());

                }
            }

            @Override
            public void onFailure(Call<GetDebitBalanceResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                ConstantClass.displayMessageDialog(DebitBalanceActivity.this,
                        DebitBalanceActivity.this
                                .getString(R.string.server_problem), t.getMessage());
            }
        });

    }
}
