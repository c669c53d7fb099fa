/*
 * One record of five strings, id, news, display_status, last_modified and del_status, each read
 * through its getter; the two status fields are raw strings, not booleans.
 */
package com.allelia.stpetersknanaya.model.flashnews;

public class Flashnews {
    private String id;
    private String news;
    private String display_status;
    private String last_modified;
    private String del_status;

    public String getId() {
        return id;
    }

    public String getNews() {
        return news;
    }

    public String getDisplay_status() {
        return display_status;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getDel_status() {
        return del_status;
    }
}
