/*
 * The intent supplies the beneficiary, transfer type, amount, sender mobile and TPIN. onCreate
 * cuts the amount into SplitAmount parts and fetches the six service-charge slabs, after which the
 * adapter shows each part with its charge. The send button starts sendPart(0), which sends one
 * part, records its status and, on success or pending, calls itself for the next, so parts go
 * strictly one at a time. serviceCallApi is created in getCommission and reused by sendPart, and
 * splitList is the shared state the adapter draws.
 */
package com.velderel.money_transfer_ez;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velderel.R;
import com.velderel.money_transfer_ez.adapter.SplitTransferAdapter;
import com.velderel.money_transfer_ez.help.ApiServiceGenerator;
import com.velderel.money_transfer_ez.help.ServiceCallApi;
import com.velderel.money_transfer_ez.help.SplitAmount;
import com.velderel.money_transfer_ez.pojo.money_transfer.MoneyTransferEkoEasy_Pay;
import com.velderel.money_transfer_ez.pojo.recipient_listezmoney.Beneficiary;
import com.velderel.money_transfer_ez.pojo.splitecommission.CommisionResData;
import com.velderel.pojoclass.CustomProgressDialog;
import com.velderel.pojoclass.PrefUtils;
import com.velderel.services.ApplicationConstant;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Splits a transfer to one beneficiary into parts of at most SPLIT_AMT, shows each part with the
 * charge of its slab, and sends the parts one after another.
 */
public class MoneyEzSplitTransfer extends AppCompatActivity {

