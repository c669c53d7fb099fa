/*
 * Body of the worship call in RestManager: a response string, an integer status, a modified date
 * and the list of worship times. A missing list is parsed as null, not as an empty list.
 */
package com.allelia.stpetersknanaya.model.worshiptime;

import java.util.List;

public class WorshipTimeResponse {
    private String response;
    private int status;
    private String modified_date;
    private List<Workshiptime> workshiptime;

    public String getResponse() {
        return response;
    }

    public int getStatus() {
        return status;
    }

    public String getModified_date() {
        return modified_date;
    }

    public List<Workshiptime> getWorkshiptime() {
        return workshiptime;
    }
}
