/*
 * Holds one shared set of voice-processing parameters and replaces it from a downloaded, framed
 * config blob, and separately reports an encrypted device identifier to a server at most once per
 * thirty minutes. downLoadVQEParam fetches the blob at most once per calendar day: it records the
 * fetch time in default shared preferences and caches the bytes in the app's files directory, then
 * reuses that cache on later calls the same day. The blob has a 16-byte header holding a
 * check-code length, a payload length and flags for MD5 checking and Base64 JSON content.
 * Timestamp files written by createRegFile throttle the upload and drive the four-hour expiry
 * check.
 */
package com.mw.audio.api.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;

import com.mw.audio.media.javaimpl.VqeWrapper;

import io.bugtags.agent.instrumentation.HttpInstrumentation;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class ConfigManager {
	/**
	 * First field of the '#'-joined device identifier sent by uploadDeviceInfo.
	 */
	private static final String vendorId = "abcd";
	/**
	 * Its bytes are the AES key used to encrypt the device identifier.
	 */
	private final static String key = "YOUR_AES_KEY_16B";
	/**
	 * Its bytes are the CBC initialization vector paired with key.
	 */
	private final static String ivStr = "YOUR_AES_IV_16BY";
	private static final String TAG = "ConfigManager";
	/**
	 * Minimum blob length and offset where the check code starts.
	 */
	private final static int HEADER = 16;
	
	/**
	 * Shared and mutable; every caller sees the values last assigned by downLoadVQEParam.
	 */
	public static VqeWrapper.Prams params = new VqeWrapper.Prams();
	
	static{
		// Defaults that stay in effect until a downloaded JSON payload overwrites them.
		params.nAecMode = 1;
        params.nAecFixedDelay = 0;
        params.nAecNlp = 3; 
        params.nFarAdj = 10;
        params.nRefOvrfAdj = 10;
        params.nNeNs = 3;
        params.nNeAdj = 20;
	}
	@SuppressLint("TrulyRandom")
	public static void uploadDeviceInfo(Context context) throws Exception {
		// Returns false only when the timestamp file shows an upload within the last thirty
		// minutes.
		if(shouldUploadInfo(context)){

		// Only the MD5 hex of the serial goes into the identifier, never the raw serial.
		String sealNo = md5(android.os.Build.SERIAL);
		String devMan = android.os.Build.MANUFACTURER;
		String devName = android.os.Build.DEVICE;
		String devOs = "Android";
		String devOsVer = android.os.Build.VERSION.SDK_INT + "";
		String sdkName1 = "voip";
		String sdkVer1 = "1.03";
		String uniId = vendorId +"#" + sealNo + "#" + devMan + "#" + devName + "#"
				+ devOs + "#" + devOsVer + "#" + sdkName1 + "#" + sdkVer1;

		IvParameterSpec iv = new IvParameterSpec(ivStr.getBytes());
		SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");

		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
		// CBC with PKCS5 padding pads the text to a 16-byte multiple before encryption.
		byte[] encrypted = cipher.doFinal(uniId.getBytes());

		// URL-safe, unwrapped Base64 lets the ciphertext go straight into the query string.
		String result  = Base64.encodeToString(encrypted, Base64.URL_SAFE | Base64.NO_WRAP);
		URL url = new URL("http://vqe.sdkvendor.example:8088/sdk/update_info?uniId=" + result);
		 HttpURLConnection conn = (HttpURLConnection) HttpInstrumentation.openConnection(url.openConnection());
		 conn.setRequestMethod("GET");
		 conn.setRequestProperty("User-Agent", "Android");
		 conn.connect();
		 InputStream in = conn.getInputStream();
		 // The stream is read only to log its available byte count.
		 Log.i("x", "left:" + in.available() + "");
		}
	}

	public final static void downLoadVQEParam(Context context) throws Exception {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		// Zero means no fetch has been recorded, which forces a download.
		long first_check = settings.getLong("first_check", 0);
		Date date = new Date(System.currentTimeMillis());
		Date sameDate = new Date(first_check);
		byte[] encryData = null;
		if(first_check != 0 && isSameDay(date, sameDate)){
			Log.i("TAG", "have been check params");
		File fileDir = context.getFilesDir();
		File apramFile = new File(fileDir, "param_file");
		// With no cached file, params keep their current values.
		if(!apramFile.exists()){
			return;
		}
		encryData = readStream(new FileInputStream(apramFile));
		}else{
			Log.i("TAG", "have been check params......");
		String device = Build.DEVICE;
		URL url = new URL("https://203.0.113.10:7474/vqe_configs/" + device + ".json.out");
        HttpURLConnection conn = (HttpURLConnection) HttpInstrumentation.openConnection(url.openConnection());
        // Waits at most five seconds to connect.
        conn.setConnectTimeout(5000);
        conn.setRequestMethod("GET");
        if (conn.getResponseCode() == 200) {
            // 获取服务端返回的输入流
             encryData = readStream(conn.getInputStream());
             
             //保存标记
             SharedPreferences.Editor editor = settings.edit();
             // The timestamp is saved before the file is written, so a failed write still counts
             // as today's fetch.
             editor.putLong("first_check", System.currentTimeMillis());
             editor.commit();
             
             File fileDir = context.getFilesDir();
     		File apramFile = new File(fileDir, "param_file");
     		if(apramFile.exists()){
     			// Deleting first makes createNewFile start from an empty file.
     			apramFile.delete();
     		}
     		apramFile.createNewFile();
     		FileOutputStream fos = new FileOutputStream(apramFile);
     		fos.write(encryData);
     		fos.close();
        }else{
    	    // Any non-200 status leaves params unchanged.
    	    return;
        }
		}
        new String(encryData);
        
        // Shorter input cannot hold the header fields read below.
        if (encryData.length < HEADER) {
            return;
        }
        // Bytes 2 and 3 give the check-code length big-endian; for example 0x00,0x20 gives 32.
        int headLength = encryData[3] & 0xff | (encryData[2] & 0xff) << 8;
        // Bytes 8 to 11 give the payload length big-endian; 00 00 01 00 gives 256.
        int dataLength = encryData[11] & 0xff | ((encryData[10] & 0xff) << 8) | ((encryData[9] & 0xff) << 16)
                | ((encryData[8] & 0xff) << 24);
        // A high bit set in byte 8 makes the length negative, so both bounds are checked.
        if (dataLength < 0 || dataLength > encryData.length) {
            return;
        }
        byte[] data = new byte[dataLength];
        // The payload is the last dataLength bytes; with 256 it starts at length minus 256.
        System.arraycopy(encryData, encryData.length - dataLength, data, 0, dataLength);
          
        // verify the MD5 check code stored after the header
        if (encryData[4] == 1) {
            // The check code must fit between the header and the end of the buffer.
            if (headLength > encryData.length - HEADER) {
                return;
            }
            byte[] checkCodeBy = new byte[headLength];
            System.arraycopy(encryData, HEADER, checkCodeBy, 0, headLength);
            String fileCheckCode = new String(encryData, HEADER, headLength);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // The digest covers the fixed prefix followed by the payload.
            byte[] trueData = new byte[data.length + "M..Vqe".getBytes().length];
            System.arraycopy("M..Vqe".getBytes(), 0, trueData, 0, "M..Vqe".getBytes().length);
            System.arraycopy(data, 0, trueData, "M..Vqe".getBytes().length, data.length);
            digest.update(trueData);
            byte[] messageDigest = digest.digest();
            String fileRealCheckCode = new String(messageDigest);
            // The digest bytes and stored code are compared as strings, ignoring case.
            if (!fileCheckCode.equalsIgnoreCase(fileRealCheckCode)) {
                return;
            }
        }
        
        // Byte 5 equal to 1 marks the payload as Base64-encoded JSON.
        if(encryData[5] == 1){
    		byte[] decode = Base64.decode(data, Base64.DEFAULT);
    	    String result  = new String(decode);
    	    String out1 = new String(result);
    	    JSONObject jsonObject = new JSONObject(out1);
    	    // getInt throws on a missing key, so any fields assigned before it stay updated.
    	    params.nAecMode = jsonObject.getInt("nAecMode");
    	    params.nAecFixedDelay = jsonObject.getInt("nAecFixedDelay");
    	    params.nAecNlp = jsonObject.getInt("nAecNlp");
    	    params.nFarVad = jsonObject.getInt("nFarVad");
    	    params.nFarAgc = jsonObject.getInt("nFarAgc");
    	    params.nFarNs = jsonObject.getInt("nFarNs");
    	    params.nFarAdj = jsonObject.getInt("nFarAdj");
    	    params.nAecMode = jsonObject.getInt("nAecMode");
    	    params.nRefOvrfAdj = jsonObject.getInt("nRefOvrfAdj");
    	    params.nNeAdj = jsonObject.getInt("nNeAdj");
    	    params.nNeVad = jsonObject.getInt("nNeVad");
    	    params.audioSource = jsonObject.getInt("audioSource");
        }
	}
	/**
	 * Copies the stream in 1024-byte chunks until read returns -1, then closes it.
	 */
	public static byte[] readStream(InputStream inputStream) throws Exception {
        byte[] buffer = new byte[1024];
        int len = -1;
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        while ((len = inputStream.read(buffer)) != -1) {
            bout.write(buffer, 0, len);
        }
        bout.close();
        inputStream.close();
        return bout.toByteArray();
    }
	/**
	 * Returns 32 lowercase hex digits, or an empty string if MD5 is unavailable.
	 */
	public static final String md5(String s) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(s.getBytes());
			byte[] messageDigest = digest.digest();
			StringBuilder hexString = new StringBuilder();
			for (byte aMessageDigest : messageDigest) {
				String h = Integer.toHexString(aMessageDigest & 0xff);
				// Pads single-digit bytes, so 0x0a becomes "0a" rather than "a".
				while (h.length() < 2) {
					h = "0" + h;
				}
				hexString.append(h);
			}
			return hexString.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * Returns true when no file exists, when the stored time is over thirty minutes old, or when
	 * reading fails.
	 */
	private static boolean shouldUploadInfo(Context ctx){
		File fileDir = ctx.getFilesDir();
		File regFile = new File(fileDir,"mw_reg_file");
		if(regFile.exists()){
			try {
				FileInputStream fis = new FileInputStream(regFile);
				BufferedReader br = new BufferedReader(new InputStreamReader(fis));
				String time = br.readLine();
				br.close();
				// A non-numeric or missing first line makes Long.valueOf throw
				// NumberFormatException, which is not caught here.
				Long lastTime = Long.valueOf(time);
				long diff = System.currentTimeMillis() - lastTime.longValue();
				Log.i(TAG, "time diff:"+diff);
				// Thirty minutes equals 1,800,000 ms.
				if(diff <= 1000*30*60){
					return false;
				}
				//超过30分钟，删除文件,新创建一个
				regFile.delete();
				createRegFile(regFile);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			createRegFile(regFile);
		}
		return true;
	}
	
	/**
	 * Writes the current time in milliseconds as text; if the file already exists, nothing is
	 * written.
	 */
	private static void createRegFile(File regFile) {
		try {
			boolean isSuccess = regFile.createNewFile();
			if(isSuccess){
				FileOutputStream fos = new FileOutputStream(regFile);
				Log.i(TAG, "created a new reg file!");
				BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fos));
				//写入当前时间戳
				long time = System.currentTimeMillis();
				bw.write(time+"");
				bw.close();
			}else{
				Log.e(TAG, "create file failed!");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	
	}
	/**
	 * The first call creates the file and returns false.
	 */
	public static boolean expired(Context context) {
		boolean express = false;
		File fileDir = context.getFilesDir();
		File expFile = new File(fileDir,"mw_exp_file");
		if(!expFile.exists()){
			createRegFile(expFile);
		}else{
			try {
				FileInputStream fis = new FileInputStream(expFile);
				BufferedReader br = new BufferedReader(new InputStreamReader(fis));
				String time = br.readLine();
				br.close();
				Long lastTime = Long.valueOf(time);
				long diff = System.currentTimeMillis() - lastTime.longValue();
				Log.i(TAG, "time diff:"+diff);
				// Four hours equals 14,400,000 ms since the stored time.
				if(diff > 1000*3600*4){
					//超过4h认为过期，更新
					express = true;
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}
		return express;
	}
	/**
	 * Compares year, month and day in the default time zone; either date being null gives false.
	 */
	public static boolean isSameDay(Date date, Date sameDate) {
		if (date != null && sameDate != null) {
			Calendar nowCalendar = Calendar.getInstance();
			nowCalendar.setTime(sameDate);
			Calendar dateCalendar = Calendar.getInstance();
			dateCalendar.setTime(date);
			if (nowCalendar.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR)
					&& nowCalendar.get(Calendar.MONTH) == dateCalendar.get(Calendar.MONTH)
					&& nowCalendar.get(Calendar.DAY_OF_MONTH) == dateCalendar.get(Calendar.DAY_OF_MONTH))
				return true;
		}
		return false;
	}
}
