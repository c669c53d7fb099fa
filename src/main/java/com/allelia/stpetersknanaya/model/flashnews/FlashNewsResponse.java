/*
 * Response envelope holding a status, response text, a modified date and a List of Flashnews
 * items; getFlashnews returns the stored list reference, which stays null if never set.
 */
package com.allelia.stpetersknanaya.model.flashnews;

import java.util.List;

public class FlashNewsResponse {
    private String response;
    private int status;
    private String modified_date;
    private List<Flashnews> flashnews;

    public String getResponse() {
        return response;
    }

    public int getStatus() {
        return status;
    }

    public List<Flashnews> getFlashnews() {
        return flashnews;
    }

    public String getModified_date() {
        return modified_date;
    }
}
