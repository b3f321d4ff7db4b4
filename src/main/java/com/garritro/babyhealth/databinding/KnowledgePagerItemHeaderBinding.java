/*
 * Binds the views of the knowledge_pager_item_header layout to typed final fields, so callers can
 * reach them without repeated lookups. Callers get an instance in one of two ways: through
 * inflate, which builds the layout from R.layout.knowledge_pager_item_header and then calls bind,
 * or by passing an already-inflated root straight to bind. bind looks up each required child by ID
 * in a fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names that ID. It calls the private constructor only when every lookup succeeds, so each public
 * field of a returned instance is non-null. The root must be a LinearLayout, and it is exposed
 * both through getRoot and through the rootContainer field.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;
import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeJumpView;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeWebView;
import com.garritro.babyhealth.biz.knowledge.widget.RecommendGoodsLayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CompleteListView;
import com.garritro.lib.ui.view.PlayerBaseVideoView;

/**
 * The type Knowledge pager item header binding.
 */
public final class KnowledgePagerItemHeaderBinding implements ViewBinding {
  /**
   * The Advertisement view.
   */
  @NonNull
  public final AdvertisementView advertisementView;

  /**
   * Bound from R.id.collect_anim_iv.
   */
  @NonNull
  public final ImageView collectAnimImage;

  /**
   * Bound from R.id.content; bind casts the found view to KnowledgeWebView, so the element under
   * that ID must be that class or a subclass.
   */
  @NonNull
  public final KnowledgeWebView contentWebView;

  /**
   * Bound from R.id.cover.
   */
  @NonNull
  public final ImageView coverImage;

  /**
   * Bound from R.id.endorse_image.
   */
  @NonNull
  public final ImageView endorseImage;

  /**
   * Bound from R.id.from.
   */
  @NonNull
  public final TextView fromText;

  /**
   * Bound from R.id.goods_layout.
   */
  @NonNull
  public final RecommendGoodsLayout goodsLayout;

  /**
   * Bound from R.id.goods_title_tv.
   */
  @NonNull
  public final TextView goodsTitleText;

  /**
   * Bound from R.id.hottab_knowledge_header.
   */
  @NonNull
  public final BaseTextView hotTabText;

  /**
   * Bound from R.id.rl_hot_tab_knowledge_header.
   */
  @NonNull
  public final RelativeLayout hotTabLayout;

  /**
   * Bound from R.id.line_hot_knowledge_header; typed as plain View, so any view class under that
   * ID passes the cast.
   */
  @NonNull
  public final View hotTabLine;

  /**
   * Bound from R.id.knowledge_header_recommend.
   */
  @NonNull
  public final CompleteListView headerRecommendList;

  /**
   * Bound from R.id.knowledge_detail_keyword.
   */
  @NonNull
  public final KeywordView detailKeywordView;

  /**
   * Bound from R.id.knowledge_pager_item_header_jump_layout.
   */
  @NonNull
  public final KnowledgeJumpView jumpView;

  /**
   * The Knowledge collect image.
   */
  @NonNull
  public final ImageView knowledgeCollectImage;

  /**
   * The Knowledge collect layout.
   */
  @NonNull
  public final RelativeLayout knowledgeCollectLayout;

  /**
   * The Knowledge collect text.
   */
  @NonNull
  public final TextView knowledgeCollectText;

  /**
   * The Knowledge collect relative layout.
   */
  @NonNull
  public final RelativeLayout knowledgeCollectRelativeLayout;

  /**
   * Bound from R.id.knowledge_count_header.
   */
  @NonNull
  public final TextView knowledgeCountText;

  /**
   * Bound from R.id.recommend_goods_ll.
   */
  @NonNull
  public final RelativeLayout recommendGoodsContainer;

  /**
   * Bound from R.id.recommend_knowledge_container.
   */
  @NonNull
  public final LinearLayout recommendKnowledgeContainer;

  /**
   * Bound from R.id.knowledge_detail_recommend_refresh.
   */
  @NonNull
  public final LinearLayout recommendRefreshLayout;

