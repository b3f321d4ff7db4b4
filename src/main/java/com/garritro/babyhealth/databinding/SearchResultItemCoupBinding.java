package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.garritro.babyhealth.api.search.model.SearchResultItemCoup;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.CommonUserInfoView;
import com.garritro.lib.ui.view.CompleteGridView;

/**
 * Abstract binding for search_result_item_coup. It holds the four bindable variables and the view
 * references. A layout-specific subclass implements the setters and decides which views they
 * refresh.
 */
public abstract class SearchResultItemCoupBinding extends ViewDataBinding {
    /**
     * These fields are protected so the implementing subclass can write them directly. The getters
     * only return the stored value and never trigger a rebind.
     */
    @Bindable
    protected SearchResultItemCoup mItem;

    @Bindable
    protected View.OnClickListener mOnDetailClick;

    @Bindable
    protected View.OnClickListener mOnItemClick;

    @Bindable
    protected View.OnClickListener mOnUserClick;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final BaseTextView footerText;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final BaseTextView headerText;

    @NonNull
    public final CircleImageView iconImage;

    @NonNull
    public final BaseTextView labelText;

    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final BaseTextView nameText;

    @NonNull
    public final CompleteGridView pictureGrid;

    @NonNull
    public final ImageView pictureImage;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final CommonUserInfoView userInfoView;

    @NonNull
    public final ImageView videoImage;

    @NonNull
    public final RelativeLayout videoLayout;

    @NonNull
    public final TextView viewCountText;

    @Nullable
    public SearchResultItemCoup getItem() {
        return mItem;
    }

    /**
     * Null is allowed for the item and for every listener.
     */
    public abstract void setItem(@Nullable SearchResultItemCoup item);

    @Nullable
    public View.OnClickListener getOnDetailClick() {
        return mOnDetailClick;
    }

    public abstract void setOnDetailClick(@Nullable View.OnClickListener onDetailClick);

    @Nullable
    public View.OnClickListener getOnItemClick() {
        return mOnItemClick;
    }

    public abstract void setOnItemClick(@Nullable View.OnClickListener onItemClick);

    @Nullable
    public View.OnClickListener getOnUserClick() {
        return mOnUserClick;
    }

    public abstract void setOnUserClick(@Nullable View.OnClickListener onUserClick);

    protected SearchResultItemCoupBinding(Object bindingComponent, View root, int localFieldCount, ImageView arrowImage, TextView authorText, TextView contentText, LinearLayout footerLayout, BaseTextView footerText, LinearLayout headerLayout, BaseTextView headerText, CircleImageView iconImage, BaseTextView labelText, ImageView moreImage, BaseTextView nameText, CompleteGridView pictureGrid, ImageView pictureImage, TextView summaryText, CommonUserInfoView userInfoView, ImageView videoImage, RelativeLayout videoLayout, TextView viewCountText) {
        super(bindingComponent, root, localFieldCount);
        this.arrowImage = arrowImage;
        this.authorText = authorText;
        this.contentText = contentText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.headerLayout = headerLayout;
        this.headerText = headerText;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.moreImage = moreImage;
        this.nameText = nameText;
        this.pictureGrid = pictureGrid;
        this.pictureImage = pictureImage;
        this.summaryText = summaryText;
        this.userInfoView = userInfoView;
        this.videoImage = videoImage;
        this.videoLayout = videoLayout;
        this.viewCountText = viewCountText;
    }

    @NonNull
    public static SearchResultItemCoupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root element is inflated without a container, and nothing
        // is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchResultItemCoupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overloads take an explicit binding component. The other overloads pass
     * DataBindingUtil.getDefaultComponent() through to them.
     */
    @Deprecated
    @NonNull
    public static SearchResultItemCoupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SearchResultItemCoupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_result_item_coup, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SearchResultItemCoupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SearchResultItemCoupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_result_item_coup, null, false, component);
    }

    /**
     * This binds to an already inflated view, which must come from search_result_item_coup.
     */
    public static SearchResultItemCoupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchResultItemCoupBinding bind(@NonNull View view, @Nullable Object component) {
        return (SearchResultItemCoupBinding)ViewDataBinding.bind(component, view, R.layout.search_result_item_coup);
    }
}
