/*
 * Binds the activity_about layout. bind looks up nineteen required child views by id in a fixed
 * order and returns a holder of them. If any id is absent, it fails with the name of the first
 * missing one. The inflate overloads inflate the layout and then bind it, optionally attaching it
 * to a parent. Every field is assigned once in the private constructor, so a binding always holds
 * every view.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ActivityAboutBinding implements ViewBinding {

    /**
     * The layout's root, returned by getRoot. bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound to the view with id about_contact.
     */
    @NonNull
    public final TextView contactText;

    /**
     * Bound to the view with id about_copyright.
     */
    @NonNull
    public final TextView copyrightText;

    /**
     * Bound to about_email_content and paired with emailLayout below.
     */
    @NonNull
    public final TextView emailContentText;

    /**
     * Bound to about_email_layout, the container for the email entry.
     */
    @NonNull
    public final LinearLayout emailLayout;

    /**
     * Bound to the ImageView with id about_icon.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * Bound to about_oneself_content and paired with oneselfLayout.
     */
    @NonNull
    public final TextView oneselfContentText;

    @NonNull
    public final LinearLayout oneselfLayout;

    /**
     * Bound to about_service_content and paired with serviceLayout.
     */
    @NonNull
    public final TextView serviceContentText;

    @NonNull
    public final LinearLayout serviceLayout;

    /**
     * Bound to about_service_time.
     */
    @NonNull
    public final TextView serviceTimeText;

    @NonNull
    public final TextView sinaContentText;

    @NonNull
    public final LinearLayout sinaLayout;

    /**
     * Bound to the view with id about_version.
     */
    @NonNull
    public final TextView versionText;

    @NonNull
    public final TextView weixinContentText;

    @NonNull
    public final LinearLayout weixinLayout;

    @NonNull
    public final TextView weixinTitleText;

    /**
     * Bound to font_check, the CheckBox inside the font switch row.
     */
    @NonNull
    public final CheckBox fontCheck;

    /**
     * Bound to font_switch_layout, the RelativeLayout around the font switch.
     */
    @NonNull
    public final RelativeLayout fontSwitchLayout;

    /**
     * Bound to font_switch_tv, so the field name differs from its id.
     */
    @NonNull
    public final TextView fontSwitchText;

    /**
     * Parameters arrive in bind's lookup order. Several parameter names differ from their fields:
     * about_contact becomes contactText, aboutIcon becomes iconImage and tvFontText becomes
     * fontSwitchText.
     */
    private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView about_contact, @NonNull TextView about_copyright, @NonNull TextView aboutEmailContent, @NonNull LinearLayout aboutEmailLayout, @NonNull ImageView aboutIcon, @NonNull TextView aboutOneselfContent, @NonNull LinearLayout aboutOneselfLayout, @NonNull TextView aboutServiceContent, @NonNull LinearLayout aboutServiceLayout, @NonNull TextView aboutServiceTime, @NonNull TextView aboutSinaContent, @NonNull LinearLayout aboutSinaLayout, @NonNull TextView aboutVersion, @NonNull TextView aboutWeixinContent, @NonNull LinearLayout aboutWeixinLayout, @NonNull TextView aboutWeixinTitle, @NonNull CheckBox fontCheck, @NonNull RelativeLayout fontSwitchLayout, @NonNull TextView tvFontText) {
        this.rootView = rootView;
        this.contactText = about_contact;
        this.copyrightText = about_copyright;
        this.emailContentText = aboutEmailContent;
        this.emailLayout = aboutEmailLayout;
        this.iconImage = aboutIcon;
        this.oneselfContentText = aboutOneselfContent;
        this.oneselfLayout = aboutOneselfLayout;
        this.serviceContentText = aboutServiceContent;
        this.serviceLayout = aboutServiceLayout;
        this.serviceTimeText = aboutServiceTime;
        this.sinaContentText = aboutSinaContent;
        this.sinaLayout = aboutSinaLayout;
        this.versionText = aboutVersion;
        this.weixinContentText = aboutWeixinContent;
        this.weixinLayout = aboutWeixinLayout;
        this.weixinTitleText = aboutWeixinTitle;
        this.fontCheck = fontCheck;
        this.fontSwitchLayout = fontSwitchLayout;
        this.fontSwitchText = tvFontText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root view that bind received.
        return this.rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no parent layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the layout itself rather than the
        // parent. Attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up. When a lookup returns null, the code
        // falls out of the nesting with that id ready for the error message.
        int id = R.id.about_contact;
        // findChildViewById searches the root's descendants, not the root itself, and returns null
        // when the id is absent. A found view of another class fails the typed assignment with a
        // ClassCastException.
        TextView about_contact = ViewBindings.findChildViewById(rootView, R.id.about_contact);
        if (about_contact != null) {
            id = R.id.about_copyright;
            TextView about_copyright = ViewBindings.findChildViewById(rootView, R.id.about_copyright);
            if (about_copyright != null) {
                id = R.id.about_email_content;
                TextView about_email_content = ViewBindings.findChildViewById(rootView, R.id.about_email_content);
                if (about_email_content != null) {
                    id = R.id.about_email_layout;
                    LinearLayout about_email_layout = ViewBindings.findChildViewById(rootView, R.id.about_email_layout);
                    if (about_email_layout != null) {
                        // A missing icon stops the chain here, so only the first absent view is
                        // ever reported.
                        id = R.id.about_icon;
                        ImageView about_icon = ViewBindings.findChildViewById(rootView, R.id.about_icon);
                        if (about_icon != null) {
                            id = R.id.about_oneself_content;
                            TextView about_oneself_content = ViewBindings.findChildViewById(rootView, R.id.about_oneself_content);
                            if (about_oneself_content != null) {
                                id = R.id.about_oneself_layout;
                                LinearLayout about_oneself_layout = ViewBindings.findChildViewById(rootView, R.id.about_oneself_layout);
                                if (about_oneself_layout != null) {
                                    id = R.id.about_service_content;
                                    TextView about_service_content = ViewBindings.findChildViewById(rootView, R.id.about_service_content);
                                    if (about_service_content != null) {
                                        id = R.id.about_service_layout;
                                        LinearLayout about_service_layout = ViewBindings.findChildViewById(rootView, R.id.about_service_layout);
                                        if (about_service_layout != null) {
                                            id = R.id.about_service_time;
                                            TextView about_service_time = ViewBindings.findChildViewById(rootView, R.id.about_service_time);
                                            if (about_service_time != null) {
                                                id = R.id.about_sina_content;
                                                TextView about_sina_content = ViewBindings.findChildViewById(rootView, R.id.about_sina_content);
                                                if (about_sina_content != null) {
                                                    id = R.id.about_sina_layout;
                                                    LinearLayout about_sina_layout = ViewBindings.findChildViewById(rootView, R.id.about_sina_layout);
                                                    if (about_sina_layout != null) {
                                                        id = R.id.about_version;
                                                        TextView about_version = ViewBindings.findChildViewById(rootView, R.id.about_version);
                                                        if (about_version != null) {
                                                            id = R.id.about_weixin_content;
                                                            TextView about_weixin_content = ViewBindings.findChildViewById(rootView, R.id.about_weixin_content);
                                                            if (about_weixin_content != null) {
                                                                id = R.id.about_weixin_layout;
                                                                LinearLayout about_weixin_layout = ViewBindings.findChildViewById(rootView, R.id.about_weixin_layout);
                                                                if (about_weixin_layout != null) {
                                                                    id = R.id.about_weixin_title;
                                                                    TextView about_weixin_title = ViewBindings.findChildViewById(rootView, R.id.about_weixin_title);
                                                                    if (about_weixin_title != null) {
                                                                        // The font views are looked up last, so they are
                                                                        // checked only after every about_ view is found.
                                                                        id = R.id.font_check;
                                                                        CheckBox font_check = ViewBindings.findChildViewById(rootView, R.id.font_check);
                                                                        if (font_check != null) {
                                                                            id = R.id.font_switch_layout;
                                                                            RelativeLayout font_switch_layout = ViewBindings.findChildViewById(rootView, R.id.font_switch_layout);
                                                                            if (font_switch_layout != null) {
                                                                                id = R.id.font_switch_tv;
                                                                                // font_switch_tv is looked up into tvFontText and
                                                                                // later stored as fontSwitchText.
                                                                                TextView tvFontText = ViewBindings.findChildViewById(rootView, R.id.font_switch_tv);
                                                                                if (tvFontText != null) {
                                                                                    // Reached only when all nineteen lookups succeed.
                                                                                    // The root must be a LinearLayout or this cast
                                                                                    // throws.
                                                                                    return new ActivityAboutBinding((LinearLayout) rootView, about_contact, about_copyright, about_email_content, about_email_layout, about_icon, about_oneself_content, about_oneself_layout, about_service_content, about_service_layout, about_service_time, about_sina_content, about_sina_layout, about_version, about_weixin_content, about_weixin_layout, about_weixin_title, font_check, font_switch_layout, tvFontText);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form, so a missing about_icon yields
        // a name ending in id/about_icon.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown for any absent view, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
