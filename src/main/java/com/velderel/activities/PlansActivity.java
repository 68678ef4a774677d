/*
 * Builds one tab per entry of the plan_tabs string array and pages through them with a ViewPager.
 * The tab count and this activity's intent extras go to ViewPagerPlansAdapter, so every page sees
 * the caller's extras. The two listeners keep tabs and pages in step both ways: swiping selects
 * the tab, and tapping a tab turns the page.
 */
package com.velderel.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.velderel.R;
import com.velderel.adapters.ViewPagerPlansAdapter;

/**
 * The plans of the operator in the "OPERATOR" extra, a tab a kind; a tapped plan's amount is the "AMT" result.
 */
public class PlansActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        setTitle("Browse Plans");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        TabLayout tabs = findViewById(R.id.tabs);
        for (String title : getResources().getStringArray(R.array.plan_tabs)) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        ViewPager viewPager = findViewById(R.id.viewpager);
        // Tabs must be added before this line, because getTabCount() here fixes how many pages the
        // adapter gets.
        viewPager.setAdapter(new ViewPagerPlansAdapter(getSupportFragmentManager(), tabs.getTabCount(), getIntent().getExtras()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
