/*
 * Collects the customer's details for one biller, fetches the bill when the biller needs a fetch,
 * and then submits the payment. onCreate reads the biller and its flags from the launching intent.
 * getBillerDetails then asks the server for the biller's input parameters and fills up to five
 * labelled input slots; if that request fails outright, getBillerDetails2 asks a second endpoint
 * and fills only the first slot. When the pay button passes validate, either getBillAmount fetches
 * the bill and opens displayBill, or displayBill opens at once without a fetch. The dialog's pay
 * button calls doBBPSRecharge, which posts everything and opens the receipt screen.
 */
package com.velderel.cc_avenue_pack.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cdflynn.android.library.checkview.CheckView;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.activities.BbpsReceiptActivity;
import com.velderel.cc_avenue_pack.model_class.billfetchmodel.BillFetchResponse;
import com.velderel.cc_avenue_pack.model_class.billfetchmodel.FetchBillCCAvenueResponse;
import com.velderel.cc_avenue_pack.model_class.billfetchmodel.InfoItem;
import com.velderel.cc_avenue_pack.model_class.billfetchmodel.InputItem;
import com.velderel.cc_avenue_pack.model_class.billfetchmodel.OptionItem;
import com.velderel.cc_avenue_pack.new_modelclass.NewBillerParamResponse;
import com.velderel.cc_avenue_pack.new_modelclass.ParamInfo;
import com.velderel.cc_avenue_pack.services.NewBBPSInterface;
import com.velderel.pojoclass.BillerData;
import com.velderel.pojoclass.BillerResponse;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.GetBillResponse;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApiService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class NewBillFetchFormActivity extends AppCompatActivity {

    private ImageView mImage_category;
    /**
     * The slot labels also serve as slot state. A slot counts as filled once its label text is
     * non-blank, and getBillAmount and doBBPSRecharge send a slot's value only when its label is
     * non-blank.
     */
    private TextView mText_category, mText_first, mText_second, mText_third, mText_forth, mText_fifth, mText_tpin;
    private EditText mEdit_first, mEdit_second, mEdit_third, mEdit_forth,edit_mobile;
    private EditText mEdit_fifth, mEdit_tpin;
    /**
     * Frames one to five wrap the parameter slots. They start hidden and are shown only when a
     * parameter is placed in them, and validate checks a slot only while its frame is visible.
     */
    private FrameLayout mFrame_first, mFrame_second, mFrame_third, mFrame_forth, mFrame_fifth, mFrame_sixth;
    private Button mBtn_bill_Payment;
    /**
     * biller_id selects which biller's parameters are requested. category is read from the extras
     * but is not used again in this class.
     */
    int biller_id, category;
    /**
     * Per-slot length bounds taken from the biller data. validate accepts a mandatory slot only
     * when its length lies in [min, max] inclusive; with min 10 and max 12, 9 characters are
     * rejected and 12 are accepted.
     */
    private int min_first, max_first;
    private int min_second, max_second;
    private int min_third, max_third;
    private int min_forth, max_forth;
    private int min_fifth, max_fifth;

    /**
     * True when the slot's parameter is mandatory. An optional slot is skipped by validate
     * entirely, so its length bounds are not checked either.
     */
    private boolean first_parameter = false, second_parameter = false, third_parameter = false, forth_parameter = false, fifth_parameter = false;
    /**
     * validate_allo picks the fetch path on submit and can be switched on by getBillerDetails2.
     * partial_allo, together with validate_allo, decides whether the price field in the bill
     * dialog can be typed into.
     */
    private boolean validate_allo = false, partial_allo = false;
    private ProgressDialog progressDialog;
    String category_txt;
    /**
     * Set only by a successful getBillAmount. It stays null on the path without a fetch, and the
     * pay button checks for that before it reads amount options.
     */
    BillFetchResponse billFetchRes;
    /**
     * All of these start as "", so a payment made without a fetch sends empty strings for them.
     * InputParam, AdditionalInfo and RequestId come from the fetch response, BillerResponse is
     * built at pay time, BillPaymentsMode is set on submit and ourCode comes from the intent. The
     * String field BillerResponse shares its name with the imported BillerResponse type, and Java
     * tells them apart by context.
     */
    private String TransactionId = "", InputParam = "", BillerResponse = "", AdditionalInfo = "", RequestId = "", BillPaymentsMode = "", ourCode = "";

    /**
     * Sent as both Billercode and BillerId, in the fetch and in the payment.
     */
    int operator;
    /**
     * Entries have the form "label:amount" in whole units. The dialog's spinner shows them, and
     * its listener copies the text after the colon into the price field.
     */
    List<String> listamt = new ArrayList<>();

    /**
     * billFetchAmount keeps the fetched amount string exactly as received, in hundredths, for the
     * FetchBillAmount field. amountTags is rebuilt on each pay click.
     */
    private String amountTags = "", billFetchAmount = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_fetch_form);
        // Must run right after setContentView, because every later step reads the view fields this
        // fills.
        bindViews();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Bill Details");

        // getExtras() must be non-null or onCreate throws. Missing int keys give 0, missing
        // booleans give false and missing strings give null.
        biller_id = getIntent().getExtras().getInt("biller_id");
        category = getIntent().getExtras().getInt("category");
        ourCode = getIntent().getExtras().getString("ourCode");
        category_txt = getIntent().getExtras().getString("category_txt");
        operator = getIntent().getExtras().getInt("operator");
        validate_allo = getIntent().getExtras().getBoolean("Validateallow");
        partial_allo = getIntent().getExtras().getBoolean("Partialallow");

        mText_category.setText(category_txt);
        // Every slot stays hidden until the parameter response places a parameter in it. A biller
        // with fewer parameters therefore leaves the unused slots hidden, and validate ignores
        // them.
        mFrame_first.setVisibility(View.GONE);
        mFrame_second.setVisibility(View.GONE);
        mFrame_third.setVisibility(View.GONE);
        mFrame_forth.setVisibility(View.GONE);
        mFrame_fifth.setVisibility(View.GONE);

        // The request runs asynchronously, so the button is already live before any slot is shown.
        // A submit at that point checks only the mobile number and the TPin.
        getBillerDetails();

        mBtn_bill_Payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On failure, validate has already set an error on the offending field and focused
                // it, so nothing more is done here.
                if (validate()) {
                    if (validate_allo) {
                        // The request is only enqueued, so BillPaymentsMode is set to "Pay" before
                        // any response can reach displayBill and the payment that follows.
                        getBillAmount();
                        BillPaymentsMode = "Pay";
                    } else {
                        BillPaymentsMode = "Offline";
                        // Without a fetch, the first slot's text stands in for the consumer name
                        // and every other bill field is empty. The price field is editable on this
                        // path because validate_allo is false.
                        displayBill(mEdit_first.getText().toString(), "", "", "", "", "", "");
                    }
                }
            }
        });


    }

    /**
     * Checks the fields in a fixed order and stops at the first failure. The order is the mobile
     * number, then each visible mandatory slot from first to fifth, then the TPin. The mobile
     * number must be non-empty and at least 10 characters after trimming, so " 987654321 " (9
     * after trimming) is rejected. The TPin is only checked for being non-empty.
     */
    private boolean validate() {

        if (!edit_mobile.getText().toString().isEmpty() && edit_mobile.getText().toString().trim().length() >= 10) {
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
            } if (mEdit_tpin.getText().toString().isEmpty()) {
                mEdit_tpin.setError("Enter TPin");
                mEdit_tpin.requestFocus();
                return false;
            }
            return true;

        } else {
            // The method then falls through to the final return false.
            edit_mobile.setError("Enter correct Mobile number");
            edit_mobile.requestFocus();

        }
        return false;
    }

    /**
     * Resolves every view from activity_bill_fetch_form. mFrame_sixth, mText_tpin and
     * mImage_category are bound here but not used elsewhere in this class.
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


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Requests the biller's input parameters and lays them into the slots. A Retrofit onFailure,
     * meaning a network or conversion error rather than an HTTP error code, hands over to
     * getBillerDetails2. A successful response whose status is not "1", or whose list is empty,
     * shows the server's status and remarks instead.
     */
    private void getBillerDetails() {
        // Each request replaces the progressDialog field, and its callbacks dismiss whichever
        // dialog the field holds when they run.
        progressDialog = new CustomProgressDialog(this, R.layout.custom_progress_dialog);
        progressDialog.show();

        NewBBPSInterface apiservice = ApiService.getApiClient().create(NewBBPSInterface.class);

        Call<BillerResponse> bbpsCategoryCall = apiservice.getBillerparameters(biller_id);
        // Retrofit on Android delivers these callbacks on the main thread, so they can touch the
        // views directly.
        bbpsCategoryCall.enqueue(new retrofit2.Callback<BillerResponse>() {
            @Override
            public void onResponse(Call<BillerResponse> call, Response<BillerResponse> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The body is null for a non-success HTTP status, so the HTTP code and message are
                // shown instead.
                if (response.body() == null) {
                    ConstantClass.displayMessageDialog(NewBillFetchFormActivity.this, response.code() + "", response.message());
                } else if (response.body().getResponseStatus().equals("1")) {
                    if (response.body().getData() != null) {
                        if (response.body().getData() != null) {
                            if (response.body().getData().size() > 0) {
                                try {
                                    BillerResponse billerResponse = response.body();
                                    List<BillerData> listBilldata = billerResponse.getData();

                                    // each parameter fills the next input slot whose label is still empty
                                    for (BillerData billerData : listBilldata) {
                                        // For example, parameters A, B and C land in slots one,
                                        // two and three. Slots are found by label, not by position
                                        // in the list, so a sixth parameter finds no empty label
                                        // and is dropped.
                                        if (mText_first.getText().toString().trim().isEmpty()) {
                                            mFrame_first.setVisibility(View.VISIBLE);
                                            mText_first.setText(billerData.getName());
                                            min_first = billerData.getMinLenght();
                                            max_first = billerData.getMaxLength();
                                            first_parameter = billerData.getIsmandatory();
                                            // The filter replaces any earlier filters and stops
                                            // typing past the maximum length.
                                            mEdit_first.setFilters(new InputFilter[]{new InputFilter.LengthFilter(billerData.getMaxLength())});
                                            // A field type other than TEXT or NUMERIC keeps the
                                            // input type set in the layout.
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
                                } catch (ArrayIndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ConstantClass.displayMessageDialog(NewBillFetchFormActivity.this, response.body().getStatus(), response.body().getRemarks());
                            }

                        } else {
                            Toast.makeText(NewBillFetchFormActivity.this, "an error occured", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(NewBillFetchFormActivity.this, "an error occured", Toast.LENGTH_LONG).show();
                    }
                } else {
                    ConstantClass.displayMessageDialog(NewBillFetchFormActivity.this, response.body().getStatus(), response.body().getRemarks());
                }
            }

            @Override
            public void onFailure(Call<BillerResponse> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                getBillerDetails2();
            }
        });
    }

    /**
     * Fallback lookup that returns a single ParamInfo, so only the first slot is ever filled here.
     * Its lengths arrive as strings and are parsed to ints. This path can also turn on
     * validate_allo, which the first lookup never changes.
     */
    private void getBillerDetails2() {
        progressDialog = new CustomProgressDialog(this, R.layout.custom_progress_dialog);
        progressDialog.show();

        NewBBPSInterface apiservice = ApiService.getApiClient().create(NewBBPSInterface.class);

        Call<NewBillerParamResponse> bbpsCategoryCall = apiservice.getBillerparameters2(biller_id);
        bbpsCategoryCall.enqueue(new retrofit2.Callback<NewBillerParamResponse>() {
            @Override
            public void onResponse(Call<NewBillerParamResponse> call, Response<NewBillerParamResponse> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.body() == null) {
                    ConstantClass.displayMessageDialog(NewBillFetchFormActivity.this, response.code() + "", response.message());
                } else if (response.body().getResponseStatus().equals("1")) {
                    if (response.body().getData() != null) {
                        if (response.body().getData() != null) {
                            if (response.body().getData().getBillerInfoResponse().getBiller().getBillerInputParams().getParamInfo() != null) {
                                // validate_allo becomes true only for the exact trimmed text
                                // "MANDATORY"; "Mandatory" or "OPTIONAL" leave the value from the
                                // intent unchanged.
                                if (response.body().getData().getBillerInfoResponse().getBiller().getBillerFetchRequiremet().trim().equals("MANDATORY")) {
                                    validate_allo = true;
                                }
                                try {
                                    NewBillerParamResponse billerResponse = response.body();
                                    billerResponse.getData().getBillerInfoResponse().getBiller();
                                    ParamInfo paramInfo = billerResponse.getData().getBillerInfoResponse().getBiller().getBillerInputParams().getParamInfo();

                                    if (mText_first.getText().toString().trim().isEmpty()) {
                                        mFrame_first.setVisibility(View.VISIBLE);
                                        mText_first.setText(paramInfo.getParamName());
                                        min_first = Integer.parseInt(paramInfo.getMinLength());
                                        max_first = Integer.parseInt(paramInfo.getMaxLength());
                                        // parseBoolean is true only for "true" in any case, so
                                        // "TRUE" makes the slot optional, while "Y", "false" or
                                        // null make it mandatory.
                                        first_parameter = !Boolean.parseBoolean(paramInfo.getIsOptional());
                                        mEdit_first.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(paramInfo.getMaxLength()))});
                                        // ALPHANUMERIC maps to plain text input, and any other
                                        // data type besides NUMERIC keeps the layout's input type.
                                        if (paramInfo.getDataType().equalsIgnoreCase("ALPHANUMERIC")) {
                                            mEdit_first.setInputType(InputType.TYPE_CLASS_TEXT);
                                            mEdit_first.setSelection(mEdit_first.getText().length());
                                        } else if (paramInfo.getDataType().equalsIgnoreCase("NUMERIC")) {
                                            mEdit_first.setInputType(InputType.TYPE_CLASS_NUMBER);
                                            mEdit_first.setSelection(mEdit_first.getText().length());
                                        }

                                    }
                                } catch (ArrayIndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ConstantClass.displayMessageDialog(NewBillFetchFormActivity.this, response.body().getStatus(), response.body().getRemarks());
                            }

                        } else {
                            Toast.makeText(NewBillFetchFormActivity.this, "an error occured", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(NewBillFetchFormActivity.this, "an error occured", Toast.LENGTH_LONG).show();
                    }
                } else {
                    ConstantClass.displayMessageDialog(NewBillFetchFormActivity.this, response.body().getStatus(), response.body().getRemarks());
                }
            }

            @Override
            public void onFailure(Call<NewBillerParamResponse> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(NewBillFetchFormActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts the customer's details to fetch the bill. On success it stores the fetch results in
     * fields for the later payment and opens displayBill. Each slot goes out as "value$label", so
     * value "1234567890" with label "Consumer Number" becomes "1234567890$Consumer Number". A slot
     * whose label is blank is sent as "".
     */
    private void getBillAmount() {
        progressDialog = new CustomProgressDialog(this, R.layout.custom_progress_dialog);
        progressDialog.show();

        HashMap<String, String> body = new HashMap<>();
        // The credentials come from saved preferences and default to "" when absent.
        body.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(this, "encript_password", ""));
        body.put("Customermobileno", edit_mobile.getText().toString().trim());
        body.put("Billercode", String.valueOf(operator));
        // The check is on the label, not on the value, so a visible optional slot left empty is
        // still sent as "$label".
        if (!mText_first.getText().toString().trim().isEmpty()) {
            body.put("Consumernumber", mEdit_first.getText().toString().trim() + "$" + mText_first.getText().toString().trim());
        } else {
            body.put("Consumernumber", "");
        }
        if (!mText_second.getText().toString().trim().isEmpty()) {
            body.put("Param2", mEdit_second.getText().toString().trim() + "$" + mText_second.getText().toString().trim());
        } else {
            body.put("Param2", "");
        }
        if (!mText_third.getText().toString().trim().isEmpty()) {
            body.put("Param3", mEdit_third.getText().toString().trim() + "$" + mText_third.getText().toString().trim());
        } else {
            body.put("Param3", "");
        }
        if (!mText_forth.getText().toString().trim().isEmpty()) {
            body.put("Param4", mEdit_forth.getText().toString().trim() + "$" + mText_forth.getText().toString().trim());
        } else {
            body.put("Param4", "");
        }
        if (!mText_fifth.getText().toString().trim().isEmpty()) {
            body.put("Param5", mEdit_fifth.getText().toString().trim() + "$" + mText_fifth.getText().toString().trim());
        } else {
            body.put("Param5", "");
        }

        NewBBPSInterface apiservice = ApiService.getApiClient().create(NewBBPSInterface.class);
        Call<FetchBillCCAvenueResponse> bbpsCategoryCall = apiservice.getFetchbillpayment(body);
        bbpsCategoryCall.enqueue(new retrofit2.Callback<FetchBillCCAvenueResponse>() {
            @Override
            public void onResponse(Call<FetchBillCCAvenueResponse> call, Response<FetchBillCCAvenueResponse> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A null body means a non-success HTTP status. Retrofit then provides errorBody,
                // whose text is shown as is.
                if (response.body() != null) {
                    if (response.body().getResponseStatus().equals("1")) {
                        if (response.body().getData() != null) {
                            if (response.body().getData() != null) {
                                com.velderel.cc_avenue_pack.model_class.billfetchmodel.BillerResponse billData = response.body().getData().getBillFetchResponse().getBillerResponse();
                                // amounts arrive in hundredths and are listed in whole units
                                listamt.clear();
                                // Integer division truncates, so a bill amount of "25050" is
                                // listed as 250.
                                listamt.add("bill amount:" + Integer.parseInt(billData.getBillAmount()) / 100);
                                // The raw string is kept unchanged, still in hundredths, for
                                // FetchBillAmount in the payment.
                                billFetchAmount=billData.getBillAmount();
                                // The options follow the bill amount in server order, so the bill
                                // amount stays the spinner's first entry.
                                for (int i = 0; i < billData.getAmountOptions().getOption().size(); i++) {
                                    listamt.add(billData.getAmountOptions().getOption().get(i).getAmountName() + ":" + Integer.parseInt(billData.getAmountOptions().getOption().get(i).getAmountValue()) / 100);
                                }
                                billFetchRes = response.body().getData().getBillFetchResponse();
                                // The dialog opens before InputParam, AdditionalInfo and RequestId
                                // are built below. The payment reads them only after the user
                                // presses pay, by which time this callback has finished.
                                displayBill(billData.getCustomerName(), billData.getBillDate(), billData.getDueDate(), billData.getBillAmount(), response.body().getRemarks(), billData.getBillNumber(), billData.getBillPeriod());
                                InputParam = "";
                                // Each input becomes one XML-like fragment, so an input named A
                                // with value 1 gives
                                // "<input><paramName>A</paramName><paramValue>1</paramValue></input>",
                                // and the fragments are joined in order.
                                for (InputItem item : billFetchRes.getInputParams().getInput()) {
                                    InputParam = InputParam + "<input><paramName>" + item.getParamName() + "</paramName><paramValue>" + item.getParamValue() + "</paramValue></input>";
                                }
                                AdditionalInfo = "";
                                for (InfoItem item : billFetchRes.getAdditionalInfo().getInfo()) {
                                    AdditionalInfo = AdditionalInfo + "<info><infoName>" + item.getInfoName() + "</infoName><infoValue>" + item.getInfoValue() + "</infoValue></info>";
                                }
                                // The request id is taken from the response's error-code field.
                                RequestId = response.body().getErrorCode();
                            } else {
                                Toast.makeText(NewBillFetchFormActivity.this, "an error occured", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(NewBillFetchFormActivity.this, "an error occured", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // A status other than "1" shows the server's remarks and opens no bill
                        // dialog.
                        ConstantClass.displayMessageDialog(NewBillFetchFormActivity.this, "Response", response.body().getRemarks());
                    }
                } else {
                    try {
                        ConstantClass.displayMessageDialog(NewBillFetchFormActivity.this, "Response", response.errorBody().string());
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<FetchBillCCAvenueResponse> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(NewBillFetchFormActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the bill in a dialog and lets the user pick or type the amount, then hands the current
     * price text to doBBPSRecharge. The price argument is read only by the spinner listener's
     * catch branch. billNumber and billPeriod are passed straight through to the payment.
     */
    private void displayBill(final String consumername, final String billdate, final String dueDate, final String price, String remarks, final String billNumber, final String billPeriod) {

        View view = getLayoutInflater().inflate(R.layout.layout_bill_response, null);

        ImageView image_delete = view.findViewById(R.id.image_delete);
        CheckView check = view.findViewById(R.id.check);
        Button btn_proceed_pay = view.findViewById(R.id.btn_proceed_pay);
        TextView txt_remarks = view.findViewById(R.id.txt_remarks);
        TextView text_consumer_name = view.findViewById(R.id.text_consumer_name);
        TextView text_billdate = view.findViewById(R.id.text_billdate);
        TextView text_duedate = view.findViewById(R.id.text_duedate);


        final EditText text_price = view.findViewById(R.id.text_price);
        Spinner spinner_Amount = view.findViewById(R.id.spinner_Amount);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog is created and shown before its views are filled. The setText calls below
        // still take effect because the views belong to the shown dialog.
        final AlertDialog alertDialog = builder.create();
        alertDialog.setView(view);
        alertDialog.show();

        text_consumer_name.setText(consumername);
        // On the path without a fetch the dates are empty, so these read just "Billdate: " and
        // "Duedate: ".
        text_billdate.setText("Billdate: " + billdate);
        text_duedate.setText("Duedate: " + dueDate);

        // The adapter is backed by listamt itself, which stays empty on the path without a fetch.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, listamt);
        spinner_Amount.setAdapter(adapter);

        // A Spinner reports its initial selection once it is laid out, so with entries present the
        // price field starts with the first entry, the bill amount.
        spinner_Amount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Takes the text after the first colon, so "bill amount:250" puts "250" in the
                    // price field.
                    text_price.setText("" + parent.getItemAtPosition(position).toString().split(":")[1]);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    text_price.setText(price);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        txt_remarks.setText(remarks);
        // The price field is first locked and then unlocked when the condition below allows it.
        // For example, partial_allo false with validate_allo true keeps it locked, while
        // validate_allo false unlocks it.
        text_price.setFocusableInTouchMode(false);
        // The price can be edited by hand only when partial payment is allowed or no bill was
        // fetched. Otherwise it can change only through the spinner.
        if (!partial_allo && validate_allo) {
            text_price.setFocusableInTouchMode(false);
        } else {
            text_price.setFocusableInTouchMode(true);
        }


        image_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog does not clear the form, so the user can submit again.
                alertDialog.dismiss();
            }
        });

        btn_proceed_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes so the bill is paid only once. Without a fetched bill (the
                // offline path) there are no amount options to send.
                alertDialog.dismiss();
                // Both strings are reset so that opening the dialog again does not append to the
                // previous pay attempt.
                BillerResponse = "";
                amountTags = "";
                if (billFetchRes != null) {
                    for (OptionItem item : billFetchRes.getBillerResponse().getAmountOptions().getOption()) {
                        // Every amount option is listed, whether or not it matches the price.
                        BillerResponse = BillerResponse + "<option><amountName>" + item.getAmountName() + "</amountName><amountValue>" + item.getAmountValue() + "</amountValue></option>";
                        // The typed price is in whole units and amount option values are in
                        // hundredths, so the price is multiplied by 100 before comparing. For
                        // example, a typed 250 matches an option whose value is "25000", and a
                        // typed 250.50 one whose value is "25050". A price that is not a number
                        // matches no option. Only an exact match sets amountTags; when no option
                        // matches, amountTags stays "".
                        try {
                            if (Math.round(Double.parseDouble(text_price.getText().toString().trim()) * 100) == Long.parseLong(item.getAmountValue())) {
                                amountTags = "<amountTag>" + item.getAmountName() + "</amountTag><value>" + item.getAmountValue() + "</value>";
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The price goes out exactly as typed, in whole units, while FetchBillAmount
                // carries the fetched value in hundredths.
                doBBPSRecharge(consumername, billdate, text_price.getText().toString(), billNumber, dueDate, billPeriod);
            }
        });
    }

    /**
     * Posts the payment with the slot values, the fields stored by the fetch and the chosen price.
     * Any response with a body opens the receipt screen, with status "1" when the status code is
     * "1" and "0" otherwise, passing the name, bill date, price and first slot text. This activity
     * then finishes.
     */
    private void doBBPSRecharge(final String consumer_name, final String billdate, final String price, String billNumber, String dueDate, String billPeriod) {
        progressDialog = new CustomProgressDialog(this, R.layout.custom_progress_dialog);
        progressDialog.show();
        HashMap<String, String> body = new HashMap<>();

        body.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(this, "encript_password", ""));
        body.put("Billercode", String.valueOf(operator));
        // The same operator value fills both Billercode and BillerId.
        body.put("BillerId", String.valueOf(operator));
        body.put("Ourcode", ourCode);
        body.put("BillAmount", price);
        body.put("Customermobileno", edit_mobile.getText().toString().trim());
        body.put("customerName", consumer_name);
        body.put("BillDate", billdate);
        body.put("DueDate", dueDate);
        body.put("BillNumber", billNumber);
        body.put("BillPeriod", billPeriod);
        // The transaction id is always sent empty from here.
        body.put("Transactionid", "");
        body.put("InputParam", InputParam);
        body.put("BillerResponse", BillerResponse);
        body.put("AdditionalInfo", AdditionalInfo);
        body.put("RequestId", RequestId);
        body.put("BillpaymentsMode", BillPaymentsMode);
        body.put("FetchBillAmount", billFetchAmount);
        body.put("AmountTag", amountTags);


        // Slots use the same "value$label" encoding as in getBillAmount.
        if (!mText_first.getText().toString().trim().isEmpty()) {
            body.put("Consumernumber", mEdit_first.getText().toString().trim() + "$" + mText_first.getText().toString().trim());
        } else {
            body.put("Consumernumber", "");
        }
        if (!mText_second.getText().toString().trim().isEmpty()) {
            body.put("Param2", mEdit_second.getText().toString().trim() + "$" + mText_second.getText().toString().trim());
        } else {
            body.put("Param2", "");
        }
        if (!mText_third.getText().toString().trim().isEmpty()) {
            body.put("Param3", mEdit_third.getText().toString().trim() + "$" + mText_third.getText().toString().trim());
        } else {
            body.put("Param3", "");
        }
        if (!mText_forth.getText().toString().trim().isEmpty()) {
            body.put("Param4", mEdit_forth.getText().toString().trim() + "$" + mText_forth.getText().toString().trim());
        } else {
            body.put("Param4", "");
        }
        if (!mText_fifth.getText().toString().trim().isEmpty()) {
            body.put("Param5", mEdit_fifth.getText().toString().trim() + "$" + mText_fifth.getText().toString().trim());
        } else {
            body.put("Param5", "");
        }

        NewBBPSInterface apiservice = ApiService.getApiClient().create(NewBBPSInterface.class);
        Call<GetBillResponse> call = apiservice.getbillpayment(body);

        call.enqueue(new retrofit2.Callback<GetBillResponse>() {
            @Override
            public void onResponse(Call<GetBillResponse> call, Response<GetBillResponse> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.body() != null) {
                    try {
                        if (response.body().getStatusCode().equals("1")) {
                            Intent intent = new Intent(NewBillFetchFormActivity.this, BbpsReceiptActivity.class);
                            intent.putExtra("consumername", consumer_name);
                            intent.putExtra("Billdate", billdate);
                            intent.putExtra("price", price);
                            // The receipt gets the first slot's raw text, untrimmed, as the
                            // number.
                            intent.putExtra("Number", mEdit_first.getText().toString());
                            intent.putExtra("status", "1");
                            intent.putExtra("remark", response.body().getMessage());
                            startActivity(intent);
                            // Finishing removes this form, so going back from the receipt skips
                            // it.
                            finish();
                        } else {
                            Intent intent = new Intent(NewBillFetchFormActivity.this, BbpsReceiptActivity.class);
                            intent.putExtra("consumername", consumer_name);
                            intent.putExtra("Billdate", billdate);
                            intent.putExtra("price", price);
                            intent.putExtra("Number", mEdit_first.getText().toString());
                            intent.putExtra("status", "0");
                            intent.putExtra("remark", response.body().getMessage());
                            startActivity(intent);
                            finish();
                        }
                    } catch (Exception e) {
                        // An exception such as a null status code shows the remarks in a dialog
                        // instead of opening the receipt.
                        e.printStackTrace();
                        ConstantClass.displayMessageDialog(NewBillFetchFormActivity.this, "Response", response.body().getRemarks());
                    }
                } else {
                    try {
                        // As in the fetch, a null body means a non-success HTTP status, and the
                        // error body text is shown.
                        ConstantClass.displayMessageDialog(NewBillFetchFormActivity.this, "Response", response.errorBody().string());
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<GetBillResponse> call, Throwable t) {
                // Only a message is shown, and the payment is not retried.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(NewBillFetchFormActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
