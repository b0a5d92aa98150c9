// Stand-in for the call-forwarding SDK's listener interface (outside SDK, not served).
package com.welvetec;

public interface ProvidersForwardingListener {
    void onCallForwardingIndicatorChanged(ErrorCode code);
}
