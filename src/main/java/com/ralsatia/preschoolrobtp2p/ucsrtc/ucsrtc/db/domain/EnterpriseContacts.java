package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db.domain;

import java.util.List;

/**
 * 企业通讯录联系人
 */
public class EnterpriseContacts {

	/** 通讯簿信息 */
	public List<EnterpriseContactsInfo> contactBook;
}
