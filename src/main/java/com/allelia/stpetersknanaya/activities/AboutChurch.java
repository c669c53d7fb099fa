/*
 * A tabbed screen: a ViewPager filled by the adapter from getPagerAdapter, with a TabLayout bound
 * to it, opened on the tab index passed as "page". The title and adapter come from two overridable
 * methods, so a subclass can reuse the layout and the back handling with other pages.
 */
package com.allelia.stpetersknanaya.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.fragment.WebViewPdfFragment;
import com.allelia.stpetersknanaya.fragment.adapter.AboutChurchViewAdapter;
import com.allelia.stpetersknanaya.util.BaseActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * The About Church tabs, opened at the tab the "page" extra names (the first by default).
 */
public class AboutChurch extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar(getScreenTitle());
        ViewPager pager = findViewById(R.id.pager);
        // The adapter goes in first, because setCurrentItem below needs pages to move to.
        pager.setAdapter(getPagerAdapter());
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
        // Dashboard passes 8 here to open the ninth tab for committee members.
        pager.setCurrentItem(getIntent().getIntExtra("page", 0));
    }

    protected String getScreenTitle() {
        return "About Church";
    }

    protected PagerAdapter getPagerAdapter() {
        return new AboutChurchViewAdapter(getSupportFragmentManager());
    }

    /**
     * A PDF tab goes back inside its viewer first.
     */
    @Override
    public void onBackPressed() {
        // Only a PDF fragment that is resumed and on the visible tab is asked; its onBackPressed
        // returns true when it used the press, and then the activity stays. Offscreen tabs are
        // skipped, so back never acts on a hidden page.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WebViewPdfFragment && fragment.isResumed() && fragment.getUserVisibleHint()
                    && ((WebViewPdfFragment) fragment).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.pager_activity;
    }
}
