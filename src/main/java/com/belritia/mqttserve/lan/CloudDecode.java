/*
 * Reads one length-prefixed frame from a socket channel each time the selector reports it readable
 * and returns the payload as a string. A frame is a big-endian int total length, four '@' bytes,
 * then total minus eight payload bytes, the same layout CloudTcp.coverTo writes. Returns null when
 * the header is too short or malformed, and throws IOException when the peer has closed the
 * stream.
 */
package com.belritia.mqttserve.lan;

import com.belritia.mqttserve.lan.core.NioDecode;
import com.belritia.mqttserve.lan.utils.LDataUtil;

import java.io.IOException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.channels.NotYetConnectedException;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;

public class CloudDecode implements NioDecode<String> {
    private static final String TAG = "CloudDecode : %s\r\n";

    @Override
    public String decode(SelectionKey key) throws IOException, NotYetConnectedException {
        if(key != null) {
            SocketChannel sc = (SocketChannel) key.channel();
            ByteBuffer buf = ByteBuffer.allocate(4);
            // One read may fill fewer than four bytes; getInt then throws
            // BufferUnderflowException, which is caught below and yields null.
            int count = sc.read(buf);
            String buffer = null;
            if(count < 0) {
                throw new IOException("nio client , read length error: ");
            } else {
                buf.flip();
                int length;
                try {
                    int total = buf.getInt();
                    // The header alone takes eight bytes, so a smaller total cannot be a frame;
                    // for example total 20 gives a 12-byte payload and total 8 an empty one.
                    if (total < 4 + 4) {
                        System.err.printf(TAG, "frame length is false: " + total);
                        return null;
                    }
                    // total frame length minus the length field and the separator
                    length = total - 4 - 4;
                    System.out.printf(TAG, "length :" + length);
                } catch (BufferUnderflowException e) {
                    e.printStackTrace();
                    return null;
                }

                buf.clear();
                buf = ByteBuffer.allocate(4);
                if (sc.read(buf) < 0) {
                    throw new IOException("nio client read head error: ");
                } else {
                    buf.flip();
                    byte[] splitChars = new byte[4];
                    try {
                        buf.get(splitChars);
                    } catch (BufferUnderflowException e) {
                        e.printStackTrace();
                        return null;
                    }

                    System.err.printf(TAG, "split chars:" + LDataUtil.byteArrayToString(splitChars));
                    // separator must be four '@' bytes
                    for(int i = 0; i < splitChars.length; ++i) {
                        // Rejection happens after the header has been consumed, so that frame's
                        // payload bytes stay in the channel for the next call.
                        if(64 != splitChars[i]) {
                            System.err.printf(TAG, "split char is false");
                            return null;
                        }
                    }
                    buf.clear();
                    buf = ByteBuffer.allocate(length);
                    try {
                        // Reads repeatedly until the payload buffer is full or the stream ends,
                        // since one read can return only part of the payload.
                        do {
                            count = sc.read(buf);
                        } while (count >= 0 && buf.hasRemaining());
                    } catch (BufferUnderflowException e) {
                        e.printStackTrace();
                        return null;
                    }

                    if(count < 0) {
                        throw new IOException("nio client , read data error: ");
                    } else {
                        buf.flip();
                        // array() covers the whole buffer, whose size equals the payload length,
                        // and decoding uses the platform default charset.
                        buffer = new String(buf.array());
                        buf.clear();
                        return buffer;
                    }
                }
            }
        } else {
            return null;
        }
    }
}
