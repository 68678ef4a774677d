/*
 * Drives a bill-payment screen for one biller in three network steps, each sent through Retrofit
 * with its callback handled on this activity. onCreate reads the biller from the intent extras and
 * calls getBillerDetails, which reveals the input sections the biller asks for and stores their
 * length limits in the min/max fields. The payment button runs validate() against those limits,
 * then getBillAmount fetches the bill, and displayBill shows it in a dialog whose pay button calls
 * doBBPSRecharge. The text watchers, validate() and the request builders all share the same
 * EditText fields, and progressDialog holds whichever spinner was shown most recently.
 */
package com.velderel.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cdflynn.android.library.checkview.CheckView;

import com.bumptech.glide.Glide;
import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.pojoclass.BBPSBillResponse;
import com.velderel.pojoclass.BillerData;
import com.velderel.pojoclass.BillerResponse;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.GetBillResponse;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApiInterface;
import com.velderel.services.ApiService;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for one biller: builds the input fields that biller asks for, fetches the current bill,
 * shows it in a dialog and pays it. The receipt screen is opened whether the server accepts or
 * declines the payment.
 */
public class BillDetailsActivity extends AppCompatActivity {
    private ImageView image_category;
    private TextView text_category;
    private LinearLayout linear_bill_details;
    private Button btn_bill_Payment;
    private TextView text_error_consumer;
    private EditText edit_consumer;
    private LinearLayout background_consumer_id;
    /**
     * Length limits for the consumer field, set from the biller's parameters. They stay 0 until
     * getBillerDetails succeeds, so a check made before then compares against 0.
     */
    private int minAcc;
    private int maxAcc;
    private TextView text_error_billing;
    private EditText edit_billing;
    private LinearLayout background_billing;
    /**
     * Billing-number length limits. A maxBill of 0 also stops the consumer watcher from revealing
     * the billing section.
     */
    private int minBill;
    private int maxBill;
    private TextView text_error_cycle;
    private EditText edit_cycle_number;
    private LinearLayout background_cycle;
    /**
     * Cycle-number length limits; both stay 0 unless a parameter whose name contains "cycle"
     * arrives.
     */
    private int minCycle;
    private int maxCycle;
    private TextView text_error_mobile;
    private EditText edit_mobile;
    private LinearLayout background_mobile;
    Integer biller_id;
    Integer category;
    String category_image = "";
    String category_txt;
    /**
     * Set below from the category number. It stays "" for any category other than 4 to 8.
     */
    private String mMode = "";
    /**
     * Shared by all three requests. Each request replaces it with a new dialog, and each callback
     * dismisses whatever instance the field holds when the reply arrives.
     */
    private ProgressDialog progressDialog;
    String consumer_no = "";
    private EditText edit_tpin;
    String operator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Each findViewById below must run before getBillerDetails and the watchers, which read
        // and toggle these views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billdetails);
        image_category = findViewById(R.id.image_category);
        text_category = findViewById(R.id.text_category);
        linear_bill_details = findViewById(R.id.linear_bill_details);
        btn_bill_Payment = findViewById(R.id.btn_bill_Payment);

        text_error_consumer = findViewById(R.id.text_error_consumer);
        edit_consumer = findViewById(R.id.edit_consumer);
        background_consumer_id = findViewById(R.id.background_consumer);


        text_error_billing = findViewById(R.id.text_error_billing);
        edit_billing = findViewById(R.id.edit_billing);
        background_billing = findViewById(R.id.background_billing);


        text_error_cycle = findViewById(R.id.text_error_cycle);
        edit_cycle_number = findViewById(R.id.edit_cycle_number);
        background_cycle = findViewById(R.id.background_cycle);


        text_error_mobile = findViewById(R.id.text_error_mobile);
        edit_mobile = findViewById(R.id.edit_mobile);
        edit_tpin = findViewById(R.id.edit_tpin);
        background_mobile = findViewById(R.id.background_mobile);

        // getSupportActionBar() is dereferenced directly, so the activity's theme must provide an
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Bill Details");


