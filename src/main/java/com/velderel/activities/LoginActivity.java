/*
 * Checks the network and the two fields, then posts the credentials as a UserName/Password map. On
 * StatusCode "1" it stores the username the server returns and the typed password in preferences,
 * which other screens read for their calls. It then records the user type in ConstantClass and
 * replaces itself with the dashboard. Any other reply shows a dialog.
 */
package com.velderel.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.LoginResponse;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApiService;
import com.velderel.services.LoginApiAervices;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The app's start: logs the user in, saves the credentials that every other screen sends with its calls,
 * sets the user's type and opens the dashboard.
 */
public class LoginActivity extends AppCompatActivity {
    private EditText edit_username, edit_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        edit_username = findViewById(R.id.edit_username);
        edit_password = findViewById(R.id.edit_password);
        Button btn_login = findViewById(R.id.btn_login);
        // The last saved username is filled in, so a returning user only types the password.
        edit_username.setText(PrefUtils.getFromPrefs(this, "username", ""));

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: the network, then a username
                // that isn't blank after trimming, then a non-empty password.
                if (!ConstantClass.isNetworkAvailable(LoginActivity.this)) {
                    ConstantClass.displayMessageDialog(LoginActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                } else if (edit_username.getText().toString().trim().isEmpty()) {
                    edit_username.setError("Enter UserName");
                    edit_username.requestFocus();
                } else if (edit_password.getText().toString().isEmpty()) {
                    // Clears a username error left from an earlier tap.
                    edit_username.setError(null);
                    edit_password.setError("Enter Password");
                    edit_password.requestFocus();
                } else {
                    // Only the username is trimmed before sending, so " user " is sent as "user".
                    login(edit_username.getText().toString().trim(), edit_password.getText().toString());
                }
            }
        });
    }

    private void login(final String username, final String password) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", username);
        body.put("Password", password);
        LoginApiAervices apiservice = ApiService.getApiClient().create(LoginApiAervices.class);
        Call<LoginResponse> call = apiservice.Login(body);
        call.enqueue(new retrofit2.Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Success is the exact string "1". Any other reply with a body shows the server's
                // message.
                if (response.body() != null && response.body().getStatusCode().equals("1")) {
                    // The saved username comes from the reply rather than the field, so the next
                    // prefill shows the server's form of it.
                    PrefUtils.saveToPrefs(LoginActivity.this, "username", response.body().getData().getUserName());
                    PrefUtils.saveToPrefs(LoginActivity.this, "password", password);
                    PrefUtils.saveToPrefs(LoginActivity.this, "encript_password", password);
                    // Held only in memory, for other screens to read the user's type.
                    ConstantClass.setType = response.body().getData().getUserType();
                    startActivity(new Intent(LoginActivity.this, DashBoardDistributorActivity.class));
                    // Finishing this screen means back from the dashboard doesn't return here.
                    finish();
                } else if (response.body() != null) {
                    ConstantClass.displayMessageDialog(LoginActivity.this, "Response", response.body().getMessage());
                } else {
                    // With no body, the HTTP code is the title and the status text is the message.
                    ConstantClass.displayMessageDialog(LoginActivity.this, response.code() + "", response.message());
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(LoginActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }
}
