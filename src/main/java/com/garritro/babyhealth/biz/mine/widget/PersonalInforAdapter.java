/*
 * Builds a one-row personal centre screen from a user detail object plus locally stored profile
 * values, and routes taps on its rows. The constructor picks the starting gestation-week picker
 * index and builds an account label from the login type. getView inflates the layout once and
 * fills the edit rows with pregnancy or parenting values, depending on ProfileUtil.isPregnant;
 * when the view is reused it rewrites the same text views by index. onClick splits each row's tag
 * into an array id and a row index, then opens a picker, dialog or page; every edit action first
 * checks for a network. The delivery picker reports back through updateValue, which saves the
 * choice on the server and then locally.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.GetUserInforRequest;
import com.garritro.babyhealth.api.user.UpdateUserInfor;
import com.garritro.babyhealth.biz.mine.PersonalInforCenter;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.FansLinkUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.SingleTextPickerUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sleepbot.datetimepicker.custom.TimerPickerFragment;

import java.io.File;

public class PersonalInforAdapter extends BaseAdapter implements View.OnClickListener,SingleTextPickerUtil.OnSinglePickerUpdateListener {

	/**
	 * Source of the counts, score, avatar data and login type. It is read in the constructor and
	 * on each getView call, and is never replaced after construction.
	 */
	private GetUserInforRequest.UserDetailInfor userInfo;

	private final static int ITEM_TYPE_0 = 0;
	private final static int ITEM_TYPE_1 = 1;
	private final static int ITEM_TYPE_2 = 2;
	private final static int ITEM_TYPE_3 = 3;
	private final static int ITEM_TYPE_4 = 4;
	private final static int ITEM_TYPE_5 = 5;
	private final static int ITEM_TYPE_6 = 6;
	private final static int ITEM_TYPE_7 = 7;
	private final static int ITEM_TYPE_8 = 8;


	private TimerPickerFragment timerPicker;
	private SingleTextPickerUtil genderPicker;
	private SingleTextPickerUtil gestationPicker;
	private Context context;
	private RadioButton signButton;
	private TextView signDayText;
	private TextView integralText;
	/**
	 * Starting row for the gestation-week picker, in the range 0 to 12 passed in onClick. The
	 * constructor sets it and setGestationWeekIndex can overwrite it; it stays 10 when no option
	 * matches the stored week.
	 */
	private int gestationWeekIndex = 10;
	private SingleTextPickerUtil deliveryPicker;

	/**
	 * The position in this array is the stored delivery type. getView, onClick and updateValue all
	 * use the stored value as an index into it.
	 */
	private static final String[] DELIVERY_TYPES={"未知","剖宫产","顺产"};

	public PersonalInforAdapter(Context context, GetUserInforRequest.UserDetailInfor userInfo, TimerPickerFragment timerPicker,
								SingleTextPickerUtil genderPicker, SingleTextPickerUtil gestationPicker) {
		this.context = context;
		this.timerPicker = timerPicker;
		this.genderPicker = genderPicker;
		this.userInfo = userInfo;
		this.gestationPicker=gestationPicker;
		// Only the delivery picker is built here, with this adapter as its listener, so a delivery
		// choice arrives in updateValue. The gender and gestation pickers come from the caller.
		deliveryPicker=new SingleTextPickerUtil(DELIVERY_TYPES).setListener(this);

		// The scan stops at the first option equal to the stored week and uses its position. A
		// match on "未知" keeps index 10 instead of that option's position.
		for(int i=0;i<PersonalInforCenter.GESTATION_WEEK_OPTIONS.length;i++){
			if (PersonalInforCenter.GESTATION_WEEK_OPTIONS[i].equals(userInfo.getGestationWeek())) {
				if (userInfo.getGestationWeek().equals("未知")) { // 未知时使用默认索引
					gestationWeekIndex = 10;
				} else {
					gestationWeekIndex = i;
				}
				break;
			}
		}

		String accountType = null;
		String[] loginWay = context.getResources().getStringArray(R.array.login_way);
		// Login type 0 shows the masked mobile number, and 1 to 3 take their label from the
		// login_way array. Any other type, or a mobile number that is not exactly 11 characters,
		// leaves the label null.
		if (this.userInfo.getLoginType() == 0) {
			String phone = this.userInfo.getMobile();
			int phoneLen = 11;
			// 手机号中间四位打码显示
			if (phone != null && phone.length() == phoneLen) {
				// Keeps the first three and last four characters. For example, "12345678901"
				// becomes "手机123****8901".
				accountType = "手机" + phone.substring(0, 3) + "****" + phone.substring(7, phoneLen);
			}
		} else if(this.userInfo.getLoginType() < 4) {
			accountType = loginWay[this.userInfo.getLoginType()];
		}

		accountLabel = accountType;
	}

	/**
	 * Lets the owner move the gestation picker's starting row, for example after a new week has
	 * been chosen, so the next opening starts there.
	 */
	public void setGestationWeekIndex(int gestationWeekIndex){
		this.gestationWeekIndex = gestationWeekIndex;		
	}

	/**
	 * Caches the row views found in the inflated layout. It is stored as the view's tag, so a
	 * reused view skips the findViewById calls.
	 */
	static class ViewHolder {
		ListLinearLayout editView;
		ListLinearLayout praisedFavoriteView;
		ListLinearLayout remindView;
		ListLinearLayout invitationView;
		ListLinearLayout membershipView;
		RadioButton signRadioButton;
		TextView signDayButton;
		RelativeLayout integralLayout;
		TextView integralButton;
		View accountView;
		CircleImageView accountIcon;
		RelativeLayout fansView;
	}

	/**
	 * Variable type is 0 when the layout is freshly inflated, so each ListLinearLayout is built
	 * with init and this adapter as its listener. It is 1 when the view is reused, and then only
	 * the text views are rewritten through getUpdateTextViews. The values in each update branch
	 * must stay in the same order as in the matching init call, or the texts land on the wrong
	 * rows.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = 0;
		ViewHolder mViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.personal_infor, null);
			mViewHolder = new ViewHolder();
			mViewHolder.praisedFavoriteView = (ListLinearLayout)convertView.findViewById(R.id.praised_favorite_view);
			mViewHolder.integralLayout = (RelativeLayout)convertView.findViewById(R.id.integral_layout);
			mViewHolder.integralButton = (TextView)convertView.findViewById(R.id.integralbt);
			mViewHolder.signRadioButton = (RadioButton)convertView.findViewById(R.id.sign);
			mViewHolder.signDayButton = (TextView)convertView.findViewById(R.id.signdaybt);
			mViewHolder.editView = (ListLinearLayout)convertView.findViewById(R.id.edit_view);
			mViewHolder.invitationView = (ListLinearLayout) convertView.findViewById(R.id.invitation_view);
			mViewHolder.membershipView = (ListLinearLayout) convertView.findViewById(R.id.membership_view);
			mViewHolder.remindView = (ListLinearLayout)convertView.findViewById(R.id.remide_view);
			mViewHolder.accountView = convertView.findViewById(R.id.account_view);
			mViewHolder.accountIcon = (CircleImageView)convertView.findViewById(R.id.account_icon);
			mViewHolder.fansView = (RelativeLayout)convertView.findViewById(R.id.fans_view);
			convertView.setTag(mViewHolder);

			// The sign views are captured only on first inflation, while integralText is refreshed
			// on every call.
			signButton = mViewHolder.signRadioButton;
			signDayText = mViewHolder.signDayButton;
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
			type = 1;
		}

		// These two listeners are set on every call, reused or not. Their views carry no string
		// tag, so onClick handles them by view id.
		mViewHolder.integralLayout.setOnClickListener(this);
		mViewHolder.fansView.setOnClickListener(this);

		if (mViewHolder.praisedFavoriteView != null) {
			// type：0：新建，1：更新
			if (type == 0) {
				mViewHolder.praisedFavoriteView.init(null, R.array.praised_coup_infor,
						new String[] {String.valueOf(userInfo.getCcount()), String.valueOf(userInfo.getMyCommentCount()),
								String.valueOf(userInfo.getPcount())}, this);
			} else {
				mViewHolder.praisedFavoriteView.getUpdateTextViews()[0].setText(String.valueOf(userInfo.getCcount()));
				mViewHolder.praisedFavoriteView.getUpdateTextViews()[1].setText(String.valueOf(userInfo.getMyCommentCount()));
				mViewHolder.praisedFavoriteView.getUpdateTextViews()[2].setText(String.valueOf(userInfo.getPcount()));
			}
		}

		if (mViewHolder.editView != null) {
			String address = "未设置";
			// Either part being non-empty is enough. A missing part is still concatenated, so the
			// label becomes province, a space and city.
			if (!TextUtils.isEmpty(UserInforUtil.getUserProvince()) || !TextUtils.isEmpty(UserInforUtil.getUserCity())) {
				address = UserInforUtil.getUserProvince() + " " + UserInforUtil.getUserCity();
			}

			// Any Throwable while filling the rows, including a failed cast of context to
			// BaseActivity, is printed and skipped. hideIndicator(1) and the rows below still run.
			try{
				if (ProfileUtil.isPregnant(context)) {
					if (type == 0) {
						// The pregnancy list has five values, indices 0 to 4. Indices 3 and 4 are
						// the status and due-date rows that onClick handles under yunyu_infor.
						mViewHolder.editView.init(null, R.array.yunyu_infor,
								new String[] { accountLabel, UserInforUtil.getNickName(), address, "孕期",
										APIUtils.getDaylogTimeFormat(ProfileUtil.getPreBirthday())}, this);
					} else {
						mViewHolder.editView.getUpdateTextViews()[0].setText(accountLabel);
						mViewHolder.editView.getUpdateTextViews()[1].setText(UserInforUtil.getNickName());
						mViewHolder.editView.getUpdateTextViews()[2].setText(address);
						// 孕期
						mViewHolder.editView.getUpdateTextViews()[3].setText("孕期");
						mViewHolder.editView.getUpdateTextViews()[4].setText(APIUtils.getDaylogTimeFormat(ProfileUtil.getPreBirthday()));
					}
				} else {
					if (type == 0) {
						// The parenting list has nine values. Indices 3, 5, 6, 7 and 8 are the
						// status, birthday, gender, gestation and delivery rows handled under
						// edit_infor in onClick. The birthday keeps only the text before the first
						// space. A stored delivery type not below the array length shows "未知".
						mViewHolder.editView.init(null, R.array.edit_infor,
								new String[] { accountLabel, UserInforUtil.getNickName(), address, "育儿期", UserInforUtil.getBabyName(),
										UserInforUtil.getBabyBirthday().split(" ")[0],
										UserInforUtil.isBoy() ? "男孩" : (UserInforUtil.isGirl() ? "女孩" : "未知"),
										(!TextUtils.isEmpty(ProfileUtil.getBabyYunyu())? ProfileUtil.getBabyYunyu(): "未知"),
										ProfileUtil.getBabyFenmian((BaseActivity) context)<DELIVERY_TYPES.length ?DELIVERY_TYPES[ProfileUtil.getBabyFenmian((BaseActivity) context)]:"未知"},this);
					} else {
						mViewHolder.editView.getUpdateTextViews()[0].setText(accountLabel);
						mViewHolder.editView.getUpdateTextViews()[1].setText(UserInforUtil.getNickName());
						mViewHolder.editView.getUpdateTextViews()[2].setText(address);
						// 育儿期
						mViewHolder.editView.getUpdateTextViews()[3].setText("育儿期");
						mViewHolder.editView.getUpdateTextViews()[4].setText(UserInforUtil.getBabyName());
						mViewHolder.editView.getUpdateTextViews()[5].setText(UserInforUtil.getBabyBirthday().split(" ")[0]);
						mViewHolder.editView.getUpdateTextViews()[6].setText(UserInforUtil.isBoy() ? "男孩" : (UserInforUtil.isGirl() ? "女孩" : "未知"));
						mViewHolder.editView.getUpdateTextViews()[7].setText(!TextUtils.isEmpty(ProfileUtil.getBabyYunyu())? ProfileUtil.getBabyYunyu(): "未知");
						mViewHolder.editView.getUpdateTextViews()[8].setText(ProfileUtil.getBabyFenmian((BaseActivity) context)<DELIVERY_TYPES.length ?DELIVERY_TYPES[ProfileUtil.getBabyFenmian((BaseActivity) context)]:"未知");
					}
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}

			mViewHolder.editView.hideIndicator(1);
		}

		if (mViewHolder.remindView != null) {
			if (type == 0) {
				// The two entries are the vaccine schedule at index 0 and the prenatal check
				// schedule at index 1, as dispatched in onClick under remide_view. These lists are
				// built once and never refreshed on reuse.
				mViewHolder.remindView.init(null, R.array.remide_view, new String[] { "", "" }, this);
			}
		}

		if (mViewHolder.invitationView != null) {
			if (type == 0) {
				mViewHolder.invitationView.init(null, R.array.invitation, new String[] { "" }, this);
			}
		}

		if (mViewHolder.membershipView != null) {
			if (type == 0) {
				mViewHolder.membershipView.init(null, R.array.membership, new String[] { "" }, this);
			}
		}

		if (mViewHolder.accountView != null) {
			mViewHolder.accountView.setOnClickListener(accountClickListener);

			ImageUtil.displayImage(UserInforUtil.getUserIcon(), mViewHolder.accountIcon, R.drawable.default_head);
		}

		integralText = mViewHolder.integralButton;
		// Converts the numeric score to text by string concatenation.
		mViewHolder.integralButton.setText(userInfo.getScore() + "");

		return convertView;
	}

	@Override
	public int getCount() {
		// The whole screen is one row, so getItem and getItemId return fixed placeholders.
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Ignores a fast second tap on the same view, then opens the account page.
	 */
	private View.OnClickListener accountClickListener = new View.OnClickListener() {
		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			StatisticsUtil.onClick(v);
			if (!ButtonClickUtil.isFastDoubleClick(v)) {
				RouterUtil.openMyAccount();
			}
		}
	};

	// 修改状态（孕育/育儿）弹出框
	public void showStatusDialog() {
		// Tapping the outer layout, or checking either radio button, only dismisses the dialog.
		// The starting check mirrors ProfileUtil.isPregnant.
		final Dialog dialog = new Dialog(context, R.style.my_dialog);
		dialog.setContentView(R.layout.status_dialog_layout);
		RelativeLayout layout = (RelativeLayout) dialog.findViewById(R.id.dialoglayout);
		layout.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				StatisticsUtil.onClick(v);
				dialog.dismiss();
			}
		});
		final RadioButton yunyuBtn = (RadioButton) dialog.findViewById(R.id.status_yunyu);
		final RadioButton yuerBtn = (RadioButton) dialog.findViewById(R.id.status_yuer);


		// The initial check is applied before the listeners are attached. Setting it therefore
		// does not fire them and does not dismiss the dialog at once.
		if (ProfileUtil.isPregnant(context)) {
			yunyuBtn.setChecked(true);
		} else {
			yuerBtn.setChecked(true);
		}

		yunyuBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			@Instrumented
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				VdsAgent.onCheckedChanged(this, buttonView, isChecked);
				StatisticsUtil.onCheckedChanged(buttonView, isChecked);
				if (isChecked) {
					dialog.dismiss();
				}
			}
		});
		yuerBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@Instrumented
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				VdsAgent.onCheckedChanged(this, buttonView, isChecked);
				StatisticsUtil.onCheckedChanged(buttonView, isChecked);
				if (isChecked) {
					dialog.dismiss();
				}
			}
		});
		dialog.show();
		VdsAgent.showDialog(dialog);
	}

	/**
	 * Set once in the constructor and shown as row 0 of both edit lists. It may be null.
	 */
	private String accountLabel;

	// tag
	// R.array.edit_infor + File.separator + type
	// R.array.praised_coup_infor + File.separator + type
	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		StatisticsUtil.onClick(v);
		// Taps that isFastDoubleClick reports as a fast repeat are dropped before any dispatch.
		if (ButtonClickUtil.isFastDoubleClick(v))
			return;
		// A string tag is expected to be a decimal array resource id and a row index joined by
		// File.separator. For example, the edit_infor id, the separator and "5" opens the baby
		// birthday picker. A tag without both parts, or with non-numeric parts, throws here.
		if (v.getTag() != null) {
			String[] types = ((String) v.getTag()).split(File.separator);
			int arrayid = Integer.valueOf(types[0]);
			int type = Integer.valueOf(types[1]);
			switch (arrayid) {
				case R.array.edit_infor:
					switch (type) {
						case ITEM_TYPE_5:
							// 编辑生日
							if (!Util.hasNetwork(context))
								ToastUtil.show(context, R.string.no_network);
							else {
								timerPicker.disableTimeRange();
								timerPicker.setRangeByUserStatus();
								timerPicker.setDateFromMillis(UserInforUtil.getBabyBirthdayTimestamp());
								timerPicker.showWheelDialog();
							}
							break;
						case ITEM_TYPE_3:
							//编辑养育状态
							if (!Util.hasNetwork(context))
								ToastUtil.show(context, R.string.no_network);
							else {
								showStatusDialog();
							}
							break;
						case ITEM_TYPE_6:
							//编辑宝宝性别
							if (!Util.hasNetwork(context))
								ToastUtil.show(context, R.string.no_network);
							else {
								// Maps the stored gender to a picker row: boy is 1, girl is 2, and
								// anything else is 0. The selectable range is 0 to 2.
								genderPicker.showSinglePicker(context, UserInforUtil.isBoy() ? 1 :
										(UserInforUtil.isGirl() ? 2 : 0), 0, 2, "性别");
							}
							break;
						case ITEM_TYPE_7:
							// 孕周数
							if (!Util.hasNetwork(context))
								ToastUtil.show(context, R.string.no_network);
							else {
								StatisticsUtil.onEvent(context,"user_home","修改孕育周");

								gestationPicker.showSinglePicker(context, gestationWeekIndex, 0, 12, "孕育周期");
								gestationPicker.updateLayout();
							}
							break;
						case ITEM_TYPE_8:
							// 分娩方式
							if (!Util.hasNetwork(context))
								ToastUtil.show(context, R.string.no_network);
							else {
								StatisticsUtil.onEvent(context,"user_home","修改分娩方式");

								// A stored delivery type outside the array falls back to row 0.
								// The picker range is 0 to 2, matching the three DELIVERY_TYPES
								// entries.
								deliveryPicker.showSinglePicker(context, ProfileUtil.getBabyFenmian((BaseActivity) context)<DELIVERY_TYPES.length ?ProfileUtil.getBabyFenmian((BaseActivity) context):0, 0, 2, "分娩方式");
							}
							break;
					}
					break;
				case R.array.praised_coup_infor:
					switch (type) {
						case 1:
							StatisticsUtil.onEvent(context,"user_home","我的评论点击数");
							RouterUtil.openMineComment(userInfo.getUicon(), userInfo.getUnickname());
							break;
					}
					break;
				case R.array.remide_view:
					if(type==0){
						StatisticsUtil.onEvent(context,"user_home","疫苗时间表点击");
						RouterUtil.openVaccineList();
					}else{
						StatisticsUtil.onEvent(context,"user_home","产检时间表点击");
						RouterUtil.openPrenatalExamList();
					}

					break;
				case R.array.invitation:
					RouterUtil.openMyInvitationCode();
					break;
				case R.array.membership:
					RouterUtil.openMemberDetail();
					break;
				case R.array.yunyu_infor:
					switch (type) {
						case 3:
							// 编辑状态
							if (!Util.hasNetwork(context))
								ToastUtil.show(context, R.string.no_network);
							else
								showStatusDialog();
							break;
						case 4:
							// 编辑预产期
							if (!Util.hasNetwork(context))
								ToastUtil.show(context, R.string.no_network);
							else {
								// Edits the due date with the same picker used for the baby
								// birthday, starting from ProfileUtil.getPreBirthday.
								timerPicker.disableTimeRange();
								timerPicker.setRangeByUserStatus();
								timerPicker.setDateFromMillis(ProfileUtil.getPreBirthday());
								timerPicker.showWheelDialog();
							}
							break;
					}
					break;
			}
		} else {
			switch (v.getId()) {
				case R.id.integral_layout:
					// Without a network a toast is shown and the score page is not opened.
					if (!Util.hasNetwork(context)) {
						ToastUtil.show(context, R.string.no_network);
						break;
					}
					RouterUtil.openWebPageSimple(context.getResources().getString(R.string.setting_score),
							APIConfig.BASE + "/soft/jifen");
					break;
				case R.id.fans_view:
					// Exceptions from the statistics call or from fetching the fans link are
					// printed, and no page opens.
					try{
						StatisticsUtil.onEvent(context,"user_home","我的粉丝群入口点击");
						RouterUtil.openWebPageSimple(context.getResources().getString(R.string.fans), FansLinkUtil.getFansLink());
					}catch (Exception e){
						e.printStackTrace();
					}
					break;
			}
		}
	}

	/**
	 * 同步分娩方式
	 */
	@Override
	public void updateValue(final int type, String label) {
		// The new type is sent to the server first. Only a response with success true stores it
		// through ProfileUtil and broadcasts a personal info update. An unsuccessful response or a
		// failure callback changes nothing locally, and the label argument is not used.
		new UpdateUserInfor.Builder().setDeliveryType(type).build().request(context, false,
				new APIBase.ResponseListener<UpdateUserInfor.UpdateHeadImageData>() {
					@Override
					public void onSuccess(UpdateUserInfor.UpdateHeadImageData data, String errorCode,
										  String errorMsg, String url, boolean success) {
						if (!success) {
							return;
						}

						ProfileUtil.setBabyFenmian((BaseActivity) context,type);
						BroadcastUtil.sendPersonalInfoUpdate(context, true);
					}

					@Override
					public void onFailure(int errorCode, String errorMsg) {
					}
				});
	}
}
