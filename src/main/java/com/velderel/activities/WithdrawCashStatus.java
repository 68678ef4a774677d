/*
 * Shows the result of a cash withdrawal passed in by the launching intent. The status message
 * comes from the "Status" string extra, and the transaction details from the "Data" extra, a
 * serialized BalanceData. Everything is read once in onCreate. The close image and the Up arrow
 * both leave the screen.
 */
package com.velderel.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velderel.R;
import com.velderel.pojo.balanceinformation.BalanceData;

public class WithdrawCashStatus extends AppCompatActivity {
    ImageView imgClose;
    TextView message;
    TextView TransferAmount;
    TextView CurrentBalanace;
    TextView TransactionDate;
    TextView TransactionId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_withdraw_result);
        setTitle("Withdraw Status");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        imgClose = findViewById(R.id.imgclose);
        message = findViewById(R.id.message);
        TransferAmount = findViewById(R.id.AmountTransfer);
        CurrentBalanace = findViewById(R.id.CurrentBalance);
        TransactionDate = findViewById(R.id.TransactionDate);
        TransactionId = findViewById(R.id.TransactionId);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close image ends the activity directly instead of going through back
                // navigation.
                finish();
            }
        });

        message.setText(getIntent().getStringExtra("Status"));
        // The caller must supply a BalanceData under "Data". The lines below use it without a
        // check, so the extra is required.
        BalanceData data = (BalanceData) getIntent().getSerializableExtra("Data");
        // Each value is appended to a fixed label exactly as the getter returns it, with no
        // formatting.
        CurrentBalanace.setText("Current Balance:"+data.getBalanceAmountActual());
        TransactionDate.setText("Date:"+data.getTxnDate());
        TransactionId.setText("Txn Id:"+data.getRetailerTxnId());
        TransferAmount.setText("Amount transfered:"+data.getTxnAmount());

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
