/*
 * Shows the comment list of a lecture page, drawing its rows either from the inherited comment
 * adapter or from a HybridLecturePageAdapter, as useBaseAdapter selects. Row count, view type and
 * view all follow that one switch, and hideAll overrides the count to zero. The adapter registers
 * itself as its own interceptor. While interaction is off, intercept blocks comment and like
 * actions and asks the hosting lecture activity to show a membership dialog instead.
 */
package com.garritro.babyhealth.biz.comment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.babyhealth.biz.lecture.BaseHybridLectureActivity;
import com.garritro.babyhealth.biz.lecture.adapter.HybridLecturePageAdapter;
import com.garritro.lib.comment.model.Comment;
import com.garritro.lib.comment.widget.CommentInterceptor;
import com.garritro.lib.comment.widget.CommentInterceptorUtils;

public class LectureCommentAdapter extends YxyCommentAdapter implements CommentInterceptor {

    /**
     * 是否可互动
     */
    private boolean interactable = true;

    /**
     * 为 true 时使用评论列表本身的数据，否则交给 pageAdapter
     */
    private boolean useBaseAdapter;

    /**
     * When true, getCount returns 0 whichever source is active, so the list shows no rows.
     */
    private boolean hideAll;

    /**
     * Must be set before the list draws while useBaseAdapter is false, because getCount and
     * getView call it without a null check.
     */
    private HybridLecturePageAdapter pageAdapter;

    /** Whether the comment list has a next page, as the last comment page reported. */
    private boolean hasNext;

    /** Whether a next comment page is being loaded. */
    private boolean loadingMore;

    public LectureCommentAdapter(Context context) {
        super(context);
        setModuleCode("LEAT");
        setStatisticEvent("lecture");
        // Makes this instance the interceptor handed to the base adapter, so its own intercept and
        // isLoginRequired overrides apply to its comments.
        setInterceptor(this);
    }

    public HybridLecturePageAdapter getPageAdapter() {
        return pageAdapter;
    }

    public boolean isUseBaseAdapter() {
        return useBaseAdapter;
    }

    public boolean isHideAll() {
        return hideAll;
    }

    public void setInteractable(boolean interactable) {
        this.interactable = interactable;
    }

    public void setUseBaseAdapter(boolean useBaseAdapter) {
        this.useBaseAdapter = useBaseAdapter;
        // Refreshes the list, because count, view types and views all switch source with this
        // flag.
        notifyDataSetChanged();
    }

    public void setPageAdapter(HybridLecturePageAdapter pageAdapter) {
        this.pageAdapter = pageAdapter;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public void setHideAll(boolean hideAll) {
        this.hideAll = hideAll;
    }

    @Override
    public boolean isLoginRequired() {
        return CommentInterceptorUtils.shouldIntercept(this);
    }

    @Override
    public boolean intercept(int action) {
        if(!interactable){
            // action 为 0 时是点赞
            if(action == 0){
                ((BaseHybridLectureActivity) context).showVipDialog("成为会员后才能点赞哦");
            } else {
                ((BaseHybridLectureActivity) context).showVipDialog("成为会员后才能参与讨论哦");
            }
            // True reports the action as blocked; every non-zero action code gets the discussion
            // message rather than the like message.
            return true;
        }

        return false;
    }

    @Override
    public int getCount() {
        return hideAll ? 0 : (useBaseAdapter ? super.getCount() : pageAdapter.getCount());
    }

    @Override
    public int getItemViewType(int position) {
        // Every page-adapter row reports the single type 2.
        return useBaseAdapter ? super.getItemViewType(position) : 2;
    }

    @Override
    public int getViewTypeCount() {
        // Adds one type to the base count to make room for the page-adapter rows' type.
        return super.getViewTypeCount() + 1;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return useBaseAdapter ? super.getView(i, view, viewGroup) : pageAdapter.getView(i, view, viewGroup);
    }

    @Override
    public void onCommentAction(Comment comment) {
        CommentInterceptorUtils.handleComment(this, comment);
    }

}
