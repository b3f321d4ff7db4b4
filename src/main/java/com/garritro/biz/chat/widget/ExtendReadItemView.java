/*
 * Shows one extended-reading link as a vertical, full-width row. The constructors build the
 * data-bound item layout once, and initData later puts the link text on the title. Clicking the
 * title, through WithoutDoubleClickCheckListener, logs a statistics event and opens the link's
 * skip model with ComponentModelUtil. Each initData call replaces the previous click handler.
 */
package com.garritro.biz.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.biz.chat.R;
import com.garritro.biz.chat.chatrobot.model.HyperlinkBean;
import com.garritro.biz.chat.databinding.LibBizChatExtendItemBinding;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

public class ExtendReadItemView extends LinearLayout {
    private LibBizChatExtendItemBinding binding;
    private Context context;

    public ExtendReadItemView(Context context) {
        // Every constructor chains to the three-argument one, so init runs exactly once.
        this(context, null);
    }

    public ExtendReadItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtendReadItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Inflated with attachToParent false and then added explicitly.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.lib_biz_chat_extend_item, this, false);
        addView(binding.getRoot());
    }

    public void initData(HyperlinkBean hyperlinkBean) {
        binding.itemTitle.setText(hyperlinkBean.getText());
        binding.itemTitle.setOnClickListener(new WithoutDoubleClickCheckListener(view -> {
            StatisticsUtil.onEvent(context, "tips_yxy", "扩展阅读点击");
            ComponentModelUtil.openSkip(context, hyperlinkBean.getSkipModel());
        }));
    }
}
