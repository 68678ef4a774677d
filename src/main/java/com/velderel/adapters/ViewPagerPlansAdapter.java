/*
 * Supplies plan fragments to a ViewPager, one per tab, each given the same argument Bundle.
 * getItem maps positions 0 to 6 to fixed fragment types, and getCount reports the tab count given
 * at construction. FragmentStatePagerAdapter can destroy and recreate pages, so getItem builds a
 * new fragment on each call rather than caching one.
 */
package com.velderel.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.velderel.fragments.plan.COMBOFragment;
import com.velderel.fragments.plan.FULLTALKTIMEFragment;
import com.velderel.fragments.plan.RateCuterFragment;
import com.velderel.fragments.plan.SMSFragment;
import com.velderel.fragments.plan.TWOGFragment;
import com.velderel.fragments.plan.ThreeGFragment;
import com.velderel.fragments.plan.TopupFragment;

public class ViewPagerPlansAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;
   /**
    * This single Bundle instance is set as the arguments of every fragment created, so all tabs
    * share the same object.
    */
   Bundle bundle;
    /**
     * A NumOfTabs below 7 drops the trailing pages. For example, 5 shows positions 0 to 4 and
     * never creates SMSFragment or COMBOFragment.
     */
    public ViewPagerPlansAdapter(FragmentManager fm, int NumOfTabs,Bundle bundle) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.bundle=bundle;
    }

    @Override
    public Fragment getItem(int position) {

        // Positions 0 to 6 each return a new fragment; any other position falls to default and
        // returns null, so the tab count must stay within 7.
        switch (position) {
            case 0:
                FULLTALKTIMEFragment tab1 = new FULLTALKTIMEFragment();
                tab1.setArguments(bundle);
                return tab1;
            case 1:
                TopupFragment tab2 = new TopupFragment();
                tab2.setArguments(bundle);
                return tab2;
            case 2:
                ThreeGFragment tab3 = new ThreeGFragment();
                tab3.setArguments(bundle);
                return tab3;
            case 3:
                RateCuterFragment tab4 = new RateCuterFragment();
                tab4.setArguments(bundle);
                return tab4;
            case 4:
                TWOGFragment tab5 = new TWOGFragment();
                tab5.setArguments(bundle);
                return tab5;
            case 5:
                SMSFragment tab6 = new SMSFragment();
                tab6.setArguments(bundle);
                return tab6;
            case 6:
                COMBOFragment tab7 = new COMBOFragment();
                tab7.setArguments(bundle);
                return tab7;
            default:
                return null;
        }
    }

    // Return the total number of tabs
    @Override
    public int getCount() {
        // Returns the constructor's value unchanged. The pager asks getItem only for positions
        // below this count.
        return mNumOfTabs;
    }
}
