/*
 * Parcelable response envelope for a list of Member records, mapped from JSON keys by Gson
 * annotations. writeToParcel writes status, response, modified_date and then the member list, and
 * the Parcel constructor reads them back in exactly that order. Changing one side without the
 * other shifts every later field. CREATOR lets Android rebuild the object, and each Member is
 * rebuilt through Member.CREATOR.
 */
package com.allelia.stpetersknanaya.model.directory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DirectoryData implements Parcelable {

    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("modified_date")
    @Expose
    private String modified_date;
    @SerializedName("members")
    @Expose
    private List<Member> members = null;

    public int getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public String getModified_date() {
        return modified_date;
    }

    public List<Member> getMembers() {
        return members;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.response);
        dest.writeString(this.modified_date);
        // A null list is written as a length of -1, so createTypedArrayList on the reading side
        // returns null rather than an empty list.
        dest.writeTypedList(this.members);
    }

    public DirectoryData() {
    }

    protected DirectoryData(Parcel in) {
        this.status = in.readInt();
        this.response = in.readString();
        this.modified_date = in.readString();
        this.members = in.createTypedArrayList(Member.CREATOR);
    }

    public static final Parcelable.Creator<DirectoryData> CREATOR = new Parcelable.Creator<DirectoryData>() {
        @Override
        public DirectoryData createFromParcel(Parcel source) {
            return new DirectoryData(source);
        }

        @Override
        public DirectoryData[] newArray(int size) {
            return new DirectoryData[size];
        }
    };
}
