/*
 * Shows and edits the member's profile: avatar, nickname, signature, region, phone, authorized
 * partner accounts and child count. Member data comes either from launch extras bound to the
 * @Autowired fields or, when those are absent, from the MineIndexData request. bindMemberInfo then
 * pushes the data into the row views built by initView and fetches the partner accounts. Row taps
 * are dispatched by tag code to editing screens. Tapping the avatar opens a photo picker, whose
 * result is uploaded and saved as the new icon. A Member posted through EventBusUtil, including
 * the one this screen posts after an avatar change, rebinds the whole page.
 */
package com.garritro.babyhealth.biz.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.mine.GetAuthPartnerAccounts;
import com.garritro.babyhealth.api.mine.MineIndexData;
import com.garritro.babyhealth.api.mine.UpdateMemberInfo;
import com.garritro.babyhealth.biz.mine.events.MineRefreshEvent;
import com.garritro.babyhealth.biz.mine.widget.ListLinearLayout;
import com.garritro.babyhealth.biz.mine.widget.MineItemHelper;
import com.garritro.babyhealth.biz.mine.widget.MineNetWorkUtil;
import com.garritro.babyhealth.biz.photo.CaptureImageSelectActivity;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.biz.upload.UploadResultListener;
import com.garritro.biz.upload.UploadResultNotifier;
import com.garritro.biz.upload.UploadUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.storage.UploadMediaInfo;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.model.user.Member;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息
 *
 */
