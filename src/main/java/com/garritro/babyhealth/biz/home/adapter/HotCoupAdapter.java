/*
 * Each row's view binding is stored as the row view's tag, so a recycled row reuses its binding
 * instead of inflating again. A freshly inflated row hides six optional parts of the shared coup
 * item layout once. Every bind then writes the avatar, name, title and the two counts from the
 * item at that position.
 */
package com.garritro.babyhealth.biz.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.babyhealth.biz.home.KnowledgeFragment;
import com.garritro.babyhealth.databinding.HomeCoupItemViewBinding;
import com.garritro.babyhealth.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.api.coup.FindCoupPageByKidRequest;
import com.garritro.lib.util.ImageUtil;

/**
 * Rows of the hot-coup list: author avatar and name, the coup title (or its text when it has no
 * title), and its praise and comment counts. A row tap is handled by the fragment.
 */
public class HotCoupAdapter extends BaseRefreshAdapter<FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail> {

    private final KnowledgeFragment fragment;

    public HotCoupAdapter(Context context, KnowledgeFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        HomeCoupItemViewBinding binding;
        // Only a convertView tagged with this binding type is reused; any other view, or null,
        // gets a new inflation.
        if (convertView != null && convertView.getTag() instanceof HomeCoupItemViewBinding) {
            binding = (HomeCoupItemViewBinding) convertView.getTag();
        } else {
            binding = HomeCoupItemViewBinding.inflate(LayoutInflater.from(context), parent, false);
            binding.getRoot().setTag(binding);
            // These parts are hidden only when the row is inflated, and nothing here shows them
            // again, so recycled rows keep them hidden.
            binding.closeTipView.setVisibility(View.GONE);
            binding.tagView.setVisibility(View.GONE);
            binding.memberTipsView.setVisibility(View.GONE);
            binding.imageListView.setVisibility(View.GONE);
            binding.imageView.setVisibility(View.GONE);
            binding.userTagView.setVisibility(View.GONE);
        }
        FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail item = getItem(position);
        // A null item leaves the fields untouched, so a recycled row would still show the previous
        // item's values.
        if (item != null) {
            ImageUtil.displayImage(item.getIco(), binding.headerMiniImg);
            binding.userNameView.setText(item.getNickname());
            // An item whose coupTitle is null or empty shows its content instead; for example, an
            // empty title with content "abc" displays "abc".
            binding.titleView.setText(TextUtils.isEmpty(item.getCoupTitle()) ? item.getContent() : item.getCoupTitle());
            binding.agreeCountView.setText(String.valueOf(item.getPraiseCount()));
            // The view named for reads shows the comment count.
            binding.readCountView.setText(String.valueOf(item.getCommentCount()));
        }
        return binding.getRoot();
    }
}
