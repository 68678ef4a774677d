/*
 * Fills the profile text views from saved preference values, each with its label. A missing key
 * shows as an empty string.
 */
package com.velderel.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.velderel.R;
import com.velderel.pojoclass.PrefUtils;

/**
 * The distributor's profile, as the dashboard saved it in preferences.
 */
public class MyDistProfileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_dist_profile);
        // In the name line below, name, middle and last are joined with single spaces and any
        // double space is then collapsed. A missing middle name therefore gives "A B" rather than
        // "A  B".
        getSupportActionBar().setTitle("My Profile");
        ((TextView) findViewById(R.id.text_profile_name)).setText((pref("name_") + " " + pref("middle_") + " " + pref("last_")).replace("  ", " "));
        ((TextView) findViewById(R.id.text_profile_refno)).setText("User Id: " + pref("RefrenceNumber"));
        ((TextView) findViewById(R.id.text_profile_mobile)).setText("Mobile: " + pref("MobileNo"));
        ((TextView) findViewById(R.id.text_profile_email)).setText("Email: " + pref("EmailId"));
        ((TextView) findViewById(R.id.text_profile_pan)).setText("PAN: " + pref("PanCard"));
        ((TextView) findViewById(R.id.text_profile_shop)).setText("Shop Address: " + pref("ShopAddress"));
        ((TextView) findViewById(R.id.text_profile_address)).setText("Permanent Address: " + pref("PermanentAddress"));
        ((TextView) findViewById(R.id.text_profile_place)).setText(pref("CityName") + ", " + pref("StateName") + " - " + pref("PinCode"));
        ((TextView) findViewById(R.id.text_profile_bank)).setText("Bank: " + pref("BanksName") + ", A/c " + pref("AccountNo") + ", IFSC " + pref("IFSCCode"));
    }

    /**
     * Reads a key with an empty default, so an unset field leaves its label with nothing after it.
     */
    private String pref(String key) {
        return PrefUtils.getFromPrefs(this, key, "");
    }
}
