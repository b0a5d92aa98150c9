// Stand-in for the UCS RTC/TCP SDK (ILoginListener): the answer to connect().
package com.ucsrtctcp.listener;

import com.ucsrtctcp.data.UcsReason;

public interface ILoginListener {
    void onLogin(UcsReason reason);
}
