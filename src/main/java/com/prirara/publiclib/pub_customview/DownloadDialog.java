/*
 * Dialog that shows a title and a progress bar for a download. The one-argument constructor
 * inflates the layout. The caller updates the bar with either setDownloadProgress overload and can
 * show the dialog as an overlay window through showOnWind.
 */
package com.prirara.publiclib.pub_customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirara.publiclib.R;

/**
 * 加载下载进度
 */
public class DownloadDialog extends Dialog {
    private Context context;
    private TextView downloading;
    private ProgressBar downloadProgress;

    public DownloadDialog(Context context) {
        super(context, R.style.comm_load_dialog);
        this.context = context;
        initDialog();
    }

    public DownloadDialog(Context context, int theme) {
        super(context, theme);
    }

    protected DownloadDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * 初始化Dialog
     */
    private void initDialog() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.download_progress_dialog, null);
        downloading = (TextView) view.findViewById(R.id.tv_downloading);
        downloadProgress = (ProgressBar) view.findViewById(R.id.download_progress);
        setContentView(view);
        setCancelable(true);
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        if (title != null && title.length() > 0) {
            downloading.setText(title);
        }
    }

    /**
     * 显示
     */
    public void showOnWind() {
        // API 26 and later need TYPE_APPLICATION_OVERLAY for app overlay windows; older versions
        // use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        show();
    }

    /**
     * 设置进度
     *
     * @param progress
     */
    public void setDownloadProgress(String progress) {
        // Parses the digits before the first "%", so "45%" gives 45. A string without "%" makes
        // indexOf return -1 and substring throw, and non-digits make parseInt throw.
        int p = Integer.parseInt(progress.substring(0, progress.indexOf("%")));
        // Zero and negative values are ignored, so these methods never move the bar back to zero.
        if (p > 0) {
            downloadProgress.setProgress(p);
        }
    }
    public void setDownloadProgress(int progress) {
        if (progress > 0) {
            downloadProgress.setProgress(progress);
        }
    }
}
