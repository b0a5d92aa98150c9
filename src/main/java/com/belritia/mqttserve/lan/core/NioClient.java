/*
 * Runs a non-blocking TCP client that can hold several connections, each named by an attachment
 * object. connect queues a ConnectRunnable on a single-thread executor, and that runnable
 * registers the new channel for OP_CONNECT on mSelector. A separate reading thread polls
 * mSelector, finishes each connection and re-registers its channel for reads on mSelector and for
 * writes on mWriteSelector. It hands readable keys to the NioDecode and passes the results to the
 * Listener. write queues WriteRunnables on the same executor, so connects and writes run one at a
 * time in submission order. destroy stops both threads and closes the selectors, and a later
 * connect reopens them.
 */
package com.belritia.mqttserve.lan.core;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.NotYetConnectedException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Calendar;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NioClient {

    /**
     * printf pattern: every log line passes its text as the single %s argument and ends with CRLF.
     */
    private static final String TAG = "NioClient : %s\r\n";
    private static final String ATT_FORMAT = "%s:%d";
    private WriteRunnable mWriteRunnable;
    private ExecutorService mSingleThreadExecutor;
    /**
     * Loop flag of the reading thread. startReading sets it, stopReading clears it, and read
     * checks it once per pass.
     */
    private boolean isReading = false;
    private Runnable mReadRunnable = new Runnable() {
        @Override
        public void run() {
            read();
        }
    };

    /**
     * Holds each channel's connect key, which after finishConnect becomes its read key. Its key
     * set also drives isConnecting, isConnected and stopAllChannel.
     */
    private Selector mSelector;
    /**
     * Holds only write interest, registered after finishConnect, and is polled without blocking by
     * WriteRunnable on the executor thread.
     */
    private Selector mWriteSelector;
    private Thread mReadingThread;
    private NioDecode mDecode;
    private Listener mListener;

    public NioClient() throws IOException {
        mSelector = Selector.open();
        mWriteSelector = Selector.open();
    }

    public void connect(String ip, int port) {
        connect(ip, port, null);
    }

    /**
     * att identifies the connection for later write, close and isConnected calls and is passed to
     * every Listener callback. The connect runs asynchronously, so its outcome arrives as
     * Listener.connected or lostConnect.
     */
    public void connect(String ip, int port, Object att) {
        ConnectRunnable connectRunnable = new ConnectRunnable(ip, port, att);

        // Only mSelector is tested; mWriteSelector is assumed to be closed together with it by
        // destroy.
        if (!mSelector.isOpen()) {
            try {
                mSelector = Selector.open();
                mWriteSelector = Selector.open();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Recreated after destroy set it to null.
        if (mSingleThreadExecutor == null || mSingleThreadExecutor.isShutdown()) {
            mSingleThreadExecutor = Executors.newSingleThreadExecutor();
        }

        mSingleThreadExecutor.execute(connectRunnable);
        // startReading returns early when the loop already runs, so repeated connects share one
        // reading thread.
        startReading();
    }

    /**
     * att null sends to every connected channel. A write queued right after connect may run before
     * the reading thread finishes the connection; that channel then has no key on mWriteSelector
     * yet and receives nothing.
     */
    public void write(ByteBuffer byteBuffer, Object att) {
        // Only a null executor is refused; after close(att) the write is still queued and simply
        // finds no matching key.
        if (mSingleThreadExecutor == null) {
            System.err.printf(TAG, "disconnected no allow write");
        } else {

            WriteRunnable writeRunnable = new WriteRunnable();
            mWriteRunnable = writeRunnable;

            writeRunnable.setByteBuffer(byteBuffer);
            writeRunnable.setAttachment(att);

            mSingleThreadExecutor.execute(writeRunnable);
        }
    }

    public void setDecode(NioDecode decode) {
        mDecode = decode;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Closes the channels whose attachment equals att, plus any channel without an attachment;
     * null closes all of them.
     */
    public void close(Object att) {
        stopAllChannel(att);
    }

    /**
     * The selectors are closed last because stopAllChannel does nothing once mSelector is closed.
     */
    public void destroy() {
        stopReading();
        stopWriting();
        stopAllChannel(null);
        try {
            mSelector.close();
            mWriteSelector.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * With att null, or when the first key met has no attachment, the state of that first key is
     * returned. Otherwise the first key whose attachment equals att decides, and no match gives
     * false.
     */
    public boolean isConnecting(Object att) {
        if (!mSelector.isOpen()) {
            System.err.printf(TAG, "isConnecting m: selector is closed");
        } else synchronized (mSelector.keys()) {
            Iterator<SelectionKey> itKeys = mSelector.keys().iterator();
            while (itKeys.hasNext()) {
                SelectionKey key = itKeys.next();
                SocketChannel channel = (SocketChannel) key.channel();
                if (att != null && key.attachment() != null) {
                    if (key.attachment().equals(att)) {
                        return channel.isConnectionPending();
                    }
                } else {
                    return channel.isConnectionPending();
                }
            }
        }
        return false;
    }

    /**
     * Same lookup as isConnecting, but returns SocketChannel.isConnected for the matched key.
     */
    public boolean isConnected(Object att) {
        if (!mSelector.isOpen()) {
            System.err.printf(TAG, "isConnected m: selector is closed");
        } else synchronized (mSelector.keys()) {
            Iterator<SelectionKey> itKeys = mSelector.keys().iterator();
            while (itKeys.hasNext()) {
                SelectionKey key = itKeys.next();
                SocketChannel channel = (SocketChannel) key.channel();
                if (att != null && key.attachment() != null) {
                    if (key.attachment().equals(att)) {
                        return channel.isConnected();
                    }
                } else {
                    return channel.isConnected();
                }
            }
        }
        return false;
    }

    /**
     * A key is closed when its attachment is null, when att is null, or when its attachment equals
     * att. With att given, listeners hear lostConnect once per closed key; with att null, they
     * hear a single lostConnect(null) after the loop.
     */
    private void stopAllChannel(Object att) {
        if (!mSelector.isOpen()) {
            System.err.printf(TAG, "stopAllChannel m: selector is closed");
        } else synchronized (mSelector.keys()) {
            Iterator<SelectionKey> itKeys = mSelector.keys().iterator();
            while (itKeys.hasNext()) {
                SelectionKey key = itKeys.next();
                SocketChannel channel = (SocketChannel) key.channel();
                if (key.attachment() == null || att == null || key.attachment().equals(att)) {
                    try {
                        if (att != null) {
                            if (mListener != null) {
                                mListener.lostConnect(key.attachment());
                            }
                        }
                        // Closing the channel cancels its keys in both selectors, so later reads
                        // and write passes no longer see it.
                        channel.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    key.cancel();
                }
            }

            if (att == null) {
                if (mListener != null) {
                    mListener.lostConnect(null);
                }
            }
        }
    }

    /**
     * shutdown lets already queued connects and writes finish. Nulling the field makes write
     * refuse buffers until connect builds a new executor.
     */
    private void stopWriting() {
        if (mSingleThreadExecutor != null) {
            mSingleThreadExecutor.shutdown();
            mSingleThreadExecutor = null;
        }
    }

    /**
     * synchronized together with the isReading check, so concurrent connect calls start only one
     * reading thread.
     */
    private synchronized void startReading() {
        if (isReading) {
            return;
        }
        stopReading();
        isReading = true;
        mReadingThread = new Thread(mReadRunnable, "-nioclient-reading");
        mReadingThread.start();
    }

    private void stopReading() {
        isReading = false;
        if (mReadingThread != null) {
            mReadingThread.interrupt();
            mReadingThread = null;
        }
    }

    /**
     * select waits up to 16 ms. With keys ready, the pass handles reads and completed connects;
     * otherwise it sleeps another 16 ms. An interrupt during that sleep ends the loop with
     * lostConnect(null).
     */
    private void read() {
        while (isReading) {
            int keys = 0;
            try {
                // On an IOException keys stays 0, so the pass falls through to the sleep.
                keys = mSelector.select(16);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The lock is on the key set while the iteration runs over selectedKeys; it keeps
            // isConnecting, isConnected and stopAllChannel out during the pass.
            if (keys > 0) synchronized (mSelector.keys()) {
                Iterator<SelectionKey> itKeys = mSelector.selectedKeys().iterator();
                while (itKeys.hasNext()) {
                    SelectionKey key = itKeys.next();
                    // Removed at once, so the selector reports the key again only when it becomes
                    // ready again.
                    itKeys.remove();
                    // A key that close cancelled after select returned is skipped.
                    if (!key.isValid()) {
                        continue;
                    }
                    if (key.isReadable()) {
                        try {
                            // setDecode must be called before data arrives. This
                            // NullPointerException is not among the caught types and ends the
                            // reading thread.
                            if (mDecode == null) {
                                throw new NullPointerException("nio decode is null");
                            }

                            Object ob = mDecode.decode(key);
                            if (ob == null) {
                                System.err.printf(TAG, "decode unknown");
                            } else {
                                if (mListener != null) {
                                    mListener.receiver(ob, key.attachment());
                                }
                            }
                        } catch (IOException e) {
                            // A read failure counts as a lost connection: the listener is told,
                            // then the channel is closed and its key cancelled.
                            e.printStackTrace();
                            if (mListener != null) {
                                mListener.lostConnect(key.attachment());
                            }

                            try {
                                key.channel().close();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }

                            key.cancel();
                        } catch (NotYetConnectedException e2) {
                            // Handled the same way as an I/O failure.
                            e2.printStackTrace();

                            if (mListener != null) {
                                mListener.lostConnect(key.attachment());
                            }

                            try {
                                key.channel().close();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }

                            key.cancel();
                        }
                    } else if (key.isConnectable()) {
                        SocketChannel channel = (SocketChannel) key.channel();
                        // When finishConnect fails, the channel is closed and its key cancelled
                        // without any listener call.
                        if (channel.isConnectionPending()) {
                            try {
                                channel.finishConnect();
                            } catch (IOException e) {
                                e.printStackTrace();
                                try {
                                    channel.close();
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }

                                key.cancel();
                                continue;
                            }
                        }

                        try {
                            // Registering again with mSelector turns the existing key's interest
                            // from connect to read and keeps the attachment. The same attachment
                            // on mWriteSelector lets WriteRunnable match writes by att.
                            channel.register(mSelector, SelectionKey.OP_READ,
                                    key.attachment());
                            channel.register(mWriteSelector, SelectionKey.OP_WRITE, key.attachment());
                        } catch (ClosedChannelException e) {
                            // The channel closed before registration, so connected is not
                            // reported.
                            e.printStackTrace();
                            continue;
                        }

                        if (mListener != null) {
                            mListener.connected(key.attachment());
                        }
                    }

                }
            } else {
                try {
                    Thread.sleep(16);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    if (mListener != null) {
                        mListener.lostConnect(null);
                    }
                    break;
                }
            }
        }
    }

    /**
     * receiver gets the object returned by NioDecode.decode. Callbacks fired by read run on the
     * reading thread; those from close, destroy or a failed connect run on the caller's thread or
     * the executor thread.
     */
    public interface Listener<T> {
        void receiver(T data, Object att);

        void connected(Object att);

        void lostConnect(Object att);
    }

    /**
     * One instance per write call, carrying the buffer and its target attachment to the executor
     * thread.
     */
    private class WriteRunnable implements Runnable {

        private ByteBuffer mByteBuff;
        private Object mAtt;

        public void setByteBuffer(ByteBuffer byteBuffer) {
            mByteBuff = byteBuffer;
        }

        public void setAttachment(Object att) {
            mAtt = att;
        }

        @Override
        public void run() {
            try {
                long startTime = Calendar.getInstance().getTimeInMillis();
                // selectNow does not block, so a channel whose socket cannot take data at this
                // instant is skipped for this buffer.
                int keys = mWriteSelector.selectNow();
                if(keys > 0){
                    Iterator<SelectionKey> itKeys = mWriteSelector.selectedKeys().iterator();
                    while (itKeys.hasNext()) {
                        SelectionKey key = itKeys.next();
                        itKeys.remove();
                        // att null writes the same buffer to every ready channel in turn.
                        if (mAtt == null || mAtt.equals(key.attachment())) {
                            SocketChannel channel = (SocketChannel) key.channel();
                            if (channel.isOpen() && channel.isConnected()) {
                                channel.write(mByteBuff);
                                mByteBuff.flip();
                            } else {
                                // The channel is closed or not connected, so only its write key is
                                // cancelled; its read key stays on mSelector.
                                key.cancel();
                            }
                        }
                    }

                    System.out.printf(TAG, "write duration :" + (Calendar.getInstance().getTimeInMillis() - startTime));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Runs on the executor thread, so connect returns before the socket is opened.
     */
    private class ConnectRunnable implements Runnable {
        private String mIp;
        private int mPort;
        private Object mAtt;

        public ConnectRunnable(String ip, int port, Object att) {
            mIp = ip;
            mPort = port;
            mAtt = att;
        }

        @Override
        public void run() {
            try {
                // The resolved attachment is stored back into mAtt so the failure path below
                // reports it too.
                mAtt = mAtt != null ? mAtt :
                        String.format(ATT_FORMAT.toLowerCase(), mIp, mPort);
                SocketChannel channel = SocketChannel.open();
                channel.configureBlocking(false);
                // Registering before connecting means the selector already watches OP_CONNECT when
                // the attempt starts.
                channel.register(mSelector, SelectionKey.OP_CONNECT, mAtt);
                channel.connect(new InetSocketAddress(mIp, mPort));

            } catch (Exception e) {
                // Any failure, including an unresolvable host or a closed selector, is reported as
                // lostConnect with the attachment.
                e.printStackTrace();
                if (mListener != null) {
                    mListener.lostConnect(mAtt);
                }
            }
        }
    }
}
