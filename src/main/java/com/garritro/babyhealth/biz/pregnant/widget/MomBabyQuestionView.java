/*
 * Shows one yes/no self-check question for a mother or a baby and lets the user answer it by
 * tapping yes or no. setData stores the question and a mother/baby flag, then draws the title and
 * the selected state of both buttons, plus a result panel once an answer exists. A tap posts the
 * answer through BabySelfCheck (baby, by question id) or MotherSelfCheck (mother, by id). On a
 * qualifying success it marks the answer on the same data object and calls setData again to
 * redraw. Rows in the result list open their linked content through JumpInfo.jumpTo.
 */
package com.garritro.babyhealth.biz.pregnant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.motherchange.BabySelfCheck;
import com.garritro.babyhealth.api.motherchange.GetMotherChange;
import com.garritro.babyhealth.api.motherchange.MotherSelfCheck;
import com.garritro.babyhealth.biz.knowledge.CommonListAdapter;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 妈妈宝宝自查问题视图
 *
 */
public class MomBabyQuestionView extends BaseLazyLinearlayout {
    private TextView mTitleView;
    private View mNoView;
    private View mYesView;

    private View mResultLayout;
    private TextView mResultTitle;
    private ListView mResultList;

    /**
     * Holds the last non-null data passed to setData. The click listener reads it at click time,
     * so a tap always answers the question currently bound.
     */
    private GetMotherChange.MotherSelfCheckInfo mInforData;

    /**
     * Chooses between the baby and mother requests and picks the analytics event names.
     */
    private boolean mIsBabyChange;

    public MomBabyQuestionView(Context context) {
        super(context);
    }

    public MomBabyQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MomBabyQuestionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initChildView(View rootView) {
        mTitleView = (TextView) rootView.findViewById(R.id.mother_change_check_item_title);
        mNoView = rootView.findViewById(R.id.mother_change_check_item_no);
        mYesView = rootView.findViewById(R.id.mother_change_check_item_yes);
        mResultLayout = rootView.findViewById(R.id.mother_change_check_item_result_layout);
        mResultTitle = (TextView) rootView.findViewById(R.id.mother_change_check_item_result_title);
        mResultList = (ListView) rootView.findViewById(R.id.mother_change_check_item_result_list);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.mother_change_check_item;
    }

