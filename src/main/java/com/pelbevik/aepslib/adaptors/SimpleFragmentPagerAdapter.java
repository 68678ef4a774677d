package com.pelbevik.aepslib.adaptors;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelbevik.aepslib.R;
import com.pelbevik.aepslib.fragments.BalanceEnquiry;
import com.pelbevik.aepslib.fragments.CashWithdrawal;

/**
 * Two fixed tabs: cash withdrawal at position 0 and balance enquiry at position 1. Each fragment
 * receives the launch credentials as arguments.
 */
public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {


    private String password, agent_id, developer_id, clientTransactionId;

    /**
     * Context of the app
     */
    private Context mContext;
    private Bundle bundle;


    /**
     * Create a new {@link FragmentPagerAdapter} object.
     *
     * @param context is the context of the app
     * @param fm      is the fragment manager that will keep each fragment's state in the adapter
     *                across swipes.
     */

    public SimpleFragmentPagerAdapter(Context context, FragmentManager fm, String password, String agent_id, String developer_id, String clientTransactionId) {
        super(fm);
        mContext = context;


        this.password = password;
        this.agent_id = agent_id;
        this.developer_id = developer_id;
        this.clientTransactionId = clientTransactionId;

        // The Bundle is built once, and every fragment this adapter creates receives this same
        // instance. Fragments should therefore treat their arguments as read-only.
        bundle = new Bundle();
        bundle.putString("password", password);
        bundle.putString("agent_id", agent_id);
        bundle.putString("developer_id", developer_id);
        bundle.putString("clientTransactionId", clientTransactionId);
    }

    /**
     * Return the {@link Fragment} that should be displayed for the given page number.
     */
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it holds no fragment for the position yet.
        // After that it reuses the stored fragment.
        if (position == 0) {
            CashWithdrawal cashWithdrawFragment = new CashWithdrawal();
            cashWithdrawFragment.setArguments(bundle);
            return cashWithdrawFragment;
        } else if (position == 1) {
            BalanceEnquiry balanceEnquiryFragments = new BalanceEnquiry();
            balanceEnquiryFragments.setArguments(bundle);
            return balanceEnquiryFragments;
        } else {
            CashWithdrawal cashWithdrawFragment = new CashWithdrawal();
            cashWithdrawFragment.setArguments(bundle);
            return cashWithdrawFragment;
        }
    }

    /**
     * Return the total number of pages.
     */
    @Override
    public int getCount() {
        // Must match the cases in getItem and getPageTitle. Raising it without adding cases gives
        // extra withdrawal pages with null titles.
        return 2;
    }

    /**
     * Return the tab title
     */
    @Override
    public CharSequence getPageTitle(int position) {

        switch (position) {
            case 0:
                return mContext.getString(R.string.cash_withdraw);

            case 1:
                return mContext.getString(R.string.balance_enquiry);

            default:
                return null;
        }


    }
}
