/*
 * Tag picker that lists theme titles from the "b_theme" config in a grid and returns the chosen
 * tags as a string with each title wrapped as "#title#". onCreate loads the themes and preselects
 * those whose titles appear in the incoming mContent. onTagClick toggles a theme and keeps
 * mContent in step. The right button then builds the result under "added_tag" and finishes with
 * RESULT_OK.
 */
package com.garritro.babyhealth.biz.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.cconfigversion.ConfigRequest;
import com.garritro.babyhealth.biz.record.widget.TagAdapter;
import com.garritro.babyhealth.util.ConfigUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/record/tag")
public class TagActivity extends BaseActivity {

    private GridView gridView;
    private StringBuilder selectedTags;

    protected TagAdapter adapter;
    protected List<ConfigRequest.Theme> themes;
    /**
     * When true, config loading and preselection are skipped, and the result is always built from
     * the selected themes instead of mContent.
     */
    protected boolean contentDisabled = false;

    @Autowired(name = "content")
    String mContent;

    @Override
    public int getContentView() {
        return R.layout.record_tag;
    }

    @Override
    public Object getTitleString() {
        return "#";
    }

    @Override
    public void onLeftButtonClick(View view) {
    }

    /**
     * The button is made invisible, and its listener only reports analytics.
     */
    @Override
    public void initLeftButton(Button button) {
        super.initRightButton(button);
        button.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(button, View.INVISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);

            }
        });
    }

    @Override
    public void initRightButton(Button button) {
        super.initRightButton(button);
        button.setText(R.string.save);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                Intent data = new Intent();
                // With no themes the screen stays open and no result is set.
                if(themes == null || themes.size() == 0){
                    return;
                }
                for (ConfigRequest.Theme t : themes) {
                    if (t.isSelected()) {
                        selectedTags.append("#").append(t.getTitle()).append("#");
                    }
                }
                // Example: with Sleep and Bath selected the built string is "#Sleep##Bath#". A
                // non-null mContent is returned instead unless contentDisabled is set, because
                // onTagClick has already kept it in step.
                String content = contentDisabled || mContent == null ? selectedTags.toString() : mContent;
                data.putExtra("added_tag", content);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themes = new ArrayList<>();
        if (!contentDisabled) {
            ConfigRequest.ConfigInfor infor = ConfigUtil.getConfigInfo(this, "b_theme");
            if (infor != null && infor.getTheme() != null) {
                themes.addAll(infor.getTheme());
            }

            String[] contentTag = null;
            if (!TextUtils.isEmpty(mContent)) {
                // Splitting "#Sleep##Bath#" on "#" gives "", "Sleep", "", "Bath". The empty pieces
                // match only an empty title, so themes titled Sleep and Bath get preselected.
                contentTag = mContent.split("#");
            }
            if (contentTag != null && Util.getCount(themes) > 0) {
                for (ConfigRequest.Theme t : themes) {
                    for (String tag : contentTag) {
                        if (!tag.equals("#") && tag.equals(t.getTitle())) {
                            t.setSelected(true);
                            break;
                        }
                    }
                }
            }
        }
        // Views are bound after preselection, so the grid starts with the selection flags set
        // above.
        gridView = (GridView) findViewById(R.id.gridview);
        adapter = new TagAdapter(this, themes);
        gridView.setAdapter(adapter);
        selectedTags = new StringBuilder();

    }

    /**
     * Grid item views carry their position as an Integer tag. A missing tag or an index past the
     * end of themes is ignored.
     */
    public void onTagClick(View view) {
        if (view.getTag() == null || themes == null) {
            return;
        }
        int index = (int) view.getTag();
        if (index < themes.size()) {
            ConfigRequest.Theme t = themes.get(index);
            t.setSelected(!t.isSelected());
            // A non-null mContent gets "#title#" prepended on select, and every "#title#" removed
            // on deselect.
            if (!contentDisabled && mContent != null) {
                if (t.isSelected()) {
                    mContent = "#" + t.getTitle() + "#" + mContent;
                } else {
                    mContent = mContent.replace("#" + t.getTitle() + "#", "");
                }
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
