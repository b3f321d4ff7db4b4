/*
 * Binds the home_remind_view layout, rooted in a LinearLayout, to fourteen typed child references
 * grouped by prefix: antes, read, today_time and vaccine. Besides the TextViews, these include two
 * RelativeLayout containers and one LinearLayout container. inflate builds the view tree and
 * delegates to bind, which resolves the fourteen ids one after another and constructs the binding
 * only when every one is found. A single missing id stops the whole bind with a
 * NullPointerException, so the layout must keep all fourteen ids for this class to work, including
 * any a caller never reads.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class HomeRemindViewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the LinearLayout that bind received, cast from
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout antesLayout;

  @NonNull
  public final TextView antesName;

  @NonNull
  public final TextView antesProject;

  @NonNull
  public final TextView antesTime;

  @NonNull
  public final TextView antesTodayTime;

  @NonNull
  public final LinearLayout readLayout;

  @NonNull
  public final TextView readTitle;

  @NonNull
  public final TextView todayTime;

  @NonNull
  public final RelativeLayout vaccineLayout;

  @NonNull
  public final TextView vaccineName;

  @NonNull
  public final TextView vaccineNumber;

  @NonNull
  public final TextView vaccineTagOne;

  @NonNull
  public final TextView vaccineTagTwo;

  @NonNull
  public final TextView vaccineTime;

  /**
   * Private, so instances come only from bind, which has already checked that every child argument
   * is non-null.
   */
  private HomeRemindViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout antesLayout, @NonNull TextView antesName,
      @NonNull TextView antesProject, @NonNull TextView antesTime,
      @NonNull TextView antesTodayTime, @NonNull LinearLayout readLayout,
      @NonNull TextView readTitle, @NonNull TextView todayTime,
      @NonNull RelativeLayout vaccineLayout, @NonNull TextView vaccineName,
      @NonNull TextView vaccineNumber, @NonNull TextView vaccineTagOne,
      @NonNull TextView vaccineTagTwo, @NonNull TextView vaccineTime) {
    this.rootView = rootView;
    this.antesLayout = antesLayout;
    this.antesName = antesName;
    this.antesProject = antesProject;
    this.antesTime = antesTime;
    this.antesTodayTime = antesTodayTime;
    this.readLayout = readLayout;
    this.readTitle = readTitle;
    this.todayTime = todayTime;
    this.vaccineLayout = vaccineLayout;
    this.vaccineName = vaccineName;
    this.vaccineNumber = vaccineNumber;
    this.vaccineTagOne = vaccineTagOne;
    this.vaccineTagTwo = vaccineTagTwo;
    this.vaccineTime = vaccineTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRemindViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root therefore carries no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRemindViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached on purpose, with parent only supplying layout params; attaching happens in
    // the step below.
    View root = inflater.inflate(R.layout.home_remind_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRemindViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so on a break id names the view that was not found.
    // The search follows field order, so if read_layout and vaccine_name are both missing, the
    // message names read_layout.
    missingId: {
      id = R.id.antes_layout;
      RelativeLayout antesLayout = ViewBindings.findChildViewById(rootView, id);
      if (antesLayout == null) {
        break missingId;
      }

      id = R.id.antes_name;
      TextView antesName = ViewBindings.findChildViewById(rootView, id);
      if (antesName == null) {
        break missingId;
      }

      id = R.id.antes_project;
      TextView antesProject = ViewBindings.findChildViewById(rootView, id);
      if (antesProject == null) {
        break missingId;
      }

      id = R.id.antes_time;
      TextView antesTime = ViewBindings.findChildViewById(rootView, id);
      if (antesTime == null) {
        break missingId;
      }

      id = R.id.antes_today_time;
      TextView antesTodayTime = ViewBindings.findChildViewById(rootView, id);
      if (antesTodayTime == null) {
        break missingId;
      }

      id = R.id.read_layout;
      // Container views are found the same way as leaf views, and the later lookups still search
      // from rootView, not from this container.
      LinearLayout readLayout = ViewBindings.findChildViewById(rootView, id);
      if (readLayout == null) {
        break missingId;
      }

      id = R.id.read_title;
      TextView readTitle = ViewBindings.findChildViewById(rootView, id);
      if (readTitle == null) {
        break missingId;
      }

      id = R.id.today_time;
      TextView todayTime = ViewBindings.findChildViewById(rootView, id);
      if (todayTime == null) {
        break missingId;
      }

      id = R.id.vaccine_layout;
      RelativeLayout vaccineLayout = ViewBindings.findChildViewById(rootView, id);
      if (vaccineLayout == null) {
        break missingId;
      }

      id = R.id.vaccine_name;
      TextView vaccineName = ViewBindings.findChildViewById(rootView, id);
      if (vaccineName == null) {
        break missingId;
      }

      id = R.id.vaccine_number;
      TextView vaccineNumber = ViewBindings.findChildViewById(rootView, id);
      if (vaccineNumber == null) {
        break missingId;
      }

      id = R.id.vaccine_tag_one;
      TextView vaccineTagOne = ViewBindings.findChildViewById(rootView, id);
      if (vaccineTagOne == null) {
        break missingId;
      }

      id = R.id.vaccine_tag_two;
      TextView vaccineTagTwo = ViewBindings.findChildViewById(rootView, id);
      if (vaccineTagTwo == null) {
        break missingId;
      }

      id = R.id.vaccine_time;
      TextView vaccineTime = ViewBindings.findChildViewById(rootView, id);
      if (vaccineTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout; all fourteen
      // children are passed in the constructor's parameter order.
      return new HomeRemindViewBinding((LinearLayout) rootView, antesLayout, antesName, antesProject,
          antesTime, antesTodayTime, readLayout, readTitle, todayTime, vaccineLayout, vaccineName,
          vaccineNumber, vaccineTagOne, vaccineTagTwo, vaccineTime);
    }
    // The message uses the full resource name of the missing id, so a failure points straight at
    // the layout entry that has to exist.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is unchecked, so callers of inflate or bind are not made to handle it, and a
    // mismatch between layout and binding only shows up at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
