/*
 * Pairs a prayer group's id with its name, both strings fixed at construction.
 */
package com.allelia.stpetersknanaya.model;

public class PrayerGroupData {

    private String prayer_group_id;
    private String prayer_group;

    /**
     * The id parameter is stored as prayer_group_id.
     */
    public PrayerGroupData(String id, String prayer_group) {

        this.prayer_group_id = id;
        this.prayer_group = prayer_group;
    }

    public String getPrayer_group_id() {
        return prayer_group_id;
    }

    public String getPrayer_group() {
        return prayer_group;
    }
}
