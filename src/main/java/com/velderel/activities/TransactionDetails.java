/*
 * Displays a single recharge or transfer record received as a serialized TransHistoryData under
 * the "TransactioData" extra. onCreate sets the layout and action bar, then bindView reads the
 * record, finds every view, fills the texts, loads the operator logo with Glide and colours the
 * amount by status. Both the retry button and the share icon route to onClick, which reads the
 * same transHistoryData field that bindView set. onClick either opens the distributor dashboard
 * and closes this screen, or shares a plain-text summary. That summary is longer when the operator
 * name contains "Dmt".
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velderel.R;
import com.velderel.pojoclass.TransHistoryData;

public class TransactionDetails extends AppCompatActivity implements View.OnClickListener {

    /**
     * Currency label, coloured together with the amount and status.
     */
    private TextView mTxtRs;
    private TextView mTxtNumber;
    private TextView mTxtAmount;
    private TextView mTxtStatus;
    private TextView mTxtTransactionID;
    private TextView mTxtDate, mTxtRechargeMode;
    private TextView mTxtOpeningBalance, mTxtAcoountNumbner;
    private TextView mTxtClosingBalance, mTxtPayTYPE, mTxtOpID;
    Context mContext;
    private Button mButtonRetryPayment;
    private ImageView mImageOperator;
    ImageView mImageShare;
    /**
     * The record that every method here reads; it is set once in bindView.
     */
    TransHistoryData transHistoryData;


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
        // The key must be spelled "TransactioData" exactly; getSerializableExtra returns null for
        // any other key, and every line below reads this object.
        transHistoryData = (TransHistoryData) getIntent().getSerializableExtra("TransactioData");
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
        mTxtAmount.setText(transHistoryData.getAmount());
        mTxtTransactionID.setText(transHistoryData.getId());
        // A null or empty operator id shows "OptID :  - " instead of a blank value.
        if ((transHistoryData.getOptID() == null) || transHistoryData.getOptID().isEmpty()) {
            mTxtOpID.setText("OptID :  - ");
        } else
            mTxtOpID.setText("OptID : " + transHistoryData.getOptID());
        // The same drawable is used as the placeholder while loading and as the fallback when the
        // load fails.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.circle_payin);
        requestOptions.error(R.drawable.circle_payin);
        // The image path is the fixed base path plus getImage(); a null value is concatenated as
        // the text "null".
        Glide.with(mContext)
                .setDefaultRequestOptions(requestOptions)
                .load("http://recharge-portal.example/images/Recharge/Operators/" + transHistoryData.getImage())
                .into(mImageOperator);
        // The comparison ignores case, so "SUCCESS" and "success" both turn green. "Pending" turns
        // orange, and any other status turns red.
        if (transHistoryData.getStatus().equalsIgnoreCase("Success")) {

            mTxtStatus.setText(transHistoryData.getStatus());
            mTxtStatus.setTextColor(mContext.getResources().getColor(R.color.green));
            mTxtAmount.setTextColor(mContext.getResources().getColor(R.color.green));
            mTxtRs.setTextColor(mContext.getResources().getColor(R.color.green));

        } else if (transHistoryData.getStatus().equalsIgnoreCase("Pending")) {
            mTxtStatus.setText(transHistoryData.getStatus());
            mTxtStatus.setTextColor(mContext.getResources().getColor(R.color.orange));
            mTxtAmount.setTextColor(mContext.getResources().getColor(R.color.orange));
            mTxtRs.setTextColor(mContext.getResources().getColor(R.color.orange));

        } else {
            mTxtStatus.setText(transHistoryData.getStatus());
            mTxtStatus.setTextColor(mContext.getResources().getColor(R.color.red));
            mTxtAmount.setTextColor(mContext.getResources().getColor(R.color.red));
            mTxtRs.setTextColor(mContext.getResources().getColor(R.color.red));

        }

        mTxtDate.setText(transHistoryData.getRechargeDate());
        // The balances are concatenated as-is, so a null value prints as "null" after "Rs ".
        mTxtOpeningBalance.setText("Old Balance Rs " + transHistoryData.getOpeningBalance());
        mTxtClosingBalance.setText("New Balance Rs " + transHistoryData.getBalance());
        // The account number and IFSC code are shown for every transaction type, not only
        // transfers.
        mTxtAcoountNumbner.setVisibility(View.VISIBLE);
        mTxtPayTYPE.setVisibility(View.VISIBLE);
        mTxtPayTYPE.setText("IFSC code : " + transHistoryData.getIfscCode());
        mTxtAcoountNumbner.setText("Ac/No : " + transHistoryData.getAccountNo());
        // For example, operator "X" with number "123" gives "Transaction of X 123".
        mTxtNumber.setText("Transaction of " + transHistoryData.getOperatorName() + " " + transHistoryData.getNumber());
        mTxtRechargeMode.setText(transHistoryData.getRechargeMode());
        // This activity handles both clicks; onClick tells them apart by view id.
        mButtonRetryPayment.setOnClickListener(this);
        mImageShare.setOnClickListener(this);
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ButtonRetryPayment:
                // finish() removes this screen from the back stack, so back from the dashboard
                // does not return here.
                Intent intent = new Intent(mContext, DashBoardDistributorActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.ImageShare:
                // contains is case-sensitive: "Dmt Transfer" matches, but "DMT" falls through to
                // the shorter recharge summary.
                if (transHistoryData.getOperatorName().contains("Dmt")) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // Transfer records also share the account number and the pay type.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Status : " + transHistoryData.getStatus() + "\nTxtId : " + transHistoryData.getId() + "\nOperatorName : " + transHistoryData.getOperatorName() + "\nNumber : " + transHistoryData.getNumber() +
                            "\nAmount : " + transHistoryData.getAmount() + "\nTransaction Date : " + transHistoryData.getRechargeDate() + "\nAccountNo : " + transHistoryData.getAccountNo() + "\nType : " + transHistoryData.getPayType());
                    // The text/plain MIME type lets any app that accepts plain text receive the
                    // summary.
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);

                } else {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // Recharge records share only status, id, operator, number, amount and date.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Status : " + transHistoryData.getStatus() + "\nTxtId : " + transHistoryData.getId() + "\nOperatorName : " + transHistoryData.getOperatorName() + "\nNumber : " + transHistoryData.getNumber() +
                            "\nAmount : " + transHistoryData.getAmount() + "\n Recharge Date : " + transHistoryData.getRechargeDate());
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }


        }

    }
}
