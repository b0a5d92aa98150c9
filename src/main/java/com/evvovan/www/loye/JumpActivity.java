/*
 * Start screen with three buttons, each opening a different screen flow. The second button checks
 * the account, shows a loading dialog and restarts the MQTT connection. Progress then arrives
 * through notify, the IObserver callback that is registered with PRClien only between onResume and
 * onPause. notify runs a chain: 257 requests the device list, 8197 picks one device and requests
 * its details, and 8217 caches that device and opens the P2P main screen. Failures along the way
 * dismiss the dialog and show a toast or the scanner screen. The third button chooses between
 * login and home by a stored token expiry time.
 */
package com.evvovan.www.loye;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.IObserver;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.device.scannerforsuperapp.SimpleScannerFragmentActivity;
import com.belritia.mqttserve.RalsatiaSDK;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.view.LoadingDialog;
import com.prirara.publiclib.model.bean.DeviceListResponse;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.repository.DeviceRepository;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.network.ReconnectionMqtt;
import com.prirara.publiclib.pub_utils.Check;
import com.prirara.publiclib.pub_utils.GsonUtils;
import com.altemex.karrobot.ui.HomeActivity;
import com.altemex.karrobot.ui.LoginActivity;

import org.json.JSONObject;

public class JumpActivity extends BaseActivity implements IObserver {
    /**
     * Opened in initView and read only by the third button's click handler.
     */
    private SharedPreferences preferences;
    /**
     * Always reassigned by the third button's click before it is read, so its initial true value
     * is never used.
     */
    private boolean isLoggedIn = true;
    private RelativeLayout mtitle_bar_return;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jump_activity);
    }

    @Override
    protected void initView() {
        preferences = getSharedPreferences("karrobot_shared", MODE_PRIVATE);
        mtitle_bar_return = (RelativeLayout) findViewById(R.id.title_bar_return);
        mtitle_bar_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this package's tab screen as a new activity and leaves this screen on the
                // back stack.
                startActivity(new Intent(JumpActivity.this,MainActivity.class));
            }
        });
        findViewById(R.id.jupm_robot_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(JumpActivity.this,com.elreria.loye.activity.MainActivity.class));
            }
        });
        findViewById(R.id.jupm_robot_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a robot account the connection never starts: log in first.
                if (!Account.isLogin()) {
                    startActivity(new Intent(JumpActivity.this, com.ralsatia.preschoolrobtp2p.ui.login.LoginActivity.class));
                    return;
                }
                // 确定连接服务器
                LoadingDialog.show(JumpActivity.this);
                // Clears the client's logout flag before a new connection attempt.
                PRClien.getInstance().setLogout(false);
                // Drops any current SDK connection so connectMqttServer below starts from a
                // disconnected client.
                RalsatiaSDK.getInstance().disConnect();
                // onResume already starts the user state listener, so it is only set up again here
                // when the SDK reports no user state.
                if (RalsatiaSDK.getInstance().getUserState() == null) {
                    PRClien.getInstance().initUserStateListen();
                }
                ReconnectionMqtt.getInstance().connectMqttServer();

            }
        });
        findViewById(R.id.jupm_robot_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // token 过期后清除并重新登录
                long timeStamp = preferences.getLong("flushToken_timestamp",0);
                if(System.currentTimeMillis() > timeStamp){
                    // Resetting both values makes every later click also see an expired token
                    // until something stores a new expiry; each commit writes synchronously.
                    preferences.edit().putString("flushToken","").commit();
                    preferences.edit().putLong("flushToken_timestamp",0).commit();
                    isLoggedIn = false;
                } else {
                    isLoggedIn = true;
                }

                if(!isLoggedIn){
                    startActivity(new Intent(JumpActivity.this,LoginActivity.class));
                }else{
                    startActivity(new Intent(JumpActivity.this,HomeActivity.class));
                }
            }
        });
    }

    /**
     * 可见时注册观察者和用户状态监听。
     */
    @Override
    public void onResume() {
        super.onResume();
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().registerObserver(this);
            PRClien.getInstance().initUserStateListen();
        }

        // Clears the kicked-off flag each time the screen becomes visible.
        MainApplication.getInstance().setKickedOff(false);
    }

    /**
     * 失去焦点时解绑观察者并释放用户状态监听。
     */
    @Override
    public void onPause() {
        super.onPause();
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().unRegisterObserver(this);
            // Undoes the registration and listener setup from onResume, so notify only runs while
            // this screen is in the foreground.
            PRClien.getInstance().release();
            PRClien.getInstance().releaseUserStateListen();
        }
    }

    /**
     * Set only by getdeviceinfoRequest and cleared by the first 8217 handled, so 8217 replies with
     * no request outstanding from this screen are ignored.
     */
    private boolean isgetdeviceinfo = false;

    @Override
    public void notify(int category, int result_code, Object args) {
        switch (category) {
            // The 257 callback is the point at which this screen asks for the user's devices.
            case 257:
                // 获取用户设备列表
                PRClien.getInstance().getuserDeviceList();
                break;
            case 258:
                LoadingDialog.dimiss();
                // A message supplied with the callback is shown in place of the generic
                // connect_fail text.
                if (args != null) {
                    String msg = args.toString();
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    break;
                }
                Toast.makeText(this , R.string.connect_fail,Toast.LENGTH_SHORT).show();
                break;
            case 259:
                LoadingDialog.dimiss();
                Toast.makeText(this , R.string.msg_family_network_unavailable,Toast.LENGTH_SHORT).show();
                break;
            case 263:
                LoadingDialog.dimiss();
                Toast.makeText(this , R.string.connect_fail,Toast.LENGTH_SHORT).show();
                break;
            case 8197:
                // 设备列表返回
                if (args != null) {
                    String msg = args.toString();
                    if (msg != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(msg);
                            String error_no = jsonObject.optString("error_no");
                            // optString returns an empty string when the key is missing, so a
                            // reply without error_no takes the failure branch to the scanner.
                            if (error_no.equals("0")) {
                                DeviceListResponse response = GsonUtils.getSingleBean(msg, DeviceListResponse.class);
                                if (response.isSuccess()) {
                                    // An account with no devices has nothing to connect to, so the
                                    // user is sent to scan one.
                                    if (Check.isEmpty(response.getDevice_list())) {
                                        //没有注册设备去扫描
                                        LoadingDialog.dimiss();
                                        startSimpScanActivity();
                                    }else {

                                        String robotdevicename = "";
                                        // The whole list is cached application-wide before one
                                        // device is chosen.
                                        MainApplication.getInstance().setmDeviceBeanList(response.getDevice_list());
                                        if (response.getDevice_list() != null && response.getDevice_list().size() > 0) {
                                            // The device whose ID equals the saved Account device
                                            // ID wins at once. Failing that, the last device whose
                                            // ID starts with R and whose second character is not 8
                                            // is used. For example, with no saved match, the list
                                            // R8a, R1b, R2c selects R2c.
                                            for (DeviceBean loyunuser_device:response.getDevice_list()){
                                                if (loyunuser_device.getDeviceId().equals(Account.getDeviceId())){
                                                    getdeviceinfoRequest(loyunuser_device.getDeviceId());
                                                    return;
                                                }
                                                String prefixoy = loyunuser_device.getDeviceId().charAt(0)+"";
                                                String sufixoy= loyunuser_device.getDeviceId().charAt(1)+"";
                                                if (prefixoy.equals("R")&&!sufixoy.equals("8")){
                                                    robotdevicename=loyunuser_device.getDeviceId();
                                                }
                                            }
                                            // No device met either rule, so the user is sent to
                                            // scan one.
                                            if (robotdevicename!=null&&robotdevicename.length()>0){
                                                getdeviceinfoRequest(robotdevicename);
                                            }else{
                                                LoadingDialog.dimiss();
                                                //没有注册设备去扫描
                                                startSimpScanActivity();
                                            }
                                        } else {
                                            LoadingDialog.dimiss();
                                            //没有注册设备去扫描
                                            startSimpScanActivity();
                                        }
                                    }

                                }else{
                                    LoadingDialog.dimiss();
                                    //没有注册设备去扫描
                                    startSimpScanActivity();
                                }
                            } else {
                                LoadingDialog.dimiss();
                                //没有注册设备去扫描
                                startSimpScanActivity();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 8217:
                // 设备详情返回
                if(isgetdeviceinfo){
                    isgetdeviceinfo = false;
                    LoadingDialog.dimiss();
                    if (args != null) {
                        String msg = args.toString();
                        try {
                            JSONObject jsonObject = new JSONObject(msg);
                            // getInt throws when error_no is missing, and the catch below then
                            // ends the flow with no navigation; the dialog has already been
                            // dismissed above.
                            int error_no = jsonObject.getInt("error_no");
                            // The value is discarded, but getString still throws if error_msg is
                            // absent, so such a reply also ends in the catch.
                            jsonObject.getString("error_msg");
                            if (error_no == 0) {
                                DeviceBean mCacheDeviceBean = GsonUtils.getSingleBean(msg, DeviceBean.class);

                                if (mCacheDeviceBean != null) {

                                    String deviceid = "";
                                    // As with error_msg, owner_id must be present or the reply
                                    // ends in the catch.
                                    jsonObject.getString("owner_id");
                                    String username = jsonObject.getString("username");

                                    deviceid = mCacheDeviceBean.getDeviceId();

                                    // The reply's username and device ID become the account's
                                    // current owner and device, and the next 8197 pass then
                                    // matches this device first.
                                    Account.setOwnername(username);
                                    Account.setDeviceId(deviceid);

                                    Account.getUserId();
                                    //重新获取 先删除记录
                                    DeviceRepository.deleteSingleModle(Account.getUserId(), deviceid, "user_device");

                                    //缓存设备信息
                                    MainApplication.getInstance().setmDeviceBean(mCacheDeviceBean);
                                    if (mCacheDeviceBean != null) {
                                        DeviceRepository.saveDevice(Account.getUserId(), "user_device", mCacheDeviceBean);
                                    }

                                    // Navigation happens only after the device is stored in memory
                                    // and in the repository.
                                    startMainActivity();
                                }
                            }else{
                                //没有注册设备去扫描
                                startSimpScanActivity();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * Raises the flag before the request is sent so that the 8217 handler accepts the reply.
     */
    private void  getdeviceinfoRequest(String deviceid){
        isgetdeviceinfo = true;
        RalsatiaSDK.getInstance().getDeviceInfo(Account.getUserId(), deviceid);
    }
    private void startSimpScanActivity() {
        Intent intentscan = new Intent(JumpActivity.this, SimpleScannerFragmentActivity.class);
        // CLEAR_TOP brings back an existing scanner instance in this task and drops the activities
        // above it.
        intentscan.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentscan);
    }
    private void startMainActivity() {
        Intent mintent = new Intent(JumpActivity.this,com.ralsatia.preschoolrobtp2p.ui.MainActivity.class);
        // CLEAR_TOP brings back an existing P2P main screen in this task and drops the activities
        // above it.
        mintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mintent);
    }
}
