/*
 * Shows four history lists as swipeable tabs whose titles come from the history_tabs array. The up
 * arrow acts as back.
 */
package com.velderel.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.velderel.R;
import com.velderel.fragments.CreditHistoryFragment;
import com.velderel.fragments.PaymentHistoryFragment;
import com.velderel.fragments.RaiseComplaintsReportFragment;
import com.velderel.fragments.RechargeBillsFragment;

/**
 * The dashboard's History tile: recharges and bills, credit and payment history and raised complaints, as tabs.
 */
public class HistoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        setTitle("History");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The array's length sets the tab count, and its order must match the switch below.
        final String[] titles = getResources().getStringArray(R.array.history_tabs);
        ViewPager viewPager = findViewById(R.id.viewpager);
        // getItem builds a new fragment for a tab; the pager then keeps it in the fragment
        // manager.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 0 to 2 are fixed, and every other position shows the complaints
                // report. With a fifth title, positions 3 and 4 would both show it.
                switch (position) {
                    case 0:
                        return new RechargeBillsFragment();
                    case 1:
                        return new CreditHistoryFragment();
                    case 2:
                        return new PaymentHistoryFragment();
                    default:
                        return new RaiseComplaintsReportFragment();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    /**
     * Returning true marks the up press as handled after it has acted as back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
