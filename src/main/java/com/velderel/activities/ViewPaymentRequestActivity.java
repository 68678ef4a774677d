/*
 * Shows the payment requests the server returns for the logged-in user. onCreate sets up the
 * layout and list, then calls getAllRequests at once. That method posts the stored username and
 * password and waits for the reply asynchronously. The Retrofit callback hides the progress
 * dialog, then shows the list through PaymentRequestAdapter and hides text_content, or does the
 * reverse when there is no body. A network failure shows a message dialog instead.
 */
package com.velderel.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.adapters.PaymentRequestAdapter;
import com.velderel.pojoclass.ChildPaymentRequestResponse;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApiService;
import com.velderel.services.ReportsApiServices;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewPaymentRequestActivity extends AppCompatActivity {
    private RecyclerView view_payment_list;
    private TextView text_content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_view_payments);
        setTitle("View Requests");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        view_payment_list = findViewById(R.id.view_payment_list);
        text_content=findViewById(R.id.text_content);
        // The layout manager is attached before the request is sent, so it is already in place
        // when the callback sets an adapter.
        view_payment_list.setLayoutManager(new LinearLayoutManager(this));
        getAllRequests();
    }

    private void getAllRequests() {
        // The dialog is final so the anonymous callback can capture it. It is shown before enqueue
        // and dismissed in both callback methods.
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(ViewPaymentRequestActivity.this);
        progressDialog.show();


        HashMap<String, String> body = new HashMap<String, String>();
        // Both credentials fall back to an empty string, and the request is still sent with those
        // values.
        body.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(this, "password", ""));

        ReportsApiServices objpaymentrequest = ApiService.getApiClient().create(ReportsApiServices.class);

        Call<List<ChildPaymentRequestResponse>> objbanklist = objpaymentrequest.ChildPaymentRequest(body);

        // enqueue returns at once. On Android, Retrofit delivers these callbacks on the main
        // thread, which is why they can touch views directly.
        objbanklist.enqueue(new Callback<List<ChildPaymentRequestResponse>>() {
            @Override
            public void onResponse(Call<List<ChildPaymentRequestResponse>> call, Response<List<ChildPaymentRequestResponse>> response) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The body is null for a non-success response. An empty list still takes this
                // branch, so the result is an empty list with text_content hidden.
                if (response.body() != null) {
                    List<ChildPaymentRequestResponse> balanceResponse = response.body();
                    text_content.setVisibility(View.GONE);
                    view_payment_list.setVisibility(View.VISIBLE);
                    // A new adapter is built on every response and replaces any earlier one.
                    PaymentRequestAdapter paymentRequestAdapter = new PaymentRequestAdapter(ViewPaymentRequestActivity.this, balanceResponse);
                    view_payment_list.setAdapter(paymentRequestAdapter);
                }  else {
                  text_content.setVisibility(View.VISIBLE);
                  view_payment_list.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<List<ChildPaymentRequestResponse>> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The list and text_content keep whatever visibility they had before the failure.
                ConstantClass.displayMessageDialog(ViewPaymentRequestActivity.this, getString(R.string.server_problem), t.getMessage());

            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;

    }
}
