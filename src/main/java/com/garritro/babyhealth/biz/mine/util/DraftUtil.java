/*
 * Turns a feed's content into a local draft record, or clears the id of the draft already stored
 * for it, and runs the storage work as a background task through RxUtil.executeAsync. Both
 * branches look drafts up or delete them by the content's resource id, so that id is what ties a
 * feed to its draft. The draft fields are all read on the calling thread before the task starts,
 * and only the lookup, delete and save run in the background.
 */
package com.garritro.babyhealth.biz.mine.util;

import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.biz.coup.CoupDraftUtil;
import com.garritro.babyhealth.biz.db.table.DraftInfo;
import com.garritro.lib.api.BaseRequestData;
import com.garritro.lib.rx.RxUtil;
import com.garritro.lib.util.Util;

public class DraftUtil {
    /**
     * Returns at once when the feed or its content is null. With isSave false, the matching draft
     * keeps its data but gets an empty id and is saved again; with isSave true, a new draft is
     * built from the content and stored.
     */
    public static void saveDraft(final Feed feed, boolean isSave) {
        if (feed == null || feed.getContent() == null) {
            return;
        }
        if (!isSave) {
            // Passes null as the task input, because this branch reads the feed captured from the
            // enclosing method instead.
            RxUtil.executeAsync(null, new RxUtil.AsyncListener<DraftInfo>() {
                @Override
                public void doInBackground(DraftInfo draftInfo) {
                    DraftInfo draft = CoupDraftUtil.getDraftById(feed.getContent().getResourceId());
                    if (draft != null) {
                        draft.setId("");
                        CoupDraftUtil.saveDraft(draft);
                    }
                }

                @Override
                public void onPreExecute() {

                }

                @Override
                public void onPostExecute() {

                }
            });
        } else {
            final Feed.UGCContentBean content = feed.getContent();
            // One timestamp goes to the constructor and also serves as local id and update time,
            // so all three values match for a new draft.
            long time = System.currentTimeMillis();
            final DraftInfo draftInfo = new DraftInfo(content.getContent(), time, 0);
            draftInfo.setLocalId(time);
            // The first topic, if there is one, decides what the draft refers to: code TOPIC with
            // the topic's name and id; with no topic, the draft takes the UGC resource title, code
            // and id instead.
            Feed.Topic topic = Util.getItem(content.getTopics(), 0);
            if(topic!=null){
                draftInfo.setReferTitle(topic.getTopicName());
                draftInfo.setResourceCode("TOPIC");
                draftInfo.setResourceId(topic.getTopicId());
            }else{
                draftInfo.setReferTitle(content.getUgcResourceTitle());
                draftInfo.setResourceCode(content.getUgcResourceCode());
                draftInfo.setResourceId(content.getUgcResourceId());
            }
            draftInfo.setShipCode(content.getShipCode());
            // The child id comes from the shared request data at the moment of saving, not from
            // the feed.
            draftInfo.setChildId(BaseRequestData.getInstance().getChildId());
            draftInfo.setTitle(content.getTitle());
            draftInfo.setUpdateTime(time);
            draftInfo.setImgJson(content.getImgJson());
            draftInfo.setVideoJson(content.getUgcVideoJson());
            RxUtil.executeAsync(draftInfo, new RxUtil.AsyncListener<DraftInfo>() {
                @Override
                public void doInBackground(DraftInfo draftInfo) {
                    // The draft stored under the content's resource id is deleted before the new
                    // one is saved, both inside the same background task.
                    CoupDraftUtil.deleteDraftById(content.getResourceId());
                    CoupDraftUtil.saveDraft(draftInfo);
                }

                @Override
                public void onPreExecute() {

                }

                @Override
                public void onPostExecute() {

                }
            });
        }
    }
}
