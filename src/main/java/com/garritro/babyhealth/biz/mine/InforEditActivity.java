/*
 * Edits the user's profile: avatar, nickname, and the baby's name, birthday and sex. Rows are
 * filled from UserInforUtil in onCreate. A tap on a row is routed through onClick by its tag to
 * the date or sex picker, and those pickers call back updateTime or updateValue. Each of those
 * sends one field to the server with UpdateUserInfor and only stores and shows the new value when
 * the reply reports success. Avatar, nickname and baby name come back from other screens through
 * onActivityResult, keyed by the request codes.
 */
package com.garritro.babyhealth.biz.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.user.UpdateUserInfor;
import com.garritro.babyhealth.biz.mine.widget.ListLinearLayout;
import com.garritro.babyhealth.biz.photo.CaptureImageSelectActivity;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.SingleTextPickerUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.sleepbot.datetimepicker.custom.TimerPickerFragment;

import java.io.File;
import java.util.ArrayList;

@Route(path = "/mine/infor_edit")
public class InforEditActivity extends BaseActivity implements View.OnClickListener, TimerPickerFragment.OnConfirmListener, SingleTextPickerUtil.OnSinglePickerUpdateListener {

    /**
     * Wheel picker for the baby's birthday, created at the stored birthday and placed into the
     * edit_date_picker container.
     */
    private TimerPickerFragment datePicker;
    /**
     * Options are ordered so that the index equals the sex code: 0 unknown, 1 boy, 2 girl.
     */
    private SingleTextPickerUtil sexPicker;
    private ListLinearLayout nicknameLayout;
    private ListLinearLayout otherLayout;
    private CircleImageView headImage;

    /**
     * Request codes that onActivityResult uses to tell apart the screens that returned a result.
     */
    private static final int REQUEST_PHOTO = 1000;
    private static final int REQUEST_NICKNAME = 1001;
    private static final int REQUEST_BABY_NAME = 1002;

    /**
     * Path of the last picked avatar, used both for display and to find the file to upload.
     */
    private String headImagePath;

    @Override
    public int getContentView() {
        return R.layout.infor_edit;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        datePicker = Util
                .getTimerPickerFragmentBySetTime(APIUtils.getTimeByFormat(UserInforUtil.getBabyBirthday()));
        add(R.id.edit_date_picker, datePicker,
                "edit_date_picker");
        datePicker.setConfirmListener(true, this);

        sexPicker = new SingleTextPickerUtil(new String[] { "未知", "男孩", "女孩" }).
                setListener(this);

        headImage = (CircleImageView) findViewById(R.id.head_image);
        headImage.setClickable(true);
        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);

                Intent intent = new Intent(getApplicationContext(),
                        CaptureImageSelectActivity.class);
                // Opens the image selector; the result comes back to onActivityResult under
                // REQUEST_PHOTO.
                intent.putExtra("content", 1);

