/*
 * A grid cell that shows an icon and a title and, when tapped, opens a screen chosen by its data.
 * A cell is either local (mType 0) or network (mType 1). setLocalData fills a local cell with one
 * of the LOCAL_* item types, and onClick maps each type to a fixed route. setNetWorkData fills a
 * network cell, and onClick hands it to MineItemHelper.skipHomeTool. The constructors size the
 * cell to a share of the screen width and inflate the layout, so the child views exist before
 * either setter runs. updateMessageCount drives the number badge and the red dot.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.babyhealth.biz.message.util.SystemMessageUtil;
import com.garritro.babyhealth.biz.mine.MyFavourActivity;
import com.garritro.babyhealth.biz.mine.widget.MineItemHelper;
import com.garritro.lib.api.sysmsg.GetNewMessageCount;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MineItemIconView extends BaseLinearLayout implements View.OnClickListener {

    private int                  mLocalItemType;
    private int                  mType;                            // 0:本地写死类型，1：为网络
    private HomeIndexData.HomeToolListData mNetWorkData;                     // 网络请求返回
    /**
     * Passed to skipHomeTool for network cells. Only the three-argument setNetWorkData sets it;
     * otherwise it keeps its previous value, starting at 0.
     */
    private int                  mToolType;
    private String               mStatisticEventStr;
    /**
     * Stored by updateMessageCount and forwarded when the message cell opens the daily-push
     * screen.
     */
    private boolean              mRedHintMsg;
    private Context              mContext;

    private ImageView            mIconView;
    private TextView             mTitleView;
    private TextView             mRedMsgCountHint;
    private View                 mRedHint;

    /**
     * A value of 4 makes a local cell log the extra tool statistics events when tapped.
     */
    private int                  mStatisticsType;
    private String               mEvaluationUrl;
    private String               mLocalTitle;

    /**
     * Largest count shown in the badge; larger values are clamped to this.
     */
    private final static int     MAX_DISPLAY_MESSAGE_COUNT      = 99;

    public final static int      LOCAL_DATA                     = 0;
    /**
     * Shares the value 0 with LOCAL_DATA. The LOCAL_* item types are values for mLocalItemType,
     * while LOCAL_DATA and NETWORK_DATA match the two values of mType.
     */
    public final static int      LOCAL_MESSAGE                  = 0;
    public final static int      LOCAL_COUP                     = 1;
    public final static int      LOCAL_COMMENT                  = 2;
    public final static int      LOCAL_PRAISE                   = 3;
    public final static int      LOCAL_DRAFT                    = 4;
    public final static int      LOCAL_RECORD                   = 5;
    public final static int      LOCAL_TODAY_VIDEO              = 6;
    public final static int      LOCAL_GROW_LINE                = 7;
    public final static int      LOCAL_EVALUATION               = 8;
    public final static int      LOCAL_WEIGHT                   = 9;
    public final static int      LOCAL_FETAL                    = 10;
    public final static int      LOCAL_MORE                    = 11;
    public final static int      NETWORK_DATA                   = 1;
    
    public MineItemIconView(Context context, boolean needMargin) {
        super(context);
        // Defaults to four columns.
        init(context, needMargin, 4);
    }

    public MineItemIconView(Context context, boolean needMargin, int col) {
        super(context);
        init(context, needMargin, col);
    }

    private void init(Context context, boolean needMargin, int col) {
        mContext = getContext();
        // A column count of zero or less falls back to four, so the width division below never
        // divides by zero.
        int colC = col;
        if (col <= 0) {
            colC = 4;
        }
        int widthSpace = 0;
        if (needMargin) {
            widthSpace = Util.dpToPixel(mContext, 30);
        }
        // Example: a 1080 px wide screen with a 90 px margin (30 dp at density 3) and four columns
        // gives (1080 - 90) / 4 = 247 px per cell.
        int width = ( ScreenUtil.getScreenWidth(mContext) - widthSpace)/ colC;
        setLayoutParams(new LinearLayout.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setClickable(true);
        setOnClickListener(this);
        // The layout is inflated here, so the child views exist before any setter is called.
        initView();
    }

    private void initView(){
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.mine_new_item_view, null);
        // If inflation yields null, the view fields stay null; the setters check each field before
        // using it.
        if(contentView != null) {
            mIconView = contentView.findViewById(R.id.icon_view);
            mTitleView = contentView.findViewById(R.id.title_view);
            mRedMsgCountHint = contentView.findViewById(R.id.count);
            mRedHint = contentView.findViewById(R.id.feedback_flag);
        }
        addView(contentView);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        // Fast repeated taps are dropped, and without a network only a toast is shown, before any
        // item-specific statistics or navigation.
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        if (!Util.hasNetwork(getContext())) {
            ToastUtil.show(getContext(), R.string.no_network);
            return;
        }
        if (mType == 0) {
            // Statistic type 4 logs the title to three extra tool events before the route for the
            // item type runs.
            if (mStatisticsType == 4) {
                StatisticsUtil.onGioHomeReleaseAdd(mLocalTitle);
                StatisticsUtil.onEvent(mContext, "tool", EventContants.getToolEventLabel(4, mLocalTitle));
                StatisticsUtil.onGioToolEvent(EventContants.getToolGioEvent(4), mLocalTitle);
            }
            // Each local item type opens a fixed route. LOCAL_RECORD and LOCAL_MORE open the same
            // record home, and unknown types do nothing.
            switch (mLocalItemType) {
                case LOCAL_MESSAGE:
                    StatisticsUtil.onEvent(mContext, "home", "消息通知点击");
                    StatisticsUtil.onGioEvent("myMessage_click");
                    RouterUtil.openDailyPushWithContent(SystemMessageUtil.INSTANCE.getMessageCount(), mRedHintMsg);
                    break;
                case LOCAL_COUP:
                    StatisticsUtil.onEvent(mContext, "user_home", "我的妙招点击数");
                    RouterUtil.openCommentDetailById(UserInforUtil.getUserId(), "", 0);
                    break;
                case LOCAL_COMMENT:
                    StatisticsUtil.onEvent(mContext, "user_home", "我的评论点击数");
                    RouterUtil.openMineComment("", "");
                    break;
                case LOCAL_PRAISE:
                    StatisticsUtil.onEvent(mContext, "user_home", "我赞过的点击数");
                    mContext.startActivity(new Intent(getContext(), MyFavourActivity.class));
                    break;
                case LOCAL_DRAFT:
                    StatisticsUtil.onEvent(mContext, "user_home", "我的草稿点击");
                    RouterUtil.openDrafts();
                    break;
                case LOCAL_RECORD:
                    RouterUtil.openRecordHome(0);
                    break;
                case LOCAL_TODAY_VIDEO:
                    RouterUtil.openRecordHomeWithRefer(1, "发布按钮");
                    break;
                case LOCAL_GROW_LINE:
                    RouterUtil.openDayRecord(5, null);
                    break;
                case LOCAL_EVALUATION:
                    // The evaluation page opens only when Util.needLoginBundleShipCode returns
                    // false.
                    if (!Util.needLoginBundleShipCode(mContext, "/web/open", "open_url")) {
                        RouterUtil.openWebPageSimple("", mEvaluationUrl);
                    }
                    break;
                case LOCAL_WEIGHT:
                    RouterUtil.openAnalysisDetail(9);
                    break;
                case LOCAL_FETAL:
                    RouterUtil.openDayRecord(10, null);
                    break;
                case LOCAL_MORE:
                    RouterUtil.openRecordHome(0);
                    break;
                default:
                    break;
            }
        } else if (mType == 1) {
            // Network cells pass all routing and statistics to MineItemHelper, using the stored
            // tool type, event label and data.
            MineItemHelper.skipHomeTool(mContext, mToolType, mStatisticEventStr, mNetWorkData);
        }
    }

    public void setNetWorkData(int toolType, HomeIndexData.HomeToolListData data, String statisticEvent) {
        mToolType = toolType;
        // Sets the tool type first, then shares the rest of the work with the two-argument
        // overload.
        setNetWorkData(data, statisticEvent);
    }

    public void setNetWorkData(HomeIndexData.HomeToolListData data, String statisticEvent) {
        // The data and the mode are stored even when data is null, so a tap still routes as a
        // network cell; only the icon and title updates are skipped.
        mNetWorkData = data;
        mType = 1;
        mStatisticEventStr = statisticEvent;
        if (null != data) {
            if ( null != mIconView) {
                ImageUtil.displayImage(mNetWorkData.getIconUrl(), mIconView, R.drawable.tool_def_bg);
            }
            // An empty name leaves the earlier title in place.
            if (null != mTitleView && !TextUtils.isEmpty(mNetWorkData.getName())) {
                mTitleView.setText(mNetWorkData.getName());
            }
        }
    }

    /**
     * 设置本地数据
     */
    public void setLocalData(int statisticType, int itemType, int resId, String titleStr, String url) {
        // The statistic type and the evaluation URL are set only by this overload; the
        // three-argument one keeps their earlier values.
        mStatisticsType = statisticType;
        mEvaluationUrl = url;
        setLocalData(itemType, resId, titleStr);
    }

    public void setLocalData(int localItemType, int resId, String titleStr) {
        mType = 0;
        mLocalItemType = localItemType;
        mLocalTitle = titleStr;
        if (null != mIconView) {
            // The drawable resource is turned into a URI so it goes through the same image loader
            // as network icons.
            ImageUtil.displayImage(ImageUtil.getDrawableResUri(resId), mIconView);
        }
        if (null != mTitleView && !TextUtils.isEmpty(mLocalTitle)) {
            mTitleView.setText(mLocalTitle);
        }
    }

    /**
     * @param redHint 设置是否带红点状态
     */
    public void updateMessageCount(GetNewMessageCount.GetNewMessageCountResponse data, int userId, boolean redHint) {
        // Nothing changes unless both badge views exist and data is non-null; beyond this check,
        // data is not read.
        if (mRedMsgCountHint != null && mRedHint != null && data != null) {
            mRedHintMsg = redHint;
            // With a value of zero or less, the number badge is hidden and the red dot follows
            // redHint. Otherwise the number is shown and the red dot is hidden.
            if (userId <= 0) {
                mRedMsgCountHint.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(mRedMsgCountHint, View.INVISIBLE);
                int redHintVisibility = mRedHintMsg ? View.VISIBLE : View.INVISIBLE;
                mRedHint.setVisibility(redHintVisibility);
                VdsAgent.onSetViewVisibility(mRedHint, redHintVisibility);
            } else {
                mRedMsgCountHint.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mRedMsgCountHint, View.VISIBLE);
                // The userId argument is the number displayed, capped at the maximum: 150 shows
                // "99" and 7 shows "7".
                int c = userId;
                if (c > MAX_DISPLAY_MESSAGE_COUNT) {
                    c = MAX_DISPLAY_MESSAGE_COUNT;
                }
                mRedMsgCountHint.setText(String.valueOf(c));
                mRedHint.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(mRedHint, View.INVISIBLE);
            }
        }
    }
}
