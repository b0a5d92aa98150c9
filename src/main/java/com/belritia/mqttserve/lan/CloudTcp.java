/*
 * Talks to devices over framed TCP through a NioClient, one connection per device id, which serves
 * as the connection's attachment. When a connection opens, connected sends a login request built
 * from the user id; mRalsatiaFactory, registered with RalsatiaCallback, receives the login result
 * in tcpLogin and records the device as logged in. Incoming frames reach receiver, which
 * dispatches them by cmd and to the registered listeners, while publish frames outgoing JSON and
 * routes it by its to_id. setUserId must be called before any connection completes, or the login
 * step fails and the connection is closed.
 */
package com.belritia.mqttserve.lan;

import android.util.Log;

import com.belritia.mqttserve.RalsatiaSDK;
import com.belritia.mqttserve.bean.ReceivedMessage;
import com.belritia.mqttserve.lan.core.NioClient;
import com.belritia.mqttserve.lan.utils.AccessTokenHelp;
import com.belritia.mqttserve.lisenter.IReceivedMessageListener;
import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatiaFactory;
import com.belritia.mqttserve.sdk.ICommunicate;
import com.belritia.mqttserve.sdk.net.BusinessFactory;
import com.belritia.mqttserve.utils.GsonUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudTcp implements ICommunicate, NioClient.Listener<String> {

    private NioClient mNioClient;
    private static final String TAG = "CloudTcp 服务: %s\r\n";
    private String userId;
    /**
     * Optional; when set, receiver also hands each incoming frame to it wrapped in a
     * ReceivedMessage.
     */
    private IReceivedMessageListener mqttMsgLisenter;

    public void setMqttMsgLisenter(IReceivedMessageListener lisenter) {
        this.mqttMsgLisenter = lisenter;
    }
    private List<CloudTcpListener> mCloudTcpListeners = new ArrayList<CloudTcpListener>();
    /**
     * Device ids whose login succeeded: filled by tcpLogin, cleared per device by close and
     * lostConnect and entirely by destroy, and queried by isLogin.
     */
    private List<String> mConnectedDevice = new ArrayList<String>();
    private String mDeviceTypeId;

    public CloudTcp() {
        try {
            mNioClient = new NioClient();
            mNioClient.setDecode(new CloudDecode());
            mNioClient.setListener(this);
            // The same instance is removed in destroy, so it stops receiving login results after
            // that.
            RalsatiaCallback.getInstance().setIRalsatiaListener(mRalsatiaFactory);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void connect(String host, int port, String att, String deviceTypeId) {
        mDeviceTypeId = deviceTypeId;
        mNioClient.connect(host, port, att);
    }

    public void close(String att) {
        // Removing the id first makes isLogin report false as soon as close is requested.
        mConnectedDevice.remove(att);
        mNioClient.close(att);
    }

    public void sendMessage(String msg, String deviceId) {
        ByteBuffer bf = coverTo(msg);
        mNioClient.write(bf, deviceId);
    }

    /**
     * Hands the listener to the NioClient, which the constructor had pointed at this object.
     */
    public void setListener(NioClient.Listener listener) {
        mNioClient.setListener(listener);
    }

    public boolean isConnected(String att) {
        return mNioClient.isConnected(att);
    }

    public boolean isConnecting(String att) {
        return mNioClient.isConnecting(att);
    }

    /**
     * A connection alone is not enough; this is true only after a successful login reply for this
     * id.
     */
    public boolean isLogin(String deviceId) {
        return mConnectedDevice.contains(deviceId);
    }

    public void destroy() {
        mConnectedDevice.clear();
        RalsatiaCallback.getInstance().removeIRalsatiaListener(mRalsatiaFactory);
        mNioClient.destroy();
    }

    private IRalsatiaFactory mRalsatiaFactory = new IRalsatiaFactory() {
        @Override
        public void tcpLogin(String json) {
            try {
                JSONObject jo = new JSONObject(json);
                int errorNo = jo.getInt("error_no");
                if (errorNo == 0) {
                    String deviceId = jo.getString("device_id");
                    // The contains check keeps each id once even when a login reply repeats.
                    if(!mConnectedDevice.contains(deviceId)) {
                        mConnectedDevice.add(deviceId);
                    }
                } else {
                    // A non-zero error_no leaves the device out of the logged-in list.
                    String msg = jo.getString("error_msg");
                    System.err.printf(TAG, msg);
                }
            } catch (Exception e) {
                System.err.printf(TAG, e.getCause());
            }
        }


    };

    // frame: total length (int), four '@' separator bytes, payload
    private ByteBuffer coverTo(String data) {
        // The total length counts itself and the separator: for data "abcd" it is 4 + 4 + 4 = 12,
        // written as a 4-byte int, so CloudDecode recovers 12 - 8 = 4 payload bytes. Returns null
        // for null or blank input.
        ByteBuffer bf = null;
        if(data != null && !data.trim().isEmpty()) {
            byte[] dataBytes = data.getBytes();
            int length = dataBytes.length + 4 + 4;
            byte[] splitChars = {'@', '@', '@', '@'};
            bf = ByteBuffer.allocate(length);
            bf.putInt(length);
            bf.put(splitChars);
            bf.put(dataBytes);
            bf.flip();
        }
        return bf;
    }

    @Override
    public boolean publish(int qosInDex, final String topic, final String msg) {
        System.out.printf(TAG,"tcp Publishing-->: to topic = " + topic + " msg = " + msg);
        String deviceId = null;
        try {
            // Routing relies on to_id; if msg is not JSON or lacks that key, deviceId stays null
            // and sendMessage is still called. The result is always true.
            JSONObject jo = new JSONObject(msg);
            deviceId = jo.getString("to_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendMessage(msg, deviceId);
        return true;
    }

    @Override
    public void receiver(final String result, final Object att) {
        try {
            System.out.printf(TAG, result);
            // The business handler for cmd, the H5 callback and the message listener run in order
            // inside one try; an exception stops the remaining stages but is caught, so
            // CloudTcpListeners are still notified below.
            String cmd = GsonUtils.getJson(result, "cmd");
            if (BusinessFactory.getInstance().getBusiness(cmd) != null) {
                BusinessFactory.getInstance().getBusiness(cmd).handlerBusiness(result);
            }
            if (RalsatiaSDK.getInstance().getH5ControlListener() != null) {
                RalsatiaSDK.getInstance().getH5ControlListener().h5Callback(result);
            }
            if(mqttMsgLisenter != null) {
                ReceivedMessage message = new ReceivedMessage(result);
                mqttMsgLisenter.onMessageReceived(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        notifyDo(new Do() {
            @Override
            public void execute(CloudTcpListener l) {
                l.receiver(result,  att);
            }
        });
    }



    @Override
    public void connected(final Object att) {
        try {
            // att is the device id the connection was opened with; a missing userId throws here,
            // and the catch closes that connection and skips notifying listeners.
            String msg = getLoginMessage(att.toString());
            sendMessage(msg, att.toString());
        } catch (Exception e) {
            Log.w(TAG, "on connected: ", e);
            close((String) att);
            return;
        }
        notifyDo(new Do() {
            @Override
            public void execute(CloudTcpListener l) {
                l.connected(att);
            }
        });
    }

    @Override
    public void lostConnect(final Object att) {
        // List.remove(Object) matches by equals, so a String attachment removes the same id.
        mConnectedDevice.remove(att);
        notifyDo(new Do() {
            @Override
            public void execute(CloudTcpListener l) {
                l.lostConnect(att);
            }
        });
    }

    private void notifyDo(Do d) {
        for (CloudTcpListener l : mCloudTcpListeners) {
            d.execute(l);
        }
    }

    public void addTcpListener(CloudTcpListener cloudTcpListener) {
        // Duplicate registrations are ignored, so each listener is notified once per event.
        if (!mCloudTcpListeners.contains(cloudTcpListener)) {
            mCloudTcpListeners.add(cloudTcpListener);
        }
    }


    public void removeTcpListener(CloudTcpListener cloudTcpListener) {
        mCloudTcpListeners.remove(cloudTcpListener);
    }
    private interface Do {
        void execute(CloudTcpListener l);
    }
    public interface CloudTcpListener {
        void receiver(String msg, Object att);
        void connected(Object att);
        void lostConnect(Object att);
    }

    private String getLoginMessage(String deviceId) {
        JSONObject jo = new JSONObject();
        try {
            // This NullPointerException is not caught by the JSONException handler, so it reaches
            // connected, which closes the connection.
            if(userId == null || userId.trim().isEmpty()) {
                throw new NullPointerException("please setUserId(String) first");
            }
            jo.put("from_type", "user");
            jo.put("from_id", userId);
            jo.put("to_type", "device");
            jo.put("to_id", deviceId);
            jo.put("cmd", "login");
            jo.put("user_id", userId);
            jo.put("device_id", deviceId);
            jo.put("device_type_id", mDeviceTypeId);
            // The token is derived from the user id by AccessTokenHelp each time a login message
            // is built.
            jo.put("access_token", AccessTokenHelp.encryptAESTime(userId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
