/*
 * Splits one HTTP download into ranged parts. A first request reads only the content length, the
 * target file is preallocated to that size, then count ranged GET requests run asynchronously
 * through OkHttp, each writing its byte range at its own offset with a separate RandomAccessFile.
 * All parts add to a shared byte counter under the instance lock and report it with the total
 * length to the Listener; setPause makes writer threads wait on mLock until resumed. Every Call is
 * kept in mCallList so destroy can cancel it. Each failing request calls Listener.failed, so one
 * download can report several failures.
 */
package com.prirara.publiclib.pub_utils;

import android.support.annotation.IntRange;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpDownload {

    private final static String TAG = "OkHttpDownload";
    private String urlPath ;
    private String filePath;
    private String name;
    /**
     * Total size from the first response; it is passed with every progress report.
     */
    private long mFileLen = 0;
    /**
     * Read by writer threads before each chunk and changed through setPause under mLock.
     */
    private boolean isPause;
    private Object mLock = new Object();
    private Listener mListener;
    private int mProgress = 0;
    /**
     * Copy-on-write lets destroy iterate while callback threads are still adding part calls.
     */
    private List<Call> mCallList = new CopyOnWriteArrayList<>();

    public OkHttpDownload(String urlPath, String filePath, String name) {
        this.urlPath = urlPath;
        this.filePath = filePath;
        this.name = name;
        // Creates filePath as a directory; the downloaded file is filePath/name.
        mkFile(filePath);
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        // The new directory is created before the field switches to it.
        mkFile(filePath);
        this.filePath = filePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private void mkFile(String filePath){
        File file = new File(filePath);
        if (!file.exists()){
            file.mkdirs();
        }
    }

    public void download(@IntRange(from = 1, to = 20) final int count){
        // This first request is a full GET whose body is not read; only its length is used.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        Request request = new Request.Builder().url(urlPath).build();
        Call call = okHttpClient.newCall(request);
        mCallList.add(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                 failed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()){
                    dispatcher(response,count);
                }else {
                    failed();
                }
            }
        });
    }

    private void dispatcher(Response response,int count) throws IOException{
        // contentLength() is -1 when the server sends no length, which ends in failed() below.
        mFileLen = response.body().contentLength();
        response.body().close();
        if (mFileLen < 0){
            failed();
            return;
        }
        File file = new File(filePath + File.separator + name);
        // Preallocating the whole length lets each part seek to its offset; "rws" writes content
        // and metadata synchronously.
        RandomAccessFile raf = new RandomAccessFile(file,"rws");
        raf.setLength(mFileLen);
        raf.close();
        // With 100 bytes and count 3, part is 33 and the loop requests 0-33, 34-66 and 67-100; the
        // last part always ends at mFileLen so the remainder of the division is covered.
        long part = mFileLen / count;
        for (int i = 0 ; i < count ; i++){
            long start = i * part;
            if (i != 0){
                start += 1;
            }
            long end = (i+1) * part;
            if (i == count - 1){
                end = mFileLen;
            }
            downloadPart(urlPath,file,start,end);
        }
    }

    private void downloadPart(final String url,final File file, final long start, final long end){
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        // Each part uses its own client and a Range header with the computed start and end.
        Request request = new Request.Builder().addHeader("Range","bytes=" + start + "-" + end)
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        mCallList.add(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()){
                    try {
                        // A SocketException while streaming is logged and reported as a failure;
                        // other IOExceptions propagate out of onResponse.
                        save2file(response,file,start);
                    } catch (SocketException e) {
                        Log.w(TAG, "onResponse: ", e);
                        failed();
                    }
                }else {
                    failed();
                }
            }
        });
    }

    private void save2file(Response response,File file,long start) throws IOException{
        RandomAccessFile raf = new RandomAccessFile(file,"rws");
        // Seeking to the part's start keeps the parts writing disjoint regions of the same file.
        raf.seek(start);
        InputStream is = response.body().byteStream();
        byte[] buf= new byte[10*1024];
        int len = 0;
        while ((len = is.read(buf)) != -1){

                // The unsynchronized check avoids locking on every chunk; the re-check under mLock
                // keeps a resume between the two checks from being missed. An interrupt is printed
                // and writing continues.
                if (isPause){
                    synchronized (mLock){
                        try {
                            if (isPause){
                                mLock.wait();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

            raf.write(buf,0,len);
            long progress;
            // Several part threads add to this counter, so it is updated under the instance lock
            // and copied inside it, giving each report a consistent total.
            synchronized (this){
                mProgress += len;
                progress = mProgress;
            }
            if (mListener != null){
                // Invoked on OkHttp's background threads, not the main thread.
                mListener.progress(progress,mFileLen);
            }
        }
        is.close();
        raf.close();
    }

    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean pause) {
        // notifyAll wakes every part thread waiting in save2file.
        synchronized (mLock){
            isPause = pause;
            mLock.notifyAll();
        }
    }

    public void setListener(Listener mListener) {
        this.mListener = mListener;
    }


    public interface Listener{
        void failed(String urlPath,String filePath,String name);
        void progress(long progress, long fileLength);
    }

    /**
     * Only the download's url, directory and name are passed; which part failed is not reported.
     */
    private void failed(){
        if (mListener != null){
            mListener.failed(urlPath,filePath,name);
        }
    }

    public void destroy(){
        for (Call c : mCallList){
            // Calls that were never executed and are already canceled are skipped; every other
            // call is canceled.
            if (!c.isExecuted() && c.isCanceled()){
                continue;
            }
            c.cancel();
        }
    }
}
