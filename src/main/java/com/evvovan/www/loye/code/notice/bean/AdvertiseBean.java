package com.evvovan.www.loye.code.notice.bean;

/** An advertising message; a page of them is the messages of the first. */
public class AdvertiseBean extends MessageBean<AdvertiseBean> {
}
