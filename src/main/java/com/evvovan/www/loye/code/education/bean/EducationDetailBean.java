/*
 * Adds nothing to GoodDetailBean; it only gives education detail replies their own type.
 */
package com.evvovan.www.loye.code.education.bean;

import com.evvovan.www.loye.code.market.bean.GoodDetailBean;

public class EducationDetailBean extends GoodDetailBean {
}
