/*
 * Shows the outcome of a course chapter test and, outside graduate mode, asks whether the course
 * helped before closing. Tapping OK with a choice shows a loading dialog and posts IsCourseUseful.
 * A successful reply starts a chain of asynchronous steps: gotoShare loads the course image,
 * buildFinishImage renders and saves a preview PNG, prepareShareSnapshoot loads the user's avatar,
 * and buildShareImage renders the share JPEG and opens the share page. When the share page
 * returns, onActivityResult finishes the activity, and onDestroy then opens the note editor
 * because shouldPublishNote was set on that success path.
 */
package com.garritro.babyhealth.biz.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bcourse.GetAllCourses;
import com.garritro.babyhealth.api.bcourse.IsCourseUseful;
import com.garritro.babyhealth.api.bcoursechapter.FindCourseChapterTest;
import com.garritro.babyhealth.biz.coup.util.PublishUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.QRCodeLogoView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;

public class CourseFinishTestResultActivity extends BaseActivity {
    private static final String TAG = "CourseFinishTestResultActivity";

    /**
     * Only this key is public; the other keys are written solely by start and read back in
     * onCreate.
     */
    public static final String EXTRA_COURSE_INFO = "CourseInfo";
    private static final String EXTRA_TASK_RESULT = "TaskResult";
    private static final String EXTRA_IS_GRADUATE = "IsGraduate";
    private static final String EXTRA_TITLE = "Title";

    private View resultLayout = null;
    private TextView resultText = null;
    private TextView resultHint = null;

    private View usefulGroup = null;
    private RadioButton usefulRadio = null;
    private RadioButton uselessRadio = null;

    private View feedbackView = null;
    private View okView = null;

    /**
     * The test result, course info and graduate flag come from the launching intent in onCreate
     * and are not changed afterwards.
     */
    private FindCourseChapterTest.FindCourseChapterTestResponseData.TestResult testResult = null;
    private GetAllCourses.CourseInfo courseInfo = null;
    private boolean isGraduate = false;

    /**
     * Comes from the intent and replaces the default title from getTitleString only when it is
     * non-empty.
     */
    protected String title;

    // -1: not chosen, 1: useful, 0: useless
    private int usefulChoice = -1;

    /**
     * Passed to the share page so that onActivityResult can tell its return apart and close this
     * screen.
     */
    private static final int REQUEST_CODE_SHARE = 3005;

    /**
     * Set only after the server accepts the useful/useless answer, so the note editor opens in
     * onDestroy only on that path.
     */
    private boolean shouldPublishNote = false;

    @Override
    public int getContentView() {
        return R.layout.activity_course_finish_test_result;
    }

    @Override
    public Object getTitleString() {
        return "测评结果";
    }

    @Override
    protected void onDestroy() {
        // courseInfo is non-null whenever the flag is true, because okOnClick returns early on a
        // null courseInfo before any request is made.
        if (shouldPublishNote) {
            StatisticsUtil.onEvent(mContext, "note", "结业徽章结业感言跳转");
            PublishUtil.openEditPage(mContext, null, String.valueOf(courseInfo.getId()), "CORZ",
                    "note", 0, false, null, true);
        }
        super.onDestroy();
    }

