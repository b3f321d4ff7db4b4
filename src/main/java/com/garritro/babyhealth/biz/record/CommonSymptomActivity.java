/*
 * Shows a fixed list of common symptoms as selectable tags on the TagActivity screen. Any tags
 * passed in as a "#"-joined string start out selected. It fills the inherited themes list once,
 * then refreshes the inherited adapter. The close button finishes the screen. The confirm button
 * is only relabelled, so what a confirm does is left to the base class.
 */
package com.garritro.babyhealth.biz.record;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.cconfigversion.ConfigRequest;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 常见症状
 */

@Route(path = "/record/commonsymptom")
public class CommonSymptomActivity extends TagActivity {

    /**
     * Each string becomes one tag, in this order. Its text is also what is matched against the
     * incoming tags.
     */
    public static String[] commonSymptoms = new String[]{"发热", "吐奶", "打喷嚏", "鼻塞", "咳嗽", "咳痰", "流涕", "腹胀", "腹泻",
            "腹痛", "便秘", "小便发黄", "疹子", "痱子", "口臭", "口腔溃疡", "打嗝", "打鼾", "奶癣", "龋齿", "呕吐", "流鼻血", "红屁股",
            "眼睛发红", "坠床", "外伤", "惊厥", "便血", "痧气"};

    /**
     * Holds the previously chosen symptoms joined by "#", such as "发热#咳嗽". It is null or empty
     * when nothing was chosen.
     */
    @Autowired(name = "content")
    String mTag;

    @Override
    public Object getTitleString() {
        return R.string.common_symptom;
    }

    @Override
    public void initLeftButton(Button leftButton) {
        leftButton.setBackgroundResource(R.drawable.selector_close_record);
        // Visibility is set after the base setup has run, so this is the last visibility applied
        // to the close button.
        super.initLeftButton(leftButton);
        leftButton.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(leftButton, View.VISIBLE);

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // A second tap in quick succession is ignored, so the screen cannot be finished
                // twice.
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }
                CommonSymptomActivity.this.finish();
            }
        });
    }

    @Override
    public void initRightButton(Button rightButton) {
        super.initRightButton(rightButton);
        rightButton.setText(R.string.ok);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place while the base onCreate runs.
        this.contentDisabled = true;
        super.onCreate(savedInstanceState);
        String[] currentTags = null;
        // An empty or missing mTag leaves currentTags null, so no symptom starts out selected.
        if (!TextUtils.isEmpty(mTag)) {
            currentTags = mTag.split("#");
        }
        // Themes are added only when the base left an empty, non-null list. This keeps the
        // symptoms from being appended twice. For mTag "发热#咳嗽", the themes for 发热 and 咳嗽 start
        // selected and the other 27 do not.
        if (themes != null && themes.size() == 0) {
            for (String tag : commonSymptoms) {
                ConfigRequest.Theme theme = new ConfigRequest.Theme();
                if (currentTags != null) {
                    for (String currentTag : currentTags) {
                        if(currentTag.equals("#"))
                            continue;
                        if (tag.equals(currentTag)) {
                            theme.setSelected(true);
                            break;
                        }
                    }
                }
                theme.setTitle(tag);
                themes.add(theme);
            }
        }
        // The adapter may have been built before themes were filled, so it is told to redraw them.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.record_tag;
    }
}
