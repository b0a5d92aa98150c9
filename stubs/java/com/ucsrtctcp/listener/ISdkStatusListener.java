// Stand-in for the UCS RTC/TCP SDK (ISdkStatusListener): connection status changes.
package com.ucsrtctcp.listener;

import com.ucsrtctcp.data.UcsReason;

public interface ISdkStatusListener {
    void onSdkStatus(UcsReason reason);
}
