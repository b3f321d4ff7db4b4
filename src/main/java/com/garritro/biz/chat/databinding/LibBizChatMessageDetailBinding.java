/*
 * Declares the binding type for lib_biz_chat_message_detail. It holds a set of text, image and
 * layout views, plus two nested bindings, shareBinding and sharePicBinding, for the included share
 * layouts. A subclass gathers every view and nested binding and passes them to the constructor,
 * which copies each into a final public field. As in the sibling bindings, the static bind and
 * inflate overloads end in ViewDataBinding.bind or inflateInternal with this layout id. The
 * overloads without a component argument fill it with DataBindingUtil.getDefaultComponent().
 */
package com.garritro.biz.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.biz.chat.R;

public abstract class LibBizChatMessageDetailBinding extends ViewDataBinding {



    /**
     * detailContainer is the layout that hosts one of the included share layouts.
     */
    @NonNull

    public final RelativeLayout detailContainer;

    @NonNull

    public final TextView contentView;

    @NonNull

    public final LinearLayout detailView;

    @NonNull

    public final ImageView detailViewBg;

    @NonNull

    public final TextView extendTitle;

    @NonNull

    public final LinearLayout extendView;

    @NonNull

    public final ImageView topCenterImage;

    @NonNull

    public final TextView moreQuestion;

    @NonNull

    public final RelativeLayout moreQuestionView;

    @NonNull

    public final TextView remindContent;

    @NonNull

    public final TextView remindText;

    @NonNull

    public final RelativeLayout remindView;

    @NonNull

    public final View sepLine;

    /**
     * A nested binding rather than a view: callers reach the included layout's views through it.
     */
    @NonNull
    public final LibBizChatShareBinding shareBinding;


    /**
     * Nested binding for the included picture-share layout, filled by the subclass like any other
     * field.
     */
    @NonNull
    public final LibBizChatSharePicBinding sharePicBinding;

    @NonNull

    public final TextView shareTextView;

    @NonNull

    public final TextView titleView;

    /**
     * Parameter order differs from field order. contentView comes first and detailContainer sits
     * eleventh, between remindView and sepLine. sharePicBinding comes before shareTextView and
     * titleView, and shareBinding and topCenterImage come last. A subclass must follow this
     * parameter list, not the field list.
     */
    protected LibBizChatMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentView, LinearLayout detailView, ImageView detailViewBg, TextView extendTitle, LinearLayout extendView, TextView moreQuestion, RelativeLayout moreQuestionView, TextView remindContent, TextView remindText, RelativeLayout remindView, RelativeLayout detailContainer, View sepLine, LibBizChatSharePicBinding sharePicBinding, TextView shareTextView, TextView titleView , LibBizChatShareBinding shareBinding, ImageView topCenterImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.detailView = detailView;
        this.detailViewBg = detailViewBg;
        this.extendTitle = extendTitle;
        this.extendView = extendView;
        this.moreQuestion = moreQuestion;
        this.moreQuestionView = moreQuestionView;
        this.remindContent = remindContent;
        this.remindText = remindText;
        this.remindView = remindView;
        this.detailContainer = detailContainer;
        this.sepLine = sepLine;
        this.sharePicBinding = sharePicBinding;
        this.shareTextView = shareTextView;
        this.titleView = titleView;
        this.shareBinding = shareBinding;
        this.topCenterImage = topCenterImage;
    }

    @Deprecated
    public static LibBizChatMessageDetailBinding bind(@NonNull View v,
                                                      @Nullable Object component) {
        // The cast expects v to root a lib_biz_chat_message_detail layout.
        return (LibBizChatMessageDetailBinding)bind(component, v, R.layout.lib_biz_chat_message_detail);
    }

    @NonNull
    @Deprecated
    public static LibBizChatMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent or attachment, so the caller places the returned root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lib_biz_chat_message_detail, null, false, component);
    }

    public static LibBizChatMessageDetailBinding bind(@NonNull View v) {
        return bind(v, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibBizChatMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.lib_biz_chat_message_detail, root, attachToRoot, component);
    }

    @NonNull
    public static LibBizChatMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component and defers to the overload above.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibBizChatMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        // Same as the four-argument overload, with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
