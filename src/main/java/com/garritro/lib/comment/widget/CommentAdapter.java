/*
 * Feeds Comment items to a list view with one CommentItemView row per comment. getCount and
 * getItemViewType add a placeholder row when the list is empty, or a tip row after a lone comment.
 * getView inflates one cached no-data view for placeholders, and builds or reuses comment rows
 * through ViewHolder. Flags passed to new rows are applied only when a row is first inflated.
 * hidden, showDivider, showFloor and the interceptor are read on every bind.
 */
package com.garritro.lib.comment.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.lib.comment.R;
import com.garritro.lib.comment.model.Comment;
import com.garritro.lib.comment.util.CommentUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 评论列表适配器,支持空数据显示处理
 *
 */
public class CommentAdapter extends BaseRefreshAdapter<Comment> {

    protected String moduleCode;

    /**
     * One no-data view shared by every placeholder position. It is built lazily in getView and
     * never rebuilt, so the tip and image setters only take effect if they are called before it is
     * first inflated.
     */
    private View noDataView;

    /**
     * When true and there are no comments, getCount reports one placeholder row instead of zero.
     */
    private boolean showEmptyView = true;

    /**
     * When true, each returned row is made INVISIBLE, which keeps its space in the list.
     */
    private boolean hidden = false;

    private boolean canDelete;

    private boolean showDivider = true;

    private boolean showHeader = false;

    /**空视图时是否显示提示语*/
    private boolean showEmptyTip = false;

    /**是否显示达人标签*/
    private boolean showTalentTag = false;

    /**标签是否在昵称之后*/
    private boolean showTagAfterNickName = true;

    /**是否显示评论点赞控件*/
    private boolean showCommentOrPraiseView = true;

    private String statisticEvent;

    /**空数据提示文字*/
    private int emptyTipResId = 0;

    private boolean supportLike;

    private boolean showFloor = true;

    /**
     * When non-null, it is set on each row at bind time; null leaves whatever interceptor a reused
     * row already has.
     */
    private CommentInterceptor interceptor = null;

    private int showStyle = 1;

    private boolean isContentClick = true;

    /**空数据默认图片*/
    private int emptyImageResId = 0;

    /**空数据默认文字*/
    private int noDataTextResId = 0;

    /**
     * The base class's setEmptyViewShown and setEmptyTipEnabled are called with false; getCount
     * and getView decide placeholders from this class's own fields.
     */
    public CommentAdapter(Context ctx) {
        super(ctx);
        setEmptyViewShown(false);
        setEmptyTipEnabled(false);
    }

