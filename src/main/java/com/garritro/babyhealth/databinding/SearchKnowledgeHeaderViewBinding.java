/*
 * Binds the search_knowledge_header_view layout, a LinearLayout root with five children: a month
 * switch text, an advertisement container, a top recommendation view, a search type name and a
 * switch status text. Inflation hands the root to bind, which looks up all five children in a
 * fixed order. If any is missing, bind throws a NullPointerException with the resource name of the
 * first one absent. An instance is created only when all five lookups succeed.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertiseContainerView;
import com.garritro.babyhealth.biz.knowledge.widget.SearchTopRecommendView;

public final class SearchKnowledgeHeaderViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView monthSwitch;

    /**
     * Looked up under the id search_knowledge_advertisement.
     */
    @NonNull
    public final AdvertiseContainerView advertiseContainer;

    /**
     * Looked up under the id search_knowledge_tool.
     */
    @NonNull
    public final SearchTopRecommendView recommendView;

    @NonNull
    public final TextView searchTypeName;

    @NonNull
    public final TextView switchStatus;

    private SearchKnowledgeHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull TextView monthSwitch, @NonNull AdvertiseContainerView advertiseContainer, @NonNull SearchTopRecommendView recommendView, @NonNull TextView searchTypeName, @NonNull TextView switchStatus) {
        this.rootView = rootView;
        this.monthSwitch = monthSwitch;
        this.advertiseContainer = advertiseContainer;
        this.recommendView = recommendView;
        this.searchTypeName = searchTypeName;
        this.switchStatus = switchStatus;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SearchKnowledgeHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchKnowledgeHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater use the parent's layout params without
        // attaching. addView then attaches when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.search_knowledge_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchKnowledgeHeaderViewBinding bind(@NonNull View rootView) {
        // i is reassigned before each lookup, so the message names the lookup that failed. For
        // example, a layout without switch_status passes the first four checks and the exception
        // names switch_status.
        int i = R.id.month_switch;
        TextView monthSwitch = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (monthSwitch != null) {
            i = R.id.search_knowledge_advertisement;
            AdvertiseContainerView advertiseContainer = (AdvertiseContainerView) ViewBindings.findChildViewById(rootView, i);
            if (advertiseContainer != null) {
                i = R.id.search_knowledge_tool;
                SearchTopRecommendView recommendView = (SearchTopRecommendView) ViewBindings.findChildViewById(rootView, i);
                if (recommendView != null) {
                    i = R.id.search_type_name;
                    TextView searchTypeName = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (searchTypeName != null) {
                        i = R.id.switch_status;
                        TextView switchStatus = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (switchStatus != null) {
                            // The root must be a LinearLayout; any other view type fails this
                            // cast.
                            return new SearchKnowledgeHeaderViewBinding((LinearLayout) rootView, monthSwitch, advertiseContainer, recommendView, searchTypeName, switchStatus);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
