/*
 * Supplies the eleven tabs of the church information pager: getItem maps each position to a new
 * fragment, getPageTitle reads the matching title from tabname, and getCount fixes the number of
 * pages. Each fragment gets its one-based page number, position + 1.
 */
package com.allelia.stpetersknanaya.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.allelia.stpetersknanaya.fragment.FragmentBishops;
import com.allelia.stpetersknanaya.fragment.FragmentCommittee;
import com.allelia.stpetersknanaya.fragment.FragmentContact;
import com.allelia.stpetersknanaya.fragment.FragmentDirCommittee;
import com.allelia.stpetersknanaya.fragment.FragmentHistory;
import com.allelia.stpetersknanaya.fragment.FragmentSaints;
import com.allelia.stpetersknanaya.fragment.FragmentVicars;
import com.allelia.stpetersknanaya.fragment.FragmentWorshipTime;
import com.allelia.stpetersknanaya.fragment.WebViewPdfFragment;

public class AboutChurchViewAdapter extends FragmentStatePagerAdapter {

    private final int pagecount = 11;

    /**
     * Titles are indexed by position, so their order must follow the cases in getItem; an index
     * outside 0–10 throws ArrayIndexOutOfBoundsException.
     */
    private String tabname[] = new String[]{"About Parish", "Knanaya History", "Parish History",
            "Our Saints", "Our Bishops", "Office Bearers", "Trustee Secretary Message",
            "Convenor Message", "Committee Members", "E-Directory Committee", "Worship Timings"
    };

    public AboutChurchViewAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return FragmentContact.newInstance(position + 1);

            // Positions 1 and 2 fall through to the same case, so both tabs show FragmentHistory,
            // with page numbers 2 and 3.
            case 1:

            case 2: return FragmentHistory.newInstance(position + 1);

            case 3:  return FragmentSaints.newInstance(position + 1);

            case 4: return FragmentBishops.newInstance(position + 1);

            case 5: return FragmentVicars.newInstance(position + 1);

            // Positions 6 and 7 both yield a WebViewPdfFragment, with page numbers 7 and 8.
            case 6:

            case 7:
                return WebViewPdfFragment.Companion.newInstance(position + 1);

            case 8:  return FragmentCommittee.newInstance(position + 1);

            case 9:  return FragmentDirCommittee.newInstance(position + 1);

            case 10: return FragmentWorshipTime.newInstance(position + 1);

        }

        // Reached only for positions outside 0–10, and getCount keeps the pager from asking for
        // those.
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
