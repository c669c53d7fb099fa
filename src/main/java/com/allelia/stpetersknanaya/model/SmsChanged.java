/*
 * Holds a message text and its sender as two strings set by the constructor.
 */
package com.allelia.stpetersknanaya.model;

public class SmsChanged {

    private String Msg;
    private String From;

    /**
     * The capitalized fields differ from the lower-case parameters, so the assignments need no
     * this. prefix.
     */
    public SmsChanged(String msg, String from) {
        Msg = msg;
        From = from;
    }

    public String getMsg() {
        return Msg;
    }

    public String getFrom() {
        return From;
    }
}
