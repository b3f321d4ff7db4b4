/*
 * Lists the current child's saved drafts and keeps the list current. RxUtil runs the load:
 * onPreExecute shows a loading dialog, doInBackground reads drafts into loadedDrafts, and
 * onPostExecute dismisses the dialog and either appends them or shows the empty view. Delete taps,
 * upload-success events and draft-update events edit draftList, the list passed to the adapter,
 * and then refresh the adapter. A delete or upload also removes the draft from storage. Event-bus
 * registration lasts from onCreate to onDestroy.
 */
package com.garritro.babyhealth.biz.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.coup.CoupDraftUtil;
import com.garritro.babyhealth.biz.db.table.DraftInfo;
import com.garritro.babyhealth.biz.mine.widget.MyDraftAdapter;
import com.garritro.lib.api.BaseRequestData;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.model.UploadResultEvent;
import com.garritro.lib.rx.RxUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/drafts")
public class MyDraftActivity extends BaseActivity implements RxUtil.AsyncListener<DraftInfo> {

	/**
	 * Backing list handed to MyDraftAdapter; removals and replacements are made here and then
	 * pushed with notifyDataSetChanged.
	 */
	private List<DraftInfo> draftList;

	/**
	 * Written by the background step and read by onPostExecute, which runs after it.
	 */
	private List<DraftInfo> loadedDrafts;

	private MyDraftAdapter draftAdapter;

	@Override
	public void doInBackground(DraftInfo draftInfo) {
		// The draftInfo parameter is not used; drafts are fetched by the child id from the shared
		// request data.
		String childId = BaseRequestData.getInstance().getChildId();
		loadedDrafts = CoupDraftUtil.listDraftsByChild(childId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ListView listView = (ListView) findViewById(R.id.list);

		draftList = new ArrayList<DraftInfo>();
		draftAdapter = new MyDraftAdapter(mContext, draftList);
		listView.setAdapter(draftAdapter);

		// Passes null as the item because doInBackground ignores it.
		RxUtil.executeAsync(null, this);

		// Subscribes updateDraft and uploadFinish; the matching unregister is in onDestroy.
		EventBusUtil.register(this);
	}

	public void onDeleteClick(View view) {
		if (!ButtonClickUtil.isFastDoubleClick(view)) {

			// The clicked view must carry its DraftInfo as its tag. The item is final so the
			// dialog callback can use it after confirmation.
			final DraftInfo draftInfo = (DraftInfo) view.getTag();
			DialogUtil.simpleMsgCancelConfirmDialog(mContext,
					getString(R.string.my_draft_delete_warning),
					new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							StatisticsUtil.onClick(v);
							if (!ButtonClickUtil.isFastDoubleClick(v)) {
								DialogUtil.cancelDialog(v);
								// Removes only the first entry with the same local id. It shows
								// the empty view once the adapter count falls to 0, for example
								// after deleting the last of one draft.
								for (Iterator<DraftInfo> it = draftList.iterator(); it.hasNext(); ) {
									DraftInfo info = it.next();
									if ((null != info)
											&& (info.getLocalId() == draftInfo.getLocalId())) {
										it.remove();
										if (draftAdapter != null) {
											draftAdapter.notifyDataSetChanged();
											//判断提示内容
											if (draftAdapter.getCount() == 0) {
												showEmptyContentView();
											}
										}
										break;
									}
								}
								// Storage deletion and the log run after the confirm tap even if
								// no listed entry matched.
								CoupDraftUtil.deleteDraft(draftInfo);
								CoupDraftUtil.logDraftEvent(getApplicationContext(),
										"onDeleteClickOK", draftInfo, null);
							}
						}
					});
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBusUtil.unregister(this);
	}

	public void onEditClick(View view) {
		if (!ButtonClickUtil.isFastDoubleClick(view)) {
			DraftInfo draftInfo = (DraftInfo) view.getTag();
			CoupDraftUtil.openDraft(draftInfo);
		}
	}

	@Override
	public void onPostExecute() {
		DialogUtil.dismissLoadingDialog(mContext);
		// Util.getCount gives the size used here; a count of 0 shows the empty view instead of
		// appending.
		if (Util.getCount(loadedDrafts) == 0) {
			showEmptyContentView();
		} else {
			if (draftAdapter != null) {
				draftAdapter.appendItems(loadedDrafts);
			}
		}
	}

	@Override
	public void onPreExecute() {
		DialogUtil.showLoadingDialog(mContext);
	}

	@Override
	public void showEmptyContentView() {
		showNoResultView(R.drawable.tip_to_record, getString(R.string.my_draft_empty));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updateDraft(DraftInfo draftInfo) {
		if (null != draftInfo && null != draftAdapter) {
			// Adapter positions are used as draftList indices, which relies on the adapter showing
			// draftList in the same order.
			for (int i = 0; i < draftAdapter.getCount(); i++) {
				DraftInfo temp = draftAdapter.getItem(i);
				// A match needs both the same local id and the same non-null child id, so a draft
				// with the same id for another child is left alone.
				if ((null != temp) && (temp.getLocalId() == draftInfo.getLocalId())
						&& (null != temp.getChildId())
						&& temp.getChildId().equals(draftInfo.getChildId())) {
					//修改对象
					draftList.set(i, draftInfo);
					draftAdapter.notifyDataSetChanged();
					break;
				}
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void uploadFinish(UploadResultEvent resultEvent) {
		// Failed uploads and null events leave the list unchanged.
		if (null == resultEvent || !resultEvent.isSuccess()) {
			return;
		}

		DraftInfo successDraft = null;
		// Takes out the uploaded draft by local id, keeps it for logging and deletion, and stops
		// at the first match.
		for (Iterator<DraftInfo> it = draftList.iterator(); it.hasNext(); ) {
			DraftInfo info = it.next();
			if ((null != info) && (info.getLocalId() == resultEvent.getLocalId())) {
				successDraft = info;
				it.remove();
				if (draftAdapter != null) {
					draftAdapter.notifyDataSetChanged();
					//判断提示内容
					if (draftAdapter.getCount() == 0) {
						showEmptyContentView();
					}
				}
				break;
			}
		}

		CoupDraftUtil.logDraftEvent(getApplicationContext(), "uploadFinish", successDraft, null);
		CoupDraftUtil.deleteDraft(successDraft);
	}

	@Override
	public Object getTitleString() {
		return R.string.my_draft;
	}

	@Override
	public int getContentView() {
		return R.layout.my_draft;
	}
}
