/*
 * Section heading row for a mixed education list; it holds only display text and reports item type
 * 1.
 */
package com.ralsatia.preschoolrobtp2p.ui.model;

import com.ralsatia.preschoolrobtp2p.ui.infanteducation.factory.EducationType;

public class EducationTitle implements EducationType {
    public String title;

    @Override
    public int educationType() {
        return 1;
    }
}
