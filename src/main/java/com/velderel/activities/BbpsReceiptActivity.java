/*
 * Shows a BBPS bill-payment receipt built entirely from the launching intent's extras: consumer
 * name, bill date, price, customer number, status and remark. A status of "1" shows the check
 * mark, and any other value shows the failure image instead. Done opens the distributor dashboard
 * and closes the receipt.
 */
package com.velderel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cdflynn.android.library.checkview.CheckView;

import com.velderel.R;

public class BbpsReceiptActivity extends AppCompatActivity {
    TextView text_operator, text_date_time, text_amount_receipt, text_customer_number,text_message;
    CheckView check;
    ImageView image_failed;
    /**
     * The empty-string defaults are overwritten by the extras below, and getString returns null
     * for any extra that is absent.
     */
    String consumername ="", Billdate ="",price = "",Number = "",Status= "",Remark= "";

    private Button btn_done_receipt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbps_receipt);

        text_operator = findViewById(R.id.text_operator);
        text_date_time = findViewById(R.id.text_date_time);
        text_amount_receipt = findViewById(R.id.text_amount_receipt);
        text_customer_number = findViewById(R.id.text_customer_number);
        text_message = findViewById(R.id.text_message);
        check = findViewById(R.id.check);
        image_failed = findViewById(R.id.image_failed);
        btn_done_receipt = findViewById(R.id.btn_done_receipt);


        //Bill Name
        consumername = getIntent().getExtras().getString("consumername");
        // Each value is shown exactly as passed, with no formatting of the date or the amount.
        text_operator.setText(consumername);
        Billdate = getIntent().getExtras().getString("Billdate");
        text_date_time.setText(Billdate);
        price = getIntent().getExtras().getString("price");
        text_amount_receipt.setText(price);
        Number = getIntent().getExtras().getString("Number");
        text_customer_number.setText(Number);
              // The status is only used to pick the icon and is never displayed. The remark below
              // is the visible message.
              Status = getIntent().getExtras().getString("status");
        Remark = getIntent().getExtras().getString("remark");
        text_message.setText(Remark);

// Only the exact string "1" counts as success, so "0", "2" or "success" all show the failure
// image.
if(Status.equals("1")) {
    check.setVisibility(View.VISIBLE);
    // The check view is made visible first, then check() draws its check mark.
    check.check();
    image_failed.setVisibility(View.GONE);
}
else  {
    check.setVisibility(View.GONE);
    image_failed.setVisibility(View.VISIBLE);
    }

        btn_done_receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens a new DashBoardDistributorActivity and closes the receipt instead of returning to the
                // previous screen, so Back cannot reopen this receipt.
                Intent intent = new Intent(BbpsReceiptActivity.this,DashBoardDistributorActivity.class);
                startActivity(intent);
                finish();

            }
        });


    }
}
