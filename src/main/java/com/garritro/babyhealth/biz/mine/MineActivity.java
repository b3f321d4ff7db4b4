/*
 * Runs the user's profile page. It shows a header with the avatar, the baby's name and age, and
 * the score, plus three ListLinearLayout lists whose rows route back to onClick through a "<array
 * id>/<position>" tag. Edits go out in two ways. Name, baby-name and location screens return
 * through onActivityResult and update the matching row and UserInforUtil. The birthday and sex
 * pickers call updateTime and updateValue, which post UpdateUserInfor requests with their own
 * callbacks. Each onResume asks the server for fresh user info when logged in and redraws the baby
 * age text.
 */
package com.garritro.babyhealth.biz.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIUtils;
import com.garritro.babyhealth.api.home.GetUserInforRequest;
import com.garritro.babyhealth.api.user.UpdateUserInfor;
import com.garritro.babyhealth.biz.mine.widget.ListLinearLayout;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.babyhealth.ui.activity.WebviewActivity;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.babyhealth.util.BabyDateUtil;
import com.garritro.babyhealth.util.ButtomClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.babyhealth.util.SingleTextPickerUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.babyhealth.util.UserInforUtil;
import com.garritro.babyhealth.util.Util;
import com.sleepbot.datetimepicker.custom.TimerPickerFragment;

import java.io.File;
import java.util.ArrayList;

/**
 * @Description 我页面
 */
public class MineActivity extends BaseActivity implements View.OnClickListener, SingleTextPickerUtil.OnSinglePickerUpdateListener, TimerPickerFragment.OnConfirmListener {
	/**
	 * Request code whose result Intent carries the chosen photos under "selected_photo".
	 */
	static final int REQUEST_PHOTO = 1000;
	private static final int REQUEST_NICKNAME = 1001;
	private static final int REQUEST_BABY_NAME = 1002;
	private static final int REQUEST_LOCATION = 1003;
	private CircleImageView headImage;
	private TextView nicknameText;
	private TextView scoreCount;
	TextView coupCount;
	TextView favoriteCount;
	ListLinearLayout praisedCoupView;
	ListLinearLayout editView;
	private ListLinearLayout invitationView;
	private TimerPickerFragment birthdayPicker;
	private SingleTextPickerUtil sexPicker;
	private String imagePath;
	/**
	 * The two counts are sent to FavoriteActivity as the "ccount" and "kcount" extras.
	 */
	int collectCount = 0;
	int knowledgeCount = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		headImage = (CircleImageView) findViewById(R.id.head_image);
		headImage.setClickable(true);
		headImage.setOnClickListener(new HeadImageClickListener(this));
		nicknameText = (TextView) findViewById(R.id.nickname);
		// The avatar is loaded only when a stored icon exists. Otherwise the view keeps whatever
		// the layout gives it.
		if (!TextUtils.isEmpty(UserInforUtil.getUserIcon())) {
			ImageUtil.displayImage(ImageUtil.getPath(UserInforUtil.getUserIcon()), headImage, ImageUtil.getDefaultDisplayImageOptions(R.drawable.bt_headicon));
		}
		// The header text is the baby's name, a space, and the baby's age from BabyDateUtil,
		// worked out from the stored birthday against the current time.
		nicknameText.setText(UserInforUtil.getBabyName() + " " + BabyDateUtil.getCenterBabyBirthday(APIUtils.getTimeByFormat(UserInforUtil.getBabyBirthday()),
				System.currentTimeMillis()));
		scoreCount = (TextView) findViewById(R.id.score_count);
		scoreCount.setText(String.valueOf(UserInforUtil.getScore()));
		coupCount = (TextView) findViewById(R.id.coup_count);
		favoriteCount = (TextView) findViewById(R.id.favorite_count);
		// The birthday picker starts at the stored birthday and is added as a fragment. This
		// instance confirms back to updateTime.
		birthdayPicker = Util.getTimerPickerFragmentBySetTime(APIUtils.getTimeByFormat(UserInforUtil.getBabyBirthday()));
		addFragment(R.id.edit_date_picker, birthdayPicker, "edit_date_picker");
		birthdayPicker.setConfirmListener(true, this);
		// The option order sets the picker index: 0 unknown, 1 boy, 2 girl. onClick uses the same
		// mapping to choose the initial index.
		sexPicker = new SingleTextPickerUtil(new String[] { "未知", "男孩", "女孩" }).setListener(this);

