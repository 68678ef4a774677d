/*
 * Shows the recharge details the caller passed in and, on confirm, sends them to the recharge API.
 * The same intent extras fill both the labels and the request body, so what is displayed is what
 * gets sent. The reply's status code picks the dialog title. The screen stays open after the
 * reply, whatever it says.
 */
package com.velderel.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.pojoclass.BBPSBillResponse;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApiInterface;
import com.velderel.services.ApiService;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the number, operator and amount of a recharge (extras MOBILE_NO, OPERATOR, AMOUNT) and, on
 * confirm, makes the recharge with the TPIN extra; the reply's message is shown.
 */
public class RechargeConfirmationActivity extends AppCompatActivity {
    private TextView text_number, text_operator, text_amount;
    private Button btn_confirm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_confirmation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Confirm Recharge");
        text_number = findViewById(R.id.text_number);
        text_operator = findViewById(R.id.text_operator);
        text_amount = findViewById(R.id.text_amount);
        btn_confirm = findViewById(R.id.btn_confirm);
        text_number.setText(getIntent().getStringExtra("MOBILE_NO"));
        text_operator.setText(getIntent().getStringExtra("OPERATOR"));
        // The amount is shown with the Rs string in front, but only the raw AMOUNT extra is sent.
        text_amount.setText(getString(R.string.Rs) + " " + getIntent().getStringExtra("AMOUNT"));

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No input is checked before sending; the request uses the extras shown above.
                doRecharge();
            }
        });
    }

    private void doRecharge() {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(this, "password", ""));
        body.put("Number", getIntent().getStringExtra("MOBILE_NO"));
        body.put("Operator", getIntent().getStringExtra("OPERATOR"));
        body.put("Amount", getIntent().getStringExtra("AMOUNT"));
        // TPIN comes only from the intent and is never displayed.
        body.put("TPIN", getIntent().getStringExtra("TPIN"));
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        apiservice.doRecharge(body).enqueue(new Callback<BBPSBillResponse>() {
            @Override
            public void onResponse(Call<BBPSBillResponse> call, Response<BBPSBillResponse> response) {
                progressDialog.dismiss();
                // Only "1" counts as success. Any other code gets the "Recharge Failed" title,
                // still with the server's message.
                if (response.body().getStatusCode().equals("1")) {
                    ConstantClass.displayMessageDialog(RechargeConfirmationActivity.this, "Recharge Successful", response.body().getMessage());
                } else {
                    ConstantClass.displayMessageDialog(RechargeConfirmationActivity.this, "Recharge Failed", response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BBPSBillResponse> call, Throwable t) {
                progressDialog.dismiss();
                // Transport failures show the server_problem string as title with the exception's
                // message.
                ConstantClass.displayMessageDialog(RechargeConfirmationActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
