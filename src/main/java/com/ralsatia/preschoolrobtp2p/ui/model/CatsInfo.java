/*
 * Gson model for one category entry in a content list reply. Every field is a string named after
 * its JSON key, and the entry reports list item type 2.
 */
package com.ralsatia.preschoolrobtp2p.ui.model;

import com.ralsatia.preschoolrobtp2p.ui.infanteducation.factory.EducationType;
import com.google.gson.annotations.SerializedName;

public class CatsInfo implements EducationType {

    @SerializedName("cat_count")
    public String cat_count;

    @SerializedName("cat_group_age_scope")
    public String cat_group_age_scope;

    @SerializedName("cat_icon_url")
    public String cat_icon_url;

    @SerializedName("cat_id")
    public String cat_id;

    @SerializedName("cat_name")
    public String cat_name;

    @SerializedName("cat_parent")
    public String cat_parent;

    @Override
    public int educationType() {
        // Code 2 sets categories apart from EducationTitle's 1 and ContentsInfo's 3, so a list
        // mixing these types can tell its rows apart.
        return 2;
    }
}
