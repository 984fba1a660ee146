/*
 * Supplies the pages of a tabbed pager, where positions 0 to 3 each return a new details, history,
 * chart or about fragment. The page count comes from the caller, not from the number of cases.
 */
package com.garsavo.apps.dams.krishnagiriandsathanurdam;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class AboutPagerAdapter extends FragmentPagerAdapter {

    int pageCount;

    // Constructor
    public AboutPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {

            case 0:
                return new DamDetailsTab2Fragment();

            case 1:
                return new DamHistoryFragment();

            case 2:
                return new DamChartFragment();

            //Tab for about information of Dam
            case 3:
                return new DamAboutFragment();

            // Any position outside 0 to 3 returns null, so the count passed to the constructor is
            // expected to stay at 4 or below.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

}
