/* Stand-in for the Aliyun OSS Android SDK (not served by any registry): only the members this app calls. No storage service is reachable: an upload ends at once with a failure. */
package com.alibaba.sdk.android.oss;

import android.content.Context;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public class OSSClient implements OSS {
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) { }

    /** Uploads nothing: reports at once, on another thread, that the service is not available. */
    @Override
    public void asyncPutObject(final PutObjectRequest request, final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        if (callback == null) return;
        Thread t = new Thread(() -> callback.onFailure(request, new ClientException("object storage not available"), null), "oss-stand-in");
        t.setDaemon(true);
        t.start();
    }
}
