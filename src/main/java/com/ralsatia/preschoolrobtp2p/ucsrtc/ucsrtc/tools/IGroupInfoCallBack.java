/*
 * Callback through which a list of GroupBean group records is handed to a listener.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.tools;

import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.im_demo.userdata.GroupBean;

import java.util.List;

public interface IGroupInfoCallBack {
    void onGroupInfo(List<GroupBean> grouptList);
}
