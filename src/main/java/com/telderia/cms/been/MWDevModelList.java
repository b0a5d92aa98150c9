/*
 * A serializable wrapper for a list of MWDevModel; the accessors, named MwDevModels, read and
 * write the DevModels field.
 */
package com.telderia.cms.been;

import java.io.Serializable;
import java.util.ArrayList;

public class MWDevModelList implements Serializable {
    ArrayList<MWDevModel> DevModels;

    public ArrayList<MWDevModel> getMwDevModels() {
        return DevModels;
    }

    public void setMwDevModels(ArrayList<MWDevModel> mcids) {
        this.DevModels = mcids;
    }
}
