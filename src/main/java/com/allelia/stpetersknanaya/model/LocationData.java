/*
 * Bundles os, key, lat, lon and userid for a location request. lat and lon travel as strings, and
 * with no getters the values are reachable only by reflection.
 */
package com.allelia.stpetersknanaya.model;

public class LocationData {

    private String os;
    private String key;

    private String lat;
    private String lon;
    private String userid;

    public LocationData(String os, String key, String lat, String lon, String userid) {
        this.os = os;
        this.key = key;
        this.lat = lat;
        this.lon = lon;
        this.userid = userid;
    }
}
