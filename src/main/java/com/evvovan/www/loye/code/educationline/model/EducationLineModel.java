/*
 * Loads education-line data from an endpoint, optionally filtered by category ids, and hands the
 * outcome to a listener.
 */
package com.evvovan.www.loye.code.educationline.model;

import android.content.Context;

public interface EducationLineModel {
    void loadEducationLineDetailData(String url, String cat_ids,Context context, OnLoadEducationLineDetailListener listener);
    void loadEducationLine2Data(String url, String cat_ids, Context context, OnLoadEducationLineListener listener);
    void loadEducationLineData(String url,Context context, OnLoadEducationLineListener listener);
}
