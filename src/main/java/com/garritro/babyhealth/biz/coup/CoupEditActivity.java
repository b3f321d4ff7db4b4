/*
 * Drives one screen for writing a new coup or editing an existing one: body text, a short title
 * and up to nine photos, optionally linked to a knowledge item. The static starters pack intent
 * extras, and onCreate reads them; the presence of a serialized coup detail switches the screen
 * into edit mode. Publishing runs from the publish button through a length check and a
 * verification callback into publishCoup, which builds an AddCoup or UpdateCoup request and hands
 * it to UploadManager. The outcome comes back as an "upload_result" broadcast, whose receiver sets
 * the activity result, finishes and opens the success page. The fields isEdit, coupDetail and
 * selectedPhotos, set once at start, are compared with the inherited photoList and editors when
 * publishing and on back press.
 */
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
import com.garritro.babyhealth.api.APIBase;
import com.garritro.babyhealth.api.APIBaseRequest;
import com.garritro.babyhealth.api.APIEmptyResponseData;
import com.garritro.babyhealth.api.coup.AddCoup;
import com.garritro.babyhealth.api.coup.DeleteCoup;
import com.garritro.babyhealth.api.coup.FindCoup;
import com.garritro.babyhealth.api.coup.FindCoupPageByKidRequest;
import com.garritro.babyhealth.api.coup.UpdateCoup;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.babyhealth.biz.record.TimeRecordActivity;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.upload.UploadManager;
import com.garritro.babyhealth.ui.BaseFragment;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.babyhealth.util.ButtonClickUtil;
import com.garritro.babyhealth.util.DialogUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.babyhealth.util.StatisticsUtil;
import com.garritro.babyhealth.util.TextWatcherUtil;
import com.garritro.babyhealth.util.ToastUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CoupEditActivity extends TimeRecordActivity implements Util.VerifiedListener {

    /**
     * Extra keys for the knowledge id and type; onCreate reads the id with the same literal
     * "KnowledgeId".
     */
    private static final String knowledgeIdKey = "KnowledgeId";

    private static final String knowledgeTypeKey = "KnowledgeType";

    /**
     * Opens the screen in edit mode: the knowledge id is forced to 0, and the detail travels under
     * "content", whose presence later sets isEdit.
     */
    public static void startWithDetail(BaseFragment baseFragment, int requestCode,
                                       FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail coupDetail, List<FindCoup.ImageInfor> imgs) {
        Intent intent = new Intent(baseFragment.getActivity(), CoupEditActivity.class);
        intent.putExtra(knowledgeIdKey, 0);
        if (coupDetail != null) {
            intent.putExtra("content", coupDetail);
            intent.putExtra("title", coupDetail.getKnowledgeTitle());
        }

        //编辑照片
        if (Util.getCount(imgs) > 0) {
            ArrayList<PosPhotoBean> selectedPhotos = new ArrayList<>();
            for (FindCoup.ImageInfor img : imgs) {
                // Server images get their URL as both url and path plus their real image id, so
                // later code can tell them apart from new local photos, which carry image id 0.
                PosPhotoBean bean = new PosPhotoBean(img.getImgUrl());
                bean.setPath(img.getImgUrl());
                bean.setImageId(img.getImg_Id());
                selectedPhotos.add(bean);
            }
            // These beans become selectedPhotos, the snapshot of the coup's photos before editing.
            intent.putParcelableArrayListExtra("selected_photo", selectedPhotos);
        }

        baseFragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the screen in create mode for a knowledge item; the type is stored as a string because
     * onCreate reads it with getStringExtra.
     */
    public static void startWithKnowledge(BaseFragment baseFragment, int requestCode, int knowledgeId, String title, int knowledgeType) {
        Intent intent = new Intent(baseFragment.getActivity(), CoupEditActivity.class);
        intent.putExtra(knowledgeIdKey, knowledgeId);
        intent.putExtra("title", title);
        intent.putExtra(knowledgeTypeKey, "" + knowledgeType);
        baseFragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts with startActivity instead of startActivityForResult, so no result reaches the
     * caller; the pop-menu flag is only copied into fromPopMenu.
     */
    public static void startFromActivity(Activity activity, int knowledgeId, String title, boolean fromPopMenu) {
        Intent intent = new Intent(activity, CoupEditActivity.class);
        intent.putExtra(knowledgeIdKey, knowledgeId);
        intent.putExtra("title", title);
        intent.putExtra("from_pop_menu", fromPopMenu);
        activity.startActivity(intent);
    }

    /**
     * 0 means no linked knowledge item; it is sent as-is in AddCoup.
     */
    private int knowledgeId = 0;

    /**
     * Non-null only in edit mode; it supplies the id for update and delete, and its content is
     * overwritten on a successful publish.
     */
    private FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail coupDetail = null;

    /**
     * Set only by startWithKnowledge; the creation statistics event fires only when this is
     * non-empty.
     */
    private String knowledgeType = null;

    /**
     * Photos the coup had when editing began; null when no "selected_photo" extra was sent. They
     * are compared with photoList, the current selection, to find removed photos.
     */
    private List<PosPhotoBean> selectedPhotos;

    private EditText titleEditor;

    /**
     * Knowledge title shown in the header and passed on to the success page.
     */
    private String title;

    private boolean fromPopMenu = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // maxPhotoCount and isEdit are assigned before super.onCreate so they already hold when
        // the inherited setup runs.
        maxPhotoCount = 9;

        fromPopMenu = getIntent().getBooleanExtra("from_pop_menu", false);
        knowledgeId = getIntent().getIntExtra("KnowledgeId", 0);
        if (getIntent().hasExtra(knowledgeTypeKey)) {
            knowledgeType = getIntent().getStringExtra(knowledgeTypeKey);
        }
        if (getIntent().hasExtra("content")) {

            // Only the presence of this extra chooses edit mode; every later edit-mode branch
            // relies on coupDetail from here.
            coupDetail = (FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail) getIntent().getSerializableExtra("content");
            isEdit = true;
        }
        super.onCreate(savedInstanceState);

        // Read after super.onCreate; may be null, for example in create mode.
        selectedPhotos = getIntent().getParcelableArrayListExtra("selected_photo");

        View coup_knowledge = findViewById(R.id.coup_knowledge);
        TextView cktitle = (TextView) findViewById(R.id.cktitle);

        title = getIntent().getStringExtra("title");

        // The knowledge header stays hidden unless a non-empty title was passed.
        if (!TextUtils.isEmpty(title)) {
            coup_knowledge.setVisibility(View.VISIBLE);
            cktitle.setText(title);
        }

        contentEditor.addTextChangedListener(new TextWatcherUtil.CustomTextWatcher(5000));

        // The hint depends on the user's profile state.
        contentEditor.setHint(ProfileUtil.isPregnant(this) ? R.string.coup_edit_hint_pregnancy : R.string.coup_edit_hint);

        // Prefills the body only in edit mode with non-null content, then moves the cursor to its
        // end.
        if (isEdit && coupDetail != null && coupDetail.getContent() != null) {
            contentEditor.setText(coupDetail.getContent());
            try {
                Selection.setSelection(VdsAgent.trackEditTextSilent(contentEditor), coupDetail.getContent().length());
            } catch (Exception e) {
                // A failure here only loses the cursor placement; the prefilled text stays.
                e.printStackTrace();
            }
        }
        // Registered here and unregistered in onDestroy; it is the only route by which a finished
        // upload reaches this screen.
        IntentFilter intentFilter = new IntentFilter("upload_result");
        registerReceiver(uploadResultReceiver, intentFilter);

        // Hides the inherited time view, which this screen does not use.
        setTimeViewVisible(false);

        titleEditor = (EditText) findViewById(R.id.title_editor);
        titleEditor.addTextChangedListener(new TextWatcherUtil.CustomTextWatcher(18, true));

        // The title is prefilled only when the existing coup has one.
        if (isEdit && coupDetail != null && coupDetail.getCoupTitle() != null) {
            titleEditor.setText(coupDetail.getCoupTitle());
            try {
                Selection.setSelection(VdsAgent.trackEditTextSilent(titleEditor), coupDetail.getCoupTitle().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is nulled after unregistering so it is not unregistered a second time.
        if (uploadResultReceiver != null) {
            unregisterReceiver(uploadResultReceiver);
            uploadResultReceiver = null;
        }
    }

    /**
     * Acts only on a successful upload, where the boolean extra "content" is true. The image URL
     * is the fixed prefix plus the first upload key, so keys ["a.jpg","b.jpg"] give
     * prefix+"a.jpg", and an empty list gives null. handleUploadResult sets the result and calls
     * finish, but the editor text is still readable afterwards because finish only schedules the
     * close.
     */
    private BroadcastReceiver uploadResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "upload_result".equals(intent.getAction())) {
                boolean result = intent.getBooleanExtra("content", false);

                if (result) {
                    int daylogId = intent.getIntExtra("daylog", 0);
                    ArrayList<String> uploadKeys = intent.getStringArrayListExtra("keys");
                    String imgurl = null;
                    if (Util.getCount(uploadKeys) > 0) {
                        imgurl = "http://images.example/" + uploadKeys.get(0);
                    }
                    handleUploadResult(intent);

                    // The creation event is counted only for new coups that came with a knowledge
                    // type.
                    if (!isEdit) {
                        if(!TextUtils.isEmpty(knowledgeType)){
                            StatisticsUtil.onGioEventCoupCreate(CoupEditActivity.this.context,knowledgeType);
                        }
                    }
                    PublishSuccessActivity.start(CoupEditActivity.this.context, daylogId, title, VdsAgent.trackEditTextSilent(contentEditor).toString(), imgurl,intent.getStringExtra("shareurl"), ShareContent.ShareType.Coup);

                }
            }
        }
    };

    /**
     * Builds the caller's result with Action 2, which separates publish from delete (Action 1).
     * With a detail, its content is updated in place and the whole object is returned as "daylog".
     * Otherwise "daylog" holds the new integer id, and "title" holds the body text. In create mode
     * it also opens the pager on the new id and returns the upload keys. It always returns the
     * share URL and finishes.
     */
    public void handleUploadResult(Intent intent) {

        Intent result = new Intent();

        result.putExtra("Action", 2);
        if (coupDetail != null) {
            coupDetail.setContent(VdsAgent.trackEditTextSilent(contentEditor).toString());
            result.putExtra("daylog", coupDetail);
        } else {
            result.putExtra("daylog", intent.getIntExtra("daylog", 0));
            result.putExtra("title", VdsAgent.trackEditTextSilent(contentEditor).toString());
        }
        ArrayList<String> uploadKeys = intent.getStringArrayListExtra("keys");
        String imgurl = null;
        if (Util.getCount(uploadKeys) > 0) {
            imgurl = "http://images.example/" + uploadKeys.get(0);
        }

        if (!isEdit) {
            int daylogId = intent.getIntExtra("daylog", 0);

            // An id of 0 means the broadcast carried none, so no pager is opened.
            if (daylogId > 0) {
                ArrayList<Integer> rows = new ArrayList<>();
                rows.add(daylogId);
                CoupPagerActivity.startWithIds(context, 0, rows, 0, "edit");

            }

            if (Util.getCount(uploadKeys) > 0) {
                result.putStringArrayListExtra("keys", uploadKeys);
            }

        }
        result.putExtra("shareurl", intent.getStringExtra("shareurl"));
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fast repeated taps are ignored; deletion runs only after the user confirms in the dialog.
     */
    public void onDeleteClick(View view) {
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

    /**
     * Runs only after the verification callback and the inherited canPublish(true) check. Type is
     * 0 with no current photos and 1 otherwise.
     */
    private void publishCoup() {

        if (canPublish(true)) {
            int type = 0;
            if (Util.getCount(photoList) == 0) {
                type = 0;
            } else {
                type = 1;
            }
            APIBaseRequest apibaseRequest = null;

            List<String> paths = new ArrayList<>();
            // new local photos that still exist on disk
            if (photoList != null) {
                for (PosPhotoBean bean : photoList) {
                    if (bean.getImageId() == 0 && !TextUtils.isEmpty(bean.getPath()) && new File(bean.getPath()).exists()) {
                        paths.add(bean.getPath());
                    }
                }
            }

            if (isEdit) {
                apibaseRequest = new UpdateCoup(VdsAgent.trackEditTextSilent(contentEditor).toString(), coupDetail.getId(), type);
                ((UpdateCoup) apibaseRequest).setBcpTitle(titleEditor.getEditableText().toString());

                // No original photos: every current path is sent. The later block may call setPath
                // again with its own list, which then is what the request carries.
                if (Util.getCount(selectedPhotos) == 0) {
                    if (Util.getCount(photoList) > 0) {
                        List<String> paths1 = new ArrayList<>();
                        for (PosPhotoBean bean : photoList) {
                            paths1.add(bean.getPath());
                        }
                        ((UpdateCoup) apibaseRequest).setPath(paths1);
                    }
                } else {
                    StringBuilder builder = new StringBuilder();
                    StringBuilder keys = new StringBuilder();

                    // With no current photos, every original counts as removed.
                    if (Util.getCount(photoList) == 0) {

                        for (PosPhotoBean bean : selectedPhotos) {
                            if (bean.getImageId() > 0) {
                                builder.append(bean.getImageId()).append(",");
                            } else if (bean.getImageId() == 0 && !TextUtils.isEmpty(bean.getPath())) {
                                keys.append(bean.getPath()).append(",");
                            }
                        }
                    } else {
                        for (PosPhotoBean bean : selectedPhotos) {
                            boolean contain = false;
                            for (PosPhotoBean s : photoList) {
                                // An original counts as kept only when a current photo has the
                                // same image id and the same path.
                                if (bean.getImageId() == s.getImageId() && bean.getPath().equals(s.getPath())) {
                                    contain = true;
                                    break;
                                }
                            }

                            if (!contain) {
                                if (bean.getImageId() > 0) {
                                    //服务器图片
                                    builder.append(bean.getImageId()).append(",");
                                } else if (bean.getImageId() == 0 && !TextUtils.isEmpty(bean.getPath())) {
                                    //用户新图片
                                    keys.append(bean.getPath()).append(",");
                                }
                            }
                        }
                    }
                    // The trailing comma is cut off: removed server ids 11 and 13 build "11,13,"
                    // and send "11,13". Removed originals with id 0 go through setDkeys the same
                    // way.
                    if (builder.length() > 0) {
                        ((UpdateCoup) apibaseRequest).setDeleteIds(builder.toString().substring(0, builder.length() - 1));
                    }
                    if (keys.length() > 0) {
                        ((UpdateCoup) apibaseRequest).setDkeys(keys.toString().substring(0, keys.length() - 1));
                    }
                }
                // Skips photos already on the server (nonzero id and a url) and collects the paths
                // of the rest; unlike the create path, it does not check that the files exist.
                if (Util.getCount(photoList) > 0) {
                    List<String> paths2 = new ArrayList<>();
                    for (PosPhotoBean bean : photoList) {
                        if (bean.getImageId() != 0 && !TextUtils.isEmpty(bean.getUrl())) {
                            continue;
                        } else {
                            paths2.add(bean.getPath());
                        }
                    }
                    if (paths2 != null && paths2.size() > 0) {
                        ((UpdateCoup) apibaseRequest).setPath(paths2);
                    }
                }

            } else {
                apibaseRequest = new AddCoup(VdsAgent.trackEditTextSilent(contentEditor).toString(), knowledgeId, type);
                ((AddCoup) apibaseRequest).setBcpTitle(titleEditor.getEditableText().toString());

                ((AddCoup) apibaseRequest).setUploadPath(paths);
            }
            // The request is queued with UploadManager, and the outcome arrives later as the
            // "upload_result" broadcast.
            DialogUtil.showLoadingDialog(this, "发布中，请稍候...");
            UploadManager.getInstance().upload(this, apibaseRequest);

        }

    }


    /**
     * Returns true in three cases: there were no originals and there are current photos now; there
     * were originals and there are no current photos; or some original has no current photo with
     * the same image id and path.
     */
    private boolean hasPhotoChanges() {
        //没有初始图片
        boolean changed = false;
        if (Util.getCount(selectedPhotos) == 0) {
            if (Util.getCount(photoList) > 0) {
                changed = true;
            }
        } else {
            if (Util.getCount(photoList) == 0) {
                changed = true;
            } else {
                for (PosPhotoBean bean : selectedPhotos) {
                    boolean contain = false;
                    for (PosPhotoBean s : photoList) {
                        if (bean.getImageId() == s.getImageId() && bean.getPath().equals(s.getPath())) {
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

        // The body is compared untrimmed, so whitespace-only text counts as content here.
        String content = VdsAgent.trackEditTextSilent(contentEditor).toString();
        boolean isEmpty = TextUtils.isEmpty(content);

        boolean hasnewphoto = false;
        if (photoList != null) {
            for (PosPhotoBean photo : photoList) {
                if (photo.getImageId() == 0 && !TextUtils.isEmpty(photo.getPath())) {
                    hasnewphoto = true;
                    break;
                }
            }
        }

        // In edit mode, the user is asked to confirm only if the body, the title (when the
        // original had one) or the photos differ from the loaded coup.
        if (isEdit) {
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
                        // The discard runs through the outer class's super call, so this override
                        // is not entered again.
                        CoupEditActivity.super.onBackPressed();
                    }
                });
            } else {
                super.onBackPressed();
            }
        } else {
            // In create mode, the user is asked to confirm when there is any body text, any new
            // local photo or any title text.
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

    /**
     * Does nothing without a loaded coup. On success with samep true, it broadcasts the deleted
     * id, returns Action 1 with the detail and finishes. A failure does nothing, so the screen
     * stays open.
     */
    private void deleteCoup() {
        if (coupDetail != null) {
            final int id = coupDetail.getId();
            new DeleteCoup(id).request(this, new APIBase.ResponseListener<APIEmptyResponseData>() {
                @Override
                public void onSuccess(APIEmptyResponseData data, String url, String cacheKey, String json, boolean samep) {
                    if (samep) {
                        BroadcastUtil.sendBroadcastCoupDelete(getApplicationContext(), id);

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

    /**
     * Called back by Util.checkVerifyBeforePublish once verification passes; it is the only caller
     * of publishCoup.
     */
    @Override
    public void verifyCheckSuccess() {
        publishCoup();
    }


    /**
     * The header title follows the mode chosen in onCreate.
     */
    @Override
    public Object getTitleResource() {
        return isEdit ? R.string.edit_coup_title : R.string.add_coup_title;
    }

    /**
     * Replaces the inherited click handling. Content is trimmed first: "  abc  " leaves 3
     * characters and shows the too-short toast, an empty result shows the empty toast, and 10 or
     * more characters go on to verification.
     */
    @Override
    public void setupPublishButton(Button publishButton) {
        super.setupPublishButton(publishButton);
        publishButton.setText(R.string.publish_coup);
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(!ButtonClickUtil.isFastDoubleClick(v)){
                    String content = VdsAgent.trackEditTextSilent(contentEditor).toString().trim();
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