        // getExtras() is dereferenced without a check, so the launching intent must carry extras.
        // getInt returns 0 for a missing biller_id or category.
        biller_id = getIntent().getExtras().getInt("biller_id");
        category = getIntent().getExtras().getInt("category");
        category_image = getIntent().getExtras().getString("category_image");
        category_txt = getIntent().getExtras().getString("category_txt");
        operator = getIntent().getExtras().getString("operator");
        text_category.setText(category_txt);
        // Glide loads the operator image by appending the category_image extra to a fixed base
        // path. A null extra becomes the text "null" in the path.
        Glide.with(this).load("http://operator-images.example/images/Recharge/Operators/" + category_image).into(image_category);
        // Each category number maps to one mode name, so at most one of these branches matches.
        if (category == 6) {
            mMode = "Electricity";
        }
        if (category == 7) {
            mMode = "Gas";
        }
        if (category == 5) {
            mMode = "Insurance";
        }
        if (category == 4) {
            mMode = "Postpaid";
        }
        if (category == 8) {
            mMode = "Water";
        }

        // Starts the asynchronous parameter fetch. The watchers below are attached right away, but
        // minAcc and the other limits only change once the reply arrives.
        getBillerDetails();

        //consumer number: show billing field once minimum length is reached

        edit_consumer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The marker clears only when the length equals minAcc exactly. For example, with
                // minAcc 8, typing the eighth character clears it, but a paste that jumps from 5
                // to 12 characters skips the match and leaves it until validate() next runs.
                if (s.toString().length() == minAcc) {
                    background_consumer_id.setBackgroundResource(0);
                    text_error_consumer.setVisibility(View.GONE);
                    if (maxBill > 0) {
                        background_billing.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        //billing number: show cycle field once minimum length is reached

        edit_billing.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() == minBill) {
                    background_billing.setBackgroundResource(0);
                    text_error_billing.setVisibility(View.GONE);
                    // Revealing the cycle section makes validate() require a cycle number, because
                    // validate() checks every visible section. maxCycle stays 0 unless the biller
                    // sent a "cycle" parameter, so the section only appears for billers that ask
                    // for it.
                    if (maxCycle > 0) {
                        background_cycle.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        //cycle number

        edit_cycle_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same exact-length rule as the other watchers, applied to minCycle. No further
                // section depends on this field.
                if (s.toString().length() == minCycle) {
                    background_cycle.setBackgroundResource(0);
                    text_error_cycle.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        //mobile number

        edit_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mobile numbers are fixed at 10 characters here, matching the check in
                // validate().
                if (s.toString().length() == 10) {
                    background_mobile.setBackgroundResource(0);
                    text_error_mobile.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Nothing is sent unless validate() passes. The bill fetch, not the payment, is the first
        // request this button triggers.
        btn_bill_Payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    getBillAmount();
                }
            }
        });
    }

    /**
     * Fetches the current bill for the entered identifiers. On success it hands the fields of the
     * returned BillData to displayBill; otherwise it reports the server code or message.
     */
    private void getBillAmount() {
        progressDialog = new CustomProgressDialog(this, R.layout.custom_progress_dialog);
        progressDialog.show();
        // Credentials come from preferences, with "" when they are absent. The fields are read at
        // call time, so a hidden section sends whatever text it holds, normally "".
        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(this, "encript_password", ""));
        body.put("OperatorCode", operator);
        body.put("ConsumerNo", edit_consumer.getText().toString());
        body.put("AccountNo", edit_billing.getText().toString());
        // The cycle-number field is sent under the key "Authenticator". doBBPSRecharge uses the
        // same mapping, so the two requests stay consistent.
        body.put("Authenticator", edit_cycle_number.getText().toString());
        body.put("CustMobileNo", edit_mobile.getText().toString());

        ApiInterface apiService = ApiService.getApiClient().create(ApiInterface.class);

