/*
 * Reuses the home-feed knowledge item view for rows of the back-guide dialog; the only change is
 * that getRootViewIds hands the parent the dialog-specific layout resource, so all binding stays
 * in HomeItemViewKnowledge.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.home.widget.HomeItemViewKnowledge;

public class KnowledgeBackGuideItemView extends HomeItemViewKnowledge {
    public KnowledgeBackGuideItemView(Context context) {
        super(context);
    }

    public KnowledgeBackGuideItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KnowledgeBackGuideItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 供子类重写的方法，子类可以覆写此方法，显示不同的layout
     */
    @Override
    public int getRootViewIds() {
        return R.layout.dialog_knowledge_back_guide;
    }

}
