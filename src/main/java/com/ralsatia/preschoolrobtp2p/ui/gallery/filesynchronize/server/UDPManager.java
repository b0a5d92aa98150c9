/*
 * Every public call blocks on a socket, waiting at most TIMEOUT_MS for each receive or connect, so
 * callers run these calls off the main thread. Every call catches its own errors and turns them
 * into report calls, so results come only through report and never through a return value or an
 * exception. The robot's address is the state they share: find sets it from whoever answers the
 * broadcast, and send needs it before it can stream a file. release stops later discoveries from
 * changing that address and stops messages to the handler, but messages to PRClien continue.
 */
package com.ralsatia.preschoolrobtp2p.ui.gallery.filesynchronize.server;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.evvovan.www.loye.function.ServerSetting;

import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * LAN link to the robot for files (photos, book recordings, music). A broadcast on MSG_PORT asks
 * the robot for its address; its answer becomes the server address and is reported as event 12292.
 * Commands go to the robot as JSON datagrams (its answer to command c is reported as 0x3000 + c:
 * 5, the voices it has, as 12293; 6, the voice chosen, as 12294), files as a TCP stream to the same
 * port; progress and errors are reported as 12290 and a finished transfer as 12291 (to PRClien's
 * observers and to the handler).
 */
public class UDPManager {
    /**
     * The same port serves the discovery broadcast and the TCP file stream. SendMsgToDeviceTel and
     * SendFile, by contrast, use whatever port their caller passes.
     */
    public static final int MSG_PORT = 8990;
    /**
     * A receive that runs past this limit throws a SocketTimeoutException, which reaches report as
     * code 12290 with the exception message.
     */
    private static final int TIMEOUT_MS = 3000;

    /**
     * These fields are volatile because setters on one thread and blocking sends on another read
     * and write them.
     */
    private volatile String serverIPAddress;
    private volatile String clientIPAddress;
    private volatile Handler mHandle;
    /**
     * Read only when SendMsgToDeviceTel is given no soundName: true sends "robot", and false sends
     * an empty string.
     */
    private volatile boolean sound;
    private volatile boolean released;

    public void setmHandle(Handler handler) {
        mHandle = handler;
    }

    /**
     * A null is ignored, so the last known robot address stays in place.
     */
    public void setServerIPAddress(String ip) {
        if (ip != null) {
            serverIPAddress = ip;
        }
    }

    public String getServerIPAddress() {
        return serverIPAddress;
    }

    public void setClientIPAddress(String ip) {
        clientIPAddress = ip;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    /**
     * Cannot be undone. Later results still go to PRClien's observers, but none reach a handler.
     */
    public void release() {
        released = true;
        mHandle = null;
    }

    /**
     * The cast to char keeps the code intact only up to 65535. For example, 0x3000 + 6 becomes
     * 12294. PRClien receives null for missing data, while the handler receives an empty string
     * instead.
     */
    private void report(int code, Object data) {
        PRClien.getInstance().sendPushMessage((char) code, data == null ? null : data.toString());
        Handler h = mHandle;
        if (h != null) {
            h.sendMessage(Message.obtain(h, code, data == null ? "" : data));
        }
    }

    /**
     * Sends one broadcast of {"cmd": what, "ip": client address or ""} and waits for the first
     * reply. The sender's address of that reply becomes the robot's address, and what the reply
     * contains is never read.
     */
    private void find(String what) {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setBroadcast(true);
            socket.setSoTimeout(TIMEOUT_MS);
            JSONObject ask = new JSONObject().put("cmd", what).put("ip", clientIPAddress == null ? "" : clientIPAddress);
            byte[] out = ask.toString().getBytes(StandardCharsets.UTF_8);
            // The setting points the LAN search at this machine (the robot's stand-in).
            String to = java.net.URI.create(ServerSetting.rewrite("udp://255.255.255.255")).getHost();
            socket.send(new DatagramPacket(out, out.length, InetAddress.getByName(to), MSG_PORT));
            // The reply's bytes go unused, and anything past 1024 bytes is cut off without an
            // error.
            byte[] in = new byte[1024];
            DatagramPacket answer = new DatagramPacket(in, in.length);
            socket.receive(answer);
            // A reply that comes in after release is dropped, so a closed screen never gets a new
            // address.
            if (!released) {
                serverIPAddress = answer.getAddress().getHostAddress();
                report(12292, serverIPAddress);
            }
        } catch (Exception e) {
            // When no robot answers within three seconds, the timeout message is reported here as
            // 12290.
            report(12290, e.getMessage());
        }
    }

    public void sendBroadCastReceiveToTel() {
        find("find_robot_photo");
    }

    public void sendBookBroadCastReceiveToTel() {
        find("find_robot_book");
    }

    public void sendMusicBroadCastReceiveToTel() {
        find("find_robot_music");
    }

