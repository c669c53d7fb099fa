/*
 * One imdoothan item: id, date, title, a URL, a timestamp, a last-modified value and a delete
 * status, all kept as strings exactly as received. There are no setters, so a reflective parser
 * fills the fields, and missing keys stay null.
 */
package com.allelia.stpetersknanaya.model.imdoothan;

public class Immanueldoothan {
    private String id;
    private String date;
    private String title;
    private String url;
    private String time_stamp;
    private String last_modified;
    private String del_status;

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getDel_status() {
        return del_status;
    }
}
