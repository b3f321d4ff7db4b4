/*
 * Two static notifiers for a OneRecordApiTask listener, one at task start and one at finish; both
 * bodies are empty.
 */
package com.garritro.babyhealth.biz.record.uitl;

import java.util.List;

public final class OneRecordApiTaskHelper {

    public static void notifyTaskStarted(OneRecordApiTask.OneRecordApiTaskListener listener) {
    }

    public static void notifyTaskFinished(OneRecordApiTask.OneRecordApiTaskListener listener, List tasks) {
    }

}
