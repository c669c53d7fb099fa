/*
 * Holds one IMDoothan item's id, title, date and url as strings, set once by the constructor.
 */
package com.allelia.stpetersknanaya.model;

public class IMDoothanDataAdapter {

    private String imdoothan_id;
    private String imdoothan_title;
    private String imdoothan_date;
    private String imdoothan_url;

    /**
     * The short parameter names map onto the imdoothan_-prefixed fields, and the getters keep that
     * prefix after a lower-case get.
     */
    public IMDoothanDataAdapter(String id, String title, String date, String url) {
        this.imdoothan_id = id;
        this.imdoothan_title = title;
        this.imdoothan_date = date;
        this.imdoothan_url = url;
    }

    public String getimdoothan_id() {
        return imdoothan_id;
    }

    public String getimdoothan_title() {
        return imdoothan_title;
    }

    public String getimdoothan_date() {
        return imdoothan_date;
    }

    public String getimdoothan_url() {
        return imdoothan_url;
    }
}
