/*
 * Runs a background Android service that registers this device as a host with a tunnel rendezvous
 * server and hands incoming peer connections to a subclass. A keep-alive thread calls onNetwork
 * every minute. When no connection exists, onNetwork resolves the server name on a worker thread
 * and opens the host connection with the saved session id. Each call also starts a brief
 * enter-and-leave foreground pass, unless one is already running. Tunnel callbacks update
 * connectStatus and broadcast disconnects; on an incoming peer they map two local ports to the
 * saved video and audio ports and pass them on in a Bundle. onDestroy removes the mappings and
 * stops the host connection.
 */
package com.zenvivio.libm2m.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.util.Log;

import com.zenvivio.libm2m.Common;
import com.zenvivio.libm2m.R;
import com.zenvivio.m2m.TunnelAPIs;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.json.JSONObject;

public abstract class HostService extends Service{
	public static String RDZ = "rdz.orbwebsys.com";
	/**
	 * Starts equal to RDZ, which marks it as not yet resolved; initDNS looks the name up only
	 * while the two match, so a stored address is reused by later reconnects.
	 */
	private static volatile String RDZIP = RDZ;
	
	public static boolean DEBUG = false;
	
	protected static final String TAG = "hostService";
	private static final int LOCALPORT_START = 10100;
	/**
	 * Static, so the port sequence continues across service instances.
	 */
	private static int mPortCount = 0;
    private int local_audio_port, local_video_port;
	/**
	 * -1 means no peer is connected; otherwise it holds the P2P type from hostConnectionCB.
	 */
	private int connectStatus = -1;
	
	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		Log.v(TAG, "onCreate");
		if (aliveThread == null) {
        	aliveThread = new Thread(new Runnable() {
				@Override
				public void run() {
					 // An interrupt that arrives during sleep clears the interrupted flag, so the
					 // loop condition alone would not stop it; the break in the catch ends the
					 // loop.
					 while (!Thread.currentThread().isInterrupted()) {
						 onNetwork();
						 try {
		                        Thread.sleep(60000);
		                    } catch (InterruptedException e) {
		                        e.printStackTrace();
		                        break;
		                    }
					 }
				}
			});
        	aliveThread.start();
        }
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		onNetwork();
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}
	
	@Override
    public void onDestroy() {
		Log.v(TAG, "onDestroy");
		stopService();
        super.onDestroy();
    }

	private Thread aliveThread = null;
    private boolean isRunning = false;
	private void initDNS(){
	     // Set before the worker starts so that onNetwork does not begin a second lookup
	     // meanwhile; it is cleared only after startService returns.
	     isRunning = true;
		 new Thread(new Runnable() {		

				@Override
				public void run() {
					InetAddress adds;
					String hostName = RDZ;
					try {
						// If the lookup throws UnknownHostException, RDZIP keeps the host name,
						// startService still connects with that name, and the next initDNS tries
						// the lookup again.
						if (RDZ.equalsIgnoreCase(RDZIP)) {
							adds = InetAddress.getByName(hostName);
							hostName = adds.getHostAddress();
							if (DEBUG)
								Log.i(TAG, "Try get RDZ IP : " + RDZ + " -> " + hostName);
							RDZIP = hostName;
						}
					} catch (UnknownHostException e) {
						e.printStackTrace();
					}
					startService();
					isRunning = false;
				}
			}).start();
	}
	
	private TunnelAPIs invoker = null;
	private String ServerID = null;
	private  int video_port = 0;
	private  int audio_port = 0;
	private String host_sid = null;

	private void startService(){
		Log.i(TAG, "M2M Version : " + TunnelAPIs.getM2MVersion());
		
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		host_sid = settings.getString("LOCAL_HOST_SID", null);
		local_video_port = settings.getInt("LOCAL_VIDEO_PORT", 5540);
		local_audio_port = settings.getInt("LOCAL_AUDIO_PORT", 5541);

		// Returning here leaves invoker null, so the next onNetwork tick retries.
		if (host_sid == null) {
		           Log.e(TAG, "host sid is null");
		           return;
		}

		int timeout = 10*1000;
		int nRet = -1;
		
		if(DEBUG)Log.v(TAG, "#####startConnHost "+host_sid+"  "+timeout+" "+RDZIP);
			
        // initDNS can be reached from the disconnect callback while a connection object still
        // exists, so the old host connection is stopped first.
        if (invoker!=null) {
              invoker.stopConnHost(host_sid);
              invoker = null;
		}	                                
        invoker = new TunnelAPIs();
        // The listener is attached before startConnHost so that callbacks raised by the connection
        // reach this service.
        invoker.mConnectCBListener2 = mConnectCBListener;
        
        nRet = invoker.startConnHost(timeout, host_sid, RDZIP);
                
        if( nRet!=0 )
        {
            if(DEBUG)Log.e(TAG, "#####host error "+nRet);
            // Clearing invoker lets onNetwork start a new attempt on its next tick.
            invoker = null;
            onConnectError(nRet);
        }

        if(nRet==0){
        	if(DEBUG)Log.v(TAG, "ConnectHostAsyncTask success. " + host_sid );
        }
	}
	
	private void stopService() {
		if (aliveThread!=null) {
			aliveThread.interrupt();
			aliveThread = null;					
		}
		
		if (invoker!=null) {
			
			// A port of 0 means no mapping was made, so there is nothing to delete.
			if( video_port > 0 ){
				invoker.delHostPortMapping(host_sid, ServerID, video_port);
			}
	        video_port = 0;
	        
	        if( audio_port > 0 ){
				invoker.delHostPortMapping(host_sid, ServerID, audio_port);
			}
	        audio_port = 0;
	        
	        if (host_sid!=null) {
				invoker.stopConnHost(host_sid);
			}
	        invoker = null;
	        
			if(DEBUG)Log.i(TAG, "stopService");
		}
	}

	/**
	 * Tries up to 100 consecutive local ports from start and returns the first one
	 * addHostPortMapping accepts (return 0). For example, if start is 10100 and the first two
	 * ports fail, the result is 10102; it returns 0 if every port fails or there is no invoker.
	 */
	private int StartPortMapping(String sid, String serverID, int peerport, int start) {
		int result = 0;
		int startport = start;
		int count = 100;
		int nRet;
		if (invoker != null) {
			for (int i = startport; i < startport + count; i++) {
				nRet = invoker.addHostPortMapping(sid, serverID, i, peerport);
				if (nRet == 0) {
					result = i;
					if (DEBUG)
						Log.i(TAG, "Port mapping success " + i + ">" + peerport);
					break;
				} else {
					if (DEBUG)
						Log.v(TAG, "Port mapping error " + nRet + "[" + i + "]");
				}
			}
		}
		return result;
	}

	public static int getLocalPortCount() {
		// Counter 0 gives 10100 and counter 1 gives 10101; counter 30000 wraps back to 10100.
		// Math.abs keeps the result at or above 10100 if the counter overflows to negative values.
		int result = LOCALPORT_START + Math.abs(mPortCount%30000);
		mPortCount++;
		return result;
	}

	private final TunnelAPIs.ConnectCBListener mConnectCBListener = new TunnelAPIs.ConnectCBListener() {
		
		@Override
		public void notifyMsgCB(String strMsg) {
	     	if(DEBUG)Log.v(TAG, "notifyMsgCB: " + strMsg);
	     	try{
	     		// Expects JSON with SID and Msg keys; bad JSON or a missing key falls into the
	     		// catch and is logged only in debug mode.
	     		JSONObject reader = new JSONObject(strMsg);
	     		String strSID = reader.getString("SID");
	     		String strMsgID = reader.getString("Msg");
	     		//lost the connection to the host
	     		if (strMsgID.matches("(.*)disconnect to Host(.*)")){
	     			connectStatus = -1;
	     			Intent intent = new Intent("com.zenvivio.libm2m.common.BROADCAST_HOST_CONNECT_LOST");
	        		sendBroadcast(intent);
	     		}
	     		//host disconnect to tat server
	     		if (strMsgID.matches("(.*)host disconnect to tat server(.*)")){
	     			connectStatus = -1;
	     			// Reconnects through initDNS, which stops the old host connection before
	     			// opening a new one.
	     			initDNS();
	     			Intent intent = new Intent("com.zenvivio.libm2m.common.BROADCAST_HOST_DISCONNECT");
	        		sendBroadcast(intent);
	     		}
	     	
	     	}catch(Exception e){
	     		if(DEBUG)Log.v(TAG, "notifyMsgCB Exception: " + e.toString());
	     	}
		}
		
		@Override
		public void hostConnectionCB(String strP2PClientID,
				String strP2PServerID, String strPeerAddress, int nP2PType) {
	     	if(DEBUG)Log.v(TAG, "hostConnectionCB: nP2PType "+nP2PType);
	     	connectStatus = nP2PType;
	     	onInComing(strP2PClientID, strPeerAddress, nP2PType);
		}
		
		@Override
		public void clientDisConnectionCB(String strP2PClientID,
				String strP2PServerID, String strPeerAddress, int nP2PType) {
			if(DEBUG)Log.v(TAG, "clientDisConnectionCB: " + strP2PServerID);
			connectStatus = -1;
		}
	};
	
	private void onInComing(String strP2PClientID, String strPeerAddress,
			int nP2PType) {
		
		if(DEBUG)Log.i(TAG, "host onClientInComing " +nP2PType + " : "+ strPeerAddress +" : "+strP2PClientID);
		
		// Keeps the client id up to its last underscore, e.g. "abc_1" gives "abc"; the id must
		// contain an underscore, or substring(0, -1) throws.
		ServerID = strP2PClientID.substring(0, strP2PClientID.lastIndexOf('_'));
        if(DEBUG)Log.i(TAG, "Server ID : "+ ServerID);
        // Each getLocalPortCount call advances the shared counter, so the video and audio searches
        // start at different ports.
        video_port = StartPortMapping(host_sid, ServerID, local_video_port, getLocalPortCount());
        audio_port = StartPortMapping(host_sid, ServerID, local_audio_port, getLocalPortCount());
        Bundle bundle = new Bundle();
        bundle.putInt("CALL_TYPE", 1);
        bundle.putInt("VIDEO_PORT", video_port);
        bundle.putInt("AUDIO_PORT", audio_port);
        onInComing(bundle);
	}
	
	/**
	 * Receives the mapped ports; a port value of 0 means that mapping failed.
	 */
	protected abstract void onInComing(Bundle bundle);
	
	    
    protected void onNetwork() {
    	// A connection attempt starts only when there is none and no lookup is in progress;
    	// keepAlive runs on every call.
    	if (invoker == null && isRunning == false){
    		initDNS();
        }
    	keepAlive();
	}

    /**
     * Waits 6 s, shows the foreground notification, removes it 0.5 s later, then clears
     * foregroundThread so the next keepAlive can start another pass.
     */
    private Runnable foregroundRunnable = new Runnable() {
        @Override
        public void run() {
              try {
                    Thread.sleep(6000);
              } catch (InterruptedException e) {
                    e.printStackTrace();
              }
              onForeground(true);
              try {
                    Thread.sleep(500);
              } catch (InterruptedException e) {
                    e.printStackTrace();
              }
              onForeground(false);
              foregroundThread = null;
        }
  };
  
  protected void onForeground(boolean foreground) {
        if (foreground) {
              // API 18 and later get a built notification with an icon and text; older versions
              // pass an empty Notification.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
                    Notification.Builder builder = new Notification.Builder(this);
                    builder.setSmallIcon(R.drawable.talk);
                    builder.setContentTitle("Facetime like");
                    builder.setContentText("Call Listen");
                    startForeground(Common.NOTICE_ID, builder.build());
              }else {
                    startForeground(Common.NOTICE_ID, new Notification());
              }
        }else {
              // Cancels the notification by id as well as calling stopForeground(true).
              NotificationManager mManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
              mManager.cancel(Common.NOTICE_ID);
              stopForeground(true);
        }
  }
  
  private Thread foregroundThread = null;
  private void keepAlive() {
        // Allows at most one foreground pass at a time.
        if (foregroundThread == null) {
              foregroundThread = new Thread(foregroundRunnable);
              foregroundThread.start();
        }
  }
  
	protected void onConnectError(int errorcode) {
        // Receivers read the startConnHost return code from KEY_ERROR_CODE.
        Intent intent  = new Intent("com.zenvivio.libm2m.common.BROADCAST_HOST_ERROR");
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_ERROR_CODE", errorcode);
        intent.putExtras(bundle);
		sendBroadcast(intent);
	}
}
