// Stand-in for the robot's SmartConfig Wi-Fi provisioning SDK (com.altemex.netconnect).
package com.altemex.netconnect;

import java.net.InetAddress;

/** One robot's answer to provisioning. */
public interface IRdatouchResult {
    boolean isSuc();

    boolean isCancelled();

    String getBssid();

    InetAddress getInetAddress();
}
