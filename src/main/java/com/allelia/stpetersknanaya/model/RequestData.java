/*
 * Bundles os, android_id, key and modified_date for a request. modified_date is an unparsed
 * String, and with no getters the values are reachable only by reflection.
 */
package com.allelia.stpetersknanaya.model;

public class RequestData {
    private String os;
    private String android_id;
    private String key;
    private String modified_date;

    public RequestData(String os, String android_id, String key, String modified_date) {
        this.os = os;
        this.android_id = android_id;
        this.key = key;
        this.modified_date = modified_date;
    }
}
