package com.garritro.lib.third.zxing.client.decode;

import com.google.zxing.Result;

/**
 * Result of reading a code from a picture.
 */
public interface DecodeImgCallback {
    void onImageDecodeSuccess(Result result);

    void onImageDecodeFailed();
}
