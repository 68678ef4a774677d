/*
 * Reads the launch intent's credentials and client transaction id, checks the id, applies optional
 * theme colors, and sets up two tabs through SimpleFragmentPagerAdapter, which gives each page
 * fragment the same credentials bundle. A missing id, or an id outside 6 to 20 characters, ends
 * the activity with a result intent carrying statusCode 1 and a message, still under RESULT_OK.
 * Callers must check statusCode rather than resultCode to detect these errors. The colors live in
 * static Utils fields, so every later use in the process sees them.
 */
package com.pelbevik.aepslib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.pelbevik.aepslib.adaptors.SimpleFragmentPagerAdapter;

public class AepsActivity extends AppCompatActivity {


    private TabLayout tabs;
    private ViewPager viewPager;


    private String agent_id, developer_id, password, clientTransactionId;


    private String checkAepsName = "";

    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps);
        // Runs before the intent is read, so the tab colors set in setTabsColor come from whatever
        // Utils values are current at this moment, not from this launch's color extras.
        initView();

        Intent intent = getIntent();
        if (intent != null) {
            // Only a missing id is tested here; agent_id, developer_id and password are taken as
            // given and may be null.
            if (intent.getStringExtra("clientTransactionId") == null) {
                Intent retunIntent = new Intent();
                retunIntent.putExtra("statusCode", 1);
                retunIntent.putExtra("message", "clientTransactionId Not Recieved,Please add>");
                setResult(Activity.RESULT_OK, retunIntent);
                finish();

            } else {
                agent_id = intent.getStringExtra("agent_id");
                developer_id = intent.getStringExtra("developer_id");
                password = intent.getStringExtra("password");
                clientTransactionId = intent.getStringExtra("clientTransactionId");

                // Bounds are inclusive: an id of 6 or 20 characters passes, while 5 or 21
                // characters fails.
                if (clientTransactionId.length() >= 6 && clientTransactionId.length() <= 20) {
                    // Each color uses the current static value as the default, so an absent extra
                    // leaves the earlier color in place for this and any later screen.
                    com.pelbevik.aepslib.utils.Utils.PRIMARY_COLOR = intent.getIntExtra("primary_color", com.pelbevik.aepslib.utils.Utils.PRIMARY_COLOR);
                    com.pelbevik.aepslib.utils.Utils.ACCENT_COLOR = intent.getIntExtra("accent_color", com.pelbevik.aepslib.utils.Utils.ACCENT_COLOR);
                    com.pelbevik.aepslib.utils.Utils.PRIMARY_DARK_COLOR = intent.getIntExtra("primary_dark_color", com.pelbevik.aepslib.utils.Utils.PRIMARY_DARK_COLOR);


                } else {
                    Intent retunIntent = new Intent();
                    retunIntent.putExtra("statusCode", 1);
                    retunIntent.putExtra("message", "clientTransactionId Should more then 6 and Less then 20 Characters");
                    setResult(Activity.RESULT_OK, retunIntent);
                    // finish() does not leave onCreate, so the adapter below is still built with
                    // the values read so far.
                    finish();

                }
            }
        }


        com.pelbevik.aepslib.adaptors.SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(this, getSupportFragmentManager(), password, agent_id, developer_id, clientTransactionId);
        viewPager.setAdapter(adapter);
        tabs.setupWithViewPager(viewPager);

    }


    private void initView() {
        tabs = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);
        tabs.setTabMode(TabLayout.MODE_FIXED);

        setTabsColor();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    private void setTabsColor() {
        // The Utils colors are passed to getColor, so they must hold color resource ids, not ARGB
        // values.
        tabs.setSelectedTabIndicatorColor(getResources().getColor(com.pelbevik.aepslib.utils.Utils.ACCENT_COLOR));
        tabs.setTabTextColors(getResources().getColor(R.color.colorBlack), getResources().getColor(R.color.colorWhite));
        tabs.setBackgroundColor(getResources().getColor(com.pelbevik.aepslib.utils.Utils.PRIMARY_COLOR));

    }




}