        // This request and the one in doBBPSRecharge take the same identifier keys. doBBPSRecharge
        // repeats them and adds the bill fields.
        Call<GetBillResponse> bbpsCategoryCall = apiService.validateUtilityBill(body);
        bbpsCategoryCall.enqueue(new Callback<GetBillResponse>() {
            @Override
            public void onResponse(Call<GetBillResponse> call, Response<GetBillResponse> response) {

                // The spinner is dismissed before any branch runs, so it never stays up after a
                // reply or a failure.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // A null body covers both HTTP errors and an empty reply. The HTTP code becomes
                // the dialog title and the status message becomes its text.
                if (response.body() == null) {
                    ConstantClass.displayMessageDialog(BillDetailsActivity.this, response.code() + "", response.message());
                } else if (response.body().getStatusCode().equals("1")) {
                    // Only status "1" with data leads to the bill dialog. getStatusCode() is
                    // compared with equals, so a null status code would throw here.
                    if (response.body().getData() != null) {
                        if (response.body().getData() != null) {
                            GetBillResponse.BillData billData = response.body().getData();
                            // The bill reference ID is passed through untouched so doBBPSRecharge
                            // can send it back as ReferenceNo.
                            displayBill(billData.getCustomername(), billData.getBilldate(), billData.getDuedate(), billData.getDueamount(), response.body().getMessage(), billData.getBillnumber(), billData.getReferenceId());
                        } else {
                            Toast.makeText(BillDetailsActivity.this, "an error occured", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(BillDetailsActivity.this, "an error occured", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Any status other than "1" shows the server's message and leaves the form as
                    // it was for another try.
                    ConstantClass.displayMessageDialog(BillDetailsActivity.this, "Response", response.body().getMessage());
                }

            }

            @Override
            public void onFailure(Call<GetBillResponse> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // On a network or parsing failure, only the throwable's message is shown. No
                // dialog opens and the form keeps its input.
                Toast.makeText(BillDetailsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Builds the bill dialog from a fresh inflation of the response layout. The parameters are
     * captured by the click listener, so the values shown are the ones paid.
     */
    private void displayBill(String consumername, String billdate, String duedate, String price, String remarks, String billNumber, String reference) {
        View view = getLayoutInflater().inflate(R.layout.layout_bill_response, null);
        final ImageView image_delete = view.findViewById(R.id.image_delete);
        final CheckView check = view.findViewById(R.id.check);
        final Button btn_proceed_pay = view.findViewById(R.id.btn_proceed_pay);
        TextView txt_remarks = view.findViewById(R.id.txt_remarks);
        TextView text_consumer_name = view.findViewById(R.id.text_consumer_name);
        TextView text_billdate = view.findViewById(R.id.text_billdate);
        TextView text_duedate = view.findViewById(R.id.text_duedate);
        TextView text_price = view.findViewById(R.id.text_price);


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setView(view);
        // The dialog is shown before its text is filled in. This is harmless because the views are
        // the same ones already attached via setView.
        alertDialog.show();

        text_consumer_name.setText(consumername);
        // Dates are shown with a label prefix, while the amount and the server remark are shown as
        // given.
        text_billdate.setText("Billdate: " + billdate);
        text_duedate.setText("Duedate: " + duedate);
        text_price.setText(price);
        txt_remarks.setText(remarks);

        image_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with the delete icon discards the fetched bill. Paying again requires a
                // new fetch through the payment button.
                alertDialog.dismiss();
            }
        });


        btn_proceed_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The consumer number is read from the field at the moment of the click, not at
                // the moment the bill was fetched. The dialog closes so the bill is paid only once.
                alertDialog.dismiss();
                doBBPSRecharge(consumername, billdate, price, edit_consumer.getText().toString(), billNumber, duedate, reference);
            }
        });

    }

    /**
     * Pays the fetched bill. The identifier fields are re-read from the form, and the amount,
     * dates, name, bill number and reference come from the bill fetch, so the amount cannot be
     * changed on this screen.
     */
    private void doBBPSRecharge(String consumer_name, final String billdate, final String price, String consumer_no, String billNumber, String dueDate, String reference) {
        progressDialog = new CustomProgressDialog(this, R.layout.custom_progress_dialog);
        progressDialog.show();
        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(this, "encript_password", ""));
        body.put("OperatorCode", operator);
        body.put("ConsumerNo", edit_consumer.getText().toString());
        body.put("AccountNo", edit_billing.getText().toString());
        body.put("Authenticator", edit_cycle_number.getText().toString());
        body.put("CustMobileNo", edit_mobile.getText().toString());
        // Amount is the due amount string exactly as the bill fetch returned it; nothing here
        // parses or formats it.
        body.put("Amount", price);
        body.put("DueDate", dueDate);
        body.put("BillDate", billdate);
        body.put("ConsumerName", consumer_name);
        body.put("BillNumber", billNumber);
        // The TPIN is only checked for being non-empty in validate(), and it is read from the form
        // at payment time.
        body.put("TPIN",edit_tpin.getText().toString());
        body.put("ReferenceNo",reference);

        ApiInterface apiService = ApiService.getApiClient().create(ApiInterface.class);

        // consumer_no here is the parameter passed from displayBill, and it is used only for the
        // receipt's "Number" extra. The body's ConsumerNo is read from the field again.
        Call<BBPSBillResponse> call = apiService.payBBPSBillURL(body);
        call.enqueue(new Callback<BBPSBillResponse>() {
            @Override
            public void onResponse(Call<BBPSBillResponse> call, Response<BBPSBillResponse> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A reply with a body opens the receipt in either branch, with the same extras
                // differing only in status "1" or "0". Both call finish(), so Back from the receipt
                // does not return to this form.
                if (response.body() == null) {
                    // With no body the screen stays open behind the message dialog, so the user
                    // can retry the payment from the form.
                    ConstantClass.displayMessageDialog(BillDetailsActivity.this, response.code() + "", response.message());
                } else if (response.body().getStatusCode().equals("1")) {
                    Intent intent = new Intent(BillDetailsActivity.this, BbpsReceiptActivity.class);
                    intent.putExtra("consumername", consumer_name);
                    intent.putExtra("Billdate", billdate);
                    intent.putExtra("price", price);
                    intent.putExtra("Number", consumer_no);
                    intent.putExtra("status", "1");
                    intent.putExtra("remark", response.body().getMessage());
                    startActivity(intent);
                    finish();
                }


                else {
                    Intent intent = new Intent(BillDetailsActivity.this, BbpsReceiptActivity.class);
                    intent.putExtra("consumername", consumer_name);
                    intent.putExtra("Billdate", billdate);
                    intent.putExtra("price", price);
                    intent.putExtra("Number", consumer_no);
                    intent.putExtra("status", "0");
                    intent.putExtra("remark", response.body().getMessage());
                    startActivity(intent);
                    finish();


                }

            }

            @Override
            public void onFailure(Call<BBPSBillResponse> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A failed payment call shows the error text and stays on this screen without
                // opening the receipt.
                Toast.makeText(BillDetailsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }


    /**
     * Checks the sections in a fixed order: consumer, billing, cycle, then mobile, then TPIN. It
     * stops at the first failure, marks that field red, focuses it and returns false. Any section
     * that passes has its marker cleared on the way.
     */
    private boolean validate() {
        // Hidden sections are skipped entirely, so whether the biller's parameters revealed a
        // section decides whether it is required.
        if (background_consumer_id.getVisibility() == View.VISIBLE) {

            if (edit_consumer.getText().toString().isEmpty()) {
                background_consumer_id.setBackground(getResources().getDrawable(R.drawable.red_background));
                text_error_consumer.setText("Enter Consumer Number");
                text_error_consumer.setVisibility(View.VISIBLE);
                edit_consumer.requestFocus();
                return false;
            } else {
                background_consumer_id.setBackgroundResource(0);
                text_error_consumer.setVisibility(View.GONE);
                // Both bounds are inclusive. For example, with minAcc 6 and maxAcc 10, lengths 6
                // through 10 pass and 5 or 11 fail with the range message.
                if (edit_consumer.getText().toString().length() < minAcc || edit_consumer.getText().toString().length() > maxAcc) {
                    background_consumer_id.setBackground(getResources().getDrawable(R.drawable.red_background));
                    text_error_consumer.setText("Character lenght between " + minAcc + " to " + maxAcc);
                    text_error_consumer.setVisibility(View.VISIBLE);
                    edit_consumer.requestFocus();
                    return false;

                } else {
                    background_consumer_id.setBackgroundResource(0);
                    text_error_consumer.setVisibility(View.GONE);
                }
            }
        }

        // Same empty-then-range check as the consumer section, using minBill and maxBill.
        if (background_billing.getVisibility() == View.VISIBLE) {
            if (edit_billing.getText().toString().isEmpty()) {
                background_billing.setBackground(getResources().getDrawable(R.drawable.red_background));
                text_error_billing.setText("Enter Billing Number");
                text_error_billing.setVisibility(View.VISIBLE);
                edit_billing.requestFocus();
                return false;
            } else {
                background_billing.setBackgroundResource(0);
                text_error_billing.setVisibility(View.GONE);

                if (edit_billing.getText().toString().length() < minBill || edit_billing.getText().toString().length() > maxBill) {
                    background_billing.setBackground(getResources().getDrawable(R.drawable.red_background));
                    text_error_billing.setText("Character lenght between " + minBill + " to " + maxBill);
                    text_error_billing.setVisibility(View.VISIBLE);
                    edit_billing.requestFocus();
                    return false;
                } else {
                    background_billing.setBackgroundResource(0);
                    text_error_billing.setVisibility(View.GONE);

                }
            }
        }


        // The cycle section is checked only once it is visible, whether getBillerDetails or the
        // billing watcher revealed it.
        if (background_cycle.getVisibility() == View.VISIBLE) {
            if (edit_cycle_number.getText().toString().isEmpty()) {
                background_cycle.setBackground(getResources().getDrawable(R.drawable.red_background));
                text_error_cycle.setText("Enter Cycle Number");
                text_error_cycle.setVisibility(View.VISIBLE);
                edit_cycle_number.requestFocus();
                return false;
            } else {
                background_cycle.setBackgroundResource(0);
                text_error_cycle.setVisibility(View.GONE);

                if (edit_cycle_number.getText().toString().length() < minCycle || edit_cycle_number.getText().toString().length() > maxCycle) {
                    background_cycle.setBackground(getResources().getDrawable(R.drawable.red_background));
                    text_error_cycle.setText("Character lenght between " + minCycle + " to " + maxCycle);
                    text_error_cycle.setVisibility(View.VISIBLE);
                    edit_cycle_number.requestFocus();
                    return false;
                } else {
                    background_cycle.setBackgroundResource(0);
                    text_error_cycle.setVisibility(View.GONE);
                }
            }
        }


        // The mobile field is checked on every call, whatever the biller asked for, because it has
        // no visibility condition.
        if (edit_mobile.getText().toString().isEmpty()) {
            background_mobile.setBackground(getResources().getDrawable(R.drawable.red_background));
            text_error_mobile.setText("Enter Mobile Number");
            text_error_mobile.setVisibility(View.VISIBLE);
            edit_mobile.requestFocus();
            return false;
        } else {
            background_mobile.setBackgroundResource(0);
            text_error_mobile.setVisibility(View.GONE);

            // Requires exactly 10 characters. Only length is checked, so any characters the field
            // accepts are allowed.
            if (edit_mobile.getText().toString().length() < 10 || edit_mobile.getText().toString().length() > 10) {
                background_mobile.setBackground(getResources().getDrawable(R.drawable.red_background));
                text_error_mobile.setText("Enter Correct Mobile Number");
                text_error_mobile.setVisibility(View.VISIBLE);
                edit_mobile.requestFocus();
                return false;
            } else {
                background_mobile.setBackgroundResource(0);
                text_error_mobile.setVisibility(View.GONE);
                // The TPIN is checked only after the mobile number passes. It uses the EditText
                // error popup instead of the red background and label used by the other fields.
                if (edit_tpin.getText().toString().isEmpty()) {
                    edit_tpin.setError("Enter TPin");
                    edit_tpin.requestFocus();
                    return false;
                }
                return true;
            }
        }

    }


    /**
     * Asks the server which inputs this biller needs. Each returned parameter reveals one section
     * and sets its length limits, and a reply with no parameters hides the whole form.
     */
    private void getBillerDetails() {
        progressDialog = new CustomProgressDialog(this, R.layout.custom_progress_dialog);
        progressDialog.show();
        ApiInterface apiService = ApiService.getApiClient().create(ApiInterface.class);

        // biller_id is 0 if the extra was missing, and it is still sent as given.
        Call<BillerResponse> bbpsCategoryCall = apiService.GetBillerparams(biller_id);
        bbpsCategoryCall.enqueue(new Callback<BillerResponse>() {
            @Override
            public void onResponse(Call<BillerResponse> call, Response<BillerResponse> response) {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Error replies show the HTTP code and message, but the form stays visible with
                // its default sections.
                if (response.body() == null) {
                    ConstantClass.displayMessageDialog(BillDetailsActivity.this, response.code() + "", response.message());
                } else if (response.body().getResponseStatus().equals("1")) {
                    if (response.body().getData() != null) {
                        if (response.body().getData() != null) {

                            if (response.body().getData().size() > 0) {
                                try {
                                    BillerResponse billerResponse = response.body();
                                    List<BillerData> listBilldata = billerResponse.getData();
                                    // Parameters are matched by lower-cased name. For example,
                                    // "Account Number" sets the consumer limits and "Billing
                                    // Number" sets the billing limits. If two parameters land on
                                    // the consumer section, the later one's limits overwrite the
                                    // earlier one's.
                                    for (BillerData billerData : listBilldata) {


                                        // "account" is tested before "billing", so a name
                                        // containing both words sets the consumer limits, not the
                                        // billing ones.
                                        if (billerData.getName().toLowerCase().contains("account")) {
                                            minAcc = billerData.getMinLenght();
                                            maxAcc = billerData.getMaxLength();
                                            background_consumer_id.setVisibility(View.VISIBLE);

                                        } else if (billerData.getName().toLowerCase().contains("billing")) {
                                            minBill = billerData.getMinLenght();
                                            maxBill = billerData.getMaxLength();
                                            background_billing.setVisibility(View.VISIBLE);

                                        } else if (billerData.getName().toLowerCase().contains("cycle")) {
                                            minCycle = billerData.getMinLenght();
                                            maxCycle = billerData.getMaxLength();
                                            background_cycle.setVisibility(View.VISIBLE);

                                        } else if (billerData.getName().toLowerCase().contains("consumer id")) {
                                            // A "consumer id" parameter fills the same consumer
                                            // section and limits as "account".
                                            minAcc = billerData.getMinLenght();
                                            maxAcc = billerData.getMaxLength();
                                            background_consumer_id.setVisibility(View.VISIBLE);

                                        } else {
                                            // Any name that matches no keyword falls back to the
                                            // consumer section, so an unrecognized parameter still
                                            // needs input there.
                                            minAcc = billerData.getMinLenght();
                                            maxAcc = billerData.getMaxLength();
                                            background_consumer_id.setVisibility(View.VISIBLE);

                                        }

                                    }
                                } catch (ArrayIndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // An empty parameter list with status "1" hides the form and shows
                                // the server's status and remarks.
                                linear_bill_details.setVisibility(View.GONE);
                                ConstantClass.displayMessageDialog(BillDetailsActivity.this, response.body().getStatus(), response.body().getRemarks());

                            }
                        } else {
                            Toast.makeText(BillDetailsActivity.this, "an error occured", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(BillDetailsActivity.this, "an error occured", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A status other than "1" also hides the form, so the user cannot enter data
                    // for a biller the server rejected.
                    linear_bill_details.setVisibility(View.GONE);
                    ConstantClass.displayMessageDialog(BillDetailsActivity.this, response.body().getStatus(), response.body().getRemarks());
                }

            }

            @Override
            public void onFailure(Call<BillerResponse> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // On failure the section visibility from the layout stays unchanged, and the
                // limits stay 0.
                Toast.makeText(BillDetailsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * The action-bar up arrow behaves like the system back button, returning to whichever screen
     * started this one.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
