// Stand-in for the robot's SmartConfig Wi-Fi provisioning SDK (com.altemex.netconnect).
// A plain stand-in: instead of broadcasting on the LAN it sends one UDP datagram
// "ssid\nbssid\npassword\nhidden" to the address in system property altemex.smartconfig
// (host:port; unset = no robot around) and waits up to 5 s for the robot's answer "bssid".
package com.altemex.netconnect;

import android.content.Context;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class RdatouchTask implements IRdatouchTask {
    private static final int TIMEOUT_MS = 5000;
    private final String ssid, bssid, password;
    private final boolean hidden;
    private IRdatouchListener listener;
    private volatile boolean cancelled;
    private volatile DatagramSocket socket;

    public RdatouchTask(String ssid, String bssid, String password, boolean hidden, Context context) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.password = password;
        this.hidden = hidden;
    }

    @Override
    public void setRdatouchListener(IRdatouchListener listener) {
        this.listener = listener;
    }

    @Override
    public List<IRdatouchResult> executeForResults(int expectTaskResultCount) {
        List<IRdatouchResult> results = new ArrayList<>();
        String target = System.getProperty("altemex.smartconfig");
        if (target != null && !cancelled) {
            int colon = target.lastIndexOf(':');
            try (DatagramSocket s = new DatagramSocket()) {
                socket = s;
                s.setSoTimeout(TIMEOUT_MS);
                byte[] out = (ssid + "\n" + bssid + "\n" + password + "\n" + hidden).getBytes(StandardCharsets.UTF_8);
                s.send(new DatagramPacket(out, out.length, new InetSocketAddress(target.substring(0, colon),
                        Integer.parseInt(target.substring(colon + 1)))));
                while (results.size() < expectTaskResultCount) {
                    DatagramPacket in = new DatagramPacket(new byte[256], 256);
                    s.receive(in);
                    Result r = new Result(true, false, new String(in.getData(), 0, in.getLength(), StandardCharsets.UTF_8).trim(), in.getAddress());
                    results.add(r);
                    if (listener != null) listener.onRdatouchResultAdded(r);
                }
            } catch (Exception e) {
                // timeout, interrupt or no route: the robots found so far are the answer
            } finally {
                socket = null;
            }
        }
        if (results.isEmpty()) {
            results.add(new Result(false, cancelled, null, null));
        }
        return results;
    }

    @Override
    public void interrupt() {
        cancelled = true;
        DatagramSocket s = socket;
        if (s != null) s.close();
    }

    private static class Result implements IRdatouchResult {
        private final boolean suc, cancelled;
        private final String bssid;
        private final InetAddress address;

        Result(boolean suc, boolean cancelled, String bssid, InetAddress address) {
            this.suc = suc;
            this.cancelled = cancelled;
            this.bssid = bssid;
            this.address = address;
        }

        public boolean isSuc() { return suc; }

        public boolean isCancelled() { return cancelled; }

        public String getBssid() { return bssid; }

        public InetAddress getInetAddress() { return address; }
    }
}
