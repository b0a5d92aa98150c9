/*
 * Mutable holder that pairs a family member's user id with an identity string. It does no
 * validation, and both fields start as null.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.getfamily;

public class FamilyMemberItem {
    private String identity;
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
