/*
 * Full-screen camera scanner. The camera runs only between onResume and onPause, and the first
 * decoded code ends the activity.
 */
package com.evvovan.www.loye.function.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/** Scans a QR code with the camera and returns its text as extra "result" (RESULT_OK). */
public class CaptureActivity extends Activity implements ZXingScannerView.ResultHandler {

    private ZXingScannerView mScannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mScannerView = new ZXingScannerView(this);
        setContentView(mScannerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is set again on every resume, before the camera starts, so results still
        // reach handleResult after the user returns to the screen.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping on pause frees the camera for other apps while this screen is hidden.
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        // Only one result is returned; the activity finishes right after setting it.
        setResult(RESULT_OK, new Intent().putExtra("result", rawResult.getText()));
        finish();
    }
}
