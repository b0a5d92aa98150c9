/*
 * Keeps one process-wide MQTT client that connects to a fixed broker, subscribes to a per-client
 * topic, fans incoming messages out to registered listeners and publishes payloads encoded with
 * Des. Callers first call connection, which builds or reuses the MqttAsyncClient and starts an
 * asynchronous connect. The client callback created in creatMqttClient then subscribes on every
 * completed connect. Only after that subscription succeeds is the single UserStateLisenter told
 * the link is ready. Connection loss is sorted into server-side close versus network loss. publish
 * and basePublish work only once a client exists, and disConnect closes it and clears the field so
 * the next connection builds a fresh one.
 */
package com.belritia.mqttserve;

import com.evvovan.www.loye.function.ServerSetting;

import android.content.Context;

import com.belritia.mqttserve.bean.ReceivedMessage;
import com.belritia.mqttserve.contants.SubscribeManager;
import com.belritia.mqttserve.lisenter.IReceivedMessageListener;
import com.belritia.mqttserve.lisenter.UserStateLisenter;
import com.belritia.mqttserve.request.RequestHelper;
import com.belritia.mqttserve.sdk.ICommunicate;
import com.belritia.mqttserve.utils.Des;
import com.belritia.mqttserve.utils.LogUtils;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttSecurityException;
import org.eclipse.paho.client.mqttv3.persist.MqttDefaultFilePersistence;

public class MqttConnectHelper implements ICommunicate {

  /**
   * Double-checked locking: volatile makes the fully built instance visible to threads that skip
   * the synchronized block.
   */
  private static volatile MqttConnectHelper mqttConnectHelper;
  /**
   * Null before the first connection and after disConnect. It is replaced whenever connection is
   * called with a different clientId.
   */
  private MqttAsyncClient mqttAndroidClient;
  /**
   * Every message that arrives on the client is handed to each listener here, in the order they
   * were added.
   */
  private final ArrayList<IReceivedMessageListener> receivedMessageListeners = new ArrayList<>();
  private final ArrayList<UserStateLisenter> userStateListeners = new ArrayList<>();
  private String mClientId;
  /**
   * The one listener that gets connect, subscribe and loss events, set through
   * setStateChangeLisenter. When it is null those events are only logged.
   */
  private UserStateLisenter userState;

  private MqttConnectHelper() {

  }

  public static MqttConnectHelper getInstance(){
    if (mqttConnectHelper == null) {
      synchronized (MqttConnectHelper.class) {
        if (mqttConnectHelper == null) {
          mqttConnectHelper = new MqttConnectHelper();
        }
      }
    }
    return mqttConnectHelper;
  }

