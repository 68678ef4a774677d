/*
 * Loads the BBPS category list once, when the screen is created. A progress dialog is shown and
 * the category call is queued through Retrofit. A successful reply fills the RecyclerView through
 * BBPSCategoryAdapter, and a network failure shows the error text in a toast. The Up arrow acts
 * like Back.
 */
package com.velderel.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.velderel.R;
import com.velderel.adapters.BBPSCategoryAdapter;
import com.velderel.pojoclass.BBPSCategory;
import com.velderel.pojoclass.BBPSData;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.OperatorList;
import com.velderel.services.ApiInterface;
import com.velderel.services.ApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BBPS_ListActivity extends AppCompatActivity {

    RecyclerView operatorView;
    /**
     * Set here and again in bindViews to the same activity, and used for the dialog, the adapter,
     * the layout manager and the toasts.
     */
    Context context = this;
    Toolbar toolbar;
    List<OperatorList> operatorDataArrayList = new ArrayList<>();
    CustomProgressDialog progressDialog;
    /**
     * Items are appended with addAll, so a second call on the same instance would list each
     * category twice.
     */
    private List<BBPSData> bbpsCatagaryList = new ArrayList<>();
    BBPSCategoryAdapter operatorAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Bbps Category List");
        bindViews();
    }

    private void bindViews() {
        operatorView = findViewById(R.id.operator_recyclerView);
        context = this;
        // Runs as the last binding step because the callback writes into operatorView, which must
        // already be looked up.
        callCatagary();
    }

    private void callCatagary() {

        // A new dialog is created on each call and replaces the field that the response callback
        // checks.
        progressDialog = new CustomProgressDialog(context, R.layout.custom_progress_dialog);
        progressDialog.show();
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);


        Call<BBPSCategory> bbpsCategoryCall = apiservice.getBBPSCatagaryURL();
        // Queued asynchronously, so onCreate returns at once. Retrofit on Android delivers the
        // callbacks on the main thread, where touching views and showing toasts is allowed.
        bbpsCategoryCall.enqueue(new retrofit2.Callback<BBPSCategory>() {
            @Override
            public void onResponse(Call<BBPSCategory> call, Response<BBPSCategory> response) {

                // The dialog is dismissed first, so it closes even when the status is not exactly
                // "Success" (the match is case-sensitive). In that case no list and no message are
                // shown.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // error responses carry no body
                if (response.body() != null && response.body().getStatus().equals("Success")) {

                    if (response.body().getData() != null) {

                        if (response.body().getData() != null) {

                            // An empty data list leaves the RecyclerView without an adapter and
                            // shows no message.
                            if (response.body().getData().size() > 0) {

                                try {
                                    bbpsCatagaryList.addAll(response.body().getData());
                                    // The adapter and layout manager are created only now, once
                                    // there is data to bind.
                                    operatorAdapter = new BBPSCategoryAdapter(context, bbpsCatagaryList);
                                    LinearLayoutManager verticalLayoutManager
                                            = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                                    operatorView.setLayoutManager(verticalLayoutManager);
                                    operatorView.setAdapter(operatorAdapter);

                                } catch (ArrayIndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }

                            }

                        } else {
                            Toast.makeText(context, "an error occured", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Toast.makeText(context, "an error occured", Toast.LENGTH_LONG).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<BBPSCategory> call, Throwable t) {

                // Shown for network or conversion failures. The progress dialog is not dismissed
                // on this path.
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });


    }

    @Override
    public boolean onSupportNavigateUp() {

        // Treats the toolbar Up arrow as Back and returns true to mark the event as handled.
        onBackPressed();
        return true;
    }
}
