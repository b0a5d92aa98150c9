/*
 * Wraps one DatagramSocket, bound to a fixed local port, that both receives and sends UDP text
 * messages. startReceiver starts a background thread that blocks on receive. That thread passes
 * each datagram, decoded as a string together with its sender address and port, to every
 * registered UdpListener. Sends go out from the same socket, to the limited broadcast address or
 * to a given host, so their source port is the listening port. stopReceiver and destroy close the
 * socket, which ends a blocked receive, and startReceiver rebinds the socket when it was closed.
 */
package com.belritia.mqttserve.lan.discover;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UdpEngine{

    private static final boolean DEBUG = true;
    private static final String TAG = "UdpEngine: %s \r\n";
    private static final String BROADCAST_IP = "255.255.255.255";
    private DatagramSocket socket ;
    private final int mListenerPort;
    private List<UdpListener> mUdpListeners = new ArrayList<>();
    private final Object mListenerLock = new Object();

    public UdpEngine(int listenerPort) {
        this.socket = null;
        this.mListenerPort = listenerPort;
        this.mIsActived=false;
        this.thread=null;
        try {
            if(socket==null)
                socket = new DatagramSocket( new InetSocketAddress( listenerPort ) ) ;
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drives the receiver loop. startReceiver sets it true, and stopThread sets it false only when
     * a thread exists.
     */
    private Boolean mIsActived;
    //接收消息的运行实体
    private Runnable mReceiverRunnable = new Runnable() {
        @Override
        public void run() {
            // The socket this thread started with. Only that one is closed when the thread exits.
            final DatagramSocket ownSocket = socket;
            try {
                // The 4096-byte buffer is reused for every packet. A larger datagram is truncated
                // to fit, and dp.getLength gives the bytes actually stored.
                byte[] buffer = new byte[ 1024 * 4 ] ;                              // 2.创建数据包对象用来存储数据
                System.out.println("接收数据包启动！（启动时间：）" + new Date() + ")");    // 日志输出
                while (mIsActived) {                                                // 循环不停的接收数据
                    DatagramPacket dp = new DatagramPacket( buffer , buffer.length ) ;
                    if (socket == null) {
                        if (DEBUG) System.err.printf(TAG, "socket is null");
                        break;
                    }
                    // Blocks until a datagram arrives. Closing the socket from stopReceiver or
                    // destroy makes this throw, and the catch then ends the loop.
                    socket.receive( dp ) ;                                          // 3.从网络上接收数据
                    // Decoded with the platform default charset.
                    String recStr =  new String( buffer , 0 , dp.getLength() ) ;    // 4.分发接收的数据
                    doOnReceiveMsg(recStr,dp.getAddress(),dp.getPort());
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (ownSocket != null) {
                    try {
                        ownSocket.close();// 5.关闭网络连接，释放资源
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };
    private Thread thread=null;

    /**
     * 开启广播接受器
     */
    public void startReceiver() {
        // Does nothing while the flag is already true.
        if (!mIsActived) {
            try {
                stopThread();
                // stopReceiver nulls the socket and an exiting thread closes its own, so both
                // cases are rebound to mListenerPort here.
                if (socket == null || socket.isClosed())
                    socket = new DatagramSocket( new InetSocketAddress( mListenerPort ) ) ;
                this.mIsActived=true;
                thread=new Thread(mReceiverRunnable,"-udpengine-receiver");
                thread.start();
            } catch (Exception er) {
                er.printStackTrace();
            }
        }
    }
    /**
     * 停止广播接受器
     */
    public void stopReceiver() {
        if (mIsActived) {
            try {
                stopThread();
                // Closing makes a receive pending on the thread throw, which lets the thread exit.
                socket.close();
                socket = null;
            } catch (Exception er) {
                er.printStackTrace();
            }
        }
    }

    /**发送一段消息 默认广播模式
     */
    public void sendMessage(int port,String message) {
        try {
            InetAddress ip = InetAddress.getByName(BROADCAST_IP);
            // The length comes from the encoded bytes, so multi-byte characters count by their
            // encoded size, not as one each.
            DatagramPacket dp = new DatagramPacket( message.getBytes(), message.getBytes().length, ip, port);
            if (socket == null) {
                if (DEBUG) System.err.printf(TAG, "broadcast socket is null");
            }else{
                // Sending from the listening socket means a reply addressed to this packet's
                // source port reaches the receiver thread.
                socket.send(dp);
                if (DEBUG) System.out.printf(TAG, "send msg:" + message);
            }
          } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**发送一段消息 指定 ip 端口
     */
    public void sendMessage(InetAddress ip,int port,String message) {
        try {
            DatagramPacket dp = new DatagramPacket( message.getBytes(), message.getBytes().length, ip, port);
            if (socket == null) {
                if (DEBUG) System.err.printf(TAG, "broadcast socket is null");
            }else{
                socket.send(dp);
                if (DEBUG) System.out.printf(TAG, "send msg:" + message);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void addUdpListener(UdpListener listener){
        synchronized (mListenerLock) {
            // Duplicates by equals are ignored, so each listener is notified once per datagram.
            if(!mUdpListeners.contains(listener))
            mUdpListeners.add(listener);
        }
    }

    public void removeListener(UdpListener listener){
        synchronized (mListenerLock) {
            mUdpListeners.remove(listener);
        }
    }

    private void stopThread(){
        if (thread!=null){
            // The loop stops once its current receive returns.
            this.mIsActived=false;
            thread.interrupt();
            thread=null;
        }
    }
    public void destroy(){
        stopReceiver();
        // Covers a socket that was opened but never had a receiver started, since stopReceiver
        // then does nothing.
        if (socket != null && !socket.isClosed()) {
            socket.close();
            socket=null;
        }
    }
    public interface UdpListener{ void onReceiver(String aRecMsg,InetAddress addr,int port);}

    /**
     * 通知所有监听器收到的消息
     */
    private void doOnReceiveMsg(String aRecMsg,InetAddress address,int port) {
        // Listeners run on the receiver thread while the lock is held. They are called from a
        // copy of the list, so a listener may add or remove listeners from inside onReceiver.
        synchronized (mListenerLock) {
            for (UdpListener listener:new ArrayList<>(mUdpListeners)){
                listener.onReceiver(aRecMsg,address,port);
            }
        }
    }

}
