/*
 * Shows the saved beneficiaries of one remitter and lets the user add or verify a new one. On
 * creation it reads the remitter's mobile number, name and available limit from the launching
 * intent. It then fetches the master bank and IFSC list, and the beneficiary list is requested
 * only from that call's success branch, so the bank picker has data before the list appears. The
 * add form (add_ben) and the list take turns being visible. Choosing a bank fills the bank and
 * IFSC fields through selectbank, verify fills the holder name, and a successful add hides the
 * form and reloads the list.
 */
package com.velderel.money_transfer_ez.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velderel.ConstantClass;
import com.velderel.R;
import com.velderel.imoney_pojo.masterbankk.MasterBankResponseData;
import com.velderel.money_transfer_ez.BeneInfoMoneyEZ;
import com.velderel.money_transfer_ez.MoneyEZMoneyAddBeneficiary;
import com.velderel.money_transfer_ez.moneyEzMoneyHistory;
import com.velderel.money_transfer_ez.adapter.EzBankListAdapter;
import com.velderel.money_transfer_ez.adapter.EzBeneficiaryListAdapter;
import com.velderel.money_transfer_ez.help.ApiServiceGenerator;
import com.velderel.money_transfer_ez.help.ServiceCallApi;
import com.velderel.money_transfer_ez.pojo.add_ben_account_verify.AccountVeryfyEz;
import com.velderel.money_transfer_ez.pojo.addbene_ez.AddBeneEz;
import com.velderel.money_transfer_ez.pojo.history.EkoMoneyData;
import com.velderel.money_transfer_ez.pojo.master_ifsc.MasterIFSCData;
import com.velderel.money_transfer_ez.pojo.master_ifsc.MasterIfsc;
import com.velderel.money_transfer_ez.pojo.recipient_listezmoney.RecipientDetailsEzmoney;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApplicationConstant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the listener for both adapters: the bank list adapter reports a choice through
 * selectbank, and the beneficiary adapter asks for a reload through refreshList. Each server call
 * reads the username and password from preferences and shows its own progress dialog, which both
 * callbacks dismiss.
 */
public class EzBeneficiaryListActivity extends AppCompatActivity implements EzBankListAdapter.SelectBankFromList, EzBeneficiaryListAdapter.RefreshBeneficiaryList {

    /**
     * Container of the add-beneficiary form. It is hidden at start and whenever the list is shown,
     * and made visible only by the add card.
     */
    private FrameLayout add_ben;
    private Button btn_add_benef, btn_verify;
    private EditText edit_beneficiary, edit_account, edit_ifsc, edit_mobile_no,
            edit_mobile, edit_remitter;
    private RecyclerView view_beneficiary_list, view_bank_list;
    private AlertDialog alertDialog;
    private ScrollView scroll_list;
    private CardView add_beneficiary;

    /**
     * Replaced as a whole by the data of a successful master IFSC response. It is the full source
     * for both the bank picker and filter, and stays empty until getAllBankData succeeds.
     */
    private List<MasterIFSCData> masterBankLIst = new ArrayList<>();
    private List<MasterBankResponseData> listBanks = new ArrayList<>();


    private Context mContext;

