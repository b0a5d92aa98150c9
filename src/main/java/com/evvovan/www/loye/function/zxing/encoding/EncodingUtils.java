/*
 * Encodes text as a QR code at the given pixel size and turns the bit matrix into a black-on-white
 * ARGB bitmap. It can paint a logo over the centre, scaled to a fifth of the width. When encoding
 * fails it returns null, so callers must check.
 */
package com.evvovan.www.loye.function.zxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/** QR code bitmaps (ZXing), with an optional logo in the middle. */
public class EncodingUtils {

    public static Bitmap createQRCode(String content, int width, int height, Bitmap logo) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 makes non-ASCII text such as Chinese encode correctly. Margin 1 keeps a
            // one-module quiet zone instead of the library default.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are row-major at index y * width + x; for example, x=3, y=2 in a 100-wide
            // image is index 203.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            if (logo != null) {
                // A bitmap made from a pixel array is immutable, so a mutable copy is needed
                // before a Canvas can draw on it.
                Bitmap withLogo = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                // Both sides use width: for a 500 px code the logo is 100x100, drawn with its
                // corner at (200, 200).
                int size = width / 5;
                Bitmap scaled = Bitmap.createScaledBitmap(logo, size, size, true);
                new Canvas(withLogo).drawBitmap(scaled, (width - size) / 2f, (height - size) / 2f, null);
                return withLogo;
            }
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }
}