  /**
   * Bound from R.id.rl_new_tab_knowledge_header.
   */
  @NonNull
  public final RelativeLayout newTabLayout;

  /**
   * Bound from R.id.newtab_knowledge_header.
   */
  @NonNull
  public final BaseTextView newTabText;

  /**
   * Bound from R.id.line_new_knowledge_header; typed as plain View like hotTabLine.
   */
  @NonNull
  public final View newTabLine;

  /**
   * Bound from R.id.share_qq.
   */
  @NonNull
  public final ImageView shareQqImage;

  /**
   * Bound from R.id.share_qzone.
   */
  @NonNull
  public final ImageView shareQzoneImage;

  /**
   * Bound from R.id.share_wx; typed as LinearLayout, unlike the ImageView share fields.
   */
  @NonNull
  public final LinearLayout shareWxLayout;

  /**
   * Bound from R.id.share_wx_circle.
   */
  @NonNull
  public final LinearLayout shareWxCircleLayout;

  /**
   * Bound from R.id.share_weibo.
   */
  @NonNull
  public final ImageView shareWeiboImage;

  /**
   * Bound from R.id.skip_shopping_tv.
   */
  @NonNull
  public final TextView skipShoppingText;

  /**
   * Bound from R.id.tabstrip_layout_knowledge_header.
   */
  @NonNull
  public final LinearLayout tabStripLayout;

  /**
   * Bound from R.id.layout_tab_knowledge_header.
   */
  @NonNull
  public final RelativeLayout tabLayout;

  /**
   * Bound from R.id.title.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Bound from R.id.knowledge_videoview.
   */
  @NonNull
  public final PlayerBaseVideoView videoView;

