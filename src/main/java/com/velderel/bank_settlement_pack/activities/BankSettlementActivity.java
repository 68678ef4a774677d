/*
 * Entry screen for settlement with two tappable rows: one opens AepsToBankTransferActvity to send
 * funds to a bank, the other opens AEPStowalletTransfer to move funds into the wallet. It keeps no
 * state beyond its views and passes no extras, so each target screen loads its own data.
 */
package com.velderel.bank_settlement_pack.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.velderel.R;

public class BankSettlementActivity extends AppCompatActivity {


    private Context mContext;
    private ScrollView aScrollTransfer;
    private RelativeLayout aRealtiveTransferToBank;
    private ImageView mImageAa;
    private RelativeLayout aRealtiveTransferToWallet;
    private ImageView mImageAaa;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_settlement);
        // Runs before the listeners are attached because it assigns the row views and mContext
        // that the listeners and intents use.
        bindViews();

        aRealtiveTransferToBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new screen on top of this one, and going back from it returns
                // here.
                Intent intent = new Intent(mContext, AepsToBankTransferActvity.class);
                startActivity(intent);
            }
        });
        aRealtiveTransferToWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AEPStowalletTransfer.class);
                startActivity(intent);
            }
        });

    }

    private void bindViews() {
        aScrollTransfer = findViewById(R.id.ScrollTransfer);
        aRealtiveTransferToBank = findViewById(R.id.RealtiveTransferToBank);
        mImageAa = findViewById(R.id.aa);
        aRealtiveTransferToWallet = findViewById(R.id.RealtiveTransferToWallet);
        mImageAaa = findViewById(R.id.aaa);

        mContext = this;

    }
}
