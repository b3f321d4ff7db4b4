/*
 * Renders text as a black-on-white QR code Bitmap, optionally with a centred logo. generateBitmap
 * encodes with ZXing at error-correction level H and crops the result through updateWhite to the
 * pattern's bounding box plus a two-pixel white border. It then fills an RGB_565 pixel array and,
 * when a logo is supplied, hands the bitmap to addLogo. Failures fall back to the plain code or to
 * null rather than throwing.
 */
package com.garritro.lib.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QRCodeUtil {
    private static final String TAG = "QRCodeUtil";

    /**
     * Returns src unchanged when either input is null, the logo has a zero side, or drawing fails,
     * and returns null only when src has a zero side. Otherwise it draws onto a new ARGB_8888
     * bitmap, leaving src itself untouched.
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo, int maxLogoLen) {
        LogUtil.i(TAG, "addLogo src[" + src + "] logo[" + logo + "]");
        if (null == src || null == logo) {
            return src;
        }
        //定义最终结果图bitmap
        Bitmap resultBitmap = null;
        //获取bitmap的宽高
        int bmpWidth = src.getWidth();
        int bmpHeight = src.getHeight();
        //获取logo的宽高
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        LogUtil.i(TAG, "addLogo src[" + bmpWidth + "," + bmpHeight + "] logo[" + logoWidth + "," + logoHeight + "]");
        //bitmap没有宽或高返回null，logo没有宽或高直接返回src
        if (bmpHeight == 0 || bmpWidth == 0) {
            return null;
        }
        if (logoHeight == 0 || logoWidth == 0) {
            return src;
        }

        //定义绘制变量
        int height = bmpHeight;
        int width = bmpWidth;
        float scaleFactor = 1.0f;
        // Only shrinks: with maxLogoLen 50 and a 200-wide logo, scaleFactor is 0.25, and a
        // maxLogoLen of 0 or less keeps the logo at full size. The factor is taken from the width
        // alone.
        if (maxLogoLen > 0 && (logoWidth > maxLogoLen || logoHeight > maxLogoLen)) {
            //存在长度超过最长边
            scaleFactor = (float) maxLogoLen / (float) logoWidth;//新logo缩放倍数
            logoHeight = maxLogoLen;
            logoWidth = maxLogoLen;
        }
        try {
            resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resultBitmap);
            canvas.drawBitmap(src, 0, 0, null);
            // Scaling around the bitmap centre and then drawing the logo centred at its natural
            // size leaves the shrunken logo centred on the code.
            canvas.scale(scaleFactor, scaleFactor, width / 2, height / 2);
            canvas.drawBitmap(logo, (width - logo.getWidth()) / 2, (height - logo.getHeight()) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Throwable e) {
            e.printStackTrace();
            resultBitmap = src;
        }
        LogUtil.i(TAG, "addLogo scaleFactor[" + scaleFactor + "] bitmap[" + resultBitmap + "] src[" + src + "]");
        return resultBitmap;
    }

    /**
     * Plain code without a logo.
     */
    public static Bitmap generateBitmap(String data, int width, int height) {
        return generateBitmap(data, width, height, null, 0);
    }

    //按图案外接矩形裁剪，并在四周留出margin宽度的白边
    private static BitMatrix updateWhite(BitMatrix bitMatrix, int margin) {
        int tempM = margin * 2;
        int[] rec = bitMatrix.getEnclosingRectangle();  //获取二维码图案的属性
        // With margin 2, tempM is 4, so an enclosing rectangle [left, top, w, h] gives a (w+4) by
        // (h+4) matrix; result cell (i, j) copies source (i-2+left, j-2+top), so cell (2, 2) takes
        // the pattern's top-left corner.
        int resWidth = rec[2] + tempM;
        int resHeight = rec[3] + tempM;
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight); // 按照自定义边框生成新的BitMatrix
        // clear leaves every cell unset (white), so the loops only set dark cells; they stop
        // margin short of the right and bottom edges, keeping that border white.
        resMatrix.clear();
        for (int i = 0; i < resWidth - margin; i++) {   //循环，将二维码图案绘制到新的bitMatrix中
            for (int j = 0; j < resHeight - margin; j++) {
                if (bitMatrix.get(i - margin + rec[0], j - margin + rec[1])) {
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;
    }

    /**
     * 生成二维码Bitmap
     */
    public static Bitmap generateBitmap(String data, int width, int height, int logoId, int logoLen) {

        // 加载logo
        Bitmap logo;
        // A resource that fails to load gives a null logo, so the code is still produced without
        // one.
        try {
            logo = ImageUtil.loadImageSync(ImageUtil.getDrawableResUri(logoId));
        } catch (Throwable e) {
            e.printStackTrace();
            logo = null;
        }
        return generateBitmap(data, width, height, logo, logoLen);
    }

    public static Bitmap generateBitmap(String data, int width, int height, Bitmap logo, int logoLen) {
        // The margin is used twice: as ZXing's quiet-zone hint and as the border updateWhite
        // rebuilds after cropping.
        int margin = 2;
        QRCodeWriter writer = new QRCodeWriter();
        Map<EncodeHintType, Object> hm = new HashMap<EncodeHintType, Object>();
        //设置字符集编码
        hm.put(EncodeHintType.CHARACTER_SET, "utf-8");
        //设置二维码的容错性
        hm.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        //设置二维码的留白
        hm.put(EncodeHintType.MARGIN, margin);
        try {
            BitMatrix matrix = writer.encode(data, BarcodeFormat.QR_CODE, width, height, hm);
            matrix = updateWhite(matrix, margin);
            int[] targetPixels = new int[matrix.getWidth() * matrix.getHeight()];
            int targetWidth = matrix.getWidth();
            int targetHeight = matrix.getHeight();
            // Set cells become 0x000000 and clear cells 0xffffffff in a row-major array indexed by
            // y*targetWidth + x.
            for (int y = 0; y < targetHeight; y++) {
                for (int x = 0; x < targetWidth; x++) {
                    if (matrix.get(x, y)) {
                        targetPixels[y * targetWidth + x] = 0x000000;
                    } else {
                        targetPixels[y * targetWidth + x] = 0xffffffff;
                    }
                }
            }
            // The bitmap size comes from the cropped matrix, not from the requested width and
            // height.
            Bitmap bitmap = Bitmap.createBitmap(targetPixels, 0, targetWidth, targetWidth, targetHeight, Bitmap.Config.RGB_565);

            if (null != bitmap && null != logo) {
                Bitmap temp = addLogo(bitmap, logo, logoLen);
                // The original is recycled only when addLogo returned a new non-null bitmap,
                // because a fallback return of src would otherwise hand back a recycled bitmap.
                if (bitmap != temp && null != temp) {
                    bitmap.recycle();
                    bitmap = temp;
                }
            }
            LogUtil.i(TAG, "generateBitmap result[" + bitmap + "] logo[" + logo + "]");
            return bitmap;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
