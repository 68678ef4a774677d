/*
 * Shows the logged-in user's recharge history as a list, with two date fields that narrow the
 * range. onCreateView binds the views and, when the network is up, loads the whole history by
 * calling getAllTransactions with empty dates. The date pickers call it again once both a from
 * date and a to date are filled in. getAllTransactions sends the stored credentials and the dates
 * through Retrofit. Its callback then either fills the RecyclerView with a TransactionBillAdapter
 * or hides the list and shows the server's remarks. The text of the two date fields, written as
 * month/day/year, is the shared state both pickers check before fetching.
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
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.adapters.TransactionBillAdapter;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.pojoclass.RechargeHistory;
import com.velderel.services.ApiInterface;
import com.velderel.services.ApiService;

import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeBillsFragment extends Fragment {
    private View view;
    private RecyclerView recycle_transactions;
    TextView mtext_no_content;
    private LinearLayout layout_fromdate,layout_todate;
    private ImageView image_fromdate, image_todate;
    /**
     * Year, zero-based month and day taken when the view was created; both pickers open on this
     * date every time, not on the last date chosen.
     */
    private int mYear, mMonth, mDay;
    private Calendar myCalendar;
    private EditText text_fromdate, text_todate;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_bill_payments, container, false);
        recycle_transactions=view.findViewById(R.id.recycle_transactions);
        layout_fromdate = view.findViewById(R.id.layout_fromdate);
        layout_todate = view.findViewById(R.id.layout_todate);
        text_fromdate = view.findViewById(R.id.text_fromdate);
        text_todate = view.findViewById(R.id.text_todate);
        mtext_no_content = view.findViewById(R.id.text_no_content);
        image_fromdate = view.findViewById(R.id.image_fromdate);
        image_todate = view.findViewById(R.id.image_todate);
        myCalendar= Calendar.getInstance();
        mYear = myCalendar.get(Calendar.YEAR);
        mMonth = myCalendar.get(Calendar.MONTH);
        mDay = myCalendar.get(Calendar.DAY_OF_MONTH);
        recycle_transactions.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Without a connection only the dialog appears, and the list has no adapter until a later
        // date pick fetches with a connection.
        if (!ConstantClass.isNetworkAvailable(getActivity())) {
            ConstantClass.displayMessageDialog(getActivity(), "No Internet Connection", "Please enable internet connection first to proceed");
        } else {
            // Empty dates load the full history
            getAllTransactions("","");
        }

        // The icon and the text field of each date open the same picker, so a tap on either works.
        image_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromDateSelection();
            }
        });
        image_todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toDateSelection();
            }
        });
        text_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromDateSelection();
            }
        });
        text_todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDateSelection();
            }
        });
        return view;
    }

    /**
     * Opens the to-date picker. A date is accepted only once a from date exists; otherwise the
     * from field gets an error and focus, and text_todate stays unchanged. An accepted date is
     * written out and triggers a fetch for the range at once.
     */
    private void toDateSelection() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(new android.view.ContextThemeWrapper(getActivity(), R.style.DialogTheme),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        if (text_fromdate.getText().toString().isEmpty()) {
                            text_fromdate.setError("Select from date first");
                            text_fromdate.requestFocus();
                        } else {
                            // DatePicker months are zero-based, hence the +1: monthOfYear 0 with
                            // dayOfMonth 9 gives "1/9/" followed by the year. Neither the day nor
                            // the month is zero-padded.
                            text_todate.setText((monthOfYear + 1) + "/"
                                    + dayOfMonth + "/" + year);
                            if (!ConstantClass.isNetworkAvailable(getActivity())) {
                                ConstantClass.displayMessageDialog(getActivity(), "No Internet Connection",
                                        "Please enable internet connection first to proceed");
                            } else {
                                getAllTransactions(text_fromdate.getText().toString(), text_todate.getText().toString());
                            }
                        }

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
        // Caps the selectable date at the current time through the shown dialog's picker; the
        // from-date picker has no such cap.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());

    }

    /**
     * Opens the from-date picker. It always stores the chosen date and clears any error set by
     * toDateSelection. It fetches only when a to date is already present, so once both fields are
     * set, every later pick in either picker fetches again.
     */
    private void fromDateSelection() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(new android.view.ContextThemeWrapper(getActivity(), R.style.DialogTheme),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        text_fromdate.setText((monthOfYear + 1) + "/"
                                + dayOfMonth + "/" + year);
                        text_fromdate.setError(null);
                        if (!text_todate.getText().toString().isEmpty()) {
                            if (!ConstantClass.isNetworkAvailable(getActivity())) {
                                ConstantClass.displayMessageDialog(getActivity(), "No Internet Connection",
                                        "Please enable internet connection first to proceed");
                            } else {
                                getAllTransactions(text_fromdate.getText().toString(), text_todate.getText().toString());
                            }
                        }

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Fetches the history for the given range, where two empty strings mean no range. The progress
     * dialog is shown before the call and dismissed in whichever callback runs.
     */
    private void getAllTransactions(String fromDate, String toDate) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(getActivity());
        progressDialog.show();
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        // Username and password are read from preferences on each call, with empty strings when
        // nothing is stored, and are sent with the two dates.
        Call<RechargeHistory> result = apiservice.getOrderHistory(PrefUtils.getFromPrefs(getActivity(), "username", ""),
                PrefUtils.getFromPrefs(getActivity(), "password", ""),fromDate,toDate);
        result.enqueue(new Callback<RechargeHistory>() {
            @Override
            public void onResponse(Call<RechargeHistory> call, Response<RechargeHistory> response) {
                // The callback can arrive after the fragment has left its activity; returning
                // early avoids working with a null activity and detached views.
                if (!isAdded()) return;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A null body, which Retrofit gives for an unsuccessful HTTP status, leads to a
                // dialog titled with the status code and carrying its message.
                if (response.body() != null) {
                    RechargeHistory rechargeHistory = response.body();
                    if (rechargeHistory.getData() != null) {
                        // Only the exact status string "Success" shows the list; any other status,
                        // even with data present, hides the list and shows the remarks text.
                        if (rechargeHistory.getStatus().equals("Success")) {
                            recycle_transactions.setVisibility(View.VISIBLE);
                            mtext_no_content.setVisibility(View.GONE);
                            // A new adapter is built for each response, so it replaces the earlier
                            // list instead of adding to it.
                            TransactionBillAdapter transactionBillAdapter = new TransactionBillAdapter(getActivity(), rechargeHistory.getData());
                            recycle_transactions.setAdapter(transactionBillAdapter);
                        }else{
                            mtext_no_content.setVisibility(View.VISIBLE);
                            mtext_no_content.setText(rechargeHistory.getRemarks());
                            recycle_transactions.setVisibility(View.GONE);
                        }
                    } else {
                        mtext_no_content.setVisibility(View.VISIBLE);
                        mtext_no_content.setText(response.body().getRemarks());
                        recycle_transactions.setVisibility(View.GONE);
                    }
                } else {
                    ConstantClass.displayMessageDialog(getActivity(), response.code() + "", response.message());
                }
            }

            @Override
            public void onFailure(Call<RechargeHistory> call, Throwable t) {
                // Network and conversion failures land here; the throwable's message becomes the
                // dialog text under the server-problem title.
                if (!isAdded()) return;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(getActivity(), (getString(R.string.server_problem)),
                        t.getMessage());


            }
        });

    }
}
