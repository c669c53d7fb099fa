/*
 * Holds one expandable committee group for the Parent interface: its name, its members and whether
 * it starts expanded.
 */
package com.allelia.stpetersknanaya.expandrecyclerview;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.List;

public class CommitteeCategory implements Parent<CommitteeMemberData> {

    private String mName;
    private List<CommitteeMemberData> memberDatas;
    private boolean expanded;

    public CommitteeCategory(String name, List<CommitteeMemberData> memberDatas, boolean expanded) {
        mName = name;
        // The list is kept by reference, not copied, so later edits by the caller show up in
        // getChildList.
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
        // Read by the adapter when it builds its rows, to decide whether this group's children
        // start visible.
        return expanded;
    }



    /**
     * Uses List.get, so a position below 0 or at least the list size throws
     * IndexOutOfBoundsException.
     */
    public CommitteeMemberData getCommittee(int position){
        return memberDatas.get(position);
    }
}
