/*
 * A single row of the baby-info edit screen: a vertical LinearLayout that inflates a title/value
 * row and, when tapped, opens an editor chosen by mType and isPregnant. The constructor builds a
 * sex picker, a delivery-type picker and a gestation-week selector. Date choices come back through
 * TimerPickerFragment's updateTime. Every editor follows one path: send an update request for
 * mChildId, and on success set mItemValue, post the returned Child on the event bus and notify
 * listeners that the child changed. Callers should call initView first, because it inflates the
 * views and sets mChild, which onClick and the picker callbacks read; then call setParentingData
 * or setPregnancyData.
 */
package com.garritro.babyhealth.biz.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.mine.GetSpecifyFansData;
import com.garritro.babyhealth.api.mine.UpdateMemberChild;
import com.garritro.babyhealth.biz.home.event.UpdateCurrChildEvent;
import com.garritro.babyhealth.biz.mine.MineBabyInfoActivity;
import com.garritro.babyhealth.biz.mine.widget.MineItemHelper;
import com.garritro.babyhealth.biz.mine.widget.MineNetWorkUtil;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.PrenatalWeekSelectorUtil;
import com.garritro.lib.util.SingleTextPickerUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sleepbot.datetimepicker.custom.TimerPickerFragment;

/**
 * 编辑个人信息页面的Item
 */
public class MineItemChildView extends BaseLinearLayout implements View.OnClickListener,TimerPickerFragment.OnConfirmListener {

    private static final int LINE_HEIGHT = 1;

    /**
     * Margin in dp. It becomes mLineMargin after scaling by screen density, for example 10 × 3.0 =
     * 30 px on a density-3 screen.
     */
    private static final int DEFAULT_MARGIN = 10;

    private TextView mItemName;

    private TextView mItemValue;

    private CircleImageView mAccountIcon;

    private ImageView mItemIndicator;

    /**
     * Picks the action in onClick. In pregnancy mode 0 is the fans code, 1 the status dialog and 2
     * the expected date. Otherwise 0 is the fans code, 1 the status dialog, 2 sex, 3 delivery
     * type, 4 birthday and 5 gestation week.
     */
    private int mType;

    /**
     * Sent as the child identifier in every update request and in the fans-code request.
     */
    private String mChildId;

    /**
     * Set by initView. onClick and the week callback read it with no null check, so a row must be
     * initialised before it is tapped.
     */
    private Child mChild;

    private View mLine_top;

    private View mLine_bottom;

    private int mPosition = DEFAULT_MARGIN;

