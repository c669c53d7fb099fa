/*
 * Read-only record of nine string fields, each returned unchanged by its getter. The class
 * declares no constructor or setter, so values can only arrive from outside its own code. Any
 * field never filled reads as null.
 */
package com.allelia.stpetersknanaya.model.church_history;

public class History {
    private String knanaya_history;
    private String id;
    private String our_saints;
    private String our_vicars;
    private String trustee;
    private String convenor;
    private String our_bishops;
    private String history_text;
    private String last_modified;

    public String getKnanaya_history() {
        return knanaya_history;
    }

    public String getOur_saints() {
        return our_saints;
    }

    public String getOur_vicars() {
        return our_vicars;
    }

    public String getTrustee() {
        return trustee;
    }

    public String getConvenor() {
        return convenor;
    }

    public String getOur_bishops() {
        return our_bishops;
    }

    public String getId() {
        return id;
    }

    public String getHistory_text() {
        return history_text;
    }

    public String getLast_modified() {
        return last_modified;
    }
}
