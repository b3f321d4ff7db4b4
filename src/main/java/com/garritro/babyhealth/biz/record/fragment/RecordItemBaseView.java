/*
 * Provides the common frame for each record home list item: a vertical layout whose first child is
 * a category header from record_item_base and whose second is the subclass's content layout. The
 * constructor inflates both, and the subclass binds its views in initChildView before its own
 * constructor body runs. setData stores the item, shows the header only for the first item of a
 * group, fills the header title and more text from the item data type, and then calls
 * updateViewContent. Clicks on the content and on the header's more area are forwarded to the
 * abstract onItemClick and onMoreInfoViewClick.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

/**
 * 用于定义首页Item基础样式
 *
 * An abstract class, define some common view
 */

public abstract class RecordItemBaseView<T extends GetRecordHome.BaseRecordItemData> extends BaseLinearLayout {

    /**
     * Current item; null before setData and after setData(null), and subclasses read it in click
     * handlers, so they must check it for null.
     */
    protected T data;

    /**
     * String resource ids for the header title and more text, filled by setCategoryInfoByType; 0
     * means none chosen yet and suppresses setText.
     */
    private int category;
    private int more;
    private BaseTextView moreTv;
    private TextView morePrefixTv;
    private TextView categoryTv;
    private TextView tipView;
    private SimpleCircleProgressBar progressBar;
    private View moreInfoView;
    private View categoryView;
    private View categoryIndicator;
    protected RelativeLayout categoryLayout;
    private TextView subTitle;

    /**
     * Used for inflation and dp conversion.
     */
    protected Context context;

    /**
     * Value stored for callers through getType and setType; nothing in this class reads it.
     */
    private int type;


    public RecordItemBaseView(Context context) {
        this(context, null);
    }

