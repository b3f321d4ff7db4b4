/*
 * Fetches the documents for a single source id and reports the outcome to an optional listener.
 * fetchDocuments wraps the id in a one-element list, posts the request and handles the
 * asynchronous response. A response flagged as cached goes to onDocumentsLoaded. A fresh,
 * non-cached success goes to onDocumentsFailed, as does a failure with an error code. Failures
 * raised as exceptions go to the shared error notifier instead of the listener.
 */
package com.garritro.biz.documentservice;

import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.document.DocumentServiceReq;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取文档
 */
public class DocumentServiceUtil {

    /**
     * 数据获取完成的回调.
     */
    public interface OnGetDocumentListener {
        /**
         * Receives the documents only when the response is flagged as cached.
         */
        void onDocumentsLoaded(DocumentServiceReq.Documents documents);

        /**
         * Called both for a non-cached success and for a failure with an error code.
         */
        void onDocumentsFailed();
    }


    /**
     * 根据id获取文档
     */
    public static void fetchDocuments(String id, final OnGetDocumentListener onGetDocumentListener) {
        List<String> sourceIds = new ArrayList<>();
        sourceIds.add(id);

        DocumentServiceReq documentServiceReq = new DocumentServiceReq(sourceIds, 0, 0, 0, 0);

        documentServiceReq.post(new APIBase.ResponseListener<DocumentServiceReq.DocumentResponseData>() {
            @Override
            public void onSuccess(DocumentServiceReq.DocumentResponseData data, String url, String cachedData, String tag, boolean isCache) {
                // Only a cached response counts as loaded, so a fresh network response is reported
                // to the listener as a failure.
                if (isCache) {
                    if (onGetDocumentListener != null) {
                        onGetDocumentListener.onDocumentsLoaded(data.getDocuments());
                    }
                } else {
                    if (onGetDocumentListener != null) {
                        onGetDocumentListener.onDocumentsFailed();
                    }
                }

            }

            @Override
            public void onFailure(int errorCode, String exception) {
                if (onGetDocumentListener != null) {
                    onGetDocumentListener.onDocumentsFailed();
                }
            }

            @Override
            public void onFailureWithException(String msg, Exception e) {
                // This path makes no listener callback at all.
                ResponseErrorNotifier.notifyError(this, msg, e);
            }
        });
    }

}
