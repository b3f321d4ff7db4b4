/*
 * Lets a user write a course note with up to nine photos and publish it. A publish click checks
 * the text and sets the publishing flag, then passes this activity as the verification listener;
 * verifyCheckSuccess runs publishNote, which builds an AddCourseNote and hands it to
 * UploadManager. The outcome comes back as an "upload_result" broadcast. The receiver turns it
 * into a CourseNoteDetail, rebroadcasts it, finishes, and opens the note's detail and share
 * screens. The photo grid, picker, preview and back handling all share one photos list, whose last
 * entry is an add-photo placeholder marked by its empty tag.
 */
package com.garritro.babyhealth.biz.note;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.coursenote.AddCourseNote;
import com.garritro.babyhealth.api.coursenote.GetCourseNoteDetail;
import com.garritro.babyhealth.biz.photo.CaptureImageSelectActivity;
import com.garritro.babyhealth.biz.photo.adapter.PhotoGridAdapter;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.uploadmanager.UploadManager;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.user.CommonUserInfo;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TextWatcherUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @description 添加课程笔记
 */
@Route(path = "/note/edit")
public class NoteEditActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, Util.VerifiedListener {

    /**
     * Heading text; publishNote reads it back as the note's title.
     */
    private TextView courseNameView;

    private EditText contentEdit;

    private AddCourseNote addCourseNote;
    /**
     * Trimmed text saved on the publish click; the receiver uses it only when addCourseNote is
     * null.
     */
    private String content;
    private String title;

    private String nickName;

    /**
     * Id of the published note, taken from the broadcast and used to open its detail and share
     * screens.
     */
    private int daylog;
    private String picUrl;

    private GridView photoGrid;
    private static final int REQUEST_CODE_SELECT_PHOTO = 1000;
    private static final int REQUEST_CODE_PREVIEW_PHOTO = 1001;
    private int maxPhotoCount = 9;
    private PhotoGridAdapter photoAdapter;
    /**
     * Photos without an empty tag, rebuilt on each grid click and passed to the picker or preview.
     */
    private ArrayList<PosPhotoBean> selectedPhotos;
    /**
     * Backs the grid adapter: real photos first, then addPhoto while there are fewer than
     * maxPhotoCount photos.
     */
    protected ArrayList<PosPhotoBean> photos;
    private PosPhotoBean addPhoto;

    /**
     * Blocks a second publish; set on a valid click and cleared on a network failure or on any
     * upload_result broadcast.
     */
    private boolean publishing = false;

    @Autowired(name = "chapter_id")
    int mChapterId;

    /**
     * 课程id
     */
    @Autowired(name = "course_id")
    int mCourseId;

    @Autowired(name = "course_name")
    String mCourseName;

    @Autowired(name = "chapter_name")
    String mChapterName;

    @Autowired(name = "type")
    int mType;

