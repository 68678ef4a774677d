/*
 * Shows a read-only screen with a beneficiary's transfer limits. It builds a greeting from the
 * "BeneName" intent extra and copies the "AvailableLimit", "KYC_Limit" and "Non_KYC_Limit" extras
 * into their text views. The action bar's up arrow behaves like the back button.
 */
package com.velderel.money_transfer_ez;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.velderel.R;

public class BeneInfoMoneyEZ extends AppCompatActivity {

    private Context mContext;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_info);
        mContext=this;
        // getSupportActionBar() returns null when the theme supplies no action bar, so these calls
        // depend on the layout_info theme providing one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Sender Details");
        bindViews();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true tells the framework that up navigation was handled here, so the screen
        // only closes through onBackPressed.
        onBackPressed();
        return true;
    }

    private TextView kyclimit,nonkyc_limit,avilable_limit,title;

    private void bindViews() {
        kyclimit = findViewById(R.id.kyclimit);
        nonkyc_limit = findViewById(R.id.nonkyclimit);
        avilable_limit = findViewById(R.id.txtAvailableLimit);
        title=findViewById(R.id.benename);
        // Extras are read once, when the screen is created, so the texts do not change until the
        // activity is recreated with a new intent.
        title.setText("hi"+getIntent().getStringExtra("BeneName")+",your full limits are given below");
        avilable_limit.setText(getIntent().getStringExtra("AvailableLimit"));
        kyclimit.setText(getIntent().getStringExtra("KYC_Limit"));
        nonkyc_limit.setText(getIntent().getStringExtra("Non_KYC_Limit"));
    }
}
