/*
 * Bundles the values for a password-change request. No getters are declared, so outside code can
 * read these private fields only through reflection.
 */
package com.allelia.stpetersknanaya.model;

public class ChangePassRequest {

    private String os;
    private String android_id;
    private String key;
    private String password;
    private String userid;

    public ChangePassRequest(String os, String android_id, String key, String password, String userid) {

        this.os = os;
        this.android_id = android_id;
        this.key = key;
        this.password = password;
        this.userid = userid;
    }
}
