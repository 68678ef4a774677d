/*
 * Lets the user type or pick a ten-digit sender mobile number, then runs one of two remote sender
 * checks and opens the next screen based on the result. The proceed button calls getUserDetails.
 * For an existing sender that chains to CheckCustomerBal, which reads the balance and name and
 * opens EzBeneficiaryListActivity; any other sender goes to MoneyEz_MoneyRegister. The pay button
 * calls getRemitterValidate, which opens BeneficieryActivity for a verified sender,
 * RemitterRegistrationActivity for response code "2", or an OTP dialog whose success re-validates
 * the sender through callService. Every request runs asynchronously through Retrofit and reads the
 * stored username and password from PrefUtils at call time.
 */
package com.velderel.money_transfer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.Explode;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.RechargeResponse.RechargeResponse;
import com.velderel.activities.BeneficieryActivity;
import com.velderel.imoney_pojo.sendervalidate.SenderValiResponse;
import com.velderel.money_transfer_ez.MoneyEz_MoneyRegister;
import com.velderel.money_transfer_ez.activities.EzBeneficiaryListActivity;
import com.velderel.money_transfer_ez.help.ApiServiceGenerator;
import com.velderel.money_transfer_ez.help.ServiceCallApi;
import com.velderel.money_transfer_ez.pojo.check_balance.MoneyEzCheckCustomerBal;
import com.velderel.money_transfer_ez.pojo.check_customer.MoneyEzCheckCustomervalid;
import com.velderel.pojoclass.BankDetailsResponse;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApiInterface;
import com.velderel.services.ApiService;
import com.velderel.services.ApplicationConstant;
import com.velderel.services.ServiceCallApiMoneyI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state lives in the fields below; avaBal and namefetch carry results of the balance check
 * into the next screen's intent extras.
 */
public class MoneyTransferActivity extends AppCompatActivity {

    /**
     * Builds the bank-down banner text: onCreate appends the prefix once, and the bank-down
     * callback appends each down bank's name followed by ", ".
     */
    private StringBuilder stringBuilder = new StringBuilder();
    private RelativeLayout btn_transfer_proceed, btn_transfer_bankit, btn_transfer_pay;
    private TextView text_bank_downs;
    private EditText edit_mobile_number;
    private ImageView image_select_contact;

    /**
     * Shared by getBankDestails, getRemitterValidate, getUserDetails and CheckCustomerBal: each
     * request replaces it, so a callback dismisses whichever dialog the field holds when it
     * arrives. callOpt and callService use local dialogs instead.
     */
    private ProgressDialog progressDialog;
    /**
     * One "name : number" string per phone row from the contacts provider; rebuilt on every tap of
     * the contact icon and used as the backing list of the picker adapter.
     */
    private List<String> StoreContacts = new ArrayList<>();

