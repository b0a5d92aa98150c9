/*
 * A reply without data leaves it null, so check it before calling toString; the family members sit
 * under the key list inside data.
 */
package com.ralsatia.preschoolrobtp2p.model.response;

import com.ralsatia.preschoolrobtp2p.ui.more.getfamily.FamilyMemberItem;

import java.util.List;

/** Reply of the robot app server: result flag, message and data. */
public class GetFamilyResponse {
    public boolean result;
    public String code;
    public String message;
    /** Kept as JSON: its readers parse data.toString() into GetFamlilyBean. */
    public com.google.gson.JsonObject data;

    /** The family list inside data. */
    public static class GetFamlilyBean {
        public List<FamilyMemberItem> list;
    }

    public boolean isResult() {
        return result;
    }
}
