/*
 * Lets the signed-in user credit an amount to another user's wallet. The user first types a target
 * username and taps the check button, which looks that user up and fills the owner-name field from
 * the reply. The add-money button then checks that owner name, username and amount are filled and
 * sends the credit request. Both requests run asynchronously through Retrofit with the login
 * username and password stored in preferences. Each shows a progress dialog while pending and
 * reports every outcome, including HTTP errors and network failures, in a message dialog.
 */
package com.velderel.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.FindUsernameResponse;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.pojoclass.WalletUserResponse;
import com.velderel.services.ApiInterface;
import com.velderel.services.ApiService;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreditBalanceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_addbalance);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Credit balance");


        // The views are final locals rather than fields because the click listeners capture them
        // and pass them on to the request methods.
        ImageView image_cancel = findViewById(R.id.image_cancel);
        final EditText edit_ownername = findViewById(R.id.edit_ownername);
        final EditText edit_current_username = findViewById(R.id.edit_current_username);
        final EditText edit_amount = findViewById(R.id.edit_amount);
        final EditText edit_remark = findViewById(R.id.edit_remark);
        Button btn_add_money = findViewById(R.id.btn_add_money);
        Button check_user=findViewById(R.id.check_user);


        image_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // The lookup needs only a username, and the owner name it fills in is what the add-money
        // validation later requires.
        check_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (edit_current_username.getText().toString().isEmpty())
                {
                    edit_current_username.setError("Enter Username First");
                    edit_current_username.requestFocus();
                }else {
                   GetUserDetailsByUserId(edit_current_username,edit_ownername);
                }
            }
        });

        btn_add_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fields are checked in the order owner name, username, amount, and only the first
                // empty one gets an error and focus. The remark may be empty and is then sent as
                // an empty string.
                if (edit_ownername.getText().toString().isEmpty())
                {
                    edit_ownername.setError("Enter Ownername");
                    edit_ownername.requestFocus();
                }
                else if (edit_current_username.getText().toString().isEmpty())
                {
                    edit_current_username.setError("Enter UserName");
                    edit_current_username.requestFocus();
                }
                else if (edit_amount.getText().toString().isEmpty())
                {
                    edit_amount.setError("Enter Amount");
                    edit_amount.requestFocus();
                }
                else {

                    addBalancetoUser(edit_current_username,edit_amount,edit_remark,edit_ownername);
                }

            }
        });


    }


    /**
     * Makes the action-bar up arrow behave like the back button, just as the cancel image does.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Sends the credit request with the caller's stored credentials (an empty string if never
     * saved), the target username, and the amount and remark texts as typed. The amount is neither
     * parsed nor range checked before sending.
     */
    private void addBalancetoUser(final EditText edit_current_username, final EditText edit_amount, final EditText editremark, final EditText edit_ownername) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ApiInterface apiServiceGenerator = ApiService.getApiClient().create(ApiInterface.class);
        Call<WalletUserResponse> objbanklist = apiServiceGenerator.GetWalletofUser(PrefUtils.getFromPrefs(this, "username", ""), PrefUtils.getFromPrefs(this, "password", ""), edit_current_username.getText().toString(), edit_amount.getText().toString(), editremark.getText().toString());
        objbanklist.enqueue(new Callback<WalletUserResponse>() {
            @Override
            public void onResponse(Call<WalletUserResponse> call, Response<WalletUserResponse> response) {
                // Dismissing first means the dialog never stays up, whichever branch follows.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                WalletUserResponse balanceResponse = response.body();
                // Retrofit gives a null body for a non-2xx status, so the HTTP code and reason
                // phrase are shown instead, for example title "500" and message "Internal Server
                // Error".
                if (balanceResponse == null) {
                    ConstantClass.displayMessageDialog(CreditBalanceActivity.this, response.code() + "", response.message());
                } else if (balanceResponse.getResponseStatus().equals("1")) {
                    ConstantClass.displayMessageDialog(CreditBalanceActivity.this, balanceResponse.getStatus(), balanceResponse.getRemarks());

                } else {

                    ConstantClass.displayMessageDialog(CreditBalanceActivity.this, balanceResponse.getStatus(), balanceResponse.getRemarks());

                }
            }

            @Override
            public void onFailure(Call<WalletUserResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Network errors, timeouts and conversion failures end here, with the
                // server_problem string as the title and the throwable's text, which may be null,
                // as the message.
                ConstantClass.displayMessageDialog(CreditBalanceActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    /**
     * Looks up the entered username by sending a map with the keys UserName, Password and FindUser
     * to FindChildUserName. On success it writes an owner name into edit_ownername so the
     * add-money check can pass.
     */
    private void GetUserDetailsByUserId(final EditText edit_current_username, final EditText edit_ownername) {

        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();

        String username = PrefUtils.getFromPrefs(this, "username", "");
        String password = PrefUtils.getFromPrefs(this, "password", "");

        HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("UserName", username);
        hashMap.put("Password", password);
        hashMap.put("FindUser", edit_current_username.getText().toString());

        ApiInterface apiServiceGenerator = ApiService.getApiClient().create(ApiInterface.class);
        Call<FindUsernameResponse> objbanklist = apiServiceGenerator.FindChildUserName(hashMap);
        objbanklist.enqueue(new Callback<FindUsernameResponse>() {
            @Override
            public void onResponse(Call<FindUsernameResponse> call, Response<FindUsernameResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                FindUsernameResponse balanceResponse = response.body();
                if (balanceResponse == null) {
                    ConstantClass.displayMessageDialog(CreditBalanceActivity.this, response.code() + "", response.message());
                } else if (balanceResponse.getStatusCode().equals("1")) {

                    try {
                        // Owner name is the third dash-separated part of the user details
                        edit_ownername.setText(balanceResponse.getData().getUserDetails().split("-")[2]);
                    } catch (Exception e) {
                        // If the details string has fewer than three dash-separated parts,
                        // indexing part 2 throws and the plain username from the reply is used
                        // instead. For example, "A-B" falls back, while "A-B-C-D" yields "C".
                        e.printStackTrace();
                        edit_ownername.setText(balanceResponse.getData().getUsername());
                    }
                    // The full details string is shown after the field is filled, so the user can
                    // compare it with the extracted owner name.
                    ConstantClass.displayMessageDialog(CreditBalanceActivity.this, "Response", balanceResponse.getData().getUserDetails());

                } else {
                    ConstantClass.displayMessageDialog(CreditBalanceActivity.this, "Response", balanceResponse.getMessage());

                }
            }

            @Override
            public void onFailure(Call<FindUsernameResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(CreditBalanceActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });

    }
}
