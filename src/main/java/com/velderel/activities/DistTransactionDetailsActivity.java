/*
 * Shows one transaction from the report in full. bindView reads a serialized
 * DistTransactionResponse.DistTransactionDetails from the launching intent under the key
 * "TransactioData". It fills the text views from that object and colours the status, amount and
 * rupee sign according to the status text. onClick handles the retry button by opening the
 * distributor dashboard and closing this screen. Every field read dereferences the extra, so the
 * intent must carry it.
 */
package com.velderel.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velderel.R;
import com.velderel.pojoclass.DistTransactionResponse;

public class DistTransactionDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    Context mContext;
    /**
     * Assigned once in bindView from the launching intent; bindView runs after setContentView so
     * that findViewById finds the views.
     */
    DistTransactionResponse.DistTransactionDetails transHistoryData;

    private TextView mTxtRs;
    private TextView mTxtNumber;
    private TextView mTxtStatus;
    private TextView mTxtTransactionID;
    private TextView mTxtAmount;
    private TextView mTxtDate;
    private TextView mTxtOpID;
    private TextView mTxtRechargeMode;
    private TextView mTxtPayTYPE;
    private TextView mTxtAcoountNumbner;
    private TextView mTxtOpeningBalance, mTxtClosingBalance;
    private ImageView mImageOperator, mImageShare;
    private Button mButtonRetryPayment;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newtransaction_detail);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Transaction Details");
        bindView();

    }

    private void bindView() {
        mContext = this;

        // The key must match the sender's key exactly, spelling included; if the extra is missing
        // this stays null.
        transHistoryData = (DistTransactionResponse.DistTransactionDetails) getIntent().getSerializableExtra("TransactioData");

        mImageShare = findViewById(R.id.ImageShare);
        mImageOperator = findViewById(R.id.imageOperator);
        mTxtAmount = findViewById(R.id.TxtAmount);
        mTxtNumber = findViewById(R.id.TxtNumber);
        mTxtStatus = findViewById(R.id.TxtStatus);
        mTxtTransactionID = findViewById(R.id.TxtTransactionID);
        mTxtDate = findViewById(R.id.TxtDate);
        mTxtRs = findViewById(R.id.TxtRs);
        mTxtRechargeMode = findViewById(R.id.TxtRechargeMode);
        mTxtOpeningBalance = findViewById(R.id.TxtOpeningBalance);
        mTxtClosingBalance = findViewById(R.id.TxtClosingBalance);
        mButtonRetryPayment = findViewById(R.id.ButtonRetryPayment);
        mImageShare = findViewById(R.id.ImageShare);
        mTxtAcoountNumbner = findViewById(R.id.TxtAcoountNumbner);
        mTxtPayTYPE = findViewById(R.id.TxtPayTYPE);
        mTxtOpID = findViewById(R.id.TxtOpID);

        mTxtAcoountNumbner.setVisibility(View.GONE);

        mTxtAmount.setText(transHistoryData.getTxnAmount());
        mTxtTransactionID.setText(transHistoryData.getOrderId());

        // A null or empty operator ID shows a dash, so the label is never left without a value.
        if ((transHistoryData.getOperatorId() == null) || transHistoryData.getOperatorId().isEmpty()) {
            mTxtOpID.setText("OptID :  - ");
        } else {
            mTxtOpID.setText("OptID : " + transHistoryData.getOperatorId());
        }
        // Status is compared case-insensitively: "Success" is green, "Pending" is orange, and any
        // other text is red. Status, amount and rupee sign always share one colour.
        if (transHistoryData.getTxnStatus().equalsIgnoreCase("Success")) {
            mTxtStatus.setText(transHistoryData.getTxnStatus());
            mTxtStatus.setTextColor(mContext.getResources().getColor(R.color.green));
            mTxtAmount.setTextColor(mContext.getResources().getColor(R.color.green));
            mTxtRs.setTextColor(mContext.getResources().getColor(R.color.green));
        } else if (transHistoryData.getTxnStatus().equalsIgnoreCase("Pending")) {
            mTxtStatus.setText(transHistoryData.getTxnStatus());
            mTxtStatus.setTextColor(mContext.getResources().getColor(R.color.orange));
            mTxtAmount.setTextColor(mContext.getResources().getColor(R.color.orange));
            mTxtRs.setTextColor(mContext.getResources().getColor(R.color.orange));
        } else {
            mTxtStatus.setText(transHistoryData.getTxnStatus());
            mTxtStatus.setTextColor(mContext.getResources().getColor(R.color.red));
            mTxtAmount.setTextColor(mContext.getResources().getColor(R.color.red));
            mTxtRs.setTextColor(mContext.getResources().getColor(R.color.red));
        }
        mTxtDate.setText(transHistoryData.getTxnDate());
        // Balances are appended as they are stored in the details object, with no number
        // formatting.
        mTxtOpeningBalance.setText("Old Balance Rs " + transHistoryData.getOpeningBalance());
        mTxtClosingBalance.setText("New Balance Rs " + transHistoryData.getClosingBalance());

        // Both bank fields are shown unconditionally with label prefixes; through string
        // concatenation a null value prints as the text "null".
        mTxtAcoountNumbner.setVisibility(View.VISIBLE);
        mTxtPayTYPE.setVisibility(View.VISIBLE);
        mTxtPayTYPE.setText("IFSC code : " + transHistoryData.getIfscCode());
        mTxtAcoountNumbner.setText("Ac/No : " + transHistoryData.getAccountNo());

        mTxtNumber.setText("Transaction of " + transHistoryData.getProvider() + " " + transHistoryData.getCustomerNumber());
        mTxtRechargeMode.setText(transHistoryData.getPayMode());
        mButtonRetryPayment.setOnClickListener(this);
        mImageShare.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Retry opens the distributor dashboard and calls finish(), so Back from the dashboard
        // does not return to this screen.
        if (v.getId() == R.id.ButtonRetryPayment) {
            Intent intent = new Intent(mContext, DashBoardDistributorActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
