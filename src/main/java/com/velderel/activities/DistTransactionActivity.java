/*
 * Shows a distributor's transaction report for a date range and an optional child user name.
 * onCreate binds the views and fills both date fields with today's date. If the network is up, it
 * fetches the report straight away. The search button, both date icons and both date text fields
 * all lead to getAllDistTransactions. That method reads the three inputs as plain strings, posts
 * them with the stored login through Retrofit, and switches between the RecyclerView and the
 * no-content text according to the reply. The date pickers write into the same text fields, so
 * those fields are the only source for every request.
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
import com.velderel.adapters.DistTransactionAdapter;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.DistTransactionResponse;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApiService;
import com.velderel.services.ReportsApiServices;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class DistTransactionActivity extends AppCompatActivity {

    private EditText mText_fromdate;
    private EditText mText_todate;
    private ImageView mImage_fromdate;
    private ImageView mImage_todate;
    private EditText mEdit_search;
    private LinearLayout mLayout_fromdate;
    private LinearLayout mLayout_todate;

    private RecyclerView mRecycle_transactions;
    /**
     * Today's year, zero-based month and day, captured once in onCreate and never updated; both
     * pickers always open on these values, not on the date currently in the field.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private Button btn_search;
    private TextView mText_no_content;
    private Calendar myCalendar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dist_transactions);

        bindViews();

        setTitle("Transactions");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        myCalendar = Calendar.getInstance();
        mYear = myCalendar.get(Calendar.YEAR);
        mMonth = myCalendar.get(Calendar.MONTH);
        mDay = myCalendar.get(Calendar.DAY_OF_MONTH);

        // Calendar.MONTH is zero-based, hence the +1: month 0 with day 9 becomes "1/9/" followed
        // by the year. No zero padding is added, and this exact text is what the request sends as
        // FromDate and ToDate.
        mText_fromdate.setText((mMonth + 1) + "/" + mDay + "/" + mYear);
        mText_todate.setText((mMonth + 1) + "/" + mDay + "/" + mYear);

        // When offline, the first fetch is skipped and the list stays empty until a picker or the
        // search button starts another request.
        if (!ConstantClass.isNetworkAvailable(this)) {
            ConstantClass.displayMessageDialog(this, "No Internet Connection", "Please enable internet connection first to proceed");
        } else {
            getAllDistTransactions(mText_fromdate.getText().toString(), mText_todate.getText().toString(), mEdit_search.getText().toString());
        }

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the field contents as they stand; no connectivity check runs here, so an
                // offline tap ends in onFailure.
                getAllDistTransactions(mText_fromdate.getText().toString(), mText_todate.getText().toString(), mEdit_search.getText().toString());
            }
        });

        // The icon and the text field for each date open the same picker, so either tap target
        // edits that date.
        mImage_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromDateSelection();
            }
        });

        mImage_todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Builds the request body from the stored credentials and the three strings, then enqueues the
     * call asynchronously; Retrofit on Android delivers the callbacks on the main thread, so they
     * can touch views directly. The progress dialog is shown before enqueuing and dismissed first
     * in both callbacks, so it does not stay up after a reply or a failure.
     */
    private void getAllDistTransactions(String dateFrom, String dateTo, String searchuser) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(DistTransactionActivity.this);
        progressDialog.show();

        HashMap<String, String> body = new HashMap<>();
        // Login name and password are read from stored preferences on every call and sent with
        // each report request.
        body.put("UserName", PrefUtils.getFromPrefs(DistTransactionActivity.this, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(DistTransactionActivity.this, "password", ""));
        body.put("FromDate", dateFrom);
        body.put("ToDate", dateTo);
        // The search text goes in unchanged as ChildUserName, with no trimming.
        body.put("ChildUserName", searchuser);

        ReportsApiServices apiservice = ApiService.getApiClient().create(ReportsApiServices.class);
        Call<DistTransactionResponse> result = apiservice.DistTransactionReport(body);
        result.enqueue(new retrofit2.Callback<DistTransactionResponse>() {
            @Override
            public void onResponse(Call<DistTransactionResponse> call, Response<DistTransactionResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                DistTransactionResponse rechargeHistory = response.body();

                // A null body means no parsed response came back, for example on a non-2xx status;
                // the HTTP code and message are shown in a dialog and the list is left as it was.
                if (rechargeHistory == null) {
                    ConstantClass.displayMessageDialog(DistTransactionActivity.this, response.code() + "", response.message());
                } else if (rechargeHistory.getData() != null) {

                    // Status "1" with data present shows the list; each success builds a new
                    // adapter, so the previous results are fully replaced. Any other status hides
                    // the list and shows the server's message instead.
                    if (rechargeHistory.getStatusCode().equals("1")) {
                        mRecycle_transactions.setVisibility(View.VISIBLE);
                        mText_no_content.setVisibility(View.GONE);
                        DistTransactionAdapter transactionBillAdapter = new DistTransactionAdapter(DistTransactionActivity.this, rechargeHistory.getData());
                        mRecycle_transactions.setAdapter(transactionBillAdapter);
                    } else {
                        mText_no_content.setVisibility(View.VISIBLE);
                        mText_no_content.setText(rechargeHistory.getMessage());
                        mRecycle_transactions.setVisibility(View.GONE);
                    }
                } else {
                    // Data is null here, so only the response message is shown in place of the
                    // list.
                    mText_no_content.setVisibility(View.VISIBLE);
                    mText_no_content.setText(response.body().getMessage());
                    mRecycle_transactions.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<DistTransactionResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Network or conversion failures show the throwable's message under the
                // server-problem title; the list keeps its previous contents.
                ConstantClass.displayMessageDialog(DistTransactionActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    private void bindViews() {
        mLayout_fromdate = findViewById(R.id.layout_fromdate);
        mText_fromdate = findViewById(R.id.text_fromdate);
        mImage_fromdate = findViewById(R.id.image_fromdate);
        mLayout_todate = findViewById(R.id.layout_todate);
        mText_todate = findViewById(R.id.text_todate);
        mImage_todate = findViewById(R.id.image_todate);
        mEdit_search = findViewById(R.id.edit_search);
        mText_no_content = findViewById(R.id.text_no_content);
        btn_search = findViewById(R.id.btn_search);

        mRecycle_transactions = findViewById(R.id.recycle_transactions);
        // A RecyclerView lays out nothing without a layout manager, so one is attached before any
        // adapter is set.
        mRecycle_transactions.setLayoutManager(new LinearLayoutManager(DistTransactionActivity.this));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow is handled as Back, returning to the previous screen.
        onBackPressed();
        return true;
    }

    /**
     * Sets the end date and, once it is accepted, refetches immediately with the current start
     * date and search text.
     */
    private void toDateSelection() {

        DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(DistTransactionActivity.this, R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The chosen end date is accepted only when the from field has text; otherwise the
                // from field shows an error, takes focus, and the picked date is discarded.
                if (mText_fromdate.getText().toString().isEmpty()) {
                    mText_fromdate.setError("Select from date first");
                    mText_fromdate.requestFocus();
                } else {
                    mText_todate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                    if (!ConstantClass.isNetworkAvailable(DistTransactionActivity.this)) {
                        ConstantClass.displayMessageDialog(DistTransactionActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                    } else {
                        getAllDistTransactions(mText_fromdate.getText().toString(), mText_todate.getText().toString(), mEdit_search.getText().toString());
                    }
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
        // The maximum is set after show() and caps the end-date picker at the current moment, so a
        // future end date cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
    }

    /**
     * Sets the start date, clears any error that toDateSelection left on the from field, and
     * refetches only when a to date is already present.
     */
    private void fromDateSelection() {

        new DatePickerDialog(new ContextThemeWrapper(DistTransactionActivity.this, R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mText_fromdate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                mText_fromdate.setError(null);
                if (!mText_todate.getText().toString().isEmpty()) {
                    if (!ConstantClass.isNetworkAvailable(DistTransactionActivity.this)) {
                        ConstantClass.displayMessageDialog(DistTransactionActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                    } else {
                        getAllDistTransactions(mText_fromdate.getText().toString(), mText_todate.getText().toString(), mEdit_search.getText().toString());
                    }
                }
            }
        }, mYear, mMonth, mDay).show();
    }
}
