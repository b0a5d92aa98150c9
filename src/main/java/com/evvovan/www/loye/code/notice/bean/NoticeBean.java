package com.evvovan.www.loye.code.notice.bean;

/** A notice message; a page of them is the messages of the first. */
public class NoticeBean extends MessageBean<NoticeBean> {
}
