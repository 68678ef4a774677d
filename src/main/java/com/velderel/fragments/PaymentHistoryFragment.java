/*
 * Loads the signed-in user's payment history for a date range and shows it as a list, or shows a
 * server message when there is nothing to list. onCreateView wires up the views and runs a first
 * query. The date pickers then fill the from and to fields and query again once both hold a value.
 * getPaymentHistory posts the stored credentials and the two date strings through Retrofit. Its
 * callback either installs a new PaymentHistoryAdapter or switches to the text_no_content message.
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

public class PaymentHistoryFragment extends Fragment {

    private RecyclerView recycle_transactions;
    private View view;

    private LinearLayout layout_fromdate, layout_todate;
    private EditText text_fromdate, text_todate;
    private Calendar myCalendar;
    private TextView text_no_content;
    private ImageView image_fromdate, image_todate;
    /**
     * Today's year, zero-based month and day, captured once in onCreateView; every picker opens on
     * this date, not on the date already shown in its field.
     */
    private int mYear, mMonth, mDay;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_payment_history, container, false);

        recycle_transactions = view.findViewById(R.id.recycle_transactions);
        layout_fromdate = view.findViewById(R.id.layout_fromdate);
        layout_todate = view.findViewById(R.id.layout_todate);

        text_fromdate = view.findViewById(R.id.text_fromdate);
        text_todate = view.findViewById(R.id.text_todate);
        text_no_content = view.findViewById(R.id.text_no_content);

        image_fromdate = view.findViewById(R.id.image_fromdate);
        image_todate = view.findViewById(R.id.image_todate);

        myCalendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, and DatePickerDialog expects the same zero-based month, so
        // mMonth is passed to it unchanged.
        mYear = myCalendar.get(Calendar.YEAR);
        mMonth = myCalendar.get(Calendar.MONTH);
        mDay = myCalendar.get(Calendar.DAY_OF_MONTH);

        recycle_transactions.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The first query sends whatever text the two fields hold from the layout, before the user
        // has picked any date.
        if (!ConstantClass.isNetworkAvailable(getActivity())) {
            ConstantClass.displayMessageDialog(getActivity(), "No Internet Connection", "Please enable internet connection first to proceed");
        } else {
            getPaymentHistory(text_fromdate.getText().toString(), text_todate.getText().toString());
        }


        // The calendar icons and the text fields route to the same two selection methods, so
        // tapping either opens the same picker.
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
     * Opens a themed picker for the end date. The field is filled and a query runs only when a
     * from date already exists.
     */
    private void toDateSelection() {

        DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(getActivity(), R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // Blocks the to date until a from date is set; the error shown here is cleared by
                // fromDateSelection.
                if (text_fromdate.getText().toString().isEmpty()) {

                    text_fromdate.setError("Select from date first");
                    text_fromdate.requestFocus();

                } else {
                    // The zero-based month is shifted for display, so monthOfYear 11 with
                    // dayOfMonth 3 gives "12/3/" followed by the year, with no zero padding.
                    text_todate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);

                    if (!ConstantClass.isNetworkAvailable(getActivity())) {
                        ConstantClass.displayMessageDialog(getActivity(), "No Internet Connection", "Please enable internet connection first to proceed");
                    } else {

                        getPaymentHistory(text_fromdate.getText().toString(), text_todate.getText().toString());
                    }
                }
            }
        }, mYear, mMonth, mDay);

        datePickerDialog.show();
        // Runs after show() and caps the picker at the current moment, so no future end date can
        // be chosen; the from picker has no such cap.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
    }

    /**
     * Opens a themed picker for the start date and always writes the chosen value, even when a to
     * date is already set.
     */
    private void fromDateSelection() {

        new DatePickerDialog(new ContextThemeWrapper(getActivity(), R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {


                text_fromdate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                // Clears the "Select from date first" error that toDateSelection may have left on
                // this field.
                text_fromdate.setError(null);

                // A query runs only when both ends of the range are filled. Picking a from date
                // first just stores it until a to date is chosen.
                if (!text_todate.getText().toString().isEmpty()) {

                    if (!ConstantClass.isNetworkAvailable(getActivity())) {
                        ConstantClass.displayMessageDialog(getActivity(), "No Internet Connection", "Please enable internet connection first to proceed");
                    } else {

                        getPaymentHistory(text_fromdate.getText().toString(), text_todate.getText().toString());
                    }

                }
            }
        }, mYear, mMonth, mDay).show();
    }

    /**
     * Builds the request body, shows a progress dialog and sends the call asynchronously. The view
     * changes happen in the callback, on the main thread.
     */
    private void getPaymentHistory(final String fromDate, final String toDate) {

        HashMap<String, String> body = new HashMap<>();
        // Credentials come from preferences and default to "" when absent, so the request is still
        // sent without a stored login.
        body.put("UserName", PrefUtils.getFromPrefs(getActivity(), "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(getActivity(), "password", ""));
        body.put("FromDate", fromDate);
        body.put("ToDate", toDate);

        // Each call gets its own dialog, which is dismissed in whichever callback runs.
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(getActivity());
        progressDialog.show();
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<PaymentLoadResponse> result = apiservice.getPaymentLoadReport(body);
        result.enqueue(new Callback<PaymentLoadResponse>() {
            @Override
            public void onResponse(Call<PaymentLoadResponse> call, Response<PaymentLoadResponse> response) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                PaymentLoadResponse paymentLoadResponse = response.body();
                // Any exception in this block, such as one from a null body, is caught and
                // ignored. The list and message views stay as they were, and the dialog has
                // already been dismissed.
                try {
                    if (paymentLoadResponse.getData() != null) {

                        // The status code is compared as the string "1". Any other value, with
                        // data present, shows the server message instead of the list.
                        if (paymentLoadResponse.getStatusCode().equals("1")) {

                            recycle_transactions.setVisibility(View.VISIBLE);
                            text_no_content.setVisibility(View.GONE);

                            // A new adapter is built for every response and replaces the previous
                            // one, so the list always shows only the latest range.
                            PaymentHistoryAdapter paymentHistoryAdapter = new PaymentHistoryAdapter(getActivity(), paymentLoadResponse.getData());
                            recycle_transactions.setAdapter(paymentHistoryAdapter);

                        } else {
                            recycle_transactions.setVisibility(View.GONE);
                            text_no_content.setVisibility(View.VISIBLE);
                            text_no_content.setText(response.body().getMessage());
                        }
                    } else {

                        text_no_content.setVisibility(View.VISIBLE);
                        text_no_content.setText(response.body().getMessage());
                        recycle_transactions.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<PaymentLoadResponse> call, Throwable t) {
                // getString and getActivity need an attached fragment, so a late failure after the
                // fragment is detached is dropped.
                if (!isAdded()) return;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ConstantClass.displayMessageDialog(getActivity(), getString(R.string.server_problem), t.getMessage());
            }
        });

    }
}
