/*
 * Shows the logged-in user's past child payment requests for a date range. On creation both date
 * fields are filled with today's date as month/day/year. When a network is present,
 * getAllRequestHistory sends the stored username and password with the two field texts to the
 * reports service. Each date picker rewrites one field and repeats that request, so the field text
 * is the only state the request reads. The asynchronous callback dismisses the progress dialog,
 * drops Pending entries and hands the rest to PaymentRequestAdapter, or shows the no-content text.
 */
package com.velderel.activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.adapters.PaymentRequestAdapter;
import com.velderel.pojoclass.ChildPaymentRequestResponse;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApiService;
import com.velderel.services.ReportsApiServices;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds the bound views and the date captured at creation. mYear, mMonth and mDay seed every
 * picker, so both pickers open on the creation day even after another date has been chosen.
 */
public class ChildPaymentRequestHistoryActivity extends AppCompatActivity {

    private LinearLayout mLayout_fromdate;
    private EditText mText_fromdate;
    private ImageView mImage_fromdate;
    private LinearLayout mLayout_todate;
    private EditText mText_todate;
    private ImageView mImage_todate;
    private Button btn_search;
    private TextView mText_no_content;
    private RecyclerView mRecycle_transactions;
    private EditText mEdit_search;
    private Calendar myCalendar;
    private int mYear, mMonth, mDay;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_paymentrequest);
        bindViews();
        setTitle("Payment Request History");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Calendar.MONTH counts from 0, which is why the text below adds 1: a month index of 2
        // with day 7 is written as 3/7/ followed by the year.
        myCalendar = Calendar.getInstance();
        mYear = myCalendar.get(Calendar.YEAR);
        mMonth = myCalendar.get(Calendar.MONTH);
        mDay = myCalendar.get(Calendar.DAY_OF_MONTH);

        // Both fields start on the same day, so the first request covers a single day.
        mText_fromdate.setText((mMonth + 1) + "/" + mDay + "/" + mYear);
        mText_todate.setText((mMonth + 1) + "/" + mDay + "/" + mYear);

        // Without a network no request is sent, and the list keeps its layout state until a date
        // is picked.
        if (!ConstantClass.isNetworkAvailable(this)) {
            ConstantClass.displayMessageDialog(this, "No Internet Connection", "Please enable internet connection first to proceed");
        } else
            getAllRequestHistory(mText_fromdate.getText().toString(), mText_todate.getText().toString());

        // The icon and the text field of each date open the same picker, so either tap leads to
        // the same reload.
        mImage_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromDateSelection();
            }
        });

        mImage_todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDateSelection();
            }
        });
        mText_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromDateSelection();
            }
        });
        mText_todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDateSelection();
            }
        });


    }

    /**
     * The list gets a vertical LinearLayoutManager here because a RecyclerView lays out nothing
     * without one.
     */
    private void bindViews() {
        mLayout_fromdate = findViewById(R.id.layout_fromdate);
        mText_fromdate = findViewById(R.id.text_fromdate);
        mImage_fromdate = findViewById(R.id.image_fromdate);
        mLayout_todate = findViewById(R.id.layout_todate);
        mText_todate = findViewById(R.id.text_todate);
        mImage_todate = findViewById(R.id.image_todate);
        mText_no_content = findViewById(R.id.text_no_content);
        mRecycle_transactions = findViewById(R.id.recycle_transactions);
        mRecycle_transactions.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Posts the credentials read from preferences, which are empty strings when absent, and the
     * two date strings exactly as given. No parsing or order check is done, so the server receives
     * the month/day/year text from the fields. The call is enqueued, so the method returns at once
     * and results arrive later in the callback.
     */
    private void getAllRequestHistory(String fromdate, String todate) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(this, "password", ""));
        body.put("FromDate", fromdate);
        body.put("ToDate", todate);
        ReportsApiServices apiservice = ApiService.getApiClient().create(ReportsApiServices.class);
        Call<List<ChildPaymentRequestResponse>> result = apiservice.ChildPaymentReportHistory(body);


        result.enqueue(new retrofit2.Callback<List<ChildPaymentRequestResponse>>() {
            @Override
            public void onResponse(Call<List<ChildPaymentRequestResponse>> call, Response<List<ChildPaymentRequestResponse>> response) {
                // The dialog is dismissed first on every outcome so it never stays over the
                // result.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // A null body, as Retrofit gives for an unsuccessful HTTP reply, is handled the
                // same way as an empty list.
                List<ChildPaymentRequestResponse> rechargeHistory = response.body();
                if (rechargeHistory != null && rechargeHistory.size() != 0) {
                    mRecycle_transactions.setVisibility(View.VISIBLE);
                    mText_no_content.setVisibility(View.GONE);
                    // Only requests that are no longer pending are listed
                    List<ChildPaymentRequestResponse> updated_rechargeHistory = new ArrayList<>();
                    for (ChildPaymentRequestResponse requestResponse : rechargeHistory
                            ) {
                        // The comparison ignores case, so PENDING and pending are both dropped.
                        if (!requestResponse.getStatus().equalsIgnoreCase("Pending"))
                            updated_rechargeHistory.add(requestResponse);
                    }
                    // A fresh adapter replaces any previous one, so each search shows only its own
                    // results.
                    PaymentRequestAdapter transactionBillAdapter = new PaymentRequestAdapter(ChildPaymentRequestHistoryActivity.this, updated_rechargeHistory);
                    mRecycle_transactions.setAdapter(transactionBillAdapter);
                } else {
                    mText_no_content.setVisibility(View.VISIBLE);
                    mText_no_content.setText("Not Available");
                    mRecycle_transactions.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ChildPaymentRequestResponse>> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // Network and conversion failures end here, with the throwable's message as the
                // dialog body.
                ConstantClass.displayMessageDialog(ChildPaymentRequestHistoryActivity.this, getString(R.string.server_problem), t.getMessage());

            }
        });
    }

    /**
     * The picker opens on the creation date and has no upper limit. Choosing a date overwrites the
     * from field, clears any error set by toDateSelection and reloads only when the to field has
     * text.
     */
    private void fromDateSelection() {
        DatePickerDialog mdatePicker = new DatePickerDialog(new android.view.ContextThemeWrapper(this, R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                mText_fromdate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                mText_fromdate.setError(null);
                if (!mText_todate.getText().toString().isEmpty()) {
                    if (!ConstantClass.isNetworkAvailable(ChildPaymentRequestHistoryActivity.this)) {
                        ConstantClass.displayMessageDialog(ChildPaymentRequestHistoryActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                    } else
                        getAllRequestHistory(mText_fromdate.getText().toString(), mText_todate.getText().toString());
                }
            }
        }, mYear, mMonth, mDay);
        mdatePicker.show();
    }

    /**
     * Refuses to change the to field until a from date exists, marking the from field with an
     * error and focusing it instead. Otherwise it writes the chosen date and reloads with both
     * fields.
     */
    private void toDateSelection() {
        DatePickerDialog mdatePicker = new DatePickerDialog(new android.view.ContextThemeWrapper(this, R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                if (mText_fromdate.getText().toString().isEmpty()) {
                    mText_fromdate.setError("Select from date first");
                    mText_fromdate.requestFocus();
                } else {
                    mText_todate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                    if (!ConstantClass.isNetworkAvailable(ChildPaymentRequestHistoryActivity.this)) {
                        ConstantClass.displayMessageDialog(ChildPaymentRequestHistoryActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                    } else
                        getAllRequestHistory(mText_fromdate.getText().toString(), mText_todate.getText().toString());
                }
            }
        }, mYear, mMonth, mDay);
        mdatePicker.show();
        // The limit is the current time, so days after today can't be chosen as the end of the
        // range.
        mdatePicker.getDatePicker().setMaxDate(new Date().getTime());
    }

    /**
     * The action bar's up arrow behaves like back; returning true reports the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
