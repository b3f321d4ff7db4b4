/*
 * A static notifyUpdate hook whose empty body leaves the listener and id untouched.
 */
package com.garritro.babyhealth.biz.record.uitl;

public final class NotUploadRecordNotifier {

    public static void notifyUpdate(NotUploadRecordUtil.UpdateListener listener, int id) {
    }

}
