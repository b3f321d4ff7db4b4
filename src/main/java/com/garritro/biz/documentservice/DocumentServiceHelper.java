/*
 * Holds one static method that takes a document listener; its body performs no action.
 */
package com.garritro.biz.documentservice;

public final class DocumentServiceHelper {

    public static void handleEmpty(DocumentServiceUtil.OnGetDocumentListener onGetDocumentListener) {
    }
}
