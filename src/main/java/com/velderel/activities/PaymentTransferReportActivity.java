/*
 * Shows a payment transfer report for a chosen date range. onCreate fetches once with the initial
 * field text, and the two date pickers re-run getPaymentDebitData whenever a full range is
 * present. The request carries the saved credentials and both dates. The reply is parsed into the
 * same response type and list adapter that the load report uses, and it toggles between the list
 * and a no-content message. The only shared state is the views and the year, month and day
 * captured when the activity is created.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.adapters.PaymentHistoryAdapter;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.PaymentLoadResponse;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApiInterface;
import com.velderel.services.ApiService;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentTransferReportActivity extends AppCompatActivity {

    private RecyclerView recycle_transactions;
    private LinearLayout layout_fromdate,layout_todate;
    private EditText text_fromdate,text_todate;
    private TextView text_no_content;
    private Calendar myCalendar;
    /**
     * Captured once from the calendar in onCreate and passed to each picker as its starting date;
     * nothing changes them afterwards.
     */
    private int mYear, mMonth, mDay;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_credit_history);
        recycle_transactions = findViewById(R.id.recycle_transactions);
        layout_fromdate = findViewById(R.id.layout_fromdate);
        layout_todate = findViewById(R.id.layout_todate);
        text_fromdate = findViewById(R.id.text_fromdate);
        text_todate = findViewById(R.id.text_todate);
        text_no_content = findViewById(R.id.text_no_content);
        myCalendar = Calendar.getInstance();
        mYear = myCalendar.get(Calendar.YEAR);
        mMonth = myCalendar.get(Calendar.MONTH);
        mDay = myCalendar.get(Calendar.DAY_OF_MONTH);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Payment Transfer Report");

        recycle_transactions.setLayoutManager(new LinearLayoutManager(this));


        if (!ConstantClass.isNetworkAvailable(PaymentTransferReportActivity.this)) {
            ConstantClass.displayMessageDialog(PaymentTransferReportActivity.this,"No Internet Connection","Please enable internet connection first to proceed");
        } else {
            // At this point no date has been picked, so the range sent is the fields' initial
            // text.
            getPaymentDebitData(text_fromdate.getText().toString(),text_todate.getText().toString());
        }

        text_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // DialogTheme styles the picker through the wrapper context only.
                DatePickerDialog dpd = new DatePickerDialog(new ContextThemeWrapper(PaymentTransferReportActivity.this, R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {

                        // monthOfYear counts from 0, hence the +1: picking the eleventh month's
                        // 9th day gives monthOfYear 10 and the text "11/9/" plus the year.
                        text_fromdate.setText((monthOfYear+1)+"/"+dayOfMonth+"/"+year);
                        text_fromdate.setError(null);

                        // Changing the from-date refreshes the report only when a to-date is
                        // already set; otherwise the request waits for the to-date pick.
                        if(!text_todate.getText().toString().isEmpty())
                        {
                            if (!ConstantClass.isNetworkAvailable(PaymentTransferReportActivity.this)) {
                                ConstantClass.displayMessageDialog(PaymentTransferReportActivity.this,"No Internet Connection","Please enable internet connection first to proceed");
                            } else {
                                getPaymentDebitData(text_fromdate.getText().toString(),text_todate.getText().toString());
                            }
                        }
                    }

                }, mYear, mMonth, mDay);
                dpd.show();

            }
        });

        text_todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DatePickerDialog dpd = new DatePickerDialog(new ContextThemeWrapper(PaymentTransferReportActivity.this, R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // Picking a to-date first does nothing except flag the empty from field,
                        // so the selected to-date is not kept.
                        if(text_fromdate.getText().toString().isEmpty())
                        {
                            text_fromdate.setError("Select from date first");
                            text_fromdate.requestFocus();
                        }
                        else {



                            // Written in the same format as the from-date, so the server gets
                            // matching strings.
                            text_todate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);

                            if (!ConstantClass.isNetworkAvailable(PaymentTransferReportActivity.this)) {
                                ConstantClass.displayMessageDialog(PaymentTransferReportActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                            } else {
                                getPaymentDebitData(text_fromdate.getText().toString(), text_todate.getText().toString());
                            }
                        }
                    }

                }, mYear, mMonth, mDay);
                dpd.show();
                // Applied after show(), capping only this picker at the current moment; the
                // from-date can still be any day.
                dpd.getDatePicker().setMaxDate(new Date().getTime());
            }
        });


    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like back; true marks the event as consumed.
        onBackPressed();
        return true;
    }

    /**
     * Builds the request map from preferences and the two dates, shows a progress dialog, and
     * fills or hides the list when the asynchronous reply arrives on the main thread.
     */
    private void getPaymentDebitData(String fromDate,String toDate) {
        HashMap<String, String> body = new HashMap<String, String>();
        // If nothing is stored, the supplied default is sent in place of the credential.
        body.put("UserName", PrefUtils.getFromPrefs(PaymentTransferReportActivity.this, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(PaymentTransferReportActivity.this, "password", ""));
        body.put("FromDate", fromDate);
        body.put("ToDate", toDate);

        // Each request owns its dialog; both callbacks close that same instance.
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(PaymentTransferReportActivity.this);
        progressDialog.show();


        ApiInterface apiservice;

        apiservice = ApiService.getApiClient().create(ApiInterface.class);
        // The transfer endpoint replies with the same response type as the load report, so the
        // same adapter renders it.
        Call<PaymentLoadResponse> result = apiservice.getPaymentTransferReport(body);
        result.enqueue(new Callback<PaymentLoadResponse>() {

            @Override
            public void onResponse(Call<PaymentLoadResponse> call, Response<PaymentLoadResponse> response) {


                // The dialog is closed first so that every outcome below, including a thrown
                // exception, leaves it dismissed.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                try {

                    // A null body means Retrofit did not deliver a parsed reply, for example on a
                    // non-2xx status; the code and reason are then shown in a dialog.
                    PaymentLoadResponse paymentLoadResponse = response.body();

                    if (paymentLoadResponse == null) {
                        ConstantClass.displayMessageDialog(PaymentTransferReportActivity.this, response.code() + "", response.message());
                    } else if (paymentLoadResponse.getData()!=null){
                        // Only status "1" counts as success; a null status code fails this equals
                        // check instead of throwing.
                        if("1".equals(paymentLoadResponse.getStatusCode())) {
                            recycle_transactions.setVisibility(View.VISIBLE);
                            text_no_content.setVisibility(View.GONE);
                            // Replacing the adapter discards the previous range's rows.
                            PaymentHistoryAdapter paymentHistoryAdapter = new PaymentHistoryAdapter(PaymentTransferReportActivity.this, paymentLoadResponse.getData());
                            recycle_transactions.setAdapter(paymentHistoryAdapter);
                        }
                        else
                        {
                            recycle_transactions.setVisibility(View.GONE);
                            text_no_content.setVisibility(View.VISIBLE);
                            // A non-"1" status hides the list and shows the server's message text
                            // instead.
                            text_no_content.setText(response.body().getMessage());
                        }
                    }

                    else{
                        // Unlike the load report, this branch also sets the message text when the
                        // data list is null.
                        recycle_transactions.setVisibility(View.GONE);
                        text_no_content.setVisibility(View.VISIBLE);
                        text_no_content.setText(response.body().getMessage());
                    }
                }catch (Exception e){}




            }

            @Override
            public void onFailure(Call<PaymentLoadResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Covers failures where no HTTP reply was parsed, showing the throwable's message
                // under the server-problem title.
                ConstantClass.displayMessageDialog(PaymentTransferReportActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });

    }
}
