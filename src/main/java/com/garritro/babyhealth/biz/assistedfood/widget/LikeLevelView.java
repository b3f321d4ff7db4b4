/*
 * Shows a bottom-sheet panel where up to three foods can each be marked with an acceptance level
 * and an allergy state, then adds, updates or deletes those marks through the food acceptability
 * APIs. updateView inflates one row per FoodAcceptability, and each row's radio groups, name field
 * and clear icon write straight back into the shared item objects in mDatas, so that list is the
 * edit state. changeSaveUi re-reads the list after every change to enable or grey the save button.
 * The save and cancel buttons pick a request from mFrom, the edit flag and the first item; on
 * success each request dismisses the dialog and posts a FoodMarkEvent. onFinishInflate must run
 * before updateView, and the dismissals do nothing until setBottomSheetDialog has been called.
 */
package com.garritro.babyhealth.biz.assistedfood.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.tool.AddFoodAcceptabilityApi;
import com.garritro.babyhealth.api.tool.DelFoodAcceptabilityApi;
import com.garritro.babyhealth.api.tool.FoodAcceptability;
import com.garritro.babyhealth.api.tool.UpdateFoodAcceptabilityApi;
import com.garritro.babyhealth.biz.assistedfood.event.FoodMarkEvent;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.skin.SkinCompatManager;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TextWatcherUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 辅食库 宝宝喜好标记View
 */
public class LikeLevelView extends BaseRelativeLayout {

    /**
     * Items shown in the rows; each row edits its item in place, and the save requests read this
     * same list.
     */
    private List<FoodAcceptability> mDatas = null;
    private boolean isShowClearIcon = false;
    /**
     * True when an existing mark is being edited; the cancel button then becomes a delete button.
     */
    private boolean isEditMark = false;
    private boolean canEditName = false;
    /**
     * Entry point value that drives save(): 3 updates an existing mark or adds a new one, 1 needs
     * a non-empty name and then also opens the food detail page after saving, 2 just adds; any
     * other value makes save do nothing.
     */
    private int mFrom = -1;
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Start and length of the latest edit in any name field, kept so afterTextChanged can cut
     * exactly that insertion; every row's watcher shares them.
     */
    private int mStart = 0;
    private int mCount = 0;
    /**
     * Name limit in weighted units, where one Chinese character counts as one unit and two other
     * characters count as one.
     */
    private int mLimitLen = 10;

    private View mSkinCoverView;
    private LinearLayout mFoodContentLl;
    private TextView mHintTv;
    private TextView mCancelTv;
    private TextView mSaveTv;


    public LikeLevelView(Context context) {
        super(context);
    }

