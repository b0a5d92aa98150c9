/*
 * Accepts a ZXing scan result only when its barcode format is QR_CODE.
 */
package com.ralsatia.preschoolrobtp2p.ui.device.scannerforsuperapp;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

/**
 * 扫描辅助器
 */
public class ScannerHelper {

	// 预期的条码格式
	private final static BarcodeFormat TRUE_BARCODE_FORMAT = BarcodeFormat.QR_CODE;

	/**
	 * 校验扫码结果是否和预期一致
	 */
	public static boolean checkoutScannerResult(Result rawResult) {

		BarcodeFormat actualFormat = rawResult.getBarcodeFormat();
		// Calling equals on the constant makes a null format return false instead of throwing.
		return TRUE_BARCODE_FORMAT.equals(actualFormat);
	}
}
