package com.garritro.babyhealth.biz.search.event;

/**
 * Posted by the search result tabs when a search request starts (true) or ends (false); the search
 * screen turns its keyword prompts off while a request runs.
 */
public class SearchRequestStateEvent {

    private final boolean requesting;

    public SearchRequestStateEvent(boolean requesting) {
        this.requesting = requesting;
    }

    public boolean isRequesting() {
        return requesting;
    }
}
