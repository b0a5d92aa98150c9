/*
 * Holds shared constants and a small string store kept in its own "common" SharedPreferences file,
 * separate from the default preferences used by MWAccessConfig. GetMemberPermission loads the
 * current device from MWAccessConfig and checks one member permission, picked by an mbmpem code,
 * against the MemberPermissionData that saveCurMWDevModel parsed into that device.
 */
package com.telderia.cms.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.telderia.cms.been.MWDevModel;
import com.telderia.cms.global.CmsGlobalInit;

/**
 * ralrotra 通用 常量类
 */
public class common {
    /**
     * Name of the private preferences file behind setStringValue and getStringValue.
     */
    private static String FILE_COMMON="common";

    ///////////////////////////////////////////////////////////////////////////////////
    public final static int mbmpem_ptzcrl=1;//ptz控制
    public final static int mbmpem_videophone=2;//发起视频通话
    public final static int mbmpem_setvolume=3;//设置音量大小
    public final static int mbmpem_setdevchildrenlock=4;//设置儿童锁
    public final static int mbmpem_devshutdown=5;//远程关机
    public final static int mbmpem_setdevledarray=6;//阵列灯设置
    public final static int mbmpem_setvoicetips=7;//始终语音提示
    public final static int mbmpem_setdevmute=8;//静音模式开关
    public final static int mbmpem_delalarmclock=9;//删除闹钟
    public final static int mbmpem_setdevname=10;//设置设备名称
    public final static int mbmpem_rebootdev=11;
    public final static int mbmpem_devroomupdate=12;
    public final static int mbmpem_chatgroup=13;

    /**
     * Requires CmsGlobalInit to already hold a context, because the context is used here with no
     * null check.
     */
    public static void setStringValue(String key, String val) {
        Context context = CmsGlobalInit.getInstance();
        SharedPreferences sp = context.getSharedPreferences(FILE_COMMON, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, val);
        editor.commit();
    }

    /**
     * Returns def when the key has never been set in the common file.
     */
    public static String getStringValue(String key, String def) {
        Context context = CmsGlobalInit.getInstance();
        SharedPreferences sp = context.getSharedPreferences(FILE_COMMON, Context.MODE_PRIVATE);
        String name = sp.getString(key, def);
        return name;
    }

    /**
     * Keeps a temporary SMS code under TmpSMScode in the common file; getTmpSMScode returns an
     * empty string until one is set.
     */
    public static void setTmpSMScode(String smscode) {
        setStringValue("TmpSMScode", smscode);
    }

    public static String getTmpSMScode() {
        return getStringValue("TmpSMScode", "");
    }


