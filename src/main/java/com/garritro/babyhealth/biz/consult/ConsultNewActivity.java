/*
 * Lets a parent write a question for the doctor in mDoctorId, choose which child it concerns,
 * attach up to nine photos and pick one of the reception types the server offers, then submit and
 * move on to an IM group chat. onViewCreated wires the views, restores the draft saved for this
 * doctor, and either uses the routed response or calls loadConsultInfo, whose result drives
 * initTypeLayout, updateReportView and updateSubmitButton. Submitting runs onSubmitClick, then
 * uploadPhotos one photo at a time, then submitConsult, which opens the screen named by the
 * server's skip model. A PaySuccessEvent stores the order code, the next onResume calls
 * requestGroupId, which retries every three seconds until retryCount reaches four, and openImChat
 * logs in to IM when needed before opening the chat. Leaving the page saves or clears the draft
 * through onLeftButtonClick.
 */
package com.garritro.babyhealth.biz.consult;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.collectioncase.IsBeginAsk;
import com.garritro.babyhealth.api.consult.ConsultBabyInfo;
import com.garritro.babyhealth.api.consult.ConsultGetIMGroupId;
import com.garritro.babyhealth.api.consult.ConsultGetIMGroupIdRspData;
import com.garritro.babyhealth.api.consult.ConsultPayConfirmBefore;
import com.garritro.babyhealth.api.consult.ConsultPayConfirmBeforeRspData;
import com.garritro.babyhealth.api.consult.GoConsultReq;
import com.garritro.babyhealth.biz.consult.im.BaseImHelper;
import com.garritro.babyhealth.biz.consult.im.IMCallBack;
import com.garritro.babyhealth.biz.db.UserProfileUtil;
import com.garritro.babyhealth.biz.mine.widget.MineItemHelper;
import com.garritro.babyhealth.biz.photo.adapter.PhotoGridAdapter;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.babyhealth.biz.regisiterlogin.RegButtonUtil;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.biz.upload.UploadResultListener;
import com.garritro.biz.upload.UploadUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.storage.UploadMediaInfo;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.PaySuccessEvent;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.dialog.DialogManager;
import com.garritro.lib.ui.dialog.SingleTextPickerDialogBuilder;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/consult/commit_consult")
public class ConsultNewActivity extends BaseActivity {
    private static final String TAG = "ConsultNewActivity";

    /**
     * Request codes for the photo selector and the photo preview; onActivityResult accepts either
     * one and reads the same "selected_photo" result list from both.
     */
    private static final int REQUEST_SELECT_PHOTO = 3000;
    private static final int REQUEST_PREVIEW_PHOTO = 3001;

    private View contentLayout = null;
    private View infoLayout = null;
    private TextView nickText = null;
    private TextView sexText;
    private TextView ageText = null;
    private EditText editText = null;
    private GridView photoGridView = null;
    private Button okButton = null;

    /**
     * Question text copied from editText in onSubmitClick and read by submitConsult after the
     * uploads finish; it stays empty until the first submit.
     */
    private String content = "";
    /**
     * Backing list for the photo grid: the chosen photos plus a trailing add tile whenever fewer
     * than maxPhotoCount are chosen.
     */
    protected ArrayList<PosPhotoBean> photoList;
    /**
     * The user's actual picks, without the add tile; this list is saved as the draft, passed to
     * the selector and preview, and uploaded.
     */
    protected ArrayList<PosPhotoBean> selectedPhotos;
    /**
     * Upper bound on picks; once 9 photos are chosen the add tile is left out of the grid.
     */
    protected int maxPhotoCount = 9;

    protected PhotoGridAdapter photoAdapter;
    private PosPhotoBean addPhotoBean;

    /**
     * Doctor id from the route; it keys every draft read and write and is sent with both consult
     * requests.
     */
    @Autowired(name = "id")
    protected String mDoctorId;
    /**
     * Consult options for this doctor and child. It may arrive with the route or come from
     * loadConsultInfo, and each successful reload replaces it.
     */
    @Autowired(name = "data")
    protected GoConsultReq.GoConsultResponse mGoConsultRes;

    /**
     * Children list plus the index of the child the question is about. It is null when no current
     * child exists, and requests then fall back to the stored current child id.
     */
    protected ConsultBabyInfo babyInfo = null;
    /**
     * Set by the first onPause and never cleared, so every later onResume reloads consult info.
     */
    private boolean paused = false;
    /**
     * payResultPending and payOrderCode are filled by paySuccess. onResume consumes the flag once
     * to fetch the chat group, while the order code stays set, so later submits go straight to
     * requestGroupId.
     */
    private boolean payResultPending;
    private String payOrderCode;
    /**
     * Number of requestGroupId calls since the last paySuccess; retryRequest stops once it reaches
     * 4.
     */
    private int retryCount;
    private String imGroupId;

    /**
     * Reception type picked in the radio group, or defaulted to the first one offered. Its
     * isReport flag decides whether question text or finished reports gate submission.
     */
    private GoConsultReq.ReceptionType selectedType = null;

