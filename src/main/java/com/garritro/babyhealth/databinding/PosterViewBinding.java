/*
 * Declares the typed view handles and the three bindable variables of the poster_view layout, and
 * leaves to a subclass the work of moving variable values into the views. Every bind and inflate
 * overload ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.poster_view. The overloads that take no component first fetch DataBindingUtil's default
 * component. Callers set the callback, the creator info and the data-center info through the
 * abstract setters. The protected fields hold those values, and the getters read them back.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.user.GetUserCreatorInfoReq;
import com.garritro.lib.databinding.Callback;
import com.garritro.lib.ui.view.CircleImageView;

public abstract class PosterViewBinding extends ViewDataBinding {

    /**
     * Holds the last value given to setCallback and is null until one is set. The subclass passes
     * it only to the avatar image load.
     */
    @Bindable
    protected Callback mCallback;

    /**
     * Holds the creator data that drives most of the poster's styling. setCreatorUserInfo stores
     * it and also registers a listener on it, so that changes to its fields trigger a rebind.
     */
    @Bindable
    protected GetUserCreatorInfoReq.CreatorUserInfoData mCreatorUserInfo;

    /**
     * Source of the fans, interaction and publish counts, stored by setUserDataCenterInfo.
     */
    @Bindable
    protected GetUserCreatorInfoReq.UserDataCenterInfoData mUserDataCenterInfo;

    @NonNull
    public final ImageView ivCardBg;

    @NonNull
    public final FrameLayout mContainerHeader;

    @NonNull
    public final TextView mIdentityNameTv;

    @NonNull
    public final TextView mTxtConcern;

    @NonNull
    public final ImageView gzhQr;

    @NonNull
    public final CircleImageView mivUser;

    @NonNull
    public final RelativeLayout headLayout;

    @NonNull
    public final ImageView identityIcon;

    @NonNull
    public final RelativeLayout mvPosterContent;

    @NonNull
    public final TextView mxzCount;

    @NonNull
    public final ImageView mxzJs;

    @NonNull
    public final TextView mxzName;

    @NonNull
    public final LinearLayout officialCertificationLayout;

    @NonNull
    public final TextView pzCount;

    @NonNull
    public final TextView pzName;

    @NonNull
    public final ImageView qrCode;

    @NonNull
    public final ImageView selfCenterBackground;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final View contentBgView;

    /**
     * The views arrive in a fixed positional order that differs from the order of the field
     * declarations, so callers must pass them exactly as listed. The argument i is the number of
     * observed variables and is handed on to ViewDataBinding; the subclass passes 2.
     */
    protected PosterViewBinding(Object obj, View view, int i, ImageView imageView, FrameLayout frameLayout, TextView textView, TextView textView2, ImageView imageView2, CircleImageView circleImageView, RelativeLayout relativeLayout, ImageView imageView3, RelativeLayout relativeLayout2, TextView textView3, ImageView imageView4, TextView textView4, LinearLayout linearLayout, TextView textView5, TextView textView6, ImageView imageView5, ImageView imageView6, TextView contentText, View contentBgView) {
        super(obj, view, i);
        this.contentText = contentText;
        this.contentBgView = contentBgView;
        this.ivCardBg = imageView;
        this.mContainerHeader = frameLayout;
        this.mIdentityNameTv = textView;
        this.mTxtConcern = textView2;
        this.gzhQr = imageView2;
        this.mivUser = circleImageView;
        this.headLayout = relativeLayout;
        this.identityIcon = imageView3;
        this.mvPosterContent = relativeLayout2;
        this.mxzCount = textView3;
        this.mxzJs = imageView4;
        this.mxzName = textView4;
        this.officialCertificationLayout = linearLayout;
        this.pzCount = textView5;
        this.pzName = textView6;
        this.qrCode = imageView5;
        this.selfCenterBackground = imageView6;
    }

    public static PosterViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PosterViewBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast assumes that poster_view is mapped to this binding class. obj is the
        // DataBindingComponent and may be null.
        return (PosterViewBinding) ViewDataBinding.bind(obj, view, R.layout.poster_view);
    }

    @NonNull
    public static PosterViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * z has the same meaning as in LayoutInflater.inflate: it decides whether the new root is
     * attached to viewGroup.
     */
    @NonNull
    public static PosterViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Each getter returns whatever its setter last stored, so it can return null before the first
     * set.
     */
    @Nullable
    public Callback getCallback() {
        return this.mCallback;
    }

    @Nullable
    public GetUserCreatorInfoReq.CreatorUserInfoData getCreatorUserInfo() {
        return this.mCreatorUserInfo;
    }

    @Nullable
    public GetUserCreatorInfoReq.UserDataCenterInfoData getUserDataCenterInfo() {
        return this.mUserDataCenterInfo;
    }

    /**
     * The subclass implements each setter. It stores the value, raises that variable's dirty bit
     * and requests a rebind.
     */
    public abstract void setCallback(@Nullable Callback callback);

    public abstract void setCreatorUserInfo(@Nullable GetUserCreatorInfoReq.CreatorUserInfoData creatorUserInfoData);

    public abstract void setUserDataCenterInfo(@Nullable GetUserCreatorInfoReq.UserDataCenterInfoData userDataCenterInfoData);

    @Deprecated
    @NonNull
    public static PosterViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (PosterViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.poster_view, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static PosterViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent, so the root is neither attached to a container nor given layout
        // params from one.
        return (PosterViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.poster_view, null, false, obj);
    }
}
