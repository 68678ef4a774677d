/*
 * Lists the user's payment requests between two dates picked in date dialogs. onCreate fills both
 * date fields with today in M/D/YYYY form and fetches once. Each later pick rewrites one field and
 * fetches again. getRequestHistory checks connectivity, then posts the stored credentials and both
 * field texts to the reports API. It shows either the list or a "Not Available" label depending on
 * the result. PaymentRequestAdapter draws the rows and decides for each row whether approve and
 * reject buttons appear.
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.adapters.PaymentRequestAdapter;
import com.velderel.pojoclass.ChildPaymentRequestResponse;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApiService;
import com.velderel.services.ReportsApiServices;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The user's own payment requests in a date range (default today), with their status.
 */
public class PayRequestHistoryActivity extends AppCompatActivity {

    private EditText mText_fromdate, mText_todate;
    private TextView mText_no_content;
    private RecyclerView mRecycle_transactions;
    /**
     * Today's date, taken once at creation. Every picker opens on it rather than on the date
     * already in the field. mMonth stays zero-based, as Calendar gives it.
     */
    private int mYear, mMonth, mDay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_paymentrequest);
        setTitle("Payment Request History");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mText_fromdate = findViewById(R.id.text_fromdate);
        mText_todate = findViewById(R.id.text_todate);
        mText_no_content = findViewById(R.id.text_no_content);
        mRecycle_transactions = findViewById(R.id.recycle_transactions);
        mRecycle_transactions.setLayoutManager(new LinearLayoutManager(this));

        Calendar myCalendar = Calendar.getInstance();
        mYear = myCalendar.get(Calendar.YEAR);
        mMonth = myCalendar.get(Calendar.MONTH);
        mDay = myCalendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months start at 0, hence the +1. MONTH 2 with day 5 gives "3/5/" followed by
        // the year, with no zero padding.
        mText_fromdate.setText((mMonth + 1) + "/" + mDay + "/" + mYear);
        mText_todate.setText((mMonth + 1) + "/" + mDay + "/" + mYear);
        // Fetched before the listeners are attached, so the first list covers today only.
        getRequestHistory();

        // One listener serves both fields. v is the tapped field, and it receives the picked date.
        View.OnClickListener dateSelection = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                new DatePickerDialog(new ContextThemeWrapper(PayRequestHistoryActivity.this, R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Both fields are filled at start, so this guard fires only if the from
                        // field was cleared by hand. The picked to date is then dropped and the
                        // field keeps its old text.
                        if (v == mText_todate && mText_fromdate.getText().toString().isEmpty()) {
                            mText_fromdate.setError("Select from date first");
                            mText_fromdate.requestFocus();
                        } else {
                            ((EditText) v).setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                            // Every pick fetches at once. The two dates are not compared here, so
                            // they are sent in whatever order they stand.
                            getRequestHistory();
                        }
                    }
                }, mYear, mMonth, mDay).show();
            }
        };
        mText_fromdate.setOnClickListener(dateSelection);
        mText_todate.setOnClickListener(dateSelection);
    }

    private void getRequestHistory() {
        // Offline, only a dialog appears and the list already on screen stays as it was.
        if (!ConstantClass.isNetworkAvailable(this)) {
            ConstantClass.displayMessageDialog(this, "No Internet Connection", "Please enable internet connection first to proceed");
            return;
        }
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(this, "password", ""));
        body.put("FromDate", mText_fromdate.getText().toString());
        body.put("ToDate", mText_todate.getText().toString());
        ReportsApiServices apiservice = ApiService.getApiClient().create(ReportsApiServices.class);
        apiservice.PaymentRequestHistory(body).enqueue(new retrofit2.Callback<List<ChildPaymentRequestResponse>>() {
            @Override
            public void onResponse(Call<List<ChildPaymentRequestResponse>> call, Response<List<ChildPaymentRequestResponse>> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                List<ChildPaymentRequestResponse> requests = response.body();
                // A null body, as on an HTTP error, and an empty list both end in "Not Available";
                // no server error text is shown.
                if (requests != null && requests.size() != 0) {
                    mRecycle_transactions.setVisibility(View.VISIBLE);
                    mText_no_content.setVisibility(View.GONE);
                    // A new adapter per fetch replaces the previous rows wholesale.
                    mRecycle_transactions.setAdapter(new PaymentRequestAdapter(PayRequestHistoryActivity.this, requests));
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
                // Transport failures show the server_problem string as title with the exception's
                // message.
                ConstantClass.displayMessageDialog(PayRequestHistoryActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
