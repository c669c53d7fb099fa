/*
 * Holds one worship entry's id, title, day and time as strings, set once in the constructor; only
 * title, day and time have getters.
 */
package com.allelia.stpetersknanaya.model;

public class WorshipDataAdapter {
    private String id;
    private String title;
    private String day;
    private String time;

    public WorshipDataAdapter(String id, String title, String day, String time) {
        this.id = id;
        this.title = title;
        this.day = day;
        this.time = time;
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
}
