/*
 * Binds a ViewPager and a PagerSlidingTabStrip from activity_audio_free under a LinearLayout root.
 * bind looks up the pager before the strip and returns a binding only when both are found.
 * Otherwise it throws NullPointerException naming the first missing id.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;

public final class ActivityAudioFreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * An androidx ViewPager, unlike the BaseViewPager held by the assist food binding.
   */
  @NonNull
  public final ViewPager audionViewPage;

  @NonNull
  public final PagerSlidingTabStrip strip;

  private ActivityAudioFreeBinding(@NonNull LinearLayout root, @NonNull ViewPager audionViewPage,
      @NonNull PagerSlidingTabStrip strip) {
    this.root = root;
    this.audionViewPage = audionViewPage;
    this.strip = strip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAudioFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the layout root; a true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioFreeBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The resource name mixes case, so the constant is audion_viewPage exactly as written in the
      // layout.
      id = R.id.audion_viewPage;
      ViewPager audionViewPage = ViewBindings.findChildViewById(rootView, id);
      if (audionViewPage == null) {
        break missingId;
      }

      id = R.id.strip;
      PagerSlidingTabStrip strip = ViewBindings.findChildViewById(rootView, id);
      if (strip == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout for the cast.
      return new ActivityAudioFreeBinding((LinearLayout) rootView, audionViewPage, strip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