    /**
     * A null infor still updates the baby/mother flag but leaves the previous data and views
     * untouched. Each call attaches new button listeners, replacing the earlier ones.
     */
    public void setData(boolean isBabyChange, GetMotherChange.MotherSelfCheckInfo infor) {
        mIsBabyChange = isBabyChange;
        if(infor != null) {
            mInforData = infor;

            mTitleView.setText(mInforData.getQuestion());

            mNoView.setSelected(mInforData.isSelectedNo());
            mYesView.setSelected(mInforData.isSelectedYes());
            mNoView.setOnClickListener(new onYesNoClickListener(false));
            mYesView.setOnClickListener(new onYesNoClickListener(true));

            // The result title uses the yes text when yes is selected and the no text otherwise.
            // The link list appears only for a yes answer that has at least one jump item.
            if(mInforData.isSeleceted()) {
                mResultLayout.setVisibility(View.VISIBLE);
                // Each visibility change is followed by the matching VdsAgent call so the
                // analytics hook records it.
                VdsAgent.onSetViewVisibility(mResultLayout, View.VISIBLE);

                if(mInforData.isSelectedYes()) {
                    mResultTitle.setText(mInforData.getQuestionYes());
                } else {
                    mResultTitle.setText(mInforData.getQuestionNo());
                }

                if(mInforData.isSelectedYes() && Util.getCount(mInforData.getJumpVOs()) > 0) {
                    mResultList.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mResultList, View.VISIBLE);
                    mResultList.setAdapter(new ResultAdapter(mContext, mInforData.getJumpVOs()));
                } else {
                    mResultList.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mResultList, View.GONE);
                }
            } else {
                mResultLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mResultLayout, View.GONE);
            }
        }
    }

    /**
     * Each instance is bound to one button, and yesClick records which answer that button sends.
     */
    private class onYesNoClickListener implements OnClickListener {
        private boolean yesClick;

        onYesNoClickListener(boolean yesClick) {
            this.yesClick = yesClick;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            StatisticsUtil.onClick(v);
            // Fast repeat taps are dropped, and the handler ends when Util.needLogin returns true.
            if(!ButtonClickUtil.isFastDoubleClick(v)) {
                if (Util.needLogin(mContext)) {
                    return;
                }
                if (isBabyChange()) {
                    StatisticsUtil.onEvent(mContext, "growth", "宝宝关键词是否点击");
                } else {
                    StatisticsUtil.onEvent(mContext, "preg_home", "准妈妈详情页关键词点击");
                    StatisticsUtil.onEvent(mContext, "growth", "准妈妈关键词是否点击");
                }

                // With no bound data there is nothing to answer, so the handler returns.
                final GetMotherChange.MotherSelfCheckInfo checkInfo = getInforData();
                if (checkInfo == null) {
                    return;
                }

                // Tapping the answer that is already selected sends no request.
                if ((yesClick && checkInfo.isSelectedYes()) || (!yesClick && checkInfo.isSelectedNo())) {
                    return;
                }

                if (isBabyChange()) {
                    // Baby questions are identified by getQuestionId, mother questions by getId.
                    new BabySelfCheck(yesClick, checkInfo.getQuestionId()).request(mContext, new APIBase.ResponseListener<BabySelfCheck.MotherSelfCheckResponseData>() {

                        @Override
                        public void onSuccess(BabySelfCheck.MotherSelfCheckResponseData data, String url, String cacheKey, String jsonString, boolean fetchFromCache) {
                            // The local answer is set and the view redrawn only when the success
                            // reports fetchFromCache as true. Otherwise, and on onFailure, the
                            // view stays as it was.
                            if (fetchFromCache) {
                                checkInfo.setSelect(isYesClick());
                                setData(isBabyChange(), checkInfo);
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                        }

                        @Override
                        public void onFailureWithException(String tag, Exception exception) {
                            // Exceptions are passed to ResponseErrorNotifier, and the selection is
                            // not changed.
                            ResponseErrorNotifier.notifyError(this, tag, exception);
                        }
                    });
                } else {
                    new MotherSelfCheck(yesClick, checkInfo.getId()).request(mContext, new APIBase.ResponseListener<MotherSelfCheck.MotherSelfCheckResponseData>() {

                        @Override
                        public void onSuccess(MotherSelfCheck.MotherSelfCheckResponseData data, String url, String cacheKey, String jsonString, boolean fetchFromCache) {
                            if (fetchFromCache) {
                                checkInfo.setSelect(isYesClick());
                                setData(isBabyChange(), checkInfo);
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                        }

                        @Override
                        public void onFailureWithException(String tag, Exception exception) {
                            ResponseErrorNotifier.notifyError(this, tag, exception);
                        }
                    });
                }
            }
        }

        private boolean isYesClick() {
            return yesClick;
        }
    }

    private GetMotherChange.MotherSelfCheckInfo getInforData() {
        return mInforData;
    }

    private boolean isBabyChange() {
        return mIsBabyChange;
    }

    /**
     * Lists the jump items of a yes answer. Rows reuse convertView through a ViewHolder, so a row
     * is inflated only when no recycled view is given.
     */
    private class ResultAdapter extends CommonListAdapter<GetMotherChange.JumpInfo> {
        ResultAdapter(Context context, List<GetMotherChange.JumpInfo> jumpInfos) {
            super(context, jumpInfos);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.pregnant_mother_change_detail_check_result_item, parent, false);

                holder = new ViewHolder();

                holder.title = (TextView) convertView.findViewById(R.id.pregnant_mother_change_detail_check_result_item_title);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final GetMotherChange.JumpInfo jumpInfo = getItem(position);

            if (jumpInfo != null) {
                holder.title.setText(jumpInfo.getTitle());
                // The listener is replaced on each bind, so a recycled row opens the item it now
                // shows.
                holder.title.setOnClickListener(new OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        StatisticsUtil.onClick(v);
                        if (isBabyChange()) {
                            StatisticsUtil.onEvent(context, "growth", "宝宝关键词推荐链接点击");
                        } else {
                            StatisticsUtil.onEvent(context, "preg_home", "准妈妈详情页关键词相关知识点击");
                            StatisticsUtil.onEvent(context, "growth", "准妈妈关键词推荐链接点击");
                        }
                        // The analytics events are sent first; then the item is opened with a
                        // fixed source tag.
                        jumpInfo.jumpTo(context, "pregnant_mother_change");
                    }
                });
            }

            return convertView;
        }

        class ViewHolder {
            TextView title;
        }
    }
}
