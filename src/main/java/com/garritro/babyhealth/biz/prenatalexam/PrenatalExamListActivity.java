/*
 * Shows prenatal exam records loaded page by page from the server, regrouped into per-week photo
 * groups for a list adapter. onCreate wires the views, hands the adapter the shared weekPhotos
 * list and asks for page 1. Each successful page is appended to the flat records list, and
 * weekPhotos is rebuilt from all of it. New records arrive over EventBus and are merged in the
 * same way. The right title button toggles an edit mode in which photos are selected, counted
 * through updateSelectCount and deleted on the server, then removed locally from both lists.
 */
package com.garritro.babyhealth.biz.prenatalexam;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.prenatalexam.DeletePrenatalExamRecord;
import com.garritro.babyhealth.api.prenatalexam.FindPrenatalExamRecordList;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.babyhealth.biz.photo.model.WeekPhoto;
import com.garritro.babyhealth.biz.prenatalexam.widget.PrenatalExaminationListAdapter;
import com.garritro.babyhealth.biz.tool.widget.ToolUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 产检列表
 */
@Route(path = "/antenatal/prenatal_exam_list")
public class PrenatalExamListActivity extends BaseActivity implements APIBase.ResponseListener<FindPrenatalExamRecordList.FindPrenatalExamRecordListRsp>, PullToRefreshBase.OnRefreshListener2 {

    private PrenatalExaminationListAdapter adapter;

    /**
     * Starts at 1 and advances only when a response brings content, so a failed or empty response
     * leaves the same page to be requested again.
     */
    private int pageIndex = 1;

    /**
     * Flat list of every record loaded or added so far; weekPhotos is always rebuilt from this
     * list.
     */
    private List<FindPrenatalExamRecordList.PrenatalExamRecord> records = new ArrayList<>();

    /**
     * Null until onCreate, then the same list object the adapter holds, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<WeekPhoto> weekPhotos;

    private BaseRefreshListView refreshListView;

    private View addImageView;

    private View bottomView;

    private View noExamView;

    private Button editButton;

    private TextView selectCountView;

    private TextView deleteView;

    /**
     * Kept in step by updateSelectCount and reset to 0 whenever the groups are rebuilt, a delete
     * succeeds or edit mode ends.
     */
    private int selectedCount = 0;

    private void requestRecords() {
        // The second argument is true for any page after the first; the activity is passed as both
        // the context and the response listener.
        new FindPrenatalExamRecordList(pageIndex).requestWithDirection(mContext, pageIndex > 1, true,
                PrenatalExamListActivity.this, PrenatalExamListActivity.this);
    }

    /**
     * 移除照片
     */
    private void removePhoto(int photoIds) {
        // Removes the first photo in each week group whose server image id equals photoIds, and
        // drops any group that becomes empty; null groups are skipped.
        Iterator<WeekPhoto> weekPhotoIterator = weekPhotos.iterator();
        while (weekPhotoIterator.hasNext()) {
            WeekPhoto weekPhoto = weekPhotoIterator.next();
            if (null != weekPhoto) {
                Iterator<PosPhotoBean> posPhotoBeanIterator = weekPhoto.getList().iterator();
                while (posPhotoBeanIterator.hasNext()) {
                    PosPhotoBean photoBean = posPhotoBeanIterator.next();
                    if (null != photoBean && photoBean.getServerImageId() == photoIds) {
                        posPhotoBeanIterator.remove();
                        break;
                    }
                }
                // Runs for every non-null group, so a group whose list was already empty is also
                // removed here.
                if (Util.getCount(weekPhoto.getList()) == 0) {
                    weekPhotoIterator.remove();
                }
            }
        }
    }