    //////////////////////////Money_EZ//////////////////////////////////////
    ServiceCallApi serviceCallApi;
    /**
     * Balance text from the last successful balance parse; it stays empty until CheckCustomerBal
     * sets it, so a registration intent built before that carries an empty AvailableLimit.
     */
    String avaBal = "";
    Context mContext;
    /**
     * Fourth "~"-separated field of the balance response data, passed on as the Name_Fetch extra
     * and saved to preferences.
     */
    String namefetch = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_transfer);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Money Transfer");
        setupWindowAnimations();
        stringBuilder.append("These bank transactions are down currently: ");
        // Kept so the Retrofit callbacks can build intents without naming the outer class each
        // time.
        mContext = MoneyTransferActivity.this;
        btn_transfer_proceed = findViewById(R.id.btn_transfer_proceed);
        edit_mobile_number = findViewById(R.id.edit_mobile_number);
        text_bank_downs = findViewById(R.id.text_bank_downs);
        btn_transfer_bankit = findViewById(R.id.btn_transfer_bankit);
        btn_transfer_pay = findViewById(R.id.btn_transfer_pay);
        image_select_contact = findViewById(R.id.image_select_contact);
        // A TextView set to marquee ellipsizing only scrolls while selected, so the long bank-down
        // text can move across the banner.
        text_bank_downs.setSelected(true);
        btn_transfer_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three buttons use the same check: empty input and any length other than 10
                // set an error on the field. The characters themselves are not checked here, so
                // any 10 characters pass.
                if (edit_mobile_number.getText().toString().isEmpty()) {
                    edit_mobile_number.setError("enter mobile number");
                } else if (edit_mobile_number.getText().toString().length() != 10) {
                    edit_mobile_number.setError("enter correct mobile number");
                } else {
                    // Proceed path: sender lookup through the ApiServiceGenerator service, which
                    // may chain into the balance check.
                    getUserDetails(edit_mobile_number.getText().toString());
                }
            }

        });
        btn_transfer_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit_mobile_number.getText().toString().isEmpty()) {
                    edit_mobile_number.setError("enter mobile number");
                } else if (edit_mobile_number.getText().toString().length() != 10) {
                    edit_mobile_number.setError("enter correct mobile number");
                } else {
                    // Pay path: sender validation through ApiService, which may lead to the OTP
                    // dialog.
                    getRemitterValidate(edit_mobile_number.getText().toString());
                }
            }


        });
        btn_transfer_bankit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit_mobile_number.getText().toString().isEmpty()) {
                    edit_mobile_number.setError("enter mobile number");
                } else if (edit_mobile_number.getText().toString().length() != 10) {
                    edit_mobile_number.setError("enter correct mobile number");
                }
            }
        });
        image_select_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the list before the adapter below wraps it; clearing inside the method
                // keeps repeated taps from duplicating entries.
                GetContactsIntoArrayList();
                View view_recents = getLayoutInflater().inflate(R.layout.layout_contact_list, null);
                ListView listview1 = view_recents.findViewById(R.id.listview1);
                EditText search_edit = view_recents.findViewById(R.id.search_edit);
                AlertDialog.Builder builder = new AlertDialog.Builder(MoneyTransferActivity.this);
                builder.setView(view_recents);
                // Final so the item click listener can dismiss the picker once a number is chosen.
                final AlertDialog alertDialog = builder.create();


                ArrayAdapter<String> adapter;
                adapter = new ArrayAdapter<String>
                        (MoneyTransferActivity.this,
                                android.R.layout.simple_list_item_1, StoreContacts);

                listview1.setAdapter(adapter);
                alertDialog.show();
                search_edit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Each keystroke re-filters the list with the adapter's built-in filter,
                        // so the click position below refers to the filtered rows, which
                        // getItemAtPosition resolves.
                        adapter.getFilter().filter(charSequence);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Entries look like "Home : +91 98765 43210". Splitting on ":" gives
                        // parts[1] " +91 98765 43210", removing spaces gives "+919876543210", and
                        // the "+" branch then keeps "9876543210". A number without "+" is used
                        // only with its spaces removed, so separators such as "-" remain.
                        String get_string = adapterView.getItemAtPosition(i).toString().trim();
                        String[] parts = get_string.split(":");
                        String num = parts[1].replace(" ", "");

                        if (num.contains("+")) {
                            int len = num.length();
                            // Drop the three-character country code prefix, e.g. "+91"
                            String update_num = num.substring(3, len).trim();
                            edit_mobile_number.setText(update_num);
                        } else {
                            edit_mobile_number.setText(num);
                        }
                        // Closes the picker only after the chosen number is written into the
                        // field.
                        alertDialog.dismiss();
                    }
                });

            }
        });

    }

    // API call for Bank Down details
    private void getBankDestails() {


        // Reuses the shared dialog field; both callbacks below check it before dismissing.
        progressDialog = CustomProgressDialog.getDialogue(MoneyTransferActivity.this);
        progressDialog.show();
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<BankDetailsResponse> call = apiservice.BankDownDetails();
        call.enqueue(new Callback<BankDetailsResponse>() {
            @Override
            public void onResponse(Call<BankDetailsResponse> call, Response<BankDetailsResponse> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (response != null) {
                    BankDetailsResponse bankDetailsResponse = response.body();
                    if (bankDetailsResponse != null) {
                        // Response code "1" means the list is usable: each entry whose isDown is
                        // "1" is appended. With bank X down and bank Y up the banner reads "These
                        // bank transactions are down currently: X, ". Any other code shows the
                        // server remarks.
                        if (bankDetailsResponse.getResponseCode().equals("1")) {
                            for (BankDetailsResponse.BanksDown banksDown : bankDetailsResponse.getData()) {
                                if (banksDown.getIsDown().trim().equals("1")) {
                                    stringBuilder.append(banksDown.getBankName() + ", ");
                                }
                            }
                            // Shows the whole builder, prefix included, so the banner always
                            // starts with the fixed sentence.
                            text_bank_downs.setText("" + stringBuilder.toString());


                        } else {
                            ConstantClass.displayMessageDialog(MoneyTransferActivity.this, "Response", response.body().getRemarks());
                        }
                    }

                }


            }

            @Override
            public void onFailure(Call<BankDetailsResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // Network or parse failure: the throwable's message is shown under the
                // server_problem title.
                ConstantClass.displayMessageDialog(MoneyTransferActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });

    }


    @Override
    public boolean onSupportNavigateUp() {
        // Routes the action-bar up arrow through the same back handling and reports it as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, ends the screen through supportFinishAfterTransition so
        // it can leave with a transition.
        supportFinishAfterTransition();
    }

    private void setupWindowAnimations() {
        // Explode as the window enter transition makes the screen's views fly in when it opens.
        Explode explode = new Explode();
        getWindow().setEnterTransition(explode);
    }

    /******************************
     * Request : Remitter Validate
     *************************/
    private void getRemitterValidate(String mobileNumber) {

        // Replaces the shared dialog field; the callbacks dismiss it on every outcome.
        progressDialog = CustomProgressDialog.getDialogue(MoneyTransferActivity.this);
        progressDialog.show();
        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(this, "password", ""));
        body.put("MobileNumber", mobileNumber);
        ServiceCallApiMoneyI apiservice = ApiService.getApiClient().create(ServiceCallApiMoneyI.class);
        // Credentials are read from preferences on each call; a missing value is sent as an empty
        // string.
        Call<SenderValiResponse> call = apiservice.moneyiSendervalidate(PrefUtils.getFromPrefs(this, "username", ""),
                PrefUtils.getFromPrefs(this, "password", ""),
                mobileNumber);
        call.enqueue(new Callback<SenderValiResponse>() {
            @Override
            public void onResponse(Call<SenderValiResponse> call, Response<SenderValiResponse> response) {
                // A body present means a parsed reply; a null body falls through to showing the
                // raw error body.
                if (response.body() != null) {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    // Code "1" with data branches on the remitter's verified flag. A verified
                    // sender goes to the beneficiary screen; an unverified one gets the OTP
                    // dialog. Code "2" leads to registration, and any other code shows the
                    // remarks.
                    if (response.body().getResponseCode().toString().equals("1")) {
                        if (response.body().getData() != null) {
                            if (response.body().getData().getRemitter().getIsVerified().trim().equals("1")) {

                                // The remitter id is saved under "senderId" before the beneficiary
                                // screen opens, and the name goes along as REMITTER.
                                PrefUtils.saveToPrefs(MoneyTransferActivity.this, "senderId", response.body().getData().getRemitter().getId());

                                Intent intent = new Intent(MoneyTransferActivity.this, BeneficieryActivity.class);
                                intent.putExtra("MOBILE", edit_mobile_number.getText().toString());
                                intent.putExtra("REMITTER", response.body().getData().getRemitter().getName());
                                startActivity(intent);

                            } else {
                                String id = response.body().getData().getRemitter().getId();


                                // Unverified sender: the OTP dialog verifies against this id and
                                // the number currently in the field.
                                callOpt(id, edit_mobile_number.getText().toString());
                            }
                        }
                    } else if (response.body().getResponseCode().toString().equals("2")) {

                        // Code "2" opens remitter registration with the typed number.
                        Intent intent = new Intent(MoneyTransferActivity.this, RemitterRegistrationActivity.class);
                        intent.putExtra("MOBILE", edit_mobile_number.getText().toString());
                        startActivity(intent);
                    } else {
                        ConstantClass.displayMessageDialog(MoneyTransferActivity.this, "", response.body().getRemarks());
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    try {
                        // The error body can only be read once; an IOException while reading it is
                        // just logged.
                        ConstantClass.displayMessageDialog(MoneyTransferActivity.this, "Response", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<SenderValiResponse> call, Throwable t) {
                // Failure only hides the spinner; no message is shown.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });

    }

    /**
     * Shows a non-cancelable OTP dialog for the given remitter. A non-empty OTP is posted with
     * remitterId and mobileNumber. On a "Success" status the dialog closes and callService
     * re-validates the sender to move on.
     */
    private void callOpt(final String remitterId, final String mobileNumber) {
        final AlertDialog alert;
        final View dialoglayout = getLayoutInflater().inflate(R.layout.otp_confirm_dialog, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(MoneyTransferActivity.this);
        // setCancelable(false) blocks back presses and outside taps, so the key listener below
        // adds back-to-dismiss explicitly while outside taps still do nothing.
        builder.setCancelable(false).setView(dialoglayout);
        Button mVerifyOtpBtn;
        EditText mOtpET;
        Button mResendOtpBtn;
        ImageView imageCancel;
        mVerifyOtpBtn = dialoglayout.findViewById(R.id.verifyOtpBtn);
        mOtpET = dialoglayout.findViewById(R.id.otpET);
        mResendOtpBtn = dialoglayout.findViewById(R.id.resendOtpBtn);
        imageCancel = dialoglayout.findViewById(R.id.imageCancel);
        TextView otpVerificationTV = dialoglayout.findViewById(R.id.otpVerificationTV);
        otpVerificationTV.setText("OTP Verify");
        // Hiding resend leaves only verify and the cancel icon as ways out besides the back key.
        mResendOtpBtn.setVisibility(View.GONE);

        alert = builder.create();

// Removes the background color set by the layout
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.setCanceledOnTouchOutside(false);

        // Numeric input type brings up a number keyboard for the OTP field.
        mOtpET.setInputType(InputType.TYPE_CLASS_NUMBER);
        imageCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                alert.dismiss();
            }
        });

        mOtpET.setInputType(InputType.TYPE_CLASS_NUMBER);
        View.OnClickListener verifyOtpClickListener;
        verifyOtpClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Only blank input after trimming is rejected; the OTP length is not checked
                // before sending.
                if (TextUtils.isEmpty(mOtpET.getText().toString().trim())) {
                    mOtpET.setError("Enter OTP");
                } else {
                    // This local dialog shadows the shared field, so this request's callbacks
                    // dismiss only their own spinner.
                    final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(MoneyTransferActivity.this);
                    progressDialog.show();
                    ServiceCallApiMoneyI apiservice = ApiService.getApiClient().create(ServiceCallApiMoneyI.class);
                    Call<RechargeResponse> result = apiservice.senderRegisterWithOTP(PrefUtils.getFromPrefs(MoneyTransferActivity.this, "username", ""),
                            PrefUtils.getFromPrefs(MoneyTransferActivity.this, "password", ""),
                            mOtpET.getText().toString().trim(), remitterId, mobileNumber);
                    result.enqueue(new Callback<RechargeResponse>() {
                        @Override
                        public void onResponse(Call<RechargeResponse> call, Response<RechargeResponse> response) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            if (response != null) {
                                RechargeResponse rechargeResponse = response.body();
                                if (rechargeResponse != null) {
                                    // Status is compared case-sensitively with "Success". Any
                                    // other status keeps the dialog open and shows status and
                                    // remarks, so the user can enter the OTP again.
                                    if (rechargeResponse.getStatus().equals("Success")) {
                                        alert.dismiss();
                                        Toast.makeText(MoneyTransferActivity.this, rechargeResponse.getRemarks(), Toast.LENGTH_LONG).show();
                                        // Re-runs sender validation now that the OTP is accepted;
                                        // a verified result moves on to the beneficiary screen.
                                        callService(mobileNumber);

                                    } else {
                                        ConstantClass.displayMessageDialog(MoneyTransferActivity.this, rechargeResponse.getStatus(), rechargeResponse.getRemarks());
                                    }
                                } else {
                                    if (progressDialog != null && progressDialog.isShowing())
                                        progressDialog.dismiss();
                                    try {
                                        // A null body means an unsuccessful HTTP reply, and its
                                        // raw error body is shown.
                                        ConstantClass.displayMessageDialog(MoneyTransferActivity.this, "Response", response.errorBody().string());
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                }

                            } else {
                                Toast.makeText(MoneyTransferActivity.this, "an error occured", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<RechargeResponse> call, Throwable t) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    });

                }
            }
        };


        mVerifyOtpBtn.setOnClickListener(verifyOtpClickListener);
        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key so it only closes the dialog; other keys
                // are passed on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Dismiss the dialog when the back button is pressed.
                    alert.dismiss();
                    return true;
                }
                // Otherwise, do nothing else
                else return false;
            }
        });
        // Shown last so every listener is attached before the user can interact.
        alert.show();
    }

    /**
     * Repeats the sender validation after OTP success. Only a verified sender with response code 1
     * and status "Success" moves on: the app saves senderId, opens BeneficieryActivity with just
     * the mobile number and finishes this screen.
     */
    private void callService(String mobileNumber) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(MoneyTransferActivity.this);
        progressDialog.show();
        ServiceCallApiMoneyI apiservice = ApiService.getApiClient().create(ServiceCallApiMoneyI.class);
        Call<SenderValiResponse> resulte = apiservice.moneyiSendervalidate(PrefUtils.getFromPrefs(MoneyTransferActivity.this, "username", ""), PrefUtils.getFromPrefs(MoneyTransferActivity.this, "password", ""), mobileNumber);

        resulte.enqueue(new Callback<SenderValiResponse>() {
            @Override
            public void onResponse(Call<SenderValiResponse> call, Response<SenderValiResponse> response) {

                // Read before dismissing the spinner; the null check below decides between the
                // parsed and the error-body branch.
                SenderValiResponse moneyLogin = response.body();

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (moneyLogin != null) {

                    if (moneyLogin != null) {
                        System.out.println("Sender Validate : " + moneyLogin.toString());

                        // Remarks exactly equal to "Customer not verified" end the callback with
                        // no message and no navigation; any other remarks continue to the code and
                        // status check.
                        if (!moneyLogin.getRemarks().equals("Customer not verified")) {


                            // The response code is compared numerically here and must come with
                            // the status text "Success"; otherwise status and remarks are shown.
                            if (moneyLogin.getResponseCode().longValue() == 1 && moneyLogin.getStatus().equals("Success")) {
                                // The try guards the chain of data, remitter and flag lookups; any
                                // exception there, such as a missing remitter, becomes a short
                                // toast instead of a crash.
                                try {
                                    if (moneyLogin.getData().getRemitter().getIsVerified().equals("1")) {

                                        PrefUtils.saveToPrefs(MoneyTransferActivity.this, "senderId", moneyLogin.getData().getRemitter().getId());

                                        Intent intent = new Intent(MoneyTransferActivity.this,
                                                BeneficieryActivity.class);
                                        intent.putExtra("MOBILE", mobileNumber);
                                        startActivity(intent);
                                        // Finishing means back from the beneficiary screen does
                                        // not return here.
                                        finish();
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(MoneyTransferActivity.this, "Error occure while retriving data", Toast.LENGTH_SHORT).show();

                                }

                            } else {
                                ConstantClass.displayMessageDialog(MoneyTransferActivity.this, moneyLogin.getStatus(), moneyLogin.getRemarks());
                            }
                        }
                    } else {
                        Toast.makeText(MoneyTransferActivity.this, "an error occured", Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    try {
                        // A null body means an unsuccessful HTTP reply; its raw error body is
                        // shown, and a read failure is only logged.
                        ConstantClass.displayMessageDialog(MoneyTransferActivity.this, "Response", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


            }

            @Override
            public void onFailure(Call<SenderValiResponse> call, Throwable t) {
                // Failure only hides this call's spinner.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Reads every phone row from the contacts provider with no projection, filter or sort order. A
     * contact with several numbers therefore gives several entries.
     */
    public void GetContactsIntoArrayList() {
        StoreContacts.clear();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                null, null, null);
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String phonenumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            // The " : " separator is what the picker's split on ":" relies on to find the number.
            StoreContacts.add(name + " : " + phonenumber);
        }
        // Closed once the loop has copied every row, since the list holds its own strings.
        cursor.close();
    }

    // Checks whether the sender exists: existing senders go on to the balance check, others to registration
    private void getUserDetails(final String mobileNumber) {

        // Replaces the shared dialog field; both callbacks below dismiss it.
        progressDialog = CustomProgressDialog.getDialogue(MoneyTransferActivity.this);
        progressDialog.show();

        String userName = PrefUtils.getFromPrefs(MoneyTransferActivity.this, "username", "");
        String password = PrefUtils.getFromPrefs(MoneyTransferActivity.this, "password", "");

        new ApiServiceGenerator();
        // Service from ApiServiceGenerator, separate from the ApiService client used by the pay
        // path.
        serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<MoneyEzCheckCustomervalid> objbanklist;

        objbanklist = serviceCallApi.getLoginDetails_EasyPay(userName, password, mobileNumber);
        objbanklist.enqueue(new Callback<MoneyEzCheckCustomervalid>() {
            @Override
            public void onResponse(Call<MoneyEzCheckCustomervalid> call, Response<MoneyEzCheckCustomervalid> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();


                MoneyEzCheckCustomervalid userDetails = response.body();
                if (userDetails != null) {
                    // Remarks are matched case-insensitively against two spellings. Either one
                    // sends the number on to the balance check; any other remarks open
                    // registration.
                    if (userDetails.getRemarks().equalsIgnoreCase("Sender Exists") || userDetails.getRemarks().equalsIgnoreCase("Sender Exits")) {
                        CheckCustomerBal(mobileNumber);
                    } else {
                        // Registration gets whatever avaBal holds now, both as the AvailableLimit
                        // extra and in ApplicationConstant.AvailableBal, plus fixed limit strings.
                        Intent intent = new Intent(mContext, MoneyEz_MoneyRegister.class);
                        intent.putExtra("mobileNumber", mobileNumber);
                        intent.putExtra("kyclimit", "2,00000 - Comming Soon");
                        intent.putExtra("AvailableLimit", avaBal);
                        ApplicationConstant.AvailableBal = avaBal;
                        intent.putExtra("nonkyclimit", "50000");
                        startActivity(intent);

                    }
                } else {
                    // Null body: the HTTP status code is the title and the status message the
                    // text.
                    ConstantClass.displayMessageDialog(MoneyTransferActivity.this, response.code() + "", response.message());
                }


            }

            @Override
            public void onFailure(Call<MoneyEzCheckCustomervalid> call, Throwable t) {
                // Failure only hides the spinner; no message is shown.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();


            }

        });


    }

    /**
     * Fetches the sender's wallet balance and name and stores them. Whenever a body arrives it
     * opens EzBeneficiaryListActivity and finishes this screen, even if parsing failed.
     */
    private void CheckCustomerBal(final String mobileNumber) {

        progressDialog = CustomProgressDialog.getDialogue(MoneyTransferActivity.this);
        progressDialog.show();

        String userName = PrefUtils.getFromPrefs(MoneyTransferActivity.this, "username", "");
        String password = PrefUtils.getFromPrefs(MoneyTransferActivity.this, "password", "");


        new ApiServiceGenerator();
        serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<MoneyEzCheckCustomerBal> objbanklist;

        objbanklist = serviceCallApi.getLogin_CheckBalanace_EasyPay(userName, password, mobileNumber);
        objbanklist.enqueue(new Callback<MoneyEzCheckCustomerBal>() {
            @Override
            public void onResponse(Call<MoneyEzCheckCustomerBal> call, Response<MoneyEzCheckCustomerBal> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();


                MoneyEzCheckCustomerBal moneyEzCheckCustomerBal = response.body();
                if (moneyEzCheckCustomerBal != null) {
                    try {
                        String remarks = moneyEzCheckCustomerBal.getRemarks();
                        System.out.println(remarks);
                        // Remarks need at least one ":". Otherwise parts[1] throws, and the catch
                        // skips the rest of the block, leaving avaBal and namefetch at their
                        // earlier values.
                        String[] parts = remarks.split(":");

                        String s = parts[0];
                        String s1 = parts[1];
                        // From "Remaining wallet balance : 1500.00" this gives " 1500.00"; the
                        // leading space stays because nothing trims it. The value is also
                        // published through ApplicationConstant.AvailableBal.
                        avaBal = remarks.replace("Remaining wallet balance :", "");
                        ApplicationConstant.AvailableBal = avaBal;
                        // Data is "~"-separated and index 3 is taken as the name, so
                        // "a~b~c~Name~e" gives "Name". Fewer than four fields throw and are caught
                        // like the remarks case.
                        String Name_Fetch_other[] = moneyEzCheckCustomerBal.getData().split("~");
                        namefetch = Name_Fetch_other[3];
                        PrefUtils.saveToPrefs(MoneyTransferActivity.this, "registered_username", namefetch);

                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();

                    }


                    // Saved before leaving, whether or not the parse above succeeded.
                    PrefUtils.saveToPrefs(MoneyTransferActivity.this, "ez_mobile_no", mobileNumber);
                    // The mobile number goes out under two keys, mobileNumber and Ezmobile_no,
                    // together with the parsed balance and name.
                    Intent intent = new Intent(mContext, EzBeneficiaryListActivity.class);
                    intent.putExtra("mobileNumber", mobileNumber);
                    intent.putExtra("kyclimit", "2,00000 - Comming Soon");
                    intent.putExtra("AvailableLimit", avaBal);
                    intent.putExtra("nonkyclimit", "50000");
                    intent.putExtra("Ezmobile_no", mobileNumber);
                    intent.putExtra("Name_Fetch", namefetch);
                    startActivity(intent);
                    // Finishing means back from the beneficiary list does not return here.
                    finish();
                } else {
                    // Null body: the HTTP status code is the title and the status message the
                    // text.
                    ConstantClass.displayMessageDialog(MoneyTransferActivity.this, response.code() + "", response.message());
                }

            }

            @Override
            public void onFailure(Call<MoneyEzCheckCustomerBal> call, Throwable t) {
                // Failure only hides the spinner and stays on this screen.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();


            }

        });


    }
}
