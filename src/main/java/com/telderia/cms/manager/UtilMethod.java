/*
 * Holds small account helpers. One masks a phone number for display. The others post a local image
 * to a fixed upload endpoint through the shared UploadUtil instance, with the app key and user id
 * sent as form parameters.
 */
package com.telderia.cms.manager;

import com.telderia.cms.common.util.UploadUtil;
import com.telderia.cms.config.MWAccessConfig;
import com.telderia.cms.log.CMSLog;

import java.util.HashMap;
import java.util.Map;

public class UtilMethod {
    private static UtilMethod utilMethod = null;
    public static UtilMethod getInstance() {
        if (utilMethod == null ) {//判断为不为null，若不为null，就阻断了锁
            synchronized (UtilMethod.class) {//避免多线程
                //继续判断下是否有实例对象
                if (utilMethod == null) {
                    utilMethod = new UtilMethod();
                }
            }
        }
        return utilMethod;
    }
    /**
     * 将手机号转换为隐私类型，保留前3位和后4位，中间用****代替
     * @param mobile 传递的手机号
     */
    public static String getMobileForHid(String mobile){
        String mMobile;
        // The input is trimmed first. Anything shorter than 11 characters comes back unmasked. A
        // null mobile throws on trim.
        if(mobile.trim()==null || mobile.trim().length()<11){
            mMobile = mobile.trim();
        }else{
            // Keeps the first three and last four characters. For example, "13812345678" becomes
            // "138****5678". A longer input keeps its last four characters too.
            mMobile = mobile.trim().substring(0, 3)+"****"+mobile.trim().substring(mobile.trim().length()-4);
        }
        return mMobile;
    }

    /**
     * 上传本地文件到 服务器
     */
    public void UploadHeadImage(String picPath, String userid, UploadUtil.OnUploadProcessListener handler) {
        CMSLog.i("CMSLog", "UtilMethod:UploadHeadImage上传头像，开始上传，picPath=" + picPath + ",userid=" + userid);
        UploadUtil uploadUtil;
        String fileKey = "pic";
        uploadUtil = UploadUtil.getInstance();
        // The listener is set on the shared UploadUtil instance, so a later upload replaces it and
        // takes over progress callbacks.
        uploadUtil.setOnUploadProcessListener(handler);  //设置监听器监听上传状态
        Map<String, String> params = new HashMap<String, String>();
        params.put("appkey", MWAccessConfig.getAppKey());
        params.put("userid", userid);
        // The file is sent under the form field "pic".
        uploadUtil.uploadFile(picPath, fileKey, "http://upload.example:5202/imgupload", params);
    }


    /**
     * 上传本地文件到 服务器
     * @param devid  小视通id设备号
     */
    public void UploadHeadImage(String picPath, String userid, String devid, UploadUtil.OnUploadProcessListener handler) {
        UploadUtil uploadUtil;
        String fileKey = "pic";
        uploadUtil = UploadUtil.getInstance();
        uploadUtil.setOnUploadProcessListener(handler);  //设置监听器监听上传状态
        Map<String, String> params = new HashMap<String, String>();
        params.put("appkey", MWAccessConfig.getAppKey());
        params.put("userid", userid);
        params.put("devid", devid);

        uploadUtil.uploadFile(picPath, fileKey, "http://upload.example:5202/imgupload", params);
    }
}
