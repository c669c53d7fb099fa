/*
 * Holds one family member's details for display: relation, name, dob, bloodgroup, wedding, phone
 * and landline. Every value is a String set once by the constructor, so dob and wedding are kept
 * exactly as given, with no parsing or validation.
 */
package com.allelia.stpetersknanaya.model;

public class FamilyViewData {

    private String relation;
    private String family_mem_name;
    private String dob;
    private String bloodgroup;
    private String wedding;
    private String phone;
    private String landline;

    /**
     * The argument order differs from the getter order below, and since all seven are Strings, a
     * swap compiles without error.
     */
    public FamilyViewData(String relation, String family_mem_name, String dob, String bloodgroup, String wedding, String phone, String landline) {
        this.relation = relation;
        this.family_mem_name = family_mem_name;
        this.dob = dob;
        this.bloodgroup = bloodgroup;
        this.wedding = wedding;
        this.phone = phone;
        this.landline = landline;
    }

    public String getPhone() {
        return phone;
    }

    public String getLandline() {
        return landline;
    }

    public String getDob() {
        return dob;
    }

    public String getBloodgroup() {
        return bloodgroup;
    }

    public String getWedding() {
        return wedding;
    }

    public String getRelation() {
        return relation;
    }

    public String getFamily_mem_name() {
        return family_mem_name;
    }

}
