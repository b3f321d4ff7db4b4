/*
 * A record-writing layout with a free-text description editor, a food editor that is shown only
 * for type 4, and a photo grid. onFinishInflate binds the child views and attaches watchers that
 * cap each editor by a weighted character count. show stores mRecordType, sets the hint, and
 * builds the grid adapter over mList, which ends with the add-photo or tag cells from
 * initAddOrTagImage. Callers then fill mList through updateSelectedData or setDesImages, insert
 * tags with updateDesInfor, and read the results back through getDesInfor, getFoodDes and
 * getAddedPhotoList. The description watcher also enables or disables the views passed to
 * setRelativeView, depending on mRecordType.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.biz.photo.adapter.PhotoGridAdapter;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.babyhealth.biz.record.CommonSymptomActivity;
import com.garritro.babyhealth.biz.record.uitl.RecordUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.TextWatcherUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 写记录的公共编辑页面view
 */
public class RecordDesView extends BaseLinearLayout {

	public RecordDesView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private View mFoodEditView;
	private EditText mFoodEditor;
	private TextView mEditTitle;
	private EditText mEditText;
	private List<PosPhotoBean> mList;
	private GridView mGrid;
	private PhotoGridAdapter mAdapter;
	/**
	 * Weighted limit for the description, where a Chinese character counts 1 and two other
	 * characters count 1. It defaults to 500 and can be replaced through setMaxContentLen.
	 */
	private int MAX_CONTENT_LEN = 500;
	private static final int MAX_SELECT_PHOTO_NUM = 9;
	//每排个数
	private static final int COLUMN_NUM = 4;
	/**
	 * Set by the description watcher once the weighted count reaches the limit. While it is true,
	 * updateDesInfor adds nothing.
	 */
	private boolean mIsReachLimit = false;
	private boolean mShowSymptom = false;
	private boolean mIsPregnantStatus = false;
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		mIsPregnantStatus = ProfileUtil.isPregnant(BaseApplication.getContext());