                startActivityForResult(intent, REQUEST_PHOTO);
            }
        });
        ImageUtil.displayImage(ImageUtil.getPath(UserInforUtil.getUserIcon()), headImage, R.drawable.bt_headicon);

        nicknameLayout = (ListLinearLayout) findViewById(R.id.nickname);

        if (nicknameLayout != null) {
            nicknameLayout.init(R.id.nickname, new String[]{"昵称"},
                    new String[]{UserInforUtil.getNickName()}, true, this);
        }

        otherLayout = (ListLinearLayout) findViewById(R.id.other);
        if (otherLayout != null) {
            // The birthday is shown only up to its first space, which drops the time part. An
            // exception while building the values is printed and leaves this row uninitialised.
            try {
                otherLayout.init(R.id.other, new String[]{"宝宝名字", "宝宝生日", "性别"},
                        new String[]{UserInforUtil.getBabyName(), UserInforUtil.getBabyBirthday().split(" ")[0],
                                UserInforUtil.getGenderByType()}, true, this);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_NICKNAME:
                // Index 0 of each row group is its first row: the nickname here, the baby name in
                // the case below.
                nicknameLayout.getUpdateTextViews()[0].setText(data.getStringExtra("content"));
                UserInforUtil.setNickName(this, data.getStringExtra("content"));
                break;
            case REQUEST_BABY_NAME:
                otherLayout.getUpdateTextViews()[0].setText(data.getStringExtra("content"));
                UserInforUtil.setBabyName(this, data.getStringExtra("content"));
                break;
            case REQUEST_PHOTO:
                ArrayList<PosPhotoBean> images = data.getParcelableArrayListExtra("selected_photo");
                // Only the first selected image is used.
                if (images == null || images.size() <= 0) {
                    return;
                }
                PosPhotoBean image = images.get(0);
                headImagePath = image.getPath();
                // The new avatar is shown at once, before the upload; the stored icon changes only
                // after a successful reply.
                ImageUtil.displayImage(ImageUtil.getPath(headImagePath), headImage, R.drawable.bt_headicon);
                UpdateUserInfor.Builder builder = new UpdateUserInfor.Builder();
                final String filePath = ImageUtil.getFilePath(this, headImagePath);
                if (filePath == null || headImagePath == null) {
                    return;
                }
                UpdateUserInfor updateHeadImage = builder.setImage(new File(filePath)).build();
                updateHeadImage.postFile(new APIBase.ResponseListener<UpdateUserInfor.UpdateHeadImageData>() {
                    @Override
                    public void onSuccess(UpdateUserInfor.UpdateHeadImageData data, String url, String message, String errorCode, boolean success) {
                        if (success && data != null && !TextUtils.isEmpty(data.getUsIco())) {
                            UserInforUtil.setUserIcon(InforEditActivity.this, data.getUsIco());
                        }
                        // The temporary upload file is removed once the server replies, whether or
                        // not the reply reported success.
                        ImageUtil.deleteTempFile(InforEditActivity.this, filePath);
                    }

                    @Override
                    public void onFailure(int statusCode, String message) {
                        ImageUtil.deleteTempFile(InforEditActivity.this, filePath);
                    }

                    @Override
                    public void onFailureWithException(String url, Exception exception) {
                        // Here this is the response listener, not the activity.
                        ResponseErrorNotifier.notifyError(this, url, exception);
                    }
                });
                break;
        }
    }

    @Override
    public Object getTitleString() {
        return "编辑个人信息";
    }

    @Override
    public void onClick(View v) {
        StatisticsUtil.onClick(v);
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        if (v.getTag() != null) {
            // The tag holds "type,position", e.g. the id of the other group followed by ",2" for
            // the sex row.
            String[] attr = ((String) v.getTag()).split(",");
            int type = Util.parseInt(attr[0]);
            int position = Util.parseInt(attr[1]);
            switch (type) {
                case R.id.other:
                    // Position 0 (baby name) has no case here, so a tap on it does nothing in this
                    // method.
                    switch (position) {
                        case 1:
                            // The old range is cleared before a range based on the user's status
                            // is applied, then the wheel is shown.
                            datePicker.disableTimeRange();
                            datePicker.setRangeByUserStatus();
                            datePicker.showWheelDialog();
                            break;
                        case 2:
                            // Converts the stored sex to a picker index, with 0 when neither boy
                            // nor girl, so the picker opens at the current value.
                            int sex = 0;
                            if (UserInforUtil.isBoy()) {
                                sex = 1;
                            } else if (UserInforUtil.isGirl()) {
                                sex = 2;
                            }
                            sexPicker.showSinglePicker(this, sex, 0, 2,
                                    "性别");
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Called when the birthday is confirmed; the timestamp is formatted once for the request and
     * again for storage and display.
     */
    @Override
    public void updateTime(final long timestamp, int yearSelected, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
        UpdateUserInfor updateUserInfor = new UpdateUserInfor.Builder().setBirthday(APIUtils.getFormattedTimeStamp(timestamp)).build();
        updateUserInfor.request(this, new APIBase.ResponseListener<UpdateUserInfor.UpdateHeadImageData>() {
            @Override
            public void onSuccess(UpdateUserInfor.UpdateHeadImageData data, String url, String message, String errorCode, boolean success) {
                if (success) {
                    UserInforUtil.setBabyBirthday(InforEditActivity.this, APIUtils.getFormattedTimeStamp(timestamp));
                    // Updates row 1 with the date part only, as in onCreate.
                    otherLayout.getUpdateTextViews()[1].setText(APIUtils.getFormattedTimeStamp(timestamp).split(" ")[0]);
                }
            }

            @Override
            public void onFailure(int statusCode, String message) {
            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });
    }

    /**
     * Not used: only the confirmed time in updateTime is acted on.
     */
    @Override
    public void updateSelectTime(long value, boolean isCancel) {
    }

    /**
     * The picker index is sent as the sex code; see the option order in onCreate.
     */
    @Override
    public void updateValue(final int sex, String label) {
        UpdateUserInfor updateUserInfor = new UpdateUserInfor.Builder().setSex(sex).build();
        updateUserInfor.request(this, new APIBase.ResponseListener<UpdateUserInfor.UpdateHeadImageData>() {
            @Override
            public void onSuccess(UpdateUserInfor.UpdateHeadImageData data, String url, String message, String errorCode, boolean success) {
                if (success) {
                    UserInforUtil.setSex(InforEditActivity.this, sex);
                    // Row 2 shows the label for the code, taken from UserInforUtil rather than the
                    // picker's own label.
                    otherLayout.getUpdateTextViews()[2].setText(UserInforUtil.getGenderByType(sex));
                }
            }

            @Override
            public void onFailure(int statusCode, String message) {
            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });
    }
}
