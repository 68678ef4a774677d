/*
 * Shows the user's raised complaint tickets for a date range, starting with today for both ends.
 * onCreateView fills both date fields with today and queries at once. The from and to pickers then
 * rewrite a field and query again. getRaisedReports posts the stored credentials, the two date
 * strings and an empty TxnID through Retrofit. Its callback either installs a new
 * RaisedTicketReportAdapter or shows a message in text_no_content.
 */
package com.velderel.fragments;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.adapters.RaisedTicketReportAdapter;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.pojoclass.TicketReportResponse;
import com.velderel.services.ApiInterface;
import com.velderel.services.ApiService;

import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RaiseComplaintsReportFragment extends Fragment {

    private RecyclerView recycle_transactions;
    View view;

    private LinearLayout layout_fromdate, layout_todate;
    private EditText text_fromdate, text_todate, edit_mobile_no;
    private TextView text_no_content;
    private Calendar myCalendar;
    private int mYear, mMonth, mDay;
    private String MOBILE = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_statements, container, false);

        recycle_transactions = view.findViewById(R.id.recycle_transactions);
        layout_fromdate = view.findViewById(R.id.layout_fromdate);
        layout_todate = view.findViewById(R.id.layout_todate);

        text_fromdate = view.findViewById(R.id.text_fromdate);
        text_todate = view.findViewById(R.id.text_todate);
        edit_mobile_no = view.findViewById(R.id.edit_mobile_no);
        text_no_content = view.findViewById(R.id.text_no_content);

        myCalendar = Calendar.getInstance();
        mYear = myCalendar.get(Calendar.YEAR);
        mMonth = myCalendar.get(Calendar.MONTH);
        mDay = myCalendar.get(Calendar.DAY_OF_MONTH);

        recycle_transactions.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Both fields start as today in the pickers' format. For example, month index 11 and day 3
        // give "12/3/" followed by the year, so the first query covers only today.
        text_fromdate.setText(((mMonth + 1) + "/" + mDay + "/" + mYear));
        text_todate.setText(((mMonth + 1) + "/" + mDay + "/" + mYear));

        // Without a connection, only the dialog appears and the list stays empty until a date is
        // picked with a connection.
        if (!ConstantClass.isNetworkAvailable(getActivity())) {
            ConstantClass.displayMessageDialog(getActivity(), "No Internet Connection", "Please enable internet connection first to proceed");
        } else {
            getRaisedReports(text_fromdate.getText().toString(), text_todate.getText().toString());
        }


        // The picker opens on today, not on the field's current value. After a date is chosen, a
        // query runs only if the to field is non-empty, which holds after the prefill unless that
        // text has been erased.
        text_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DatePickerDialog(new ContextThemeWrapper(getActivity(), R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {


                        text_fromdate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                        text_fromdate.setError(null);

                        if (!text_todate.getText().toString().isEmpty()) {

                            if (!ConstantClass.isNetworkAvailable(getActivity())) {
                                ConstantClass.displayMessageDialog(getActivity(), "No Internet Connection", "Please enable internet connection first to proceed");
                            } else {

                                getRaisedReports(text_fromdate.getText().toString(), text_todate.getText().toString());
                            }

                        }
                    }
                }, mYear, mMonth, mDay).show();
            }
        });

        // Unlike the payment history picker, this one sets no maximum date, so future end dates
        // can be chosen.
        text_todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                new DatePickerDialog(new ContextThemeWrapper(getActivity(), R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // Reachable only if the from text has been erased, since onCreateView
                        // prefills it.
                        if (text_fromdate.getText().toString().isEmpty()) {

                            text_fromdate.setError("Select from date first");
                            text_fromdate.requestFocus();

                        } else {
                            text_todate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);

                            if (!ConstantClass.isNetworkAvailable(getActivity())) {
                                ConstantClass.displayMessageDialog(getActivity(), "No Internet Connection", "Please enable internet connection first to proceed");
                            } else {

                                getRaisedReports(text_fromdate.getText().toString(), text_todate.getText().toString());
                            }
                        }
                    }
                }, mYear, mMonth, mDay).show();


            }
        });


        edit_mobile_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                charSequence.toString().length();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return view;
    }

    /**
     * Shows the progress dialog before building the body, then sends the request asynchronously.
     * Views change only in the callback.
     */
    private void getRaisedReports(String fromDate, String toDate) {

        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(getActivity());
        progressDialog.show();

        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", PrefUtils.getFromPrefs(getActivity(), "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(getActivity(), "password", ""));
        body.put("FromDate", fromDate);
        body.put("ToDate", toDate);
        // TxnID is always sent empty, so the query is filtered by date range and user only.
        body.put("TxnID", "");

        PrefUtils.getFromPrefs(getActivity(), "token", "");

        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<TicketReportResponse> result = apiservice.ticketreport(body);
        result.enqueue(new Callback<TicketReportResponse>() {
            @Override
            public void onResponse(Call<TicketReportResponse> call, Response<TicketReportResponse> response) {

                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                // A null body (for example, a non-2xx response) shows Retrofit's
                // response.message(), the HTTP status message, instead of a server message.
                if (response.body() != null) {
                    // Unlike the payment history screen, no status code is checked; any non-null
                    // data list is shown, even an empty one.
                    if (response.body().getData() != null) {
                        recycle_transactions.setVisibility(View.VISIBLE);
                        text_no_content.setVisibility(View.GONE);
                        RaisedTicketReportAdapter transactionBillAdapter = new RaisedTicketReportAdapter(getActivity(), response.body().getData());
                        recycle_transactions.setAdapter(transactionBillAdapter);
                    } else {
                        recycle_transactions.setVisibility(View.GONE);
                        text_no_content.setVisibility(View.VISIBLE);
                        text_no_content.setText(response.body().getMessage());
                    }
                } else {
                    recycle_transactions.setVisibility(View.GONE);
                    text_no_content.setVisibility(View.VISIBLE);
                    text_no_content.setText(response.message());
                }
            }

            @Override
            public void onFailure(Call<TicketReportResponse> call, Throwable t) {
                // Drops the failure once the fragment is detached, since getActivity would then
                // return null.
                if (!isAdded()) return;
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                // The dialog has an empty title and shows only the Throwable's message.
                ConstantClass.displayMessageDialog(getActivity(), "", t.getMessage());
            }
        });
    }

}
