/*
 * Maps layout resource ids to binding objects for the single layout this module knows, you_zan.
 * getDataBinder turns the framework layout id into a local constant through layoutIds, checks the
 * root view's tag, and builds a YouZanBindingImpl. It returns null for layouts it does not know.
 * getLayoutId does the reverse lookup from tag string to resource id, and convertBrIdToString
 * turns a numeric binding-variable id into its name. collectDependencies lists the mappers of the
 * base adapters library and of com.garritro.lib.
 */
package com.garritro.lib.third.youzan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.third.youzan.databinding.YouZanBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Must stay above zero, because SparseIntArray.get returns 0 for a missing key, and 0 is read as
   * "not one of ours".
   */
  private static final int youZanLayoutId = 1;

  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.you_zan, youZanLayoutId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garritro.lib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.you_zan maps to 1, and any other id maps to 0, which skips straight to
    // the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag on its root view is an error here, not a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case youZanLayoutId: {
        // Only this exact tag builds the binding; any other tag for this layout throws instead of
        // returning null.
        if ("layout/you_zan_0".equals(tag)) {
          return new YouZanBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for you_zan is invalid. Received: " + tag);
          }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Even for a known layout this overload returns null
      // after the check, since no case builds a binding from several roots.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localizedLayoutId) {
    // Ids outside 0..16 have no entry, so SparseArray.get returns null.
    return InnerBrLookup.brNames.get(localizedLayoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is treated the same as an unknown tag, and both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Held in a nested class so the map is filled on first use of getLayoutId, through Java class
   * initialisation.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(1);

    static {
      layoutIdByTag.put("layout/you_zan_0", com.garritro.lib.third.youzan.R.layout.you_zan);
    }
  }
  private static class InnerBrLookup {
    /**
     * Capacity 17 covers ids 0 to 16; id 0, "_all", comes first.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(17);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "extContent");
      brNames.put(2, "fansCount");
      brNames.put(3, "followCount");
      brNames.put(4, "followed");
      brNames.put(5, "ico");
      brNames.put(6, "imTestKey");
      brNames.put(7, "location");
      brNames.put(8, "nickName");
      brNames.put(9, "personalPageImg");
      brNames.put(10, "setting");
      brNames.put(11, "signContent");
      brNames.put(12, "tag");
      brNames.put(13, "title");
      brNames.put(14, "useDefaultHead");
      brNames.put(15, "videoMute");
      brNames.put(16, "viewModel");
    }
  }
}