    private EzBankListAdapter bankListAdapter;
    private ProgressDialog progressDialog;
    private ServiceCallApi serviceCallApi;
    /**
     * IFSC is written only by selectbank, trimmed, and it is the value addBeneficary sends rather
     * than the text in edit_ifsc_code. mobile_no and AvailableLimit come from the intent extras
     * "Ezmobile_no" and "AvailableLimit".
     */
    private String strBankCode, strPaymentTypeCode, IFSC = "", mobile_no = "", REMITTER = "",
            AvailableLimit = "";
    private TextView edit_bank, edit_ifsc_code, text_month_limit, text_remitter_no, text_available_limit;
    private ImageView btn_send, btn_send_second;
    private LinearLayout linear_txt, layout_head;
    private ImageView image_delete;
    private String remitter_id = "", remitter_name = "";
    private boolean isVerified = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficiery);

        setTitle("Beneficiary List");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mContext = this;

        add_ben = findViewById(R.id.add_ben);
        add_beneficiary = findViewById(R.id.add_beneficiary);
        image_delete = findViewById(R.id.image_delete);

        btn_add_benef = findViewById(R.id.btn_add_benef);
        view_beneficiary_list = findViewById(R.id.view_beneficiary_list);

        edit_bank = findViewById(R.id.edit_bank);
        edit_ifsc_code = findViewById(R.id.edit_ifsc_code);
        text_month_limit = findViewById(R.id.text_month_limit);
        text_remitter_no = findViewById(R.id.text_remitter_no);
        text_available_limit = findViewById(R.id.text_available_limit);

        edit_beneficiary = findViewById(R.id.edit_beneficiary);
        edit_account = findViewById(R.id.edit_account);
        edit_ifsc = findViewById(R.id.edit_ifsc);
        edit_remitter = findViewById(R.id.edit_remitter);
        layout_head = findViewById(R.id.layout_head);

        btn_verify = findViewById(R.id.btn_verify);

        edit_mobile_no = findViewById(R.id.edit_mobile_no);


        // The form starts hidden so the list area is what the user sees while the bank and
        // beneficiary calls run.
        add_ben.setVisibility(View.GONE);
        mobile_no = getIntent().getExtras().getString("Ezmobile_no");
        AvailableLimit = getIntent().getExtras().getString("AvailableLimit");
        try {
            REMITTER = getIntent().getExtras().getString("Name_Fetch");
        } catch (Exception e) {
            e.printStackTrace();
            REMITTER = "";
        }

        linear_txt = findViewById(R.id.linear_txt);
        text_available_limit.setText(AvailableLimit);
        text_remitter_no.setText(REMITTER + ": " + mobile_no);

        view_beneficiary_list.setLayoutManager(new LinearLayoutManager(this));

        // Starts the load chain: master bank list first, then beneficiaries on success.
        getAllBankData();

        // Clears the name, bank, IFSC and account fields so a previous entry is not resubmitted.
        // It then swaps the list and header text out for the form.
        add_beneficiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                edit_beneficiary.setText("");
                edit_bank.setText("");
                edit_ifsc_code.setText("");
                edit_account.setText("");

                view_beneficiary_list.setVisibility(View.GONE);
                linear_txt.setVisibility(View.GONE);
                add_ben.setVisibility(View.VISIBLE);
            }
        });


        // Each tap inflates a new dialog and a new adapter over the full masterBankLIst, so the
        // search always starts from every bank. The alertDialog field keeps the current dialog so
        // selectbank and the close icon can dismiss it.
        edit_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = getLayoutInflater().inflate(R.layout.layout_banklist, null);
                AlertDialog.Builder dialog = new AlertDialog.Builder(EzBeneficiaryListActivity.this);
                alertDialog = dialog.create();
                alertDialog.setView(view);
                dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                });
                view_bank_list = view.findViewById(R.id.view_bank_list);
                // This local close icon shadows the activity's image_delete field and only
                // dismisses the bank dialog.
                ImageView image_delete = view.findViewById(R.id.image_delete);
                EditText edit_searchbank = view.findViewById(R.id.edit_searchbank);
                edit_searchbank.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Refilters on every keystroke using the whole current search text.
                        filter(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                image_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                // The adapter is stored in a field because filter pushes its results into it. It
                // gets this activity as its bank listener so a tap reaches selectbank.
                bankListAdapter = new EzBankListAdapter(EzBeneficiaryListActivity.this, masterBankLIst);
                view_bank_list.setLayoutManager(new LinearLayoutManager(EzBeneficiaryListActivity.this));
                view_bank_list.setAdapter(bankListAdapter);
                bankListAdapter.setBankListener(EzBeneficiaryListActivity.this);
                alertDialog.show();
            }
        });

        // Closing the form hides it at once. The list and header text come back after a 600 ms
        // delay posted on the main thread.
        image_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_ben.setVisibility(View.GONE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view_beneficiary_list.setVisibility(View.VISIBLE);
                        linear_txt.setVisibility(View.VISIBLE);
                    }
                }, 600);
            }
        });

        // Checks the name, then the bank, then the account; the first empty field gets an error
        // and focus, and no request is sent. The IFSC is not checked here because it comes from
        // the IFSC field set along with the bank in selectbank.
        btn_add_benef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (edit_beneficiary.getText().toString().isEmpty()) {
                    edit_beneficiary.setError("enter beneficiary name");
                    edit_beneficiary.requestFocus();
                } else if (edit_bank.getText().toString().isEmpty()) {
                    edit_bank.setError("enter bank name");
                    edit_bank.requestFocus();
                } else if (edit_account.getText().toString().isEmpty()) {
                    edit_account.setError("enter account number");
                    edit_account.requestFocus();
                } else {
                    addBeneficary(edit_account.getText().toString(), IFSC,
                            edit_beneficiary.getText().toString()
                            , mobile_no);
                }

            }
        });

        // Verify needs a bank, an IFSC and an account number. The account number is trimmed before
        // lookup, and the IFSC is taken from the IFSC text view.
        btn_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (edit_bank.getText().toString().isEmpty()) {
                    edit_bank.setError("enter bank name for further process");
                    edit_bank.requestFocus();
                } else if (edit_ifsc_code.getText().toString().isEmpty()) {
                    edit_ifsc_code.setError("select bank for ifsc");
                    edit_ifsc_code.requestFocus();
                } else if (edit_account.getText().toString().isEmpty()) {
                    edit_account.setError("enter account number");
                    edit_account.requestFocus();
                } else {
                    getAcountDetails(edit_account.getText().toString().trim(),
                            edit_ifsc_code.getText().toString());
                }

            }
        });


    }

    /**
     * Hides the keypad, then requests the master IFSC list. Only a body with status exactly
     * "Success" (case-sensitive) stores the data and chains on to getBeneficaryList. Any other
     * body or a missing body shows a dialog, and a network failure only dismisses the progress
     * dialog, so in those cases the beneficiary list is not loaded on creation.
     */
    private void getAllBankData() {

        ApplicationConstant.hideKeypad(EzBeneficiaryListActivity.this);
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(EzBeneficiaryListActivity.this);
        progressDialog.show();

        String userName, password;

        userName = PrefUtils.getFromPrefs(EzBeneficiaryListActivity.this, "username", "");
        password = PrefUtils.getFromPrefs(EzBeneficiaryListActivity.this, "password", "");
        new ApiServiceGenerator();
        serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<MasterIfsc> objbanklist = serviceCallApi.GetMasterIfscEzPay(userName, password);
        objbanklist.enqueue(new Callback<MasterIfsc>() {
            @Override
            public void onResponse(Call<MasterIfsc> call, Response<MasterIfsc> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                MasterIfsc masterIfsc = response.body();
                if (masterIfsc != null && masterIfsc.getStatus().equals("Success")) {
                    masterBankLIst = masterIfsc.getData();
                    getBeneficaryList();
                } else if (masterIfsc != null) {
                    ApplicationConstant.DisplayMessageDialog(EzBeneficiaryListActivity.this, "Failed", "No Master IFSC Found");
                } else {
                    // A null body, which Retrofit gives for non-2xx responses, shows the HTTP code
                    // as the title and the response message as the text.
                    ApplicationConstant.DisplayMessageDialog(EzBeneficiaryListActivity.this, response.code() + "", response.message());
                }
            }

            @Override
            public void onFailure(Call<MasterIfsc> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Loads the beneficiaries for the mobile number saved in preferences under "ez_mobile_no", not
     * for the intent's mobile_no. It is reached from the master list success, from refreshList and
     * after a successful add. Each call builds a new adapter, so the list is replaced rather than
     * appended.
     */
    private void getBeneficaryList() {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(EzBeneficiaryListActivity.this);
        progressDialog.show();

        String userName, password;
        userName = PrefUtils.getFromPrefs(EzBeneficiaryListActivity.this, "username", "");
        password = PrefUtils.getFromPrefs(EzBeneficiaryListActivity.this, "password", "");

        new ApiServiceGenerator();
        serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<RecipientDetailsEzmoney> objbanklist = serviceCallApi.getBeneficaryList_Easy_Pay(userName, password,
                PrefUtils.getFromPrefs(mContext, "ez_mobile_no", ""));
        objbanklist.enqueue(new Callback<RecipientDetailsEzmoney>() {
            @Override
            public void onResponse(Call<RecipientDetailsEzmoney> call, final Response<RecipientDetailsEzmoney> response) {
                final RecipientDetailsEzmoney recipientEko = response.body();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Four outcomes: data with status "Success" shows the list and hides the form;
                // data with any other status only hides the list; no data shows the server
                // remarks; no body shows the HTTP code and message. The header is made visible in
                // every case with a body.
                if (recipientEko != null && recipientEko.getData() != null) {
                    if (recipientEko.getStatus().equalsIgnoreCase("Success")) {
                        view_beneficiary_list.setVisibility(View.VISIBLE);
                        layout_head.setVisibility(View.VISIBLE);
                        add_ben.setVisibility(View.GONE);
                        // The adapter receives the beneficiaries plus the remitter's number and
                        // name. Registering this activity lets the adapter trigger refreshList,
                        // for example after it changes a beneficiary.
                        EzBeneficiaryListAdapter beneficiaryListAdapter = new EzBeneficiaryListAdapter(EzBeneficiaryListActivity.this,
                                response.body().getData().getBeneficiary(), mobile_no, remitter_name);
                        view_beneficiary_list.setAdapter(beneficiaryListAdapter);

                        beneficiaryListAdapter.refreshListListener(EzBeneficiaryListActivity.this);
                    } else {
                        view_beneficiary_list.setVisibility(View.GONE);
                        layout_head.setVisibility(View.VISIBLE);
                    }
                } else if (recipientEko != null) {
                    ApplicationConstant.DisplayMessageDialog(EzBeneficiaryListActivity.this, "Response",
                            response.body().getRemarks());
                    view_beneficiary_list.setVisibility(View.GONE);
                    layout_head.setVisibility(View.VISIBLE);
                } else {
                    ApplicationConstant.DisplayMessageDialog(EzBeneficiaryListActivity.this, response.code() + "", response.message());
                }
            }

            @Override
            public void onFailure(Call<RecipientDetailsEzmoney> call, Throwable t) {
                // Unlike the master list call, a network failure here is reported to the user with
                // the exception message.
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                ConstantClass.displayMessageDialog(EzBeneficiaryListActivity.this, "Response",
                        t.getMessage());
            }
        });
    }

    @Override
    public void selectbank(String bankCode, String ifsc_code) {
        edit_bank.setText(bankCode);
        edit_ifsc_code.setText(ifsc_code);
        IFSC = edit_ifsc_code.getText().toString().trim();
        alertDialog.dismiss();
    }

    @Override
    public void refreshList() {
        getBeneficaryList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ez_beneficiary, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add_beneficiary:
                startActivity(new Intent(this, MoneyEZMoneyAddBeneficiary.class));
                return true;
            case R.id.menu_sender_info:
                startActivity(new Intent(this, BeneInfoMoneyEZ.class).putExtra("BeneName", REMITTER)
                        .putExtra("AvailableLimit", AvailableLimit)
                        .putExtra("KYC_Limit", getIntent().getStringExtra("kyclimit"))
                        .putExtra("Non_KYC_Limit", getIntent().getStringExtra("nonkyclimit")));
                return true;
            case R.id.menu_history:
                getHistory();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the transaction history for the "ez_mobile_no" number. Any non-null body, even an
     * empty list, opens the history screen with the list passed as the Serializable extra "value".
     * A null body shows the HTTP code and message, and a network failure shows the exception
     * message.
     */
    private void getHistory() {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(EzBeneficiaryListActivity.this);
        progressDialog.show();
        new ApiServiceGenerator();
        serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<List<EkoMoneyData>> objhistory = serviceCallApi.getTransactionHistory_Easy_Pay(PrefUtils.getFromPrefs(mContext, "username", ""),
                PrefUtils.getFromPrefs(mContext, "password", ""), PrefUtils.getFromPrefs(mContext, "ez_mobile_no", ""));
        objhistory.enqueue(new Callback<List<EkoMoneyData>>() {
            @Override
            public void onResponse(Call<List<EkoMoneyData>> call, Response<List<EkoMoneyData>> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.body() != null) {
                    startActivity(new Intent(mContext, moneyEzMoneyHistory.class).putExtra("value", (Serializable) response.body()));
                } else {
                    ConstantClass.displayMessageDialog(EzBeneficiaryListActivity.this, response.code() + "", response.message());
                }
            }

            @Override
            public void onFailure(Call<List<EkoMoneyData>> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(EzBeneficiaryListActivity.this, "Response", t.getMessage());
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Matches the case-insensitive substring against every entry of the full master list, not the
     * last filtered result, so deleting characters widens the list again. An empty query matches
     * every bank; "nat" matches a name containing "National".
     */
    private void filter(String s) {
        List<MasterIFSCData> listnew_Banks = new ArrayList<>();
        for (MasterIFSCData allBankResponse : masterBankLIst) {
            if (allBankResponse.getBankName().toLowerCase().contains(s.toLowerCase())) {
                listnew_Banks.add(allBankResponse);
            }
        }
        bankListAdapter.setNewList(listnew_Banks);
    }

    /**
     * Sends the account, the IFSC from selectbank, the name and the intent's mobile number,
     * together with the preference number "ez_mobile_no" that identifies the remitter.
     */
    private void addBeneficary(String acountNumber, String ifsc, String benName, String mobileNumber) {

        ApplicationConstant.hideKeypad(EzBeneficiaryListActivity.this);
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(EzBeneficiaryListActivity.this);
        progressDialog.show();
        String userName, password;
        userName = PrefUtils.getFromPrefs(EzBeneficiaryListActivity.this, "username", "");
        password = PrefUtils.getFromPrefs(EzBeneficiaryListActivity.this, "password", "");

        new ApiServiceGenerator();
        serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<AddBeneEz> objbanklist = serviceCallApi.addBeneficaryEko_EasyPay(userName, password,
                PrefUtils.getFromPrefs(mContext, "ez_mobile_no", ""),
                acountNumber, ifsc, benName, mobileNumber);
        objbanklist.enqueue(new Callback<AddBeneEz>() {
            @Override
            public void onResponse(Call<AddBeneEz> call, Response<AddBeneEz> response) {

                final AddBeneEz addBeneficiaryEko = response.body();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A responseStatus of "1" (compared ignoring case) counts as success: the form
                // closes, the header text returns and the list is refetched. Other bodies show
                // remarks as the dialog title and data as its text. A network failure only
                // dismisses the progress dialog.
                if (addBeneficiaryEko != null && addBeneficiaryEko.getResponseStatus().equalsIgnoreCase("1")) {
                    add_ben.setVisibility(View.GONE);
                    linear_txt.setVisibility(View.VISIBLE);
                    getBeneficaryList();
                } else if (addBeneficiaryEko != null) {
                    ApplicationConstant.DisplayMessageDialog(EzBeneficiaryListActivity.this,
                            addBeneficiaryEko.getRemarks(), addBeneficiaryEko.getData());
                } else {
                    ApplicationConstant.DisplayMessageDialog(EzBeneficiaryListActivity.this, response.code() + "", response.message());
                }
            }

            @Override
            public void onFailure(Call<AddBeneEz> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Asks the server to verify the account at the given IFSC. The ifsc parameter is final so the
     * callback can write it back to the IFSC field on success.
     */
    private void getAcountDetails(String accountNumber, final String ifsc) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(EzBeneficiaryListActivity.this);
        progressDialog.show();
        String userName, password;
        userName = PrefUtils.getFromPrefs(EzBeneficiaryListActivity.this, "username", "");
        password = PrefUtils.getFromPrefs(EzBeneficiaryListActivity.this, "password", "");

        new ApiServiceGenerator();
        serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<AccountVeryfyEz> objbanklist = serviceCallApi.
                validateBeneficiary_Easy_Pay(userName, password,
                        PrefUtils.getFromPrefs(mContext, "ez_mobile_no", ""), accountNumber, ifsc);
        objbanklist.enqueue(new Callback<AccountVeryfyEz>() {
            @Override
            public void onResponse(Call<AccountVeryfyEz> call, Response<AccountVeryfyEz> response) {
                final AccountVeryfyEz acountdetailsByIFSC = response.body();
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                if (acountdetailsByIFSC != null && acountdetailsByIFSC.getStatus().equals("Success")) {
                    // on success the remarks field carries the verified account holder name
                    edit_beneficiary.setText(acountdetailsByIFSC.getRemarks());
                    edit_ifsc_code.setText(ifsc);
                } else if (acountdetailsByIFSC != null) {
                    // A non-success body shows its status as the dialog title and its remarks as
                    // the message, and leaves the form fields unchanged.
                    ApplicationConstant.DisplayMessageDialog(EzBeneficiaryListActivity.this,
                            acountdetailsByIFSC.getStatus(), acountdetailsByIFSC.getRemarks());
                } else {
                    ApplicationConstant.DisplayMessageDialog(EzBeneficiaryListActivity.this, response.code() + "", response.message());
                }
            }

            @Override
            public void onFailure(Call<AccountVeryfyEz> call, Throwable t) {
                // A network failure only dismisses the progress dialog, with no message, so the
                // form keeps whatever the user typed.
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }
}
