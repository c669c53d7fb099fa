/*
 * Bundles sender, receiver, message and key for a contact request. With no getters, these private
 * values are reachable only by reflection.
 */
package com.allelia.stpetersknanaya.model;

public class ContactRequest {

    private String key;
    private String sender;
    private String receiver;
    private String message;

    /**
     * key is the last argument here even though it is the first field declared.
     */
    public ContactRequest(String sender, String receiver, String message, String key) {
        this.key = key;
        this.sender = sender;
        this.receiver = receiver;
        this.message = message;
    }
}
