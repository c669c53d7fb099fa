/*
 * Reuses AboutChurch's tabbed screen and supplies only its own title and an ObituaryViewAdapter as
 * the pager's tabs.
 */
package com.allelia.stpetersknanaya.activities;

import androidx.viewpager.widget.PagerAdapter;

import com.allelia.stpetersknanaya.fragment.adapter.ObituaryViewAdapter;

/**
 * The News & Events tabs: announcements and obituaries.
 */
public class NewsEvents extends AboutChurch {

    @Override
    protected String getScreenTitle() {
        return "News & Events";
    }

    @Override
    protected PagerAdapter getPagerAdapter() {
        // Built on the support fragment manager, so each tab is a fragment.
        return new ObituaryViewAdapter(getSupportFragmentManager());
    }
}
