/*
 * Gson model for a family member list reply. It holds string error fields plus one entry per
 * member with ids, a master flag, a name and a phone number. Each entry also has two selection
 * flags for the UI.
 */
package com.ralsatia.preschoolrobtp2p.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FamilyInfo implements Serializable {

    @SerializedName("error_no")
    public String error_no;

    @SerializedName("error_msg")
    public String error_msg;

    @SerializedName("family_list")
    public List<FamilyMemberInfo> family_list;

    public static class FamilyMemberInfo implements Serializable {
        /**
         * Each annotation applies to the field after the blank line below it, so every key still
         * pairs with the right field.
         */
        @SerializedName("family_id")

        public String family_id;
        @SerializedName("user_id")

        public String user_id;
        @SerializedName("is_master")

        public String is_master;
        @SerializedName("user_name")

        public String user_name;
        @SerializedName("user_mobile_phone")

        public String user_mobile_phone;

        /**
         * isSelect and isHasSelect have no annotation, so Gson maps them by field name; both start
         * false.
         */
        public boolean isSelect;

        public boolean isHasSelect = false;
    }
}