    /**
     * The largest amount any one part may carry.
     */
    private static final int SPLIT_AMT = 5000;
    Context mContext;
    ServiceCallApi serviceCallApi;
    Beneficiary beneficiaryData;
    String transferType, amount, mobile_no, tpin;
    /**
     * Changed in place by sendPart and redrawn through updateData; the adapter is given this same
     * list.
     */
    ArrayList<SplitAmount> splitList = new ArrayList<>();
    SplitTransferAdapter splitTransferAdapter;
    private RecyclerView view_split_list;
    private Button btn_split_send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split_transfer);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Split Transfer");
        mContext = this;
        // Cast from a Serializable extra, so the host must put a Beneficiary under
        // "beneficiaryData". Its name, account and IFSC go out with every part.
        beneficiaryData = (Beneficiary) getIntent().getSerializableExtra("beneficiaryData");
        transferType = getIntent().getStringExtra("transferType");
        amount = getIntent().getStringExtra("trasnferAmount");
        mobile_no = getIntent().getStringExtra("mobile_no");
        tpin = getIntent().getStringExtra("TPIN");

        ((TextView) findViewById(R.id.text_beneficiary)).setText(beneficiaryData.getBeneficiaryName() + "\n"
                + beneficiaryData.getAccountNumber() + " (" + beneficiaryData.getIFSC() + ")");
        ((TextView) findViewById(R.id.text_total_amount)).setText(getString(R.string.Rs) + " " + amount + " "
                + getIntent().getStringExtra("transferName"));
        view_split_list = findViewById(R.id.view_split_list);
        view_split_list.setLayoutManager(new LinearLayoutManager(this));
        btn_split_send = findViewById(R.id.btn_split_send);

        // Parsed as a whole number. For example, 12000 gives parts 5000, 5000 and 2000, and 5000
        // gives a single part; zero gives no parts at all, so sending does nothing.
        int total = Integer.parseInt(amount);
        for (int part = total; part > 0; part -= SPLIT_AMT) {
            splitList.add(new SplitAmount(Math.min(part, SPLIT_AMT)));
        }
        // sendPart uses splitTransferAdapter and serviceCallApi, which are assigned only in this
        // call and its reply.
        getCommission();

        btn_split_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so a second tap cannot start another chain; nothing here
                // enables it again after sending.
                btn_split_send.setEnabled(false);
                sendPart(0);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow behaves exactly like Back.
        onBackPressed();
        return true;
    }

    private void getCommission() {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        // Assigned here, before the commission reply, and kept for every transfer call.
        serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<List<CommisionResData>> call = serviceCallApi.getSplitCommission_Easy_Pay(PrefUtils.getFromPrefs(mContext, "username", ""),
                PrefUtils.getFromPrefs(mContext, "password", ""));
        call.enqueue(new Callback<List<CommisionResData>>() {
            @Override
            public void onResponse(Call<List<CommisionResData>> call, Response<List<CommisionResData>> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                List<CommisionResData> slabs = response.body();
                // At least six slabs are needed because entries 0 to 5 are read by index. With
                // fewer, or a null body, the message appears and no adapter is set.
                if (slabs == null || slabs.size() < 6) {
                    ApplicationConstant.DisplayMessageDialog(MoneyEzSplitTransfer.this, "Failed", "No service charge found");
                    return;
                }
                // Charges are passed in slab order: the six ServiceChargeVal figures first, then
                // the six ServiceChargePer figures, along with the total amount string.
                splitTransferAdapter = new SplitTransferAdapter(mContext, splitList, amount,
                        slabs.get(0).getServiceChargeVal(), slabs.get(1).getServiceChargeVal(), slabs.get(2).getServiceChargeVal(),
                        slabs.get(3).getServiceChargeVal(), slabs.get(4).getServiceChargeVal(), slabs.get(5).getServiceChargeVal(),
                        slabs.get(0).getServiceChargePer(), slabs.get(1).getServiceChargePer(), slabs.get(2).getServiceChargePer(),
                        slabs.get(3).getServiceChargePer(), slabs.get(4).getServiceChargePer(), slabs.get(5).getServiceChargePer());
                view_split_list.setAdapter(splitTransferAdapter);
                // Enabled only once the charges are known and the adapter exists.
                btn_split_send.setEnabled(true);
            }

            @Override
            public void onFailure(Call<List<CommisionResData>> call, Throwable t) {
                // A network failure only closes the progress dialog; no adapter is set and the
                // button is not enabled here.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Sends the part at index; the next part goes once this one has succeeded or is pending.
     */
    private void sendPart(final int index) {
        // Ends the chain after the last part; it is also the whole run when splitList is empty.
        if (index >= splitList.size()) {
            return;
        }
        final SplitAmount part = splitList.get(index);
        // Shows the spinner on this part's row before the call goes out.
        part.setProgressShown(true);
        splitTransferAdapter.updateData(splitList);
        // Each part is sent with the credentials, sender mobile, beneficiary code, the part's own
        // amount as a string, the type, the beneficiary details and the TPIN.
        Call<MoneyTransferEkoEasy_Pay> call = serviceCallApi.transferMoney_Easy_Pay_bulk(PrefUtils.getFromPrefs(mContext, "username", ""),
                PrefUtils.getFromPrefs(mContext, "password", ""), mobile_no, beneficiaryData.getBeneficiaryCode(),
                String.valueOf(part.getAmount()), transferType, beneficiaryData.getBeneficiaryName(),
                beneficiaryData.getAccountNumber(), beneficiaryData.getIFSC(), tpin);
        call.enqueue(new Callback<MoneyTransferEkoEasy_Pay>() {
            @Override
            public void onResponse(Call<MoneyTransferEkoEasy_Pay> call, Response<MoneyTransferEkoEasy_Pay> response) {
                MoneyTransferEkoEasy_Pay reply = response.body();
                part.setProgressShown(false);
                // "1" means success and "2" means pending, and both move on. With parts 5000, 5000
                // and 2000, a second reply of "2" marks it Pending and the 2000 part still goes; a
                // reply of "0" marks it Failure and the 2000 part is never sent.
                if (reply != null && (reply.getResponseStatus().equals("1") || reply.getResponseStatus().equals("2"))) {
                    part.setStatus(reply.getResponseStatus().equals("1") ? "Success" : "Pending");
                    // The reply's getData value is stored as this part's transaction id.
                    part.setTransactionID(reply.getData());
                    sendPart(index + 1);
                } else if (reply != null) {
                    part.setStatus("Failure");
                    ApplicationConstant.DisplayMessageDialog(MoneyEzSplitTransfer.this, "Failure", reply.getRemarks());
                } else {
                    part.setStatus("Failure");
                    ApplicationConstant.DisplayMessageDialog(MoneyEzSplitTransfer.this, response.code() + "", response.message());
                }
                splitTransferAdapter.updateData(splitList);
            }

            @Override
            public void onFailure(Call<MoneyTransferEkoEasy_Pay> call, Throwable t) {
                part.setProgressShown(false);
                part.setStatus("Failure");
                splitTransferAdapter.updateData(splitList);
            }
        });
    }
}
