/*
 * Turns text into a QR code bitmap. generateBitmap encodes the text as UTF-8 with the highest
 * error-correction level and no margin. updateWhite then crops the result to the code's bounding
 * box and adds a fixed blank border. The matrix is copied pixel by pixel into an RGB_565 bitmap.
 * addLogo can draw a logo in the middle, scaled to a fifth of the code's width. Both return null
 * on failure.
 */
package com.garritro.babyhealth.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码相关工具类
 */
public class QRCodeUtil {

	public static Bitmap generateBitmap(String url, int w, int h) {
		QRCodeWriter qr = new QRCodeWriter();
		Map<EncodeHintType, Object> hints = new HashMap<>();
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
		hints.put(EncodeHintType.MARGIN, 0);
		try {
			BitMatrix on = qr.encode(url, BarcodeFormat.QR_CODE,
					w, h, hints);
			// Swaps the encoder's own padding for exactly 2 blank pixels on each side.
			on = updateWhite(on, 2);
			int width = on.getWidth();
			int height = on.getHeight();
			int[] pixels1 = new int[width * height];

			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					if (on.get(x, y)) {
						// A set module becomes all-zero, which is black in RGB_565 because alpha
						// is dropped. Unset modules become white.
						pixels1[y * width + x] = 0x00000000;
					} else {
						pixels1[y * width + x] = 0xffffffff;
					}
				}
			}


			Bitmap bitmap1 = Bitmap.createBitmap(pixels1, 0, width, width, height,
					Bitmap.Config.RGB_565);
			return bitmap1;
		} catch (Throwable e) {
			e.printStackTrace();
			return null;
		}
	}

	private static BitMatrix updateWhite(BitMatrix orgin, int size) {
		int w = size * 2;
		// The array holds left, top, width and height of the area that contains set bits.
		int[] ints = orgin.getEnclosingRectangle();
		int w_ = ints[2] + w;
		int h_ = ints[3] + w;
		BitMatrix n = new BitMatrix(w_, h_);
		n.clear();
		// Copies the bounding box into the border. For example, with left 10, top 10 and width
		// 200, w_ is 204, i runs 2..201 and reads source columns 10..209.
		for (int i = size; i < w_ - size; i++) {
			for (int j = size; j < h_ - size; j++) {
				int m = i - size + ints[0];
				int p = j - size + ints[1];
				if (orgin.get(m, p))
					n.set(i, j);

			}
		}
		return n;
	}

	/**
	 * 添加Logo
	 *
	 * @param qrcodeBitmap Bitmap 二维码下的Bitmap
	 * @param logoBitmap   Bitmap 二维码中间的logo
	 * @return Bitmap 添加logo后的Bitmap
	 */
	private static Bitmap addLogo(Bitmap qrcodeBitmap, Bitmap logoBitmap) {
		if (qrcodeBitmap == null) {
			return null;
		}
		if (logoBitmap == null) {
			return qrcodeBitmap;
		}
		// 二维码的宽
		int qrcodeToalWidth = qrcodeBitmap.getWidth();
		// 二维码的高
		int qrcodeToalHeight = qrcodeBitmap.getHeight();
		// logo的宽
		int logoBitmapWidth = logoBitmap.getWidth();
		// logo的高
		int logoBitmapHeight = logoBitmap.getHeight();
		if (qrcodeToalWidth == 0 || qrcodeToalHeight == 0) {
			return null;
		}
		if (logoBitmapWidth == 0 || logoBitmapHeight == 0) {
			return qrcodeBitmap;
		}
		// X轴放大倍数
		float scaleX = qrcodeToalWidth * 1f / 5 / logoBitmapWidth;
		// Y轴放大倍数
		float scaleY = scaleX;
		Bitmap bitmap = Bitmap.createBitmap(qrcodeToalWidth, qrcodeToalHeight, Bitmap.Config.ARGB_8888);
		try {
			Canvas canvas = new Canvas(bitmap);
			canvas.drawBitmap(qrcodeBitmap, 0, 0, null);
			// The logo is drawn centred at its own size, and the scale about the centre stretches
			// it in place. With the numbers above, 225..275 maps to 200..300, a centred 100px
			// logo.
			canvas.scale(scaleX,
					scaleY,
					qrcodeToalWidth / 2,
					qrcodeToalHeight / 2);
			canvas.drawBitmap(logoBitmap, (qrcodeToalWidth - logoBitmapWidth) / 2,
					(qrcodeToalHeight - logoBitmapHeight) / 2, null);
			canvas.save(Canvas.ALL_SAVE_FLAG);
			canvas.restore();
		} catch (Exception e) {
			// A drawing failure returns null instead of a half-drawn bitmap.
			bitmap = null;
			e.getStackTrace();
		}
		return bitmap;
	}
}
