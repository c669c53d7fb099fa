package com.allelia.stpetersknanaya.adapter;

import android.content.Context;

import com.allelia.stpetersknanaya.model.ParishMemberData;
import com.allelia.stpetersknanaya.model.PrayerGroupData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The directory's family heads: the ex-members' rows and their tap to the family page, plus the
 * letter index that FastScrollRecyclerViewItemDecoration draws.
 */
public class MyAdapter extends ExMembersAdapter {
    private final HashMap<String, Integer> mapIndex;

    public MyAdapter(Context c, ArrayList<ParishMemberData> mDataset, HashMap<String, Integer> mapIndex, ArrayList<PrayerGroupData> prayerGroups) {
        super(c, mDataset);
        this.mapIndex = mapIndex;
    }

    public HashMap<String, Integer> getMapIndex() {
        return mapIndex;
    }

    public void refresh(ArrayList<ParishMemberData> parishMemberData) {
        setFilter(parishMemberData);
    }
}
