/*
 * Holds one parish member's record: church_id, name, photo_url, prayer group name and id, address,
 * home_parish and home_address, plus an optional list of names. The two constructors differ only
 * in that list, and nothing else in the class assigns it.
 */
package com.allelia.stpetersknanaya.model;

import java.util.ArrayList;

public class ParishMemberData {

    private String church_id;
    private String name;
    private String photo_url;
    private String prayer_group;
    private String prayer_group_id;
    private String address;
    private String home_parish;
    private String home_address;
    /**
     * Stays null unless the nine-argument constructor supplied it.
     */
    private ArrayList<String> names;

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getNames.
     */
    public ParishMemberData(String church_id, String name, String photo_url, String prayer_group, String prayer_group_id, String address, String home_parish, String home_address, ArrayList<String> names) {
        this.church_id = church_id;
        this.name = name;
        this.photo_url = photo_url;
        this.prayer_group = prayer_group;
        this.prayer_group_id = prayer_group_id;
        this.address = address;
        this.home_parish = home_parish;
        this.home_address = home_address;
        this.names = names;
    }

    /**
     * Leaves names null, so getNames returns null and callers must check before iterating.
     */
    public ParishMemberData(String church_id, String name, String photo_url, String prayer_group, String prayer_group_id, String address, String home_parish, String home_address) {
        this.church_id = church_id;
        this.name = name;
        this.photo_url = photo_url;
        this.prayer_group = prayer_group;
        this.prayer_group_id = prayer_group_id;
        this.address = address;
        this.home_parish = home_parish;
        this.home_address = home_address;
    }

    /**
     * Returns the stored list reference rather than a copy, so edits by the caller change this
     * object's state.
     */
    public ArrayList<String> getNames() {
        return names;
    }

    public String getChurch_id() {
        return church_id;
    }

    public String getHome_address() {
        return home_address;
    }

    public String getHome_parish() {
        return home_parish;
    }

    public String getPrayer_group_id() {
        return prayer_group_id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getPrayer_group() {
        return prayer_group;
    }

    public String getAddress() {
        return address;
    }
}
