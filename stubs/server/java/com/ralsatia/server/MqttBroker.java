/*
 * STAND-IN for the robot app's MQTT broker (tcp://203.0.113.10:1885 in MqttConnectHelper), which
 * can't be had here. A small MQTT 3.1.1 broker on a loopback address: CONNECT/CONNACK, SUBSCRIBE/SUBACK with
 * + and # filters, UNSUBSCRIBE, PUBLISH at QoS 0 and 1 (PUBACK), PINGREQ, DISCONNECT. Every accepted
 * message is handed to each client whose filter matches, at QoS 0. No retained messages, no
 * persistence, no authentication (user name and password are accepted as given).
 */
package com.ralsatia.server;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs a small MQTT broker on one bound address: a daemon thread accepts sockets, and each Client
 * gets its own daemon thread that decodes each packet's fixed header and remaining length and then
 * answers it. A PUBLISH from any client goes to every client in the shared clients list that has a
 * matching filter. Any client's thread may publish to another client, so each client's
 * synchronized write keeps one packet from interleaving with another. Unlike an MQTT 3.1.1 broker,
 * this one keeps no retained messages, sessions or wills, never checks CONNECT, never enforces
 * keep-alive, and always delivers at QoS 0.
 */
public final class MqttBroker {
    private final ServerSocket server;
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    private volatile boolean running = true;

    public MqttBroker(String host, int port) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new java.net.InetSocketAddress(InetAddress.getByName(host), port));
        Thread t = new Thread(this::acceptLoop, "mqtt-broker");
        t.setDaemon(true);
        t.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() {
        running = false;
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Client c : clients) c.close();
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket s = server.accept();
                Client c = new Client(s);
                clients.add(c);
                Thread t = new Thread(c::run, "mqtt-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** MQTT topic filter match: '+' one level, '#' the rest. */
    static boolean matches(String filter, String topic) {
        String[] f = filter.split("/", -1), t = topic.split("/", -1);
        for (int i = 0; i < f.length; i++) {
            if (f[i].equals("#")) return true;
            if (i >= t.length) return false;
            if (!f[i].equals("+") && !f[i].equals(t[i])) return false;
        }
        return f.length == t.length;
    }

    private void route(String topic, byte[] payload) {
        for (Client c : clients) {
            for (String filter : c.filters) {
                if (matches(filter, topic)) {
                    c.sendPublish(topic, payload);
                    break;
                }
            }
        }
    }

    private final class Client {
        final Socket socket;
        final Set<String> filters = ConcurrentHashMap.newKeySet();
        OutputStream out;

        Client(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                out = socket.getOutputStream();
                while (running) {
                    int header = in.read();
                    if (header < 0) break;
                    int len = 0, mul = 1, b;
                    do {
                        b = in.readUnsignedByte();
                        len += (b & 127) * mul;
                        mul *= 128;
                    } while ((b & 128) != 0);
                    byte[] body = new byte[len];
                    in.readFully(body);
                    if (!handle(header, body)) break;
                }
            } catch (IOException ignored) {
            } finally {
                close();
            }
        }

        boolean handle(int header, byte[] body) throws IOException {
            int type = header >> 4;
            switch (type) {
                case 1: // CONNECT
                    write(0x20, new byte[]{0, 0});
                    return true;
                case 3: { // PUBLISH
                    int qos = (header >> 1) & 3;
                    int tl = ((body[0] & 255) << 8) | (body[1] & 255);
                    String topic = new String(body, 2, tl, StandardCharsets.UTF_8);
                    int pos = 2 + tl;
                    if (qos > 0) {
                        // A QoS 2 publish also gets a PUBACK here, whereas MQTT 3.1.1 answers QoS
                        // 2 with PUBREC.
                        write(0x40, new byte[]{body[pos], body[pos + 1]});
                        pos += 2;
                    }
                    byte[] payload = new byte[body.length - pos];
                    System.arraycopy(body, pos, payload, 0, payload.length);
                    route(topic, payload);
                    return true;
                }
                case 8: { // SUBSCRIBE
                    ByteArrayOutputStream ack = new ByteArrayOutputStream();
                    ack.write(body[0]);
                    ack.write(body[1]);
                    int pos = 2;
                    while (pos < body.length) {
                        int fl = ((body[pos] & 255) << 8) | (body[pos + 1] & 255);
                        filters.add(new String(body, pos + 2, fl, StandardCharsets.UTF_8));
                        pos += 2 + fl + 1;
                        ack.write(0);
                    }
                    write(0x90, ack.toByteArray());
                    return true;
                }
                case 10: { // UNSUBSCRIBE
                    int pos = 2;
                    while (pos < body.length) {
                        int fl = ((body[pos] & 255) << 8) | (body[pos + 1] & 255);
                        filters.remove(new String(body, pos + 2, fl, StandardCharsets.UTF_8));
                        pos += 2 + fl;
                    }
                    write(0xB0, new byte[]{body[0], body[1]});
                    return true;
                }
                case 12: // PINGREQ
                    write(0xD0, new byte[0]);
                    return true;
                case 14: // DISCONNECT
                    return false;
                default: // PUBACK and the rest need no answer here
                    return true;
            }
        }

        void sendPublish(String topic, byte[] payload) {
            byte[] t = topic.getBytes(StandardCharsets.UTF_8);
            byte[] body = new byte[2 + t.length + payload.length];
            body[0] = (byte) (t.length >> 8);
            body[1] = (byte) t.length;
            System.arraycopy(t, 0, body, 2, t.length);
            System.arraycopy(payload, 0, body, 2 + t.length, payload.length);
            try {
                write(0x30, body);
            } catch (IOException e) {
                close();
            }
        }

        synchronized void write(int header, byte[] body) throws IOException {
            if (out == null) throw new EOFException();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            buf.write(header);
            int len = body.length;
            do {
                int d = len % 128;
                len /= 128;
                buf.write(len > 0 ? d | 128 : d);
            } while (len > 0);
            buf.write(body);
            out.write(buf.toByteArray());
            out.flush();
        }

        void close() {
            clients.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
