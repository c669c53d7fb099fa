/*
 * One worship-time record as received from the server: title, day and time, plus last-modified and
 * delete-status strings. Field names must match the JSON keys the parser maps; a missing key
 * leaves null.
 */
package com.allelia.stpetersknanaya.model.worshiptime;

public class Workshiptime {
    private String id;
    private String title;
    private String day;
    private String time;
    private String last_modified;
    private String del_status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDay() {
        return day;
    }

    public String getTime() {
        return time;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getDel_status() {
        return del_status;
    }
}