  /**
   * Returned by getRoot; bind passes the same root view here and to rootContainer, so both refer
   * to one object.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Not looked up by ID: bind casts the root view itself, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootContainer;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The parameter
   * order differs from the field declaration order, and many parameters share a type (several
   * ImageView and TextView). A misordered argument in bind's call would still compile but would
   * wire the wrong view to a field, so keep that call in step with this signature.
   */
  private KnowledgePagerItemHeaderBinding(@NonNull LinearLayout rootLayout,
      @NonNull AdvertisementView advertisementView, @NonNull KeywordView detailKeywordView,
      @NonNull ImageView collectAnimImage, @NonNull KnowledgeWebView contentWebView,
      @NonNull ImageView coverImage, @NonNull ImageView endorseImage, @NonNull TextView fromText,
      @NonNull RecommendGoodsLayout goodsLayout, @NonNull TextView goodsTitleText,
      @NonNull BaseTextView hotTabText, @NonNull KnowledgeJumpView jumpView,
      @NonNull ImageView knowledgeCollectImage, @NonNull RelativeLayout knowledgeCollectLayout,
      @NonNull TextView knowledgeCollectText, @NonNull CompleteListView headerRecommendList,
      @NonNull RelativeLayout knowledgeCollectRelativeLayout, @NonNull TextView knowledgeCountText,
      @NonNull LinearLayout recommendRefreshLayout, @NonNull RelativeLayout newTabLayout,
      @NonNull BaseTextView newTabText, @NonNull View newTabLine, @NonNull RelativeLayout tabLayout,
      @NonNull ImageView shareQqImage, @NonNull ImageView shareQzoneImage,
      @NonNull LinearLayout shareWxLayout, @NonNull LinearLayout shareWxCircleLayout,
      @NonNull ImageView shareWeiboImage, @NonNull TextView skipShoppingText,
      @NonNull LinearLayout tabStripLayout, @NonNull TextView titleText,
      @NonNull RelativeLayout recommendGoodsContainer,
      @NonNull LinearLayout recommendKnowledgeContainer,
      @NonNull RelativeLayout hotTabLayout, @NonNull View hotTabLine,
      @NonNull PlayerBaseVideoView videoView, @NonNull LinearLayout rootContainer) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootLayout = rootLayout;
    this.advertisementView = advertisementView;
    this.detailKeywordView = detailKeywordView;
    this.collectAnimImage = collectAnimImage;
    this.contentWebView = contentWebView;
    this.coverImage = coverImage;
    this.endorseImage = endorseImage;
    this.fromText = fromText;
    this.goodsLayout = goodsLayout;
    this.goodsTitleText = goodsTitleText;
    this.hotTabText = hotTabText;
    this.headerRecommendList = headerRecommendList;
    this.jumpView = jumpView;
    this.knowledgeCollectImage = knowledgeCollectImage;
    this.knowledgeCollectLayout = knowledgeCollectLayout;
    this.knowledgeCollectText = knowledgeCollectText;
    this.knowledgeCollectRelativeLayout = knowledgeCollectRelativeLayout;
    this.knowledgeCountText = knowledgeCountText;
    this.recommendRefreshLayout = recommendRefreshLayout;
    this.newTabLayout = newTabLayout;
    this.newTabText = newTabText;
    this.newTabLine = newTabLine;
    this.tabLayout = tabLayout;
    this.shareQqImage = shareQqImage;
    this.shareQzoneImage = shareQzoneImage;
    this.shareWxLayout = shareWxLayout;
    this.shareWxCircleLayout = shareWxCircleLayout;
    this.shareWeiboImage = shareWeiboImage;
    this.skipShoppingText = skipShoppingText;
    this.tabStripLayout = tabStripLayout;
    this.titleText = titleText;
    this.recommendGoodsContainer = recommendGoodsContainer;
    this.recommendKnowledgeContainer = recommendKnowledgeContainer;
    this.hotTabLayout = hotTabLayout;
    this.hotTabLine = hotTabLine;
    this.videoView = videoView;
    this.rootContainer = rootContainer;
  }

  /**
   * Hands back the view that was passed to bind, typed as LinearLayout; callers add this to a
   * parent or set it as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflate knowledge pager item header binding.
   *
   * @param inflater the inflater
   *
   * @return the knowledge pager item header binding
   */
  @NonNull
  public static KnowledgePagerItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate knowledge pager item header binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   *
   * @return the knowledge pager item header binding
   */
  @NonNull
  public static KnowledgePagerItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so inflate returns the
    // layout's own root rather than the parent. A non-null parent still lets the inflater build
    // layout params for the root.
    View root = inflater.inflate(R.layout.knowledge_pager_item_header, parent, false);
    // Attachment is done by hand after inflation; when attachToParent is true the parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Resolves the children of the newly inflated root, so a layout lacking any required ID fails
    // here with the missing-view exception.
    return bind(root);
  }

  /**
   * Bind knowledge pager item header binding.
   *
   * @param rootView the root view
   *
   * @return the knowledge pager item header binding
   */
  @NonNull
  public static KnowledgePagerItemHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step assigns it before searching, so when a
    // lookup returns null and control leaves the block, id names the view that was missing.
    int id;
    // Labeled block used as the single failure exit: any break jumps past the constructor call to
    // the exception code below, while success returns from inside the block.
    missingId: {
      // First of a fixed sequence of 35 lookups that stops at the first miss. For example, with
      // both advertisement_view and cover absent, only advertisement_view is reported.
      id = R.id.advertisement_view;
      // findChildViewById searches the views under rootView and returns null when the ID is
      // absent. The result is cast to the declared type, so a view of another class under this ID
      // raises ClassCastException rather than the missing-ID error.
      AdvertisementView advertisementView = ViewBindings.findChildViewById(rootView, R.id.advertisement_view);
      if (advertisementView == null) {
        break missingId;
      }
      id = R.id.collect_anim_iv;
      ImageView collectAnimImage = ViewBindings.findChildViewById(rootView, R.id.collect_anim_iv);
      if (collectAnimImage == null) {
        break missingId;
      }
      id = R.id.content;
      KnowledgeWebView contentWebView = ViewBindings.findChildViewById(rootView, R.id.content);
      if (contentWebView == null) {
        break missingId;
      }
      id = R.id.cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, R.id.cover);
      if (coverImage == null) {
        break missingId;
      }
      id = R.id.endorse_image;
      ImageView endorseImage = ViewBindings.findChildViewById(rootView, R.id.endorse_image);
      if (endorseImage == null) {
        break missingId;
      }
      id = R.id.from;
      TextView fromText = ViewBindings.findChildViewById(rootView, R.id.from);
      if (fromText == null) {
        break missingId;
      }
      id = R.id.goods_layout;
      RecommendGoodsLayout goodsLayout = ViewBindings.findChildViewById(rootView, R.id.goods_layout);
      if (goodsLayout == null) {
        break missingId;
      }
      id = R.id.goods_title_tv;
      TextView goodsTitleText = ViewBindings.findChildViewById(rootView, R.id.goods_title_tv);
      if (goodsTitleText == null) {
        break missingId;
      }
      // The root is cast rather than looked up, so id is not updated and no null check follows. A
      // root that is not a LinearLayout throws ClassCastException here, but only after the first
      // eight lookups succeed; if one of those is missing, the caller sees the missing-ID error
      // instead.
      LinearLayout rootContainer = (LinearLayout) rootView;
      id = R.id.hottab_knowledge_header;
      BaseTextView hotTabText = ViewBindings.findChildViewById(rootView, R.id.hottab_knowledge_header);
      if (hotTabText == null) {
        break missingId;
      }
      id = R.id.knowledge_collect;
      ImageView knowledgeCollectImage = ViewBindings.findChildViewById(rootView, R.id.knowledge_collect);
      if (knowledgeCollectImage == null) {
        break missingId;
      }
      id = R.id.knowledge_collect_content;
      TextView knowledgeCollectText = ViewBindings.findChildViewById(rootView, R.id.knowledge_collect_content);
      if (knowledgeCollectText == null) {
        break missingId;
      }
      id = R.id.knowledge_collect_layout;
      RelativeLayout knowledgeCollectLayout = ViewBindings.findChildViewById(rootView, R.id.knowledge_collect_layout);
      if (knowledgeCollectLayout == null) {
        break missingId;
      }
      id = R.id.knowledge_collect_rl;
      RelativeLayout knowledgeCollectRelativeLayout = ViewBindings.findChildViewById(rootView, R.id.knowledge_collect_rl);
      if (knowledgeCollectRelativeLayout == null) {
        break missingId;
      }
      id = R.id.knowledge_count_header;
      TextView knowledgeCountText = ViewBindings.findChildViewById(rootView, R.id.knowledge_count_header);
      if (knowledgeCountText == null) {
        break missingId;
      }
      // The result lands in the local detailKeywordView, which takes the third constructor slot
      // below, not the slot its lookup position would suggest.
      id = R.id.knowledge_detail_keyword;
      KeywordView detailKeywordView = ViewBindings.findChildViewById(rootView, R.id.knowledge_detail_keyword);
      if (detailKeywordView == null) {
        break missingId;
      }
      id = R.id.knowledge_detail_recommend_refresh;
      LinearLayout recommendRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.knowledge_detail_recommend_refresh);
      if (recommendRefreshLayout == null) {
        break missingId;
      }
      id = R.id.knowledge_header_recommend;
      CompleteListView headerRecommendList = ViewBindings.findChildViewById(rootView, R.id.knowledge_header_recommend);
      if (headerRecommendList == null) {
        break missingId;
      }
      id = R.id.knowledge_pager_item_header_jump_layout;
      KnowledgeJumpView jumpView = ViewBindings.findChildViewById(rootView, R.id.knowledge_pager_item_header_jump_layout);
      if (jumpView == null) {
        break missingId;
      }
      id = R.id.knowledge_videoview;
      PlayerBaseVideoView videoView = ViewBindings.findChildViewById(rootView, R.id.knowledge_videoview);
      if (videoView == null) {
        break missingId;
      }
      id = R.id.layout_tab_knowledge_header;
      RelativeLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.layout_tab_knowledge_header);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.line_hot_knowledge_header;
      View hotTabLine = ViewBindings.findChildViewById(rootView, R.id.line_hot_knowledge_header);
      if (hotTabLine == null) {
        break missingId;
      }
      id = R.id.line_new_knowledge_header;
      View newTabLine = ViewBindings.findChildViewById(rootView, R.id.line_new_knowledge_header);
      if (newTabLine == null) {
        break missingId;
      }
      id = R.id.newtab_knowledge_header;
      BaseTextView newTabText = ViewBindings.findChildViewById(rootView, R.id.newtab_knowledge_header);
      if (newTabText == null) {
        break missingId;
      }
      id = R.id.recommend_goods_ll;
      RelativeLayout recommendGoodsContainer = ViewBindings.findChildViewById(rootView, R.id.recommend_goods_ll);
      if (recommendGoodsContainer == null) {
        break missingId;
      }
      id = R.id.recommend_knowledge_container;
      LinearLayout recommendKnowledgeContainer = ViewBindings.findChildViewById(rootView, R.id.recommend_knowledge_container);
      if (recommendKnowledgeContainer == null) {
        break missingId;
      }
      id = R.id.rl_hot_tab_knowledge_header;
      RelativeLayout hotTabLayout = ViewBindings.findChildViewById(rootView, R.id.rl_hot_tab_knowledge_header);
      if (hotTabLayout == null) {
        break missingId;
      }
      id = R.id.rl_new_tab_knowledge_header;
      RelativeLayout newTabLayout = ViewBindings.findChildViewById(rootView, R.id.rl_new_tab_knowledge_header);
      if (newTabLayout == null) {
        break missingId;
      }
      id = R.id.share_qq;
      ImageView shareQqImage = ViewBindings.findChildViewById(rootView, R.id.share_qq);
      if (shareQqImage == null) {
        break missingId;
      }
      id = R.id.share_qzone;
      ImageView shareQzoneImage = ViewBindings.findChildViewById(rootView, R.id.share_qzone);
      if (shareQzoneImage == null) {
        break missingId;
      }
      id = R.id.share_weibo;
      ImageView shareWeiboImage = ViewBindings.findChildViewById(rootView, R.id.share_weibo);
      if (shareWeiboImage == null) {
        break missingId;
      }
      id = R.id.share_wx;
      LinearLayout shareWxLayout = ViewBindings.findChildViewById(rootView, R.id.share_wx);
      if (shareWxLayout == null) {
        break missingId;
      }
      id = R.id.share_wx_circle;
      LinearLayout shareWxCircleLayout = ViewBindings.findChildViewById(rootView, R.id.share_wx_circle);
      if (shareWxCircleLayout == null) {
        break missingId;
      }
      id = R.id.skip_shopping_tv;
      TextView skipShoppingText = ViewBindings.findChildViewById(rootView, R.id.skip_shopping_tv);
      if (skipShoppingText == null) {
        break missingId;
      }
      id = R.id.tabstrip_layout_knowledge_header;
      LinearLayout tabStripLayout = ViewBindings.findChildViewById(rootView, R.id.tabstrip_layout_knowledge_header);
      if (tabStripLayout == null) {
        break missingId;
      }
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all 35 lookups found a view. The root is cast again and passed twice,
      // first as rootLayout and last as rootContainer.
      return new KnowledgePagerItemHeaderBinding((LinearLayout) rootView, advertisementView,
          detailKeywordView, collectAnimImage, contentWebView, coverImage, endorseImage, fromText,
          goodsLayout, goodsTitleText, hotTabText, jumpView, knowledgeCollectImage,
          knowledgeCollectLayout, knowledgeCollectText, headerRecommendList,
          knowledgeCollectRelativeLayout, knowledgeCountText, recommendRefreshLayout,
          newTabLayout, newTabText, newTabLine, tabLayout, shareQqImage, shareQzoneImage,
          shareWxLayout, shareWxCircleLayout, shareWeiboImage, skipShoppingText, tabStripLayout,
          titleText, recommendGoodsContainer, recommendKnowledgeContainer, hotTabLayout,
          hotTabLine, videoView, rootContainer);
    }
    // Reached only through a break. id still holds the failed lookup's ID, and getResourceName
    // turns it into a readable resource name so the message identifies the view rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate are not forced to catch it; it propagates out of
    // inflate unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
