/*
 * Binds a layout that is always inflated straight into a container supplied by the caller, so that
 * container becomes the binding's root. inflate adds the layout's content under parent and then
 * hands parent to bind. bind finds six views by id in a fixed order and throws with the first id
 * it cannot find. Because the root is the parent, this binding has no standalone inflate variant,
 * and getRoot returns a plain View.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.mine.widget.DiscoverScrollView;

public final class SplashBirthdayViewBinding implements ViewBinding {
  /**
   * Holds the container passed to inflate or the view passed to bind; it is never cast to a
   * layout-specific class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView babyAge;

  @NonNull
  public final TextView babyName;

  @NonNull
  public final LinearLayout birthdayTextView;

  @NonNull
  public final FrameLayout splashBirthday;

  @NonNull
  public final ImageView splashBirthdayBg;

  @NonNull
  public final DiscoverScrollView splashScrollView;

  private SplashBirthdayViewBinding(@NonNull View rootView, @NonNull TextView babyAge,
      @NonNull TextView babyName, @NonNull LinearLayout birthdayTextView,
      @NonNull FrameLayout splashBirthday, @NonNull ImageView splashBirthdayBg,
      @NonNull DiscoverScrollView splashScrollView) {
    this.rootView = rootView;
    this.babyAge = babyAge;
    this.babyName = babyName;
    this.birthdayTextView = birthdayTextView;
    this.splashBirthday = splashBirthday;
    this.splashBirthdayBg = splashBirthdayBg;
    this.splashScrollView = splashScrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBirthdayViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflate call below attaches to it and bind then searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent and returns parent. The return value is therefore not needed, and bind searches
    // parent for the layout's ids.
    inflater.inflate(R.layout.splash_birthday_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SplashBirthdayViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run from baby_age through splash_scrollView, so when several views are absent,
    // the one reported is the earliest in that order.
    missingId: {
      id = R.id.baby_age;
      TextView babyAge = ViewBindings.findChildViewById(rootView, id);
      if (babyAge == null) {
        break missingId;
      }

      id = R.id.baby_name;
      TextView babyName = ViewBindings.findChildViewById(rootView, id);
      if (babyName == null) {
        break missingId;
      }

      id = R.id.birthday_text_view;
      LinearLayout birthdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTextView == null) {
        break missingId;
      }

      id = R.id.splash_birthday;
      FrameLayout splashBirthday = ViewBindings.findChildViewById(rootView, id);
      if (splashBirthday == null) {
        break missingId;
      }

      id = R.id.splash_birthday_bg;
      ImageView splashBirthdayBg = ViewBindings.findChildViewById(rootView, id);
      if (splashBirthdayBg == null) {
        break missingId;
      }

      id = R.id.splash_scrollView;
      DiscoverScrollView splashScrollView = ViewBindings.findChildViewById(rootView, id);
      if (splashScrollView == null) {
        break missingId;
      }

      // No cast is applied to rootView, so a root of any View class is accepted.
      return new SplashBirthdayViewBinding(rootView, babyAge, babyName, birthdayTextView, splashBirthday, splashBirthdayBg, splashScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