		praisedCoupView = (ListLinearLayout) findViewById(R.id.praised_coup_view);
		if (praisedCoupView != null) {
			praisedCoupView.init(null, R.array.praised_coup_infor, new String[] { " " }, this);
		}
		editView = (ListLinearLayout) findViewById(R.id.edit_view);
		if (editView != null) {
			String location = null;
			// Either part being non-empty is enough. For example, province "A" with an empty city
			// gives "A " with a trailing space. Only when both are empty does the row show the
			// unset label.
			if (!TextUtils.isEmpty(UserInforUtil.getUserProvince()) || !TextUtils.isEmpty(UserInforUtil.getUserCity())) {
				location = UserInforUtil.getUserProvince() + " " + UserInforUtil.getUserCity();
			} else {
				location = "未设置";
			}
			// Values follow the item order of edit_infor. onActivityResult updates rows by the
			// same indices: 1 nickname, 2 location, 4 baby name. The birthday keeps only the text
			// before its first space.
			editView.init(null, R.array.edit_infor, new String[] { null, UserInforUtil.getNickName(), location, null, UserInforUtil.getBabyName(),
					UserInforUtil.getBabyBirthday().split(" ")[0], UserInforUtil.isBoy() ? "男孩" : (UserInforUtil.isGirl() ? "女孩" : "未知") }, this);
		}
		invitationView = (ListLinearLayout) findViewById(R.id.invitation_view);
		if (invitationView != null) {
			invitationView.init(null, R.array.invitation, null, this);
		}
		updateTitle();

