/*
 * Gson model for one committee. @SerializedName binds the JSON keys name, positions, id and
 * cat_sort_order to fields, and each committee owns a list of PositionsItem entries.
 */
package com.allelia.stpetersknanaya.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Commitee {

    @SerializedName("name")
    private String name;

    @SerializedName("positions")
    private List<PositionsItem> positions;

    public String getName() {
        return name;
    }

    public List<PositionsItem> getPositions() {
        return positions;
    }

    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    /**
     * The sort order stays a String, so comparing it directly orders text: "10" sorts before "9".
     */
    @SerializedName("cat_sort_order")
    private String catSortOrder;

    public String getCatSortOrder() {
        return catSortOrder;
    }

}
