/*
 * Feed adapter that forwards its context, list and page name unchanged to FeedAdapter and adds no
 * behavior.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.Context;

import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.biz.coup.adapter.FeedAdapter;

import java.util.List;

public class RecipeAdapter extends FeedAdapter<Feed> {

    public RecipeAdapter(Context context, List<Feed> dataList, String pageName) {
        super(context, dataList, pageName);
    }
}
