/*
 * Response envelope carrying a status, response text, a modified date and a List of
 * Immanueldoothan entries; getImmanueldoothan returns that list reference directly, so changes
 * made to it alter this object's contents.
 */
package com.allelia.stpetersknanaya.model.imdoothan;

import java.util.List;

public class IMDoothanResponse {
    private String response;
    private int status;
    private String modified_date;
    private List<Immanueldoothan> immanueldoothan;

    public String getResponse() {
        return response;
    }

    public int getStatus() {
        return status;
    }

    public List<Immanueldoothan> getImmanueldoothan() {
        return immanueldoothan;
    }

    public String getModified_date() {
        return modified_date;
    }
}
