/*
 * Shows a searchable list of money-transfer history records that the launching intent passes in as
 * one serializable list. The list is shown in a RecyclerView with dividers. Each edit of the
 * search box calls filter, which scans the full list and gives the adapter a new subset.
 * transDetails itself is never narrowed, so deleting search text brings back records that an
 * earlier search hid.
 */
package com.velderel.money_transfer_ez;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velderel.R;
import com.velderel.money_transfer_ez.pojo.history.EkoMoneyData;
import com.velderel.services.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class moneyEzMoneyHistory extends AppCompatActivity {

    Context mContext;
    Toolbar toolbar;
    RelativeLayout relativeLayout;
    private ProgressBar mRegistrationProgressBar;
    private RecyclerView mMy_recycler_view;
    private TextView mEmpty_view;
    private EditText mEditSearch;
    private LinearLayoutManager mLayoutManager;
    /**
     * Replaced in bindViews by the list from the intent; it stays the full, unfiltered list that
     * every search scans.
     */
    private List<EkoMoneyData> transDetails = new ArrayList<>();
    ProgressDialog progressDialog;
    EZMoneyHistoryRecyclerAdapter ekoMoneyHistoryRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.money_history_spaisa);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("History");
        bindViews();

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void bindViews() {
        // The adapter casts this context to an Activity for its progress dialogs.
        mContext = this;
        toolbar = findViewById(R.id.toolbar);
        relativeLayout = findViewById(R.id.layout_top);
        mRegistrationProgressBar = findViewById(R.id.registrationProgressBar);
        mMy_recycler_view = findViewById(R.id.my_recycler_view);
        mEmpty_view = findViewById(R.id.empty_view);
        mEditSearch = findViewById(R.id.EditSearch);
        mLayoutManager = new LinearLayoutManager(this);
        mRegistrationProgressBar.setVisibility(View.GONE);
        mMy_recycler_view.setLayoutManager(mLayoutManager);
        mMy_recycler_view.addItemDecoration(new SimpleDividerItemDecoration(this));

        // Runs after each edit, so the list is filtered again on every keystroke rather than when
        // a search is submitted.
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());

            }
        });


        Intent intent = getIntent();
        // The records must be put under the "value" key as a serializable List; this becomes the
        // master list for filtering.
        transDetails = (List<EkoMoneyData>) intent.getExtras().getSerializable("value");

        ekoMoneyHistoryRecyclerAdapter = new EZMoneyHistoryRecyclerAdapter(mContext, transDetails, moneyEzMoneyHistory.this);
        mMy_recycler_view.setAdapter(ekoMoneyHistoryRecyclerAdapter);


    }

    /**
     * Keeps a record when its session id, remitter code or param5 contains s; the match is
     * case-sensitive, so "AB" matches "XAB1" but not "xab1", and an empty s matches every record
     * because String.contains("") is always true.
     */
    private void filter(String s) {
        List<EkoMoneyData> temp = new ArrayList();
        for (EkoMoneyData d : transDetails) {
            if (d.getSessionId().contains(s) || d.getRemitterCode().contains(s) || d.getParam5().contains(s)) {
                temp.add(d);
            }
        }
        //update recycler  view
        ekoMoneyHistoryRecyclerAdapter.updateList(temp);
    }

}
