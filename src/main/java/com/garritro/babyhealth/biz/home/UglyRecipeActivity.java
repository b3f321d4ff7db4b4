/*
 * Hosts a RecipeFragment and gives it two entry points. The right title button opens the
 * fragment's diagram through openDiagramUrl, and a floating edit button calls its publish handler.
 * The title follows the stored pregnancy state. When the screen is destroyed it clears the food
 * map shared by RecipeHeaderFoodMaterialView.
 */
package com.garritro.babyhealth.biz.home;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetFoodRecord;
import com.garritro.babyhealth.biz.recipe.view.RecipeHeaderFoodMaterialView;
import com.garritro.babyhealth.biz.tool.widget.ToolUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.EditButtonAnimatorView;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.ArrayList;
import java.util.Map;

@Route(path = "/recipe/everyonerecipe")
public class UglyRecipeActivity extends BaseActivity {
	
    private RecipeFragment mFragment;
    private EditButtonAnimatorView mEditButton;

    private void onOverviewClick(View view){
    		if (null != mFragment) {
    			mFragment.openDiagramUrl();
    		}
    }

    @Override
    public Object getTitleString() {
        return ProfileUtil.isPregnant(mContext) ? "孕期食谱" : "宝宝辅食";
    }

    @Override
    protected boolean isShowLiveHint() {
        return true;
    }

    @Override
    public String getLiveTipStatName() {
        return "宝宝辅食";
    }

    @Override
    public void initRightButton(Button mRightButton) {
        if (mRightButton != null) {
            mRightButton.setText("一览表");
            mRightButton.setTextSize(16.0F);
            mRightButton.setTextColor(mContext.getResources().getColor(R.color.c4_9B));
            mRightButton.setOnClickListener(new WithoutDoubleClickCheckListener(this::onOverviewClick));
        }
    }

	@Override
	public int getContentView() {
		return R.layout.activity_everyones_recipe;
	}

    /**
     * Passes the list's scroll state to the floating edit button so it can animate as the list
     * scrolls.
     */
    public void onListScrolled(AbsListView view, int scrollState) {
        if(null != mEditButton){
            mEditButton.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragment = RecipeFragment.newInstance();
        // The fragment is created and attached before the buttons are wired, so their click
        // handlers always find mFragment set.
        replace(R.id.body, mFragment);
        mEditButton = (EditButtonAnimatorView) findViewById(R.id.add_coup);
        mEditButton.closeAnimator(true);
        mEditButton.initView(Util.dpToPixel(mContext,105),"发食谱");
        mEditButton.setOnClickListener(new WithoutDoubleClickCheckListener(view -> onPublishClick(view)));
        // The publish button is hidden when community features are off.
        if (BaseApplication.isCommunityOff()) {
            mEditButton.setVisibility(View.GONE);
        }
        // Posts a tool update event carrying this screen's own route path.
        ToolUtil.postUpdateToolEvent(mContext, "/recipe/everyonerecipe");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map is a static field shared across instances, so clearing it here stops its food
        // records from lasting beyond this screen.
        Map<String, ArrayList<GetFoodRecord.FoodRecord>> mMap = RecipeHeaderFoodMaterialView.mMap;
        if(mMap != null) {
            mMap.clear();
        }
    }

    private void onPublishClick(View view){
        if (null != mFragment) {
            mFragment.onPublishClick();
        }
    }
}