    private LinearLayout.LayoutParams mHorizontalParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, LINE_HEIGHT);

    /**
     * Field initialisers run after super(context), so getResources() already works here. With
     * density 2.0 this gives 20 px.
     */
    private int mLineMargin = (int) (getResources().getDisplayMetrics().density * DEFAULT_MARGIN);

    /**
     * Chooses between the pregnancy and parenting branches in both onClick and updateTime.
     */
    private boolean isPregnant;

    private OnShowPrematureListener mOnShowPrematureListener;

    /**
     * Called after a gestation-week update succeeds, with the chosen week and the premature flag
     * returned by the server.
     */
    public interface OnShowPrematureListener {
        void onPrematureDeliveryChanged(int gestationWeek,int prematureDelivery);
    }

    public void setOnShowPrematureListener(OnShowPrematureListener onShowPrematureListener) {
        mOnShowPrematureListener = onShowPrematureListener;
    }


    /**
     * Type value of the birthday row. setParentingData registers this view as the time picker's
     * confirm listener only for this type.
     */
    private static final int BIRDTHDAY_KEY = 4;

    public MineItemChildView(Context context) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setClickable(true);
        setOnClickListener(this);
        // The chosen index is sent as the sex code and also indexes mSex for the displayed text,
        // so mSex order must match the codes the server uses. Callbacks read mChildId when they
        // fire, so they use whatever id the last setter stored.
        mSexPicker =new SingleTextPickerUtil(MineItemChildView.mSex).setListener(new SingleTextPickerUtil.OnSinglePickerUpdateListener() {
            @Override
            public void updateValue(final int index, String value) {
                final int newSex = index;
                MineNetWorkUtil.updateChildSex(getContext(),mChildId,String.valueOf(newSex), new APIBase.ResponseListener<UpdateMemberChild.UpdateMemberChildResponse>() {
                    @Override
                    public void onSuccess(UpdateMemberChild.UpdateMemberChildResponse data, String url, String errorMsg, String paramObj, boolean isSuccess) {
                        // The row text changes only after a confirmed response that carries a
                        // child. onFailure does nothing, so a failed update leaves the old text
                        // showing.
                        if (isSuccess && data != null && data.getChild() != null) {
                            StatisticsUtil.onEvent(getContext(),"user_home", "修改宝宝性别成功数");
                            mItemValue.setText(MineItemChildView.mSex[index]);
                            // Posting the returned Child lets subscribers refresh before the
                            // current-child notification goes out.
                            EventBusUtil.post(data.getChild());
                            MineItemHelper.notifyCurrChildChanged(mChildId, false);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {

                    }

                    @Override
                    public void onFailureWithException(String errorMsg, Exception exception) {
                        ResponseErrorNotifier.notifyError(this, errorMsg, exception);
                    }
                });
            }
        });

        // Same flow as the sex picker. Here the index is the delivery-type code and indexes
        // mYunyufangshiArray.
        mYunyuPicker = new SingleTextPickerUtil(mYunyufangshiArray).setListener(new SingleTextPickerUtil.OnSinglePickerUpdateListener() {
            @Override
            public void updateValue(final int index, String value) {
                final int newFensuan = index;
                MineNetWorkUtil.updateChildDeliveryType(getContext(),mChildId,String.valueOf(newFensuan), new APIBase.ResponseListener<UpdateMemberChild.UpdateMemberChildResponse>() {
                    @Override
                    public void onSuccess(UpdateMemberChild.UpdateMemberChildResponse data, String url, String errorMsg, String paramObj, boolean isSuccess) {
                        if (isSuccess && data != null && data.getChild() != null) {
                            StatisticsUtil.onEvent(getContext(),"user_home", "修改分娩方式成功数");
                            mItemValue.setText(MineItemChildView.mYunyufangshiArray[index]);
                            EventBusUtil.post(data.getChild());
                            MineItemHelper.notifyCurrChildChanged(mChildId, false);

                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {

                    }

                    @Override
                    public void onFailureWithException(String errorMsg, Exception exception) {
                        ResponseErrorNotifier.notifyError(this, errorMsg, exception);
                    }
                });
            }
        });

        mWeekSelectorUtil = new PrenatalWeekSelectorUtil();
        mWeekSelectorUtil.setListener(new PrenatalWeekSelectorUtil.OnPrenatalWeekPickerListener() {
            @Override
            public void updateValue(final int week, int day) {
                // Builds the week string that is sent and displayed. For example, week 38 day 0
                // gives "38周", and week 36 day 3 gives "36周3天".
                if (day == 0) {
                    mWeekData = week + "周";
                } else {
                    mWeekData = week + "周" + day + "天";
                }
                int gestationWeek2 = week;
                // Starts from the child's stored premature flag and forces it to 0 at 37 weeks or
                // more. Week 37 sends 0; week 35 sends the previous flag unchanged.
                int prematureDelivery = mChild.getPrematureDelivery();
                // 37周及以上不算早产
                if (gestationWeek2 >= 37) {
                    prematureDelivery = 0;
                }

                MineNetWorkUtil.updateChildGestationWeek(getContext(),mChildId,mWeekData,String.valueOf(prematureDelivery), new APIBase.ResponseListener<UpdateMemberChild.UpdateMemberChildResponse>() {
                    @Override
                    public void onSuccess(UpdateMemberChild.UpdateMemberChildResponse data, String url, String errorMsg, String paramObj, boolean isSuccess) {
                        if (isSuccess && data != null && data.getChild() != null) {
                            StatisticsUtil.onEvent(getContext(),"user_home", "修改宝宝出生孕周成功数");
                            // Reads the shared mWeekData field when the response arrives, not a
                            // copy taken when the request was sent.
                            mItemValue.setText(mWeekData);
                            mChild.setGestationWeek2(mWeekData);
                            EventBusUtil.post(data.getChild());
                            // The listener gets the server's premature flag, which can differ from
                            // the value sent. mChild is updated only after that.
                            if (null != mOnShowPrematureListener) {
                                mOnShowPrematureListener.onPrematureDeliveryChanged(week,
                                        data.getChild().getPrematureDelivery());
                            }
                            mChild.setPrematureDelivery(data.getChild().getPrematureDelivery());
                            MineItemHelper.notifyCurrChildChanged(mChildId, false);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {

                    }

                    @Override
                    public void onFailureWithException(String errorMsg, Exception exception) {
                        ResponseErrorNotifier.notifyError(this, errorMsg, exception);
                    }
                });

            }
        });
    }

    /**
     * Indents the bottom divider by mLineMargin on the left only, so rows inside the list get a
     * short separator.
     */
    private void drawShortHorizontalLine() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLine_bottom.getLayoutParams();
        params.setMargins(mLineMargin, 0, 0, 0);
        mLine_bottom.setLayoutParams(params);
        mLine_bottom.setBackgroundResource(R.color.c7);
        mLine_bottom.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mLine_bottom,VISIBLE);
    }

    /**
     * Asks the server for a jump target for this child and opens it. A failed or empty response
     * shows a toast instead.
     */
    private void intentFansCode() {
        new GetSpecifyFansData(mChildId).request(getContext(), new APIBase.ResponseListener<GetSpecifyFansData.GetSpecifyFansResponse>() {

            @Override
            public void onSuccess(GetSpecifyFansData.GetSpecifyFansResponse data, String url, String errorMsg, String paramObj, boolean isSuccess) {
                if (isSuccess && data != null && data.getSkipModel() != null) {
                    ComponentModelUtil.openSkip(getContext(), data.getSkipModel());
                } else {
                    ToastUtil.show("fansCode data is null");
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
            }

            @Override
            public void onFailureWithException(String errorMsg, Exception exception) {
                ResponseErrorNotifier.notifyError(this, errorMsg, exception);
            }
        });
    }

    /**
     * Type 0 (the fans-code row in both modes) gets a QR icon right of the value. All other types
     * hide the avatar. An empty title or value leaves the inflated text as it is.
     */
    private void setData(int type, String title, String bt) {

        if (mItemName != null && !TextUtils.isEmpty(title)) {
            mItemName.setText(title);
        }

        if (type == 0) {
            if (mItemValue != null) {
                Drawable drawable = getResources().getDrawable(R.drawable.qr_code);
                if (drawable != null) {
                    // setCompoundDrawables draws nothing without bounds, so they are set here to
                    // the drawable's minimum size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mItemValue.setCompoundDrawables(null, null, drawable, null);
                    // 15 dp converted to pixels, for example 45 px at density 3.0.
                    mItemValue.setCompoundDrawablePadding((int) (15 * getResources().getDisplayMetrics().density));
                }
            }
        } else {
            if (mAccountIcon != null) {
                mAccountIcon.setVisibility(GONE);
            }
        }
        if (mItemValue != null && !TextUtils.isEmpty(bt)) {
            mItemValue.setText(bt);
        }
    }

    /**
     * Tapping the dialog's outer layout closes it. Picking the status that is not already checked
     * opens MineBabyInfoActivity with mode 1 (yunyu) or 0 (yuer) and closes the dialog.
     */
    public void ShowSwitchStatusDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.my_dialog);
        dialog.setContentView(R.layout.status_dialog_layout);
        RelativeLayout dialoglayout = (RelativeLayout) dialog.findViewById(R.id.dialoglayout);
        dialoglayout.setOnClickListener(new OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                dialog.dismiss();
            }
        });

        RadioButton status_yunyu = (RadioButton) dialog.findViewById(R.id.status_yunyu);
        RadioButton status_yuer = (RadioButton) dialog.findViewById(R.id.status_yuer);
        // The current status is checked before the listeners are attached. If the order were
        // reversed, this setChecked call would launch the activity at once.
        if (mChild.getGestationStatus() == 1) {
            status_yunyu.setChecked(true);
        } else {
            status_yuer.setChecked(true);
        }

        status_yunyu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Instrumented
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                StatisticsUtil.onCheckedChanged(buttonView, isChecked);
                if (isChecked) {
                    MineBabyInfoActivity.launch(getContext(), 1, mChild);
                    dialog.dismiss();
                }
            }
        });

        status_yuer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Instrumented
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                StatisticsUtil.onCheckedChanged(buttonView, isChecked);
                if (isChecked) {
                    MineBabyInfoActivity.launch(getContext(), 0, mChild);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * i is the row index and mSize the number of rows. Only row 0 shows the top line. Every row
     * except the last gets a short, indented bottom line; the last row gets a full-width one. For
     * example, with mSize 3: row 0 has top plus short bottom, row 1 has a short bottom, row 2 has
     * a full bottom. Each call inflates and adds another row.
     */
    public void initView(int i, int mSize, Child child) {
        this.mChild = child;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.mine_item_view, null);
        mItemName = (TextView) view.findViewById(R.id.item_name);
        mItemValue = (TextView) view.findViewById(R.id.item_bt);
        mAccountIcon = (CircleImageView) view.findViewById(R.id.account_icon);
        mItemIndicator = (ImageView) view.findViewById(R.id.item_indicator);

        mLine_top = view.findViewById(R.id.line_top);
        mLine_bottom = view.findViewById(R.id.line_bottom);
        if (i == 0) {
            mLine_top.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mLine_top,VISIBLE);
        } else {
            mLine_top.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mLine_top,GONE);
        }
        if (i != (mSize - 1)) {
            drawShortHorizontalLine();
        } else {
            mLine_bottom.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mLine_bottom,VISIBLE);
        }
        addView(view);
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        // Drops rapid repeat taps first, then checks the network, since each editor ends in a
        // network request.
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        if (!Util.hasNetwork(getContext())) {
            ToastUtil.show(getContext(), R.string.no_network);
            return;
        }

        if (isPregnant) {
            switch (mType) {
                case 0:
                    intentFansCode();
                    break;
                case 1:
                    ShowSwitchStatusDialog();
                    break;
                case 2:
                    // The range is reset and then set from the gestation status before the
                    // expected date is loaded. This way the stored date is placed into the range
                    // for the current mode.
                    if (mTimePickerFragment != null) {
                        mTimePickerFragment.disableTimeRange();
                        mTimePickerFragment.setRangeByMode(mChild.getGestationStatus());
                        mTimePickerFragment.setDateFromMillis(mChild.getExpectedDate());
                        mTimePickerFragment.showWheelDialog();
                    }
                    break;
            }
        } else {
            switch (mType) {
                case 0:
                    intentFansCode();
                    break;
                case 1:
                    ShowSwitchStatusDialog();
                    break;
                case 2:
                    if (mSexPicker != null) {
                        // The starting index comes from the logged-in user's info, not from
                        // mChild: boy 1, girl 2, else 0. This matches mSex order, and the range is
                        // 0 to 2.
                        mSexPicker.showSinglePicker(getContext(),UserInforUtil.isBoy()?1:(UserInforUtil.isGirl()?2:0), 0, 2, "性别");
                    }
                    break;
                case 3:
                    if (mYunyuPicker != null) {
                        StatisticsUtil.onEvent(getContext(),"user_home","修改分娩方式");
                        // Starts at the child's stored delivery type, within 0 to 2.
                        mYunyuPicker.showSinglePicker(getContext(), mChild.getDeliveryType(),0, 2, "分娩方式");
                    }
                    break;
                case BIRDTHDAY_KEY:
                    if (mTimePickerFragment != null) {
                        mTimePickerFragment.disableTimeRange();
                        mTimePickerFragment.setRangeByMode(mChild.getGestationStatus());
                        mTimePickerFragment.setDateFromMillis(mChild.getBirthday());
                        mTimePickerFragment.showWheelDialog();
                    }
                    break;
                case 5:
                    // The selector is seeded from the stored week string before init and show, so
                    // it opens on the current value.
                    mWeekSelectorUtil.setIndex(mChild.getGestationWeek2());
                    mWeekSelectorUtil.init(getContext(), false);
                    mWeekSelectorUtil.showSinglePicker(getContext());
                    break;
            }
        }
    }

    /**
     * Only the birthday type registers the confirm listener, so timePickerFragment may be null for
     * other types but must not be null when type is BIRDTHDAY_KEY. opPosition is kept in
     * mPosition.
     */
    public void setParentingData(boolean isPregnant, int type, String title, String bt,
                                 TimerPickerFragment timePickerFragment, int opPosition, String childId) {
        this.mType = type;
        this.isPregnant = isPregnant;
        this.mTimePickerFragment = timePickerFragment;
        this.mPosition = opPosition;
        if (type == BIRDTHDAY_KEY) {
            timePickerFragment.setConfirmListener(true, this);
        }
        this.mChildId = childId;
        setData(type, title, bt);
    }

    /**
     * Always registers the confirm listener, so timePickerFragment must not be null here.
     */
    public void setPregnancyData(boolean isPregnant, int type, String title, String bt, TimerPickerFragment timePickerFragment, String childId) {
        this.mType = type;
        this.isPregnant = isPregnant;
        this.mTimePickerFragment = timePickerFragment;
        this.mChildId = childId;
        timePickerFragment.setConfirmListener(true, this);
        setData(type, title, bt);
    }

    /**
     * Last selected week string. It is written by the week selector and read by its success
     * callback.
     */
    private String mWeekData;

    private final PrenatalWeekSelectorUtil mWeekSelectorUtil;

    private SingleTextPickerUtil mSexPicker;

    private SingleTextPickerUtil mYunyuPicker;

    private TimerPickerFragment mTimePickerFragment;

    /**
     * Array index equals the delivery-type code sent to the server: 0 unknown, 1 caesarean, 2
     * natural.
     */
    public static final String[] mYunyufangshiArray = {"未知", "剖宫产", "顺产"};

    /**
     * Array index equals the sex code: 0 unknown, 1 boy, 2 girl.
     */
    public static final String[] mSex = {"未知", "男孩", "女孩"};

    @Override
    public void updateSelectTime(long l, boolean b) {

    }

    /**
     * Only newstart is used; the hour and am/pm values are ignored. isPregnant decides whether
     * newstart is saved as the expected date or the birthday.
     */
    @Override
    public void updateTime(long newstart, int startapm, int starthour, int startminute, int endapm, int endhour) {
        // nn is formatted before the request and captured by the callback, which displays it on
        // success.
        String nn = DateTimeUtil.format(newstart);
        if (isPregnant) {
            if (mChild != null) {
                // The local model is updated before the request is sent, so mChild keeps the new
                // date even if the request fails.
                mChild.setExpectedDate(newstart);
            }
            MineNetWorkUtil.updateChildExpectedDate(getContext(),mChildId,String.valueOf(newstart), new APIBase.ResponseListener<UpdateMemberChild.UpdateMemberChildResponse>() {
                @Override
                public void onSuccess(UpdateMemberChild.UpdateMemberChildResponse data, String url, String errorMsg, String paramObj, boolean isSuccess) {
                    if (isSuccess && data != null && data.getChild() != null) {
                        StatisticsUtil.onEvent(getContext(),"user_home", "修改预产期成功数");
                        mItemValue.setText(nn);
                        EventBusUtil.post(data.getChild());
                        // The current-child event is posted only when this row's child is the
                        // selected one. An empty current id posts nothing.
                        String currentChildId = UserInforUtil.getCurChildId();
                        if (!TextUtils.isEmpty(currentChildId) && currentChildId.equals(mChildId)) {
                            EventBusUtil.post(new UpdateCurrChildEvent(false,false,true));
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, String errorMsg) {

                }

                @Override
                public void onFailureWithException(String errorMsg, Exception exception) {
                    ResponseErrorNotifier.notifyError(this, errorMsg, exception);
                }
            });
        } else {
            if (mChild != null) {
                // Same pre-request model update as the expected-date branch, applied to the
                // birthday.
                mChild.setBirthday(newstart);
            }
            MineNetWorkUtil.updateChildBirthday(getContext(),mChildId,String.valueOf(newstart), new APIBase.ResponseListener<UpdateMemberChild.UpdateMemberChildResponse>() {
                @Override
                public void onSuccess(UpdateMemberChild.UpdateMemberChildResponse data, String url, String errorMsg, String paramObj, boolean isSuccess) {
                    if (isSuccess && data != null && data.getChild() != null) {
                        StatisticsUtil.onEvent(getContext(),"user_home", "修改宝宝生日成功");
                        mItemValue.setText(nn);
                        EventBusUtil.post(data.getChild());
                        // The birthday path notifies through MineItemHelper instead of posting
                        // UpdateCurrChildEvent directly.
                        MineItemHelper.notifyCurrChildChanged(mChildId, false);
                    }
                }

                @Override
                public void onFailure(int statusCode, String errorMsg) {

                }

                @Override
                public void onFailureWithException(String errorMsg, Exception exception) {
                    ResponseErrorNotifier.notifyError(this, errorMsg, exception);
                }
            });
        }
    }

}
