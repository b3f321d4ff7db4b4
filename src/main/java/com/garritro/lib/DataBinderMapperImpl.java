/*
 * Turns a layout resource id plus its root view into the matching binding object for 38 layouts of
 * this module, and answers two reverse lookups: tag string to layout id, and variable id to
 * variable name. getDataBinder first maps the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a
 * local constant from 1 to 38, then a switch on that constant checks the root's tag and builds the
 * binding. getLayoutId reads InnerLayoutIdLookup and convertBrIdToString reads InnerBrLookup. The
 * three tables are static, filled once in static initializers, and the methods here only read
 * them.
 */
package com.garritro.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.databinding.ActivityTestNotificationBindingImpl;
import com.garritro.lib.databinding.ActivityTestSqliteBindingImpl;
import com.garritro.lib.databinding.ActivityTestSwitchBindingImpl;
import com.garritro.lib.databinding.CommonUserInfoBindingImpl;
import com.garritro.lib.databinding.ComposeBuyBindingImpl;
import com.garritro.lib.databinding.ComposePayBindingImpl;
import com.garritro.lib.databinding.ComposePayPrepareBindingImpl;
import com.garritro.lib.databinding.DyBabyCardViewBindingImpl;
import com.garritro.lib.databinding.DyCategoryBaseBindingImpl;
import com.garritro.lib.databinding.DyCourItemTagViewBindingImpl;
import com.garritro.lib.databinding.DyCourseItemViewBindingImpl;
import com.garritro.lib.databinding.DyEduEarlyBindingImpl;
import com.garritro.lib.databinding.DyEduGrowPlanBindingImpl;
import com.garritro.lib.databinding.DyEduRecommendBindingImpl;
import com.garritro.lib.databinding.DyEduViewBindingImpl;
import com.garritro.lib.databinding.DyEdugameViewBindingImpl;
import com.garritro.lib.databinding.DyIconItemViewBindingImpl;
import com.garritro.lib.databinding.DyLiveItemViewBindingImpl;
import com.garritro.lib.databinding.DyRecommendUserItemViewBindingImpl;
import com.garritro.lib.databinding.DyRecommendUserViewBindingImpl;
import com.garritro.lib.databinding.DyV726CardListItemBindingImpl;
import com.garritro.lib.databinding.DyV726CardLiveItemBindingImpl;
import com.garritro.lib.databinding.DyV726CardSocialItemBindingImpl;
import com.garritro.lib.databinding.DyV726CardViewBindingImpl;
import com.garritro.lib.databinding.DyV79CardViewBindingImpl;
import com.garritro.lib.databinding.DyV79FootViewBindingImpl;
import com.garritro.lib.databinding.DyVipCategoryCardViewBindingImpl;
import com.garritro.lib.databinding.FeedPraisePopViewBindingImpl;
import com.garritro.lib.databinding.FlexboxKeywordBindingImpl;
import com.garritro.lib.databinding.FollowItemViewBindingImpl;
import com.garritro.lib.databinding.FollowUserAnimatorViewBindingImpl;
import com.garritro.lib.databinding.LiveTipViewBindingImpl;
import com.garritro.lib.databinding.MediaSelectPreviewBindingImpl;
import com.garritro.lib.databinding.MediaSelectPreviewHolderBindingImpl;
import com.garritro.lib.databinding.MediaSelectPreviewItemBindingImpl;
import com.garritro.lib.databinding.SplashAdBindingImpl;
import com.garritro.lib.databinding.UserTagItemViewBindingImpl;
import com.garritro.lib.databinding.VipCategoryLeftViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layouts of com.garritro.lib to their binding classes. Other layouts return null here and are
 * left to the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The 38 constants run from 1 to 38 without gaps, numbered in the order of the layout names, and
   * act only as values in INTERNAL_LAYOUT_ID_LOOKUP and labels in the getDataBinder switch. Being
   * private, they can be renumbered as long as each stays unique and nonzero. A new layout needs a
   * new constant, a put in the static block below, a switch case and an entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYTESTNOTIFICATION = 1;

  private static final int LAYOUT_ACTIVITYTESTSQLITE = 2;

  private static final int LAYOUT_ACTIVITYTESTSWITCH = 3;

  private static final int LAYOUT_COMMONUSERINFO = 4;

  private static final int LAYOUT_COMPOSEBUY = 5;

  private static final int LAYOUT_COMPOSEPAY = 6;

  private static final int LAYOUT_COMPOSEPAYPREPARE = 7;

  private static final int LAYOUT_DYBABYCARDVIEW = 8;

  private static final int LAYOUT_DYCATEGORYBASE = 9;

  /**
   * dy_cour_item_tag_view (10) and dy_course_item_view (11) are separate layouts with separate
   * tags, so a view carrying one tag cannot be bound through the other's case.
   */
  private static final int LAYOUT_DYCOURITEMTAGVIEW = 10;

  private static final int LAYOUT_DYCOURSEITEMVIEW = 11;

  private static final int LAYOUT_DYEDUEARLY = 12;

  private static final int LAYOUT_DYEDUGROWPLAN = 13;

  private static final int LAYOUT_DYEDURECOMMEND = 14;

  private static final int LAYOUT_DYEDUVIEW = 15;

  private static final int LAYOUT_DYEDUGAMEVIEW = 16;

  private static final int LAYOUT_DYICONITEMVIEW = 17;

  private static final int LAYOUT_DYLIVEITEMVIEW = 18;

  private static final int LAYOUT_DYRECOMMENDUSERITEMVIEW = 19;

  private static final int LAYOUT_DYRECOMMENDUSERVIEW = 20;

  private static final int LAYOUT_DYV726CARDLISTITEM = 21;

  private static final int LAYOUT_DYV726CARDLIVEITEM = 22;

  private static final int LAYOUT_DYV726CARDSOCIALITEM = 23;

  private static final int LAYOUT_DYV726CARDVIEW = 24;

  private static final int LAYOUT_DYV79CARDVIEW = 25;

  private static final int LAYOUT_DYV79FOOTVIEW = 26;

  private static final int LAYOUT_DYVIPCATEGORYCARDVIEW = 27;

  private static final int LAYOUT_FEEDPRAISEPOPVIEW = 28;

  private static final int LAYOUT_FLEXBOXKEYWORD = 29;

  private static final int LAYOUT_FOLLOWITEMVIEW = 30;

  private static final int LAYOUT_FOLLOWUSERANIMATORVIEW = 31;

  private static final int LAYOUT_LIVETIPVIEW = 32;

  private static final int LAYOUT_MEDIASELECTPREVIEW = 33;

  private static final int LAYOUT_MEDIASELECTPREVIEWHOLDER = 34;

  private static final int LAYOUT_MEDIASELECTPREVIEWITEM = 35;

  private static final int LAYOUT_SPLASHAD = 36;

  private static final int LAYOUT_USERTAGITEMVIEW = 37;

  /**
   * The highest constant, 38, equals the layout count and the starting capacity of
   * INTERNAL_LAYOUT_ID_LOOKUP; that capacity is only a size hint, so a 39th entry would still fit.
   */
  private static final int LAYOUT_VIPCATEGORYLEFTVIEW = 38;

  /**
   * Maps a resource id to a local constant. SparseIntArray.get returns 0 for unknown ids, which is
   * why the local constants start at 1 and callers test for > 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Runs once, when this class is initialised and before any of its methods can run, so
    // getDataBinder never sees a half-filled table. Each put keys a resource id from
    // com.garritro.lib.R.layout to its local constant; for example the id of compose_pay maps to
    // 6, and get on any id not put here returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.activity_test_notification, LAYOUT_ACTIVITYTESTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.activity_test_sqlite, LAYOUT_ACTIVITYTESTSQLITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.activity_test_switch, LAYOUT_ACTIVITYTESTSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.common_user_info, LAYOUT_COMMONUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.compose_buy, LAYOUT_COMPOSEBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.compose_pay, LAYOUT_COMPOSEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.compose_pay_prepare, LAYOUT_COMPOSEPAYPREPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.dy_baby_card_view, LAYOUT_DYBABYCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.dy_category_base, LAYOUT_DYCATEGORYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.dy_cour_item_tag_view, LAYOUT_DYCOURITEMTAGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.dy_course_item_view, LAYOUT_DYCOURSEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.dy_edu_early, LAYOUT_DYEDUEARLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.dy_edu_grow_plan, LAYOUT_DYEDUGROWPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.dy_edu_recommend, LAYOUT_DYEDURECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.dy_edu_view, LAYOUT_DYEDUVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.dy_edugame_view, LAYOUT_DYEDUGAMEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.dy_icon_item_view, LAYOUT_DYICONITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.dy_live_item_view, LAYOUT_DYLIVEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.dy_recommend_user_item_view, LAYOUT_DYRECOMMENDUSERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.dy_recommend_user_view, LAYOUT_DYRECOMMENDUSERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.dy_v726_card_list_item, LAYOUT_DYV726CARDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.dy_v726_card_live_item, LAYOUT_DYV726CARDLIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.dy_v726_card_social_item, LAYOUT_DYV726CARDSOCIALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.dy_v726_card_view, LAYOUT_DYV726CARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.dy_v79_card_view, LAYOUT_DYV79CARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.dy_v79_foot_view, LAYOUT_DYV79FOOTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.dy_vip_category_card_view, LAYOUT_DYVIPCATEGORYCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.feed_praise_pop_view, LAYOUT_FEEDPRAISEPOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.flexbox_keyword, LAYOUT_FLEXBOXKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.follow_item_view, LAYOUT_FOLLOWITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.follow_user_animator_view, LAYOUT_FOLLOWUSERANIMATORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.live_tip_view, LAYOUT_LIVETIPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.media_select_preview, LAYOUT_MEDIASELECTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.media_select_preview_holder, LAYOUT_MEDIASELECTPREVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.media_select_preview_item, LAYOUT_MEDIASELECTPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.splash_ad, LAYOUT_SPLASHAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.user_tag_item_view, LAYOUT_USERTAGITEMVIEW);
    // Last of the 38 puts; the order of the puts does not matter, since SparseIntArray keeps its
    // keys sorted and finds them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.vip_category_left_view, LAYOUT_VIPCATEGORYLEFTVIEW);
  }

  /**
   * Resolution is two-step: resource id to local constant, then constant plus tag to binding
   * class. The view must carry the tag of exactly that layout; a matching resource id alone is not
   * enough.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the id of splash_ad gives 36; the id of a layout from another module gives 0, so
    // the block is skipped and null is returned below without touching view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each root must carry the tag "layout/<name>_0". A missing tag throws RuntimeException; a
      // different tag throws IllegalArgumentException.
      final Object tag = view.getTag();
      // This check sits outside the switch, so the same message is raised for all 38 layouts, and
      // it is reached only for ids in the table; an untagged view passed with an unknown layout id
      // does not throw.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with String.equals on a literal, so a tag that is not a String, or a
      // String that differs in any character, fails the test. Example: the id of compose_pay (6)
      // with tag "layout/compose_pay_0" builds ComposePayBindingImpl; the same id with tag
      // "layout/compose_buy_0" throws, and the mapper does not switch to the layout the tag names.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTESTNOTIFICATION: {
          if ("layout/activity_test_notification_0".equals(tag)) {
            // A new binding object is built on every call; nothing is cached here, so two calls
            // with the same view give two distinct instances.
            return new ActivityTestNotificationBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag by string
          // concatenation, so a tag that is not a String shows its toString result.
          throw new IllegalArgumentException("The tag for activity_test_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTSQLITE: {
          if ("layout/activity_test_sqlite_0".equals(tag)) {
            return new ActivityTestSqliteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_sqlite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTSWITCH: {
          if ("layout/activity_test_switch_0".equals(tag)) {
            return new ActivityTestSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONUSERINFO: {
          if ("layout/common_user_info_0".equals(tag)) {
            return new CommonUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPOSEBUY: {
          if ("layout/compose_buy_0".equals(tag)) {
            return new ComposeBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for compose_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPOSEPAY: {
          if ("layout/compose_pay_0".equals(tag)) {
            return new ComposePayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for compose_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPOSEPAYPREPARE: {
          if ("layout/compose_pay_prepare_0".equals(tag)) {
            return new ComposePayPrepareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for compose_pay_prepare is invalid. Received: " + tag);
        }
        case  LAYOUT_DYBABYCARDVIEW: {
          if ("layout/dy_baby_card_view_0".equals(tag)) {
            return new DyBabyCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dy_baby_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DYCATEGORYBASE: {
          if ("layout/dy_category_base_0".equals(tag)) {
            return new DyCategoryBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dy_category_base is invalid. Received: " + tag);
        }
        case  LAYOUT_DYCOURITEMTAGVIEW: {
          if ("layout/dy_cour_item_tag_view_0".equals(tag)) {
            return new DyCourItemTagViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dy_cour_item_tag_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DYCOURSEITEMVIEW: {
          if ("layout/dy_course_item_view_0".equals(tag)) {
            return new DyCourseItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dy_course_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DYEDUEARLY: {
          if ("layout/dy_edu_early_0".equals(tag)) {
            return new DyEduEarlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dy_edu_early is invalid. Received: " + tag);
        }
        case  LAYOUT_DYEDUGROWPLAN: {
          if ("layout/dy_edu_grow_plan_0".equals(tag)) {
            return new DyEduGrowPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dy_edu_grow_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_DYEDURECOMMEND: {
          if ("layout/dy_edu_recommend_0".equals(tag)) {
            return new DyEduRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dy_edu_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_DYEDUVIEW: {
          if ("layout/dy_edu_view_0".equals(tag)) {
            return new DyEduViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dy_edu_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DYEDUGAMEVIEW: {
          if ("layout/dy_edugame_view_0".equals(tag)) {
            return new DyEdugameViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dy_edugame_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DYICONITEMVIEW: {
          if ("layout/dy_icon_item_view_0".equals(tag)) {
            return new DyIconItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dy_icon_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DYLIVEITEMVIEW: {
          if ("layout/dy_live_item_view_0".equals(tag)) {
            return new DyLiveItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dy_live_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DYRECOMMENDUSERITEMVIEW: {
          if ("layout/dy_recommend_user_item_view_0".equals(tag)) {
            return new DyRecommendUserItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dy_recommend_user_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DYRECOMMENDUSERVIEW: {
          if ("layout/dy_recommend_user_view_0".equals(tag)) {
            return new DyRecommendUserViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dy_recommend_user_view is invalid. Received: " + tag);
        }
        // The four v726 layouts and the two v79 layouts each have their own case; the tag must
        // carry the full name including the digits, e.g. "layout/dy_v726_card_view_0" for constant
        // 24.
        case  LAYOUT_DYV726CARDLISTITEM: {
          if ("layout/dy_v726_card_list_item_0".equals(tag)) {
            return new DyV726CardListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dy_v726_card_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DYV726CARDLIVEITEM: {
          if ("layout/dy_v726_card_live_item_0".equals(tag)) {
            return new DyV726CardLiveItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dy_v726_card_live_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DYV726CARDSOCIALITEM: {
          if ("layout/dy_v726_card_social_item_0".equals(tag)) {
            return new DyV726CardSocialItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dy_v726_card_social_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DYV726CARDVIEW: {
          if ("layout/dy_v726_card_view_0".equals(tag)) {
            return new DyV726CardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dy_v726_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DYV79CARDVIEW: {
          if ("layout/dy_v79_card_view_0".equals(tag)) {
            return new DyV79CardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dy_v79_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DYV79FOOTVIEW: {
          if ("layout/dy_v79_foot_view_0".equals(tag)) {
            return new DyV79FootViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dy_v79_foot_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DYVIPCATEGORYCARDVIEW: {
          if ("layout/dy_vip_category_card_view_0".equals(tag)) {
            return new DyVipCategoryCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dy_vip_category_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDPRAISEPOPVIEW: {
          if ("layout/feed_praise_pop_view_0".equals(tag)) {
            return new FeedPraisePopViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_praise_pop_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FLEXBOXKEYWORD: {
          if ("layout/flexbox_keyword_0".equals(tag)) {
            return new FlexboxKeywordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flexbox_keyword is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWITEMVIEW: {
          if ("layout/follow_item_view_0".equals(tag)) {
            return new FollowItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWUSERANIMATORVIEW: {
          if ("layout/follow_user_animator_view_0".equals(tag)) {
            return new FollowUserAnimatorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_user_animator_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVETIPVIEW: {
          if ("layout/live_tip_view_0".equals(tag)) {
            return new LiveTipViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_tip_view is invalid. Received: " + tag);
        }
        // media_select_preview, media_select_preview_holder and media_select_preview_item have
        // names that extend one another; equals demands the whole tag, so
        // "layout/media_select_preview_0" never matches the holder or item case.
        case  LAYOUT_MEDIASELECTPREVIEW: {
          if ("layout/media_select_preview_0".equals(tag)) {
            return new MediaSelectPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_select_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIASELECTPREVIEWHOLDER: {
          if ("layout/media_select_preview_holder_0".equals(tag)) {
            return new MediaSelectPreviewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_select_preview_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIASELECTPREVIEWITEM: {
          if ("layout/media_select_preview_item_0".equals(tag)) {
            return new MediaSelectPreviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_select_preview_item is invalid. Received: " + tag);
        }
        // splash_ad is matched like the rest; no layout is treated specially, so all 38 cases
        // share one shape: test the tag, then build or throw.
        case  LAYOUT_SPLASHAD: {
          if ("layout/splash_ad_0".equals(tag)) {
            return new SplashAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_USERTAGITEMVIEW: {
          if ("layout/user_tag_item_view_0".equals(tag)) {
            return new UserTagItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_tag_item_view is invalid. Received: " + tag);
        }
        // With this case all 38 constants are covered, and each case either returns or throws, so
        // for a known id control never leaves the switch normally; the switch has no default.
        case  LAYOUT_VIPCATEGORYLEFTVIEW: {
          if ("layout/vip_category_left_view_0".equals(tag)) {
            return new VipCategoryLeftViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_category_left_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is not in the table. view is not read on this path, so a null view
    // with an unknown id returns null instead of throwing; with a known id a null view throws
    // NullPointerException at getTag.
    return null;
  }

  /**
   * Array form of the call; unlike the single-view form it never builds a binding, so every call
   * either throws or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup. None of these layouts is a <merge> root
    // with several views, so a known layout only has its first tag checked and yields null.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form: the id of dy_edu_view gives 15 and enters the check,
    // while an unknown id gives 0 and goes straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; later elements are never touched, and a null first element throws
      // NullPointerException here for a known layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every non-throwing path ends here, for known and unknown layouts alike.
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder: maps the tag string of a root view back to the
   * layout resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags yield 0, the "no layout" value.
    if (tag == null) {
      return 0;
    }
    // The first call loads InnerLayoutIdLookup and runs its static block. HashMap.get needs the
    // exact string, suffix included: "layout/splash_ad_0" gives the id of splash_ad, while
    // "layout/splash_ad" or "Layout/splash_ad_0" gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test is needed because unboxing a null Integer would throw NullPointerException; an
    // unknown tag therefore yields 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variable id to name, read from InnerBrLookup; the first call triggers that class's static
   * block, which fills all 206 entries.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids without an entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Examples: 34 gives "model", 205 gives "viewModel", and 206 or -1 give null because
    // SparseArray.get returns null for a missing key.
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added; a new list and a new mapper are created on every
    // call, and the caller receives a mutable ArrayList it may change without affecting later
    // calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The only dependency is the base adapters mapper from the androidx data binding library;
    // whatever it resolves is not handled in this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its static block runs on the first access to sKeys, not when
   * DataBinderMapperImpl loads, so the 206 names are built only once convertBrIdToString is first
   * called. The keys run from 0 to 205 without gaps, which matches the capacity passed to the
   * SparseArray.
   */
  private static class InnerBrLookup {
    /**
     * The names of com.garritro.lib.BR, by id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(206);

    static {
      // Key 0 holds "_all" and is returned like any other name: convertBrIdToString(0) gives
      // "_all".
      sKeys.put(0, "_all");
      // Ids 1 and 64 to 200 map to "bindingVariable" followed by their own number; these names are
      // stored and returned unchanged like the others.
      sKeys.put(1, "bindingVariable1");
      sKeys.put(2, "activity");
      sKeys.put(3, "adapter");
      sKeys.put(4, "all");
      sKeys.put(5, "basicInfo");
      sKeys.put(6, "bean");
      sKeys.put(7, "black");
      sKeys.put(8, "clock");
      sKeys.put(9, "collectEvent");
      sKeys.put(10, "connected");
      sKeys.put(11, "convert");
      sKeys.put(12, "data");
      sKeys.put(13, "date");
      sKeys.put(14, "day");
      sKeys.put(15, "dayClock");
      sKeys.put(16, "dayModel");
      sKeys.put(17, "download");
      sKeys.put(18, "downloadProgress");
      sKeys.put(19, "finish");
      sKeys.put(20, "fragment");
      sKeys.put(21, "getText");
      sKeys.put(22, "groupTrainInfo");
      sKeys.put(23, "hour");
      sKeys.put(24, "indexModel");
      sKeys.put(25, "infoShow");
      sKeys.put(26, "isThemeColor");
      sKeys.put(27, "isTheme");
      sKeys.put(28, "item");
      sKeys.put(29, "learnTime");
      sKeys.put(30, "lecturer");
      sKeys.put(31, "main");
      sKeys.put(32, "messageModel");
      sKeys.put(33, "min");
      sKeys.put(34, "model");
      sKeys.put(35, "pageTitle");
      sKeys.put(36, "pagerAdapter");
      sKeys.put(37, "pair");
      sKeys.put(38, "percent");
      sKeys.put(39, "praise");
      sKeys.put(40, "praiseEvent");
      sKeys.put(41, "praiseNum");
      sKeys.put(42, "progress");
      sKeys.put(43, "pseOnClickListener");
      sKeys.put(44, "reCount");
      sKeys.put(45, "sayHi");
      sKeys.put(46, "sec");
      sKeys.put(47, "share");
      sKeys.put(48, "shareModel");
      sKeys.put(49, "shareShow");
      sKeys.put(50, "show");
      sKeys.put(51, "showData");
      sKeys.put(52, "showImg");
      sKeys.put(53, "showTipCancel");
      sKeys.put(54, "size");
      sKeys.put(55, "text");
      sKeys.put(56, "time");
      sKeys.put(57, "title");
      sKeys.put(58, "trainInfoDownload");
      sKeys.put(59, "trainPrice");
      sKeys.put(60, "uImg");
      sKeys.put(61, "user");
      sKeys.put(62, "userLevel");
      sKeys.put(63, "viewHandler");
      // Start of the run from 64 to 200, 137 entries, each name formed from the prefix and the
      // key, e.g. 150 gives "bindingVariable150".
      sKeys.put(64, "bindingVariable64");
      sKeys.put(65, "bindingVariable65");
      sKeys.put(66, "bindingVariable66");
      sKeys.put(67, "bindingVariable67");
      sKeys.put(68, "bindingVariable68");
      sKeys.put(69, "bindingVariable69");
      sKeys.put(70, "bindingVariable70");
      sKeys.put(71, "bindingVariable71");
      sKeys.put(72, "bindingVariable72");
      sKeys.put(73, "bindingVariable73");
      sKeys.put(74, "bindingVariable74");
      sKeys.put(75, "bindingVariable75");
      sKeys.put(76, "bindingVariable76");
      sKeys.put(77, "bindingVariable77");
      sKeys.put(78, "bindingVariable78");
      sKeys.put(79, "bindingVariable79");
      sKeys.put(80, "bindingVariable80");
      sKeys.put(81, "bindingVariable81");
      sKeys.put(82, "bindingVariable82");
      sKeys.put(83, "bindingVariable83");
      sKeys.put(84, "bindingVariable84");
      sKeys.put(85, "bindingVariable85");
      sKeys.put(86, "bindingVariable86");
      sKeys.put(87, "bindingVariable87");
      sKeys.put(88, "bindingVariable88");
      sKeys.put(89, "bindingVariable89");
      sKeys.put(90, "bindingVariable90");
      sKeys.put(91, "bindingVariable91");
      sKeys.put(92, "bindingVariable92");
      sKeys.put(93, "bindingVariable93");
      sKeys.put(94, "bindingVariable94");
      sKeys.put(95, "bindingVariable95");
      sKeys.put(96, "bindingVariable96");
      sKeys.put(97, "bindingVariable97");
      sKeys.put(98, "bindingVariable98");
      sKeys.put(99, "bindingVariable99");
      sKeys.put(100, "bindingVariable100");
      sKeys.put(101, "bindingVariable101");
      sKeys.put(102, "bindingVariable102");
      sKeys.put(103, "bindingVariable103");
      sKeys.put(104, "bindingVariable104");
      sKeys.put(105, "bindingVariable105");
      sKeys.put(106, "bindingVariable106");
      sKeys.put(107, "bindingVariable107");
      sKeys.put(108, "bindingVariable108");
      sKeys.put(109, "bindingVariable109");
      sKeys.put(110, "bindingVariable110");
      sKeys.put(111, "bindingVariable111");
      sKeys.put(112, "bindingVariable112");
      sKeys.put(113, "bindingVariable113");
      sKeys.put(114, "bindingVariable114");
      sKeys.put(115, "bindingVariable115");
      sKeys.put(116, "bindingVariable116");
      sKeys.put(117, "bindingVariable117");
      sKeys.put(118, "bindingVariable118");
      sKeys.put(119, "bindingVariable119");
      sKeys.put(120, "bindingVariable120");
      sKeys.put(121, "bindingVariable121");
      sKeys.put(122, "bindingVariable122");
      sKeys.put(123, "bindingVariable123");
      sKeys.put(124, "bindingVariable124");
      sKeys.put(125, "bindingVariable125");
      sKeys.put(126, "bindingVariable126");
      sKeys.put(127, "bindingVariable127");
      sKeys.put(128, "bindingVariable128");
      sKeys.put(129, "bindingVariable129");
      sKeys.put(130, "bindingVariable130");
      sKeys.put(131, "bindingVariable131");
      sKeys.put(132, "bindingVariable132");
      sKeys.put(133, "bindingVariable133");
      sKeys.put(134, "bindingVariable134");
      sKeys.put(135, "bindingVariable135");
      sKeys.put(136, "bindingVariable136");
      sKeys.put(137, "bindingVariable137");
      sKeys.put(138, "bindingVariable138");
      sKeys.put(139, "bindingVariable139");
      sKeys.put(140, "bindingVariable140");
      sKeys.put(141, "bindingVariable141");
      sKeys.put(142, "bindingVariable142");
      sKeys.put(143, "bindingVariable143");
      sKeys.put(144, "bindingVariable144");
      sKeys.put(145, "bindingVariable145");
      sKeys.put(146, "bindingVariable146");
      sKeys.put(147, "bindingVariable147");
      sKeys.put(148, "bindingVariable148");
      sKeys.put(149, "bindingVariable149");
      sKeys.put(150, "bindingVariable150");
      sKeys.put(151, "bindingVariable151");
      sKeys.put(152, "bindingVariable152");
      sKeys.put(153, "bindingVariable153");
      sKeys.put(154, "bindingVariable154");
      sKeys.put(155, "bindingVariable155");
      sKeys.put(156, "bindingVariable156");
      sKeys.put(157, "bindingVariable157");
      sKeys.put(158, "bindingVariable158");
      sKeys.put(159, "bindingVariable159");
      sKeys.put(160, "bindingVariable160");
      sKeys.put(161, "bindingVariable161");
      sKeys.put(162, "bindingVariable162");
      sKeys.put(163, "bindingVariable163");
      sKeys.put(164, "bindingVariable164");
      sKeys.put(165, "bindingVariable165");
      sKeys.put(166, "bindingVariable166");
      sKeys.put(167, "bindingVariable167");
      sKeys.put(168, "bindingVariable168");
      sKeys.put(169, "bindingVariable169");
      sKeys.put(170, "bindingVariable170");
      sKeys.put(171, "bindingVariable171");
      sKeys.put(172, "bindingVariable172");
      sKeys.put(173, "bindingVariable173");
      sKeys.put(174, "bindingVariable174");
      sKeys.put(175, "bindingVariable175");
      sKeys.put(176, "bindingVariable176");
      sKeys.put(177, "bindingVariable177");
      sKeys.put(178, "bindingVariable178");
      sKeys.put(179, "bindingVariable179");
      sKeys.put(180, "bindingVariable180");
      sKeys.put(181, "bindingVariable181");
      sKeys.put(182, "bindingVariable182");
      sKeys.put(183, "bindingVariable183");
      sKeys.put(184, "bindingVariable184");
      sKeys.put(185, "bindingVariable185");
      sKeys.put(186, "bindingVariable186");
      sKeys.put(187, "bindingVariable187");
      sKeys.put(188, "bindingVariable188");
      sKeys.put(189, "bindingVariable189");
      sKeys.put(190, "bindingVariable190");
      sKeys.put(191, "bindingVariable191");
      sKeys.put(192, "bindingVariable192");
      sKeys.put(193, "bindingVariable193");
      sKeys.put(194, "bindingVariable194");
      sKeys.put(195, "bindingVariable195");
      sKeys.put(196, "bindingVariable196");
      sKeys.put(197, "bindingVariable197");
      sKeys.put(198, "bindingVariable198");
      sKeys.put(199, "bindingVariable199");
      sKeys.put(200, "bindingVariable200");
      // Ids 201 to 205 carry named variables again, after the numbered run; a new name must take a
      // key not yet used, since a second put with the same key replaces the earlier name.
      sKeys.put(201, "extContent");
      sKeys.put(202, "recommendItem");
      sKeys.put(203, "tag");
      sKeys.put(204, "videoMute");
      sKeys.put(205, "viewModel");
    }
  }

  /**
   * Holder class like InnerBrLookup: its HashMap is built on the first getLayoutId call with a
   * non-null tag, since a null tag returns before sKeys is read.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Inverse of INTERNAL_LAYOUT_ID_LOOKUP's tags, used by getLayoutId; both must list the same
     * 38 layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Each key is the exact string that getDataBinder compares against in the case for the same
      // layout; if one side is renamed and not the other, getLayoutId and getDataBinder no longer
      // agree for that layout.
      sKeys.put("layout/activity_test_notification_0", com.garritro.lib.R.layout.activity_test_notification);
      sKeys.put("layout/activity_test_sqlite_0", com.garritro.lib.R.layout.activity_test_sqlite);
      sKeys.put("layout/activity_test_switch_0", com.garritro.lib.R.layout.activity_test_switch);
      sKeys.put("layout/common_user_info_0", com.garritro.lib.R.layout.common_user_info);
      sKeys.put("layout/compose_buy_0", com.garritro.lib.R.layout.compose_buy);
      sKeys.put("layout/compose_pay_0", com.garritro.lib.R.layout.compose_pay);
      sKeys.put("layout/compose_pay_prepare_0", com.garritro.lib.R.layout.compose_pay_prepare);
      sKeys.put("layout/dy_baby_card_view_0", com.garritro.lib.R.layout.dy_baby_card_view);
      sKeys.put("layout/dy_category_base_0", com.garritro.lib.R.layout.dy_category_base);
      sKeys.put("layout/dy_cour_item_tag_view_0", com.garritro.lib.R.layout.dy_cour_item_tag_view);
      sKeys.put("layout/dy_course_item_view_0", com.garritro.lib.R.layout.dy_course_item_view);
      sKeys.put("layout/dy_edu_early_0", com.garritro.lib.R.layout.dy_edu_early);
      sKeys.put("layout/dy_edu_grow_plan_0", com.garritro.lib.R.layout.dy_edu_grow_plan);
      sKeys.put("layout/dy_edu_recommend_0", com.garritro.lib.R.layout.dy_edu_recommend);
      sKeys.put("layout/dy_edu_view_0", com.garritro.lib.R.layout.dy_edu_view);
      sKeys.put("layout/dy_edugame_view_0", com.garritro.lib.R.layout.dy_edugame_view);
      sKeys.put("layout/dy_icon_item_view_0", com.garritro.lib.R.layout.dy_icon_item_view);
      sKeys.put("layout/dy_live_item_view_0", com.garritro.lib.R.layout.dy_live_item_view);
      sKeys.put("layout/dy_recommend_user_item_view_0", com.garritro.lib.R.layout.dy_recommend_user_item_view);
      sKeys.put("layout/dy_recommend_user_view_0", com.garritro.lib.R.layout.dy_recommend_user_view);
      sKeys.put("layout/dy_v726_card_list_item_0", com.garritro.lib.R.layout.dy_v726_card_list_item);
      sKeys.put("layout/dy_v726_card_live_item_0", com.garritro.lib.R.layout.dy_v726_card_live_item);
      sKeys.put("layout/dy_v726_card_social_item_0", com.garritro.lib.R.layout.dy_v726_card_social_item);
      sKeys.put("layout/dy_v726_card_view_0", com.garritro.lib.R.layout.dy_v726_card_view);
      sKeys.put("layout/dy_v79_card_view_0", com.garritro.lib.R.layout.dy_v79_card_view);
      sKeys.put("layout/dy_v79_foot_view_0", com.garritro.lib.R.layout.dy_v79_foot_view);
      sKeys.put("layout/dy_vip_category_card_view_0", com.garritro.lib.R.layout.dy_vip_category_card_view);
      sKeys.put("layout/feed_praise_pop_view_0", com.garritro.lib.R.layout.feed_praise_pop_view);
      sKeys.put("layout/flexbox_keyword_0", com.garritro.lib.R.layout.flexbox_keyword);
      sKeys.put("layout/follow_item_view_0", com.garritro.lib.R.layout.follow_item_view);
      sKeys.put("layout/follow_user_animator_view_0", com.garritro.lib.R.layout.follow_user_animator_view);
      sKeys.put("layout/live_tip_view_0", com.garritro.lib.R.layout.live_tip_view);
      sKeys.put("layout/media_select_preview_0", com.garritro.lib.R.layout.media_select_preview);
      sKeys.put("layout/media_select_preview_holder_0", com.garritro.lib.R.layout.media_select_preview_holder);
      sKeys.put("layout/media_select_preview_item_0", com.garritro.lib.R.layout.media_select_preview_item);
      sKeys.put("layout/splash_ad_0", com.garritro.lib.R.layout.splash_ad);
      sKeys.put("layout/user_tag_item_view_0", com.garritro.lib.R.layout.user_tag_item_view);
      // The 38th entry; HashMap rounds the capacity of 38 up to 64, giving a resize threshold of
      // 48 at the default load factor of 0.75, so filling the map never resizes it.
      sKeys.put("layout/vip_category_left_view_0", com.garritro.lib.R.layout.vip_category_left_view);
    }
  }
}
