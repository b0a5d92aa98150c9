/*
 * Static helpers with no shared state: screen size and dp/px conversion, date formatting,
 * debug-gated logging, process-name lookup, whole-file reading, locale-dependent URLs for bundled
 * HTML pages, remote and cache path building, temperature conversion, and launching or installing
 * other apps. Every asset-URL getter picks the "_en" folder only when the default locale's
 * language equals "en", and otherwise the unsuffixed folder. The string log overloads print only
 * when Constants.isDebug is set and the message is non-empty by StringUtils.isEmpty. The Throwable
 * overloads are not gated by that flag.
 */
package com.prirara.publiclib.pub_utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;

import com.prirara.publiclib.constants.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 *通用工具类
 */
public class CommUtils
{
    /**
     * 获取屏幕的宽度
     *
     * @param context
     * @return
     */
    public static int getWidth(Context context)
    {
        // Sizes are in pixels, taken from the display metrics of the context's resources.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获取屏幕的高度
     *
     * @param context
     * @return
     */
    public static int getHeight(Context context)
    {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int dip2px(Context context, float dpValue)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel, e.g. 10dp
        // at density 2.75 gives 27.5 + 0.5 = 28.0, so 28px.
        return (int)(dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in the other direction, e.g. 28px at density 2.75 gives 10.18 + 0.5,
        // truncated to 10dp.
        return (int)(pxValue / scale + 0.5f);
    }


    public static String dateToString(Date date)
    {

        // A new formatter per call, using the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The deprecated Date(year - 1900, month, day) constructor makes this local midnight on 1
        // Jan 1900, so a null date formats as "1900-01-01 00:00:00".
        Date defaultDate = new Date(0, 0, 1);
        if (date == null)
        {
            return sdf.format(defaultDate);
        }
        else
        {
            return sdf.format(date);
        }

    }

    /**
     * 设置上一次更新时间
     */
    public static String setLastUpdateTime()
    {
        // Only returns the formatted current time; nothing is stored.
        String text = dateToString(new Date());
        return text;
    }

    public static String getTime(Date date)
    {
        // Unlike dateToString there is no null handling here.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(date);
    }

    //日志打印
	 /*====================================================================
	  *					 	增加应用层日志打印									
	  *=====================================================================*/

    /**
     * 打印日志（默认：Tag为"PreSchool"）
     *
     * @param info
     */
    public static void log(String info)
    {
        // Empty messages are dropped, and nothing is printed unless Constants.isDebug; output is
        // at warning level under the tag "PreSchool".
        if (!StringUtils.isEmpty(info))
        {
            if (Constants.isDebug)
            {
                Log.w("PreSchool", info);
            }
        }
    }

    /**
     * 打印日志（定义Tag）
     *
     * @param tag
     * @param info
     */
    public static void log(String tag, String info)
    {
        if (!StringUtils.isEmpty(info))
        {
            if (Constants.isDebug)
            {
                Log.w(tag, info);
            }
        }
    }

    /**
     * Uses the same default tag as the single-argument string log.
     */
    public static void log(Throwable e)
    {
        log("PreSchool", e);
    }

    public static void log(String tag, Throwable e)
    {
        // A null throwable logs nothing; a non-null one is always logged at error level, whatever
        // Constants.isDebug says.
        if (e != null)
        {
            StringBuilder builder = new StringBuilder();

            // Builds one brace-delimited string holding the cause, the message and, per stack
            // frame, class, file, line, method and the frame's toString.
            builder.append("{Cause:" + e.getCause());
            builder.append(",Message:" + e.getMessage());
            StackTraceElement[] stack = e.getStackTrace();
            if (stack != null && stack.length > 0)
            {
                builder.append(",stack:[");
                int count = 0;
                for (StackTraceElement stackTraceElement : stack)
                {
                    builder.append("{ClassName:" + stackTraceElement.getClassName());
                    builder.append(",FileName:" + stackTraceElement.getFileName());
                    builder.append(",LineNumber:" + stackTraceElement.getLineNumber());
                    builder.append(",MethodName:" + stackTraceElement.getMethodName());
                    builder.append("TraceElement:" + stackTraceElement.toString());

                    // A comma follows every frame but the last, which gets only its closing brace.
                    if (count < stack.length - 1)
                        builder.append("},");
                    else
                        builder.append("}");
                    count++;
                }
            }

            builder.append("}");

            // The tag gets "_Error" appended, e.g. "PreSchool_Error" via log(Throwable).
            Log.e(tag + "_Error", builder.toString());
        }
    }


    /**
     * 获得当前进程的名字
     *
     * @param cxt
     * @param pid
     * @return
     */
    public static String getProcessName(Context cxt, int pid)
    {
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        // The system may return null here; null is also returned when no running process has the
        // given pid.
        if (runningApps == null)
        {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps)
        {
            if (procInfo.pid == pid)
            {
                return procInfo.processName;
            }
        }
        return null;

    }

    public static String read(String filePath)
    {
        // The buffer is sized from File.length() cast to int, and the bytes are decoded with the
        // platform default charset; the result stays null if opening or reading throws.
        File xmlfile = new File(filePath);
        String content = null;
        try
        {
            InputStream in = new FileInputStream(xmlfile);
            int flen = (int)xmlfile.length();
            byte[] strbuffer = new byte[flen];
            in.read(strbuffer, 0, flen);
            in.close();
            content = new String(strbuffer);
        }
        catch(FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 获取手机本地的默认语言
     * @return en zh ...
     */
    public static String getLocalLanguage(){
        Locale locale = Locale.getDefault();

        return locale.getLanguage();
    }

    /**
     * 获取wifi帮助页面地址
     * @return
     */
    public static String getWifiproblemUrl(){
        // Only an exact "en" language selects English; Chinese and every other language use the
        // default folder.
        boolean isEN = getLocalLanguage().equals("en");
        String url;
        if (isEN)
            url = "file:///android_asset/wifiproblem_en/index.html";
        else url = "file:///android_asset/wifiproblem/index.html";
        return url;
    }

    /**
     * 获取wir传感器页面地址
     * @return
     */
    public static String getWirUrl(){
        boolean isEN = getLocalLanguage().equals("en");
        String url;
        if (isEN)
            url = "file:///android_asset/wir_en/sensor.html";
        else url = "file:///android_asset/wir/sensor.html";
        return url;
    }

    /**
     * 获取温湿度页面地址
     * @return
     */
    public static String getTempHumUrl(){
        boolean isEN = getLocalLanguage().equals("en");
        String url;
        if (isEN)
            url = "file:///android_asset/temp_hum_en/index.html";
        else url = "file:///android_asset/temp_hum/index.html";
        return url;
    }

    /**
     * 获取网关更多页面地址
     * @return
     */
    public static String getwayMoreUrl(){
        return getwayMoreUrl(null);
    }
    public static String getwayMoreUrl(String path){
        boolean isEN = getLocalLanguage().equals("en");
        String url;
        if (isEN)
            url = "file:///android_asset/getway_more_en/";
        else url = "file:///android_asset/getway_more/";
        if(path!=null && !path.trim().isEmpty()){
            url += path + File.separator;
        }
        url += "index.html";
        return url;
    }
    /**
     * 获取常见问题页面地址
     * @return
     */
    public static String getAppFaqUrl(){
        boolean isEN = getLocalLanguage().equals("en");
        String url;
        if (isEN)
            url = "file:///android_asset/app_faq_en/problem/index.html";
        else url = "file:///android_asset/app_faq/problem/index.html";
        return url;
    }

    /**
     * 隐私政策页面地址
     * @return
     */
    public static String getPrivacypolicy(){
        boolean isEN = getLocalLanguage().equals("en");
        String url;
        if (isEN)
            url = "file:///android_asset/privacypolicy_en/index.html";
        else url = "file:///android_asset/privacypolicy/index.html";
        return url;
    }

    /**
     * 获取添加设备指引html页面地址
     * @return
     */
    public static String getAddDeviceGuide(){
        boolean isEN = getLocalLanguage().equals("en");
        String url;
        if (isEN)
            url = "file:///android_asset/guide_add_device_en/index.html";
        else url = "file:///android_asset/guide_add_device/index.html";
        return url;
    }

    /**
     * 获取网络上指定文件的路径
     * @param typeid
     * @return
     */
    public static String getUrl(String typeid){
        // No separator is added between FILE_H5_SERVER and typeid, and "/index.html" is appended
        // to the result.
        return Constants.FILE_H5_SERVER + typeid + "/index.html";
    }

    /**
     * 获取网络上指定文件的路径
     * @param typeid
     * @return
     */
    public static String getRemoteUrl(String typeid){
        // Same join as getUrl but without the index.html suffix.
        return Constants.FILE_H5_SERVER + typeid;
    }

    public static String getRemoteTypeUrl(String typeid){
        // Builds a path under the root returned by FileUtils.getSDPath() rather than a network
        // URL.
        return FileUtils.getSDPath() + "/Ralsatia/.Cache/" + typeid;
    }

    public static float toMetricTemp(final float temp){
        // Fahrenheit to Celsius: 0.05 is added, the value is scaled by 100, truncated toward zero
        // and divided back, e.g. 212 gives 100 + 0.05, then 10005, then 100.05.
        int ftemp = (int)((( temp - 32 ) * 5.0F / 9.0F + 0.05F ) * 100);
        return ftemp/100.0F;
    }

    public static float toImperialTemp(final float temp){
        // Celsius to Fahrenheit with the same 0.05 offset and two-decimal truncation, e.g. 100
        // gives 212.05, then 21205, then 212.05.
        int ctemp = (int)((( temp * 9.0F / 5.0F ) + 32 + 0.05F ) * 100);
        return ctemp/100.0F;
    }

    public static boolean apkIsExist(Context context, String apkPkg) {
        final PackageManager packageManager = context.getPackageManager();
        // Presence is judged by whether the package has a launch intent, so an installed package
        // without a launcher activity reports false.
        Intent intent = packageManager.getLaunchIntentForPackage(apkPkg);
        return intent != null;
    }

    public static void 	startAPK(Context context, String pkg, String cls){
        Intent mIntent = new Intent();
        // NEW_TASK lets a non-Activity context start the activity.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName comp = new ComponentName(pkg, cls);
        // The explicit package and class pick the target; startActivity throws
        // ActivityNotFoundException if that component does not exist.
        mIntent.setComponent(comp);
        mIntent.setAction("android.intent.action.VIEW");
        context.startActivity(mIntent);
    }


    /**
     * 提醒用户安装apk
     * @param filePath
     */
    public static void installApk(Context context, String filePath) {
        /*
         -意图-
         安装APK
         */
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }



}