    private BroadcastReceiver uploadResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (null != intent && "upload_result".equals(intent.getAction())) {
                // The boolean "content" extra marks success; on failure only the publishing flag
                // is reset below.
                if (intent.getBooleanExtra("content", false)) {
                    StatisticsUtil.onEvent(mContext,"note","笔记发布成功数");
                    if (intent.hasExtra("daylog")) {
                        List<String> keys = intent.getStringArrayListExtra("keys");
                        // The first uploaded key becomes the cover picture URL; with no keys,
                        // picUrl keeps its earlier value.
                        if (Util.getCount(keys) > 0) {
                            picUrl = "http://course.cdn.example/" + keys.get(0);
                        }
                        // Values come from the request that was sent when it exists, otherwise
                        // from the fields saved at click time.
                        String content = addCourseNote != null ? addCourseNote.getContent() : NoteEditActivity.this.content;
                        String title = addCourseNote != null ? addCourseNote.getTitle() : NoteEditActivity.this.title;
                        String picUrl = NoteEditActivity.this.picUrl;
                        int type = mType;
                        daylog = intent.getIntExtra("daylog", 0);
                        int id = mCourseId;

                        GetCourseNoteDetail.CourseNoteDetail noteDetail =
                                new GetCourseNoteDetail.CourseNoteDetail(content, null, title, picUrl, type, daylog, id);
                        noteDetail.setCreate_time(APIUtils.getDaylogTimeFormat(DateTimeUtil.getCurrentTimestamp()));
                        noteDetail.setCity(UserInforUtil.getUserCity());
                        noteDetail.setProvince(UserInforUtil.getUserProvince());
                        noteDetail.setUico(UserInforUtil.getUserIcon());
                        noteDetail.setUseId(UserInforUtil.getUserId());
                        noteDetail.setNickname(nickName);
                        // The note's time line is built from the current time and the baby's
                        // birthday, as in buildTimeInfo.
                        noteDetail.setTimeinfo(buildTimeInfo());
                        noteDetail.setMine(true);
                        noteDetail.setChapterId(mChapterId);
                        noteDetail.setCommonUserInfo(new CommonUserInfo(noteDetail.getUserId()));
                        noteDetail.setShareUrl(intent.getStringExtra("shareurl"));
                        // Every uploaded key gets the same URL prefix as the cover, so three keys
                        // give three full picture URLs.
                        if (Util.getCount(keys) > 0) {
                            List<String> picKeys = new ArrayList<>();
                            for (String key : keys) {
                                picKeys.add("http://course.cdn.example/" + key);
                            }
                            noteDetail.setPicKeys(picKeys);
                        }
                        // Other screens are told of the new note before this one finishes; detail
                        // and share then open for the same daylog id.
                        BroadcastUtil.sendNotePublishSuccess(mContext, noteDetail);
                        finish();
                        RouterUtil.openNoteDetail(daylog);
                        RouterUtil.openShareAction(daylog, addCourseNote != null ? addCourseNote.getTitle() : NoteEditActivity.this.title,
                                addCourseNote != null ? addCourseNote.getContent() : NoteEditActivity.this.content,
                                picUrl, noteDetail.getShareUrl(), ShareContent.ContentType.NOTE,
                                mChapterName);
                    }
                }
                // Cleared for every upload_result broadcast, so a failed upload lets the user tap
                // publish again.
                publishing = false;
            }
        }
    };

    @Override
    public boolean isFloatingWindowFilter() {
        return true;
    }

    @Override
    public void initRightButton(Button v) {
        super.initRightButton(v);
        v.setText(R.string.publish_coup);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are forwarded for every request code before the photo codes are handled.
        ShareUtil.onActivityResult(this, requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_SELECT_PHOTO || requestCode == REQUEST_CODE_PREVIEW_PHOTO) {
                // Picker and preview both return the full current selection, so the list is
                // rebuilt rather than appended to.
                ArrayList<? extends PosPhotoBean> tempPhotos = data.getParcelableArrayListExtra("selected_photo");
                if (null != photos) {
                    photos.clear();
                    if (Util.getCount(tempPhotos) > 0) {
                        photos.addAll(tempPhotos);
                    }
                    // With 3 returned photos the list becomes 3 photos plus the placeholder; with
                    // 9 there is no placeholder, so no more can be added.
                    if (Util.getCount(tempPhotos) < maxPhotoCount) {
                        photos.add(addPhoto);
                    }
                }
                if (null != photoAdapter) {
                    photoAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        String content = contentEdit.getText().toString();
        boolean notSavePhoto = false;
        if (photos != null) {
            for (PosPhotoBean photo : photos) {
                // A photo counts as unsaved when it has a local path, no server image id and no
                // empty tag, which leaves out the placeholder.
                if (photo.getServerImageId() == 0 && !TextUtils.isEmpty(photo.getPath())
                        && TextUtils.isEmpty(photo.getEmptyTag())) {
                    notSavePhoto = true;
                    break;
                }
            }
        }
        // The screen closes at once only when there is no text and no unsaved photo; otherwise a
        // confirm dialog asks first.
        if (TextUtils.isEmpty(content) && !notSavePhoto) {
            super.onBackPressed();
        } else {
            DialogUtil.simpleMsgCancelConfirmDialog(mContext, "确定要放弃本次操作吗？当前的内容将不会被保存哦。", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    DialogUtil.cancelDialog(v);
                    // The parent's back handling is called directly, so the check above does not
                    // run again.
                    NoteEditActivity.super.onBackPressed();
                }
            });
        }
    }

    @Override
    @Instrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
        StatisticsUtil.onCheckedChanged(buttonView, isChecked);
        // Only unchecking is logged as its own event.
        if (!isChecked) {
            StatisticsUtil.onEvent(mContext, "note", "编辑页取消同步点击");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSwipeBackEnable(false);

        nickName = UserInforUtil.getNickName();

        courseNameView = (TextView) findViewById(R.id.cur_course_name);

        contentEdit = (EditText) findViewById(R.id.content);
        contentEdit.setSingleLine(false);
        // The content box is multi-line and uses the shared text watcher with a limit argument of
        // 5000.
        contentEdit.addTextChangedListener(new TextWatcherUtil.CustomTextWatcher(5000));

        TextView courseName = (TextView) findViewById(R.id.course_name);
        if (null != mCourseName) {
            courseName.setText(mCourseName);
        }

        // 课程名字
        if (1 == mType) {
            courseNameView.setText("「结业感言」");
        } else if (null != mChapterName) {
            courseNameView.setText(String.format(Locale.getDefault(),"完成「%s」", mChapterName));
        }

        IntentFilter intentFilter = new IntentFilter("upload_result");
        // From Android 13 a receiver must declare whether it is exported; not exported means
        // broadcasts from other apps are not delivered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(uploadResultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(uploadResultReceiver, intentFilter);
        }

        // 拍照、选图功能
        selectedPhotos = new ArrayList<>();
        photos = new ArrayList<>();
        addPhoto = new PosPhotoBean();
        addPhoto.setPath(ImageUtil.Scheme.DRAWABLE.wrap(String.valueOf(R.drawable.food_add)));
        // The empty tag marks the placeholder; every photo filter in this class skips entries that
        // have one.
        addPhoto.setEmptyTag("select_photo");
        photos.add(addPhoto);
        photoGrid = (GridView) findViewById(R.id.grid);
        // The adapter is given the photos list, which onActivityResult changes and then tells the
        // adapter about.
        photoAdapter = new PhotoGridAdapter(this, photos, 9, true);
        photoGrid.setAdapter(photoAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the field to null after unregistering keeps a second onDestroy call from
        // unregistering again.
        if (uploadResultReceiver != null) {
            unregisterReceiver(uploadResultReceiver);
            uploadResultReceiver = null;
        }
    }

    public void onImagePreviewClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        // The view's tag says what was tapped: "select_photo" opens the picker, and any other tag
        // is passed to the preview.
        String code = (String) v.getTag();
        if (code == null) {
            return;
        }
        if (photos != null) {
            selectedPhotos.clear();
            for (PosPhotoBean photo : photos) {
                if (TextUtils.isEmpty(photo.getEmptyTag())) {
                    selectedPhotos.add(photo);
                }
            }
        }
        if ("select_photo".equals(code)) {
            Intent intent = new Intent(getApplicationContext(), CaptureImageSelectActivity.class);
            // The picker gets the maximum count under the "content" key and, only when non-empty,
            // the current selection.
            intent.putExtra("content", maxPhotoCount);
            if (selectedPhotos.size() > 0) {
                intent.putParcelableArrayListExtra("selected_photo", selectedPhotos);
            }
            startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
        } else {
            // 预览
            RouterUtil.openPhotoPreview(mContext, REQUEST_CODE_PREVIEW_PHOTO, (String) v.getTag(), true, selectedPhotos);
        }
    }

    @Override
    public void onRightButtonClick(View v) {
        super.onRightButtonClick(v);

        // Rapid repeat taps and taps during a running publish are ignored.
        if (ButtonClickUtil.isFastDoubleClick(v) || publishing) {
            return;
        }

        String editContent = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(editContent)) {
            ToastUtil.show(mContext, "先写点什么再发布吧~");
            return;
        }

        // Length is checked after trimming, so "  abc " becomes "abc", which at 3 characters is
        // rejected.
        if (editContent.length() < 5) {
            ToastUtil.show(mContext, ":(数少了，多写一点儿吧");
            return;
        }

        // The flag is set before the verification check, so taps made while it runs are ignored.
        publishing = true;
        content = editContent;

        // This activity is the listener; verifyCheckSuccess is what goes on to publishNote.
        Util.checkVerifyBeforePublish(mContext, this);
    }

    @Override
    public void verifyCheckSuccess() {
        publishNote();
    }

    /**
     * 组装笔记内容和图片，交给上传管理发布
     */
    private void publishNote() {
        // Without a network the flag is cleared so the user can publish again later.
        if (isNetworkAvailable(true)) {
            addCourseNote = new AddCourseNote(mChapterId, mCourseId, content, mType);
            title = courseNameView.getText().toString();
            addCourseNote.setTitle(title);
            if (Util.getCount(photos) > 0) {
                List<String> keys = new ArrayList<>();
                for (PosPhotoBean photo : photos) {
                    // Only real photos with a local path are sent; the placeholder is left out by
                    // its empty tag.
                    if (!TextUtils.isEmpty(photo.getPath()) && TextUtils.isEmpty(photo.getEmptyTag())) {
                        keys.add(photo.getPath());
                    }
                }
                if (keys.size() > 0) {
                    addCourseNote.setPicList(keys);
                }
            }
            DialogUtil.showLoadingDialog(this, "发布中，请稍候...");
            // The result does not come back here; it arrives as the upload_result broadcast
            // handled by the receiver.
            UploadManager.getInstance().uploadRequest(this, addCourseNote);
        } else {
            publishing = false;
        }
    }

    private String buildTimeInfo() {
        long timestamp = System.currentTimeMillis();
        String content = null;
        String ageBirthday = UserInforUtil.getBabyBirthday();
        long time = APIUtils.getTimeByFormat(ageBirthday);
        // The birthday string is parsed to a time and turned into an age label for the current
        // moment.
        String ageBirthdayShow = BabyDateUtil.getCenterBabyBirthday(time, timestamp);
        String dateTime = APIUtils.getDaylogTimeFormat(timestamp);
        // A label containing "孕" is joined to the date as it is; any other label is wrapped as
        // "宝宝…时" after a tab.
        if (ageBirthdayShow.contains("孕")) {
            content = dateTime + "\t" + ageBirthdayShow;
        } else {
            content = dateTime + "\t宝宝" + ageBirthdayShow + "时";
        }
        return content;
    }

    @Override
    public int getContentView() {
        return R.layout.note_edit;
    }

    @Override
    public Object getTitleString() {
        return "添加笔记";
    }
}
