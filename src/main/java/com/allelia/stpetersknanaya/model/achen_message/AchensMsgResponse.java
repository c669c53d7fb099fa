/*
 * Holds a response envelope: an int status, a response string, a modified date string and one
 * Messages record, all exposed read-only through getters.
 */
package com.allelia.stpetersknanaya.model.achen_message;

public class AchensMsgResponse {
    private int status;
    private String response;
    private String modified_date;
    private Messages messages;

    public int getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public String getModified_date() {
        return modified_date;
    }

    public Messages getMessages() {
        return messages;
    }
}
