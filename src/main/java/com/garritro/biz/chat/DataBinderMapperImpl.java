/*
 * Maps layout resource ids and view tags to binding classes for six chat layouts. getDataBinder
 * first turns the layout id into a local code from 1 to 6 through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks that the root view's tag equals the expected "layout/<name>_0" string before
 * constructing the binding. getLayoutId goes the other way, from tag to layout id, and
 * convertBrIdToString turns BR ids 0 to 16 into names; collectDependencies returns two further
 * mappers for the data binding library to consult.
 */
package com.garritro.biz.chat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.biz.chat.databinding.ChatAdViewBindingImpl;
import com.garritro.biz.chat.databinding.ChatConsultGuideViewBindingImpl;
import com.garritro.biz.chat.databinding.LibBizChatExtendItemBindingImpl;
import com.garritro.biz.chat.databinding.LibBizChatMessageDetailBindingImpl;
import com.garritro.biz.chat.databinding.LibBizChatShareBindingImpl;
import com.garritro.biz.chat.databinding.LibBizChatSharePicBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * the layout is not one of these.
   */
  private static final int LAYOUT_CHATADVIEW = 1;

  private static final int LAYOUT_CHATCONSULTGUIDEVIEW = 2;

  private static final int LAYOUT_LIBBIZCHATEXTENDITEM = 3;

  private static final int LAYOUT_LIBBIZCHATMESSAGEDETAIL = 4;

  private static final int LAYOUT_LIBBIZCHATSHARE = 5;

  private static final int LAYOUT_LIBBIZCHATSHAREPIC = 6;

  /**
   * Keyed by R.layout ids from the library module, with one entry for each of the six codes.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.chat_ad_view, LAYOUT_CHATADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.chat_consult_guide_view, LAYOUT_CHATCONSULTGUIDEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.lib_biz_chat_extend_item, LAYOUT_LIBBIZCHATEXTENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.lib_biz_chat_message_detail, LAYOUT_LIBBIZCHATMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.lib_biz_chat_share, LAYOUT_LIBBIZCHATSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.lib.R.layout.lib_biz_chat_share_pic, LAYOUT_LIBBIZCHATSHAREPIC);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id yields 0 and the method returns null, leaving that layout to other
    // mappers.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is a hard error rather than a null return.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CHATADVIEW: {
          // Only the "_0" tag is accepted; a view tagged for any other variant of the layout
          // throws IllegalArgumentException.
          if ("layout/chat_ad_view_0".equals(tag)) {
            return new ChatAdViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATCONSULTGUIDEVIEW: {
          if ("layout/chat_consult_guide_view_0".equals(tag)) {
            return new ChatConsultGuideViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_consult_guide_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBBIZCHATEXTENDITEM: {
          if ("layout/lib_biz_chat_extend_item_0".equals(tag)) {
            return new LibBizChatExtendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_biz_chat_extend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBBIZCHATMESSAGEDETAIL: {
          if ("layout/lib_biz_chat_message_detail_0".equals(tag)) {
            return new LibBizChatMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_biz_chat_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBBIZCHATSHARE: {
          if ("layout/lib_biz_chat_share_0".equals(tag)) {
            // This binding takes a View array, so the single root is wrapped in a one-element
            // array.
            return new LibBizChatShareBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for lib_biz_chat_share is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBBIZCHATSHAREPIC: {
          if ("layout/lib_biz_chat_share_pic_0".equals(tag)) {
            return new LibBizChatSharePicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_biz_chat_share_pic is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Handles layouts with several root views; a null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the first root only; lib_biz_chat_share is the only layout handled
      // here, so other known codes fall out of the switch and return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIBBIZCHATSHARE: {
          if ("layout/lib_biz_chat_share_0".equals(tag)) {
            return new LibBizChatShareBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for lib_biz_chat_share is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids never put, e.g. 17.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garritro.lib.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Sized 17 for ids 0 through 16.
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
     * Its keys are the same tag strings getDataBinder checks, so a renamed layout must be changed
     * in both places.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/chat_ad_view_0", com.garritro.lib.R.layout.chat_ad_view);
      sKeys.put("layout/chat_consult_guide_view_0", com.garritro.lib.R.layout.chat_consult_guide_view);
      sKeys.put("layout/lib_biz_chat_extend_item_0", com.garritro.lib.R.layout.lib_biz_chat_extend_item);
      sKeys.put("layout/lib_biz_chat_message_detail_0", com.garritro.lib.R.layout.lib_biz_chat_message_detail);
      sKeys.put("layout/lib_biz_chat_share_0", com.garritro.lib.R.layout.lib_biz_chat_share);
      sKeys.put("layout/lib_biz_chat_share_pic_0", com.garritro.lib.R.layout.lib_biz_chat_share_pic);
    }
  }
}
