/*
 * Bridges a document load to sharing. Loaded documents go with the stored context and share-button
 * listener to CollectedOrPraisedGuideUtil.shareWithDocuments. On failure, this listener itself is
 * passed to DocumentServiceHelper.handleEmpty.
 */
package app.follow.listener;

import android.content.Context;

import com.garritro.babyhealth.biz.knowledge.util.CollectedOrPraisedGuideUtil;
import com.garritro.babyhealth.biz.knowledge.widget.CollectedShareDialog;
import com.garritro.biz.documentservice.DocumentServiceHelper;
import com.garritro.biz.documentservice.DocumentServiceUtil;
import com.garritro.lib.api.document.DocumentServiceReq;

public final class ShareDocumentListener implements DocumentServiceUtil.OnGetDocumentListener {
    /**
     * Both fields are set once in the constructor and are only read when the loaded callback
     * fires.
     */
    public final Context context;
    public final CollectedShareDialog.OnShareButtonClickListener shareListener;

    public ShareDocumentListener(Context context, CollectedShareDialog.OnShareButtonClickListener shareListener) {
        this.context = context;
        this.shareListener = shareListener;
    }

    @Override
    public final void onDocumentsLoaded(DocumentServiceReq.Documents documents) {
        CollectedOrPraisedGuideUtil.shareWithDocuments(context, shareListener, documents);
    }

    @Override
    public void onDocumentsFailed() {
        // The failure path starts no share and uses neither stored field.
        DocumentServiceHelper.handleEmpty(this);
    }
}
