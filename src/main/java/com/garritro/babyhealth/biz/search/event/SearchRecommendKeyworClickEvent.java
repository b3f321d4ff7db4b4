package com.garritro.babyhealth.biz.search.event;

import com.garritro.babyhealth.api.ikeywordclick.FindHotKeyWords;

/**
 * A recommended keyword was clicked in the knowledge search results; the search screen searches it.
 */
public class SearchRecommendKeyworClickEvent {

    private final FindHotKeyWords.KeyWordInfor keyWordInfo;

    public SearchRecommendKeyworClickEvent(FindHotKeyWords.KeyWordInfor keyWordInfo) {
        this.keyWordInfo = keyWordInfo;
    }

    public FindHotKeyWords.KeyWordInfor getKeyWordInfo() {
        return keyWordInfo;
    }
}
