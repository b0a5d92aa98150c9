/*
 * Carries one enterprise directory entry as public strings: the company, the first- and
 * second-level department, and the contact's details. Being Serializable lets an instance travel
 * as an Intent extra.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db.domain;

import java.io.Serializable;

/**
 * 企业通讯录信息
 */
public class EnterpriseContactsInfo  implements Serializable {

	/** 公司id */
	public String cid;
	/** 公司名称 */
	public String cname;
	/** 一级部门id */
	public String sid;
	/** 一级部门名称 */
	public String sname;
	/** 二级部门id */
	public String sub_sid;
	/** 二级部门名称 */
	public String sub_sname;
	/** 联系人id */
	public String eid;
	/** 联系人姓名 */
	public String ename;
	/** 联系人手机号码 */
	public String emobile;
	/** 联系人性别 */
	public String esex;
	/** 联系人职位 */
	public String eduty;
	/** 联系人头像 */
	public String portraituri;

	/**
	 * Prints every field as name=value in declaration order; a null field prints as null.
	 */
	@Override
	public String toString() {
		return "[cid=" + cid + ", cname=" + cname
				+ ", sid=" + sid + ", sname=" + sname
				+ ", sub_sid=" + sub_sid + ", sub_sname=" + sub_sname
				+ ", eid=" + eid + ", ename=" + ename + ", emobile=" + emobile
				+ ", esex=" + esex + ", eduty=" + eduty + ", portraituri=" + portraituri + "]";
	}

	/**
	 * A fixed id for Java serialization of this class.
	 */
	private static final long serialVersionUID = 1L;
}
