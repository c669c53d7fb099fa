/*
 * Gson model for one position inside a committee, mapping the JSON keys name, member, id and
 * pos_sort_order. Each position holds a list of MemberItem entries.
 */
package com.allelia.stpetersknanaya.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PositionsItem {

    @SerializedName("name")
    private String name;

    @SerializedName("member")
    private List<MemberItem> member;

    public String getName() {
        return name;
    }

    public List<MemberItem> getMember() {
        return member;
    }

    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    /**
     * Kept as a String, so direct comparison is textual, not numeric.
     */
    @SerializedName("pos_sort_order")
    private String posSortOrder;

    public String getPosSortOrder() {
        return posSortOrder;
    }
}
