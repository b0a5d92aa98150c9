package com.ralsatia.preschoolrobtp2p.ui.more.getfamily;

import com.google.gson.annotations.SerializedName;


public class FamilyMemberItem {
    private String identity;
    @SerializedName("user_id")
    private String userId;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