    /**
     * Defaults to allowed. It returns true when no device is current, when isManager is 1, or when
     * any level of the permission data down to commonpem is missing. Only a permission field equal
     * to "0" denies.
     */
    public static boolean  GetMemberPermission(int intfun) {
        MWDevModel mwDevModel=MWAccessConfig.getCurMWDevModel();
        boolean isRe=true;
        if (mwDevModel==null){
            return isRe;
        }
        if ( mwDevModel.getIsManager()==1){
            return isRe;
        }
        if (mwDevModel.getMemberPermissionBean()==null){
            return isRe;
        }
        if (mwDevModel.getMemberPermissionBean().getMemberpermission()==null){
            return isRe;
        }
        if (mwDevModel.getMemberPermissionBean().getMemberpermission().getCommonpem()==null){
            return isRe;
        }
        // For example, a non-manager whose setvolume is "0" gets false for mbmpem_setvolume, while
        // "1", any other text or null gives true. A code outside 1 to 13 matches no case and also
        // returns true.
        switch (intfun){
            // Every case reads the same chain from the device loaded once at the top, so a check
            // sees one snapshot of the stored device.
            case mbmpem_ptzcrl:
                if (mwDevModel.getMemberPermissionBean().getMemberpermission().getCommonpem().getPtzcrl()!=null&&
                        mwDevModel.getMemberPermissionBean().getMemberpermission().getCommonpem().getPtzcrl().equals("0")){
                        isRe=false;
                }
                break;
            case mbmpem_videophone:
                if (mwDevModel.getMemberPermissionBean().getMemberpermission().getCommonpem().getVideophone()!=null&&
                        mwDevModel.getMemberPermissionBean().getMemberpermission().getCommonpem().getVideophone().equals("0")){
                    isRe=false;
                }
                break;
            case mbmpem_setvolume:
                if (mwDevModel.getMemberPermissionBean().getMemberpermission().getCommonpem().getSetvolume()!=null&&
                        mwDevModel.getMemberPermissionBean().getMemberpermission().getCommonpem().getSetvolume().equals("0")){
                    isRe=false;
                }
                break;
            case mbmpem_setdevchildrenlock:
                if (mwDevModel.getMemberPermissionBean().getMemberpermission().getCommonpem().getSetdevchildrenlock()!=null&&
                        mwDevModel.getMemberPermissionBean().getMemberpermission().getCommonpem().getSetdevchildrenlock().equals("0")){
                    isRe=false;
                }
                break;
            case mbmpem_devshutdown:
                if (mwDevModel.getMemberPermissionBean().getMemberpermission().getCommonpem().getDevshutdown()!=null&&
                        mwDevModel.getMemberPermissionBean().getMemberpermission().getCommonpem().getDevshutdown().equals("0")){
                    isRe=false;
                }
                break;
            case mbmpem_setdevledarray:
                if (mwDevModel.getMemberPermissionBean().getMemberpermission().getCommonpem().getSetdevledarray()!=null&&
                        mwDevModel.getMemberPermissionBean().getMemberpermission().getCommonpem().getSetdevledarray().equals("0")){
                    isRe=false;
                }
                break;
            case mbmpem_setvoicetips:
                if (mwDevModel.getMemberPermissionBean().getMemberpermission().getCommonpem().getSetvoicetips()!=null&&
                        mwDevModel.getMemberPermissionBean().getMemberpermission().getCommonpem().getSetvoicetips().equals("0")){
                    isRe=false;
                }
                break;
            case mbmpem_setdevmute:
                if (mwDevModel.getMemberPermissionBean().getMemberpermission().getCommonpem().getSetdevmute()!=null&&
                        mwDevModel.getMemberPermissionBean().getMemberpermission().getCommonpem().getSetdevmute().equals("0")){
                    isRe=false;
                }
                break;
            case  mbmpem_delalarmclock:
                if (mwDevModel.getMemberPermissionBean().getMemberpermission().getCommonpem().getDelalarmclock()!=null&&
                        mwDevModel.getMemberPermissionBean().getMemberpermission().getCommonpem().getDelalarmclock().equals("0")){
                    isRe=false;
                }
                break;
            case mbmpem_setdevname:
                if (mwDevModel.getMemberPermissionBean().getMemberpermission().getCommonpem().getSetdevname()!=null&&
                        mwDevModel.getMemberPermissionBean().getMemberpermission().getCommonpem().getSetdevname().equals("0")){
                    isRe=false;
                }
                break;
            case mbmpem_rebootdev:
                if (mwDevModel.getMemberPermissionBean().getMemberpermission().getCommonpem().getRebootdev()!=null&&
                        mwDevModel.getMemberPermissionBean().getMemberpermission().getCommonpem().getRebootdev().equals("0")){
                    isRe=false;
                }
                break;
            case mbmpem_devroomupdate:
                if (mwDevModel.getMemberPermissionBean().getMemberpermission().getCommonpem().getDevroomupdate()!=null&&
                        mwDevModel.getMemberPermissionBean().getMemberpermission().getCommonpem().getDevroomupdate().equals("0")){
                    isRe=false;
                }
                break;
            case mbmpem_chatgroup:
                if (mwDevModel.getMemberPermissionBean().getMemberpermission().getCommonpem().getChatgroup()!=null&&
                        mwDevModel.getMemberPermissionBean().getMemberpermission().getCommonpem().getChatgroup().equals("0")){
                    isRe=false;
                }
                break;
        }
        return isRe;
    }
}
