package com.garritro.babyhealth.biz.coup;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.babyhealth.api.coup.AddCoup;
import com.garritro.babyhealth.api.coup.DeleteCoup;
import com.garritro.babyhealth.api.coup.FindCoup;
import com.garritro.babyhealth.api.coup.FindCoupPageByKidRequest;
import com.garritro.babyhealth.api.coup.UpdateCoup;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.biz.events.CourseNoteUpdateEvent;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.babyhealth.biz.record.TimeRecordActivity;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.uploadmanager.UploadManager;
import com.garritro.babyhealth.ui.BaseFragment;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.model.SimpleImage;
import com.garritro.lib.model.UploadResultEvent;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TextWatcherUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CoupEditActivity extends TimeRecordActivity implements Util.VerifiedListener {

    private static final String knowledgeIdKey = "KnowledgeId";

    private static final String knowledgeTypeKey = "KnowledgeType";

    public static void startWithDetail(BaseFragment baseFragment, int requestCode,
                                       FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail coupDetail, List<Feed.ImageJson> imgs) {
        Intent intent = new Intent(baseFragment.getActivity(), CoupEditActivity.class);
        // A detail launch always has knowledge id 0; an edit is recognised by the "content" extra
        // instead.
        intent.putExtra(knowledgeIdKey, 0);
        if (coupDetail != null) {
            intent.putExtra("content", coupDetail);
            intent.putExtra("title", coupDetail.getKnowledgeTitle());
        }

        //编辑照片
        if (Util.getCount(imgs) > 0) {
            // Server images carry their url as path and as server url. publishCoup and
            // hasPhotoChanges rely on both values to match kept photos against these originals.
            ArrayList<PosPhotoBean> selectedPhotos = new ArrayList<>();
            for (Feed.ImageJson img : imgs) {
                PosPhotoBean bean = new PosPhotoBean(img.getUrl());
                bean.setPath(img.getUrl());
                bean.setServerImageUrl(img.getUrl());
                selectedPhotos.add(bean);
            }
            intent.putParcelableArrayListExtra("selected_photo", selectedPhotos);
        }

        baseFragment.startActivityForResult(intent, requestCode);
    }

    public static void startWithKnowledge(BaseFragment baseFragment, int requestCode, int knowledgeId, String title, int knowledgeType) {
        Intent intent = new Intent(baseFragment.getActivity(), CoupEditActivity.class);
        intent.putExtra(knowledgeIdKey, knowledgeId);
        intent.putExtra("title", title);
        // Stored as a String, so onCreate must keep reading it with getStringExtra; an int extra
        // would come back as null there.
        intent.putExtra(knowledgeTypeKey, "" + knowledgeType);
        baseFragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Started without a request code, so this caller gets no result back.
     */
    public static void startFromActivity(Activity activity, int knowledgeId, String title, boolean fromPopMenu) {
        Intent intent = new Intent(activity, CoupEditActivity.class);
        intent.putExtra(knowledgeIdKey, knowledgeId);
        intent.putExtra("title", title);
        intent.putExtra("from_pop_menu", fromPopMenu);
        activity.startActivity(intent);
    }

    private int knowledgeId = 0;

    private FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail coupDetail = null;

    private String knowledgeType = null;

    private List<PosPhotoBean> selectedPhotos;

    private EditText titleEditor;

    private String title;

    private boolean fromPopMenu = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both fields are set before super.onCreate so the base activity already sees the photo
        // limit and the edit mode while it builds the screen; getTitleResource, for one, depends
        // on isEdit.
        maxPhotoCount = 9;

        fromPopMenu = getIntent().getBooleanExtra("from_pop_menu", false);
        // This literal must stay equal to knowledgeIdKey. Detail launches always pass 0 here.
        knowledgeId = getIntent().getIntExtra("KnowledgeId", 0);
        if (getIntent().hasExtra(knowledgeTypeKey)) {
            knowledgeType = getIntent().getStringExtra(knowledgeTypeKey);
        }
        if (getIntent().hasExtra("content")) {

            coupDetail = (FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail) getIntent().getSerializableExtra("content");
            isEditing = true;
        }
        super.onCreate(savedInstanceState);

        selectedPhotos = getIntent().getParcelableArrayListExtra("selected_photo");

        View coup_knowledge = findViewById(R.id.coup_knowledge);
        TextView cktitle = (TextView) findViewById(R.id.cktitle);

        title = getIntent().getStringExtra("title");

        if (!TextUtils.isEmpty(title)) {
            coup_knowledge.setVisibility(View.VISIBLE);
            cktitle.setText(title);
        }

        // Content is capped at 5000 characters by the watcher, and the title at 18 characters
        // below.
        contentEdit.addTextChangedListener(new TextWatcherUtil.CustomTextWatcher(5000));

        contentEdit.setHint(ProfileUtil.isPregnant(this) ? R.string.coup_edit_hint_pregnancy : R.string.coup_edit_hint);

        if (isEditing && coupDetail != null && coupDetail.getContent() != null) {
            contentEdit.setText(coupDetail.getContent());
            try {
                // Moves the caret to the end of the loaded text. A failure only prints the stack
                // trace and leaves the text in place.
                Selection.setSelection(contentEdit.getText(), coupDetail.getContent().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Paired with the unregister in onDestroy; publish results arrive as an UploadResultEvent.
        EventBusUtil.register(this);
        findViewById(R.id.delete).setOnClickListener(this::onDeleteClick);

        titleEditor = (EditText) findViewById(R.id.title_editor);
        titleEditor.addTextChangedListener(new TextWatcherUtil.CustomTextWatcher(18, true));

        if (isEditing && coupDetail != null && coupDetail.getCoupTitle() != null) {
            titleEditor.setText(coupDetail.getCoupTitle());
            try {
                Selection.setSelection(titleEditor.getText(), coupDetail.getCoupTitle().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadResult(UploadResultEvent event) {
            if (event != null) {
                boolean result = event.isSuccess();

                // A failed upload is ignored here, so the editor stays open.
                if (result) {
                    int daylogId = Util.parseInt(event.getStrId());
                    ArrayList<String> uploadKeys = getUploadKeys(event);
                    String imgurl = null;
                    if (Util.getCount(uploadKeys) > 0) {
                        // Only the first uploaded image becomes the preview image url.
                        imgurl = uploadKeys.get(0);
                    }
                    // This call finishes the activity, but the editor text is still read below to
                    // build the success screen.
                    handleUploadResult(event);

                    if (!isEditing) {
                        if(!TextUtils.isEmpty(knowledgeType)){
                            StatisticsUtil.onGioEventCoupCreate(CoupEditActivity.this.context, event.getStrId(), knowledgeType, titleEditor.getEditableText().toString(), null, null);
                        }
                    }
                    PublishSuccessActivity.start(CoupEditActivity.this.context, daylogId, title, VdsAgent.trackEditTextSilent(contentEdit).toString(), imgurl,event.getShareUrl(), ShareContent.ShareType.Coup);

                }
            }
    }

    /**
     * The server urls of the uploaded photos, in the order of the current photos.
     */
    private ArrayList<String> getUploadKeys(UploadResultEvent event) {
        ArrayList<String> keys = new ArrayList<>();
        if (event.getKeyMap() != null && super.selectedPhotos != null) {
            for (PosPhotoBean bean : super.selectedPhotos) {
                String url = event.getKeyMap().get(bean.getPath());
                if (!TextUtils.isEmpty(url)) {
                    keys.add(url);
                }
            }
        }
        return keys;
    }

    public void handleUploadResult(UploadResultEvent event) {

        Intent result = new Intent();

        // Action 2 marks a publish result, and deleteCoup uses 1. In edit mode the caller gets the
        // updated detail object; for a new coup it gets the new id, with the content under
        // "title".
        result.putExtra("Action", 2);
        if (coupDetail != null) {
            coupDetail.setContent(VdsAgent.trackEditTextSilent(contentEdit).toString());
            result.putExtra("daylog", coupDetail);
        } else {
            result.putExtra("daylog", Util.parseInt(event.getStrId()));
            result.putExtra("title", VdsAgent.trackEditTextSilent(contentEdit).toString());
        }
        ArrayList<String> uploadKeys = getUploadKeys(event);
        String imgurl = null;
        if (Util.getCount(uploadKeys) > 0) {
            imgurl = uploadKeys.get(0);
        }

        if (!isEditing) {
            // Only an id from the upload opens the detail of the new coup.
            if (!TextUtils.isEmpty(event.getStrId())) {
                RouterUtil.openCoupDetailWithInfo(context, event.getStrId(), true, true, "edit", event.getInfo(), null);

            }

            if (Util.getCount(uploadKeys) > 0) {
                result.putStringArrayListExtra("keys", uploadKeys);
            }

        }
        result.putExtra("shareurl", event.getShareUrl());
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onDeleteClick(View view) {
        // Guards against a double tap opening two delete dialogs.
        if(!ButtonClickUtil.isFastDoubleClick(view)){
            DialogUtil.simpleMsgCancelConfirmDialog(this, "确定要删除这个妙招吗？", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    DialogUtil.cancelDialog(v);
                    deleteCoup();
                }
            });
        }
    }

    private void publishCoup() {

        if (canPublish(true)) {
            APIBaseRequest apibaseRequest = null;

            List<String> paths = new ArrayList<>();
            // new local photos that still exist on disk
            if (super.selectedPhotos != null) {
                for (PosPhotoBean bean : super.selectedPhotos) {
                    // Only new photos (no server url) whose file still exists on disk are kept. This
                    // list is used only for a new coup.
                    if (TextUtils.isEmpty(bean.getServerImageUrl()) && !TextUtils.isEmpty(bean.getPath()) && new File(bean.getPath()).exists()) {
                        paths.add(bean.getPath());
                    }
                }
            }

            List<SimpleImage> images = new ArrayList<>();
            if (isEditing) {
                // The request carries every current photo in order: photos already on the server
                // keep their url and local ones are uploaded, so a photo removed from the grid is
                // simply left out.
                if (Util.getCount(super.selectedPhotos) > 0) {
                    for (PosPhotoBean bean : super.selectedPhotos) {
                        SimpleImage img = new SimpleImage(bean.getPath(), images.size(), bean.getNote());
                        if (!ImageUtil.isSimpleServerUrl(bean.getPath()) && !TextUtils.isEmpty(bean.getServerImageUrl())) {
                            img.setUrl(bean.getServerImageUrl());
                        }
                        images.add(img);
                    }
                }
                apibaseRequest = new UpdateCoup(titleEditor.getEditableText().toString(), VdsAgent.trackEditTextSilent(contentEdit).toString(), images, String.valueOf(coupDetail.getId()));

            } else {
                for (String path : paths) {
                    images.add(new SimpleImage(path, images.size(), null));
                }
                AddCoup<APIEmptyResponseData> addCoup = new AddCoup<>(" ", VdsAgent.trackEditTextSilent(contentEdit).toString(), images);
                addCoup.setResourceId(String.valueOf(knowledgeId));
                apibaseRequest = addCoup;
            }
            DialogUtil.showLoadingDialog(this, "发布中，请稍候...");
            UploadManager.getInstance().uploadRequest(this, apibaseRequest);

        }

    }

    /**
     * Whether the coup can be sent: its text must not be blank. With showToast the user is told so.
     */
    private boolean canPublish(boolean showToast) {
        boolean can = !TextUtils.isEmpty(VdsAgent.trackEditTextSilent(contentEdit).toString().trim());
        if (!can && showToast) {
            ToastUtil.show(getApplicationContext(), "妙招的内容不能为空哦");
        }
        return can;
    }

    /**
     * The photos of the coup being edited, as startWithDetail put them in; none for a new coup.
     */
    @Override
    public List<PosPhotoBean> loadPhotos() {
        return getIntent().getParcelableArrayListExtra("selected_photo");
    }


    /**
     * Returns true when photos were added although there were no originals, when every original
     * was removed, or when any original no longer matches a current photo by id and path.
     */
    private boolean hasPhotoChanges() {
        //没有初始图片
        boolean changed = false;
        if (Util.getCount(selectedPhotos) == 0) {
            if (Util.getCount(super.selectedPhotos) > 0) {
                changed = true;
            }
        } else {
            if (Util.getCount(super.selectedPhotos) == 0) {
                changed = true;
            } else {
                for (PosPhotoBean bean : selectedPhotos) {
                    boolean contain = false;
                    for (PosPhotoBean s : super.selectedPhotos) {
                        if (TextUtils.equals(bean.getServerImageUrl(), s.getServerImageUrl()) && bean.getPath().equals(s.getPath())) {
                            contain = true;
                            break;
                        }
                    }
                    if (!contain) {
                        changed = true;
                        break;
                    }
                }
            }
        }
        return changed;
    }

    @Override
    public void onBackPressed() {

        String content = VdsAgent.trackEditTextSilent(contentEdit).toString();
        boolean isEmpty = TextUtils.isEmpty(content);

        boolean hasnewphoto = false;
        if (super.selectedPhotos != null) {
            for (PosPhotoBean photo : super.selectedPhotos) {
                if (photo.getServerImageId() == 0 && !TextUtils.isEmpty(photo.getPath())) {
                    hasnewphoto = true;
                    break;
                }
            }
        }

        if (isEditing) {
            // In edit mode, the title counts as changed only when the loaded coup had a title.
            boolean modified = !content.equals(coupDetail.getContent());

            if (!modified) {
                modified = coupDetail.getCoupTitle() != null && !titleEditor.getEditableText().toString().equals(coupDetail.getCoupTitle());
            }
            modified = modified || hasPhotoChanges();

            if (modified) {
                DialogUtil.simpleMsgCancelConfirmDialog(context, "确定要放弃本次操作吗？当前的修改将不会被保存哦。", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        DialogUtil.cancelDialog(v);
                        CoupEditActivity.super.onBackPressed();
                    }
                });
            } else {
                super.onBackPressed();
            }
        } else {
            // A new coup asks for confirmation if it has any content, a title, or a new local
            // photo.
            if (!isEmpty || hasnewphoto || !TextUtils.isEmpty(titleEditor.getEditableText().toString())) {
                DialogUtil.simpleMsgCancelConfirmDialog(context, "确定要放弃本次操作吗？当前的内容将不会被保存哦。", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        DialogUtil.cancelDialog(v);
                        CoupEditActivity.super.onBackPressed();
                    }
                });
            } else {
                super.onBackPressed();
            }
        }
    }

    private void deleteCoup() {
        if (coupDetail != null) {
            final int id = coupDetail.getId();
            new DeleteCoup(String.valueOf(id)).request(this, new APIBase.ResponseListener<APIEmptyResponseData>() {
                @Override
                public void onSuccess(APIEmptyResponseData data, String url, String cacheKey, String json, boolean samep) {
                    // The result is returned and the activity closed only when samep is true. A
                    // failure is ignored.
                    if (samep) {
                        EventBusUtil.post(new CourseNoteUpdateEvent(String.valueOf(id)));

                        // Action 1 tells the caller that this detail was deleted.
                        Intent intent = new Intent();
                        intent.putExtra("Action", 1);
                        intent.putExtra("daylog", coupDetail);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                }
            });
        }
    }

    @Override
    public void verifyCheckSuccess() {
        publishCoup();
    }


    @Override
    public Object getTitleString() {
        return isEditing ? R.string.edit_coup_title : R.string.add_coup_title;
    }

    @Override
    public void initRightButton(Button publishButton) {
        super.initRightButton(publishButton);
        publishButton.setText(R.string.publish_coup);
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(!ButtonClickUtil.isFastDoubleClick(v)){
                    String content = VdsAgent.trackEditTextSilent(contentEdit).toString().trim();
                    // The trimmed content must have at least 10 characters. Publishing then waits
                    // for verification, which calls back into verifyCheckSuccess.
                    if(content.length() < 10){
                        ToastUtil.show(getApplicationContext(),content.length() == 0 ? "妙招的内容不能为空哦" : "妙招字数太少了，再多写一点吧");
                        return;
                    }
                    Util.checkVerifyBeforePublish(context,CoupEditActivity.this);
                }


            }
        });
    }


}
