/*
 * Confirms a transfer to one beneficiary before sending it. onCreate reads the beneficiary,
 * remitter and amount from the launching Intent into fields and shows them. It then asks the
 * server how the amount breaks into slabs and lists each slab's amount, charge and total, plus a
 * grand total. The send button passes the same fields to the transfer call. On success a receipt
 * dialog appears and its Done action closes the activity; failures show a message dialog. Both
 * requests follow one pattern: show a progress dialog, enqueue with Retrofit, and dismiss the
 * dialog on any outcome.
 */
package com.velderel.money_transfer;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cdflynn.android.library.checkview.CheckView;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.imoney_pojo.transfer.MoneyITrasnferResponse;
import com.velderel.money_transfer.model_class.MOneyinPaySlabResponse;
import com.velderel.money_transfer.model_class.SurchargeData;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApiService;
import com.velderel.services.ApplicationConstant;
import com.velderel.services.ServiceCallApiMoneyI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BulkTransactionReportActivity extends AppCompatActivity {
    private CardView mCard_transfer, mCard_split_details;
    private TextView mText_name, mText_bank, mText_account, mText_sender,text_total_money;
    private Button mBtn_transfer_send;
    /**
     * These strings start empty but are overwritten in onCreate with Intent extras, which are null
     * for any key that is missing.
     */
    private String NAME = "", tpin = "", id = "", REMITTER_NAME = "", REMITTER_MOBILE = "",
            ACCOUNT = "", BANK = "", IFSC = "", AMOUNT = "", TYPE = "",STATUS="",MESSAGE="";
    private int split_amount = 0, REMINDER = 0, QUOTIONT = 0, SPLIT_AMT = 5000;
    private List<Integer> amt_list = new ArrayList<>();
    private RecyclerView mView_split_details;
    private List<SurchargeData> transactionSlabList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_report);
        bindViews();
        setTitle("Fund Transfer");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // getExtras() is assumed non-null, so launching this activity without extras throws here.
        // Each getString returns null for a missing key, and that null then flows into the views
        // and requests.
        NAME = getIntent().getExtras().getString("NAME");
        BANK = getIntent().getExtras().getString("BANK");
        ACCOUNT = getIntent().getExtras().getString("ACCOUNT");
        IFSC = getIntent().getExtras().getString("IFSC");
        AMOUNT = getIntent().getExtras().getString("AMOUNT");
        TYPE = getIntent().getExtras().getString("TYPE");
        REMITTER_NAME = getIntent().getExtras().getString("REMITTER");
        tpin = getIntent().getExtras().getString("TPIN");
        id = getIntent().getExtras().getString("BENID");
        REMITTER_MOBILE = getIntent().getExtras().getString("MOBILE");
        mText_name.setText(NAME);
        mText_bank.setText(BANK);
        mText_account.setText(ACCOUNT);
        mText_sender.setText("Sender: " + REMITTER_NAME);

        // This must run after AMOUNT is read from the Intent, because the slab request sends that
        // field.
        getSurchargeData();

        // The button works as soon as onCreate ends, without waiting for the slab request. The
        // transfer sends the Intent values, not the slab data.
        mBtn_transfer_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendmoneyToRecipient(id, ACCOUNT, IFSC, NAME, BANK, REMITTER_NAME, AMOUNT, TYPE, tpin);

            }
        });

    }
    /**
     * Fetches the slab breakdown for AMOUNT, authenticating with the username and password stored
     * in preferences. Each credential defaults to an empty string when not stored. Retrofit on
     * Android delivers these callbacks on the main thread, so views are updated directly.
     */
    private void getSurchargeData() {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ServiceCallApiMoneyI apiservice = ApiService.getApiClient().create(ServiceCallApiMoneyI.class);
        Call<MOneyinPaySlabResponse> call = apiservice.TransactionSlab(PrefUtils.getFromPrefs(this
                        , "username", ""),
                PrefUtils.getFromPrefs(this, "password", ""), AMOUNT);
        call.enqueue(new Callback<MOneyinPaySlabResponse>() {
            @Override
            public void onResponse(Call<MOneyinPaySlabResponse> call, Response<MOneyinPaySlabResponse> response) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (response.body() != null) {
                    // ResponseCode is compared as the string "1". Any other value falls to a
                    // message dialog showing the server's remarks.
                    if (response.body().getResponseCode().equals("1")) {

                        ApplicationConstant.displayToastMessage(BulkTransactionReportActivity.this, response.body().getRemarks());
                        // The slab list sits one level deeper, in data.data, while the total sits
                        // at the data level. A new adapter is built for each successful response.
                        transactionSlabList = response.body().getData().getData();
                        BulkTransactionAdapter transactionAdapter = new BulkTransactionAdapter(BulkTransactionReportActivity.this, transactionSlabList);
                        mView_split_details.setAdapter(transactionAdapter);
                        text_total_money.setText(response.body().getData().getTotalAmount());

                    } else {

                        ConstantClass.displayMessageDialog(BulkTransactionReportActivity.this, "",
                                response.body().getRemarks());
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    try {
                        // With no body, Retrofit's error body holds the server's raw reply text.
                        // Reading it can throw IOException, which is only logged, and then no
                        // dialog is shown.
                        ConstantClass.displayMessageDialog(BulkTransactionReportActivity.this, " ", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<MOneyinPaySlabResponse> call, Throwable t) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // onFailure covers network errors and failures to convert the body. HTTP error
                // codes come to onResponse instead.
                ConstantClass.displayMessageDialog(BulkTransactionReportActivity.this, "Server Problem", t.getMessage());
            }
        });


    }

    private void bindViews() {
        mCard_transfer = findViewById(R.id.card_transfer);
        mText_name = findViewById(R.id.text_name);
        mText_bank = findViewById(R.id.text_bank);
        mText_account = findViewById(R.id.text_account);
        mText_sender = findViewById(R.id.text_sender);
        text_total_money=findViewById(R.id.text_total_money);
        mCard_split_details = findViewById(R.id.card_split_details);
        mView_split_details = findViewById(R.id.view_split_details);
        // The layout manager is set here, before any adapter is attached, so the RecyclerView can
        // lay out rows.
        mView_split_details.setLayoutManager(new LinearLayoutManager(this));
        mBtn_transfer_send = findViewById(R.id.btn_transfer_send);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Sends the transfer, using REMITTER_MOBILE from the field rather than from a parameter. At
     * least ten of the arguments are Strings, so a swapped pair still compiles. Keep their order
     * aligned with the moneytransfer declaration.
     */
    private void sendmoneyToRecipient(String rptid, String account, String ifsc, final String recipient_name, String bank_name, String RemitterName, String amount, String type, String Tpin) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ServiceCallApiMoneyI apiservice = ApiService.getApiClient().create(ServiceCallApiMoneyI.class);
        Call<MoneyITrasnferResponse> call = apiservice.moneytransfer(PrefUtils.getFromPrefs(this,
                "username", ""),
                PrefUtils.getFromPrefs(this, "password", ""), REMITTER_MOBILE, RemitterName, bank_name,
                rptid, Tpin, recipient_name, account, ifsc, type, amount);



        call.enqueue(new Callback<MoneyITrasnferResponse>() {


            @Override
            public void onResponse(Call<MoneyITrasnferResponse> call, Response<MoneyITrasnferResponse> response) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (response.body() != null) {
                    // Unlike the slab call, ResponseCode here is compared as a number against 1.
                    if (response.body().getResponseCode()==1) {

                        final View view = LayoutInflater.from(BulkTransactionReportActivity.this).inflate(R.layout.layout_transfer_reciept, null);
                        final CardView card_success = view.findViewById(R.id.card_success);
                        final TextView mTxtDesc = view.findViewById(R.id.txtDesc);
                        TextView mTxtDesc_text = view.findViewById(R.id.txtDesc_text);
                        CheckView mCheck = view.findViewById(R.id.check);
                        TextView text_name = view.findViewById(R.id.text_name);
                        TextView text_account = view.findViewById(R.id.text_account);
                        TextView text_bank = view.findViewById(R.id.text_bank);
                        TextView mText_ifsc = view.findViewById(R.id.text_ifsc);
                        TextView mText_pan = view.findViewById(R.id.text_pan);
                        TextView text_done = view.findViewById(R.id.text_done);
                        AlertDialog.Builder builder = new AlertDialog.Builder(BulkTransactionReportActivity.this);
                        // The receipt from layout_transfer_reciept is shown in an AlertDialog that
                        // touches outside it do not close. Done dismisses it and finishes the
                        // activity.
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.setView(view);
                        alertDialog.show();
                        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        alertDialog.setCanceledOnTouchOutside(false);

                        // Recipient, account, bank and IFSC come from the request arguments, while
                        // status and remarks come from the server reply.
                        text_name.setText(recipient_name);
                        text_account.setText(account);
                        text_bank.setText(bank_name);
                        mText_ifsc.setText(ifsc);
                        mTxtDesc.setText( response.body().getStatus());
                        mTxtDesc_text.setText(response.body().getRemarks());
                        // The view found as text_pan is used to show the amount sent.
                        mText_pan.setText("Amount: " + amount);
                        mCheck.check();
                        text_done.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                // Calling finish() after dismiss leaves this screen once the
                                // receipt is acknowledged.
                                finish();
                            }
                        });

                    } else {
                        ConstantClass.displayMessageDialog(BulkTransactionReportActivity.this, "Response", response.body().getRemarks());
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    try {
                        ConstantClass.displayMessageDialog(BulkTransactionReportActivity.this, "Response", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<MoneyITrasnferResponse> call, Throwable t) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ConstantClass.displayMessageDialog(BulkTransactionReportActivity.this, "Server Problem", t.getMessage());

            }
        });

    }

}
