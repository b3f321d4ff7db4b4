/*
 * Shows a three-page writing guide inside a full-screen dialog. show() inflates the guide layout
 * through data binding, attaches the inner adapter, registers this view as the page listener,
 * sizes the indicator to the page count and wires the close button. The binding and adapter fields
 * are set only in show(), so onPageSelected depends on it having run. Selecting a page highlights
 * its indicator and clears the others.
 */
package com.garritro.babyhealth.biz.coup.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.databinding.CoupAddGuidesBinding;
import com.garritro.babyhealth.databinding.CoupAddGuidesItemBinding;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class CoupGuideView extends BaseRelativeLayout implements ViewPager.OnPageChangeListener {

    private Context context;

    private CoupAddGuidesBinding binding;

    private CoupGuideAdapter adapter;

    public CoupGuideView(Context context) {
        this(context, null);
    }

    public CoupGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoupGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void show() {
        // Each call builds a new dialog and binding, replacing the fields from any earlier call.
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        // This view is passed only as the layout-params parent, with attach false. The root goes
        // into the dialog, not into this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.coup_add_guides, this, false);
        binding.guidePager.setAdapter(adapter = new CoupGuideAdapter());
        binding.guidePager.addOnPageChangeListener(this);
        binding.indicatorView.init(adapter.getCount());
        // Closing hides this view and dismisses the dialog. It is the only way out, because the
        // dialog can't be cancelled by touch or back.
        binding.closeButton.setOnClickListener(new WithoutDoubleClickCheckListener(view -> {
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this,GONE);
            dialog.dismiss();
        }));
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        // The window or its attributes may be null; in that case the dialog keeps its default
        // size.
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(attributes);
            }
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    class CoupGuideAdapter extends PagerAdapter {

        /**
         * Parallel arrays: page i shows titles[i] and descriptions[i]. The count comes from
         * titles, so both arrays must stay the same length.
         */
        private String[] titles = {
                "内容分段方便阅读", "字不够图来凑", "真情实感经验为上"
        };

        private String[] descriptions = {
                "文字较多时可用回车、空行、123、ABC、★隔开，这样更好阅读哦",
                "优秀的图片可以让内容更具吸引力，获得更多推荐",
                "全是理论未免太干燥，真情实感的经验会更容易打动妈妈哦"
        };

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            CoupAddGuidesItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.coup_add_guides_item, container, false);
            binding.titleText.setText(titles[position]);
            binding.contentText.setText(descriptions[position]);
            View view = binding.getRoot();
            // Each page view is added to the container here and removed again in destroyItem.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Any failure during removal is printed and swallowed.
            try {
                container.removeView((View) object);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Highlights the selected dot, then clears every other one. For example, selecting page 1
        // of 3 turns dot 1 on and dots 0 and 2 off.
        binding.indicatorView.updateViewByPosition(position, true);
        for (int i = 0; i < adapter.getCount(); i++) {
            if (i != position) {
                binding.indicatorView.updateViewByPosition(i, false);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
