/*
 * Supplies the two tabs of the announcements and obituary pager: FragmentAnnouncement at position
 * 0 and FragmentObituary at position 1, each given page number position + 1. Titles are read from
 * tabname by the same index.
 */
package com.allelia.stpetersknanaya.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.allelia.stpetersknanaya.fragment.FragmentAnnouncement;
import com.allelia.stpetersknanaya.fragment.FragmentObituary;

public class ObituaryViewAdapter extends FragmentStatePagerAdapter {

    private final int pagecount = 2;

    private String tabname[] = new String[]{"Announcements", "Obituary"
    };

    public ObituaryViewAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:

                return FragmentAnnouncement.newInstance(position + 1);
            case 1:
                return FragmentObituary.newInstance(position + 1);

        }

        // Only positions other than 0 and 1 reach here, and a getCount of 2 keeps the pager within
        // that range.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabname[position];
    }

    @Override
    public int getCount() {
        return pagecount;
    }

}
