/*
 * Shows the knowledge-base screen from layout activity_knowledge_base, titled 知识库. onCreate looks
 * up the search, baby-change, top, voice, manual and cyt views, fills the two ListLinearLayout
 * rows from string-array resources, and sets this activity as the click listener on six views.
 * onClick only reports the click to VdsAgent and does nothing per view.
 */
package com.garritro.babyhealth.biz.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.mine.widget.ListLinearLayout;
import com.garritro.babyhealth.ui.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class KnowledgeBaseActivity extends BaseActivity implements View.OnClickListener {

    public static final String KEY_MAX_MONTH = "maxMonth";

    public static final String KEY_IS_CUSTOMIZED = "isCustomized";

    public LinearLayout searchView;

    public ListLinearLayout babyChangeView;

    public View babyChangeDivider;

    public ListLinearLayout topView;

    public LinearLayout centerView;

    public RelativeLayout voiceLayout;

    public RelativeLayout manualLayout;

    public RelativeLayout cytLayout;

    public boolean isCustomized;

    public String[] firstItems = new String[]{"生活护理", "生长发育", "孕期饮食"};

    public String[] secondItems = new String[]{"饮食手册", "生活手册", "成长手册", "早教手册", "疾病手册"};

    /**
     * Default of 12 used when nothing else sets it.
     */
    public int maxMonth = 12;

    public void refreshData() {
    }

    @Override
    public int getContentView() {
        return R.layout.activity_knowledge_base;
    }

    @Override
    public Object getTitleString() {
        return "知识库";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        searchView = (LinearLayout) findViewById(R.id.search_view);
        // titleView and manualNameView are declared further down the class but assigned here
        // together with the other views.
        titleView = (TextView) findViewById(R.id.title);
        babyChangeView = (ListLinearLayout) findViewById(R.id.baby_change_view);
        babyChangeDivider = findViewById(R.id.baby_change_line);
        topView = (ListLinearLayout) findViewById(R.id.top_view);
        voiceLayout = (RelativeLayout) findViewById(R.id.voice_layout);
        centerView = (LinearLayout) findViewById(R.id.center_view);
        manualLayout = (RelativeLayout) findViewById(R.id.manual_layout);
        manualNameView = (TextView) findViewById(R.id.manual_name);
        cytLayout = (RelativeLayout) findViewById(R.id.cyt_layout);

        if (babyChangeView != null) {
            // Each row is filled from its array resource, with two empty strings and this activity
            // as the last argument.
            babyChangeView.init(null, R.array.baby_change_infor, new String[]{"", ""}, this);
        }
        if (topView != null) {
            topView.init(null, R.array.knowledge_infor, new String[]{"", ""}, this);
        }
        // These calls are not null-checked like the init calls above, so the layout must contain
        // every one of these ids.
        searchView.setOnClickListener(this);
        babyChangeView.setOnClickListener(this);
        topView.setOnClickListener(this);
        voiceLayout.setOnClickListener(this);
        manualLayout.setOnClickListener(this);
        cytLayout.setOnClickListener(this);
    }

    public TextView titleView;

    public TextView manualNameView;

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
    }
}
