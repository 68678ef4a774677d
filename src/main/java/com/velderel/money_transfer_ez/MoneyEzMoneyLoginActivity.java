/*
 * Entry screen for money transfer that looks up a sender by mobile number. When the number field
 * holds exactly ten characters, it asks the service whether the sender exists. A known sender
 * leads to a balance call whose reply is parsed for the available balance and the sender's name;
 * the number and name are saved to preferences and the beneficiary list opens. Any other reply
 * opens the registration screen with the number. Picking a contact fills the field, and the text
 * watcher then starts the lookup.
 */
package com.velderel.money_transfer_ez;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.velderel.R;
import com.velderel.money_transfer_ez.activities.EzBeneficiaryListActivity;
import com.velderel.money_transfer_ez.help.ApiServiceGenerator;
import com.velderel.money_transfer_ez.help.ServiceCallApi;
import com.velderel.money_transfer_ez.pojo.check_balance.MoneyEzCheckCustomerBal;
import com.velderel.money_transfer_ez.pojo.check_customer.MoneyEzCheckCustomervalid;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApplicationConstant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Suppresses the NewApi lint check for the whole class.
 */
@SuppressLint("NewApi")

public class MoneyEzMoneyLoginActivity extends AppCompatActivity {
    Context mContext;
    ServiceCallApi serviceCallApi;
    private EditText mMobileET;
    PrefUtils prefs;
    /**
     * Empty until the balance call parses it; sent as AvailableLimit and copied into
     * ApplicationConstant.AvailableBal, which the add-beneficiary screen reads later.
     */
    String avaBal = "";
    /**
     * Sender name taken from the balance reply's data, also saved as "registered_username".
     */
    String namefetch = "";
    /**
     * Shared by both requests; each request assigns a new dialog here before showing it.
     */
    ProgressDialog progressDialog;
    /**
     * Request code that onActivityResult matches for contact-picker results.
     */
    private int CONTACTPICK = 301;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_trial);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Money Transfer");
        bindViews();
    }

    private void bindViews() {

        mMobileET = findViewById(R.id.EditMoneyArt);
        mContext = this;
        mMobileET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after every edit that leaves exactly ten trimmed characters, so typing the
                // tenth digit starts a lookup, and deleting one digit then retyping it starts
                // another.
                if (mMobileET.getText().toString().trim().length() == 10) {
                    getUserDetails(mMobileET.getText().toString().trim());
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for CONTACTPICK are handled; any other request code or a
        // cancelled pick is ignored.
        if (requestCode == CONTACTPICK && resultCode == Activity.RESULT_OK) {
            Uri contactData = data.getData();
            Cursor c = mContext.getContentResolver().query(contactData, null, null, null, null);
            // Only the first row of the picked contact is read.
            if (c.moveToFirst()) {


                // The contact ID is used below to find that contact's phone rows.
                String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));


                String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));


                // HAS_PHONE_NUMBER is "1" when the contact has at least one number; otherwise the
                // field is left as it is.
                if (hasPhone.equalsIgnoreCase("1")) {
                    Cursor phones = mContext.getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);


                    // Only the first phone row is used, even if the contact has several numbers.
                    phones.moveToFirst();
                    try {
                        // Only spaces are removed; characters such as '+' or '-' remain.
                        String phn_no = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).trim().replace(" ", "");

                        // keep the last digits in blocks of ten, dropping any leading prefix
                        int len = phn_no.length() % 10;
                        // For example "09876543210" has length 11, 11 % 10 = 1, and substring(1)
                        // keeps "9876543210", which fires the text watcher and starts the lookup.
                        mMobileET.setText(phn_no.substring(len));
                    } catch (Exception er) {
                    }
                }
            }


        }
    }

    private void getUserDetails(String mobileNumber) {
        // Replaces the shared dialog field so the callbacks dismiss this request's dialog.
        progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ApiServiceGenerator apiService = new ApiServiceGenerator();
        serviceCallApi = apiService.createService(ServiceCallApi.class);
        Call<MoneyEzCheckCustomervalid> objbanklist = serviceCallApi.getLoginDetails_EasyPay(PrefUtils.getFromPrefs(mContext, "username", ""),
                PrefUtils.getFromPrefs(mContext, "password", ""), mobileNumber);
        objbanklist.enqueue(new Callback<MoneyEzCheckCustomervalid>() {
            @Override
            public void onResponse(Call<MoneyEzCheckCustomervalid> call, Response<MoneyEzCheckCustomervalid> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                MoneyEzCheckCustomervalid userDetails = response.body();
                // Both spellings, "Sender Exists" and "Sender Exits", ignoring case, count as an
                // existing sender.
                if (userDetails != null && (userDetails.getRemarks().equalsIgnoreCase("Sender Exists") || userDetails.getRemarks().equalsIgnoreCase("Sender Exits"))) {
                    CheckCustomerBal( mobileNumber);
                } else if (userDetails != null) {
                    // Any other remarks send the user to registration with the typed number.
                    Intent intent = new Intent(mContext, MoneyEz_MoneyRegister.class);
                    intent.putExtra("mobileNumber", mobileNumber);
                    intent.putExtra("kyclimit","2,00000 - Comming Soon");
                    intent.putExtra("AvailableLimit", avaBal);
                    // avaBal is still empty here unless a balance call in this activity already
                    // set it.
                    ApplicationConstant.AvailableBal=avaBal;
                    intent.putExtra("nonkyclimit", "50000");
                    startActivity(intent);
                    // Finishing keeps back navigation from returning to this lookup screen.
                    finish();

                } else {
                    ApplicationConstant.DisplayMessageDialog(MoneyEzMoneyLoginActivity.this, response.code() + "", response.message());
                }
            }

            @Override
            public void onFailure(Call<MoneyEzCheckCustomervalid> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    private void CheckCustomerBal(String mobileNumber) {
        progressDialog= CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ApiServiceGenerator apiService = new ApiServiceGenerator();
        serviceCallApi = apiService.createService(ServiceCallApi.class);
        // Checks the existing sender's balance with the stored credentials and the typed number.
        Call<MoneyEzCheckCustomerBal> objbanklist = serviceCallApi.getLogin_CheckBalanace_EasyPay(PrefUtils.getFromPrefs(mContext, "username", ""),
                PrefUtils.getFromPrefs(mContext, "password", ""), mobileNumber);
        objbanklist.enqueue(new Callback<MoneyEzCheckCustomerBal>() {
            @Override
            public void onResponse(Call<MoneyEzCheckCustomerBal> call, Response<MoneyEzCheckCustomerBal> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                MoneyEzCheckCustomerBal moneyEzCheckCustomerBal = response.body();
                if (moneyEzCheckCustomerBal != null) {
                    try {
                    String remarks = moneyEzCheckCustomerBal.getRemarks();
                    System.out.println(remarks);
                    // Remarks without a ':' make parts[1] throw; the catch below then leaves
                    // avaBal and namefetch at their previous values.
                    String[] parts = remarks.split(":");
                    String part1 = parts[0];  //Remaining wallet balance
                    String part2 = parts[1];  //balance Amount
                        // Removes the exact prefix including the space before the colon, so
                        // "Remaining wallet balance :1500" becomes "1500"; other spacing leaves
                        // the prefix in place.
                        avaBal=remarks.replace("Remaining wallet balance :","");
                        ApplicationConstant.AvailableBal=avaBal;
                        // Takes the fourth '~'-separated field of the data, so "a~b~c~Name" gives
                        // "Name"; fewer than four fields throws and is caught below.
                        namefetch=moneyEzCheckCustomerBal.getData().split("~")[3];//name details
                        PrefUtils.saveToPrefs(mContext, "registered_username", namefetch);
                    }
                    catch (IndexOutOfBoundsException e)
                    {
                        e.printStackTrace();
                    }
                    // Saved even when parsing failed, because the add-beneficiary screen and
                    // others read "ez_mobile_no".
                    PrefUtils.saveToPrefs(mContext, "ez_mobile_no", mobileNumber);
                    Intent intent = new Intent(mContext, EzBeneficiaryListActivity.class);
                    intent.putExtra("mobileNumber",mobileNumber);
                    intent.putExtra("kyclimit","2,00000 - Comming Soon");
                    intent.putExtra("AvailableLimit", avaBal );
                    intent.putExtra("nonkyclimit", "50000");
                    intent.putExtra("Ezmobile_no", mobileNumber);
                    intent.putExtra("Name_Fetch", namefetch);
                    startActivity(intent);
                    finish();
                } else {
                    // With no body, the HTTP status code and message are shown.
                    ApplicationConstant.DisplayMessageDialog(MoneyEzMoneyLoginActivity.this, response.code() + "", response.message());
                }
            }

            @Override
            public void onFailure(Call<MoneyEzCheckCustomerBal> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    // A transport failure only dismisses the dialog, with no message to the user.
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
