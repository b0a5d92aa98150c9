package com.ralsatia.preschoolrobtp2p.ui.device.scannerforsuperapp;

import android.app.Activity;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Also a scan result handler, so implementations receive decoded results from the scanner view.
 */
public interface IScannerHandler extends ZXingScannerView.ResultHandler {
	void init(Activity activity);
	void setScannerView(ZXingScannerView scannerView);
	void destroy();
	String getScanResult();
	void RefreshView(int height);
}
