/*
 * Wraps the settings screen layout, activity_setting, in a typed holder so callers reach each row,
 * label, arrow icon, the logout button and the vibrate check box through final fields instead of
 * repeated findViewById calls. Both inflate overloads turn the layout into a view tree and hand
 * its root to bind. bind looks up every required child by resource ID in a fixed order and stops
 * at the first one that is absent. Only after all thirty-nine lookups succeed does bind call the
 * private constructor, so any instance holds a full set of non-null views and no other state.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

/**
 * Holds the root ScrollView and thirty-nine child views of the settings layout. Instances come
 * only from bind, directly or through inflate, because the constructor is private. It implements
 * ViewBinding, so code that knows only that interface can still reach the root through getRoot.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it was given to ScrollView before storing it
   * here, so the layout's top-level element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is final and assigned once in the constructor. The NonNull marks hold
   * because bind reaches the constructor only when every lookup returned a view. Many fields share
   * the type RelativeLayout, TextView or ImageView, so the type alone does not tell rows apart;
   * only the ID each was found by does.
   */
  @NonNull
  public final RelativeLayout adSwitchLayout;

  @NonNull
  public final TextView adSwitchTv;

  @NonNull
  public final TextView brandTv;

  @NonNull
  public final RelativeLayout messageSwitchLayout;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final RelativeLayout settingAboutLayout;

  @NonNull
  public final ImageView settingAdArrow;

  @NonNull
  public final TextView settingAdText;

  @NonNull
  public final ImageView settingBrandArrow;

  @NonNull
  public final TextView settingBrandText;

  @NonNull
  public final ImageView settingClearArrow;

  @NonNull
  public final RelativeLayout settingClearLayout;

  @NonNull
  public final TextView settingClearText;

  @NonNull
  public final RelativeLayout settingCollectionLayout;

  @NonNull
  public final RelativeLayout settingFeedbackLayout;

  @NonNull
  public final RelativeLayout settingGradeLayout;

  @NonNull
  public final RelativeLayout settingInviteLayout;

  /**
   * The only Button in this binding, found by R.id.setting_logout.
   */
  @NonNull
  public final Button settingLogout;

  @NonNull
  public final ImageView settingMessageArrow;

  @NonNull
  public final RelativeLayout settingMessageLayout;

  @NonNull
  public final TextView settingMessageText;

  @NonNull
  public final ImageView settingNightArrow;

  @NonNull
  public final RelativeLayout settingNightLayout;

  @NonNull
  public final TextView settingNightText;

  @NonNull
  public final RelativeLayout settingPermissionLayout;

  @NonNull
  public final RelativeLayout settingProtocolLayout;

  @NonNull
  public final RelativeLayout settingRuleLayout;

  @NonNull
  public final RelativeLayout settingScanLayout;

  @NonNull
  public final RelativeLayout settingShareLayout;

  @NonNull
  public final RelativeLayout settingThirdLayout;

  @NonNull
  public final RelativeLayout settingUsageTermsLayout;

  @NonNull
  public final ImageView settingVersionImg;

  @NonNull
  public final RelativeLayout settingVersionLayout;

  @NonNull
  public final TextView settingVersionText;

  /**
   * The only CheckBox in this binding. Its checked state lives in the view itself, and the binding
   * neither reads nor stores it.
   */
  @NonNull
  public final CheckBox settingVibrateCheck;

  @NonNull
  public final RelativeLayout settingVibrateLayout;

  @NonNull
  public final RelativeLayout settingVideoLayout;

  @NonNull
  public final RelativeLayout settingWelcomeLayout;

  @NonNull
  public final TextView vibrate;

  /**
   * Private so that only bind can create an instance, after it has checked every view. Parameters
   * follow field order, and many share a type, so swapping two RelativeLayout or TextView
   * arguments would still compile while wiring the wrong view to a field.
   */
  private ActivitySettingBinding(@NonNull ScrollView rootView, @NonNull RelativeLayout adSwitchLayout,
      @NonNull TextView adSwitchTv, @NonNull TextView brandTv,
      @NonNull RelativeLayout messageSwitchLayout, @NonNull ImageView scanIv,
      @NonNull RelativeLayout settingAboutLayout, @NonNull ImageView settingAdArrow,
      @NonNull TextView settingAdText, @NonNull ImageView settingBrandArrow,
      @NonNull TextView settingBrandText, @NonNull ImageView settingClearArrow,
      @NonNull RelativeLayout settingClearLayout, @NonNull TextView settingClearText,
      @NonNull RelativeLayout settingCollectionLayout,
      @NonNull RelativeLayout settingFeedbackLayout, @NonNull RelativeLayout settingGradeLayout,
      @NonNull RelativeLayout settingInviteLayout, @NonNull Button settingLogout,
      @NonNull ImageView settingMessageArrow, @NonNull RelativeLayout settingMessageLayout,
      @NonNull TextView settingMessageText, @NonNull ImageView settingNightArrow,
      @NonNull RelativeLayout settingNightLayout, @NonNull TextView settingNightText,
      @NonNull RelativeLayout settingPermissionLayout,
      @NonNull RelativeLayout settingProtocolLayout, @NonNull RelativeLayout settingRuleLayout,
      @NonNull RelativeLayout settingScanLayout, @NonNull RelativeLayout settingShareLayout,
      @NonNull RelativeLayout settingThirdLayout,
      @NonNull RelativeLayout settingUsageTermsLayout, @NonNull ImageView settingVersionImg,
      @NonNull RelativeLayout settingVersionLayout, @NonNull TextView settingVersionText,
      @NonNull CheckBox settingVibrateCheck, @NonNull RelativeLayout settingVibrateLayout,
      @NonNull RelativeLayout settingVideoLayout, @NonNull RelativeLayout settingWelcomeLayout,
      @NonNull TextView vibrate) {
    this.rootView = rootView;
    this.adSwitchLayout = adSwitchLayout;
    this.adSwitchTv = adSwitchTv;
    this.brandTv = brandTv;
    this.messageSwitchLayout = messageSwitchLayout;
    this.scanIv = scanIv;
    this.settingAboutLayout = settingAboutLayout;
    this.settingAdArrow = settingAdArrow;
    this.settingAdText = settingAdText;
    this.settingBrandArrow = settingBrandArrow;
    this.settingBrandText = settingBrandText;
    this.settingClearArrow = settingClearArrow;
    this.settingClearLayout = settingClearLayout;
    this.settingClearText = settingClearText;
    this.settingCollectionLayout = settingCollectionLayout;
    this.settingFeedbackLayout = settingFeedbackLayout;
    this.settingGradeLayout = settingGradeLayout;
    this.settingInviteLayout = settingInviteLayout;
    this.settingLogout = settingLogout;
    this.settingMessageArrow = settingMessageArrow;
    this.settingMessageLayout = settingMessageLayout;
    this.settingMessageText = settingMessageText;
    this.settingNightArrow = settingNightArrow;
    this.settingNightLayout = settingNightLayout;
    this.settingNightText = settingNightText;
    this.settingPermissionLayout = settingPermissionLayout;
    this.settingProtocolLayout = settingProtocolLayout;
    this.settingRuleLayout = settingRuleLayout;
    this.settingScanLayout = settingScanLayout;
    this.settingShareLayout = settingShareLayout;
    this.settingThirdLayout = settingThirdLayout;
    this.settingUsageTermsLayout = settingUsageTermsLayout;
    this.settingVersionImg = settingVersionImg;
    this.settingVersionLayout = settingVersionLayout;
    this.settingVersionText = settingVersionText;
    this.settingVibrateCheck = settingVibrateCheck;
    this.settingVibrateLayout = settingVibrateLayout;
    this.settingVideoLayout = settingVideoLayout;
    this.settingWelcomeLayout = settingWelcomeLayout;
    this.vibrate = vibrate;
  }

  /**
   * Narrows the ViewBinding return type from View to ScrollView, so callers need no cast. The same
   * object is returned on every call.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no parent view. The caller
   * must place it itself, for example by passing getRoot to an activity's setContentView.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent rather than
    // the layout's own root, and bind would then search and cast the wrong view. A non-null parent
    // still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if a view is missing, the exception comes after
    // the tree is already inside parent.
    return bind(root);
  }

  /**
   * Checks a given tree and returns a binding, or throws if any required child ID is absent. It
   * does not inflate, so it also works on a tree built elsewhere, as long as the top-level view is
   * a ScrollView.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    // Labeled block used as one exit for failures. Each null result breaks out to the error code
    // below, while the success path returns from inside the block and never reaches it.
    missingId: {
      // Lookups run in alphabetical order of ID name, and id is assigned before each search. The
      // first missing view stops the sequence: if both ad_switch_tv and brand_tv are absent, only
      // ad_switch_tv is reported.
      id = R.id.ad_switch_layout;
      // findChildViewById searches the descendants of rootView but not rootView itself. The result
      // is cast to the local's type at assignment, so a view with this ID but another class raises
      // ClassCastException here rather than the missing-view error.
      RelativeLayout adSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (adSwitchLayout == null) {
        break missingId;
      }

      id = R.id.ad_switch_tv;
      TextView adSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (adSwitchTv == null) {
        break missingId;
      }

      id = R.id.brand_tv;
      TextView brandTv = ViewBindings.findChildViewById(rootView, id);
      if (brandTv == null) {
        break missingId;
      }

      id = R.id.message_switch_layout;
      RelativeLayout messageSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageSwitchLayout == null) {
        break missingId;
      }

      id = R.id.scan_iv;
      ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.setting_about_layout;
      RelativeLayout settingAboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingAboutLayout == null) {
        break missingId;
      }

      id = R.id.setting_ad_arrow;
      ImageView settingAdArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingAdArrow == null) {
        break missingId;
      }

      id = R.id.setting_ad_text;
      TextView settingAdText = ViewBindings.findChildViewById(rootView, id);
      if (settingAdText == null) {
        break missingId;
      }

      id = R.id.setting_brand_arrow;
      ImageView settingBrandArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingBrandArrow == null) {
        break missingId;
      }

      id = R.id.setting_brand_text;
      TextView settingBrandText = ViewBindings.findChildViewById(rootView, id);
      if (settingBrandText == null) {
        break missingId;
      }

      id = R.id.setting_clear_arrow;
      ImageView settingClearArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingClearArrow == null) {
        break missingId;
      }

      id = R.id.setting_clear_layout;
      RelativeLayout settingClearLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingClearLayout == null) {
        break missingId;
      }

      id = R.id.setting_clear_text;
      TextView settingClearText = ViewBindings.findChildViewById(rootView, id);
      if (settingClearText == null) {
        break missingId;
      }

      id = R.id.setting_collection_layout;
      RelativeLayout settingCollectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingCollectionLayout == null) {
        break missingId;
      }

      id = R.id.setting_feedback_layout;
      RelativeLayout settingFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.setting_grade_layout;
      RelativeLayout settingGradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingGradeLayout == null) {
        break missingId;
      }

      id = R.id.setting_invite_layout;
      RelativeLayout settingInviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingInviteLayout == null) {
        break missingId;
      }

      // Unlike the RelativeLayout rows around it, the view with ID setting_logout must be a Button
      // or a subclass of it.
      id = R.id.setting_logout;
      Button settingLogout = ViewBindings.findChildViewById(rootView, id);
      if (settingLogout == null) {
        break missingId;
      }

      id = R.id.setting_message_arrow;
      ImageView settingMessageArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingMessageArrow == null) {
        break missingId;
      }

      id = R.id.setting_message_layout;
      RelativeLayout settingMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingMessageLayout == null) {
        break missingId;
      }

      id = R.id.setting_message_text;
      TextView settingMessageText = ViewBindings.findChildViewById(rootView, id);
      if (settingMessageText == null) {
        break missingId;
      }

      id = R.id.setting_night_arrow;
      ImageView settingNightArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingNightArrow == null) {
        break missingId;
      }

      id = R.id.setting_night_layout;
      RelativeLayout settingNightLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingNightLayout == null) {
        break missingId;
      }

      id = R.id.setting_night_text;
      TextView settingNightText = ViewBindings.findChildViewById(rootView, id);
      if (settingNightText == null) {
        break missingId;
      }

      id = R.id.setting_permission_layout;
      RelativeLayout settingPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingPermissionLayout == null) {
        break missingId;
      }

      id = R.id.setting_protocol_layout;
      RelativeLayout settingProtocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingProtocolLayout == null) {
        break missingId;
      }

      id = R.id.setting_rule_layout;
      RelativeLayout settingRuleLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingRuleLayout == null) {
        break missingId;
      }

      id = R.id.setting_scan_layout;
      RelativeLayout settingScanLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingScanLayout == null) {
        break missingId;
      }

      id = R.id.setting_share_layout;
      RelativeLayout settingShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingShareLayout == null) {
        break missingId;
      }

      id = R.id.setting_third_layout;
      RelativeLayout settingThirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingThirdLayout == null) {
        break missingId;
      }

      id = R.id.setting_usage_terms_layout;
      RelativeLayout settingUsageTermsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingUsageTermsLayout == null) {
        break missingId;
      }

      id = R.id.setting_version_img;
      ImageView settingVersionImg = ViewBindings.findChildViewById(rootView, id);
      if (settingVersionImg == null) {
        break missingId;
      }

      id = R.id.setting_version_layout;
      RelativeLayout settingVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingVersionLayout == null) {
        break missingId;
      }

      id = R.id.setting_version_text;
      TextView settingVersionText = ViewBindings.findChildViewById(rootView, id);
      if (settingVersionText == null) {
        break missingId;
      }

      // Must be a CheckBox; a view of another class carrying this ID fails the cast instead of
      // reaching the constructor.
      id = R.id.setting_vibrate_check;
      CheckBox settingVibrateCheck = ViewBindings.findChildViewById(rootView, id);
      if (settingVibrateCheck == null) {
        break missingId;
      }

      id = R.id.setting_vibrate_layout;
      RelativeLayout settingVibrateLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingVibrateLayout == null) {
        break missingId;
      }

      id = R.id.setting_video_layout;
      RelativeLayout settingVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingVideoLayout == null) {
        break missingId;
      }

      id = R.id.setting_welcome_layout;
      RelativeLayout settingWelcomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingWelcomeLayout == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all thirty-nine views were found.
      id = R.id.vibrate;
      TextView vibrate = ViewBindings.findChildViewById(rootView, id);
      if (vibrate == null) {
        break missingId;
      }

      // The ScrollView cast happens only here, after every search. A root of another type
      // therefore passes all lookups and then fails with ClassCastException at this call.
      return new ActivitySettingBinding((ScrollView) rootView, adSwitchLayout, adSwitchTv, brandTv,
          messageSwitchLayout, scanIv, settingAboutLayout, settingAdArrow, settingAdText,
          settingBrandArrow, settingBrandText, settingClearArrow, settingClearLayout,
          settingClearText, settingCollectionLayout, settingFeedbackLayout, settingGradeLayout,
          settingInviteLayout, settingLogout, settingMessageArrow, settingMessageLayout,
          settingMessageText, settingNightArrow, settingNightLayout, settingNightText,
          settingPermissionLayout, settingProtocolLayout, settingRuleLayout, settingScanLayout,
          settingShareLayout, settingThirdLayout, settingUsageTermsLayout, settingVersionImg,
          settingVersionLayout, settingVersionText, settingVibrateCheck, settingVibrateLayout,
          settingVideoLayout, settingWelcomeLayout, vibrate);
    }
    // Reached only after a break. getResourceName turns the failing ID into its full resource
    // name, for example <package>:id/setting_logout when the logout button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name, so the exception names the exact view that is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
