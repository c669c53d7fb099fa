/*
 * Response envelope carrying a status, response text, a modified date and a List of Commitee
 * entries; the getter returns the stored list reference itself, not a copy.
 */
package com.allelia.stpetersknanaya.model.committee;

import java.util.List;

public class CommitteeData {
    private String response;
    private int status;
    private List<Commitee> commitee;
    private String modified_date;

    public String getResponse() {
        return response;
    }

    public int getStatus() {
        return status;
    }

    public List<Commitee> getCommitee() {
        return commitee;
    }

    public String getModified_date() {
        return modified_date;
    }
}
