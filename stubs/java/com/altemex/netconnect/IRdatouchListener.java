// Stand-in for the robot's SmartConfig Wi-Fi provisioning SDK (com.altemex.netconnect).
package com.altemex.netconnect;

/** Told of each robot that answers. */
public interface IRdatouchListener {
    void onRdatouchResultAdded(IRdatouchResult result);
}
