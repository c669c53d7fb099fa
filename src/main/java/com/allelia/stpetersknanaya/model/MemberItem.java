/*
 * Gson model for one member entry, binding the JSON keys name, id, phone1, phone2, email1 and
 * email2 to private String fields. A key missing from the JSON leaves its field null, and the
 * getter returns that null as is.
 */
package com.allelia.stpetersknanaya.model;

import com.google.gson.annotations.SerializedName;

public class MemberItem {

    @SerializedName("name")
    private String name;

    public String getEmail2() {
        return email2;
    }

    public String getEmail1() {
        return email1;
    }

    @SerializedName("phone2")
    private String phone2;

    @SerializedName("email2")
    private String email2;

    @SerializedName("id")
    private String id;

    @SerializedName("email1")
    private String email1;

    @SerializedName("phone1")
    private String phone1;

    public String getName() {
        return name;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getId() {
        return id;
    }

    public String getPhone1() {
        return phone1;
    }
}
