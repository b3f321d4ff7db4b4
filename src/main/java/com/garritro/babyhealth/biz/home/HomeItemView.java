/*
 * Builds the pregnancy home-page section. Once inflated, it looks up its child views, fills a
 * four-cell tool grid and wires click listeners; most of them drop fast double clicks, log a
 * statistics event and then navigate through RouterUtil. The owning HomePregnancyFragment then
 * calls bindData with the home index response. bindData stores the fragment and either shows only
 * the refresh view or fills each section through bindCourses, bindLectures, bindVipAudio,
 * bindTasks and inline blocks for changes, hotspots, knowledge and fetal education. The courses,
 * lectures, audio, knowledge and fetal-education sections share one rule: with data they add
 * HomeItemChildView rows of a numeric view type; with none they are hidden when the request
 * succeeded online, and otherwise show a HomeItemNoDataView bound to the fragment. Courses past
 * the first two wait in extraCourses until "more" is tapped, and onRefresh asks the stored
 * fragment to reload.
 */
package com.garritro.babyhealth.biz.home;

import com.garritro.lib.router.RouterUtil;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.constants.AppConstants;
import com.garritro.babyhealth.api.bcourse.GetAddedCourse;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.api.home.HomeIndexRequest.HomeIndexResponseData;
import com.garritro.babyhealth.api.home.HomeIndexRequest.TaskInfor;
import com.garritro.babyhealth.biz.analysis.DaysRecordActivity;
import com.garritro.babyhealth.biz.assistedfood.FoodCategoryActivity;
import com.garritro.babyhealth.biz.audio.AudioKnowledgeActivity;
import com.garritro.babyhealth.biz.fetaleducation.FetalEducationActivity;
import com.garritro.babyhealth.biz.home.widget.HomeItemNoDataView;
import com.garritro.babyhealth.biz.home.widget.RecommendCourseItemView;
import com.garritro.babyhealth.biz.knowledge.KnowledgeDayActivity;
import com.garritro.babyhealth.biz.mine.PerfectBabyInfor;
import com.garritro.babyhealth.biz.pregnant.PredeliveryPackageActivity;
import com.garritro.babyhealth.biz.vip.VipZoneActivity;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.babyhealth.ui.view.RefreshView2;
import com.garritro.babyhealth.util.BabyDateUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.babyhealth.util.GrowingIoUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements RefreshView2.RefreshListener so that the refresh view, which bindData shows when the
 * response is unusable, can call back into onRefresh.
 */
public class HomeItemView extends BaseLinearLayout implements RefreshView2.RefreshListener {

	private LinearLayout babyChangeLayout;

    private LinearLayout momChangeLayout;

	private View babyLineDivider;

	private View knowledgeLineDivider;

	private LinearLayout knowledgeLayout;
	private TextView moreTextView;
	private LinearLayout taskLayout;
	private LinearLayout myCourseLayout;
	private LinearLayout moreMyCourse;
	private View myCourseLine;
	private LinearLayout fetalEducationLayout;
	private RelativeLayout moreFetalEducationLayout;
	private View fetalEducationLine;
	private RelativeLayout switchLayout;
    private GridView knowledgeGrid;
	private TextView knowledgeGridTitle;

	/**
	 * Grid labels indexed by cell position, also used as the event suffix on click.
	 * ToolAdapter.getView reads toolNames[position] for every position below toolIcons.length, so
	 * this array must have at least as many entries as toolIcons, in the same order.
	 */
	private String[] toolNames={"能不能吃","胎动计数","待产清单","知识库"};

	private RelativeLayout audioLayout;
	private LinearLayout audioNetworkLayout;
	private RelativeLayout audioContent;
    private BaseTextView audioTitle;
    private TextView audioTag;
	private View audioView;
	private RelativeLayout moreAudioLayout;
	private ImageView audioIndImage;
	private LinearLayout lectureLayout;
	private LinearLayout hotspotLayout;
	private View hotspotLineDivider;
	private RelativeLayout moreLectureLayout;
	private View taskLine;
	private View recItemView;
	private RefreshView2 refreshView;
	private LinearLayout courseNoDataView;
	private View lectureLine;
	/**
	 * 仅在A/B测试时使用的分隔线
	 */
	private View cytAudioLine;

	private TextView vipAreaMoreBtn;
	private TextView vipAreaBtn;
	private LinearLayout recommendCourseLayout;

	private ImageView addCourseImage;

	private RelativeLayout moreCourseLayout;