    public RecordItemBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordItemBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(VERTICAL);
        // Must be set before init, because getChildView inflates with this field.
        this.context = context;
        init(context);
    }


    /**
     * Inflates the header with attachToRoot false and adds it by hand, so it becomes child 0; the
     * content view is added next in getChildView. Clicks on the more area call onMoreInfoViewClick
     * behind a double-click guard.
     */
    private void init(Context context) {
        View parent = LayoutInflater.from(context).inflate(R.layout.record_item_base, this, false);
        if (parent != null) {
            categoryView = parent;
            //更多header
            categoryLayout = parent.findViewById(R.id.category_view);
            moreInfoView = parent.findViewById(R.id.more_info_view);
            if (moreInfoView != null) {
                moreInfoView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onMoreInfoViewClick()));
            }
            categoryTv = parent.findViewById(R.id.category_name);
            morePrefixTv = parent.findViewById(R.id.more_prefix);
            moreTv = parent.findViewById(R.id.more);
            progressBar = parent.findViewById(R.id.progress_bar);
            tipView = parent.findViewById(R.id.record_item_weight_tip);
            categoryIndicator = parent.findViewById(R.id.small_left_tag_view);
            subTitle = parent.findViewById(R.id.category_sub_title);

            addView(parent);
        }

        // Calls the subclass's getLayoutId and initChildView from this constructor, before
        // subclass fields are initialized; initChildView receives null if inflation returned null.
        View child = getChildView();

        initChildView(child);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Hiding the indicator also zeroes the title's start and left margins so the text moves to the
     * edge. The cast requires category_name to sit in a RelativeLayout, and categoryTv is not
     * null-checked.
     */
    public void hideCategoryIndication() {
        if (categoryIndicator != null) {
            categoryIndicator.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) categoryTv.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.setMarginStart(0);
                layoutParams.leftMargin = 0;
            }
        }
    }

    public void hideCategoryViewRightMargin() {
        if (categoryLayout != null && categoryLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) categoryLayout.getLayoutParams()).rightMargin = 0;
        }
    }

    /**
     * @param categoryStr 自定义标题
     */
    public void setCategoryTv(String categoryStr) {
        // An empty or null title keeps the current text.
        if (!TextUtils.isEmpty(categoryStr)) {
            categoryTv.setText(categoryStr);
        }
    }

    /**
     * 设置头部是否可见
     */
    public void setCategoryViewVisibility(int type, boolean visible) {
        if (categoryView != null) {
            categoryView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        // The header text is refreshed only when shown; a hidden header keeps its old text.
        if (visible) {
            setCategoryInfoByType(type);
        }
    }

    /**
     * 设置通用数据
     */
    public void setData(T data) {
        this.data = data;
        if (data != null) {
            // The header shows only for items flagged first, with the item data type choosing its
            // texts. A null item leaves all views unchanged.
            setCategoryViewVisibility(data.getItemDataType(), this.data.isFirst());
            //由子类实现
            updateViewContent(data);
        }
    }

    /**
     * @param visible 设置是否显示更多
     */
    public void setMoreInfoViewVisible(boolean visible) {
        if (moreInfoView != null) {
            moreInfoView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setMoreText(String morePrefix, String moreText) {
        if (morePrefixTv != null) {
            morePrefixTv.setText(morePrefix);
        }
        if (moreTv != null) {
            moreTv.setText(moreText);
        }
    }

    public void setMoreTextAppearance(int stylId) {
        if (moreTv != null) {
            moreTv.setTextAppearance(stylId);
        }
    }

    /**
     * 进度条设置
     */
    public void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    public void setProgressMax(int max) {
        if (progressBar != null) {
            progressBar.setMax(max);
        }
    }

    public void setSubTitle(String subTitleStr) {
        if (subTitle != null) {
            subTitle.setText(subTitleStr);
            // An empty subtitle hides the view so it takes no space.
            subTitle.setVisibility(TextUtils.isEmpty(subTitleStr) ? View.GONE : View.VISIBLE);
        }
    }

    public void setTipViewText(String tip, boolean isSingleLine) {
        if (tipView != null) {
            // An empty or null tip hides the view and leaves its text, background and rules as
            // they were.
            tipView.setVisibility(TextUtils.isEmpty(tip) ? GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(tip)) {
                tipView.setText(tip);
                tipView.setBackgroundResource(isSingleLine ? R.drawable.prompt_box_horizontal : R.drawable.prompt_box_vertical);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tipView.getLayoutParams();
                if (params != null) {
                    //清除已有的布局规则
                    for (int i = 0; i < params.getRules().length; i++) {
                        params.getRules()[i] = 0;
                    }
                    // Single line: vertically centered, just left of the more area. Otherwise:
                    // horizontally centered at the parent's bottom. Each placement uses its
                    // matching prompt box background.
                    if (isSingleLine) {
                        params.getRules()[RelativeLayout.CENTER_VERTICAL] = RelativeLayout.TRUE;
                        params.getRules()[RelativeLayout.LEFT_OF] = R.id.more_info_view;
                    } else {
                        params.getRules()[RelativeLayout.CENTER_HORIZONTAL] = RelativeLayout.TRUE;
                        params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] = RelativeLayout.TRUE;
                    }
                }
            }
        }
    }

    /**
     * @param categoryType
     * 通过类型设置分类
     */
    private void setCategoryInfoByType(int categoryType) {
        // When data is non-null and reports isPast, the types that have one get the past variant
        // of their title.
        boolean dataIsPast = data != null && data.isPast();
        // Types 1, 3, 5, 10, 11, 16, 17 and 18 also raise the header minimum height to 40dp, and
        // type 5 shows the progress bar. Type 5 picks its title from the user's baby status first,
        // then the past flag.
        switch (categoryType) {
            case 1:
                category = dataIsPast ? R.string.category_edu_past : R.string.category_edu;
                more = R.string.category_edu_more;
                updateMinHeight(40);
                break;
            case 2:
                category = dataIsPast ? R.string.category_prenatal_recipe_past : R.string.category_prenatal_recipe;
                more = R.string.category_prenatal_recipe_more;
                break;
            case 3:
                category = R.string.category_inspection;
                more = R.string.category_inspection_more;
                updateMinHeight(40);
                break;
            case 4:
            case 12:
                category = dataIsPast ? R.string.category_record_past : R.string.category_record;
                more = R.string.category_today_more;
                break;
            case 5:
                category = UserInforUtil.isBabyStatus() ? (dataIsPast ? R.string.category_task_past : R.string.category_task) : R.string.category_task_pregnant;
                more = R.string.category_task_more;
                updateProgressBarVisibility(true);
                updateMinHeight(40);
                break;
            case 6:
                category = dataIsPast ? R.string.category_grow_past : R.string.category_grow;
                more = R.string.category_grow_more;
                break;
            case 7:
                category = dataIsPast ? R.string.category_food_past : R.string.category_food;
                more = R.string.category_food_more;
                break;
            case 8:
                category = dataIsPast ? R.string.category_course_past : R.string.category_course;
                more = R.string.category_course_more;
                break;
            case 9:
                category = dataIsPast ? R.string.category_read_past : R.string.category_read;
                more = R.string.category_read_more;
                break;
            case 10:
                category = R.string.category_vaccine;
                more = R.string.category_vaccine_more;
                updateMinHeight(40);
                break;
            case 11:
                category = R.string.category_record_past;
                more = R.string.category_record_more;
                updateMinHeight(40);
                break;
            case 13:
                category = R.string.category_record_quiz;
                more = R.string.category_record_quiz_more;
                break;
            case 14:
                category = R.string.category_record_edu_early;
                more = R.string.category_record_edu_early_more;
                break;
            case 15:
                category = R.string.category_record_edu_enlightenment;
                more = R.string.category_record_edu_enlightenment_more;
                break;
            case 16:
                category = R.string.category_record_babytt;
                more = R.string.category_record_babytt_more;
                updateMinHeight(40);
                break;
            case 17:
            case 18:
                updateMinHeight(40);
                category = R.string.category_record_edu_classroom;
                more = R.string.category_record_edu_classroom_more;
                break;
            case 19:
                category = R.string.category_record_baby_change;
                more = R.string.category_record_baby_change_more;
                break;
            case 24:
                category = R.string.category_record_growth_quiz;
                more = R.string.category_record_history_more;
                break;
            case 23:
                category = R.string.category_record_develop_quiz;
                more = R.string.category_record_history_more;
                break;
        }
        // Types not listed above leave category and more as set by the previous call, or 0 if none
        // has matched yet, in which case the text stays unchanged.
        if (categoryTv != null && category != 0) {
            categoryTv.setText(category);
        }
        if (moreTv != null && more != 0) {
            moreTv.setText(more);
        }
    }

    /**
     * 获取头部下面的layout,便于子类使用
     */
    private View getChildView() {
        // Inflated against this view for its layout params but attached by addView, then made
        // clickable as a whole so taps reach onItemClick.
        View contentView = LayoutInflater.from(context).inflate(getLayoutId(), this, false);
        if (contentView != null) {
            addView(contentView);
            contentView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onItemClick()));
        }
        return contentView;
    }

    /**
     * 更新进度条
     */
    public void updateProgressBarVisibility(boolean update) {
        if (progressBar != null) {
            progressBar.setVisibility(update ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 给最后一个去填充底部空白
     */
    public void updateLastViewPadding(boolean add) {
        // The last child is the content view unless more views were added later. With add true its
        // bottom margin becomes 40dp in pixels, otherwise 0. With no children getChildAt returns
        // null and nothing changes.
        View lastView = getChildAt(getChildCount() - 1);
        if (lastView != null && lastView.getLayoutParams() != null) {
            ((LinearLayout.LayoutParams) lastView.getLayoutParams()).bottomMargin = Util.dpToPixel(context, add ? 40 : 0);
        }
    }

    private void updateMinHeight() {
        updateMinHeight(48);
    }

    /**
     * minHeight is in dp and is converted to pixels for the header's category layout; for example,
     * 40 gives 40 times the screen density.
     */
    public void updateMinHeight(int minHeight) {
        if (categoryLayout != null) {
            categoryLayout.setMinimumHeight(Util.dpToPixel(context, minHeight));
        }
    }


    /**
     * 获取布局文件id
     */
    public abstract int getLayoutId();

    /**
     * 获取布局View 子类实现view绑定
     */
    public abstract void initChildView(View view);

    /**
     * Content Item Click
     */
    public abstract void onItemClick();


    /**
     * Called from the header's more area behind a double-click guard, whether or not data has been
     * set.
     */
    public abstract void onMoreInfoViewClick();

    /**
     * 设置数据
     */
    public abstract void updateViewContent(T t);
}
