/*
 * Response envelope that pairs an int status, a response string and a modified date with one
 * History record; status reads 0 and the rest null when unset.
 */
package com.allelia.stpetersknanaya.model.church_history;

public class HistoryData {
    private int status;
    private String response;
    private String modified_date;
    private History history;

    public int getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public String getModified_date() {
        return modified_date;
    }

    public History getHistory() {
        return history;
    }
}
