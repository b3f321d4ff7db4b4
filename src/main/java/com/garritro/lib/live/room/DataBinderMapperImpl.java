/*
 * Maps this module's layout resource ids to their binding classes for the data binding framework.
 * A static SparseIntArray turns each R.layout id into a local constant from 1 to 11. getDataBinder
 * switches on that constant, checks the root view's tag string, and builds the matching binding.
 * getLayoutId goes the other way, from tag string to R.layout id, through a HashMap.
 * convertBrIdToString maps numeric variable ids to names, and collectDependencies returns two
 * further mapper instances alongside this one.
 */
package com.garritro.lib.live.room;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.live.room.databinding.ActivityLiveLandscapeBindingImpl;
import com.garritro.lib.live.room.databinding.DialogLiveCommentAllBindingImpl;
import com.garritro.lib.live.room.databinding.DialogLiveCommentBindingImpl;
import com.garritro.lib.live.room.databinding.DialogRecommendNoticeBindingImpl;
import com.garritro.lib.live.room.databinding.FloatLiveWindowBindingImpl;
import com.garritro.lib.live.room.databinding.LayoutLiveVipCheckBindingImpl;
import com.garritro.lib.live.room.databinding.LivePlaybackBindingImpl;
import com.garritro.lib.live.room.databinding.RecommendItemGoodBindingImpl;
import com.garritro.lib.live.room.databinding.RecommendItemPlaybackImageBindingImpl;
import com.garritro.lib.live.room.databinding.RecommendItemPlaybackNoticeBindingImpl;
import com.garritro.lib.live.room.databinding.RecommendItemPlaybackRecommendBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. That makes 0 mean
   * "not a layout of this module", which getDataBinder tests with "> 0".
   */
  private static final int LAYOUT_ACTIVITYLIVELANDSCAPE = 1;

  private static final int LAYOUT_DIALOGLIVECOMMENT = 2;

  private static final int LAYOUT_DIALOGLIVECOMMENTALL = 3;

  private static final int LAYOUT_DIALOGRECOMMENDNOTICE = 4;

  private static final int LAYOUT_FLOATLIVEWINDOW = 5;

  private static final int LAYOUT_LAYOUTLIVEVIPCHECK = 6;

  private static final int LAYOUT_LIVEPLAYBACK = 7;

  private static final int LAYOUT_RECOMMENDITEMGOOD = 8;

  private static final int LAYOUT_RECOMMENDITEMPLAYBACKIMAGE = 9;

  private static final int LAYOUT_RECOMMENDITEMPLAYBACKNOTICE = 10;

  private static final int LAYOUT_RECOMMENDITEMPLAYBACKRECOMMEND = 11;

  /**
   * The capacity of 11 matches the eleven entries put in the static block below; a new layout
   * needs a constant, an entry here, a switch case and a HASHES entry.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Runs once at class initialisation, so the table is full before any getDataBinder call reads
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_landscape, LAYOUT_ACTIVITYLIVELANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_comment, LAYOUT_DIALOGLIVECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_comment_all, LAYOUT_DIALOGLIVECOMMENTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recommend_notice, LAYOUT_DIALOGRECOMMENDNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_live_window, LAYOUT_FLOATLIVEWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_vip_check, LAYOUT_LAYOUTLIVEVIPCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_playback, LAYOUT_LIVEPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_item_good, LAYOUT_RECOMMENDITEMGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_item_playback_image, LAYOUT_RECOMMENDITEMPLAYBACKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_item_playback_notice, LAYOUT_RECOMMENDITEMPLAYBACKNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_item_playback_recommend, LAYOUT_RECOMMENDITEMPLAYBACKRECOMMEND);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 equals the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garritro.lib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.live_playback gives 7 and reaches the LAYOUT_LIVEPLAYBACK case. A
    // layout id from another module gives 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a known layout whose root view has no tag throws
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLIVELANDSCAPE: {
          // The tag must equal this exact string, including the "_0" suffix. Calling equals on the
          // literal means a tag of another type simply fails the match and falls to the
          // IllegalArgumentException, which includes the received tag.
          if ("layout/activity_live_landscape_0".equals(tag)) {
            return new ActivityLiveLandscapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_landscape is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVECOMMENT: {
          if ("layout/dialog_live_comment_0".equals(tag)) {
            return new DialogLiveCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVECOMMENTALL: {
          if ("layout/dialog_live_comment_all_0".equals(tag)) {
            return new DialogLiveCommentAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_comment_all is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECOMMENDNOTICE: {
          if ("layout/dialog_recommend_notice_0".equals(tag)) {
            return new DialogRecommendNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recommend_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATLIVEWINDOW: {
          if ("layout/float_live_window_0".equals(tag)) {
            return new FloatLiveWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for float_live_window is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEVIPCHECK: {
          if ("layout/layout_live_vip_check_0".equals(tag)) {
            return new LayoutLiveVipCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_vip_check is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEPLAYBACK: {
          if ("layout/live_playback_0".equals(tag)) {
            return new LivePlaybackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_playback is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDITEMGOOD: {
          if ("layout/recommend_item_good_0".equals(tag)) {
            return new RecommendItemGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_item_good is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDITEMPLAYBACKIMAGE: {
          if ("layout/recommend_item_playback_image_0".equals(tag)) {
            return new RecommendItemPlaybackImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_item_playback_image is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDITEMPLAYBACKNOTICE: {
          if ("layout/recommend_item_playback_notice_0".equals(tag)) {
            return new RecommendItemPlaybackNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_item_playback_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDITEMPLAYBACKRECOMMEND: {
          if ("layout/recommend_item_playback_recommend_0".equals(tag)) {
            return new RecommendItemPlaybackRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_item_playback_recommend is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the lookup, because every case above either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and only for layout ids known to this module.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/float_live_window_0" yields R.layout.float_live_window. HashMap.get
    // returns null for an absent key, so the null check prevents an unboxing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.HASHES.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 16, and that null is passed straight
    // back.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Holds 17 entries with keys 0 to 16; key 0 is "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "extContent");
      sKeys.put(2, "fansCount");
      sKeys.put(3, "followCount");
      sKeys.put(4, "followed");
      sKeys.put(5, "ico");
      sKeys.put(6, "imTestKey");
      sKeys.put(7, "location");
      sKeys.put(8, "nickName");
      sKeys.put(9, "personalPageImg");
      sKeys.put(10, "setting");
      sKeys.put(11, "signContent");
      sKeys.put(12, "tag");
      sKeys.put(13, "title");
      sKeys.put(14, "useDefaultHead");
      sKeys.put(15, "videoMute");
      sKeys.put(16, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, so the two tables
     * must be changed together.
     */
    static final HashMap<String, Integer> HASHES = new HashMap<String, Integer>(11);

    static {
      HASHES.put("layout/activity_live_landscape_0", R.layout.activity_live_landscape);
      HASHES.put("layout/dialog_live_comment_0", R.layout.dialog_live_comment);
      HASHES.put("layout/dialog_live_comment_all_0", R.layout.dialog_live_comment_all);
      HASHES.put("layout/dialog_recommend_notice_0", R.layout.dialog_recommend_notice);
      HASHES.put("layout/float_live_window_0", R.layout.float_live_window);
      HASHES.put("layout/layout_live_vip_check_0", R.layout.layout_live_vip_check);
      HASHES.put("layout/live_playback_0", R.layout.live_playback);
      HASHES.put("layout/recommend_item_good_0", R.layout.recommend_item_good);
      HASHES.put("layout/recommend_item_playback_image_0", R.layout.recommend_item_playback_image);
      HASHES.put("layout/recommend_item_playback_notice_0", R.layout.recommend_item_playback_notice);
      HASHES.put("layout/recommend_item_playback_recommend_0", R.layout.recommend_item_playback_recommend);
    }
  }
}