    /**
     * 移除删除的数据
     */
    private void removeDeletedRecords(List<Integer> recordIds) {
        // For each id, the matching photo is removed from the groups and the first record with
        // that id from the flat list, keeping both lists consistent.
        if (Util.getCount(recordIds) > 0) {
            for (Integer recordId : recordIds) {
                removePhoto(recordId);
                Iterator<FindPrenatalExamRecordList.PrenatalExamRecord> recordIterator = records.iterator();
                while (recordIterator.hasNext()) {
                    if (recordIterator.next().getId() == recordId) {
                        recordIterator.remove();
                        break;
                    }
                }
            }
            // When no week group remains, the empty-state view replaces the list.
            if (Util.getCount(weekPhotos) == 0) {
                showEmptyContentView();
            }
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Receives a record posted on EventBus, on the main thread, and does nothing before onCreate
     * has created weekPhotos.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addRecord(FindPrenatalExamRecordList.PrenatalExamRecord record) {
        if (null != weekPhotos) {
            weekPhotos.clear();
            records.add(record);
            // Sorts by inspection week, highest first: weeks 12, 20, 16 become 20, 16, 12, so
            // equal weeks sit next to each other before grouping.
            Collections.sort(records, new Comparator<FindPrenatalExamRecordList.PrenatalExamRecord>() {
                @Override
                public int compare(FindPrenatalExamRecordList.PrenatalExamRecord o1, FindPrenatalExamRecordList.PrenatalExamRecord o2) {
                    Integer inspectionWeek1 = o1.getInspectionWeek();
                    Integer inspectionWeek2 = o2.getInspectionWeek();
                    return inspectionWeek2.compareTo(inspectionWeek1);
                }
            });
            // records cannot be empty here because a record was just added.
            int week = records.get(0).getInspectionWeek();
            ArrayList<PosPhotoBean> photoList = new ArrayList<>();
            WeekPhoto weekPhoto = new WeekPhoto(week, photoList);
            // Each run of consecutive records with the same week becomes one group: weeks 20, 20,
            // 16 give a week-20 group with two photos and a week-16 group with one.
            for (FindPrenatalExamRecordList.PrenatalExamRecord prenatalExamRecord : records) {
                if (week == prenatalExamRecord.getInspectionWeek()) {
                    photoList.add(new PosPhotoBean(week, prenatalExamRecord.getId(), prenatalExamRecord.getPic(), getTypeName(prenatalExamRecord.getType())));
                } else {
                    weekPhotos.add(weekPhoto);
                    week = prenatalExamRecord.getInspectionWeek();
                    photoList = new ArrayList<>();
                    weekPhoto = new WeekPhoto(week, photoList);
                    photoList.add(new PosPhotoBean(week, prenatalExamRecord.getId(), prenatalExamRecord.getPic(), getTypeName(prenatalExamRecord.getType())));
                }
            }
            // The loop only adds a group when the week changes, so the last group is added here.
            weekPhotos.add(weekPhoto);
            if (null != adapter) {
                // Leaves edit mode because the rebuilt photos carry no selection, which is also
                // why selectedCount is reset below.
                adapter.setEditMode(false);
                adapter.notifyDataSetChanged();
            }
            // Undoes what showEmptyContentView hid, since a list with a record is no longer empty.
            if (null != noExamView) {
                noExamView.setVisibility(View.GONE);
            }
            if (null != refreshListView) {
                refreshListView.setVisibility(View.VISIBLE);
            }
            selectedCount = 0;
            if (null != editButton) {
                editButton.setText(R.string.edit);
                editButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initRightButton(Button button) {
        super.initRightButton(button);
        editButton = button;
        button.setText(R.string.edit);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    // The current mode is read from the button label: the edit label means the
                    // list is in normal mode.
                    if (editButton.getText().equals(getString(R.string.edit))) {
                        //点击编辑后地按钮状态
                        editButton.setText(R.string.finish);
                        adapter.setEditMode(true);
                        // Delete stays disabled until updateSelectCount sees at least one selected
                        // photo.
                        deleteView.setEnabled(false);
                        bottomView.setVisibility(View.VISIBLE);
                        addImageView.setVisibility(View.GONE);
                        selectCountView.setText(Util.getFormatString(getString(R.string.prenatal_exam_list_select_count), selectedCount));
                    } else {
                        //完成编辑后的按钮状态
                        adapter.setEditMode(false);
                        // Reset so the next edit session counts from zero.
                        selectedCount = 0;
                        addImageView.setVisibility(View.VISIBLE);
                        bottomView.setVisibility(View.GONE);
                        editButton.setText(R.string.edit);
                    }
                }
            }
        });
    }

    public void onAddImageClick(View view) {
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            // Stops here when Util.needLogin returns true.
            if (Util.needLogin(mContext)) {
                return;
            }
            RouterUtil.openPhotoSelectRecord();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshListView = (BaseRefreshListView) findViewById(R.id.pull_refresh_view);
        // Only pulling from the end is enabled, which is why onPullDownToRefresh has no body.
        refreshListView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshListView.PullStyle.AUTO);
        refreshListView.setOnRefreshListener(this);
        // Creates weekPhotos and gives the same list to the adapter, so later in-place changes
        // show after notifyDataSetChanged.
        adapter = new PrenatalExaminationListAdapter(this, weekPhotos = new ArrayList<WeekPhoto>());
        refreshListView.getRefreshableView().setAdapter(adapter);
        refreshListView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));
        // The item click listener only reports statistics; it has no other effect.
        refreshListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StatisticsUtil.onItemClick(parent, view, position, id);
            }
        });
        bottomView = findViewById(R.id.bottom_view);
        selectCountView = (TextView) findViewById(R.id.select_count);
        deleteView = (TextView) findViewById(R.id.delete);
        addImageView = findViewById(R.id.add_image);
        deleteView.setEnabled(false);
        noExamView = findViewById(R.id.no_exam_view);
        // pageIndex is still 1 here, so this loads the first page.
        requestRecords();
        ToolUtil.postUpdateToolEvent(mContext, "/antenatal/prenatal_exam_list");
        // Registered once the views exist, so addRecord can update them; onDestroy unregisters.
        EventBusUtil.register(this);
    }

    public void onDeleteClick(View view) {
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            // Without a network the confirmation dialog is not shown.
            if (!isNetworkAvailable(true)) {
                return;
            }
            DialogUtil.simpleMsgCancelConfirmDialog(mContext, Util.getFormatString(getString(R.string.prenatal_exam_delete_image_notice), selectedCount), new View.OnClickListener() {
                @Override
                public void onClick(final View dialogView) {
                    StatisticsUtil.onClick(dialogView);
                    //删除选中的照片
                    final List<Integer> selectedIds = getSelectedImageIds();
                    if (Util.getCount(selectedIds) > 0) {
                        new DeletePrenatalExamRecord(selectedIds).request(mContext, true, new APIBase.ResponseListener<DeletePrenatalExamRecord.DeletePrenatalExamRecordRsp>() {
                            @Override
                            public void onSuccess(DeletePrenatalExamRecord.DeletePrenatalExamRecordRsp data, String url, String cacheKey, String tagId, boolean success) {
                                DialogUtil.cancelDialog(dialogView);
                                // The dialog closes in either case, but local data changes only
                                // when the server reports success.
                                if (!success) return;
                                // Uses the final selectedIds captured before the request, not a
                                // fresh read of the selection.
                                removeDeletedRecords(selectedIds);
                                selectedCount = 0;
                                selectCountView.setText(Util.getFormatString(getString(R.string.prenatal_exam_list_select_count), 0));
                                deleteView.setEnabled(false);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                DialogUtil.cancelDialog(dialogView);
                            }

                            @Override
                            public void onFailureWithException(String url, Exception e) {
                                ResponseErrorNotifier.notifyError(this, url, e);
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBusUtil.unregister(this);
    }

    @Override
    public void onFailure(int errorCode, String responseMessage) {
        if (null != refreshListView) {
            // Keeps load-more available so the user can pull again; pageIndex is unchanged, so the
            // same page is asked for.
            refreshListView.setLoadMore();
            refreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onFailureWithException(String requestUrl, Exception ex) {
        // Passes the error to ResponseErrorNotifier.
        ResponseErrorNotifier.notifyError(this, requestUrl, ex);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Offline, no request is made; the refresh indicator is closed after 500 ms.
        if (!isNetworkAvailable(true)) {
            if (refreshListView != null) {
                refreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because the runnable runs later, when the field may have
                        // changed.
                        if (refreshListView != null) {
                            refreshListView.onRefreshComplete();
                        }
                    }
                }, 500);
            }
        } else {
            requestRecords();
        }
    }

    /**
     * 获取已经选择的照片ID列表
     */
    public List<Integer> getSelectedImageIds() {
        // Walks every group in list order; returns an empty list when no photo is selected.
        List<Integer> selectedIds = new ArrayList<>();
        if (Util.getCount(weekPhotos) > 0) {
            for (WeekPhoto weekPhoto : weekPhotos) {
                if (Util.getCount(weekPhoto.getList()) > 0) {
                    for (PosPhotoBean photoBean : weekPhoto.getList()) {
                        if (photoBean.isSelected()) {
                            selectedIds.add(photoBean.getServerImageId());
                        }
                    }
                }
            }
        }
        return selectedIds;
    }

    @Override
    public int getContentView() {
        return R.layout.prenatal_exam_list_view;
    }

    @Override
    public void refresh() {
        super.refresh();
        // records are not cleared and pageIndex is not reset, so this requests the page after the
        // last one loaded and appends its results.
        requestRecords();
    }

    @Override
    public void showEmptyContentView() {
        if (null != noExamView) {
            noExamView.setVisibility(View.VISIBLE);
        }
        if (null != addImageView) {
            addImageView.setVisibility(View.VISIBLE);
        }
        if (null != editButton) {
            // INVISIBLE rather than GONE keeps the button's space in the title bar.
            editButton.setVisibility(View.INVISIBLE);
        }
        if (null != bottomView) {
            bottomView.setVisibility(View.GONE);
        }
        if (null != refreshListView) {
            refreshListView.setVisibility(View.GONE);
        }
    }

    @Override
    public Object getTitleString() {
        return "检查单存档";
    }

    @Override
    public void onSuccess(FindPrenatalExamRecordList.FindPrenatalExamRecordListRsp result, String url, String cacheKey, String tagId, boolean fromCache) {
        if (null != records) {
            // Only a page with content is appended, advances pageIndex and triggers a rebuild.
            if (Util.getCount(result.getPage().getContent()) > 0) {
                records.addAll(result.getPage().getContent());
                pageIndex++;
                // Groups are rebuilt from all records, old and new; unlike addRecord, no sort is
                // done, so grouping follows the order records were received in.
                weekPhotos.clear();
                int week = records.get(0).getInspectionWeek();
                ArrayList<PosPhotoBean> photoList = new ArrayList<>();
                WeekPhoto weekPhoto = new WeekPhoto(week, photoList);
                for (FindPrenatalExamRecordList.PrenatalExamRecord prenatalExamRecord : records) {
                    if (week == prenatalExamRecord.getInspectionWeek()) {
                        photoList.add(new PosPhotoBean(week, prenatalExamRecord.getId(), prenatalExamRecord.getPic(), getTypeName(prenatalExamRecord.getType())));
                    } else {
                        weekPhotos.add(weekPhoto);
                        week = prenatalExamRecord.getInspectionWeek();
                        photoList = new ArrayList<>();
                        weekPhoto = new WeekPhoto(week, photoList);
                        photoList.add(new PosPhotoBean(week, prenatalExamRecord.getId(), prenatalExamRecord.getPic(), getTypeName(prenatalExamRecord.getType())));
                    }
                }
                // Adds the last group, which the loop never adds itself.
                weekPhotos.add(weekPhoto);
                // The rebuilt photos start unselected, so the selection count starts over to match.
                selectedCount = 0;
                selectCountView.setText(Util.getFormatString(getString(R.string.prenatal_exam_list_select_count), selectedCount));
                deleteView.setEnabled(false);
                if (null != refreshListView) {
                    // hasNext decides whether pulling up may load another page.
                    if (result.getPage().hasNext()) {
                        refreshListView.setLoadMore();
                    } else {
                        refreshListView.setLoadNoData();
                        refreshListView.setIsShowNoMoreDataLayout(false);
                    }
                }
            } else {
                // An empty page ends paging without changing the lists or pageIndex.
                if (null != refreshListView) {
                    refreshListView.setLoadNoData();
                    refreshListView.setIsShowNoMoreDataLayout(false);
                }
            }
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
            if (null != refreshListView) {
                // Completes the refresh in both branches.
                refreshListView.onRefreshComplete();
            }
        }
        // Shown after every successful response, whether or not it had content.
        if (null != addImageView) {
            addImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新已经选择的照片数量
     */
    public void updateSelectCount(boolean increase) {
        // Adds or subtracts one per call: from 0, true gives 1 and enables delete; a later false
        // gives 0 and disables it.
        selectedCount += increase ? 1 : -1;
        selectCountView.setText(Util.getFormatString(getString(R.string.prenatal_exam_list_select_count), selectedCount));
        deleteView.setEnabled(selectedCount > 0);
    }

    /**
     * 获取检查单类型名称，1 - B超，2 - 化验
     */
    private static String getTypeName(int type) {
        // Types 1 and 2 get their own labels; any other value gets a single-space string.
        switch (type) {
            case 1:
                return "B超单";
            case 2:
                return "化验单";
            default:
                return " ";
        }
    }
}
