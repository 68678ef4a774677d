/*
 * Gathers a deposit's details from the form and posts them as one SendPaymentRequest to the
 * reports API. onCreate binds the fields, prefills the payment date with today and attaches a date
 * picker to it. The send button checks amount, bank name and UTR number in that order, then
 * connectivity, before calling sendPaymentRequest. That method copies every field's text, empty or
 * not, and the stored credentials into the request. The callback shows the server's message. On
 * success only amount and UTR are cleared, so the other details stay for the next request.
 */
package com.velderel.activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.PaymentRequestPojo;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.pojoclass.SendPaymentRequest;
import com.velderel.services.ApiService;
import com.velderel.services.ReportsApiServices;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The payment request form: the user tells its upline of a deposit (amount, bank, mode, reference) and asks for
 * the amount to be loaded into its wallet.
 */
public class PaymentRequestActivity extends AppCompatActivity {

    /**
     * Only edit_amount, edit_bank_name and edit_utr_number are required. All other fields are sent
     * as typed, even when empty.
     */
    private EditText edit_amount, edit_bank_name, edit_cash_type, edit_user_bank_name, edit_branch_name,
            edit_branch_code, edit_cheque_no, edit_transaction_no, edit_location, edit_payment_date,
            edit_payment_time, edit_utr_number;
    private Spinner spinner_payment_mode;
    private Button btn_send_request;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_request);
        setTitle("Payment Request");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        edit_amount = findViewById(R.id.edit_amount);
        edit_bank_name = findViewById(R.id.edit_bank_name);
        spinner_payment_mode = findViewById(R.id.spinner_payment_mode);
        edit_cash_type = findViewById(R.id.edit_cash_type);
        edit_user_bank_name = findViewById(R.id.edit_user_bank_name);
        edit_branch_name = findViewById(R.id.edit_branch_name);
        edit_branch_code = findViewById(R.id.edit_branch_code);
        edit_cheque_no = findViewById(R.id.edit_cheque_no);
        edit_transaction_no = findViewById(R.id.edit_transaction_no);
        edit_location = findViewById(R.id.edit_location);
        edit_payment_date = findViewById(R.id.edit_payment_date);
        edit_payment_time = findViewById(R.id.edit_payment_time);
        edit_utr_number = findViewById(R.id.edit_utr_number);
        btn_send_request = findViewById(R.id.btn_send_request);

        // final so the listener can read it. It is never updated, so the picker always opens on
        // today rather than on the date already chosen.
        final Calendar myCalendar = Calendar.getInstance();
        // Same M/D/YYYY text the picker writes: the month gets +1 because Calendar months start at
        // 0, and nothing is zero-padded.
        edit_payment_date.setText((myCalendar.get(Calendar.MONTH) + 1) + "/" + myCalendar.get(Calendar.DAY_OF_MONTH) + "/" + myCalendar.get(Calendar.YEAR));
        edit_payment_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(new ContextThemeWrapper(PaymentRequestActivity.this, R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        edit_payment_date.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                    }
                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        btn_send_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks stop at the first empty field, which gets the error and the focus.
                // Later empty fields are not marked until it is filled.
                if (edit_amount.getText().toString().isEmpty()) {
                    edit_amount.setError("Enter Amount");
                    edit_amount.requestFocus();
                } else if (edit_bank_name.getText().toString().isEmpty()) {
                    edit_bank_name.setError("Enter Bank Name");
                    edit_bank_name.requestFocus();
                } else if (edit_utr_number.getText().toString().isEmpty()) {
                    edit_utr_number.setError("Enter UTR Number");
                    edit_utr_number.requestFocus();
                } else if (!ConstantClass.isNetworkAvailable(PaymentRequestActivity.this)) {
                    ConstantClass.displayMessageDialog(PaymentRequestActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                } else {
                    sendPaymentRequest();
                }
            }
        });
    }

    private void sendPaymentRequest() {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        SendPaymentRequest request = new SendPaymentRequest();
        request.setUserName(PrefUtils.getFromPrefs(this, "username", ""));
        request.setPassword(PrefUtils.getFromPrefs(this, "password", ""));
        request.setPaymentAmount(edit_amount.getText().toString());
        request.setBankName(edit_bank_name.getText().toString());
        // The selected spinner entry's text is sent as the payment mode.
        request.setPaymentMode(spinner_payment_mode.getSelectedItem().toString());
        request.setCashType(edit_cash_type.getText().toString());
        request.setUserBankName(edit_user_bank_name.getText().toString());
        request.setBranchName(edit_branch_name.getText().toString());
        request.setBranchCode(edit_branch_code.getText().toString());
        request.setChequeNo(edit_cheque_no.getText().toString());
        request.setTransactionNo(edit_transaction_no.getText().toString());
        request.setLocation(edit_location.getText().toString());
        // The date goes as the field's M/D/YYYY text. Payment time is free text with no format
        // check here.
        request.setPaymentDate(edit_payment_date.getText().toString());
        request.setPaymentTime(edit_payment_time.getText().toString());
        request.setUTRNumber(edit_utr_number.getText().toString());
        ReportsApiServices apiservice = ApiService.getApiClient().create(ReportsApiServices.class);
        apiservice.SendPaymentRequest(request).enqueue(new retrofit2.Callback<PaymentRequestPojo>() {
            @Override
            public void onResponse(Call<PaymentRequestPojo> call, Response<PaymentRequestPojo> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // "1" means success. Clearing the two required fields makes a second tap stop at
                // validation instead of sending the same deposit again, while bank and other
                // details stay filled.
                if (response.body().getStatusCode().equals("1")) {
                    edit_amount.setText("");
                    edit_utr_number.setText("");
                }
                ConstantClass.displayMessageDialog(PaymentRequestActivity.this, "Response", response.body().getMessage());
            }

            @Override
            public void onFailure(Call<PaymentRequestPojo> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // Transport failures show the server_problem string as title with the exception's
                // message.
                ConstantClass.displayMessageDialog(PaymentRequestActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
