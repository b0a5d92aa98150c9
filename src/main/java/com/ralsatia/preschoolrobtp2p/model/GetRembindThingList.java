/*
 * Gson bean of the reminder list.
 */
package com.ralsatia.preschoolrobtp2p.model;

import com.google.gson.annotations.SerializedName;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bellreminder.RembindThingItem;

import java.util.List;

/** Reply to get_user_transaction: the robot's reminders. */
public class GetRembindThingList {
    public String error_no;
    /**
     * Maps the JSON key transaction_list onto RembindThinglist; without it Gson would look for a
     * key with the field's own name.
     */
    @SerializedName("transaction_list")
    public List<RembindThingItem> RembindThinglist;
}
