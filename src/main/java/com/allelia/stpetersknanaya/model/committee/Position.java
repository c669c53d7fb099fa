/*
 * Read-only record of one position: a sort-order value, an id, a name and a list of
 * CommitteeMember entries, with the sort order held as a String rather than a number.
 */
package com.allelia.stpetersknanaya.model.committee;

import java.util.List;

public class Position {
    private String pos_sort_order;
    private String id;
    private String name;
    private List<CommitteeMember> member;

    public String getPos_sort_order() {
        return pos_sort_order;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CommitteeMember> getMember() {
        return member;
    }
}