	private RelativeLayout moreKnowledgeLayout;

    /**
     * Holds the added courses after the first two that bindCourses finds; the moreMyCourse
     * listener turns each one into a row when tapped.
     */
    private List<GetAddedCourse.AddedCourseItem> extraCourses = new ArrayList<GetAddedCourse.AddedCourseItem>();

	private View prematureLineDivider;

	private View feedbackImage;

	/**
	 * Set by bindData and null until then; onRefresh and addTaskItems check it before use, and the
	 * no-data views are bound to whatever value it holds at that time.
	 */
	private HomePregnancyFragment pregnancyFragment;

	public HomeItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		// The lookups below need the inflated children, so they must follow
		// super.onFinishInflate(). The views used without a null check, such as
		// knowledgeGridTitle, addCourseImage, switchLayout and the "more" rows, must exist in the
		// layout, or the first call on them fails.
		super.onFinishInflate();

		babyChangeLayout = findViewById(R.id.baby_change);
        momChangeLayout = findViewById(R.id.mom_change);

		babyLineDivider = findViewById(R.id.baby_line_divider);
		knowledgeLineDivider = findViewById(R.id.knowledge_line_divider);
		knowledgeLayout = findViewById(R.id.knowledge);
		moreTextView = findViewById(R.id.more_text_view);
		taskLayout = findViewById(R.id.task);
		myCourseLayout = findViewById(R.id.my_course_layout);
		moreMyCourse = findViewById(R.id.more_my_course);
		myCourseLine = findViewById(R.id.my_course_line);
		fetalEducationLayout = findViewById(R.id.fetal_education);
		moreFetalEducationLayout = findViewById(R.id.more_fetal_education_layout);
		fetalEducationLine = findViewById(R.id.fetal_education_line);

		knowledgeGrid = findViewById(R.id.knowledge_grid);
		knowledgeGridTitle=findViewById(R.id.knowledge_grid_title);
		knowledgeGridTitle.setText("你一定需要的工具们");
		ToolAdapter toolAdapter = new ToolAdapter(getContext());
		knowledgeGrid.setAdapter(toolAdapter);

		knowledgeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				// A click that ButtonClickUtil judges to be a fast double click is dropped before
				// any event is logged or any screen is opened.
				if (ButtonClickUtil.isFastDoubleClick(view)) {
					return;
				}
				// The bounds check keeps the event label from indexing past toolNames. Positions 0
				// to 3 match the four cases below; any other position logs nothing and opens
				// nothing.
				if (position<toolNames.length) {
					StatisticsUtil.onEvent(getContext(),"preg_home","孕期工具-"+
							toolNames[position]);
				}
				switch (position) {
					case 0:
						getContext().startActivity(RouterUtil.getRecipeCategoryIntent(getContext(), 0));
						break;
					case 1:
						RouterUtil.openDayRecord(10, null);
						break;
					case 2:
						RouterUtil.openPrePackage();
						break;
					case 3:
						PregnancyKnowledgeActivity.start(getContext());
						break;
				}
			}
		});

		recItemView=findViewById(R.id.rec_item_view);
		refreshView=findViewById(R.id.refresh);
		refreshView.setRefreshListener(this);
        feedbackImage = findViewById(R.id.feedback_image);
		// The feedback image is optional in the layout, so its listener is attached only when the
		// view is found.
		if (feedbackImage != null) {
			feedbackImage.setOnClickListener(new OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View arg0) {
					VdsAgent.onClick(this, arg0);
					if (!ButtonClickUtil.isFastDoubleClick(arg0)) {
						StatisticsUtil.onEvent(getContext(), AppConstants.getHomeEventId(),
								"联系我们按钮点击");
						Intent intent = new Intent(getContext(),
								CommunicationActivity.class);
						getContext().startActivity(intent);
					}
				}
			});
		}
		courseNoDataView=findViewById(R.id.course_no_data_view);
		addCourseImage=findViewById(R.id.add_course);
        // Sizes the add-course banner to the screen width minus 14dp while keeping a 1035:270
        // width-to-height ratio. For example, at 1080px wide with density 3, width = 1080 - 42 =
        // 1038 and height = (int)(1038 * 270 / 1035) = 270. The cast requires the banner's parent
        // to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) addCourseImage.getLayoutParams();
        if (lp != null) {
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            lp.width = dm.widthPixels - (int) (14 * dm.density);
            lp.height = (int) (lp.width * 270 * 1.0f / 1035.0f);
        }
		moreCourseLayout = findViewById(R.id.more_course_layout);
		// The banner and the more-courses row open the same VIP zone entry (argument 5); they
		// differ only in the events they log.
		addCourseImage.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View arg0) {
				VdsAgent.onClick(this, arg0);
				if (!ButtonClickUtil.isFastDoubleClick(arg0)) {
					StatisticsUtil.onEvent(getContext(), AppConstants.getHomeEventId(),
							"添加课程入口点击");
					StatisticsUtil.onGioContentIdentity("course_add", null, null,true);

					StatisticsUtil.onEvent(getContext(), "subject", AppConstants.getSubjectEventLabel());
					getContext().startActivity(RouterUtil.getVipZoneIntent(getContext(), 5));
				}
			}
		});

		moreCourseLayout.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View arg0) {
				VdsAgent.onClick(this, arg0);
				if (!ButtonClickUtil.isFastDoubleClick(arg0)) {
					StatisticsUtil.onGioContentIdentity("course_add", null, null,true);
					StatisticsUtil.onEvent(getContext(), AppConstants.getHomeEventId(),
							"全部课程按钮点击");
					getContext().startActivity(RouterUtil.getVipZoneIntent(getContext(), 5));
				}
			}
		});

		switchLayout = findViewById(R.id.switch_layout);
		// Delegates to openBabyInfor, which applies the double-click guard and the network check
		// itself.
		switchLayout.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				openBabyInfor(v);
			}
		});

		audioNetworkLayout = findViewById(R.id.audio_network_layout);
		audioLayout = findViewById(R.id.audio_layout);
		audioView = findViewById(R.id.audio_view);
		audioContent = findViewById(R.id.audio_content);
		audioTitle = findViewById(R.id.content);
		audioTag = findViewById(R.id.tag);
		GrowingIoUtil.setViewID(audioTitle,"home_item_drlin_audio");
		moreAudioLayout = findViewById(R.id.more_audio_layout);
		audioIndImage = findViewById(R.id.audio_ind_image);

		prematureLineDivider = findViewById(R.id.premature_line_divider);

		taskLine = findViewById(R.id.task_line);

		moreKnowledgeLayout = findViewById(R.id.more_knowledge_layout);
		moreKnowledgeLayout.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View arg0) {
				VdsAgent.onClick(this, arg0);
				if (!ButtonClickUtil.isFastDoubleClick(arg0)) {
					StatisticsUtil.onEvent(getContext(),
							AppConstants.getHomeEventId(), AppConstants
									.getHomeEventPrefix() + "知识库");
					// Navigates by router path instead of an Intent, passing gestation as 1 to the
					// knowledge page.
					RouterUtil.newPostcard("/knowledge/knowledge_day").withInt("gestation", 1).navigation();
				}
			}
		});

		moreAudioLayout.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				if (!ButtonClickUtil.isFastDoubleClick(v)) {
					StatisticsUtil.onEvent(getContext(), AppConstants.getHomeEventId(),
							"全部语音点击数");
					getContext().startActivity(RouterUtil.getVipZoneIntent(getContext(), 3));
				}
			}
		});

		lectureLayout = findViewById(R.id.lecture_layout);
		moreLectureLayout = findViewById(R.id.more_lecture_layout);
		moreLectureLayout.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View arg0) {
				VdsAgent.onClick(this, arg0);
				if (!ButtonClickUtil.isFastDoubleClick(arg0)) {
					getContext().startActivity(RouterUtil.getVipZoneIntent(getContext(), 4));
				}
			}
		});

		hotspotLayout = findViewById(R.id.hotspot_layout);
		hotspotLineDivider = findViewById(R.id.hotspot_line_divider);
		lectureLine = findViewById(R.id.lecture_line);

		// Only the A/B-test layout has this divider; outside the test the field is left null.
		if (ProfileUtil.getIsAbTest()) {
			cytAudioLine = findViewById(R.id.cyt_audio_line);
		}

		ImageView vipAreaTopImageBg = findViewById(R.id.vip_area_top_image_bg);
		// The VIP header image is optional; when it is present, ImageUtil loads it from a drawable
		// resource URI rather than the layout setting it directly.
		if (vipAreaTopImageBg != null) {
			ImageUtil.displayImage(
					ImageUtil.getDrawableResUri(R.drawable.home_member_image),
					vipAreaTopImageBg);
		}

		recommendCourseLayout = findViewById(R.id.recommend_course_layout);

		vipAreaBtn = findViewById(R.id.vip_area_btn);
		vipAreaMoreBtn = findViewById(R.id.vip_area_more_btn);

		vipAreaBtn.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				if (!ButtonClickUtil.isFastDoubleClick(v)) {
					StatisticsUtil.onEvent(getContext(), AppConstants.getHomeEventId(),
							"首页进入会员专区点击数");
					getContext().startActivity(RouterUtil.getVipZoneIntent(getContext(), 0));
				}
			}
		});

		vipAreaMoreBtn.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				if (!ButtonClickUtil.isFastDoubleClick(v)) {
					StatisticsUtil.onEvent(getContext(), AppConstants.getHomeEventId(),
							"首页底部查看更多会员专享点击数");
					getContext().startActivity(RouterUtil.getVipZoneIntent(getContext(), 0));
				}
			}
		});
		moreFetalEducationLayout.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View arg0) {
				VdsAgent.onClick(this, arg0);
				if (!ButtonClickUtil.isFastDoubleClick(arg0)) {
					StatisticsUtil.onEvent(getContext(), "preg_home",
							"今日胎教更多点击");
					RouterUtil.openAntenatalTrainingDefault();
				}
			}
		});
		// Hides itself first, so the extra rows can be appended only once. It then adds one
		// view-type 12 row for each course in extraCourses after the two rows bindCourses added.
		moreMyCourse.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				moreMyCourse.setVisibility(GONE);
				for (int i=0; i<extraCourses.size(); i++) {
					HomeItemChildView childView = new HomeItemChildView(getContext());
					childView.setViewType(12);
                    childView.bindAddedCourse(false, i == 1 ? false : true, extraCourses.get(i));
					myCourseLayout.addView(childView);
				}
			}
		});
	}

	/**
	 * With no network, only a no-network toast is shown. With a network, the event is logged and
	 * PerfectBabyInfor is started.
	 */
	private void openBabyInfor(View view) {
		if (!ButtonClickUtil.isFastDoubleClick(view)) {
			if (!Util.hasNetwork(getContext())) {
				ToastUtil.show(getContext(), R.string.no_network);
			} else {
				StatisticsUtil.onEvent(getContext(), "preg_home",
						"孕期-宝宝出生啦按钮点击");
				PerfectBabyInfor.start(getContext());
			}
		}
	}

	/**
	 * Shared by the audio icon and the audio content row. It logs the home event and a second
	 * event carrying the audio title, then opens the audio detail by knowledge id.
	 */
	private void openAudioKnowledge(View v, int knId, String audioName) {
		if (!ButtonClickUtil.isFastDoubleClick(v)) {
			StatisticsUtil.onEvent(getContext(), AppConstants.getHomeEventId(),
					"林医生谈育儿语音模块点击");
			StatisticsUtil.onGioHomeVipSound(audioName);
			RouterUtil.openAudioDetailById(knId);
		}
	}

	/**
	 * Only the first VIP audio entry is shown. When the list has entries and audioView exists, the
	 * view is shown and both click targets open that entry. Otherwise the view is hidden when the
	 * index request succeeded online; in any other case the whole audio layout is hidden and a
	 * no-data view is added to audioNetworkLayout, which is then shown.
	 */
	private void bindVipAudio(HomeIndexResponseData responseData) {
		if (audioView != null && responseData!=null && Util.getCount(responseData.getVipaudio()) > 0) {
				final List<HomeIndexRequest.VipAudio> vipAudios = responseData
						.getVipaudio();
				audioView.setVisibility(View.VISIBLE);
				if (cytAudioLine != null) {
					cytAudioLine.setVisibility(VISIBLE);
				}
				// Held in a final local so the two click listeners below can capture the same
				// entry.
				final HomeIndexRequest.VipAudio vipAudio = vipAudios.get(0);
				if (audioIndImage != null && vipAudio != null) {
					audioIndImage.setOnClickListener(new OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							openAudioKnowledge(v, vipAudio.getKn_id(),
									vipAudio.getKn_title());
						}
					});
				}

				if (audioContent != null && vipAudio != null) {
					audioContent.setOnClickListener(new OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							openAudioKnowledge(v, vipAudio.getKn_id(),
									vipAudio.getKn_title());
						}
					});
				}

				if (vipAudio != null) {
					if (audioTitle != null) {
						audioTitle.setText(vipAudio.getKn_title());
					}
					// An empty description leaves the tag's existing text in place rather than
					// clearing it.
					if (audioTag!=null&&!TextUtils.isEmpty(vipAudio.getAudioDesc())) {
						audioTag.setText(vipAudio.getAudioDesc());
					}
				}
		} else {
				if (responseData.isIndexSuccess() && Util.hasNetwork(getContext())) {
					audioView.setVisibility(View.GONE);
					if (cytAudioLine != null) {
						cytAudioLine.setVisibility(GONE);
					}
				} else {
					audioLayout.setVisibility(GONE);
					HomeItemNoDataView homeItemNoDataView=new HomeItemNoDataView(getContext());
					homeItemNoDataView.bindPregnancyDoctor(pregnancyFragment, 10);
					audioNetworkLayout.addView(homeItemNoDataView);
					audioNetworkLayout.setVisibility(VISIBLE);
				}
		}
	}

	/**
	 * Feeds the tool grid. Its count comes from toolIcons; getItem and getItemId return fixed
	 * values because the grid's click listener works from the position alone.
	 */
	public class ToolAdapter extends BaseAdapter {
		private Context context;
		public ToolAdapter(Context context){
			this.context=context;
		}
		/**
		 * Icons paired by index with toolNames; keep both arrays the same length and order.
		 */
		private int[] toolIcons={R.drawable.tool_eat, R.drawable.home_quickening_bg,
				R.drawable.home_detailed_list_bg, R.drawable.tool_konwledge};

		@Override
		public int getCount() {
			return toolIcons.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			convertView=LayoutInflater.from(context).inflate(R.layout.fragment_home_knowledge_item,null);
			ImageView imageView=convertView.findViewById(R.id.image);
			TextView textView=convertView.findViewById(R.id.name);
			imageView.setImageResource(toolIcons[position]);
			textView.setText(toolNames[position]);

			return convertView;
		}
	}

	/**
	 * Shows only the refresh view when the response is null, or has neither a baby nor a mother
	 * change and the gestation request did not succeed. Otherwise it fills each section in turn.
	 * The fetal-education and switch decisions read the current pregnancy state from BabyDateUtil,
	 * not from the response.
	 */
	public void bindData(HomePregnancyFragment pregnancyFragment, HomeIndexResponseData responseData) {
		this.pregnancyFragment=pregnancyFragment;
		if (responseData==null||(responseData.getChange()==null&&responseData.getMotherChange()==null&&!responseData.isGestationSuccess())) {
			recItemView.setVisibility(GONE);
			refreshView.setVisibility(VISIBLE);
		} else {
			bindCourses(responseData);

			if (responseData.getChange() != null) {
				HomeItemChildView childView=new HomeItemChildView(getContext());
				childView.setViewType(8);
				// The last argument tells the baby row whether a mother row follows it.
				childView.bindBabyChange(responseData.getChange(), responseData.getChangeImg(), responseData.getMotherChange()!=null);
				babyChangeLayout.addView(childView);
				babyChangeLayout.setVisibility(VISIBLE);
			}

			if (responseData.getMotherChange() != null) {
				HomeItemChildView childView=new HomeItemChildView(getContext());
				childView.setViewType(9);
				childView.bindMotherChange(responseData.getMotherChange(), responseData.getMotherImg(), responseData.getKeywords());
                momChangeLayout.addView(childView);
                momChangeLayout.setVisibility(VISIBLE);
			}

			// The divider under the change rows is shown when at least one of the two rows was
			// added.
			if (responseData.getChange() != null || responseData.getMotherChange() != null) {
				babyLineDivider.setVisibility(VISIBLE);
			} else {
				babyLineDivider.setVisibility(GONE);
			}

			bindLectures(responseData);

			bindVipAudio(responseData);

			if (Util.getCount(responseData.getRds())>0) {
				for (int i=0; i<responseData.getRds().size(); i++) {
					HomeItemChildView hotspotChildView = new HomeItemChildView(getContext());
					hotspotChildView.setViewType(7);
					// The first row is flagged as the head, and every row except the last is
					// flagged as having a successor. For example, with 3 hotspots the flag pairs
					// are (true, true), (false, true) and (false, false).
					hotspotChildView.bindHotspot(i, i == 0, responseData.getRds().get(i), i == (responseData.getRds().size() - 1) ? false : true);
					hotspotLayout.addView(hotspotChildView);
				}
			} else {
				// Unlike the other sections, an empty hotspot list only hides the layout and its
				// divider, with no network check and no no-data view.
				hotspotLayout.setVisibility(GONE);
				hotspotLineDivider.setVisibility(GONE);
			}
			if (responseData.getDayKnowledge()!=null&&responseData.getDayKnowledge().size()>0) {
				addKnowledgeItems(responseData.getDayKnowledge(), false);
			} else {
				// Empty knowledge after a successful online index request hides the section; after
				// a failure or with no network, a no-data view is added instead.
				if (responseData.isIndexSuccess() && Util.hasNetwork(getContext())) {
					knowledgeLayout.setVisibility(GONE);
				} else {
					HomeItemNoDataView knowledgeNoDataView = new HomeItemNoDataView(
							getContext());
					knowledgeNoDataView.bindPregnancyFragment(this.pregnancyFragment, 5);
					knowledgeLayout.addView(knowledgeNoDataView);
				}
			}

			// Non-empty tasks are added through bindTasks; an empty list hides the task layout and
			// its line whatever the network state.
			if (responseData.getTaskList() != null
					&& responseData.getTaskList().size() > 0) {
				bindTasks(responseData);
				taskLine.setVisibility(VISIBLE);
			} else {
				taskLayout.setVisibility(GONE);
				taskLine.setVisibility(GONE);
			}

			int gestationWeek = BabyDateUtil.getPregnantWeek();
			// Fetal education shows only for pregnancy weeks 4 through 39. For example, week 40 or
			// week 3 reaches the else branch, which hides the section, its more link and its line.
			if (gestationWeek >= 4&&gestationWeek < 40) {
				// Records whether the story branch already added a no-data view, so the music
				// branch below does not add a second one.
				boolean hasNoDataTip = false;
				if (responseData.getStory() != null) {
					HomeItemChildView childView=new HomeItemChildView(getContext());
					childView.setViewType(10);
					childView.bindStory(true, responseData.getStory(), Util.getCount(responseData.getMusic())>0);
					fetalEducationLayout.addView(childView);
					fetalEducationLine.setVisibility(VISIBLE);
				} else {
					// A no-data view stands in for the missing story only when the story/music
					// request failed or there is no network, and the music list is also empty.
					if ((!responseData.isStoryMusicSuccess() || !Util
							.hasNetwork(getContext()))&&Util.getCount(responseData
							.getMusic()) == 0) {
						HomeItemNoDataView fetalStoryNoDataView=new HomeItemNoDataView(getContext());
						fetalStoryNoDataView.bindPregnancyFetal(this.pregnancyFragment, 6);
						fetalEducationLayout.addView(fetalStoryNoDataView);
						hasNoDataTip = true;
					}
				}
				if (Util.getCount(responseData
						.getMusic()) > 0) {
					for (int i=0; i<responseData.getMusic().size(); i++) {
						HomeItemChildView childView = new HomeItemChildView(
								getContext());
						childView.setViewType(11);
						// The first music row is treated as the section head only when no story
						// row was added above it.
						childView.bindFetalMusic(i == 0&&responseData.getStory() == null, responseData
								.getMusic().get(i), true);
						fetalEducationLayout.addView(childView);
					}
					fetalEducationLine.setVisibility(VISIBLE);
				} else {
					// Adds the fallback no-data view only when neither a story nor the story
					// branch's own no-data view has been added.
					if ((!responseData.isStoryMusicSuccess() || !Util.hasNetwork(getContext())) && responseData.getStory() == null && !hasNoDataTip) {
						HomeItemNoDataView fetalNoDataView = new HomeItemNoDataView(getContext());
						fetalNoDataView.bindPregnancyFetal(this.pregnancyFragment, 6);
						fetalEducationLayout.addView(fetalNoDataView);
					}
				}
			} else {
				fetalEducationLayout.setVisibility(GONE);
				moreFetalEducationLayout.setVisibility(GONE);
				fetalEducationLine.setVisibility(GONE);
			}

			if (BabyDateUtil.isGreaterThanWeeks()) {
				switchLayout.setVisibility(VISIBLE);
			} else {
				switchLayout.setVisibility(GONE);
			}

			// moreTextView keeps its layout text unless the response supplies a non-empty text1.
			if (responseData.getTextConfig() != null && !TextUtils.isEmpty(responseData.getTextConfig().getText1())) {
				moreTextView.setText(responseData.getTextConfig().getText1());
			}

		}
	}

	/**
	 * 添加知识库条目
	 */
	private void addKnowledgeItems(List<HomeIndexRequest.HomeKnowledge> homeKnowledgeList, boolean isPrematureBaby) {
		// Expects a non-null list. The first loop collects every knowledge id, so each row
		// receives the full id list rather than only its own id.
		if (homeKnowledgeList.size()>0) {
			List<Integer> gsList=new ArrayList<Integer>();
			for (int i=0; i<homeKnowledgeList.size(); i++) {
				HomeIndexRequest.HomeKnowledge homeKnowledge = homeKnowledgeList.get(i);
				gsList.add(homeKnowledge.getKnowledgeId());
			}
			for (int i=0; i<homeKnowledgeList.size(); i++) {
				HomeIndexRequest.HomeKnowledge homeKnowledge = homeKnowledgeList.get(i);
				HomeItemChildView knowledgeChildView=new HomeItemChildView(getContext());
				knowledgeChildView.setIdList(gsList);
				// View type 0 is used for a premature baby and 1 otherwise; bindData always passes
				// false, so its rows get type 1.
				knowledgeChildView.setViewType(isPrematureBaby ? 0 : 1);
				knowledgeChildView.bindKnowledge(i==0, homeKnowledge,
						i != (homeKnowledgeList.size() - 1));
				knowledgeLayout.addView(knowledgeChildView);
			}
		}
	}


	/**
	 * With tasks, it adds the rows and shows the layout and line. Without tasks, it shows a
	 * no-data view when the network is down or the task request failed, and hides both when the
	 * request succeeded online.
	 */
	private void bindTasks(HomeIndexResponseData responseData) {
		if (responseData != null && Util.getCount(responseData.getTaskList())>0) {
			addTaskItems(responseData.getTaskList());
			taskLine.setVisibility(VISIBLE);
			taskLayout.setVisibility(VISIBLE);
		} else {
			if (!Util.hasNetwork(getContext()) || !responseData.isTaskSuccess()) {
				taskLine.setVisibility(GONE);
				HomeItemNoDataView taskNoDataView = new HomeItemNoDataView(
						getContext());
				taskNoDataView.bindPregnancyTask(this.pregnancyFragment, 7);
				taskLayout.addView(taskNoDataView);
				taskLayout.setVisibility(VISIBLE);
				taskLine.setVisibility(VISIBLE);
			} else {
				taskLayout.setVisibility(GONE);
				taskLine.setVisibility(GONE);
			}
		}
	}

	/**
	 * The first pass collects all task ids and counts the tasks not yet done. The second pass adds
	 * one view-type 4 row per task, each given the shared id list and the whole task list.
	 */
	private void addTaskItems(List<TaskInfor> taskList) {
		List<Integer> taskIdList = new ArrayList<Integer>();
		int taskNum=0;
		for (TaskInfor task : taskList) {
			taskIdList.add(task.getTaskId());
			if (!task.isIsdo()) {
				taskNum++;
			}
		}
		for (int i=0; i<taskList.size(); i++) {
			TaskInfor item = taskList.get(i);
			HomeItemChildView taskChildView = new HomeItemChildView(getContext());
			taskChildView.setViewType(4);
			if(pregnancyFragment!=null){
				// True only for the one undone task when exactly one remains. For example, tasks
				// [done, undone, done] give taskNum 1, so only the middle row gets true; with two
				// undone tasks, every row gets false.
				boolean isLastItem=taskNum==1&&!item.isIsdo();
				taskChildView.setHostActivity(pregnancyFragment.getActivity(),
						isLastItem);
			}
			taskChildView.setIdList(taskIdList);
			taskChildView.setTaskList(taskList);
			taskChildView.bindTask(i == 0, item, i != (taskList.size() - 1));
			taskLayout.addView(taskChildView);
		}
	}

	/**
	 * Handles two parts of the course info in order: the user's added courses first, then the
	 * recommended courses (rcs).
	 */
	private void bindCourses(HomeIndexResponseData responseData) {
		if (responseData.getCourseInfo()!=null&&Util.getCount(responseData.getCourseInfo().getAddedCourseList())>0) {
			int courseSize = responseData.getCourseInfo().getAddedCourseList().size();
			// More than two added courses shows the more button. For example, 5 courses add rows
			// for indices 0 and 1 and place indices 2 to 4 in extraCourses.
			if (courseSize<=2) {
				moreMyCourse.setVisibility(GONE);
			} else {
				moreMyCourse.setVisibility(VISIBLE);
			}
			for (int i=0; i<courseSize; i++) {
				final GetAddedCourse.AddedCourseItem item = responseData.getCourseInfo().getAddedCourseList().get(i);
				if (i<2) {
					HomeItemChildView childView=new HomeItemChildView(getContext());
					childView.setViewType(12);
					childView.bindAddedCourse(i == 0, i == 1 ? false : true, item);
					myCourseLayout.addView(childView);
				} else {
					extraCourses.add(item);
				}
			}
		} else {
			//如果服务器明确返回他没有课程了且客户端直接走课程的错误码与异常错误码进行无数据页面展示，其他情况不做任何显示。
			if(!responseData.isCourseSuccess()||!Util.hasNetwork(getContext())){
				//课程无数据页面展示
				HomeItemNoDataView homeItemNoDataView = new HomeItemNoDataView(
						getContext());
				homeItemNoDataView.bindPregnancyCourse(this.pregnancyFragment, 8);
				myCourseLayout.addView(homeItemNoDataView);
				moreMyCourse.setVisibility(GONE);
			}else{
				moreMyCourse.setVisibility(GONE);
				myCourseLayout.setVisibility(GONE);
				myCourseLine.setVisibility(GONE);
			}
		}

		GetAddedCourse.AddedCourseInfo courseInfo = responseData.getCourseInfo();

		// When course info is present but has no recommendations, a successful online request
		// shows the add-course banner alone; otherwise a no-data view goes into courseNoDataView
		// and all three course views are hidden. When courseInfo is null, none of the three views
		// is changed here.
		if (courseInfo != null && Util.getCount(courseInfo.getRcs())==0) {
			if(responseData.isCourseSuccess()&&Util.hasNetwork(getContext())){
				addCourseImage.setVisibility(View.VISIBLE);
				moreCourseLayout.setVisibility(View.GONE);
				recommendCourseLayout.setVisibility(View.GONE);
			}else{
				//推荐课程无数据页面展示
				HomeItemNoDataView homeItemNoDataView=new HomeItemNoDataView(getContext());
				homeItemNoDataView.bindPregnancyAcademy(this.pregnancyFragment, 8);
				courseNoDataView.addView(homeItemNoDataView);
				addCourseImage.setVisibility(View.GONE);
				moreCourseLayout.setVisibility(View.GONE);
				recommendCourseLayout.setVisibility(View.GONE);
			}
		} else if (courseInfo != null && Util.getCount(courseInfo.getRcs()) > 0) {
			// Each recommendation view receives its index along with its data; after the loop, the
			// list and the more row are shown in place of the banner.
			for (int i = 0; i < courseInfo.getRcs().size(); i++) {
				RecommendCourseItemView view = new RecommendCourseItemView(
						getContext());
				view.setData(courseInfo.getRcs().get(i), i);
				recommendCourseLayout.addView(view);
			}
			recommendCourseLayout.setVisibility(View.VISIBLE);
			addCourseImage.setVisibility(View.GONE);
			moreCourseLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Adds one view-type 6 row per lecture and shows the line. When empty, the section is hidden
	 * after a successful online index request; otherwise a no-data view is added and the line
	 * stays visible.
	 */
	private void bindLectures(HomeIndexResponseData responseData) {
		if (responseData != null && Util.getCount(responseData.getLectures()) > 0) {
			int count = responseData.getLectures().size();
			for (int i = 0; i < count; i++) {
				HomeItemChildView view=new HomeItemChildView(getContext());
				view.setViewType(6);
				view.bindLecture(i == 0, responseData.getLectures().get(i));
				lectureLayout.addView(view);
			}
			if (lectureLine != null) {
				lectureLine.setVisibility(VISIBLE);
			}
		} else {
			if (responseData != null && responseData.isIndexSuccess() && Util.hasNetwork(getContext())) {
				lectureLayout.setVisibility(GONE);
				if (lectureLine != null) {
					lectureLine.setVisibility(GONE);
				}
			} else {
				//讲座无数据页面展示
				HomeItemNoDataView homeItemNoDataView=new HomeItemNoDataView(getContext());
				homeItemNoDataView.bindPregnancyKing(this.pregnancyFragment, 9);
				lectureLayout.addView(homeItemNoDataView);
				if (lectureLine != null) {
					lectureLine.setVisibility(VISIBLE);
				}
			}
		}
	}

	@Override
	public void onRefresh() {
		if (pregnancyFragment!=null) {
			pregnancyFragment.loadGestationInfo(false, true);
		}
	}
}
