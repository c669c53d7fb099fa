/*
 * Holds one expandable group for the Parent interface: a display name, its member list, and
 * whether it starts expanded.
 */
package com.allelia.stpetersknanaya.directorylist;

import com.bignerdranch.expandablerecyclerview.model.Parent;
import com.allelia.stpetersknanaya.expandrecyclerview.CommitteeMemberData;

import java.util.List;

public class DirectoryCommitteeCategory implements Parent<CommitteeMemberData> {

    private String mName;
    private List<CommitteeMemberData> memberDatas;
    private boolean expanded;

    public DirectoryCommitteeCategory(String name, List<CommitteeMemberData> memberDatas, boolean expanded) {
        mName = name;
        // The caller's list is kept by reference, so later changes to it show up through
        // getChildList and getCommittee.
        this.memberDatas = memberDatas;
        this.expanded = expanded;
    }

    public String getName() {
        return mName;
    }

    @Override
    public List<CommitteeMemberData> getChildList() {
        return memberDatas;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return expanded;
    }



    /**
     * Delegates to List.get, so a position outside 0 to size minus 1 throws
     * IndexOutOfBoundsException.
     */
    public CommitteeMemberData getCommittee(int position){
        return memberDatas.get(position);
    }
}
