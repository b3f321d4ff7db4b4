/*
 * Shows a five-tab screen in which a row of text tabs and a ViewPager stay in sync. The pager gets
 * its pages from AudioFragmentAdapter, built from the indices 0 to 4. A tab click only moves the
 * pager to a page. The pager's page-change listener then calls selectTab, which recolors every
 * tab, so both taps and swipes end up in one place. The tab styling is set by hand once in
 * onCreate, because no page-selected event arrives for the starting page.
 */
package com.garritro.babyhealth.biz.knowledge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.adapter.AudioFragmentAdapter;
import com.garritro.babyhealth.ui.BaseActivity;

import java.util.ArrayList;

/**
 * @描述： 录音记录
 */
public class AudioHistoryActivity extends BaseActivity implements View.OnClickListener {

	private ViewPager viewPager;
 
	/**
	 * Page indices handed to the adapter, one per tab. After onCreate it holds 0, 1, 2, 3, 4.
	 */
	private ArrayList<Integer> pageNumbers = new ArrayList<Integer>();
	
	private TextView allTab;

	private TextView commentTab;
	
	private TextView shareTab;
	
	private TextView answerTab;
	
	private TextView storyTab;

	/**
	 * Starts this screen from any Context with a plain explicit Intent that carries no extras.
	 */
	public static void start(Context context) {

		Intent intent = new Intent(context, AudioHistoryActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		for (int i = 0; i < 5; i++) {
			pageNumbers.add(i);
		}
		allTab = (TextView) findViewById(R.id.audio_all);
		// The listener is attached only after setCurrentItem(0) further down, so page 0 is never
		// reported to it. The first tab must therefore be highlighted here.
		allTab.setTextColor(Color.parseColor("#55ceac"));
		allTab.setBackgroundResource(R.drawable.audio_color);
		commentTab = (TextView) findViewById(R.id.audio_comment);
		shareTab = (TextView) findViewById(R.id.audio_share);
		answerTab = (TextView) findViewById(R.id.audio_answer);
		storyTab = (TextView) findViewById(R.id.audio_story);
		viewPager = (ViewPager) findViewById(R.id.audion_viewPage);
		viewPager.setAdapter(new AudioFragmentAdapter(getSupportFragmentManager(), pageNumbers));
		viewPager.setCurrentItem(0);
		// With five pages, a limit of 5 keeps every page in memory, so switching tabs never
		// rebuilds a page.
		viewPager.setOffscreenPageLimit(5);
		// Tab highlighting is driven only through this listener. onClick just changes the page,
		// and the resulting onPageSelected repaints the tabs.
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		allTab.setOnClickListener(this);
		commentTab.setOnClickListener(this);
		shareTab.setOnClickListener(this);
		answerTab.setOnClickListener(this);
		storyTab.setOnClickListener(this);
	}

	//选中页面
	private void selectTab(int index) {
		// Gives the tab at index the selected color and the audio_color background, and resets the
		// other four to gray on audio_color_white. An index outside 0 to 4 matches no case and
		// leaves the tabs as they are. For example, index 2 highlights shareTab and grays the
		// rest.
		switch (index) {
		case 0:
			allTab.setTextColor(Color.parseColor("#55ceac"));
			allTab.setBackgroundResource(R.drawable.audio_color);
			commentTab.setTextColor(Color.parseColor("#939393"));
			commentTab.setBackgroundResource(R.drawable.audio_color_white);
			shareTab.setTextColor(Color.parseColor("#939393"));
			shareTab.setBackgroundResource(R.drawable.audio_color_white);
			answerTab.setTextColor(Color.parseColor("#939393"));
			answerTab.setBackgroundResource(R.drawable.audio_color_white);
			storyTab.setTextColor(Color.parseColor("#939393"));
			storyTab.setBackgroundResource(R.drawable.audio_color_white);
			
			break;
		case 1:
			commentTab.setTextColor(Color.parseColor("#55ceac"));
			commentTab.setBackgroundResource(R.drawable.audio_color);
			allTab.setTextColor(Color.parseColor("#939393"));
			allTab.setBackgroundResource(R.drawable.audio_color_white);
			shareTab.setTextColor(Color.parseColor("#939393"));
			shareTab.setBackgroundResource(R.drawable.audio_color_white);
			answerTab.setTextColor(Color.parseColor("#939393"));
			answerTab.setBackgroundResource(R.drawable.audio_color_white);
			storyTab.setTextColor(Color.parseColor("#939393"));
			storyTab.setBackgroundResource(R.drawable.audio_color_white);
			break;

		case 2:
			shareTab.setTextColor(Color.parseColor("#55ceac"));
			shareTab.setBackgroundResource(R.drawable.audio_color);
			allTab.setTextColor(Color.parseColor("#939393"));
			allTab.setBackgroundResource(R.drawable.audio_color_white);
			commentTab.setTextColor(Color.parseColor("#939393"));
			commentTab.setBackgroundResource(R.drawable.audio_color_white);
			answerTab.setTextColor(Color.parseColor("#939393"));
			answerTab.setBackgroundResource(R.drawable.audio_color_white);
			storyTab.setTextColor(Color.parseColor("#939393"));
			storyTab.setBackgroundResource(R.drawable.audio_color_white);
			break;

		case 3:
			answerTab.setTextColor(Color.parseColor("#55ceac"));
			answerTab.setBackgroundResource(R.drawable.audio_color);
			allTab.setTextColor(Color.parseColor("#939393"));
			allTab.setBackgroundResource(R.drawable.audio_color_white);
			commentTab.setTextColor(Color.parseColor("#939393"));
			commentTab.setBackgroundResource(R.drawable.audio_color_white);
			shareTab.setTextColor(Color.parseColor("#939393"));
			shareTab.setBackgroundResource(R.drawable.audio_color_white);
			storyTab.setTextColor(Color.parseColor("#939393"));
			storyTab.setBackgroundResource(R.drawable.audio_color_white);
			break;
		case 4:
			storyTab.setTextColor(Color.parseColor("#55ceac"));
			storyTab.setBackgroundResource(R.drawable.audio_color);
			allTab.setTextColor(Color.parseColor("#939393"));
			allTab.setBackgroundResource(R.drawable.audio_color_white);
			commentTab.setTextColor(Color.parseColor("#939393"));
			commentTab.setBackgroundResource(R.drawable.audio_color_white);
			shareTab.setTextColor(Color.parseColor("#939393"));
			shareTab.setBackgroundResource(R.drawable.audio_color_white);
			answerTab.setTextColor(Color.parseColor("#939393"));
			answerTab.setBackgroundResource(R.drawable.audio_color_white);
			break;
		
		}
	}

	/**
	 * Only onPageSelected is used. The two scroll callbacks are deliberately empty.
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int index) {
			selectTab(index);
		}
	}

	@Override
	public void onClick(View v) {
		
		// Maps each tab's view id to its page index, from 0 for audio_all to 4 for audio_story.
		// Any other id is ignored.
		int viewId = v.getId();
		switch (viewId) {
		case R.id.audio_all:
			viewPager.setCurrentItem(0);
			break;
		case R.id.audio_comment:
			viewPager.setCurrentItem(1);
			break;
		case R.id.audio_share:
			viewPager.setCurrentItem(2);
			break;
		case R.id.audio_answer:
			viewPager.setCurrentItem(3);
			break;
		case R.id.audio_story:
			viewPager.setCurrentItem(4);
			break;
		}
	}

	@Override
	public void initViews() {
		super.initViews();
	}

	@Override
	public Object getTitleString() {
		// The title is returned as a string resource id rather than as text.
		return R.string.audiohistory_title;
	}

	@Override
	public int getContentView() {
		return R.layout.activity_audiohistory;
	}

}
