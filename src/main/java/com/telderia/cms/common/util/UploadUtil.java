/*
 * Posts one file with string fields as multipart/form-data on a new thread per call, then reads
 * the reply. The listener gets initUpload with the size, onUploadProcess with running totals, then
 * one onUploadDone. A missing file is reported at once on the caller's thread; all other callbacks
 * run on the worker thread.
 */
package com.telderia.cms.common.util;

import com.evvovan.www.loye.function.ServerSetting;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

/**
 * Uploads one file with its form fields as multipart/form-data and reports through the listener:
 * 1 done (message = the server's answer), 2 file missing, 3 server error.
 */
public class UploadUtil {
    public static final int UPLOAD_SUCCESS_CODE = 1;
    public static final int UPLOAD_FILE_NOT_EXISTS_CODE = 2;
    public static final int UPLOAD_SERVER_ERROR_CODE = 3;

    private static final UploadUtil INSTANCE = new UploadUtil();
    private OnUploadProcessListener onUploadProcessListener;

    public static UploadUtil getInstance() {
        return INSTANCE;
    }

    public void setOnUploadProcessListener(OnUploadProcessListener listener) {
        this.onUploadProcessListener = listener;
    }

    public void uploadFile(final String filePath, final String fileKey, final String requestURL, final Map<String, String> params) {
        // The listener is captured here, so a later setOnUploadProcessListener for another upload
        // does not redirect this upload's callbacks; the singleton holds only one listener.
        final OnUploadProcessListener listener = onUploadProcessListener;
        final File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.exists()) {
            listener.onUploadDone(UPLOAD_FILE_NOT_EXISTS_CODE, "文件不存在");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A random UUID boundary is unlikely to occur inside the field values or the file
                // bytes.
                String boundary = UUID.randomUUID().toString();
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(ServerSetting.rewrite(requestURL)).openConnection();
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    DataOutputStream out = new DataOutputStream(conn.getOutputStream());
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        // Each field becomes its own part: a boundary line, a disposition header
                        // with the key as name, a blank line, then the UTF-8 value. A null value
                        // is sent as the text "null".
                        out.writeBytes("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n");
                        out.write(String.valueOf(e.getValue()).getBytes("UTF-8"));
                        out.writeBytes("\r\n");
                    }
                    out.writeBytes("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileKey
                            + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                    listener.initUpload((int) file.length());
                    InputStream in = new FileInputStream(file);
                    byte[] buf = new byte[4096];
                    // sent counts file bytes only, not headers: a 10,000-byte file read in full
                    // 4,096-byte chunks reports 4096, 8192, then 10000.
                    int n, sent = 0;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        sent += n;
                        listener.onUploadProcess(sent);
                    }
                    in.close();
                    out.writeBytes("\r\n--" + boundary + "--\r\n");
                    out.flush();
                    // Any status other than 200 is reported as UPLOAD_SERVER_ERROR_CODE, with the
                    // status appended to the message.
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        listener.onUploadDone(UPLOAD_SERVER_ERROR_CODE, "上传失败：code=" + conn.getResponseCode());
                        return;
                    }
                    InputStream is = conn.getInputStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    // The reply is collected whole and decoded as UTF-8 to become the success
                    // message.
                    while ((n = is.read(buf)) != -1) {
                        body.write(buf, 0, n);
                    }
                    listener.onUploadDone(UPLOAD_SUCCESS_CODE, body.toString("UTF-8"));
                } catch (Exception e) {
                    // Any exception, including connect and read failures, ends as
                    // UPLOAD_SERVER_ERROR_CODE with the exception's message appended.
                    listener.onUploadDone(UPLOAD_SERVER_ERROR_CODE, "上传失败：error=" + e.getMessage());
                }
            }
        }).start();
    }

    public interface OnUploadProcessListener {
        void onUploadDone(int responseCode, String message);

        void onUploadProcess(int uploadSize);

        void initUpload(int fileSize);
    }
}
