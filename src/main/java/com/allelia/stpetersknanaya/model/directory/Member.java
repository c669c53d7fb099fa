/*
 * One directory entry of 29 strings, filled from JSON through Gson annotations and passed between
 * Android components as a Parcelable. Several Java names differ from their JSON keys, such as
 * relationSortOrder for relation_sort_order, so the @SerializedName value, not the field name,
 * must match the incoming data. writeToParcel and the Parcel constructor each walk all 29 fields
 * in one fixed order. DirectoryData relies on CREATOR to rebuild each entry of its member list.
 */
package com.allelia.stpetersknanaya.model.directory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Member implements Parcelable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("church_id")
    @Expose
    private String church_id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("relationid")
    @Expose
    private String relationid;
    /**
     * The JSON key relation_sort_order is stored under the camelCase name relationSortOrder.
     * Renaming the Java field keeps the mapping, while changing the annotation value loses it and
     * leaves the field null.
     */
    @SerializedName("relation_sort_order")
    @Expose
    private String relationSortOrder;
    @SerializedName("relationship")
    @Expose
    private String relationship;
    /**
     * Dates are kept as the raw strings received; nothing in this class parses or checks their
     * format.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("wedding")
    @Expose
    private String wedding;
    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("address2")
    @Expose
    private String address2;
    @SerializedName("area")
    @Expose
    private String area;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("marital_status")
    @Expose
    private String marital_status;
    @SerializedName("residency_status")
    @Expose
    private String residency_status;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("landphone")
    @Expose
    private String landphone;
    @SerializedName("office_name")
    @Expose
    private String office_name;
    @SerializedName("prayer_groupid")
    @Expose
    private String prayerGroupid;
    @SerializedName("prayer_group")
    @Expose
    private String prayerGroup;
    @SerializedName("blood_group")
    @Expose
    private String bloodGroup;
    @SerializedName("home_parish")
    @Expose
    private String homeParish;
    @SerializedName("home_address")
    @Expose
    private String home_address;
    @SerializedName("home_phone_no")
    @Expose
    private String home_phone_no;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("family_photo")
    @Expose
    private String familyPhoto;
    /**
     * Coordinates are held as raw strings, not numbers; nothing here parses or validates them, and
     * a missing key leaves them null.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("last_modified")
    @Expose
    private String lastModified;
    @SerializedName("del_status")
    @Expose
    private String delStatus;

    /**
     * Each getter returns the field exactly as stored, with null for any key absent from the JSON
     * or any value read back as null from a Parcel.
     */
    public String getId() {
        return id;
    }

    public String getChurch_id() {
        return church_id;
    }

    public String getName() {
        return name;
    }

    public String getRelationid() {
        return relationid;
    }

    public String getRelationSortOrder() {
        return relationSortOrder;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getDob() {
        return dob;
    }

    public String getWedding() {
        return wedding;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getArea() {
        return area;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMarital_status() {
        return marital_status;
    }

    public String getResidency_status() {
        return residency_status;
    }

    public String getEmail() {
        return email;
    }

    public String getLandphone() {
        return landphone;
    }

    public String getOffice_name() {
        return office_name;
    }

    public String getPrayerGroupid() {
        return prayerGroupid;
    }

    public String getPrayerGroup() {
        return prayerGroup;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getHomeParish() {
        return homeParish;
    }

    public String getHome_address() {
        return home_address;
    }

    public String getHome_phone_no() {
        return home_phone_no;
    }

    public String getImage() {
        return image;
    }

    public String getFamilyPhoto() {
        return familyPhoto;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLastModified() {
        return lastModified;
    }

    public String getDelStatus() {
        return delStatus;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor or other special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.church_id);
        dest.writeString(this.name);
        dest.writeString(this.relationid);
        dest.writeString(this.relationSortOrder);
        dest.writeString(this.relationship);
        dest.writeString(this.dob);
        dest.writeString(this.wedding);
        dest.writeString(this.address1);
        dest.writeString(this.address2);
        dest.writeString(this.area);
        dest.writeString(this.mobile);
        dest.writeString(this.marital_status);
        dest.writeString(this.residency_status);
        dest.writeString(this.email);
        dest.writeString(this.landphone);
        dest.writeString(this.office_name);
        dest.writeString(this.prayerGroupid);
        dest.writeString(this.prayerGroup);
        dest.writeString(this.bloodGroup);
        dest.writeString(this.homeParish);
        dest.writeString(this.home_address);
        dest.writeString(this.home_phone_no);
        dest.writeString(this.image);
        dest.writeString(this.familyPhoto);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.lastModified);
        dest.writeString(this.delStatus);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. A Parcel carries no field names,
     * only position, so this order is the sole link between the two methods.
     */
    protected Member(Parcel in) {
        this.id = in.readString();
        this.church_id = in.readString();
        this.name = in.readString();
        this.relationid = in.readString();
        this.relationSortOrder = in.readString();
        this.relationship = in.readString();
        this.dob = in.readString();
        this.wedding = in.readString();
        this.address1 = in.readString();
        this.address2 = in.readString();
        this.area = in.readString();
        this.mobile = in.readString();
        this.marital_status = in.readString();
        this.residency_status = in.readString();
        this.email = in.readString();
        this.landphone = in.readString();
        this.office_name = in.readString();
        this.prayerGroupid = in.readString();
        this.prayerGroup = in.readString();
        this.bloodGroup = in.readString();
        this.homeParish = in.readString();
        this.home_address = in.readString();
        this.home_phone_no = in.readString();
        this.image = in.readString();
        this.familyPhoto = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.lastModified = in.readString();
        this.delStatus = in.readString();
    }

    /**
     * Android uses this to rebuild Member objects: DirectoryData passes it to
     * createTypedArrayList, and newArray supplies typed arrays of the requested size.
     */
    public static final Parcelable.Creator<Member> CREATOR = new Parcelable.Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel source) {
            return new Member(source);
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }
    };
}
