// Stand-in for the robot's SmartConfig Wi-Fi provisioning SDK (com.altemex.netconnect).
package com.altemex.netconnect;

import java.util.List;

/** Sends the Wi-Fi credentials to robots on the LAN and collects their answers. */
public interface IRdatouchTask {
    void setRdatouchListener(IRdatouchListener listener);

    List<IRdatouchResult> executeForResults(int expectTaskResultCount);

    void interrupt();
}
