/*
 * Shows three sensor lists (devices, inverters, smart meters) as tabbed pages in a ViewPager and
 * lets the caller refresh all of them at once. Construction inflates and binds the layout, builds
 * the page list and attaches an adapter whose fragments are children of the hosting activity's
 * current fragment. updateSensors walks the adapter's pages and calls updateSensors on whichever
 * of the three fragment types each page is.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.base.BaseActivity;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.devices.DevicesFragment;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.inverters.InvertersFragment;
import com.fenlerel.solarmangerenduser.ui.main.settings.sensor.smartmeters.SmartMetersFragment;

public class EndUserSensorsWidget extends ConstraintLayout {

    @BindView(R.id.widget_end_user_sensors_tablayout)
    TabLayout mSmartTabLayout;
    @BindView(R.id.widget_end_user_sensors_viewpager)
    ViewPager mViewPager;

    /**
     * Created in initView; updateSensors relies on it being set.
     */
    private FragmentPagerItemAdapter mAdapter;

    public EndUserSensorsWidget(Context context) {
        super(context);
        initView();
    }

    public EndUserSensorsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EndUserSensorsWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public void updateSensors() {
        int size = mAdapter.getCount();
        // If getPage returns null for a page not yet created, update does nothing for it, since
        // instanceof is false for null.
        for (int i = 0; i < size; i++) {
            Fragment f = mAdapter.getPage(i);
            update(f);
        }
    }

    private void update(Fragment fragment) {
        if (fragment instanceof DevicesFragment) {
            ((DevicesFragment) fragment).updateSensors();
        } else if (fragment instanceof InvertersFragment) {
            ((InvertersFragment) fragment).updateSensors();
        } else if (fragment instanceof SmartMetersFragment) {
            ((SmartMetersFragment) fragment).updateSensors();
        }
    }

    // ----------------------------------------------
    // ------------- Helper -------------------------
    // ----------------------------------------------

    private void initView() {
        // Binding must come before initViewPager, which uses mViewPager and mSmartTabLayout.
        ButterKnife.bind(this, inflate(getContext(), R.layout.widget_end_user_sensors, this));
        initViewPager(createPages());
    }

    private void initViewPager(FragmentPagerItems pages) {
        // Requires the context to be a BaseActivity whose getCurrentFragment is not null at
        // construction time; otherwise the cast or the call throws.
        mAdapter = new FragmentPagerItemAdapter(
                ((BaseActivity) getContext()).getCurrentFragment()
                        .getChildFragmentManager(), pages);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOffscreenPageLimit(0);
        // Tabs take their titles from the adapter's page titles, which are the strings given in
        // createPages.
        mSmartTabLayout.setupWithViewPager(mViewPager);
    }

    private FragmentPagerItems createPages() {
        // The order of pages here sets the tab order: devices, inverters, smart meter.
        FragmentPagerItems pages = new FragmentPagerItems(getContext());
        pages.add(FragmentPagerItem.of(getResources().getString(R.string.devices), DevicesFragment.class));
        pages.add(FragmentPagerItem.of(getResources().getString(R.string.inverters), InvertersFragment.class));
        pages.add(FragmentPagerItem.of(getResources().getString(R.string.smart_meter), SmartMetersFragment.class));
        return pages;
    }
}