		mFoodEditView = findViewById(R.id.food_edit_view);
		mFoodEditor = findViewById(R.id.food_editor);
		if (mFoodEditor != null) {
			mFoodEditor.addTextChangedListener(new TextWatcher() {
				// Offset just past the most recent insertion. afterTextChanged uses it to place
				// the caret after newlines are stripped.
				private int cursorPos;

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					cursorPos = start + count;
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					int num = s.toString().length();
					int chinese = TextWatcherUtil.getChineseCount(s.toString());
					int other = num - chinese;

					// 两个非中文字符按一个字计算
					int totalNum = chinese + other / 2 + (other % 2 == 0 ? 0 : 1);
					// Trims at the first index where the running weighted count passes 50.
					// Example: 49 Chinese characters followed by "abc" weigh 49+1+1=51, so the
					// loop stops at 'c' (index 51) and deletes from there.
					if (totalNum > 50) {
						int a = 0;
						int c = 0;
						String s2 = s.toString();
						int count = num;
						for (int i = 0; i < count; i++) {
							if (TextWatcherUtil.isChinese(s2.charAt(i))) {
								a++;
							} else {
								c++;
							}
							if (a + c / 2 + (c % 2 == 0 ? 0 : 1) > 50) {
								count = i;
								s.delete(count, num);
								break;
							}
						}
					}

					// setText re-enters this watcher and resets cursorPos, so the caret is worked
					// out first: the edit point less the newlines before it. A failed
					// setSelection is ignored.
					if (!TextUtils.isEmpty(s.toString())
							&& s.toString().contains("\n")) {
						// Example: with "ab\nc" and cursorPos 3, the prefix "ab\n" has length 2
						// without its newline, so the caret lands at 2.
						int pos = s.subSequence(0, Math.min(cursorPos, s.length())).toString().replace("\n", "").length();
						mFoodEditor.setText(
								s.toString().replaceAll("\\n", ""));
						try {
							Selection.setSelection(mFoodEditor.getText(),
									pos);
						} catch (Exception e) {
						}
					}
				}
			});
		}

		mEditTitle = findViewById(R.id.edittitle);
		mEditText = findViewById(R.id.des_editor);
		mEditText.setHintTextColor(getResources().getColor(
				R.color.record_hint_color));
		mEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Forgets the last inserted tag once the text is emptied or no longer contains it.
				// This keeps updateDesInfor from replacing a tag that is gone.
				if (s.length() == 0
						|| (!TextUtils.isEmpty(mPrevTag) && !s.toString()
								.contains(mPrevTag))) {
					mPrevTag = null;
				}

				if (mRelativeView != null) {
					// Non-blank text enables the linked views except for types 6, 7, 9, 14, 50 and
					// 51. Blank text disables them only for types 8 and 53 with no added photo, or
					// for type 13 while the symptom cell is shown; every other case leaves them as
					// they were.
					if (!TextUtils.isEmpty(s.toString().trim())
							&& mRecordType != 6 && mRecordType != 9
							&& mRecordType != 7 && mRecordType != 14
							&& mRecordType != 51 && mRecordType != 50) {
						RecordUtil.setViewsEnabled(
								mRelativeView, true);
					} else {
						if (mRecordType == 8 || mRecordType == 53) {
							List<PosPhotoBean> list = getAddedPhotoList();
							if (list == null || list.size() == 0) {
								RecordUtil.setViewsEnabled(mRelativeView, false);
							}
						}
						if (mRecordType == 13 && mShowSymptom) {
							RecordUtil.setViewsEnabled(mRelativeView, false);// 这种逻辑下记录按钮一定是不可点击的
						}
					}
				}

				// Same weighted count as the food editor, checked against MAX_CONTENT_LEN instead
				// of 50.
				int num = s.toString().length();
				int chinese = TextWatcherUtil.getChineseCount(s.toString());
				int other = num - chinese;

				int totalNum = chinese + other / 2 + (other % 2 == 0 ? 0 : 1);
				if (totalNum > MAX_CONTENT_LEN) {
					int a = 0;
					int c = 0;
					String s2 = s.toString();
					int count = num;
					for (int i = 0; i < count; i++) {
						if (TextWatcherUtil.isChinese(s2.charAt(i))) {
							a++;
						} else {
							c++;
						}
						if (a + c / 2 + (c % 2 == 0 ? 0 : 1) > MAX_CONTENT_LEN) {
							count = i;
							s.delete(count, num);
							break;
						}
					}
				}
				// totalNum is taken before truncation, so text that is exactly at the limit also
				// sets the flag.
				mIsReachLimit = totalNum >= MAX_CONTENT_LEN;
			}
		});
		mGrid = (GridView) findViewById(R.id.gridview);
	}

	/**
	 * Views toggled by the description watcher; null until setRelativeView is called.
	 */
	private View[] mRelativeView;

	/**
	 * 设置立即记录按钮快速跳转View
	 */
	public void setRelativeView(View... relativeView) {
		mRelativeView = relativeView;
	}

	public void setEditTitle(String title, Drawable d) {
		mEditTitle.setText(title);
		if (d != null) {
			// setCompoundDrawables draws nothing without bounds, so the drawable's intrinsic size
			// is applied first. The 4 padding is in dp and scaled by density.
			d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			mEditTitle.setCompoundDrawables(d, null, null, null);
			mEditTitle.setCompoundDrawablePadding((int) (4 * getResources()
					.getDisplayMetrics().density));
		}
	}

	public void setEditTitleSize(int TextSize) {
		mEditTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSize);
	}

	public void setEditColor(int titlecolor, int editColor) {
		mEditTitle.setTextColor(SkinCompatResources.getInstance().getColor(titlecolor));
		mEditText.setTextColor(SkinCompatResources.getInstance().getColor(editColor));
	}

	public void setTextColor(String color) {
		mEditTitle.setTextColor(Color.parseColor(color));
		mEditText.setTextColor(Color.parseColor(color));
	}

	public void setEditTextHit() {
		// Always uses entry 11 of record_des_hints, whatever the record type.
		mEditText.setHint(getResources().getStringArray(R.array.record_des_hints)[11]);
	}

	public void setMaxContentLen(int num) {
		MAX_CONTENT_LEN = num;
	}

	public void setShowSymptom(boolean showSymptom) {
		this.mShowSymptom = showSymptom;
	}
	
	/**
	 * Tag most recently prefixed by updateDesInfor for type 13.
	 */
	private String mPrevTag = null;

	public String getPrevTag(){
		return mPrevTag;
	}
	
	/**
	 * Type 8 replaces the whole text with the tag. Type 13 removes the previous tag, or every
	 * "#symptom#" from CommonSymptomActivity.commonSymptoms when there is none, and then prepends
	 * the new tag. Example: "#fever#cough" with prevTag "#fever#" and tag "#cold#" becomes
	 * "#cold#cough".
	 */
	public void updateDesInfor(String tag) {
		if (mIsReachLimit) {//超过最大字数则不再添加输入
			return;
		}
		
		String prevTag = mPrevTag;
		String des = mEditText.getText().toString();
		try {
			if (mEditText != null) {
				StringBuilder sb = new StringBuilder();
				if (mRecordType == 8) {
					mEditText.setText(tag);
				} else if (mRecordType == 13) {
					if (!TextUtils.isEmpty(prevTag)) {
						des = des.replace(prevTag, "");
					} else {
						String[] commonSymptoms = CommonSymptomActivity.commonSymptoms;
						if (commonSymptoms != null) {
							int len = commonSymptoms.length;
							for (int i = 0; i < len; i++) {
								String tagKey = "#" + commonSymptoms[i] + "#";
								if (des.contains(tagKey)) {
									des = des.replace(tagKey, "");
								}
							}
						}
					}
					sb.append(tag).append(des);
					mEditText.setText(sb.toString());
					// Assigned after setText on purpose. setText runs the watcher, which nulls
					// mPrevTag because the new text lacks the old tag.
					mPrevTag = tag;
				} else {
					sb.append(des);
					mEditText.setText(sb.toString());
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	public String getFoodDes() {
		return mFoodEditor == null ? "" : mFoodEditor.getText().toString();
	}

	/**
	 * Empty content is ignored. Otherwise the caret moves to the end of the new text.
	 */
	public void setDesContent(String content) {
		if (mEditText != null && !TextUtils.isEmpty(content)) {
			mEditText.setText(content);
			try {
				Selection.setSelection(mEditText.getText(), content.length());
			} catch (Exception e) {
			}
		}
	}

	public String getDesInfor() {
		return mEditText != null ? mEditText.getText().toString() : null;
	}

	public void setFoodDes(String text) {
		if (mFoodEditor != null) {
			// The hint is set again only when the text is empty.
			if (TextUtils.isEmpty(text)) {
				mFoodEditor.setHint(R.string.food_edit_hint);
			}
			mFoodEditor.setText(text);
			if (text != null && text.length() > 0) {
				try {
					Selection.setSelection(mFoodEditor.getText(), text.length());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Dropping mList makes the next show rebuild the grid cells from scratch. Both editors are
	 * cleared.
	 */
	public void resetListOnSwitchType(int type) {
		mList = null;

		if (mFoodEditView != null) {
			if (type == 4) {
				mFoodEditView.setVisibility(VISIBLE);
			} else {
				mFoodEditView.setVisibility(GONE);
			}
		}

		if (mFoodEditor != null) {
			mFoodEditor.setText("");
			mFoodEditor.setHint(R.string.food_edit_hint);
		}
		mEditText.setText("");
		// Within 1 to 9 the pregnancy branch can never apply, so the hint always comes from
		// record_des_hints[type].
		if (type >= 1 && type <= 9) {
			int index = type >= 50 && type != 10 ? type - 50 : type;
			mEditText.setHint(getResources().getStringArray(
					type >= 50 && type != 10 ? R.array.pregnancy_record_des_hints
							: R.array.record_des_hints)[index]);
		}
	}

	private int mRecordType;

	public void show(Activity activity, int recordType) {
		mRecordType = recordType;
		setVisibility(View.VISIBLE);
		if (mFoodEditView != null) {
			if (mRecordType == 4) {
				mFoodEditView.setVisibility(VISIBLE);
			} else {
				mFoodEditView.setVisibility(GONE);
			}
		}
		if (mEditText != null) {
			// 孕期记录类型从50开始编号
			recordType = recordType >= 50
					&& recordType != 10 ? recordType
					- 50 : recordType;
			mEditText.setHint(getResources().getStringArray(
					mRecordType >= 50
							&& mRecordType != 10 ? R.array.pregnancy_record_des_hints
							: R.array.record_des_hints)[recordType]);
		}

		if (mGrid != null) {
			// The list is built only when absent, so photos survive repeated show calls until
			// resetListOnSwitchType clears it.
			if (mList == null) {
				mList = new ArrayList<>();

				// Receives the reduced index, so 53 reaches the switch as 3. updateSelectedData
				// passes mRecordType unreduced.
				initAddOrTagImage(recordType);
			}

			// Grid width is the screen width minus 10 dp of margin on each side.
			int i = (ScreenUtil.getScreenWidth(getContext()) - Util.dpToPixel(getContext(), 10) * 2);
			mAdapter = new PhotoGridAdapter(i, activity, mList, MAX_SELECT_PHOTO_NUM, true);
			mGrid.setAdapter(mAdapter);
		}
	}

	/**
	 * Appends an add-photo cell while there are fewer than 9 entries, then a cell that depends on
	 * the type: a tag cell for 8, a text cell for 5, and a symptom cell for 12 or 13 when enabled.
	 * Every one of these cells carries an empty tag, which getAddedPhotoList uses to exclude it.
	 */
	private void initAddOrTagImage(int recordType) {
		if (mList == null) {
			return;
		}
		if (mList.size() < MAX_SELECT_PHOTO_NUM) {
			PosPhotoBean bean = new PosPhotoBean();
			bean.setPath(ImageUtil.Scheme.DRAWABLE.wrap(String.valueOf(R.drawable.food_add)));
			bean.setEmptyTag("select_photo");
			mList.add(bean);
		}
		PosPhotoBean bean;
		switch (recordType) {
			case 8:
				bean = new PosPhotoBean();
				bean.setPath(ImageUtil.Scheme.DRAWABLE.wrap(String.valueOf(R.drawable.add_tag)));
				bean.setEmptyTag("add_tag");
				mList.add(bean);
				break;
			case 5:
				bean = new PosPhotoBean();
				// The path holds display text, not an image; updateDefecateTag overwrites it.
				bean.setPath("性状\n颜色");
				bean.setEmptyTag("Defecate");
				mList.add(bean);
				break;
			case 12:
			case 13:
				if (mShowSymptom) {
					// 增加默认的常用症状选择图片
					bean = new PosPhotoBean();
					bean.setPath("常见\n症状");
					bean.setEmptyTag("Symptom");
					mList.add(bean);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Rebuilds the list from data and re-adds the trailing cells. Null data leaves the list
	 * unchanged, but the adapter is still refreshed.
	 */
	public void updateSelectedData(List<PosPhotoBean> data) {
		if (mList != null && data != null) {
			mList.clear();
			if (data.size() > 0) {
				mList.addAll(data);
			}
			initAddOrTagImage(mRecordType);
		}
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Puts the title text into the first Defecate or Symptom cell found.
	 */
	public void updateDefecateTag(String title) {
		if (mList != null && mList.size() > 0) {
			for(PosPhotoBean bean : mList){
				if(bean != null
						&& ("Defecate".equals(bean.getEmptyTag())
						||"Symptom".equals(bean.getEmptyTag()))){
					bean.setPath(title);
					if (mAdapter != null) {
						mAdapter.notifyDataSetChanged();
					}
					break;
				}
			}
		}
	}

	/**
	 * Returns null when the list is missing or empty; otherwise it returns the real photos, which
	 * may be an empty list. The description watcher relies on both outcomes.
	 */
	public ArrayList<PosPhotoBean> getAddedPhotoList() {
		if (mList != null && mList.size() > 0) {
			ArrayList<PosPhotoBean> addedPhotoList = new ArrayList<>();
			for (PosPhotoBean bean : mList) {
				if (TextUtils.isEmpty(bean.getEmptyTag())) {
					addedPhotoList.add(bean);
				}
			}
			return addedPhotoList;
		} else
			return null;
	}
	
	/**
	 * Appends the server images, numbered 1, 2, … in order, after any existing entries, then adds
	 * the trailing cells.
	 */
	public void setDesImages(int recordType, List<GetDayLog.DayLogImage> images) {
		if (mList == null) {
			mList = new ArrayList<>();
		}
		if (images != null && images.size() > 0) {
			int i = 0;
			for (GetDayLog.DayLogImage image : images) {
				PosPhotoBean bean = new PosPhotoBean(image.getUrl(), 0L);
				bean.setServerImageId(image.getImgId());
				bean.setSelectSeq((i++) + 1);
				mList.add(bean);
			}
		}

		initAddOrTagImage(recordType);
	}
	
	/**
	 * Hides the keyboard for whichever of the two editors exist.
	 */
	public void hideSoftKeyboard(){
	if (mEditText != null) {
	  Util.hideInputMethod(getContext(),mEditText);
	}
	if (mFoodEditor != null) {
	  Util.hideInputMethod(getContext(),mFoodEditor);
	}
	}
}