    @Override
    public void initLeftButton(Button button) {
        button.setBackgroundResource(R.drawable.selector_close_record);
        super.initLeftButton(button);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing extras give null for the title, course and result and false for the graduate
        // flag.
        title = getIntent().getStringExtra(EXTRA_TITLE);
        courseInfo = (GetAllCourses.CourseInfo) getIntent().getSerializableExtra(EXTRA_COURSE_INFO);
        testResult = (FindCourseChapterTest.FindCourseChapterTestResponseData.TestResult) getIntent().
                getSerializableExtra(EXTRA_TASK_RESULT);
        isGraduate = getIntent().getBooleanExtra(EXTRA_IS_GRADUATE, false);

        resultLayout = findViewById(R.id.course_chapter_finish_test_result_layout);
        resultText = findViewById(R.id.course_chapter_finish_test_result_text);
        resultHint = findViewById(R.id.course_chapter_finish_test_result_hint);

        usefulGroup = findViewById(R.id.course_chapter_finish_test_result_useful_group);
        usefulRadio = findViewById(R.id.course_chapter_finish_test_result_useful);
        uselessRadio = findViewById(R.id.course_chapter_finish_test_result_useless);

        feedbackView = findViewById(R.id.course_chapter_finish_test_result_feedback);
        okView = findViewById(R.id.course_chapter_finish_test_result_ok);

        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        // In graduate mode the useful choice, feedback link and OK button are hidden and only the
        // test result is shown.
        if (isGraduate) {
            usefulGroup.setVisibility(View.GONE);
            feedbackView.setVisibility(View.GONE);
            okView.setVisibility(View.GONE);
        } else {
            usefulGroup.setVisibility(View.VISIBLE);
            feedbackView.setVisibility(View.VISIBLE);
            okView.setVisibility(View.VISIBLE);
        }

        // Each listener records a choice only when its button becomes checked; unchecking does not
        // reset it. Tapping useful and then useless leaves usefulChoice at 0.
        usefulRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                StatisticsUtil.onCheckedChanged(buttonView, isChecked);
                if (isChecked) {
                    usefulChoice = 1;
                }
            }
        });

        uselessRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                StatisticsUtil.onCheckedChanged(buttonView, isChecked);
                if (isChecked) {
                    usefulChoice = 0;
                }
            }
        });

        // Without a test result the whole result area is hidden instead of showing empty text.
        if (testResult != null) {
            resultText.setText(testResult.getTitle());
            resultHint.setText(testResult.getContent());
        } else {
            resultLayout.setVisibility(View.GONE);
        }
    }

    public void feedbackOnClick(View view) {
        // Repeated fast taps are ignored so that the feedback chat opens only once.
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }

        RouterUtil.openFeedbackChatDefault();
    }

    public void okOnClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }

        // A graduate closes without posting anything; a missing course also closes, because the
        // request needs the course id.
        if (isGraduate) {
            finish();
        } else {
            if (null == courseInfo) {
                finish();
                return;
            }

            // Only an explicit choice (1 or 0) is sent; the initial -1 shows a prompt instead and
            // keeps the screen open.
            if (1 == usefulChoice || 0 == usefulChoice) {
                // This dialog stays up across the whole share chain and is dismissed on failure,
                // when buildFinishImage cancels, or at the end of buildShareImage.
                DialogUtil.showLoadingDialog(mContext);
                new IsCourseUseful(courseInfo.getId(), usefulChoice).requestWithoutLoadingNetwork(mContext, new APIBase.ResponseListener<IsCourseUseful.IsCourseUsefulResponseData>() {
                    @Override
                    public void onSuccess(IsCourseUseful.IsCourseUsefulResponseData data, String url, String cacheKey, String originJson, boolean isCache) {
                        // Only a callback with isCache true and non-null data is acted on; any
                        // other success callback does nothing.
                        if (isCache && data != null) {
                            if (data.isSuccess()) {
                                // Other screens are told about the answer before sharing begins,
                                // so they see it even if image building later fails.
                                BroadcastUtil.sendCourseUsefulFinish(mContext, courseInfo.getId(), data);

                                // Set before sharing so that the note editor opens once the share
                                // page returns and this activity is destroyed.
                                shouldPublishNote = true;

                                gotoShare(data.getOverimg(), data.getShareurl());
                            } else {
                                // The server rejected the answer: the raw response JSON is shown
                                // as the toast and the screen closes without sharing.
                                DialogUtil.dismissLoadingDialog(mContext);
                                ToastUtil.show(mContext, originJson);

                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // On a request failure the activity stays open, so the user can tap OK
                        // again.
                        DialogUtil.dismissLoadingDialog(mContext);
                        ToastUtil.show(mContext, errorMsg);
                    }

                    @Override
                    public void onFailureWithException(String url, Exception exception) {
                        ResponseErrorNotifier.notifyError(this, url, exception);
                    }
                });
            } else {
                ToastUtil.show(mContext, "本课程是否有帮助？请告诉我们吧");
            }
        }
    }

    /**
     * Every load outcome continues to buildFinishImage; on failure or cancel it passes a null
     * bitmap, which falls back to a default drawable.
     */
    private void gotoShare(String overImg, final String shareUrl) {
        LogUtil.i(TAG, "gotoShare overImg[" + overImg + "]");

        ImageUtil.loadImage(ImageUtil.getWrapUrl(overImg), new ImageUtil.ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, ImageUtil.LoadingFailType failReason) {
                LogUtil.i(TAG, "gotoShare onLoadingFailed");

                CourseFinishTestResultActivity.this.buildFinishImage(null, shareUrl);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                CourseFinishTestResultActivity.this.buildFinishImage(loadedImage, shareUrl);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                LogUtil.i(TAG, "gotoShare onLoadingCancelled");
                CourseFinishTestResultActivity.this.buildFinishImage(null, shareUrl);
            }

            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
            }
        });
    }

    /**
     * Renders the preview layout off-screen at a fixed width, saves it as the PNG
     * "tempsnapshootshow" and stores its path as the show content. If rendering or saving fails,
     * it dismisses the dialog and closes the screen instead of continuing.
     */
    private void buildFinishImage(final Bitmap loadedImage, String shareUrl) {
        LogUtil.i(TAG, "loadedFinishImage loadedImage[" + loadedImage + "]");

        boolean cancelLoading = false;

        // The QR URL and caption set here are drawn later into the share card by
        // ShareUtil.setQRCodeLogoView.
        ShareUtil.ShareSnapshootInfo info = new ShareUtil.ShareSnapshootInfo(ShareUtil.ShareSnapshootType.Image, null, false, null);
        info.setQRCodeUrl(shareUrl);
        info.setQRCodeText2("了解更多孕育学院课程");

        ViewGroup rootLayout = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.share_snapshoot_course_finish_show, null);
        ImageView fireView = rootLayout.findViewById(R.id.share_snapshoot_course_finish_show_fire);
        ImageView courseImageView = rootLayout.findViewById(R.id.share_snapshoot_course_finish_show_image);
        // Catching Throwable also covers errors such as OutOfMemoryError while decoding the
        // drawable, leaving the view blank instead of crashing.
        try {
            fireView.setBackgroundResource(R.drawable.share_snapshoot_course_finish_fire);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // A bitmap with zero width or height counts as missing, so the default course image is
        // used.
        if (loadedImage != null && loadedImage.getWidth() > 0 && loadedImage.getHeight() > 0) {
            courseImageView.setImageBitmap(loadedImage);
        } else {
            try {
                courseImageView.setBackgroundResource(R.drawable.default_course_finish_image);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // getDimension returns pixels as a float; the cast truncates it, for example 720.6 becomes
        // 720.
        int width = (int) getResources().getDimension(R.dimen.share_snapshoot_course_finish_show_layout_width);
        Bitmap bitmap = ImageUtil.getViewBitmap(mContext, rootLayout, width);
        LogUtil.i(TAG, "loadedFinishImage bitmap[" + bitmap + "]");
        if (bitmap != null) {
            String showPath = ImageUtil.saveImageFile(mContext, bitmap, "tempsnapshootshow", Bitmap.CompressFormat.PNG);
            LogUtil.i(TAG, "loadedFinishImage showPath[" + showPath + "]");
            if (!TextUtils.isEmpty(showPath)) {
                info.setShowContent(showPath);

                // The loaded course bitmap is carried along so that the share card can reuse it
                // without loading it again.
                prepareShareSnapshoot(info, loadedImage);
            } else {
                cancelLoading = true;
            }
        } else {
            cancelLoading = true;
        }

        if (cancelLoading) {
            DialogUtil.dismissLoadingDialog(mContext);
            finish();
        }
    }

    /**
     * Loads the user's avatar; success, failure and cancel all reach buildShareImage, with a null
     * avatar in the last two cases.
     */
    private void prepareShareSnapshoot(final ShareUtil.ShareSnapshootInfo info, final Bitmap courseImage) {
        LogUtil.i(TAG, "getShareSnapshootImage icon[" + UserInforUtil.getUserIcon() + "]");

        ImageUtil.loadImage(ImageUtil.getWrapUrl(UserInforUtil.getUserIcon()), new ImageUtil.ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, ImageUtil.LoadingFailType failReason) {
                LogUtil.i(TAG, "getShareSnapshootImage onLoadingFailed");

                CourseFinishTestResultActivity.this.buildShareImage(info, courseImage, null);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                LogUtil.i(TAG, "getShareSnapshootImage onLoadingComplete loadedImage[" + loadedImage + "]");

                CourseFinishTestResultActivity.this.buildShareImage(info, courseImage, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                LogUtil.i(TAG, "getShareSnapshootImage onLoadingCancelled");

                CourseFinishTestResultActivity.this.buildShareImage(info, courseImage, null);
            }

            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
            }
        });
    }

    /**
     * Composes the share card from the avatar, nickname, course title, learner count, course image
     * and QR code, saves it as the JPEG "tempsnapshootshare" and opens the share page. If
     * rendering or saving fails, the dialog is still dismissed, but no share page opens and the
     * screen stays open.
     */
    private void buildShareImage(ShareUtil.ShareSnapshootInfo info, Bitmap courseImage, Bitmap headImg) {
        ViewGroup rootLayout = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.share_snapshoot_course_finish_share, null);
        ImageView headImgView = rootLayout.findViewById(R.id.share_snapshoot_course_finish_share_header);
        TextView nickNameTextView = rootLayout.findViewById(R.id.share_snapshoot_course_finish_share_nickname);
        TextView finishTextView = rootLayout.findViewById(R.id.share_snapshoot_course_finish_share_title);
        TextView countTextView = rootLayout.findViewById(R.id.share_snapshoot_course_finish_share_count);
        ImageView fireView = rootLayout.findViewById(R.id.share_snapshoot_course_finish_share_fire);
        ImageView courseImageView = rootLayout.findViewById(R.id.share_snapshoot_course_finish_share_image);
        QRCodeLogoView qrCodeLogoView = rootLayout.findViewById(R.id.share_snapshoot_course_finish_share_qrcode);
        try {
            fireView.setBackgroundResource(R.drawable.share_snapshoot_course_finish_fire);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // The nickname is set directly, while the avatar falls back to the default head drawable
        // when missing or zero-sized.
        nickNameTextView.setText(UserInforUtil.getNickName());

        if (headImg != null && headImg.getWidth() > 0 && headImg.getHeight() > 0) {
            headImgView.setImageBitmap(headImg);
        } else {
            try {
                headImgView.setImageResource(R.drawable.default_head);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // The title and the current learner count are inserted into fixed sentences; with a null
        // courseInfo these views keep their layout text.
        if (courseInfo != null) {
            finishTextView.setText("完成“" + courseInfo.getTitle() + "”课程");
            countTextView.setText("还有" + courseInfo.getCurrent_number() + "人正在学习本课程，");
        }

        if (courseImage != null && courseImage.getWidth() > 0 && courseImage.getHeight() > 0) {
            courseImageView.setImageBitmap(courseImage);
        } else {
            try {
                courseImageView.setBackgroundResource(R.drawable.default_course_finish_image);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // Draws the QR code from the URL and caption stored in info by buildFinishImage.
        ShareUtil.setQRCodeLogoView(qrCodeLogoView, info);

        // Unlike the preview, this render passes no explicit width, so its size is left to
        // ImageUtil.getViewBitmap.
        Bitmap bitmap = ImageUtil.getViewBitmap(mContext, rootLayout);
        LogUtil.i(TAG, "getShareSnapshootImage onLoadingComplete bitmap[" + bitmap + "]");
        if (bitmap != null) {
            String showPath = ImageUtil.saveImageFile(mContext, bitmap, "tempsnapshootshare", Bitmap.CompressFormat.JPEG);
            LogUtil.i(TAG, "getShareSnapshootImage onLoadingComplete showPath[" + showPath + "]");
            if (!TextUtils.isEmpty(showPath)) {
                info.setShareImage(showPath);
                RouterUtil.openShareSnapshotPage(mContext, REQUEST_CODE_SHARE, false, info, "share", "勋章");
            }
        }

        // Dismissed in every case, including when no share page was opened.
        DialogUtil.dismissLoadingDialog(mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result from the share page, including a cancel, closes this screen, which in turn
        // triggers the note editor in onDestroy.
        if (REQUEST_CODE_SHARE == requestCode) {
            finish();
        }
    }

    /**
     * Packs the four extras under the keys that onCreate reads. Passing true for isGraduate hides
     * the feedback controls, and passing a null result hides the result area.
     */
    public static void start(Context context, boolean isGraduate,
            FindCourseChapterTest.FindCourseChapterTestResponseData.TestResult result,
            GetAllCourses.CourseInfo courseInfo, String title) {
        Intent intent = new Intent(context, CourseFinishTestResultActivity.class);
        intent.putExtra(EXTRA_TASK_RESULT, result);
        intent.putExtra(EXTRA_COURSE_INFO, courseInfo);
        intent.putExtra(EXTRA_IS_GRADUATE, isGraduate);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }
}