    public int getCommentCount() {
        return Util.getCount(getItems());
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setEmptyImageResId(int emptyImageResId) {
        this.emptyImageResId = emptyImageResId;
    }

    public void setNoDataTextResId(int noDataTextResId) {
        this.noDataTextResId = noDataTextResId;
    }

    public void setInterceptor(CommentInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public void setIsContentClick(boolean isContentClick) {
        this.isContentClick = isContentClick;
    }

    /**
     * A resource id of 0 keeps the layout's own tip text.
     */
    public void setEmptyTip(boolean showEmptyTip, int emptyTipResId) {
        this.showEmptyTip = showEmptyTip;
        this.emptyTipResId = emptyTipResId;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setShowCommentOrPraiseView(boolean isShowCommentOrPraiseView) {
        this.showCommentOrPraiseView = isShowCommentOrPraiseView;
    }

    public void setShowTagAfterNickName(boolean isShowTagAfterNickName) {
        this.showTagAfterNickName = isShowTagAfterNickName;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setShowEmptyView(boolean showEmptyView) {
        this.showEmptyView = showEmptyView;
    }

    public void setShowFloor(boolean showFloor) {
        this.showFloor = showFloor;
    }

    public void setShowStyle(int showStyle) {
        this.showStyle = showStyle;
    }

    /**
     * Examples: no comments with showEmptyView gives 1; one comment with showEmptyTip gives 2, the
     * second row being the tip. Any other count is returned unchanged, so the tip never appears
     * beside two or more comments.
     */
    @Override
    public int getCount() {
        int count = getCommentCount();
        if (showEmptyView && count == 0) {
            count = 1;
        } else if (showEmptyTip && count == 1) {
            count++;
        }

        return count;
    }

    /**
     * Type 1 marks a placeholder: every position when the empty view applies, or position 1 after
     * a lone comment in tip mode.
     */
    @Override
    public int getItemViewType(int position) {
        if (showEmptyView && getCommentCount() == 0) {
            return 1;
        }
        if (showEmptyTip && getCommentCount() == 1 && position == 1) {
            return 1;
        }

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A type accepted by CommentUtil.isTopLevelType uses the cached no-data view, so holder
        // stays null and no comment is bound below.
        if (CommentUtil.isTopLevelType(getItemViewType(position))) {
            if (showEmptyView || showEmptyTip) {
                if (noDataView == null) {
                    noDataView = LayoutInflater.from(context).inflate(R.layout.lib_comment_no_data, parent, false);
                    // With community off, the whole no-data layout is hidden and the tip and image
                    // customization is skipped.
                    if (BaseApplication.isCommunityOff()) {
                        final View noDataLayout = noDataView.findViewById(R.id.no_data_layout);
                        noDataLayout.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(noDataLayout, View.GONE);
                    } else {
                        TextView tip = noDataView.findViewById(R.id.tip);
                        // Custom tip text applies only in tip mode, and the no-data text only
                        // outside it; each needs a positive id whose string is non-empty.
                        if (tip != null && showEmptyTip && emptyTipResId > 0 && !TextUtils.isEmpty(context.getResources().getString(emptyTipResId))) {
                            tip.setText(emptyTipResId);
                        }
                        if (tip != null && !showEmptyTip && noDataTextResId > 0 && !TextUtils.isEmpty(context.getResources().getString(noDataTextResId))) {
                            tip.setText(noDataTextResId);
                        }
                        ImageView emptyImg = noDataView.findViewById(R.id.empty_img);
                        if (emptyImg != null && emptyImageResId > 0 && context.getResources().getDrawable(emptyImageResId) != null) {
                            emptyImg.setBackgroundResource(emptyImageResId);
                        }
                    }
                }
                convertView = noDataView;
            }
        } else if (convertView != null && !convertView.equals(noDataView) && convertView.getTag() instanceof ViewHolder) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // createViewHolder is a subclass hook whose null default falls back to ViewHolder.
            // getLayoutId picks the layout, which must hold a CommentItemView with id list_item.
            holder = createViewHolder();
            if (holder == null) {
                holder = new ViewHolder();
            }
            convertView = LayoutInflater.from(context).inflate(holder.getLayoutId(), parent, false);
            holder.itemView = convertView.findViewById(R.id.list_item);
            // The item view's tag is the row, and the row's tag is the holder that later reuse
            // reads.
            holder.itemView.setTag(convertView);
            convertView.setTag(holder);

            // These flags are applied once, so a reused row keeps the values it was created with.
            holder.itemView.setIsContentClick(isContentClick);
            holder.itemView.setStatisticEvent(statisticEvent);
            holder.itemView.setModuleCode(moduleCode);
            holder.itemView.setCanDelete(canDelete);
            holder.itemView.setSupportLike(supportLike);
            holder.itemView.setIsShowTalentTag(showTalentTag);
            holder.itemView.setIsShowTagAfterNickName(showTagAfterNickName);
            holder.itemView.setIsShowCommentOrPraiseView(showCommentOrPraiseView);
            holder.itemView.setShowStyle(showStyle);

        }

        final Comment data = getItem(position);
        if (data != null && holder != null) {
            if (interceptor != null) {
                holder.itemView.setInterceptor(interceptor);
            }
            // The second argument flags the last real comment; for example, with 4 comments only
            // position 3 is flagged.
            holder.itemView.updateViewByData(data, position == getCommentCount() - 1, showDivider, showFloor, getCommentCount());
        }

        int visibility = hidden ? View.INVISIBLE : View.VISIBLE;
        convertView.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(convertView, visibility);
        return convertView;
    }

    public void setShowTalentTag(boolean showTalentTag) {
        this.showTalentTag = showTalentTag;
    }

    public void setStatisticEvent(String statisticEvent) {
        this.statisticEvent = statisticEvent;
    }

    /**
     * 评论是否支持点赞操作
     */
    public void setSupportLike(boolean supportLike) {
        this.supportLike = supportLike;
    }

    /**
     * Subclasses returned from createViewHolder can override getLayoutId to inflate another row
     * layout.
     */
    public static class ViewHolder {
        CommentItemView itemView;

        public ViewHolder() {
        }

        public int getLayoutId() {
            return R.layout.lib_comment_item;
        }
    }


    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        return null;
    }


    public ViewHolder createViewHolder() {
        return null;
    }
}
