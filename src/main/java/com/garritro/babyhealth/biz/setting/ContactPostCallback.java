/*
 * Before any UI work, checks that the weakly held activity still exists and is not finishing, so a
 * reply arriving after the screen closes is dropped. On success it joins one line per titled entry
 * and shows them in an alert with a single confirm button. A server-side failure toasts the
 * reply's message, and a transport failure toasts the error message.
 */
package com.garritro.babyhealth.biz.setting;

import com.garritro.babyhealth.api.soft.OtheRcontact;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * Outcome of ContactUsActivity's contact request: the contact channels are shown one per line
 * ("title：content"); a failed request shows its message. Holds the activity weakly.
 */
class ContactPostCallback implements APIBase.ResponseListener<OtheRcontact.OtheRcontactResponseData> {

    /**
     * Held weakly so a pending request does not keep a closed screen in memory.
     */
    private final WeakReference<ContactUsActivity> activityRef;

    ContactPostCallback(ContactUsActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onSuccess(OtheRcontact.OtheRcontactResponseData data, String rawResult, String bscode, String msg, boolean isSuccess) {
        ContactUsActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // isSuccess false or a missing list shows the server message instead of the dialog.
        if (!isSuccess || data == null || data.getCs() == null) {
            ToastUtil.show(activity, msg);
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (OtheRcontact.OtheRcontactContent c : data.getCs()) {
            // Entries without a title are skipped; a null content gives "title：" with nothing
            // after it.
            if (c == null || c.getTitle() == null) {
                continue;
            }
            // A newline goes only between lines, e.g. two entries give "A：x\nB：y".
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(c.getTitle()).append("：").append(c.getContent() == null ? "" : c.getContent());
        }
        // If every entry was skipped, no dialog opens and nothing is shown.
        if (sb.length() > 0) {
            DialogUtil.showAlertDialog(activity, "联系我们", sb.toString(), "确定", null, null, null);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        ContactUsActivity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            ToastUtil.show(activity, errorMsg);
        }
    }
}