  /**
   * mqtt 连接
   */
  public void connection(Context context, String clientId, String userName, String password,
      InputStream is, String keyPassword) throws MqttException {
    // Three cases. No client: create one. Connected with the same id: return at once, so the call
    // does nothing. Different id: drop the old client and build a new one. A client that exists,
    // is not connected and has the same id falls through and is reconnected as it is.
    if (mqttAndroidClient == null) {
      creatMqttClient(context,clientId);
    } else if (mqttAndroidClient.isConnected() || !mqttAndroidClient.getClientId().equals(clientId)) {
      if(mqttAndroidClient.getClientId().equals(clientId)){
        return;
      }
      if (mqttAndroidClient.isConnected()) {
        mqttAndroidClient.disconnectForcibly();
      }
      // The old client is closed before it is replaced, so its persistence and threads are
      // released.
      mqttAndroidClient.close();
      creatMqttClient(context, clientId);
    }

    MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();
    //断开连接后不自动连接
    mqttConnectOptions.setAutomaticReconnect(false);
    //心跳包
    mqttConnectOptions.setKeepAliveInterval(20);
    mqttConnectOptions.setUserName(userName);
    // password and is must both be non-null. toCharArray and is.close would throw a
    // NullPointerException, and that is not caught here.
    mqttConnectOptions.setPassword(password.toCharArray());
    // A clean session means the broker keeps no subscriptions between connects. That is why
    // connectComplete subscribes again each time.
    mqttConnectOptions.setCleanSession(true);
    //连接超时
    mqttConnectOptions.setConnectionTimeout(5);
    if ("tcp://203.0.113.10:1885".startsWith("ssl://")) {
      //证书认证
        mqttConnectOptions.setSocketFactory(getSSLSocketFactory(is, keyPassword));
    }
    // The stream is closed here whatever happens afterwards, so callers must pass a new stream on
    // each call.
    try{
      is.close();
    }catch (IOException e){
      e.printStackTrace();
    }
    //连接
    mqttAndroidClient.connect(mqttConnectOptions, null,
        new IMqttActionListener() {
          @Override
          public void onSuccess(IMqttToken asyncActionToken) {
            LogUtils.d("clientID ===> : " + clientId + ": 连接成功！ " +
                mqttAndroidClient);
          }

          @Override
          public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            LogUtils.e(
                "clientID ===> : " + clientId + ": 连接失败！ " + exception.getMessage());
            if (exception instanceof MqttException) {
              // A connect made while already connected fails with this reason code. It is treated
              // as success, so the state listener is not told of a failure.
              if (((MqttException)exception).getReasonCode() == MqttException.REASON_CODE_CLIENT_CONNECTED) {
                LogUtils.d("clientID ===> : " + "已连接");
                return;
              }
              if(userState != null) {
                userState.connectFailed(exception);
              }
            }
          }
        });
  }

  /**
   * Records the id that connectComplete uses to build the subscription topic. Message persistence
   * is stored under the app cache directory.
   */
  private void creatMqttClient(Context context,String clientId) {
    mClientId = clientId;
    String path = context.getCacheDir().getAbsolutePath();
    MqttDefaultFilePersistence mqttDefaultFilePersistence = new MqttDefaultFilePersistence(
        path);

    try {
      mqttAndroidClient = new MqttAsyncClient(ServerSetting.rewrite("tcp://203.0.113.10:1885"), clientId, mqttDefaultFilePersistence);
    } catch (MqttException e) {
      e.printStackTrace();
      // When the client cannot be built, the listener hears of it here and the previous value of
      // mqttAndroidClient is left unchanged.
      if(userState != null) {
      userState.connectFailed(e);
      }
      return;
    }
    mqttAndroidClient.setCallback(new MqttCallbackExtended() {
      @Override
      public void connectComplete(boolean reconnect, String serverURI) {//连接成功
        LogUtils.d("Server is connected clientID ==" + clientId + " connected to: ");
        // Runs on every completed connect. It subscribes at QoS 1 to the user topic prefix plus
        // mClientId, for example the prefix followed by the id passed to connection.
        subscribeToTopic(SubscribeManager.UserSubscribe + mClientId,1);
      }

      @Override
      public void connectionLost(Throwable cause) {//连接断开
        onConnectionLost(cause);
      }

      @Override
      public void messageArrived(String topic, MqttMessage message) throws Exception {
        LogUtils.d("收到MQTT消息---->> "+new String(message.getPayload()));
        ReceivedMessage msg = new ReceivedMessage(topic,message);
        // Listeners run on the MQTT callback thread, one after another. A listener that throws
        // stops the rest from being called for that message.
        for (IReceivedMessageListener listener :
            receivedMessageListeners) {
          listener.onMessageReceived(msg);
        }
      }

      @Override
      public void deliveryComplete(IMqttDeliveryToken token) {

      }
    });
  }

  /**
   * Any cause that is not an MqttException is reported as netLost. An MqttException whose cause is
   * an EOFException is reported as connectionLost, because the server closed the link. Every other
   * MqttException is also reported as netLost.
   */
  private void onConnectionLost(Throwable cause) {
    LogUtils.d("The Connection was lost.");
    if (cause instanceof MqttException) {
      LogUtils.e("MessageService mqtt disconnect code :" + ((MqttException) cause).getReasonCode());
    } else {
      if(userState != null){
        userState.netLost(cause);
      }
      LogUtils.e("MessageService 网络异常导致mqtt断开");
      return;
    }
    if (cause.getCause() instanceof EOFException) {
      LogUtils.e("MessageService 服务器主动断开mqtt断开");
      if(userState != null){
        userState.connectionLost(cause);
      }
      return;
    }
    if(userState != null){
      userState.netLost(cause);
    }
    LogUtils.e("MessageService 网络异常导致mqtt断开");
  }

  private void subscribeToTopic(String topicFilter,int qos) {
    try {
      if (mqttAndroidClient == null) {
        LogUtils.d("Topic  : " + topicFilter
            + " ===> 订阅出错！ " + "mqttAndroidClient is null");
        return;
      }
      mqttAndroidClient
          .subscribe(topicFilter, qos, null, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
              LogUtils.d("Topic  : " + topicFilter + " ===> 订阅成功！ ");
              if (userState != null) {
                // The listener's connect-complete signal comes from here, after the subscription
                // succeeds, and not from the connect callback.
                userState.connectComplete(true, "");
              }
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
              LogUtils.d("Topic  : " + topicFilter + " ===> 订阅失败！ ");
            }
          });

    } catch (MqttException e) {
      LogUtils.d("Topic  : " + topicFilter
          + " ===> 订阅出错！ " + e.getMessage());
    }
  }

  @Override
  public boolean publish(int qos, String topic, String msg) {
    return publish(qos,topic,msg,null);
  }
  /**
   * Returns true once the message is handed to the client, not when it is delivered. The callBack
   * reports delivery. Any exception, including a null client, is logged and gives false.
   */
  public boolean publish(int qos, String topic, String msg, IMqttActionListener callBack) {
    boolean flag = false;
    // The topic gets the current language and a path separator appended. For example, a base
    // "a/b/" with language "en" becomes "a/b/en" plus the separator.
    topic = topic+RequestHelper.getLanguage()+ File.separator;
    LogUtils.json(msg);
    LogUtils.e("MQTT 请求发布！--> "+ msg);
    try {
      MqttMessage mqttMessage = new MqttMessage(Des.doEncode(msg).getBytes("UTF-8"));
      mqttMessage.setQos(qos);
      //publish
      mqttAndroidClient.publish(topic, mqttMessage, null, callBack);
      flag = true;
    }catch (Exception e) {
      // ignore the exception
      LogUtils.d("Mqtt 请求发布失败 !"+e.getMessage());
    }
    return flag;
  }

  /**
   * Same as publish, but the topic is used exactly as given, with no language suffix.
   */
  public boolean basePublish(int qos, String topic, String msg, IMqttActionListener callBack) {
    boolean flag = false;
    try {
      MqttMessage mqttMessage = new MqttMessage(Des.doEncode(msg).getBytes("UTF-8"));
      mqttMessage.setQos(qos);
      //publish
      mqttAndroidClient.publish(topic, mqttMessage, null, callBack);
      flag = true;
    }  catch (Exception e) {
      // ignore the exception
      LogUtils.d("Mqtt 请求发布失败 !"+e.getMessage());
    }
    return flag;
  }

  /**
   * The BKS stream is loaded as a trust store only. No key managers are given, so the server is
   * checked but no client certificate is sent. Every checked failure is rethrown as an
   * MqttSecurityException.
   */
  public SSLSocketFactory getSSLSocketFactory(InputStream ins,String keyPassword) throws MqttSecurityException {
    try {
      KeyStore ts = KeyStore.getInstance("BKS");
      ts.load(ins, keyPassword.toCharArray());
      TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
      tmf.init(ts);
      TrustManager[] tm = tmf.getTrustManagers();
      SSLContext ctx = SSLContext.getInstance("TLSv1");
      ctx.init(null, tm, null);
      return ctx.getSocketFactory();
    } catch (KeyStoreException
        | CertificateException
        | IOException
        | NoSuchAlgorithmException
        | KeyManagementException e) {
      throw new MqttSecurityException(e);
    }
  }

  public void addReceivedMessageListner(IReceivedMessageListener listener){
    // Adding the same listener twice is ignored, so each listener gets a message only once.
    if (!receivedMessageListeners.contains(listener)) {
      receivedMessageListeners.add(listener);
    }
  }
  public void removeReceivedMessageListner(IReceivedMessageListener listener){
    if (receivedMessageListeners.contains(listener)) {
      receivedMessageListeners.remove(listener);
    }
  }

  public void addUserStateListen(UserStateLisenter listener) {
    if (!userStateListeners.contains(listener)) {
      userStateListeners.add(listener);
    }
  }

  public void removeUserStateListen(UserStateLisenter listener) {
    if (userStateListeners.contains(listener)) {
      userStateListeners.remove(listener);
    }
  }

  //断开mqtt连接
  public void disConnect() {
    // A connected client is disconnected gracefully and then closed. If disconnect throws, close
    // is skipped, but the field is still cleared. In both branches the next connection builds a
    // new client.
    if (mqttAndroidClient != null && mqttAndroidClient.isConnected()) {
        try {
          mqttAndroidClient.disconnect();
          mqttAndroidClient.close();
        } catch (MqttException e) {
          e.printStackTrace();
        }
        mqttAndroidClient = null;
    }else{
      try {
        if (mqttAndroidClient != null) {
        mqttAndroidClient.close();}
      } catch (MqttException e) {
        e.printStackTrace();
      }
      mqttAndroidClient = null;

    }
  }

  public void setStateChangeLisenter(UserStateLisenter stateChangeLisenter) {
    this.userState = stateChangeLisenter;
  }
  public UserStateLisenter getUserState() {
    return userState;
  }
  public boolean isConnected(){
    if (mqttAndroidClient == null || !mqttAndroidClient.isConnected()) {
      return false;
    }else{
      return true;
    }

  }
}
