/*
 * Sends and receives audio packets over one UDP socket bound to port 5000, with a thread each for
 * sending and receiving. sendAudio copies the bytes and queues them with a target address; the
 * send thread drains that queue. The receive thread hands each datagram to the callback given to
 * start. stop ends both loops and closes the socket, which also unblocks the pending receive.
 */
package com.mw.audio.media.javaimpl;

import android.util.Pair;

import com.mw.audio.api.impl.Log;
import com.mw.audio.media.ITransport;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.LinkedList;

public class UdpTransport implements ITransport {

	private final static String TAG = "UdpTransport";
	private static UdpTransport mInstance;
	private DatagramSocket ds;
	private RecvTask recvTask;
	private SendTask sendTask;

	private boolean isStart = false;

	private Thread sendThread;

	private Thread recvThread;

	private UdpTransport() {
	};

	public static UdpTransport getInstance() {
		if (mInstance == null) {
			synchronized (UdpTransport.class) {
				if (mInstance == null) {
					mInstance = new UdpTransport();
				}
			}
		}
		return mInstance;
	}


	@Override
	public boolean start(ITransport.OnIncomingFrame cb) {
		if(ds != null) {
			Log.e(TAG, "start a udp transport already started!");
			return false;
		} 
		try {
			ds = new DatagramSocket(5000, Inet4Address.getByName("0.0.0.0"));
		} catch (SocketException e) {
			e.printStackTrace();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		if(ds != null) {		
			sendTask = new SendTask(ds);
			sendThread = new Thread(sendTask);
			sendThread.start();
			
			recvTask = new RecvTask(ds, cb);
			recvThread = new Thread(recvTask);
			recvThread.start();
		} 
		
		// True only when the socket is bound and both threads have started.
		return ds != null;
	}

	@Override
	public void sendAudio(byte[] audio, int offset, int len, Object target) {
		// Packets need a SocketAddress target; any other target, or null, drops the packet.
		if(target == null || !(target instanceof SocketAddress)) {
			Log.e(TAG, "set target failed!");
			return;
		}
		// The bytes are copied because the send thread uses them later and the caller may reuse
		// its array.
		byte[] pkt = new byte[len];
		System.arraycopy(audio, offset, pkt, 0, len);
		if(sendTask != null) {
			sendTask.queuePkt((SocketAddress) target, pkt);
		}	
	}

	@Override
	public boolean stop() {
		if(sendTask == null || recvTask == null) {
			return false;
		}
		sendTask.stop();
		recvTask.stop();
		// Closing the socket makes a blocked receive throw; the receive loop then rechecks its
		// flag and exits.
		if(ds != null ) {
			ds.close();
			ds = null;
		}
		return true;
	}

	/**
	 * Single-consumer queue guarded by its own monitor: queuePkt adds at the tail, run waits while
	 * empty and sends from the head.
	 */
	private static class SendTask implements Runnable {

		private LinkedList<Pair<SocketAddress, byte[]>> pkts = new LinkedList<Pair<SocketAddress, byte[]>>();
		
		private volatile boolean flag = true;
		private DatagramSocket ds;
		
		public SendTask(DatagramSocket ds) {
			super();
			this.ds = ds;
		}
		
		@Override
		public void run(){
			while (this.flag) {
				synchronized (pkts) {
					// The flag is rechecked under the lock so the thread does not wait after stop
					// has already notified.
					if(this.pkts.isEmpty() && this.flag) {
						try {
							this.pkts.wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				Pair<SocketAddress, byte[]> sendPkt=null;
				// pollFirst can return null after a wakeup from stop; that case skips sending and
				// the loop rechecks the flag.
				synchronized (pkts) {
					sendPkt = this.pkts.pollFirst();
				}
				if(sendPkt != null) {
					try {
						DatagramPacket dp = new DatagramPacket(sendPkt.second, 0, sendPkt.second.length, sendPkt.first);
						this.ds.send(dp);
						Log.i(TAG, "sent a pkt with size:" + sendPkt.second.length);
					} catch (SocketException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		
		public void queuePkt(SocketAddress target, byte[] pkt) {
			synchronized (pkts) {
				// Only the empty-to-non-empty transition needs a notify, since the consumer waits
				// only when the queue is empty.
				boolean notify = this.pkts.isEmpty();
				this.pkts.addLast(new Pair<SocketAddress, byte[]>(target, pkt));
				if(notify)
					this.pkts.notify();
			}
		}
		
		/**
		 * Setting the flag and notifying under the same lock wakes a waiting run so it sees the
		 * flag and exits.
		 */
		public void stop() {
			synchronized (pkts) {
				this.flag = false;
				this.pkts.notify();
			}
		}
	}
	
	private static class RecvTask implements Runnable{

		private volatile boolean flag = true;
		private DatagramSocket ds;
		/**
		 * One 2048-byte buffer is reused for every datagram, so callbacks must use the data before
		 * returning; larger datagrams are cut to this size.
		 */
		private byte[] buffer = new byte[2048];
		private ITransport.OnIncomingFrame cb;
		
		public RecvTask(DatagramSocket ds, ITransport.OnIncomingFrame cb) {
			super();
			this.ds = ds;
			this.cb = cb;
		}
		
		@Override
		public void run() {
			while (this.flag) {
				
				DatagramPacket dp = new DatagramPacket(buffer, buffer.length);
				try {
					this.ds.receive(dp);
				} catch (IOException e) {
					e.printStackTrace();
					// A failed receive skips the packet and loops back to the flag check.
					continue;
				}
				// Empty datagrams are ignored.
				if(dp.getLength() > 0) {
					Log.i(TAG, "recv a pkt with size:" + dp.getLength());
					if(this.cb != null)
						this.cb.onNewFrame(dp.getData(), dp.getOffset(), dp.getLength());
				}
				
			}
		}

		public void stop() {
			this.flag = false;
		}
	}
}
