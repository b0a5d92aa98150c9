/*
 * Collects a URL, ordered form fields and files, then builds a POST RequestCall with id 0. The
 * body is a plain url-encoded form when no file was added and multipart otherwise.
 */
package com.evvovan.www.loye.function.okhttpUtil.builder;

import com.evvovan.www.loye.function.okhttpUtil.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A form POST; with a file added it is sent as multipart/form-data. */
public class PostFormBuilder {

    private String mUrl;
    private final Map<String, String> mParams = new LinkedHashMap<>();
    /**
     * Each entry is {field name, file name, File}, and build reads the parts back by position.
     */
    private final List<Object[]> mFiles = new ArrayList<>();

    public PostFormBuilder url(String url) {
        mUrl = url;
        return this;
    }

    public PostFormBuilder addParams(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    public PostFormBuilder addFile(String name, String fileName, File file) {
        mFiles.add(new Object[]{name, fileName, file});
        return this;
    }

    public RequestCall build() {
        RequestBody body;
        if (mFiles.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : mParams.entrySet()) {
                // A null value is sent as an empty field rather than left out.
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : mParams.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            for (Object[] f : mFiles) {
                // Files go as generic binary. OkHttp reads the file when the body is written, so
                // the file must still exist at that point.
                multipart.addFormDataPart((String) f[0], (String) f[1],
                        RequestBody.create(MediaType.parse("application/octet-stream"), (File) f[2]));
            }
            body = multipart.build();
        }
        // Request.Builder.url throws on a null or malformed address, so url must be set before
        // build.
        return new RequestCall(new Request.Builder().url(mUrl).post(body).build(), 0);
    }
}
