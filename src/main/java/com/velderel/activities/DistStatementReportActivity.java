/*
 * Shows a statement report for a date range and an optional child username, listing the server's
 * entries in a RecyclerView or showing a placeholder when there are none. Both dates start at
 * today in M/d/yyyy form, and a report for today is requested as soon as the screen opens if a
 * network is available. Picking a date, through either the text field or its icon, or pressing
 * search requests the report again with the current field values. Each request sends the stored
 * login credentials, and the response decides whether the list or the no-content text is visible.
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
import com.velderel.adapters.DistStatementsReportAdapter;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.DistStatementsResponse;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApiService;
import com.velderel.services.ReportsApiServices;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class DistStatementReportActivity extends AppCompatActivity {

    // Views
    private LinearLayout mLayout_fromdate;
    /**
     * Each date field opens a picker when clicked, and its text is sent exactly as shown, without
     * zero padding.
     */
    private EditText mText_fromdate;
    private ImageView mImage_fromdate;
    private LinearLayout mLayout_todate;
    private EditText mText_todate;
    private ImageView mImage_todate;
    private EditText mEdit_search;
    private TextView mText_no_content;
    private Button btn_search;

    private RecyclerView mRecycle_transactions;
    /**
     * Read once in onCreate to get today's date.
     */
    private Calendar myCalendar;

    /**
     * Today's year, zero-based month and day, captured once; both pickers always open at this date
     * rather than at the date in the field.
     */
    private int mYear;

    private int mMonth;

    private int mDay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dist_transactions);
        bindViews();
        setTitle("Statements");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        myCalendar = Calendar.getInstance();
        mYear = myCalendar.get(Calendar.YEAR);
        mMonth = myCalendar.get(Calendar.MONTH);
        mDay = myCalendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so 1 is added before display; January, with MONTH 0, is
        // written as 1.
        mText_fromdate.setText((mMonth + 1) + "/" + mDay + "/" + mYear);
        mText_todate.setText((mMonth + 1) + "/" + mDay + "/" + mYear);

        // The first load is skipped when there is no network; the search button calls
        // getAllDistStatements without this check.
        if (!ConstantClass.isNetworkAvailable(DistStatementReportActivity.this)) {
            ConstantClass.displayMessageDialog(DistStatementReportActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
        } else {
            getAllDistStatements(mText_fromdate.getText().toString(), mText_todate.getText().toString(),
                    mEdit_search.getText().toString());
        }

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAllDistStatements(mText_fromdate.getText().toString(), mText_todate.getText().toString(),
                        mEdit_search.getText().toString());
            }
        });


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
     * Must run right after setContentView, because every later step reads these fields.
     */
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
        // The layout manager is set once here; each successful load replaces only the adapter.
        mRecycle_transactions.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Posts a map body with the stored credentials, both date strings and the child username
     * filter, which may be empty. Data present with StatusCode "1" shows a new adapter. Data
     * present with any other status shows the placeholder with its current text. Null data shows
     * the placeholder with the server's message.
     */
    private void getAllDistStatements(String fromDate, String toDate,
                                              String rt_user) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(DistStatementReportActivity.this);
        progressDialog.show();
        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", PrefUtils.getFromPrefs(DistStatementReportActivity.this, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(DistStatementReportActivity.this, "password", ""));
        body.put("FromDate", fromDate);
        body.put("ToDate", toDate);
        body.put("ChildUserName", rt_user);
        ReportsApiServices apiservice = ApiService.getApiClient().create(ReportsApiServices.class);
        Call<DistStatementsResponse> result = apiservice.DistStatementReport(body);
        result.enqueue(new retrofit2.Callback<DistStatementsResponse>() {
            @Override
            public void onResponse(Call<DistStatementsResponse> call, Response<DistStatementsResponse> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                DistStatementsResponse rechargeHistory = response.body();
                // A null body makes getData throw; the exception is caught, so the list and
                // placeholder keep whatever state the previous load left.
                try {
                    if (rechargeHistory.getData() != null) {
                        if (rechargeHistory.getStatusCode().equals("1")) {
                            mRecycle_transactions.setVisibility(View.VISIBLE);
                            mText_no_content.setVisibility(View.GONE);
                            DistStatementsReportAdapter transactionBillAdapter = new DistStatementsReportAdapter(DistStatementReportActivity.this,
                                    rechargeHistory.getData());
                            mRecycle_transactions.setAdapter(transactionBillAdapter);
                        } else {
                            mRecycle_transactions.setVisibility(View.GONE);
                            mText_no_content.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mRecycle_transactions.setVisibility(View.GONE);
                        mText_no_content.setVisibility(View.VISIBLE);
                        mText_no_content.setText(rechargeHistory.getMessage());
                    }
                } catch (Exception e) {
                }
            }

            // Only the progress dialog is dismissed; the views keep their previous state and no
            // message is shown.
            @Override
            public void onFailure(Call<DistStatementsResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
    }

    /**
     * Opens a themed picker at today's date. A pick is accepted only if the from field has text;
     * the to field is then updated, and the report reloads if a network is available.
     */
    private void toDateSelection() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(DistStatementReportActivity.this
                , R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (mText_fromdate.getText().toString().isEmpty()) {
                    mText_fromdate.setError("Select from date first");
                    mText_fromdate.requestFocus();
                } else {
                    mText_todate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                    if (!ConstantClass.isNetworkAvailable(DistStatementReportActivity.this)) {
                        ConstantClass.displayMessageDialog(DistStatementReportActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                    } else {
                        getAllDistStatements(mText_fromdate.getText().toString(), mText_todate.getText().toString(),
                                mEdit_search.getText().toString());
                    }
                }
            }
        }, mYear, mMonth, mDay
        );
        datePickerDialog.show();
        // The cap is applied after show() and uses the current time, so no day after today can be
        // picked.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
    }

    /**
     * Writes the picked date and clears any error left by toDateSelection. The report reloads only
     * when the to field already has text.
     */
    private void fromDateSelection() {
        new DatePickerDialog(new ContextThemeWrapper(DistStatementReportActivity.this, R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mText_fromdate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                mText_fromdate.setError(null);
                if (!mText_todate.getText().toString().isEmpty()) {
                    if (!ConstantClass.isNetworkAvailable(DistStatementReportActivity.this)) {
                        ConstantClass.displayMessageDialog(DistStatementReportActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                    } else {
                        getAllDistStatements(mText_fromdate.getText().toString(), mText_todate.getText().toString(),
                                mEdit_search.getText().toString());
                    }
                }
            }
        }, mYear, mMonth, mDay).show();
    }
}
