/*
 * Static helpers shared by the SDK: a five-thread pool for background work, cached image display
 * options, a device-operation SOAP call, one reused centered toast, a list of open activities,
 * package version lookup, and a private preferences file named "common". All state sits in static
 * fields, so it lasts for the process and is shared by every caller. OperateDevice makes the
 * web-service call on the calling thread and then reports to its listener on that same thread.
 */
package com.velnerex.dyusdk.basic;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

import com.telderia.cms.global.CmsGlobalInit;
import com.velnerex.basic.bean.ResultSupport;
import com.velnerex.basic.net.ResultAllListener;
import com.velnerex.dyusdk.basic.Request.OperateDeviceRequest;
import com.velnerex.dyusdk.basic.net.BaseHttpRequest;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.dyusdk.basic.unitily.MsgEnum;
import com.velnerex.sdk.DyuBaseApplication;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class common {
    private static String utillog = "common";
    private static String FILE_COMMON = "common";
    /**
     * The pool has five threads, and tasks beyond five running ones wait in its queue.
     */
    private static ExecutorService pool = Executors.newFixedThreadPool(5);
    /**
     * Activities are added in creation order, deleteActivity pops the newest, and CleanActivity
     * finishes each entry.
     */
    private static LinkedList<Activity> activityList = new LinkedList<Activity>();
    public static void execRunnable(Runnable r)
    {
        // getActiveCount is an approximate snapshot taken before r is queued, so the logged count
        // does not include r.
        int threadCount = ((ThreadPoolExecutor) pool).getActiveCount();
        LogUtil.i(LogUtil.LOG,utillog+":share,当前线程池数量="+threadCount);
        pool.execute(r);
    }

    public static DisplayImageOptions DSPIMAGEoptions = null;
    public static DisplayImageOptions DSPIMAGEcameraoptions = null;
    public static DisplayImageOptions getDSPIMAGEoptions(int defimg)
    {
        // The options are built once and cached, so the defimg passed on the first call is used
        // for all later calls, and a different defimg passed afterwards has no effect.
        if (DSPIMAGEoptions != null)
            return DSPIMAGEoptions;

        DSPIMAGEoptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(defimg)
                .showImageForEmptyUri(defimg)
                .showImageOnFail(defimg)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        return DSPIMAGEoptions;
    }
    public static DisplayImageOptions getDSPIMAGEcameraoptions(int defimg)
    {
        if (DSPIMAGEcameraoptions != null)
            return DSPIMAGEcameraoptions;

        DSPIMAGEcameraoptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(defimg)
                .showImageForEmptyUri(defimg)
                .showImageOnFail(defimg)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        return DSPIMAGEcameraoptions;
    }

    public static void DYUdisplayImage(String tmpImagePath, ImageView showImageView, int defaltimg,boolean adcyn) {
        if (adcyn) {
            ImageLoader.getInstance().displayImage("file://" + tmpImagePath, showImageView, getDSPIMAGEoptions(defaltimg), null);
        } else
        {
            ImageLoader.getInstance().displayImage("file://" + tmpImagePath, showImageView, getDSPIMAGEcameraoptions(defaltimg), null);
        }
    }


    /**
     * Must run before DYUdisplayImage, because ImageLoader's displayImage needs an initialized
     * loader.
     */
    public static void initImageLoader(Context mcontent) {
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(mcontent));
    }

    /**
     * Builds the request from the stored user ID and login session on channel 0, sends it, and
     * always ends by calling onSuccess, even when the service does not answer. Callers read the
     * outcome from the result code and from the "data" map, which has the keys Message, Operate,
     * ptype and param.
     */
    public static void OperateDevice(String DevID,int Operate,String Message,String devCmsUrl,int ptype,String param, ResultAllListener resultalllistener) {
        OperateDeviceRequest lr = new OperateDeviceRequest();
        lr.setAccount(DyuSharedPreferencesUtil.getUserID());
        lr.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());
        lr.setDevID(DevID);
        lr.setChannelNo(0);
        lr.setOperate(Operate);
        lr.setMessage(Message);

        // The property name "req" and the request class tell the SOAP layer how to wrap the
        // request body.
        PropertyInfo pinfo = new PropertyInfo();
        pinfo.setName("req");
        pinfo.setValue(lr);
        pinfo.setType(lr.getClass());


        ResultSupport resultsupport = new ResultSupport();
        Map<String, String> map = new HashMap<String, String>();
            SoapObject soapObject = BaseHttpRequest.wsRequestStruct(devCmsUrl, "OperateDevice", pinfo, lr, "OperateDeviceRequest");
            if (soapObject != null) {
                Object obj = soapObject.getProperty("Result");
                // Result must be a decimal integer string. "0" counts as success, and the code is
                // also passed to MsgEnum for a message text.
                String strRes = obj.toString();
                resultsupport.setResult(Integer.parseInt(strRes));
                resultsupport.setMsg(MsgEnum.getCODE_Error(Integer.parseInt(strRes)));
                if (strRes.equals("0")) {
                    String mmMessage = "";
                    // The Message property is optional: if it is missing or the lookup fails, the
                    // message stays empty.
                    try {
                        Object messageobj = soapObject.getProperty("Message");
                        if (messageobj != null) {
                            mmMessage = messageobj.toString();
                        }
                    } catch (Exception e) {
                    }

                    LogUtil.i(LogUtil.LOG, utillog + ":Operate_" + Operate + ",result:" + strRes + ",：Message:" + mmMessage);
                    map.put("Message", mmMessage);
                } else {
                    LogUtil.i(LogUtil.LOG, utillog + ":Operate_" + Operate + ",result:" + strRes);
                    map.put("Message", "");
                }
            } else {

                // A null response is reported as result -1 with an empty message.
                String strRes = "-1";
                resultsupport.setResult(Integer.parseInt(strRes));
                resultsupport.setMsg(MsgEnum.getCODE_Error(Integer.parseInt(strRes)));

                map.put("Message", "");
            }
        // Operate and ptype are stored as strings (5 becomes "5"), and param is echoed back
        // unchanged so the listener can match the reply to its call.
        map.put("Operate",""+Operate);
        map.put("ptype", ""+ptype);
        map.put("param",param);
        resultsupport.setModel("data", map);
        resultalllistener.onSuccess(resultsupport);
    }

    private static Toast mToast;
    public static void Toast(int resId)
    {
        Toast(DyuBaseApplication.mApp.getString(resId));
    }
    public static void Toast(CharSequence text)
    {
        showToast(text);
    }
    private static void showToast(CharSequence text)
    {
        // Reuses one Toast, so new text replaces the text already showing instead of queuing
        // behind it. The Toast is created once with the application context and centered.
        if(mToast != null)
        {
            mToast.setText(text);
        }
        else
        {
            mToast = Toast.makeText(DyuBaseApplication.mApp, text, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        }
        mToast.show();
    }

    public static void addActivity(Activity activity)
    {
        activityList.add(activity);
    }
    /**
     * Removes the most recently added activity, not a specific one, and does nothing when the list
     * is empty.
     */
    public static void deleteActivity()
    {
        if (activityList.size() > 0) {
            activityList.removeLast();
        }
    }
    public static void CleanActivity() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        LogUtil.i(LogUtil.LOG,"清空所有Activity");
    }
    public static void finishActivity(Activity activity) {
        // Only an activity found in the list is removed and finished, and any other activity is
        // left running.
        if (activityList.contains(activity)) {
            activityList.remove(activity);
            activity.finish();
        }
    }
    public static void LoginOut()
    {
        CleanActivity();
    }
    // 系统退出应用
    public static void systemExitAPP()
    {
        CleanActivity();
        LogUtil.i(LogUtil.LOG,utillog+":退出app完成");
    }
    public static String getVersionName(Context context)
    {
        String versionName = "";
        try {
            PackageManager manager = context.getApplicationContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getApplicationContext().getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static int getVersionCode(Context context)
    {
        // Returns -1 if the package lookup fails, just as getVersionName returns "" in that case.
        int versionCode = -1;
        try {
            PackageManager manager = context.getApplicationContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getApplicationContext().getPackageName(), 0);
            versionCode = info.versionCode;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }
    public static String GetAccountByAuthoPhone(Context mContext,String Phone)
    {
        String protype = "";
        // Uses the stored product type when it is set and non-empty, and otherwise falls back to
        // the version code. For example, type "3" with phone "555" gives "du_3:555", and no type
        // with version code 12 gives "du_12:555".
        if (DyuSharedPreferencesUtil.getProductType() == null || DyuSharedPreferencesUtil.getProductType().equals("")) {
            protype = "" + getVersionCode(mContext);
        } else {
            protype = DyuSharedPreferencesUtil.getProductType();
        }
        String gacount = "du_"+protype+":" + Phone;
        LogUtil.i(LogUtil.LOG, "common:CreateAccountAutho=" + gacount);

        return gacount;
    }

    public static void setStringValue(String key, String val) {
        // All four preference helpers use the private file "common". commit writes synchronously,
        // and its boolean result is not checked.
        SharedPreferences settings = CmsGlobalInit.getInstance().getSharedPreferences(FILE_COMMON,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, val);
        editor.commit();
    }

    public static String getStringValue(String key, String val) {
        SharedPreferences settings = CmsGlobalInit.getInstance().getSharedPreferences(FILE_COMMON,
                Context.MODE_PRIVATE);
        // Returns val when the key has never been stored.
        return settings.getString(key, val);
    }

    public static void setBoolValue(String key, Boolean val) {
        SharedPreferences settings = CmsGlobalInit.getInstance().getSharedPreferences(FILE_COMMON,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, val);
        editor.commit();
    }

    public static boolean getBoolValue(String key, Boolean val) {
        SharedPreferences settings = CmsGlobalInit.getInstance().getSharedPreferences(FILE_COMMON,
                Context.MODE_PRIVATE);
        return settings.getBoolean(key, val);
    }
}