    /**
     * Whether the two report rows are hidden behind the fold toggle. It starts collapsed and is
     * forced open while a report is still unfinished.
     */
    private boolean reportCollapsed = true;
    private View typeLayout = null;
    private RadioGroup typeGroup = null;
    private View reportLayout = null;
    private View growLayout = null;
    private TextView reportHintText = null;
    private TextView growStateText = null;
    private TextView growTimeText = null;
    private View developmentLayout = null;
    private TextView developmentStateText = null;
    private TextView developmentTimeText = null;
    private TextView reportFoldText = null;
    private View editLayout = null;

    /** Opens the consult form from the consult tab's ask check. */
    public static void start(Context context, IsBeginAsk.MemberInfo description) {
        // Starts the screen without extras, so the routed "id" and "data" values are absent and
        // onViewCreated falls back to loadConsultInfo.
        context.startActivity(new Intent(context, ConsultNewActivity.class));
    }

    @Override
    public Object getTitleString() {
        return "";
    }

    @Override
    public int getContentView() {
        return R.layout.activity_consult_new;
    }

    @Override
    public boolean isFloatingWindowFilter() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BaseApplication.shouldFinishActivity()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call near the end of onViewCreated, so a PaySuccessEvent no
        // longer reaches a destroyed activity.
        EventBusUtil.unregister(this);
    }

    private boolean canVerticalScroll(EditText editText) {
        // The visible row count is the fixed layout height divided by the line height, using
        // integer division. A height of 300 px with a line height of 50 px gives 6, so a seventh
        // line makes the field scrollable. The cast requires the field's layout params to be
        // LinearLayout.LayoutParams.
        int showLineMax = ((LinearLayout.LayoutParams) editText.getLayoutParams()).height / editText.getLineHeight();
        LogUtil.i(TAG, "canVerticalScroll showLineMax[" + showLineMax + "] line[" + editText.getLineCount() + "]");
        if (editText.getLineCount() > showLineMax) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        contentLayout = findViewById(R.id.consult_new_layout);
        infoLayout = findViewById(R.id.consult_new_info_layout);
        nickText = findViewById(R.id.consult_new_nick);
        sexText = findViewById(R.id.consult_new_sex);
        ageText = findViewById(R.id.consult_new_age);
        editText = findViewById(R.id.consult_new_edit);

        typeLayout = findViewById(R.id.consult_new_type_layout);
        typeGroup = findViewById(R.id.consult_new_type_group);
        reportLayout = findViewById(R.id.consult_new_report_layout);
        reportHintText = findViewById(R.id.consult_new_report_hint);
        growLayout = findViewById(R.id.consult_new_grow_layout);
        growStateText = findViewById(R.id.consult_new_grow_state);
        growTimeText = findViewById(R.id.consult_new_grow_time);
        developmentLayout = findViewById(R.id.consult_new_development_layout);
        developmentStateText = findViewById(R.id.consult_new_development_state);
        developmentTimeText = findViewById(R.id.consult_new_development_time);
        reportFoldText = findViewById(R.id.consult_new_report_fold);

        photoGridView = findViewById(R.id.consult_new_gridview);
        okButton = findViewById(R.id.consult_new_ok);
        editLayout = findViewById(R.id.consult_new_edit_layout);

        // Touching empty form space closes the keyboard. Returning false leaves the touch
        // unconsumed, so other handling still happens.
        contentLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Util.hideSoftInputKeyboard(mContext);
                return false;
            }
        });

        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }
                // Until baby info exists, a tap retries loadBabyInfo. After that the picker opens
                // only when there is more than one child, so with a single child the row does
                // nothing.
                if (babyInfo == null) {
                    loadBabyInfo();
                } else {
                    final List<Child> babyList = babyInfo.getBabyList();
                    int babyCount = Util.getCount(babyList);
                    if (babyCount > 1) {
                        String[] pickerContent = new String[babyCount];
                        for (int index = 0; index < babyCount; index++) {
                            Child item = babyList.get(index);
                            String nickName;
                            if (!TextUtils.isEmpty(item.getBabyName())) {
                                nickName = item.getBabyName();
                            } else {
                                nickName = MineItemHelper.getBabyDefaultName(item.getGestationStatus());
                            }

                            // Each picker entry is the name followed by a bracketed age. For an
                            // expected baby this is the pregnancy week, computed from the day
                            // start of the due date and of today; for a born child it is the
                            // birthday-based age text.
                            if (item.isGestation()) {
                                pickerContent[index] = nickName + "(" + BabyDateUtil.getPregnantWeek(BabyDateUtil.getDayStartTime(item.getExpectedDate()), BabyDateUtil.getDayStartTime(System.currentTimeMillis())) + ")";
                            } else {
                                pickerContent[index] = nickName + "(" + BabyDateUtil.getCenterBabyBirthday(item.getBirthday(), System.currentTimeMillis()) + ")";
                            }
                        }
                        LogUtil.i(TAG, "onClick pickerContent[" + Arrays.toString(pickerContent) + "]");
                        // The picker opens preselected on the current child, anchored at the
                        // bottom and at full width; cancel only dismisses it.
                        DialogManager.getInstance().add(
                                new SingleTextPickerDialogBuilder(mContext).setValues(pickerContent)
                                        .setSelectedIndex(babyInfo.getIndex())
                                        .setCancelListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                DialogUtil.dismissDialog(v);
                                            }
                                        })
                                        .setSelectedListener(new SingleTextPickerDialogBuilder.OnBabySelectedListener() {
                                            @Override
                                            public void onSelected(View view, int index) {
                                                DialogUtil.dismissDialog(view);
                                                if (babyInfo != null) {
                                                    Child item = Util.getItem(babyInfo.getBabyList(), index);
                                                    // Choosing the child already selected, or an index
                                                    // with no child, changes nothing. Otherwise the
                                                    // header is redrawn and consult info is fetched
                                                    // again, because GoConsultReq is keyed by the
                                                    // current child id.
                                                    if (item != null && babyInfo.getIndex() != index) {
                                                        StatisticsUtil.onEvent(mContext, "quest_tab", "切换宝宝成功数");
                                                        babyInfo.setIndex(index);
                                                        updateBabyInfoView();
                                                        loadConsultInfo();
                                                    }
                                                }
                                            }
                                        })
                                        .setGravity(Gravity.BOTTOM)
                                        .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                        );
                    }
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-evaluates the submit button, including the setText below that
                // restores the draft.
                updateSubmitButton();
            }
        });

        // The fields start null, so on first creation the header is filled from the user's stored
        // children.
        if (babyInfo == null) {
            loadBabyInfo();
        } else {
            updateBabyInfoView();
        }

        selectedPhotos = new ArrayList<>();
        // Draft photos saved for this doctor seed both lists. The two are separate ArrayList
        // instances, so adding the add tile to photoList leaves selectedPhotos untouched.
        photoList = UserProfileUtil.getConsultDraftImage(mContext, mDoctorId);
        if (Util.getCount(photoList) > 0) {
            selectedPhotos.addAll(photoList);
        }

        addPhotoBean = new PosPhotoBean();
        // The add tile points at a drawable resource and carries the "select_photo" tag string
        // that onImagePreviewClick recognises.
        addPhotoBean.setPath(ImageUtil.Scheme.DRAWABLE.wrap(String.valueOf(R.drawable.food_add)));
        addPhotoBean.setEmptyTag("select_photo");

        // With 9 restored photos the grid is already full and shows no add tile.
        if (photoList.size() < maxPhotoCount) {
            photoList.add(addPhotoBean);
        }
        int deviceWidth = getResources().getDisplayMetrics().widthPixels;
        int spacing = (int) (2 * getResources().getDisplayMetrics().density);
        // Cell width fits four columns, with three 2 dp gaps, inside the grid padding. For
        // example, a 1080 px screen at density 3 with no padding gives a spacing of 6 px and a
        // width of (1080 - 18) / 4 = 265 px.
        int width = (deviceWidth - photoGridView.getPaddingLeft() - photoGridView.getPaddingRight() - 3 * spacing) / 4;
        photoAdapter = new PhotoGridAdapter(this, photoList, maxPhotoCount, true, width);
        photoGridView.setAdapter(photoAdapter);
        okButton.setOnClickListener(v -> onSubmitClick(v));
        // The draft text is restored after the watcher is attached, and the cursor is placed at
        // its end.
        String draftContent = UserProfileUtil.getConsultDraftContent(mContext, mDoctorId);
        editText.setText(draftContent);
        editText.setSelection(Util.getStringLength(draftContent));

        setSwipeBackEnable(false);
        // Subscribes paySuccess; the matching unregister is in onDestroy.
        EventBusUtil.register(this);
        StatisticsUtil.onGioEvent("symptom_edit");

        reportFoldText.setOnClickListener(v -> onReportFoldClick(v));
        typeGroup.setOnCheckedChangeListener((group, checkedId) -> onTypeChecked(group, checkedId));
        growLayout.setOnClickListener(v -> onGrowthQuizClick(v));
        developmentLayout.setOnClickListener(v -> onDevelopQuizClick(v));

        // A response passed with the route is used at once, with its first reception type
        // selected; without one, the options are requested from the server. An empty type list
        // shows a toast and finishes the screen.
        if (mGoConsultRes == null) {
            loadConsultInfo();
        } else {
            if (mGoConsultRes.getReceptionTypeCount() > 0) {
                selectedType = mGoConsultRes.getReceptionTypes().get(0);
            } else {
                ToastUtil.show("");
                finish();
            }
            initTypeLayout(mGoConsultRes);
            updateReportView(selectedType);
            updateSubmitButton();
        }

        // Lets a long question scroll inside its own box instead of the page; see onEditTouch.
        editText.setOnTouchListener((v, event) -> onEditTouch(v, event));
    }

    /**
     * Click target for grid cells, dispatched on the view's string tag. The add tile's
     * "select_photo" opens the multi-selector, seeded with the current picks and capped at
     * maxPhotoCount. Any other tag opens the preview at that tag with the picks. A view without a
     * tag is ignored.
     */
    public void onImagePreviewClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        String tag = (String) view.getTag();
        if (tag == null) {
            return;
        }
        if ("select_photo".equals(tag)) {
            StatisticsUtil.onEvent(getApplicationContext(),
                    "quest_tab",
                    "");
            RouterUtil.openPhotoSelectWithList(mContext, REQUEST_SELECT_PHOTO, 3, maxPhotoCount, selectedPhotos);
        } else {
            RouterUtil.openPhotoPreview(mContext, REQUEST_PREVIEW_PHOTO, (String) view.getTag(), true, selectedPhotos);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selector and the preview both return the full resulting selection, so both lists are
        // cleared and refilled in place, and the add tile is appended again while under the cap.
        // An empty result leaves only the add tile. A cancelled result, or one with no data, keeps
        // the old picks.
        if ((requestCode == REQUEST_SELECT_PHOTO || requestCode == REQUEST_PREVIEW_PHOTO) && resultCode == Activity.RESULT_OK && data != null && photoGridView != null) {
            ArrayList<PosPhotoBean> selectedPhotoList = data.getParcelableArrayListExtra("selected_photo");
            selectedPhotos.clear();
            photoList.clear();
            if (Util.getCount(selectedPhotoList) > 0) {
                photoList.addAll(selectedPhotoList);
                selectedPhotos.addAll(selectedPhotoList);
            }
            if (Util.getCount(photoList) < maxPhotoCount) {
                photoList.add(addPhotoBean);
            }
            if (photoAdapter != null) {
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back goes through onLeftButtonClick, so it gets the same draft handling as the
        // title bar's back button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onLeftButtonClick(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftButtonClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        // When there is text, the user is asked to confirm leaving. The first button discards the
        // draft's title, text and photos and only closes the dialog. The second saves the text and
        // photos, then leaves through the base handler.
        String comments = editText.getText().toString();
        if (!TextUtils.isEmpty(comments)) {
            DialogUtil.showCustomAlertDialog(mContext,
                    "确定要离开本页，放弃向老师咨询您的问题吗？",
                    null, "", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getTag() != null && v.getTag() instanceof Dialog) {
                                ((Dialog) v.getTag()).cancel();
                            }
                            UserProfileUtil.setConsultDraftTitle(mContext, mDoctorId, "");
                            UserProfileUtil.setConsultDraftContent(mContext, mDoctorId, "");
                            UserProfileUtil.setConsultDraftImage(mContext, mDoctorId, null);
                        }
                    }, "", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getTag() != null && v.getTag() instanceof Dialog) {
                                ((Dialog) v.getTag()).cancel();
                            }
                            UserProfileUtil.setConsultDraftContent(mContext, mDoctorId, editText.getText().toString());
                            UserProfileUtil.setConsultDraftImage(mContext, mDoctorId, selectedPhotos);
                            ConsultNewActivity.super.onLeftButtonClick(v);
                        }
                    });
        } else {
            // With no text, the stored title and text are cleared, but the current photos are
            // still saved as the draft before leaving.
            UserProfileUtil.setConsultDraftTitle(mContext, mDoctorId, "");
            UserProfileUtil.setConsultDraftContent(mContext, mDoctorId, "");
            UserProfileUtil.setConsultDraftImage(mContext, mDoctorId, selectedPhotos);
            super.onLeftButtonClick(view);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A payment reported while away is handled here once. The flag is cleared before
        // requestGroupId, so a later resume does not start a second lookup.
        if (payResultPending && Util.isNotEmpty(payOrderCode)) {
            payResultPending = false;
            requestGroupId();
        }
        // After any pause the options and report flags are reloaded, so what is shown reflects the
        // server's state once the user returns.
        if (paused) {
            loadConsultInfo();
        }
    }

    /**
     * Runs on the main thread. It only records the order code and resets the retry budget, leaving
     * the group lookup to the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccessEvent event) {
        if (null != event) {
            payResultPending = true;
            retryCount = 0;
            payOrderCode = event.getOrderCode();
        }
    }

    /**
     * Builds babyInfo from the stored children when a current child exists. With several children,
     * the index is set to the entry whose id equals the current child's. With one child, or with
     * no match, the index keeps ConsultBabyInfo's initial value.
     */
    private void loadBabyInfo() {
        Child item = UserInforUtil.getCurChild();
        List<Child> babyList = UserInforUtil.getChildren();
        if (item == null) {
            return;
        }
        int babyCount = Util.getCount(babyList);
        if (babyCount > 0) {
            babyInfo = new ConsultBabyInfo();
            babyInfo.setBabyList(babyList);
            if (babyCount > 1) {
                for (int index = 0; index < babyList.size(); index++) {
                    if (TextUtils.equals(babyList.get(index).getId(), item.getId())) {
                        babyInfo.setIndex(index);
                        break;
                    }
                }
            }
            updateBabyInfoView();
        }
    }

    /**
     * Shows the name, sex and age of the selected child; an unnamed child gets a default name from
     * its gestation status. An expected baby gets an empty sex field and a pregnancy week. A born
     * child gets gender text and a birthday-based age, with correction months appended when
     * isPretermInfant and isPrematureOpen both hold.
     */
    private void updateBabyInfoView() {
        if (babyInfo != null) {
            final List<Child> babyList = babyInfo.getBabyList();
            Child item = Util.getItem(babyList, babyInfo.getIndex());
            if (item != null) {
                String nickName;
                if (!TextUtils.isEmpty(item.getBabyName())) {
                    nickName = item.getBabyName();
                } else {
                    nickName = MineItemHelper.getBabyDefaultName(item.getGestationStatus());
                }
                nickText.setText(nickName);
                if (item.isGestation()) {
                    sexText.setText("");
                    ageText.setText(BabyDateUtil.getPregnantWeek(BabyDateUtil.getDayStartTime(item.getExpectedDate()), BabyDateUtil.getDayStartTime(System.currentTimeMillis())));
                } else {
                    sexText.setText(UserInforUtil.getGenderByType(item.getSex()));
                    String centerBirthday = BabyDateUtil.getCenterBabyBirthday(item.getBirthday(), System.currentTimeMillis());
                    if (item.isPretermInfant()
                            && item.isPrematureOpen()) {
                        centerBirthday += " " + (item.isCorrectionMonth() ? "" : "") + item.getCorrectionMonths();
                    }
                    ageText.setText(centerBirthday);
                }
            }
        }
    }

    /**
     * Uploads one photo per pass. Each pass finds the first pick that has a local path but no
     * server URL, uploads it, and on success calls itself again to find the next; once none is
     * left, it calls submitConsult. For example, three picks where the second is already uploaded
     * need two uploads, and a third pass that submits. Photos uploaded during an earlier failed
     * attempt keep their URL and are skipped on retry.
     */
    private void uploadPhotos() {
        if (Util.getCount(selectedPhotos) > 0) {
            for (PosPhotoBean photoBean : selectedPhotos) {
                if (TextUtils.isEmpty(photoBean.getServerImageUrl()) && !TextUtils.isEmpty(photoBean.getPath())) {
                    UploadMediaInfo mediaInfo = new UploadMediaInfo(0, photoBean.getPath());
                    UploadUtil.uploadMedia(mContext, "app_consult", mediaInfo, true, new UploadResultListener() {
                        @Override
                        public void complete(boolean succeed, String error, String message, String url) {
                            // Both outcomes go through runOnUiThread, so the recursion, dialog and
                            // toast work happen on the UI thread.
                            if (succeed) {
                                photoBean.setServerImageUrl(url);
                                runOnUiThread(() -> {
                                    onUploadSuccess();
                                });
                                return;
                            }
                            runOnUiThread(() -> {
                                onUploadFailure();
                            });
                        }

                        private void onUploadSuccess() {
                            uploadPhotos();
                        }

                        // A failed upload ends the chain: the loading dialog closes and nothing is
                        // submitted.
                        private void onUploadFailure() {
                            DialogUtil.dismissLoadingDialog(mContext);
                            ToastUtil.show(mContext, "");
                        }
                    });
                    // Returning here stops the loop from starting a second upload before the first
                    // one completes.
                    return;
                }
            }
        }
        submitConsult();
    }

    private void submitConsult() {
        // Because && binds tighter than ||, this rejects only a missing type, or a non-report type
        // with empty text. Report types may be sent with no text.
        if (selectedType == null || !selectedType.isReport() && TextUtils.isEmpty(content)) {
            DialogUtil.dismissLoadingDialog(mContext);
            ToastUtil.show(mContext, "请具体描述一下您要咨询的问题吧");
            return;
        }
        // babyId stays null when no child is selected, and is then sent as null.
        String babyId = null;
        if (babyInfo != null) {
            Child item = Util.getItem(babyInfo.getBabyList(), babyInfo.getIndex());
            if (item != null) {
                babyId = item.getId();
            }
        }
        String imgUrl = null;
        // Server URLs are joined with commas in pick order, so two photos give "u1,u2". With no
        // photos, imgUrl stays null.
        if (Util.getCount(selectedPhotos) > 0) {
            List<String> photoUrlList = new ArrayList<>();
            for (PosPhotoBean photoBean : selectedPhotos) {
                photoUrlList.add(photoBean.getServerImageUrl());
            }
            imgUrl = TextUtils.join(",", photoUrlList);
        }
        // Sends the question together with both report ids from the consult response; on success
        // it opens the screen described by the response's skip model. This method does not dismiss
        // the loading dialog when the response arrives.
        new ConsultPayConfirmBefore(babyId, mDoctorId, content, imgUrl, selectedType.getType(), mGoConsultRes.getGrowthReportId(), mGoConsultRes.getDevelopReportId()).request(mContext, new APIBase.ResponseListener<ConsultPayConfirmBeforeRspData>() {

            @Override
            public void onSuccess(ConsultPayConfirmBeforeRspData data, String url, String errorCode, String msg, boolean isSuccess) {
                if (isSuccess && data != null) {
                    ComponentModelUtil.openSkipFromJson(mContext, data.getSkipModel());
                } else {
                    ToastUtil.show("");
                }
            }

            @Override
            public void onFailure(int errorCode, String extraMsg) {

            }
        });
    }

    private void onSubmitClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        // Without consult options nothing can be sent, so the tap starts a reload and asks the
        // user to try again.
        if (mGoConsultRes == null || selectedType == null) {
            ToastUtil.show(mContext, "获取咨询信息中，请稍后再试");
            loadConsultInfo();
            return;
        }
        // Report types need both the growth report and the development report finished. Growth is
        // checked first, so only one message shows at a time.
        if (selectedType.isReport()) {
            if (!mGoConsultRes.getIsFinishGrowthReport()) {
                ToastUtil.show(mContext, "请完成生长情况评估报告");
                return;
            } else if (!mGoConsultRes.getIsFinishDevelopReport()) {
                ToastUtil.show(mContext, "请完成发育情况评估报告");
                return;
            }
        }
        StatisticsUtil.onGioEvent("symptom_edit_submitbutton");
        // Once paySuccess has stored an order code, the tap skips resubmission and repeats the
        // chat-group lookup. retryCount is not reset on this path and keeps its count from earlier
        // attempts.
        if (Util.isNotEmpty(payOrderCode)) {
            requestGroupId();
        } else if (isNetworkAvailable(true)) {
            // The raw, untrimmed text is kept in content for submitConsult. A non-report type with
            // empty text gets a reminder dialog instead of an upload.
            content = editText.getText().toString();
            if (!selectedType.isReport()
                    && TextUtils.isEmpty(content)) {
                DialogUtil.showCustomAlertDialog(mContext,
                        "请先在中间的输入框中详细描述一下具体情况吧？",
                        null, null, null, "", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getTag() != null && v.getTag() instanceof Dialog) {
                                    ((Dialog) v.getTag()).cancel();
                                }
                            }
                        });
               return;
            }
            // The loading dialog opened here stays up through the upload chain. It closes on an
            // upload failure, in submitConsult's empty-text check, when the chat group arrives, or
            // when the retries run out.
            DialogUtil.showLoadingDialog(mContext, "上传中，请稍后");
            uploadPhotos();
        }
    }

    private void loadConsultInfo() {
        new GoConsultReq(mDoctorId, getCurrentChildId()).request(mContext, new APIBase.ResponseListener<GoConsultReq.GoConsultResponse>() {

            @Override
            public void onSuccess(GoConsultReq.GoConsultResponse data, String url, String errorCode, String msg, boolean isSuccess) {
                if (isSuccess && data != null) {
                    mGoConsultRes = data;
                    int count = mGoConsultRes.getReceptionTypeCount();
                    if (count > 0) {
                        // Keeps the previous choice while its type code is still offered,
                        // otherwise falls back to the first type. For example, a selected type 2
                        // with offered types 1 and 3 becomes type 1.
                        if (selectedType != null) {
                            boolean exists = false;
                            for (int index = 0; index < count; index++) {
                                if (selectedType.getType() == mGoConsultRes.getReceptionTypes().get(index).getType()) {
                                    exists = true;
                                    break;
                                }
                            }
                            if (!exists) {
                                selectedType = mGoConsultRes.getReceptionTypes().get(0);
                            }
                        } else {
                            selectedType = mGoConsultRes.getReceptionTypes().get(0);
                        }
                    } else {
                        selectedType = null;
                        ToastUtil.show("");
                        UserProfileUtil.setConsultDraftContent(mContext, mDoctorId, editText.getText().toString());
                        UserProfileUtil.setConsultDraftImage(mContext, mDoctorId, selectedPhotos);
                        finish();
                    }
                    // These run on every successful response, rebuilding the radio buttons and the
                    // report section from the new data.
                    initTypeLayout(mGoConsultRes);
                    updateReportView(selectedType);
                    updateSubmitButton();
                }
            }

            @Override
            public void onFailure(int errorCode, String extraMsg) {

            }
        });
    }

    /**
     * Child id for requests: the picker's selection when babyInfo has an item at its index,
     * otherwise the stored current child id.
     */
    private String getCurrentChildId() {
        String childId = UserInforUtil.getCurChildId();
        if (babyInfo != null) {
            Child item = Util.getItem(babyInfo.getBabyList(), babyInfo.getIndex());
            if (item != null) {
                childId = item.getId();
            }
        }
        return childId;
    }

    /**
     * Collapsed shows a down arrow and hides both report rows; expanded shows an up arrow and both
     * rows. setCompoundDrawables draws with the drawable's existing bounds, so setBounds to its
     * minimum size comes first.
     */
    private void updateReportFold() {
        if (reportCollapsed) {
            reportFoldText.setText("");
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.consult_new_arrow_down, null);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                reportFoldText.setCompoundDrawablePadding(5);// 设置编辑图标于字体间隔距离
                reportFoldText.setCompoundDrawables(null, null, drawable, null);// 在TextView的右方设置图标
            }
            growLayout.setVisibility(View.GONE);
            developmentLayout.setVisibility(View.GONE);
        } else {
            reportFoldText.setText("");
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.consult_new_arrow_up, null);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                reportFoldText.setCompoundDrawablePadding(5);// 设置编辑图标于字体间隔距离
                reportFoldText.setCompoundDrawables(null, null, drawable, null);// 在TextView的右方设置图标
            }
            growLayout.setVisibility(View.VISIBLE);
            developmentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the radio group from scratch on each call. Buttons appear only for two or more
     * types; with a single type the section is hidden and the selection stays as the caller set
     * it. Each button's id is its list index and its tag is its ReceptionType, which onTypeChecked
     * reads back.
     */
    private void initTypeLayout(GoConsultReq.GoConsultResponse details) {
        if (details == null) {
            return;
        }
        typeGroup.removeAllViews();
        int count = details.getReceptionTypeCount();
        if (count > 1) {
            typeLayout.setVisibility(View.VISIBLE);
            int margin = Util.dpToPixel(mContext, 10);
            int height = Util.dpToPixel(mContext, 36);
            int checkId = 0;
            for (int index = 0; index < count; index++) {
                RadioButton newButton = new RadioButton(mContext);
                final GoConsultReq.ReceptionType receptionType = details.getReceptionTypes().get(index);
                LogUtil.i(TAG, "initTypeLayout receptionType[" + receptionType.getName() + "]");
                // Width 0 with weight 1 gives every button an equal share of the row, with a 10 dp
                // gap on its left.
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(0, height, 1.0f);
                layoutParams.setMargins(margin, 0, 0, 0);
                newButton.setId(index);
                newButton.setTag(receptionType);
                newButton.setText(receptionType.getName());
                newButton.setTextColor(getResources().getColorStateList(R.color.consult_new_radio_text_color));
                newButton.setTextSize(13f);
                newButton.setGravity(Gravity.CENTER);
                newButton.setBackgroundResource(R.drawable.consult_new_radio_button_bg);
                newButton.setButtonDrawable(null);
                if (selectedType != null && (selectedType.getType() == receptionType.getType())) {
                    checkId = index;
                    newButton.setChecked(true);
                }
                typeGroup.addView(newButton, layoutParams);
            }
            // When no button matches selectedType, checkId stays 0 and the first button is
            // checked.
            typeGroup.check(checkId);
        } else {
            typeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The parameter shadows the field of the same name, and callers pass the current choice.
     * Non-report types, or missing data, show the text box and submit button and hide the report
     * section.
     */
    private void updateReportView(GoConsultReq.ReceptionType selectedType) {
        if (mGoConsultRes == null || selectedType == null || !selectedType.isReport()) {
            editLayout.setVisibility(View.VISIBLE);
            okButton.setVisibility(View.VISIBLE);
            reportLayout.setVisibility(View.GONE);
            editText.setHint(R.string.consult_new_edit_hint);
        } else {
            reportLayout.setVisibility(View.VISIBLE);
            editText.setHint(R.string.consult_new_edit_hint_report);
            // With both reports done, the user may write a question and fold the report rows.
            // Otherwise the rows are forced open, and the text box, submit button and keyboard are
            // hidden until both quizzes are complete.
            if (mGoConsultRes.getIsFinishGrowthReport() && mGoConsultRes.getIsFinishDevelopReport()) {
                reportHintText.setText("您已经完成了本月龄宝宝的生长发育情况评估。请填写您最希望解决的问题。");
                reportFoldText.setVisibility(View.VISIBLE);
                updateReportFold();
                editLayout.setVisibility(View.VISIBLE);
                okButton.setVisibility(View.VISIBLE);
            } else {
                // Setting reportCollapsed to false here means the rows start expanded when both
                // reports later come back finished.
                reportCollapsed = false;
                reportHintText.setText("通过养育报告，医生能更快速了解宝宝的生长发育情况，为您提供更有针对性的指导和建议。请先完成问卷，生成报告，再预约医生哦。");
                reportFoldText.setVisibility(View.GONE);
                growLayout.setVisibility(View.VISIBLE);
                developmentLayout.setVisibility(View.VISIBLE);
                editLayout.setVisibility(View.GONE);
                okButton.setVisibility(View.GONE);
                Util.hideSoftInputKeyboard(mContext);
            }

            // A finished report shows grey state text and the number of days between now and its
            // report time. An unfinished one shows highlighted text with a right arrow on its row,
            // which starts the quiz when tapped.
            if (mGoConsultRes.getIsFinishGrowthReport()) {
                growStateText.setText("");
                growStateText.setTextColor(getResources().getColor(R.color.c4_9B));
                growStateText.setCompoundDrawables(null, null, null, null);
                growTimeText.setText("" + DateTimeUtil.getDiffDay(DateTimeUtil.getCurrentTimestamp(), mGoConsultRes.getGrowthReportTime()) + "");
            } else {
                growStateText.setText("");
                growStateText.setTextColor(getResources().getColor(R.color.c8));
                Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.dy_more_ind_bg, null);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    growStateText.setCompoundDrawablePadding(2);// 设置编辑图标于字体间隔距离
                    growStateText.setCompoundDrawables(null, null, drawable, null);// 在TextView的右方设置图标
                }
                growTimeText.setText("本月龄没有评估");
            }
            if (mGoConsultRes.getIsFinishDevelopReport()) {
                developmentStateText.setText("");
                developmentStateText.setTextColor(getResources().getColor(R.color.c4_9B));
                developmentStateText.setCompoundDrawables(null, null, null, null);
                developmentTimeText.setText("" + DateTimeUtil.getDiffDay(DateTimeUtil.getCurrentTimestamp(), mGoConsultRes.getDevelopReportTime()) + "");
            } else {
                developmentStateText.setText("");
                developmentStateText.setTextColor(getResources().getColor(R.color.c8));
                Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.dy_more_ind_bg, null);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    developmentStateText.setCompoundDrawablePadding(2);// 设置编辑图标于字体间隔距离
                    developmentStateText.setCompoundDrawables(null, null, drawable, null);// 在TextView的右方设置图标
                }
                developmentTimeText.setText("本月龄没有评估");
            }
        }
    }

    private void updateSubmitButton() {
        // Enabled only when consult data and a type both exist, and either a non-report type has
        // trimmed text that matchesContent accepts, or a report type has both reports finished.
        // Whitespace-only text trims to empty and keeps the button disabled.
        String content = editText.getText().toString().trim();
        LogUtil.i(TAG, "checkText selectedType[" + selectedType + "] content[" + content + "] mGoConsultRes[" + mGoConsultRes + "]");
        if (selectedType == null || mGoConsultRes == null || (!selectedType.isReport() && (TextUtils.isEmpty(content) || !matchesContent(content))) || (selectedType.isReport() && (!mGoConsultRes.getIsFinishDevelopReport() || !mGoConsultRes.getIsFinishGrowthReport()))) {
            RegButtonUtil.disableButton(okButton);
        } else {
            RegButtonUtil.enableButton(okButton);
        }
    }

    /**
     * find searches for the pattern anywhere in content, so one matching substring is enough;
     * content must not be null.
     */
    public static boolean matchesContent(String content) {
        boolean matches = false;
        String regEx = "";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(content);
        if (m.find()) {
            matches = true;
        }
        return matches;
    }

    private void onReportFoldClick(View v) {
        reportCollapsed = !reportCollapsed;
        updateReportFold();
    }

    private void onTypeChecked(RadioGroup v, int checkedId) {
        if (v != null) {
            // checkedId is a list index set in initTypeLayout, and the tag on that button is the
            // chosen ReceptionType. An id with no matching button, such as the -1 of a cleared
            // group, leaves the choice unchanged.
            View checkedView = v.findViewById(checkedId);
            LogUtil.i(TAG, "setOnCheckedChangeListener checkedView[" + checkedView + "] checkedId[" + checkedId + "]");
            if (checkedView != null) {
                selectedType = (GoConsultReq.ReceptionType) checkedView.getTag();
                updateReportView(selectedType);
                updateSubmitButton();
            }
        }
    }

    private void onGrowthQuizClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        if (mGoConsultRes != null) {
            // Starts the quiz through the response object; the reload in the next onResume
            // refreshes the completion flags afterwards.
            mGoConsultRes.runGrowthQuiz(mContext);
        }
    }

    private void onDevelopQuizClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        if (mGoConsultRes != null) {
            mGoConsultRes.runDevelopQuiz(mContext);
        }
    }

    private boolean onEditTouch(View v, MotionEvent event) {
        LogUtil.i(TAG, "edit onTouch");
        if (v != null && event != null) {
            // When the text outgrows its box, the parent is told not to intercept, so vertical
            // drags scroll the text. The request is withdrawn on up or cancel, so the page can
            // scroll again. Returning false keeps normal EditText touch handling.
            if (v.getId() == R.id.consult_new_edit && canVerticalScroll(editText)) {
                LogUtil.i(TAG, "edit onTouch canVerticalScroll");
                //垂直滚动
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    LogUtil.i(TAG, "edit onTouch canVerticalScroll up");
                    //释放
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    private void requestGroupId() {
        // Counted before the request, so retryRequest knows how many attempts were made. Success
        // needs a non-empty group id; it then clears the draft, closes the loading dialog and
        // opens the chat.
        retryCount++;
        new ConsultGetIMGroupId(payOrderCode).request(mContext, true,false,new APIBase.ResponseListener<ConsultGetIMGroupIdRspData>() {

            @Override
            public void onSuccess(ConsultGetIMGroupIdRspData data, String url, String errorCode, String msg, boolean isSuccess) {
                if (isSuccess && data != null) {
                    imGroupId = data.getGroupId();
                    if (Util.isNotEmpty(imGroupId)) {
                        StatisticsUtil.onGioEvent("symptom_submit_success");
                        UserProfileUtil.setConsultDraftContent(mContext, mDoctorId, "");
                        UserProfileUtil.setConsultDraftImage(mContext, mDoctorId, null);
                        DialogUtil.dismissLoadingDialog(mContext);
                        openImChat();
                    } else {
                        retryRequest();
                    }
                } else {
                    retryRequest();
                }
            }

            @Override
            public void onFailure(int errorCode, String extraMsg) {
                retryRequest();
            }
        });
    }

    private void retryRequest() {
        // Retries every 3 seconds while fewer than 4 attempts have been made. After paySuccess the
        // count goes 1, 2, 3, 4, so there are at most four requests, and the fourth failure closes
        // the loading dialog. The delay is posted on contentLayout, so the retry runs on the UI
        // thread.
        if (retryCount < 4) {
            contentLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestGroupId();
                }
            }, 3000);
        } else {
            DialogUtil.dismissLoadingDialog(mContext);
        }
    }

    private void openImChat() {
        // An already logged-in IM session opens the group chat and closes this screen. Otherwise
        // login runs first, and a login error keeps the user here with the dialog closed.
        if (BaseImHelper.getInstance(this).isLoggedIn()) {
            RouterUtil.openExpertChat(imGroupId);
            finish();
        } else {
            BaseImHelper.getInstance(this).login(new IMCallBack(){

                @Override
                public void onError(int code, String message) {
                    DialogUtil.dismissLoadingDialog(mContext);
                    ToastUtil.show(mContext, "");
                }

                @Override
                public void onSuccess() {
                    RouterUtil.openExpertChat(imGroupId);
                    finish();
                }
            });
        }
    }
}
