/*
 * Collects the inputs a biller asks for, optionally fetches the bill, then submits a payment and
 * opens a receipt screen with the outcome. onCreate reads the biller, operator and flags from the
 * launching intent, hides the five parameter frames and requests the biller's parameter list. Each
 * returned parameter reveals and configures the next free frame, up to five. The pay button runs
 * validate, then either calls the bill-validation endpoint and shows the returned bill, or shows
 * the bill dialog at once. The dialog's proceed button sends the payment request, and each request
 * replaces and dismisses the shared progressDialog field.
 */
package com.velderel.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillFetchFormActivity extends AppCompatActivity {

    /**
     * The parameter inputs are filled by position. Only the first three reach the server, as
     * ConsumerNo, AccountNo and Authenticator; the fourth and fifth are only checked by validate.
     * mEdit_tpin is sent as TPIN with the payment.
     */
    private EditText mEdit_first, mEdit_second, mEdit_third, mEdit_forth, mEdit_fifth, edit_mobile,mEdit_tpin;
    private Button mBtn_bill_Payment;

    /**
     * Inclusive length bounds for each slot, copied from the biller parameter response. They stay
     * 0 for a slot no parameter reached, but validate reads them only while that slot's frame is
     * visible and its parameter is mandatory.
     */
    private int min_first, max_first, min_second, max_second, min_third, max_third, min_forth, max_forth, min_fifth, max_fifth;
    /**
     * Besides labelling the inputs, the five slot labels mark which slots are taken:
     * getBillerDetails treats a label whose trimmed text is empty as a free slot.
     */
    private TextView mText_first, mText_second, mText_third, mText_forth, mText_fifth, mText_category,mText_tpin;
    private FrameLayout mFrame_first, mFrame_second, mFrame_third, mFrame_forth, mFrame_fifth,mFrame_sixth;
    private ImageView mImage_category;
    Integer category;
    /**
     * Sent to GetBillerparams to choose which parameter list the server returns.
     */
    Integer biller_id;

    String category_txt;
    String category_image = "";
    private ProgressDialog progressDialog;

    /**
     * Whether each slot's parameter is mandatory. A visible slot whose flag is false is skipped by
     * validate entirely, so neither emptiness nor length is checked for it.
     */
    private boolean first_parameter = false, second_parameter = false, third_parameter = false,
            forth_parameter = false, fifth_parameter = false;
    /**
     * Sent as OperatorCode with both the bill fetch and the payment request.
     */
    String operator;

    /**
     * validate_allo decides whether the pay button fetches the bill before the dialog. Together
     * with partial_allo it also decides whether the dialog amount can be edited.
     */
    private boolean validate_allo = false;
    private boolean partial_allo = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must run before bindViews, because findViewById only finds views in the
        // layout that has been set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_fetch_form);

        bindViews();

        // Up navigation is handled by onSupportNavigateUp, which acts like Back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Bill Details");

        // Bundle getters return 0 for a missing int extra and false for a missing boolean. A
        // caller that omits Validateallow or Partialallow therefore gets the no-fetch behaviour,
        // where the amount is typed in the bill dialog.
        biller_id = getIntent().getExtras().getInt("biller_id");
        category = getIntent().getExtras().getInt("category");
        // Appended to a fixed base path below to build the operator image address.
        category_image = getIntent().getExtras().getString("category_image");
        category_txt = getIntent().getExtras().getString("category_txt");
        operator = getIntent().getExtras().getString("operator");
        validate_allo = getIntent().getExtras().getBoolean("Validateallow");
        partial_allo = getIntent().getExtras().getBoolean("Partialallow");
        mText_category.setText(category_txt);

        // Glide loads the image asynchronously and ties the request to this activity's lifecycle
        // through with(this).
        Glide.with(this).load("http://operator-images.example/images/Recharge/Operators/" + category_image).into(mImage_category);
        // All slots start hidden, so only slots reached by the parameter response appear. validate
        // also relies on this, because it checks a slot only while its frame is visible.
        mFrame_first.setVisibility(View.GONE);
        mFrame_second.setVisibility(View.GONE);
        mFrame_third.setVisibility(View.GONE);
        mFrame_forth.setVisibility(View.GONE);
        mFrame_fifth.setVisibility(View.GONE);


        // The request runs asynchronously. If pay is pressed before it returns, every frame is
        // still hidden, so validate checks only the mobile number and the TPIN.
        getBillerDetails();


        mBtn_bill_Payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validate stops at the first invalid field and returns false, so no request or
                // dialog starts until every check passes.
                if (validate()) {
                    if (validate_allo) {
                        getBillAmount();
                    } else {
                        // Without a fetch, the first field's text takes the consumer name
                        // position. Date, amount, remarks, bill number and reference go in as
                        // empty strings and are carried into the payment, so the paid amount is
                        // whatever the user types in the dialog.
                        displayBill(mEdit_first.getText().toString(), "", "", "", "", "","");
                    }

                }
            }
        });
    }

    /**
     * Checks fields in screen order: mobile number, the five slots, then TPIN. The first failure
     * sets an error on that field, moves focus to it and returns false.
     */
    private boolean validate() {
        // The emptiness test uses the raw text but the length test uses trimmed text. So "   "
        // passes the first test and fails the second, while "9876543210" passes with exactly 10
        // characters.
        if (!edit_mobile.getText().toString().isEmpty() && edit_mobile.getText().toString().trim().length() >= 10) {

            // Lengths here are measured on untrimmed text, so spaces count. With min 6 and max 10,
            // "12345" fails and shows "between 6 to 10", while "123456" passes.
            if (mFrame_first.getVisibility() == View.VISIBLE && first_parameter) {
                if (mEdit_first.getText().toString().isEmpty()) {
                    mEdit_first.setError("should not empty field");
                    mEdit_first.requestFocus();
                    return false;
                } else if (mEdit_first.getText().toString().length() < min_first || mEdit_first.getText().toString().length() > max_first) {
                    mEdit_first.setError("Character lenght between " + min_first + " to " + max_first);
                    mEdit_first.requestFocus();
                    return false;
                }
            }
            if (mFrame_second.getVisibility() == View.VISIBLE && second_parameter) {
                if (mEdit_second.getText().toString().isEmpty()) {
                    mEdit_second.setError("should not empty field");
                    mEdit_second.requestFocus();
                    return false;
                } else if (mEdit_second.getText().toString().length() < min_second || mEdit_second.getText().toString().length() > max_second) {
                    mEdit_second.setError("Character lenght between " + min_second + " to " + max_second);
                    mEdit_second.requestFocus();
                    return false;
                }
            }
            if (mFrame_third.getVisibility() == View.VISIBLE && third_parameter) {
                if (mEdit_third.getText().toString().isEmpty()) {
                    mEdit_third.setError("should not empty field");
                    mEdit_third.requestFocus();
                    return false;
                } else if (mEdit_third.getText().toString().length() < min_third || mEdit_third.getText().toString().length() > max_third) {
                    mEdit_third.setError("Character lenght between " + min_third + " to " + max_third);
                    mEdit_third.requestFocus();
                    return false;
                }
            }
            if (mFrame_forth.getVisibility() == View.VISIBLE && forth_parameter) {
                if (mEdit_forth.getText().toString().isEmpty()) {
                    mEdit_forth.setError("should not empty field");
                    mEdit_forth.requestFocus();
                    return false;
                } else if (mEdit_forth.getText().toString().length() < min_forth || mEdit_forth.getText().toString().length() > max_forth) {
                    mEdit_forth.setError("Character lenght between " + min_forth + " to " + max_forth);
                    mEdit_forth.requestFocus();
                    return false;
                }
            }
            if (mFrame_fifth.getVisibility() == View.VISIBLE && fifth_parameter) {
                if (mEdit_fifth.getText().toString().isEmpty()) {
                    mEdit_fifth.setError("should not empty field");
                    mEdit_fifth.requestFocus();
                    return false;
                } else if (mEdit_fifth.getText().toString().length() < min_fifth || mEdit_fifth.getText().toString().length() > max_fifth) {
                    mEdit_fifth.setError("Character lenght between " + min_fifth + " to " + max_fifth);
                    mEdit_fifth.requestFocus();
                    return false;
                }
            }

            // The TPIN only has to be non-empty; there is no length rule.
            if(mEdit_tpin.getText().toString().isEmpty()){
                mEdit_tpin.setError("Enter TPin");
                mEdit_tpin.requestFocus();
                return false;
            }

            // Reached only after the mobile number, every visible mandatory slot and the TPIN have
            // passed.
            return true;
        } else {
            edit_mobile.setError("Enter correct Mobile number");
            edit_mobile.requestFocus();
            return false;
        }
    }

    /**
     * Resolves every view from activity_bill_fetch_form once. The later methods use these fields
     * without null checks, so this must run right after setContentView.
     */
    private void bindViews() {

        mImage_category = findViewById(R.id.image_category);
        mText_category = findViewById(R.id.text_category);

        mFrame_first = findViewById(R.id.frame_first);
        mEdit_first = findViewById(R.id.edit_first);
        mText_first = findViewById(R.id.text_first);

        mFrame_second = findViewById(R.id.frame_second);
        mEdit_second = findViewById(R.id.edit_second);
        mText_second = findViewById(R.id.text_second);

        mFrame_third = findViewById(R.id.frame_third);
        mEdit_third = findViewById(R.id.edit_third);
        mText_third = findViewById(R.id.text_third);

        mFrame_forth = findViewById(R.id.frame_forth);
        mEdit_forth = findViewById(R.id.edit_forth);
        mText_forth = findViewById(R.id.text_forth);

        mFrame_fifth = findViewById(R.id.frame_fifth);
        mEdit_fifth = findViewById(R.id.edit_fifth);
        mText_fifth = findViewById(R.id.text_fifth);

        mFrame_sixth = findViewById(R.id.frame_sixth);
        mEdit_tpin = findViewById(R.id.edit_tpin);
        mText_tpin = findViewById(R.id.text_tpin);


        edit_mobile = findViewById(R.id.edit_mobile);

        mBtn_bill_Payment = findViewById(R.id.btn_bill_Payment);


    }


    /**
     * Returning true reports the Up event as handled after it has been turned into a Back press.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    //getting biller details
    private void getBillerDetails() {

        // A new progress dialog is stored in the field shared by all three requests. Each callback
        // dismisses whichever dialog the field holds when it runs.
        progressDialog = new CustomProgressDialog(this, R.layout.custom_progress_dialog);
        progressDialog.show();

        // A Retrofit service is built from ApiService's client for each request.
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<BillerResponse> bbpsCategoryCall = apiservice.GetBillerparams(biller_id);

        bbpsCategoryCall.enqueue(new Callback<BillerResponse>() {
            @Override
            public void onResponse(Call<BillerResponse> call, Response<BillerResponse> response) {
                // The dialog is dismissed before any branch runs, so it closes whether the
                // response succeeds or fails.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Retrofit gives a null body for a non-2xx response, so the dialog shows the HTTP
                // code and message instead.
                if (response.body() == null) {
                    ConstantClass.displayMessageDialog(BillFetchFormActivity.this, response.code() + "", response.message());
                } else if (response.body().getResponseStatus().equals("1")) {
                    if (response.body().getData() != null) {

                        if (response.body().getData() != null) {
                            // An empty list counts as a failure and shows the status and remarks
                            // instead of fields.
                            if (response.body().getData().size() > 0) {
                                try {
                                    BillerResponse billerResponse = response.body();
                                    List<BillerData> listBilldata = billerResponse.getData();

                                    // each parameter fills the first still unused field
                                    for (BillerData billerData : listBilldata) {
                                        // A parameter whose name is blank leaves its label empty,
                                        // so the next parameter lands in the same slot and
                                        // overwrites its settings. Parameters beyond the fifth
                                        // match no branch and are dropped; for example, three
                                        // parameters fill slots one to three and leave four and
                                        // five hidden.
                                        if (mText_first.getText().toString().trim().isEmpty()) {

                                            mFrame_first.setVisibility(View.VISIBLE);
                                            mText_first.setText(billerData.getName());
                                            min_first = billerData.getMinLenght();
                                            max_first = billerData.getMaxLength();
                                            first_parameter = billerData.getIsmandatory();
                                            // setFilters replaces the existing filters with a
                                            // LengthFilter. Typing past the maximum is blocked, so
                                            // in practice validate's length check enforces the
                                            // minimum.
                                            mEdit_first.setFilters(new InputFilter[]{new InputFilter.LengthFilter(billerData.getMaxLength())});

                                            // A field type other than TEXT or NUMERIC, in any
                                            // letter case, leaves the input type set by the
                                            // layout.
                                            if (billerData.getFieldType().equalsIgnoreCase("TEXT")) {
                                                mEdit_first.setInputType(InputType.TYPE_CLASS_TEXT);
                                                mEdit_first.setSelection(mEdit_first.getText().length());

                                            } else if (billerData.getFieldType().equalsIgnoreCase("NUMERIC")) {
                                                mEdit_first.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                mEdit_first.setSelection(mEdit_first.getText().length());
                                            }

                                        } else if (mText_second.getText().toString().trim().isEmpty()) {

                                            mFrame_second.setVisibility(View.VISIBLE);
                                            second_parameter = billerData.getIsmandatory();
                                            min_second = billerData.getMinLenght();
                                            max_second = billerData.getMaxLength();
                                            mText_second.setText(billerData.getName());
                                            mEdit_second.setFilters(new InputFilter[]{new InputFilter.LengthFilter(billerData.getMaxLength())});

                                            if (billerData.getFieldType().equalsIgnoreCase("TEXT")) {
                                                mEdit_second.setInputType(InputType.TYPE_CLASS_TEXT);
                                                mEdit_second.setSelection(mEdit_first.getText().length());

                                            } else if (billerData.getFieldType().equalsIgnoreCase("NUMERIC")) {
                                                mEdit_second.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                mEdit_second.setSelection(mEdit_first.getText().length());
                                            }

                                        } else if (mText_third.getText().toString().trim().isEmpty()) {
                                            mFrame_third.setVisibility(View.VISIBLE);
                                            third_parameter = billerData.getIsmandatory();
                                            min_third = billerData.getMinLenght();
                                            max_third = billerData.getMaxLength();
                                            mText_third.setText(billerData.getName());
                                            mEdit_third.setFilters(new InputFilter[]{new InputFilter.LengthFilter(billerData.getMaxLength())});

                                            if (billerData.getFieldType().equalsIgnoreCase("TEXT")) {
                                                mEdit_third.setInputType(InputType.TYPE_CLASS_TEXT);
                                                mEdit_third.setSelection(mEdit_first.getText().length());

                                            } else if (billerData.getFieldType().equalsIgnoreCase("NUMERIC")) {
                                                mEdit_third.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                mEdit_third.setSelection(mEdit_first.getText().length());
                                            }

                                        } else if (mText_forth.getText().toString().trim().isEmpty()) {
                                            mFrame_forth.setVisibility(View.VISIBLE);
                                            forth_parameter = billerData.getIsmandatory();
                                            min_forth = billerData.getMinLenght();
                                            max_forth = billerData.getMaxLength();
                                            mText_forth.setText(billerData.getName());
                                            mEdit_forth.setFilters(new InputFilter[]{new InputFilter.LengthFilter(billerData.getMaxLength())});


                                            if (billerData.getFieldType().equalsIgnoreCase("TEXT")) {
                                                mEdit_forth.setInputType(InputType.TYPE_CLASS_TEXT);
                                                mEdit_forth.setSelection(mEdit_first.getText().length());

                                            } else if (billerData.getFieldType().equalsIgnoreCase("NUMERIC")) {
                                                mEdit_forth.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                mEdit_forth.setSelection(mEdit_first.getText().length());
                                            }

                                        } else if (mText_fifth.getText().toString().trim().isEmpty()) {
                                            mFrame_fifth.setVisibility(View.VISIBLE);
                                            mText_fifth.setText(billerData.getName());
                                            min_fifth = billerData.getMinLenght();
                                            max_fifth = billerData.getMaxLength();
                                            mEdit_fifth.setFilters(new InputFilter[]{new InputFilter.LengthFilter(billerData.getMaxLength())});
                                            fifth_parameter = billerData.getIsmandatory();

                                            if (billerData.getFieldType().equalsIgnoreCase("TEXT")) {
                                                mEdit_fifth.setInputType(InputType.TYPE_CLASS_TEXT);
                                                mEdit_fifth.setSelection(mEdit_first.getText().length());

                                            } else if (billerData.getFieldType().equalsIgnoreCase("NUMERIC")) {
                                                mEdit_fifth.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                mEdit_fifth.setSelection(mEdit_first.getText().length());
                                            }
                                        }
                                    }
                                } catch (ArrayIndexOutOfBoundsException exce) {
                                    exce.printStackTrace();
                                }
                            } else {
                                ConstantClass.displayMessageDialog(BillFetchFormActivity.this, response.body().getStatus(), response.body().getRemarks());
                            }
                        } else {
                            Toast.makeText(BillFetchFormActivity.this, "an error occured", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Toast.makeText(BillFetchFormActivity.this, "an error occured", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // A body whose status is not "1" shows the server's status and remarks in a
                    // message dialog.
                    ConstantClass.displayMessageDialog(BillFetchFormActivity.this, response.body().getStatus(), response.body().getRemarks());
                }
            }

            @Override
            public void onFailure(Call<BillerResponse> call, Throwable t) {
                // onFailure covers network errors and responses that could not be converted. The
                // throwable's message is shown as a toast and no slots are revealed.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(BillFetchFormActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }


    /**
     * Fetches the current bill for the entered account. A successful response opens the bill
     * dialog with the fetched values; every other outcome shows a message and leaves the form
     * open.
     */
    private void getBillAmount() {

        progressDialog = new CustomProgressDialog(this, R.layout.custom_progress_dialog);
        progressDialog.show();

        HashMap<String, String> body = new HashMap<>();
        // Credentials come from saved preferences with an empty default, so a missing saved login
        // sends empty strings rather than leaving the keys out.
        body.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(this, "encript_password", ""));
        body.put("OperatorCode", operator);
        // The same three slot values and mobile number are sent again with the payment, so
        // changing this mapping means changing doBBPSRecharge too.
        body.put("ConsumerNo", mEdit_first.getText().toString().trim());
        body.put("AccountNo", mEdit_second.getText().toString().trim());
        body.put("Authenticator", mEdit_third.getText().toString().trim());
        body.put("CustMobileNo", edit_mobile.getText().toString().trim());

        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<GetBillResponse> bbpsCategoryCall = apiservice.validateUtilityBill(body);

        bbpsCategoryCall.enqueue(new Callback<GetBillResponse>() {
            @Override
            public void onResponse(Call<GetBillResponse> call, Response<GetBillResponse> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.body() != null) {
                    // Status "1" with data opens the bill dialog; any other status shows the
                    // server's message.
                    if (response.body().getStatusCode().equals("1")) {
                        if (response.body().getData() != null) {

                            if (response.body().getData() != null) {

                                GetBillResponse.BillData billData = response.body().getData();

                                // The due amount becomes the dialog's starting amount and the
                                // server message its remarks. Bill number and reference id are
                                // passed on so the payment can send them back.
                                displayBill(billData.getCustomername(), billData.getBilldate(),
                                        billData.getDuedate(), billData.getDueamount(), response.body().getMessage(), billData.getBillnumber(),billData.getReferenceId());

                            } else {
                                Toast.makeText(BillFetchFormActivity.this, "an error occured", Toast.LENGTH_LONG).show();
                            }

                        } else {
                            Toast.makeText(BillFetchFormActivity.this, "an error occured", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        ConstantClass.displayMessageDialog(BillFetchFormActivity.this, "Response", response.body().getMessage());
                    }
                } else {
                    // Without a body, the raw error body text is shown. If reading it throws
                    // IOException, the error is only logged and nothing is shown.
                    try {
                        ConstantClass.displayMessageDialog(BillFetchFormActivity.this, "Response", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetBillResponse> call, Throwable t) {
                // Network or conversion failures show the throwable's message as a toast; the form
                // keeps its input for another try.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(BillFetchFormActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the bill in a dialog. Its amount field is editable only when partial payment is
     * allowed or no bill was fetched.
     */
    private void displayBill(String consumername, String billdate, String duedate, String price, String remarks, String billNumber,String reference) {
        // The bill view is inflated without a parent and given to the dialog through setView.
        View view = getLayoutInflater().inflate(R.layout.layout_bill_response, null);
        ImageView image_delete = view.findViewById(R.id.image_delete);
        CheckView check = view.findViewById(R.id.check);
        Button btn_proceed_pay = view.findViewById(R.id.btn_proceed_pay);
        TextView txt_remarks = view.findViewById(R.id.txt_remarks);
        TextView text_consumer_name = view.findViewById(R.id.text_consumer_name);
        TextView text_billdate = view.findViewById(R.id.text_billdate);
        TextView text_duedate = view.findViewById(R.id.text_duedate);
        EditText text_price = view.findViewById(R.id.text_price);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog is shown before its fields are filled. The setText calls below still appear,
        // because they update views already attached to the dialog.
        final AlertDialog alertDialog = builder.create();
        alertDialog.setView(view);
        alertDialog.show();

        text_consumer_name.setText(consumername);
        // Labels are prefixed, so in the no-fetch case, where the dates are empty strings, they
        // read "Billdate: " and "Duedate: " with nothing after.
        text_billdate.setText("Billdate: " + billdate);
        text_duedate.setText("Duedate: " + duedate);
        text_price.setText(price);
        txt_remarks.setText(remarks);

        // When partial payment is not allowed and the bill was fetched, the amount cannot be edited
        // by touch, so the amount paid is the one shown in the dialog. When partial payment is
        // allowed, or no bill was fetched, whatever the user types there is what gets paid.
        if (!partial_allo && validate_allo) {
            text_price.setFocusableInTouchMode(false);
        } else {
            text_price.setFocusableInTouchMode(true);
        }

        // Closing with this icon dismisses the dialog without paying; the form stays filled so pay
        // can be pressed again.
        image_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        btn_proceed_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is read from the dialog field at the moment of the click, not from
                // the value first passed in. The dialog closes so the bill is paid only once; this
                // activity only finishes once a payment response with data arrives.
                alertDialog.dismiss();
                doBBPSRecharge(consumername, billdate, text_price.getText().toString(), billNumber, duedate,reference);
            }
        });
    }

    /**
     * Sends the payment with the form values, the dialog amount, the TPIN and the bill details
     * passed in. On a response with data it opens the receipt screen and finishes; otherwise it
     * shows a message and the form stays open.
     */
    private void doBBPSRecharge(String consumer_name, String billdate, String price, String billNumber, String dueDate,String reference) {

        progressDialog = new CustomProgressDialog(this, R.layout.custom_progress_dialog);
        progressDialog.show();

        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(this, "encript_password", ""));
        body.put("OperatorCode", operator);
        body.put("ConsumerNo", mEdit_first.getText().toString().trim());
        body.put("AccountNo", mEdit_second.getText().toString().trim());
        body.put("Authenticator", mEdit_third.getText().toString().trim());
        body.put("CustMobileNo", edit_mobile.getText().toString().trim());
        // The amount is the dialog text as typed, with no trimming or number parsing. In the
        // fixed-amount case it is the fetched due amount unchanged.
        body.put("Amount", price);
        body.put("DueDate", dueDate);
        body.put("BillDate", billdate);
        body.put("ConsumerName", consumer_name);
        body.put("BillNumber", billNumber);
        body.put("TPIN",mEdit_tpin.getText().toString().trim());
        // In the no-fetch path, bill date, due date, bill number and reference are all empty
        // strings.
        body.put("ReferenceNo",reference);


        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<BBPSBillResponse> call = apiservice.payBBPSBillURL(body);

        call.enqueue(new Callback<BBPSBillResponse>() {
            @Override
            public void onResponse(Call<BBPSBillResponse> call, Response<BBPSBillResponse> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Both a body and its data are needed for a receipt. A body with null data falls
                // to the message branch below and shows the server's message.
                if (response.body() != null && response.body().getData() != null) {

                    // Status "1" opens the receipt with status "1"; any other status opens it with
                    // status "0". Both pass the server message as the remark.
                    if (response.body().getStatusCode().equals("1")) {

                        Intent intent = new Intent(BillFetchFormActivity.this, BbpsReceiptActivity.class);
                        intent.putExtra("consumername", consumer_name);
                        intent.putExtra("Billdate", billdate);
                        intent.putExtra("price", price);
                        // The receipt gets the first field's untrimmed text, while the request
                        // sent the trimmed value.
                        intent.putExtra("Number", mEdit_first.getText().toString());
                        intent.putExtra("status", "1");
                        intent.putExtra("remark", response.body().getMessage());
                        startActivity(intent);
                        // Finishing removes the form from the back stack, so Back from the receipt
                        // does not lead to a second payment from the same form.
                        finish();

                    } else {

                        Intent intent = new Intent(BillFetchFormActivity.this, BbpsReceiptActivity.class);
                        intent.putExtra("consumername", consumer_name);
                        intent.putExtra("Billdate", billdate);
                        intent.putExtra("price", price);
                        intent.putExtra("Number", mEdit_first.getText().toString());
                        intent.putExtra("status", "0");
                        intent.putExtra("remark", response.body().getMessage());
                        startActivity(intent);
                        finish();

                    }
                } else {
                    // A missing body shows the raw error body text, missing data the server's
                    // message. A failure to read the error body is only logged, and the form stays
                    // open.
                    try {
                        ConstantClass.displayMessageDialog(BillFetchFormActivity.this, "Response", response.body() != null ? response.body().getMessage() : response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BBPSBillResponse> call, Throwable t) {
                // A failure leaves the form open with its input. The dialog that carried the
                // amount is already closed, so pressing pay opens a new one.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(BillFetchFormActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
