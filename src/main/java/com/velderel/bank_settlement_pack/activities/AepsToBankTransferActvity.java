/*
 * Sends money from the cached "aeps" balance to one of the user's saved banks. On start, UserBank
 * fetches the user's banks with the stored credentials and fills the spinner, and choosing an
 * entry sets bankid. The button needs a bankid and an amount, then calltransfersttalment posts a
 * settlement of type "Transfer_Bank" and shows the server's reply in a dialog. The view-list and
 * add-bank bottom sheets receive this activity as their RefreshBankListener, and refreshBankList
 * simply reruns UserBank, so bankListRequestData and the spinner adapter are always replaced
 * together.
 */
package com.velderel.bank_settlement_pack.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.velderel.R;
import com.velderel.bank_settlement_pack.fragment.AddBankBottomSheetFragment;
import com.velderel.bank_settlement_pack.fragment.ViewBankListBottomSheetFragment;
import com.velderel.bank_settlement_pack.model_class.BankListRequest;
import com.velderel.bank_settlement_pack.model_class.BankListRes;
import com.velderel.bank_settlement_pack.model_class.RechargeResponse;
import com.velderel.bank_settlement_pack.model_class.UserBank;
import com.velderel.bank_settlement_pack.model_class.transferb.transfstatlment.TransferStatlmentReq;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApiInterface;
import com.velderel.services.ApiService;
import com.velderel.services.ApplicationConstant;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AepsToBankTransferActvity extends AppCompatActivity implements RefreshBankListener {
    Context mContext;
    Spinner mSpinnerUserBank;
    TextView mTxtViewBankList, mAddBankTxt, mTxtBalance;
    Button minternaltransferbutton;
    PrefUtils prefUtils;
    EditText mEditAmount;
    /**
     * Banks backing the spinner, in the same order as its adapter, so a spinner position indexes
     * straight into it; empty when the server returned none.
     */
    List<UserBank> bankListRequestData = new ArrayList<>();
    /**
     * Id of the selected bank; the empty string means no usable bank and blocks the transfer
     * button.
     */
    private String bankid = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_aepstobank);
        setTitle("To Transfer Bank");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        bindView();
    }

    private void bindView() {
        // Assigned first because every later step, from the preference read to the dialogs, goes
        // through mContext.
        mContext = this;

        mTxtBalance = findViewById(R.id.TxtBalance);
        mTxtBalance.setText(PrefUtils.getFromPrefs(mContext, "aeps", ""));
        mTxtViewBankList = findViewById(R.id.TxtViewBankList);
        mAddBankTxt = findViewById(R.id.AddBankTxt);
        mSpinnerUserBank = findViewById(R.id.SpinnerUserBank);
        minternaltransferbutton = findViewById(R.id.internaltransferbutton);
        mEditAmount = findViewById(R.id.EditAmount);
        minternaltransferbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a selected bank first, then a non-empty amount; the amount goes to the
                // server as trimmed text, with no numeric check here.
                if (!bankid.equals(null) && bankid.length() != 0) {
                    if (!mEditAmount.getText().toString().toString().isEmpty()) {
                        calltransfersttalment(bankid, "Transfer_Bank", mEditAmount.getText().toString().trim());
                    } else {
                        mEditAmount.setError("Enter amount");
                    }
                } else {
                    ApplicationConstant.displayToastMessage(mContext, "Add Bank Details");
                }
            }
        });
        // Keeps bankid in step with the spinner; this listener is the only place bankid changes
        // after construction, so no transfer can start until the spinner reports a selection.
        mSpinnerUserBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The "No Bank" placeholder entry has no matching bank
                if (position < bankListRequestData.size()) {
                    bankid = bankListRequestData.get(position).getID();
                } else {
                    bankid = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mTxtViewBankList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewBankshowBottomSheetDialogFragment();
            }
        });
        mAddBankTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The sheet gets this activity as its RefreshBankListener, so calling
                // refreshBankList from it reloads the spinner.
                AddBankBottomSheetFragment bottomSheetFragment = new AddBankBottomSheetFragment();
                bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
                bottomSheetFragment.setRefreshListener(AepsToBankTransferActvity.this);
            }
        });
        // Loads the bank list last, once the spinner and its listener exist to receive it.
        UserBank();
    }

    /**
     * Builds a TransferStatlmentReq from the stored credentials and the chosen bank, type and
     * amount, then posts it through BankWalletSettlement; the reply is shown in a dialog and the
     * screen stays open either way.
     */
    private void calltransfersttalment(String bankid, String transfertype, String amount1) {
        TransferStatlmentReq request = new TransferStatlmentReq();
        request.setUserName(PrefUtils.getFromPrefs(mContext, "username", ""));
        request.setPassword(PrefUtils.getFromPrefs(mContext, "password", ""));
        if (bankid != null) {
            request.setBankId(bankid);
            request.setType(transfertype);
            request.setAmount(amount1);
        } else {
            ApplicationConstant.displayToastMessage(mContext, "Id Null");
        }

        final ProgressDialog dialog = CustomProgressDialog.getDialogue((Activity) mContext);
        dialog.show();
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);

        Call<RechargeResponse> call = apiservice.BankWalletSettlement(request);
        call.enqueue(new Callback<RechargeResponse>() {
            @Override
            public void onResponse(Call<RechargeResponse> call, Response<RechargeResponse> response) {

                if (response.body() != null) {
                    dialog.dismiss();
                    // The status arrives as a string here, so success means exactly "1"; success
                    // clears only the amount field and keeps the bank selection for another
                    // transfer.
                    if (response.body().getStatusCode().equals("1")) {
                        mEditAmount.setText("");
                        ApplicationConstant.DisplayMessageDialog((Activity) mContext, "Response", response.body().getMessage());

                    } else {
                        ApplicationConstant.DisplayMessageDialog((Activity) mContext, "Failure", response.body().getMessage());
                    }
                } else {
                    dialog.dismiss();
                    // With no body, the HTTP status code becomes the dialog title and the status
                    // message its text, for example "500" over the server's reason phrase.
                    ApplicationConstant.DisplayMessageDialog((Activity) mContext, response.code() + "", response.message());
                }
            }

            @Override
            public void onFailure(Call<RechargeResponse> call, Throwable t) {
                dialog.dismiss();
                ApplicationConstant.DisplayMessageDialog((Activity) mContext, "Failure", t.getMessage());
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void ViewBankshowBottomSheetDialogFragment() {

        ViewBankListBottomSheetFragment bottomSheetFragment = new ViewBankListBottomSheetFragment();
        bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
        // Hands this activity to the sheet as its RefreshBankListener, as is done for the add-bank
        // sheet.
        bottomSheetFragment.setRefreshListener(this);
    }

    /**
     * Fetches the user's banks and fills the spinner; it runs at start and again from
     * refreshBankList, each time replacing both bankListRequestData and the adapter.
     */
    private void UserBank() {
        final ProgressDialog dialog = CustomProgressDialog.getDialogue((Activity) mContext);
        dialog.show();
        BankListRequest request = new BankListRequest();
        request.setUserName(PrefUtils.getFromPrefs(mContext, "username", ""));
        request.setPassword(PrefUtils.getFromPrefs(mContext, "password", ""));
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<BankListRes> call = apiservice.getBankList(request);
        call.enqueue(new Callback<BankListRes>() {
            @Override
            public void onResponse(Call<BankListRes> call, Response<BankListRes> response) {

                if (response.body() != null) {
                    dialog.dismiss();
                    // Only status 1 with a non-empty bank list fills the spinner with UserBank
                    // items, which ArrayAdapter displays through their toString.
                    if (response.body().getStatusCode() == 1 && response.body().getData().getUserBank() != null
                            && response.body().getData().getUserBank().size() != 0) {
                        bankListRequestData = response.body().getData().getUserBank();
                        ArrayAdapter<UserBank> typearray = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, bankListRequestData);
                        mSpinnerUserBank.setAdapter(typearray);

                    } else {
                        // Clears the list while showing the single "No Bank" entry, so position 0
                        // falls outside the list and leaves bankid empty rather than pointing at a
                        // bank from an earlier load.
                        bankListRequestData = new ArrayList<>();
                        List<String> stringList = new ArrayList<String>();
                        stringList.add("No Bank");
                        ArrayAdapter<String> typearraynodata = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, stringList);
                        mSpinnerUserBank.setAdapter(typearraynodata);
                    }
                } else {
                    dialog.dismiss();
                    ApplicationConstant.DisplayMessageDialog((Activity) mContext, response.code() + "", response.message());
                }

            }

            @Override
            public void onFailure(Call<BankListRes> call, Throwable t) {

                dialog.dismiss();
                ApplicationConstant.DisplayMessageDialog((Activity) mContext, "Failure", t.getMessage());
            }
        });
    }

    @Override
    public void refreshBankList() {
        UserBank();
    }
}