		// The tip popup is queued only when its show flag is on and the user has no avatar yet.
		if (getPopupShowStatus("PopTipUserCenter")) {
			if (TextUtils.isEmpty(UserInforUtil.getUserIcon())) {
				setPopupIds(new int[] { R.layout.pop_tip_user_center });
			}
		}
	}

	/**
	 * The action-bar title shows the nickname, so it must be refreshed whenever the nickname
	 * changes.
	 */
	private void updateTitle() {
		if (getBabyHealthActionBar() != null) {
			getBabyHealthActionBar().setTitle(UserInforUtil.getNickName());
		}
	}

	/**
	 * The request is sent only when logged in. UserInfoRequestCallback gets this activity to act
	 * on the response.
	 */
	private void requestUserInfo() {
		if (Util.isLogin()) {
			GetUserInforRequest request = new GetUserInforRequest(UserInforUtil.getUserId());
			request.post(new UserInfoRequestCallback(this));
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		requestUserInfo();
		if (nicknameText != null) {
			// Redrawn on every resume so the age stays current and shows any change to the baby's
			// name or birthday.
			nicknameText.setText(UserInforUtil.getBabyName() + " " + BabyDateUtil.getCenterBabyBirthday(APIUtils.getTimeByFormat(UserInforUtil.getBabyBirthday()),
					System.currentTimeMillis()));
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any non-OK result, such as a cancel, is dropped before data is read.
		if (resultCode != RESULT_OK) {
			return;
		}
		ArrayList<PosPhotoBean> photos = null;
		switch (requestCode) {
			case REQUEST_PHOTO:
				//获取图片路径
				photos = data.getParcelableArrayListExtra("selected_photo");
				// Only the first selected photo is used. It is shown at once, and the upload is
				// posted only when ImageUtil can resolve a file path for it.
				if (photos != null && photos.size() > 0) {
					imagePath = photos.get(0).getPath();
					ImageUtil.displayImage(ImageUtil.getPath(imagePath), headImage, ImageUtil.getDefaultDisplayImageOptions(R.drawable.bt_headicon));
					UpdateUserInfor.Builder builder = new UpdateUserInfor.Builder();
					String filePath = ImageUtil.getFilePath(this, imagePath);
					if (filePath != null && imagePath != null) {
						builder.setImage(new File(filePath)).build().postFile(new PhotoUploadCallback(this, filePath));
					}
				}
				break;
			case REQUEST_NICKNAME:
				// Row 1 is the nickname. The title shows the nickname too, so it is refreshed.
				editView.getUpdateTextViews()[1].setText(data.getStringExtra("content"));
				UserInforUtil.setNickName(this, data.getStringExtra("content"));
				updateTitle();
				StatisticsUtil.onEvent(context, "user_home", "修改昵称成功");
				break;
			case REQUEST_BABY_NAME:
				editView.getUpdateTextViews()[4].setText(data.getStringExtra("content"));
				UserInforUtil.setBabyName(this, data.getStringExtra("content"));
				StatisticsUtil.onEvent(context, "user_home", "修改宝宝名字成功");
				break;
			// The location text is read again from UserInforUtil, not from the result Intent,
			// using the same format rules as in onCreate.
			case REQUEST_LOCATION:
				String location = null;
				if (!TextUtils.isEmpty(UserInforUtil.getUserProvince()) || !TextUtils.isEmpty(UserInforUtil.getUserCity())) {
					location = UserInforUtil.getUserProvince() + " " + UserInforUtil.getUserCity();
				} else {
					location = "未设置";
				}
				editView.getUpdateTextViews()[2].setText(location);
				break;
		}
	}

	@Override
	public void initRightButton(Button button) {
		// The background is set before super, and the listener after it. setOnClickListener
		// replaces any listener super may have set, so RightButtonClickListener always handles the
		// click.
		button.setBackgroundResource(R.drawable.selector_setting);
		super.initRightButton(button);
		button.setOnClickListener(new RightButtonClickListener(this));
	}

	@Override
	public void onClick(View v) {
		// Fast repeat taps and untagged views are ignored, so only tagged list rows go on to
		// dispatch.
		if (ButtomClickUtil.isFastDoubleClick()) {
			return;
		}
		if (v.getTag() == null) {
			return;
		}
		// tag format: "<array resource id>/<item position>"
		String[] tags = ((String) v.getTag()).split(File.separator);
		int arrayResId = Integer.valueOf(tags[0]);
		int position = Integer.valueOf(tags[1]);
		switch (arrayResId) {
			case R.array.praised_coup_infor:
				PraisedCoupActivity.start(this);
				break;
			case R.array.edit_infor:
				// Rows 0 and 3 of edit_infor have no action. They are the rows initialized with
				// null values.
				switch (position) {
					case 1:
						RouterUtil.openEditName(this, 0, UserInforUtil.getNickName());
						break;
					case 2:
						LocationActivity.start(this, REQUEST_LOCATION, null, null);
						break;
					case 4:
						RouterUtil.openEditName(this, 1, UserInforUtil.getBabyName());
						break;
					case 5:
						// Before each showing, the range is cleared and then set again from the
						// user's status, and only then is the dialog opened.
						birthdayPicker.disableTimeRange();
						birthdayPicker.setRangeByUserStatus();
						birthdayPicker.showWheelDialog();
						break;
					case 6:
						sexPicker.showSinglePicker(this, UserInforUtil.isBoy() ? 1 : (UserInforUtil.isGirl() ? 2 : 0), 0, 2, "性别");
						break;
				}
				break;
			case R.array.invitation:
				if (position == 0) {
					Intent intent = new Intent(this, InvitationCodeActivity.class);
					startActivity(intent);
				}
				break;
		}
	}

	@Override
	public void updateTime(long timeStamp, int icon, int nickname, int by, int bm, int bd) {
        // Only the timestamp is used. It is formatted and posted as the new birthday, and
        // BirthdayUpdateCallback receives the raw timestamp.
        new UpdateUserInfor.Builder().setBirthday(APIUtils.getFormattedTimeStamp(timeStamp)).build().post(this, new BirthdayUpdateCallback(this, timeStamp));
	}

	@Override
	public void updateSelectTime(long timeStamp, boolean accurate) {
	}

	@Override
	public void updateValue(int key, String value) {
        // The picker's key is posted unchanged as the sex value, and SexUpdateCallback also
        // receives it.
        new UpdateUserInfor.Builder().setSex(key).build().post(this, new SexUpdateCallback(this, key));
	}

	public void onCoupClick(View v) {
		if (ButtomClickUtil.isFastDoubleClick()) {
			return;
		}
		Intent intent = new Intent(this, MyCoupActivity.class);
		startActivity(intent);
	}

	public void onFavoriteClick(View v) {
		if (ButtomClickUtil.isFastDoubleClick()) {
			return;
		}
		// The favorites screen opens only when com.garritro.lib.util.Util.needLogin returns false.
		if (!com.garritro.lib.util.Util.needLogin(this)) {
			Intent intent = new Intent(this, FavoriteActivity.class);
			intent.putExtra("kcount", knowledgeCount);
			intent.putExtra("ccount", collectCount);
			startActivity(intent);
		}
	}

	public void onScoreClick(View v) {
		if (ButtomClickUtil.isFastDoubleClick()) {
			return;
		}
		// Opens a web page titled with setting_score, at APIConfig.BASE followed by the fixed
		// "/soft/jifen" path.
		WebviewActivity.startWithUrl(context, getString(R.string.setting_score), APIConfig.BASE + "/soft/jifen");
	}

	@Override
	public Object getTitleString() {
		// A literal title, unlike getTitleString elsewhere, which returns a resource id.
		return "我";
	}

	@Override
	public int getContentView() {
		return R.layout.mine;
	}


}
