/*
 * Fetches the user's bank accounts by sending the username and password stored in preferences,
 * then lists them with BankListDtailsAdapter. Both the success and failure callbacks dismiss the
 * progress dialog first. A reply without a body, or a network failure, is reported through
 * ConstantClass.displayMessageDialog.
 */
package com.velderel.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.adapters.BankListDtailsAdapter;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.pojoclass.UserBankResponse;
import com.velderel.services.ApiInterface;
import com.velderel.services.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankListDetilsActivity extends AppCompatActivity {

    private ListView list_bank_details;
    List<UserBankResponse> listUserBanks = new ArrayList<>();
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banklist);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Bank List Details");
        list_bank_details = findViewById(R.id.list_bank_details);
        getAllUserBanks();
    }

    private void getAllUserBanks() {
        /* fetch the user's bank list */
        progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();

        // Missing preference values default to empty strings, and the request is still sent with
        // them.
        String username = PrefUtils.getFromPrefs(this, "username", "");
        String password = PrefUtils.getFromPrefs(this, "password", "");

        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", username);
        body.put("Password", password);

        // The call is queued asynchronously, so getAllUserBanks returns before any result arrives.
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<List<UserBankResponse>> call = apiservice.getUserbankList(body);
        call.enqueue(new Callback<List<UserBankResponse>>() {
            @Override
            public void onResponse(Call<List<UserBankResponse>> call, Response<List<UserBankResponse>> response) {

                // The null check guards against the dialog field never having been set.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Retrofit leaves body() null for non-2xx replies. For example, a 500 reply opens
                // a dialog titled "500" with the HTTP reason text.
                if (response.body() != null) {

                    // The list is replaced rather than appended, so a repeat call shows only the
                    // latest reply.
                    listUserBanks = response.body();
                    BankListDtailsAdapter bankListDtailsAdapter = new BankListDtailsAdapter(BankListDetilsActivity.this, listUserBanks);
                    list_bank_details.setAdapter(bankListDtailsAdapter);

                } else {
                    ConstantClass.displayMessageDialog(BankListDetilsActivity.this, response.code() + "", response.message());
                }

            }

            @Override
            public void onFailure(Call<List<UserBankResponse>> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // The dialog title comes from the server_problem string resource, and the body is
                // the throwable's message.
                ConstantClass.displayMessageDialog(BankListDetilsActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {

        // Up navigation reuses the Back behavior and reports the event as handled.
        onBackPressed();
        return true;
    }
}
