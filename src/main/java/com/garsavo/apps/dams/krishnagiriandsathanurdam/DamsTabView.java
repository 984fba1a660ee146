package com.garsavo.apps.dams.krishnagiriandsathanurdam;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * Details screen of the dam chosen on the home screen: the toolbar as action bar over a pager of the
 * four pages of AboutPagerAdapter, which read the dam from the "btn_click_pref" preferences.
 */
public class DamsTabView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dams_tab_view);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // Four pages. The tests open page 2 for the charts and page 3 for the about sections, so
        // both indices must stay below this count.
        pager.setAdapter(new AboutPagerAdapter(getSupportFragmentManager(), 4));
    }
}
