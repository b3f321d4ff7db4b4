/*
 * Builds a dialog that lists up to three knowledge feed items and lets the reader jump to one of
 * them. setFeedItems trims and stores the list, and createContentView inflates the layout and
 * binds that stored list to the adapter, so the items must be set before the content view is
 * created. Tapping an item opens its target URL and dismisses the dialog, while the close button
 * just dismisses it.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.GetHomeFeeds;
import com.garritro.babyhealth.biz.knowledge.adapter.KnowledgBackGuideAdapter;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.ui.dialog.BaseDialogBuilder;
import com.garritro.lib.ui.view.CompleteListView;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class KnowledgeBackGuideBuilder extends BaseDialogBuilder {

    /**
     * Upper bound on shown rows; setFeedItems cuts longer lists to this many.
     */
    private final int maxItems = 3;

    private List<GetHomeFeeds.FeedItemListData> feedItems;

    public KnowledgeBackGuideBuilder(Context context) {
        super(context);
    }

    /**
     * Reports the click to the GrowingIO agent, then closes the dialog.
     */
    private void onCloseClick(View v) {
        VdsAgent.lambdaOnClick(v);
        dismiss();
    }

    private void onGuideItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        VdsAgent.lambdaOnItemClick(adapterView, view, pos, l);
        // The count check also covers a null list, so pos is only used to index a non-empty list;
        // a null entry at that position leaves the dialog open.
        if(Util.getCount(feedItems) > 0){
            GetHomeFeeds.FeedItemListData data= feedItems.get(pos);
            if(null != data){
                // The fixed string passed along tags where this navigation started.
                ComponentModelUtil.openSkipModelFromJsonWithFrom(context,data.getTargetUrl(),"相关知识弹窗");
                dismiss();
            }
        }
    }

    public BaseDialogBuilder setFeedItems(List<GetHomeFeeds.FeedItemListData> feedItems) {
        final int size = Util.getCount(feedItems);
        LogUtil.i("KnowledgeBackGuideBuilder", "list size[" + size + "]");
        // Example: a list of 5 items keeps items 0 to 2 through subList, while a list of 2, or a
        // null list, is stored as given.
        if(size > maxItems){
            this.feedItems = feedItems.subList(0,maxItems);
        }else{
            this.feedItems = feedItems;
        }
        return this;
    }

    @Override
    protected View createContentView(Dialog dialog) {
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.layout_knowledge_back_guide, null);
        CompleteListView listView = (CompleteListView) contentView.findViewById(R.id.knowledge_dialog_guide_list);
        TextView title=(TextView) contentView.findViewById(R.id.knowledge_dialog_guide_title);
        title.setText(Util.getHtml("爱学习的你已超过<font size='18px'><b>50%</b></font>的家长，再读一篇就能超过<font size='18px'><b>68%</b></font>的家长啦~"));
        contentView.findViewById(R.id.knowledge_dialog_guide_close).setOnClickListener(v -> onCloseClick(v));
        // The adapter, item listener and show event are set up only when items exist, so an empty
        // list gives a dialog with the title and close button but no rows and no show event.
        if(Util.getCount(feedItems) > 0){
            KnowledgBackGuideAdapter adapter=new KnowledgBackGuideAdapter(context,feedItems,false);
            adapter.setWithoutBorder(true);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener((parent, view, position, id) -> onGuideItemClick(parent,view,position,id));
            //统计返回弹窗
            StatisticsUtil.onGioEvent(new GIOInfo("reletedKnowledgeDialog_show"));
        }
        return contentView;
    }
}