    /** A command (code) to the robot with optional file names, paths and sound choice; the robot's answer is reported as 0x3000 + code. */
    public void SendMsgToDeviceTel(int code, String ip, int port, List<String> names, List<String> paths, String soundName) {
        try (DatagramSocket socket = new DatagramSocket()) {
            // An explicit soundName takes priority. Without one, the sound flag chooses between
            // "robot" and an empty string.
            JSONObject msg = new JSONObject().put("code", code).put("sound", soundName == null ? (sound ? "robot" : "") : soundName);
            if (names != null) {
                msg.put("names", new JSONArray(names));
            }
            if (paths != null) {
                msg.put("paths", new JSONArray(paths));
            }
            // The timeout is set before sending, so the whole wait for the answer is capped at
            // three seconds.
            socket.setSoTimeout(TIMEOUT_MS);
            datagram(socket, ip, port, msg);
            // Only answer.getLength() bytes are decoded. An answer longer than 8192 bytes is cut
            // off.
            byte[] in = new byte[8192];
            DatagramPacket answer = new DatagramPacket(in, in.length);
            socket.receive(answer);
            // Example: command 5 is reported as 0x3005, which is 12293, and its text is the
            // robot's list of voices.
            report(0x3000 + code, new String(in, 0, answer.getLength(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            report(12290, e.getMessage());
        }
    }

    /** Files to fetch (name and address each) sent to the robot. */
    public void SendFile(int code, List<String> names, List<String> urls, String ip, int port) {
        // Sends without waiting for any answer. The 12291 "finished" report therefore only means
        // that the datagram left this device, and its data is the JSON that was sent.
        try (DatagramSocket socket = new DatagramSocket()) {
            JSONObject msg = new JSONObject().put("code", code).put("names", new JSONArray(names)).put("urls", new JSONArray(urls));
            datagram(socket, ip, port, msg);
            report(12291, msg);
        } catch (Exception e) {
            report(12290, e.getMessage());
        }
    }

    /** Streams the recordings of the voice chosen in "my sounds" (PRClien's sound item) for the current book. */
    public void SendRecordFileToevice() {
        // The path is built outside any try block. If one of these getters returns null, the
        // NullPointerException goes to the caller and is not reported.
        SendRecordFileToevice(Environment.getExternalStorageDirectory().getPath() + "/proschoolrobot/"
                + MainApplication.getInstance().getmDeviceBean().getDeviceId() + "/" + PRClien.getInstance().getmBookItem().getId()
                + "/" + PRClien.getInstance().getmSoundItem().getSoundTitle() + "/");
    }

    /** Streams a recorded file, or each file of a recording folder, to the robot. */
    public void SendRecordFileToevice(String filePath) {
        File path = new File(filePath);
        try {
            // A path that does not exist is not a directory, so it comes here: the connection
            // opens, and only opening the file fails, which is reported as 12290.
            if (!path.isDirectory()) {
                send(path);
            } else {
                // Each regular file gets its own connection, and subfolders are skipped. If the
                // folder cannot be read, listFiles returns null, and the resulting error is
                // reported as 12290.
                for (File file : path.listFiles()) {
                    if (file.isFile()) {
                        send(file);
                    }
                }
            }
            // Reached only when every file went through, and reported once with the name of the
            // file or folder. The first failure stops the remaining files.
            report(12291, path.getName());
        } catch (Exception e) {
            report(12290, e.getMessage());
        }
    }

    /**
     * Stream format: a JSON header {"name", "size"}, a newline, then the raw bytes. Closing the
     * socket marks the end of the file. serverIPAddress must already be set by find or
     * setServerIPAddress.
     */
    private void send(File file) throws Exception {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(serverIPAddress, MSG_PORT), TIMEOUT_MS);
            OutputStream out = socket.getOutputStream();
            byte[] head = new JSONObject().put("name", file.getName()).put("size", file.length()).toString().getBytes(StandardCharsets.UTF_8);
            out.write(head);
            out.write('\n');
            try (InputStream in = new FileInputStream(file)) {
                byte[] buf = new byte[8192];
                long sent = 0;
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    sent += n;
                    // Progress uses code 12290, the same code as errors, but arrives as a Long
                    // percentage instead of a String. For a 20000-byte file the reports are 40, 81
                    // and 100. Math.max keeps the divisor at least 1.
                    report(12290, sent * 100 / Math.max(1, file.length()));
                }
            }
            out.flush();
        }
    }

    /**
     * InetAddress.getByName accepts either a literal address or a host name, and a host name leads
     * to a lookup before sending.
     */
    private static void datagram(DatagramSocket socket, String ip, int port, JSONObject msg) throws Exception {
        byte[] out = msg.toString().getBytes(StandardCharsets.UTF_8);
        socket.send(new DatagramPacket(out, out.length, InetAddress.getByName(ip), port));
    }
}
