/*
 * Asks the server for the operators of one service and lets the user tap one to send back to the
 * caller. onCreate turns the CALL extra into a service name and shows a progress dialog during an
 * asynchronous Retrofit call. The returned list is handed to RecyclerViewAdapter, and
 * selectOperator is the exit. The chosen operator does not travel in the result intent. The caller
 * must take it from the shared static ConstantClass.datum after RESULT_OK, so that field is
 * overwritten on every pick.
 */
package com.velderel.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.RecyclerViewAdapter;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.OperatorList;
import com.velderel.services.ApiInterface;
import com.velderel.services.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Operator picker, started for a result: lists the operators of the caller's service (CALL) and hands the
 * pick back through ConstantClass.datum, with the caller's NUMBER, AMT and CALL extras.
 */
public class OperatorsActivity extends AppCompatActivity {
    RecyclerView operatorView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Select Operator");
        operatorView = findViewById(R.id.operator_recyclerView);
        operatorView.setLayoutManager(new LinearLayoutManager(this));
        // Only DATA_CARD is renamed, to "Data Card". Any other CALL value, including null, goes to
        // the server unchanged.
        String service = "DATA_CARD".equals(getIntent().getStringExtra("CALL")) ? "Data Card" : getIntent().getStringExtra("CALL");

        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        apiservice.getOperators(service).enqueue(new Callback<List<OperatorList>>() {
            @Override
            public void onResponse(Call<List<OperatorList>> call, Response<List<OperatorList>> response) {
                progressDialog.dismiss();
                // A null body, as on an HTTP error, leaves the list empty with no message. Only
                // transport failures reach onFailure and show a toast.
                if (response.body() != null) {
                    operatorView.setAdapter(new RecyclerViewAdapter(OperatorsActivity.this, response.body()));
                }
            }

            @Override
            public void onFailure(Call<List<OperatorList>> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(OperatorsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Public so rows outside this class can hand back a pick. The operator goes into the static
     * field, while NUMBER, AMT and CALL are only echoed from the incoming intent so the caller
     * gets its own values back.
     */
    public void selectOperator(OperatorList operator) {
        ConstantClass.datum = operator;
        Intent intent = new Intent();
        intent.putExtra("NUMBER", getIntent().getStringExtra("NUMBER"));
        intent.putExtra("AMT", getIntent().getStringExtra("AMT"));
        intent.putExtra("CALL", getIntent().getStringExtra("CALL"));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Up behaves like Back, so the activity finishes without setResult and the caller gets
     * RESULT_CANCELED.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
