/*
 * Gson wrapper whose only field is the Commitee under the JSON key commitee. That field is null
 * when the key is absent.
 */
package com.allelia.stpetersknanaya.model;

import com.google.gson.annotations.SerializedName;

public class DirectoryCommittee {

    @SerializedName("commitee")
    private Commitee commitee;

    public Commitee getCommitee() {
        return commitee;
    }
}