@Route(path = "/mine/my_user_info")
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    private static final String logTag = UserInfoActivity.class.getSimpleName();

    private static final String memberDataKey = "mine_member";
    private static final String loginTypeKey = "mine_login_type";
    private static final String childSizeKey = "mine_child_size";

    /**
     * Request code for the photo picker opened from the avatar tap. onActivityResult uploads only
     * results that carry this code.
     */
    private static final int photoRequestCode = 1000;

    private CircleImageView headImage;

    private ListLinearLayout informationLayout;
    private ListLinearLayout phoneLayout;
    private ListLinearLayout babyLayout;
    private ListLinearLayout logoutLayout;
    private BaseTextView nicknameView;
    private BaseTextView signatureView;
    private BaseTextView regionView;
    private BaseTextView phoneView;
    private BaseTextView authView;
    private BaseTextView childView;

    private TextView switchView;

    /**
     * Null when the screen opens without this extra. In that case onClick drops every tap until
     * the field is set, and onCreate loads it from the server instead.
     */
    @Autowired(name = "mine_member")
    protected Member mMemberData;

    @Autowired(name = "mine_login_type")
    protected int mLoginTypeCode;

    @Autowired(name = "mine_child_size")
    protected int mChildSize;

    /**
     * Fills each row group with titles from a string array and blank values. The text views from
     * getUpdateTextViews are taken by index, so information rows 0, 1 and 2 become nickname,
     * signature and region. Must run before bindMemberInfo, which writes to these views without
     * null checks.
     */
    private void initView() {
        headImage = (CircleImageView) findViewById(R.id.head_image);
        headImage.setOnClickListener(this);
        informationLayout = (ListLinearLayout) findViewById(R.id.information_layout);
        if (null != informationLayout) {
            informationLayout.init(null, R.array.mine_info_title,
                    new String[] { "", "", "" }, this);
            nicknameView = informationLayout.getUpdateTextViews()[0];
            signatureView = informationLayout.getUpdateTextViews()[1];
            regionView = informationLayout.getUpdateTextViews()[2];
        }
        phoneLayout = (ListLinearLayout) findViewById(R.id.phone_layout);
        if (null != phoneLayout) {
            phoneLayout.init(null, R.array.mine_phone_title,
                    new String[] { "", "" }, this);
            phoneView = phoneLayout.getUpdateTextViews()[0];
            authView = phoneLayout.getUpdateTextViews()[1];
        }
        babyLayout = (ListLinearLayout) findViewById(R.id.baby_layout);
        if (null != babyLayout) {
            babyLayout.init(null, R.array.mine_baby_title, new String[] { "" }, this);
            childView = babyLayout.getUpdateTextViews()[0];
        }
        logoutLayout = (ListLinearLayout) findViewById(R.id.logout_layout);
        if (null != logoutLayout) {
            logoutLayout.init(null, R.array.mine_logout_title, new String[] { "" }, this);
        }
        // Unlike the row groups, the switch view and avatar are not null-checked, so the layout
        // must contain both ids.
        switchView = (TextView) findViewById(R.id.switch_view);
        switchView.setOnClickListener(this);
    }

    /**
     * Requests the partner accounts and rewrites the auth row of the phone group. Runs after every
     * bindMemberInfo and on every MineRefreshEvent.
     */
    private void loadAuthPartnerAccounts () {
        new GetAuthPartnerAccounts().request(mContext,
                new APIBase.ResponseListener<GetAuthPartnerAccounts.GetAuthPartnerAccountsData>() {
                    @Override
                    public void onSuccess(GetAuthPartnerAccounts.GetAuthPartnerAccountsData data, String msg, String url,
                                          String rawData, boolean isCached) {
                        // Acts only when isCached is true and at least one account came back;
                        // otherwise the auth row keeps its current text.
                        if (isCached && null != data && Util.getCount(data.getAccounts()) > 0) {
                            // Names of accounts whose isAuth is true are appended after two
                            // leading spaces with no separator, and isUnAuth is set once any such
                            // account is found. For example, authorized accounts A and B produce "
                            // AB".
                            String name = "  ";
                            boolean isUnAuth = false;
                            for (GetAuthPartnerAccounts.AccountData accountData : data.getAccounts()) {
                                if (accountData.isAuth()) {
                                    isUnAuth = true;
                                    name += accountData.getName();
                                }
                            }
                            if (null != authView) {
                                // With no authorized account, the row shows the not-authorized
                                // text in the placeholder style.
                                if (!isUnAuth) {
                                    authView.setText("未授权");
                                    applyTextStyle(authView, true);
                                } else {
                                    authView.setText(name);
                                    applyTextStyle(authView, false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {

                    }

                    @Override
                    public void onFailureWithException(String msg, Exception e) {
                        ResponseErrorNotifier.notifyError(this, msg, e);
                    }
                });
    }

    /**
     * Fallback when no member was passed in. On a usable response it stores the member, login type
     * and child count before binding.
     */
    private void loadMineIndex() {
        new MineIndexData().request(mContext, this,
                new APIBase.ResponseListener<MineIndexData.MineIndexDataResponse>() {
                    @Override
                    public void onSuccess(MineIndexData.MineIndexDataResponse data, String msg, String url,
                                          String rawData, boolean isCached) {
                        // Same isCached gate as the other listeners; a response without a member
                        // leaves the page unbound.
                        if (isCached && data != null && data.getMember() != null) {
                            mMemberData = data.getMember();
                            if (data.getAccount() != null) {
                                mLoginTypeCode = data.getAccount().getType();
                            }
                            if (data.getChildren() != null) {
                                mChildSize = data.getChildren().size();
                            }

                            bindMemberInfo(mMemberData);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                    }

                    @Override
                    public void onFailureWithException(String msg, Exception e) {
                        ResponseErrorNotifier.notifyError(this, msg, e);
                    }
                });
    }

    /**
     * Fills every value row from the member and marks empty fields with the placeholder style
     * through applyTextStyle. It then reloads the partner accounts, so each rebind also sends that
     * request.
     */
    private void bindMemberInfo(Member memberData) {
        ImageUtil.displayImage(memberData.getIco(), headImage, R.drawable.default_head);
        // An empty nickname only restyles the row and keeps whatever text it already shows.
        if (!TextUtils.isEmpty(memberData.getNickName())) {
            nicknameView.setText(memberData.getNickName());
            applyTextStyle(nicknameView, false);
        } else {
            applyTextStyle(nicknameView, true);
        }

        if (!TextUtils.isEmpty(memberData.getSignature())) {
            signatureView.setText(memberData.getSignature());
            applyTextStyle(signatureView, false);
        } else {
            signatureView.setText("未设置");
            applyTextStyle(signatureView, true);
        }

        // Region needs both parts. For example, a province with an empty city shows the
        // placeholder rather than half an address.
        if (!TextUtils.isEmpty(memberData.getProvince()) && !TextUtils.isEmpty(memberData.getCity())) {
            regionView.setText(memberData.getProvince() + " " + memberData.getCity());
            applyTextStyle(regionView, false);
        } else {
            regionView.setText("未选择");
            applyTextStyle(regionView, true);
        }

        if (!TextUtils.isEmpty(memberData.getMobile())) {
            // The mobile number is shown through Util.getEncryptPhone, not as stored.
            phoneView.setText(Util.getEncryptPhone(memberData.getMobile()));
            applyTextStyle(phoneView, false);
        } else {
            phoneView.setText("未绑定");
            applyTextStyle(phoneView, true);
        }

        // Taken from the field rather than the member, so it reflects the launch extra or the
        // latest loadMineIndex.
        childView.setText(mChildSize + "");
        loadAuthPartnerAccounts();
    }

    public static void start(final Context context, final Member data, int loginTypeCode,
                             int childSize) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra(memberDataKey, data);
        intent.putExtra(loginTypeKey, loginTypeCode);
        intent.putExtra(childSizeKey, childSize);
        context.startActivity(intent);
    }

    /**
     * true selects color_c21, the style used for unset values; false selects color_c5, the style
     * for real values.
     */
    private void applyTextStyle(BaseTextView textView, boolean holter) {
        if (holter) {
            textView.setTextAppearance(R.style.color_c21);
        } else {
            textView.setTextAppearance(R.style.color_c5);
        }
    }

    /**
     * Handles only OK results with data for photoRequestCode. The picked file path is uploaded,
     * and on success the uploaded url is saved as the member icon.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == photoRequestCode) {
                String filePath = data.getStringExtra("selected_photo");
                // An empty path skips the upload entirely.
                if (!TextUtils.isEmpty(filePath)) {
                    UploadUtil.uploadFile(mContext, "app_headpic", new UploadMediaInfo(0, filePath), false, new UploadResultListener() {
                        @Override
                        public void updateProgress(int percent) {
                            UploadResultNotifier.notifyProgress(this, percent);
                        }

                        @Override
                        public void complete(boolean status, String key, String url) {
                            // A failed upload stops here. Progress and keyed completions are
                            // forwarded to UploadResultNotifier by the other callbacks.
                            if (status) {
                                MineNetWorkUtil.updateMemberInfoField4(mContext, url, new APIBase.ResponseListener<UpdateMemberInfo.UpdateMemberInfoResponse>() {
                                    @Override
                                    public void onSuccess(UpdateMemberInfo.UpdateMemberInfoResponse data, String msg, String url, String rawData, boolean isCached) {
                                        if (isCached && null != data && data.getMember() != null) {
                                            // The member returned by the update drives both the
                                            // avatar and the bus post. updateMemberInfoEvent
                                            // receives that post and rebinds every row, which also
                                            // reloads the partner accounts.
                                            ImageUtil.displayImage(data.getMember().getIco(), headImage, R.drawable.default_head);
                                            EventBusUtil.post(data.getMember());
                                            StatisticsUtil.onEvent(mContext, "user_home", "更换头像成功");
                                        }
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String msg) {
                                    }

                                    @Override
                                    public void onFailureWithException(String msg, Exception e) {
                                        ResponseErrorNotifier.notifyError(this, msg, e);
                                    }
                                });
                            }
                        }

                        @Override
                        public void complete(boolean status, String key, String url, String path) {
                            UploadResultNotifier.notifyCompleteWithKeys(this, status, key, url, path);
                        }

                        @Override
                        public void listComplete() {

                            UploadResultNotifier.notifyListComplete(this);
                        }
                    }, true);
                }
            }
        }
    }

    /**
     * Every click first reaches the analytics hooks. Fast repeat clicks, and clicks before member
     * data exists, are then dropped. Tagged views are rows dispatched by parseItemCode; untagged
     * ones are the avatar and the switch view.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        if (mMemberData == null) {
            return;
        }
        if (v.getTag() != null) {
            switch (MineItemHelper.parseItemCode(v.getTag())) {
                case 0:
                    //修改姓名
                    RouterUtil.openEditName(mContext, 0, mMemberData.getNickName());
                    break;
                case 1:
                    //个性签名
                    StatisticsUtil.onEvent(mContext, "user_home",
                            "修改个性签名点击");
                    RouterUtil.openSelfIntroduction(mContext, mMemberData.getSignature());
                    break;
                case 2:
                    RouterUtil
                            .openLocationDetail(mContext);
                    break;
                case 3:
                    //存在用户手机号编辑原手机号，不存在绑定手机号
                    if (TextUtils.isEmpty(mMemberData.getMobile())) {
                        RouterUtil.openBindPhoneTrue();
                    } else {
                        RouterUtil.openVerifyPhone();
                    }
                    break;
                case 4:
                    OtherLoginModeActivity.launch(mContext);
                    break;
                case 5:
                    //进入宝宝列表
                    StatisticsUtil.onEvent(mContext, "user_home", "进入宝宝列表");
                    RouterUtil.openBabyList();
                    break;
                // Code 6 opens verification whether or not a mobile number is stored.
                case 6:
                    RouterUtil.openVerifyPhone();
                    break;
                // Unknown codes are ignored.
                default:
                    break;
            }

        } else {
            if (R.id.head_image == v.getId()) {
                // Starts the picker with cropping on and equal width and height values. Its result
                // comes back through onActivityResult under photoRequestCode.
                Intent intent = new Intent(getApplicationContext(), CaptureImageSelectActivity.class);
                intent.putExtra("content", 1);
                intent.putExtra("headerCrop", true);
                intent.putExtra("width", 9);
                intent.putExtra("height", 9);
                startActivityForResult(intent, photoRequestCode);
            } else if (R.id.switch_view == v.getId()) {
                RouterUtil.openMyAccountPage();
            }
        }
    }

    /**
     * Views are set up before any binding. A passed member binds at once; otherwise the index
     * request fills the page later. The bus registration pairs with the unregister in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        if (mMemberData != null) {
            bindMemberInfo(mMemberData);
        } else {
            loadMineIndex();
        }

        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBusUtil.unregister(this);
    }

    /**
     * Closes the screen after a successful registration or login through a third party.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterLoginEvent(RegisterLoginEvent registerLoginEvent) {
        LogUtil.d(logTag, "onRegisterLoginEvent");
        if (registerLoginEvent != null && registerLoginEvent.isRegisterOrLogin() &&
                registerLoginEvent.getThirdParty()) {
            finish();
        }
    }

    /**
     * Reloads only the partner account row, not the member fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(MineRefreshEvent mineRefreshEventEvent) {
        if (mineRefreshEventEvent != null) {
            loadAuthPartnerAccounts();
        }
    }

    /**
     * Any non-null Member on the bus replaces the held member and rebinds every row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMemberInfoEvent(Member memberData) {
        if (memberData != null) {
            mMemberData = memberData;
            bindMemberInfo(mMemberData);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getContentView() {
        return R.layout.mine_user_info_view;
    }

    @Override
    public Object getTitleString() {
		return "修改资料";
	}
}
