/*
 * Shows consultation keywords in keywordView, and tapping one opens expert selection for that
 * keyword's department. onCreate loads either a fixed local list, when the "unit" flag is set, or
 * the server list through ConsultGetKeyword. The activity acts as both the keyword click listener
 * and the response listener. A successful, non-empty response replaces the shown keywords through
 * keywordView.init.
 */
package com.garritro.babyhealth.biz.consult;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.consult.ConsultGetKeyword;
import com.garritro.babyhealth.databinding.ConsultOnlineBinding;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.model.ConsultKeyword;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.StatisticsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线咨询
 */
@Route(path = "/consult/keyword")
public class ConsultKeywordActivity extends BaseActivity<ConsultOnlineBinding> implements View.OnClickListener, APIBase.ResponseListener<ConsultGetKeyword.ConsultGetKeywordRspData> {

	@Autowired(name = "unit")
	boolean isUnitTest = false;

	@Override
	public int getContentView() {
		return R.layout.consult_online;
	}

	@Override
	public Object getTitleString() {
		return "在线咨询";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When BaseApplication.shouldFinishActivity() is true the screen closes before any keywords load.
		if (BaseApplication.shouldFinishActivity()) {
			finish();
			return;
		}

		if (isUnitTest) {
			loadTestKeywords();
		} else {
			loadKeywords();
		}
	}

	@Override
	public void refresh() {
		super.refresh();
		// refresh always asks the server, even in unit mode.
		loadKeywords();
	}

	void loadKeywords() {
		ConsultGetKeyword consultGetKeyword = new ConsultGetKeyword();
		consultGetKeyword.request(this, this, this);
	}

	void loadTestKeywords() {
		List<ConsultKeyword> keywords = new ArrayList<>();
		// Ten sample keywords get department ids "1" to "10" from index plus one.
		String[] keywordArray = new String[]{"儿童早教", "皮肤疹子", "便便", "小儿发热", "亲子关系", "睡眠", "配方奶", "母乳", "测试下有多长能显示得下", "最后一个"};
		for (int i = 0; i < keywordArray.length; i++) {
			ConsultKeyword keyword = new ConsultKeyword(String.valueOf(i + 1), keywordArray[i]);
			keywords.add(i, keyword);
		}

		dataBinding.keywordView.init(keywords, this);
	}

	@Override
	public void onClick(View v) {
		StatisticsUtil.onClick(v);

		// Views whose tag is not a ConsultKeyword are ignored.
		if (v.getTag() instanceof ConsultKeyword) {
			ConsultKeyword keyword = (ConsultKeyword) v.getTag();
			RouterUtil.openSelectExpert(mContext, keyword.getDepartmentId());
		}
	}

	/**
	 * A plain failure leaves the current keywords as they are and shows nothing.
	 */
	@Override
	public void onFailure(int errorCode, String errorMsg) {

	}

	@Override
	public void onFailureWithException(String message, Exception exception) {
		ResponseErrorNotifier.notifyError(this, message, exception);
	}

	@Override
	public void onSuccess(ConsultGetKeyword.ConsultGetKeywordRspData data, String errorCode, String errorMsg, String cause, boolean success) {
		// Failed or empty responses, or ones arriving while finishing, keep whatever keywords are
		// already shown.
		if (success && data != null) {
			if (!data.isEmpty()) {
				if (!isFinishing()) {
					if (dataBinding != null) {
						dataBinding.keywordView.init(data.getKeyWordList(), this);
					}
				}
			}
		}
	}
}
