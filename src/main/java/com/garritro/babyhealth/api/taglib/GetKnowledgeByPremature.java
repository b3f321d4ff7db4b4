/*
 * Requests premature-baby knowledge data. The reply extends ItemGroup.ItemGroupResponseData with
 * an optional letter, whose skipModel string can be opened as a jump target.
 */
package com.garritro.babyhealth.api.taglib;

import android.content.Context;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

/**
 * 获取宝宝早产的数据
 *
 */
public class GetKnowledgeByPremature extends APIBaseRequest<GetKnowledgeByPremature.GetKnowledgeByPrematureResponseData> {

    /**
     * The request has no fields and no constructor of its own, so every instance asks for the same
     * data.
     */
    @Override
    public String getUrl() {
        return APIConfig.BASE + "/taglib/getKnowledgeByPremature";
    }

    public static class GetKnowledgeByPrematureResponseData extends ItemGroup.ItemGroupResponseData {

        private KnowledgePrematureLetterInfo letter;

        public KnowledgePrematureLetterInfo getLetter() {
            return letter;
        }

        public void setLetter(KnowledgePrematureLetterInfo letter) {
            this.letter = letter;
        }

        @Override
        public boolean isEmpty() {
            // The reply is empty only when the inherited group data is empty and no letter came
            // back, so a letter alone keeps it non-empty.
            return super.isEmpty() && letter == null;
        }
    }

    public static class KnowledgePrematureLetterInfo {
        private String title;
        private String content;
        /**
         * skipModel has no getter or setter. process passes the raw string, with the caller's
         * Context, to ComponentModelUtil.openSkipFromJson.
         */
        private String skipModel;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /** 按 skipModel 跳转 */
        public void process(Context context) {
            ComponentModelUtil.openSkipFromJson(context, skipModel);
        }
    }
}
