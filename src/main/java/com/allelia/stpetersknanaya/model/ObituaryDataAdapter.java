/*
 * Holds one obituary entry: id, obituary_name, description, date and url. All are strings set once
 * by the constructor, with no setters.
 */
package com.allelia.stpetersknanaya.model;

public class ObituaryDataAdapter {

    private String id;
    private String obituary_name;
    private String description;
    private String date;
    private String url;

    /**
     * Five String arguments in field order; date is stored unparsed and unchecked.
     */
    public ObituaryDataAdapter(String id, String obituary_name, String description, String date, String url) {

        this.id = id;
        this.obituary_name = obituary_name;
        this.description = description;
        this.date = date;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getObituary_name() {
        return obituary_name;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }
}