    public LikeLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LikeLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views are looked up here, so updateView and changeSkin must not run before inflation
        // finishes.
        mSkinCoverView = findViewById(R.id.skin_cover_view);
        mFoodContentLl = findViewById(R.id.food_content_ll);
        mHintTv = findViewById(R.id.hint_tv);
        mHintTv.setText(Util.getHtml("标记一下宝宝对食物的<font color='#55CEAC'>接受度</font>吧"));
        mCancelTv = findViewById(R.id.cancel_tv);
        mSaveTv = findViewById(R.id.save_tv);
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                StatisticsUtil.onClick(view);
                // Fast double taps are ignored so one tap cannot send two delete or save requests.
                if (!ButtonClickUtil.isFastDoubleClick(view)) {
                    cancel();
                }
            }
        });
        mSaveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                StatisticsUtil.onClick(view);
                if (!ButtonClickUtil.isFastDoubleClick(view)) {
                    save();
                }
            }
        });
        changeSkin();
    }

    public void setBottomSheetDialog(BottomSheetDialog dialog) {
        mBottomSheetDialog = dialog;
    }

    /**
     * 从哪里来
     */
    public void updateView(List<FoodAcceptability> datas, boolean isShowClearIcon, boolean isEditMark, boolean canEditName, int from) {
        // Rows are appended to mFoodContentLl without clearing it, so calling this twice adds a
        // second set of rows.
        mFrom = from;
        this.isShowClearIcon = isShowClearIcon;
        this.canEditName = canEditName;
        this.isEditMark = isEditMark;
        mCancelTv.setText(isEditMark ? "删除" : "取消");
        mDatas = datas;
        if (Util.getCount(datas) > 0) {
            // Only the first three items get rows: the loop returns right after adding index 2,
            // whatever the list size.
            for (int i = 0; i < Util.getCount(mDatas); i++) {
                View itemView = initLevelItemView(i);
                mFoodContentLl.addView(itemView);
                if(i == 2){
                    return;
                }
            }
        }
    }

    /**
     * Builds one row bound to the item at position; the listeners capture that item and position,
     * so later edits change the item object directly.
     */
    private View initLevelItemView(int position) {
        FoodAcceptability item = Util.getItem(mDatas, position);
        int likeLevel = item.getAcceptLevel();
        int allergyLevel = item.getAllergy();
        View itemView = View.inflate(getContext(), R.layout.item_food_like_level, null);
        EditText foodNameEt = itemView.findViewById(R.id.food_name_et);
        foodNameEt.setEnabled(canEditName);
        ImageView tagClearIv = itemView.findViewById(R.id.tag_clear_iv);

        RadioGroup likeLevelRg = itemView.findViewById(R.id.like_level_rg);
        RadioButton unlikeRb = itemView.findViewById(R.id.food_unlike_rb);
        RadioButton ordinaryRb = itemView.findViewById(R.id.food_ordinary_rb);
        RadioButton likeRb = itemView.findViewById(R.id.food_like_rb);

        RadioGroup allergicRg = itemView.findViewById(R.id.allergy_level_rg);
        RadioButton allergyRb = itemView.findViewById(R.id.allergy_rb);
        RadioButton unallergyRb = itemView.findViewById(R.id.unallergy_rb);
        RadioButton unknowRb = itemView.findViewById(R.id.unknow_rb);

        // Maps acceptance 1, 2, 3 to unlike, ordinary, like; any other value, such as 0 for
        // unmarked, passes -1, which leaves the group with no button checked.
        likeLevelRg.check(likeLevel == 1 ? unlikeRb.getId() : likeLevel == 2 ? ordinaryRb.getId() : likeLevel == 3 ? likeRb.getId() : -1);
        // Maps allergy 0 to not allergic, 1 to allergic, 2 to unknown; -1 or any other value
        // leaves the group unchecked.
        allergicRg.check(allergyLevel == 0 ? unallergyRb.getId() : allergyLevel == 1 ? allergyRb.getId() : allergyLevel == 2 ? unknowRb.getId() : -1);
        // Re-runs the save-button check on each new row, so it reflects the loaded marks before
        // any user input.
        changeSaveUi();
        foodNameEt.setText(item.getName());
        tagClearIv.setVisibility(isShowClearIcon ? VISIBLE : GONE);
        tagClearIv.setTag(item);
        // Puts the cursor after the existing name; an empty or null name is skipped.
        if (!TextUtils.isEmpty(item.getName())) {
            foodNameEt.setSelection(item.getName().length());
        }
        foodNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mStart = start;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCount = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A blank entry is not written back, so clearing the field keeps the item's
                // previous name.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    int dataLen = s.toString().trim().length();
                    //使用包含中文方式 计算数据量
                    int chineseNum = TextWatcherUtil.getChineseCount(s.toString());
                    int count = dataLen - chineseNum;
                    int num1 = count / 2;
                    dataLen = chineseNum + num1;
                    if (dataLen == mLimitLen) {
                        boolean isFull = count % 2 == 0;
                        if (!isFull) {
                            s.delete(mStart, mStart + mCount);
                        }
                    } else if (dataLen > mLimitLen) {
                        // Over the limit, for example 11 Chinese characters, the text just typed
                        // or pasted is removed as a whole.
                        s.delete(mStart, mStart + mCount);
                    }
                    item.setName(s.toString().trim());
                }
            }
        });
        tagClearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }
                boolean isContentNotNone = false;
                try {
                    // Hides the row rather than removing it, so child indexes stay equal to the
                    // positions captured when the rows were built.
                    View childAt = mFoodContentLl.getChildAt(position);
                    childAt.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(childAt, GONE);
                    // The item is removed from the list by the tag object, not by index, because
                    // earlier removals shift list indexes.
                    mDatas.remove(v.getTag());
                    //循环遍历，判断是否都全部删除完毕，删除完毕，关闭底部弹窗
                    for (int i = 0; i < mFoodContentLl.getChildCount(); i++) {
                        if (mFoodContentLl.getChildAt(i).getVisibility() == VISIBLE) {
                            isContentNotNone = true;
                            break;
                        }
                    }
                    changeSaveUi();
                    if (!isContentNotNone) {
                        dismissSheetDialog();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
        likeLevelRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkId) {
                VdsAgent.onCheckedChanged(this, group, checkId);
                StatisticsUtil.onCheckedChanged(group, checkId);
                // Unchecking, such as clearCheck from LikeLevelListener, gives an id that matches
                // no button, so the level goes back to 0, the unmarked value.
                int level = checkId == unlikeRb.getId() ? 1 : checkId == ordinaryRb.getId() ? 2 : checkId == likeRb.getId() ? 3 : 0;
                item.setAcceptLevel(level);
                changeSaveUi();
            }
        });
        allergicRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                StatisticsUtil.onCheckedChanged(group, checkedId);
                // No match, as after clearCheck, stores -1, the unmarked allergy value that
                // saveLikeLevel filters out.
                int allergy = checkedId == allergyRb.getId() ? 1 : checkedId == unallergyRb.getId() ? 0 : checkedId == unknowRb.getId() ? 2 : -1;
                item.setAllergy(allergy);
                changeSaveUi();
            }
        });
        // Each button gets its own touch listener bound to its group, so tapping the checked
        // button clears that group.
        unlikeRb.setOnTouchListener(new LikeLevelListener(likeLevelRg));
        ordinaryRb.setOnTouchListener(new LikeLevelListener(likeLevelRg));
        likeRb.setOnTouchListener(new LikeLevelListener(likeLevelRg));
        allergyRb.setOnTouchListener(new AllergyLevelListener(allergicRg));
        unallergyRb.setOnTouchListener(new AllergyLevelListener(allergicRg));
        unknowRb.setOnTouchListener(new AllergyLevelListener(allergicRg));
        View lineV = itemView.findViewById(R.id.line_v);
        // The divider is hidden under the row for the list's last item.
        if (position == Util.getCount(mDatas) - 1) {
            lineV.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(lineV, GONE);
        }
        return itemView;
    }

    /**
     * Does nothing until setBottomSheetDialog has supplied the dialog.
     */
    private void dismissSheetDialog() {
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.dismiss();
        }
    }

    /**
     * Enables save when at least one of the first three items carries any mark: an acceptance
     * level other than 0 or an allergy value other than -1. Only three are checked, matching the
     * rows updateView builds.
     */
    private void changeSaveUi() {
        int dataSize = Util.getCount(mDatas);
        boolean ok = false;
        if (dataSize > 0) {
            for (int i = 0; i < dataSize; i++) {
                FoodAcceptability item = Util.getItem(mDatas, i);
                int likeLevel = item.getAcceptLevel();
                int allergyLevel = item.getAllergy();
                if (likeLevel != 0 || allergyLevel != -1) {
                    ok = true;
                    break;
                }
                if(i==2){
                    break;
                }
            }
        }
        mSaveTv.setEnabled(ok);
        mSaveTv.setBackground(getContext().getResources().getDrawable(ok ? R.drawable.shape_corner24_with_c8_bg : R.drawable.shape_corner24_with_c22_bg));
    }

    private void saveLikeLevel(List<FoodAcceptability> list) {
        // Filters a copy so the caller's list and the rows bound to it keep their unmarked items.
        List<FoodAcceptability> marked = new ArrayList<>(list);
        Iterator<FoodAcceptability> iterator = marked.iterator();
        while (iterator.hasNext()) {
            FoodAcceptability item = iterator.next();
            if (item.getAllergy() == -1 && item.getAcceptLevel() == 0) {
                iterator.remove();
            }
        }
        new AddFoodAcceptabilityApi(marked).request(getContext(), new APIBase.ResponseListener<AddFoodAcceptabilityApi.AddFoodAcceptabilityRes>() {

            @Override
            public void onSuccess(AddFoodAcceptabilityApi.AddFoodAcceptabilityRes data, String url, String errorCode, String errorDesc, boolean cache) {
                // Success handling runs only when the cache flag is true; otherwise the response
                // is ignored.
                if (cache) {
                    if (!TextUtils.isEmpty(errorDesc)) {
                        ToastUtil.show(errorDesc);
                    }
                    dismissSheetDialog();
                    if (null != data) {
                        List<AddFoodAcceptabilityApi.FoodMaterialsStatusListBean> foodMaterialsStatusList = data.getFoodMaterialsStatusList();
                        // Sends one allergy_mark analytics event per returned status entry, with
                        // type 1 labelled as a listed food and every other type as user-defined,
                        // and allergy 0, 1 and 2 labelled as in the row buttons.
                        for (AddFoodAcceptabilityApi.FoodMaterialsStatusListBean bean : foodMaterialsStatusList) {
                            String fromName = bean.getType() == 1 ? "已收录" : "用户自定义";
                            int allergy = bean.getAllergy();
                            String allergyStr = allergy == 0 ? "不过敏" : allergy == 1 ? "过敏" : allergy == 2 ? "不确定" : "未设置";
                            StatisticsUtil.onGioEvent("allergy_mark", "content", fromName, "contenttitle", bean.getName(), "type", allergyStr);
                        }

                    }
                    // Event code 1 follows an add; updateLikeLevel posts 3 and delFoodMark posts 2
                    // with the deleted id.
                    FoodMarkEvent.create(1).postEvent();
                    if (mFrom == 1) {
                        // Uses the first item left after filtering; save() for entry 1 requires a
                        // name on mDatas' first item.
                        RouterUtil.openFoodDetail(Util.getItem(marked, 0).getName());
                    }
                }
            }

            @Override
            public void onFailure(int code, String desc) {

            }

            @Override
            public void onFailureWithException(String url, Exception ex) {
                ResponseErrorNotifier.notifyError(this, url, ex);
            }
        });
    }

    /**
     * Sends one mark, identified by its tag user id, with its new levels.
     */
    private void updateLikeLevel(String tagId, int likeLevel, int allergyLevel) {
        new UpdateFoodAcceptabilityApi(tagId, likeLevel, allergyLevel).request(getContext(), new APIBase.ResponseListener<UpdateFoodAcceptabilityApi.UpdateFoodAcceptabilityRes>() {

            @Override
            public void onSuccess(UpdateFoodAcceptabilityApi.UpdateFoodAcceptabilityRes data, String url, String errorCode, String errorDesc, boolean cache) {
                if (cache) {
                    dismissSheetDialog();
                    FoodMarkEvent.create(3).postEvent();
                }
            }

            @Override
            public void onFailure(int code, String desc) {

            }

            @Override
            public void onFailureWithException(String url, Exception ex) {
                ResponseErrorNotifier.notifyError(this, url, ex);
            }
        });
    }

    /**
     * 删除辅食喜好标记
     */
    private void delFoodMark(String foodMaterialId) {
        // The id passed in is the item's tag user id, and the posted event carries it as the food
        // id.
        new DelFoodAcceptabilityApi(foodMaterialId).request(getContext(), new APIBase.ResponseListener<DelFoodAcceptabilityApi.UpdateFoodAcceptabilityRes>() {

            @Override
            public void onSuccess(DelFoodAcceptabilityApi.UpdateFoodAcceptabilityRes data, String url, String errorCode, String errorDesc, boolean cache) {
                if (cache) {
                    dismissSheetDialog();
                    FoodMarkEvent.create(2).setFoodId(foodMaterialId).postEvent();
                }
            }

            @Override
            public void onFailure(int code, String desc) {

            }

            @Override
            public void onFailureWithException(String url, Exception ex) {
                ResponseErrorNotifier.notifyError(this, url, ex);
            }
        });
    }

    /**
     * In edit mode this asks for confirmation and then deletes the first item's mark; otherwise it
     * only closes the sheet.
     */
    private void cancel() {

        if (isEditMark) {
            // A null first item, such as with an empty list, means no dialog is shown.
            FoodAcceptability item = Util.getItem(mDatas, 0);
            if (null != item) {
                String tagUserId = item.getFoodMaterialsTagUserId();
                DialogUtil.showCustomAlertDialog(getContext(),
                        "删除后就再也不能恢复了哦",
                        "确定要删除这条内容吗？",
                        getContext().getString(R.string.cancel),
                        new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                StatisticsUtil.onClick(view);
                                DialogUtil.cancelDialog(view);
                            }
                        },
                        getContext().getString(R.string.ok),
                        new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                StatisticsUtil.onClick(view);
                                DialogUtil.cancelDialog(view);
                                delFoodMark(tagUserId);
                            }
                        });
            }
        } else {
            dismissSheetDialog();
        }
    }

    private void save() {

        // Only the first item decides the path; with an empty list nothing is saved.
        FoodAcceptability item = Util.getItem(mDatas, 0);
        if (item == null) {
            return;
        }
        switch (mFrom) {
            case 3:
                String tagUserId = item.getFoodMaterialsTagUserId();
                // A missing tag user id means the mark was never stored, so it is added instead of
                // updated.
                if (TextUtils.isEmpty(tagUserId)) {
                    saveLikeLevel(mDatas);
                } else {
                    updateLikeLevel(tagUserId, item.getAcceptLevel(), item.getAllergy());
                }
                break;
            case 1:
                if (TextUtils.isEmpty(item.getName())) {
                    return;
                }
                // 名称不为空时与 2 一样保存
            case 2:
                saveLikeLevel(mDatas);
                break;
        }

    }

    /**
     * 过敏等级监听器 再次点击已选中的单选按钮时取消选中
     */
    private class AllergyLevelListener implements OnTouchListener {

        /**
         * The group whose check is cleared when its already checked button is touched.
         */
        private RadioGroup radioGroup;

        public AllergyLevelListener(RadioGroup radioGroup) {
            this.radioGroup = radioGroup;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            RadioButton radioButton = (RadioButton) v;
            if (radioButton.getId() == radioGroup.getCheckedRadioButtonId()) {
                radioGroup.clearCheck();
                return true;
            }
            return false;
        }
    }

    /**
     * 喜好等级监听器 再次点击已选中的单选按钮时取消选中
     */
    private class LikeLevelListener implements OnTouchListener {

        private RadioGroup radioGroup;

        public LikeLevelListener(RadioGroup radioGroup) {
            this.radioGroup = radioGroup;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            RadioButton radioButton = (RadioButton) v;
            if (radioButton.getId() == radioGroup.getCheckedRadioButtonId()) {
                radioGroup.clearCheck();
                return true;
            }
            return false;
        }
    }

    /**
     * 换肤
     */
    private void changeSkin() {
        // The cover view is shown only while a skin is active and hidden otherwise.
        int visibility = SkinCompatManager.getInstance().isSkinActive(getContext()) ? VISIBLE : GONE;
        mSkinCoverView.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(mSkinCoverView, visibility);
    }
}
