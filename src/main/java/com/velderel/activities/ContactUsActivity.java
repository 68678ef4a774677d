/*
 * Contact screen whose phone and mail texts open the dialer or an email app.
 */
package com.velderel.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.velderel.R;

public class ContactUsActivity extends AppCompatActivity {

    private TextView mText_mail;
    private TextView mText_mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        setTitle("Contact Us");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        bindView();
        mText_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = mText_mobile.getText().toString();
                // ACTION_DIAL opens the dialer with the displayed number filled in and does not
                // place the call; Uri.fromParts encodes the text, so symbols in it stay part of
                // the number.
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
                startActivity(phoneIntent);
            }
        });
        mText_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail();
            }
        });
    }

    private void sendEmail() {
        // ACTION_SENDTO with a mailto URI limits the choice to email apps, addressed to the fixed
        // recipient.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:contactus@company.example"));
        startActivity(emailIntent);
    }

    private void bindView() {
        mText_mail = findViewById(R.id.text_mail);
        mText_mobile = findViewById(R.id.text_mobile);
    }

    /**
     * The up arrow acts as back; returning true marks the event handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
