/*
 * Shows one user's notes as a paged list: loadData requests a page for the user id taken from the
 * "uid" argument, and each response is appended to the inherited dataList before the base success
 * handler runs. Both response callbacks funnel into appendNotes, so typed and untyped deliveries
 * take the same path. Taps open the tapped note's detail screen. Broadcasts change praise, comment
 * or share counts in place, or remove a deleted note, then call refreshContent(). onCreate must
 * run before loadData or createNoteAdapter, because both read userId.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.babyhealth.api.coursenote.GetCourseNoteDetail;
import com.garritro.babyhealth.api.coursenote.GetNoteListRsp;
import com.garritro.babyhealth.api.coursenote.GetUserNoteListReq;
import com.garritro.lib.router.RouterUtil;
import com.garritro.babyhealth.biz.note.widget.NoteListAdapter;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ConstantsUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Iterator;
import java.util.List;

/**
* 手记
*/
public class UserNoteFragment extends UserDataFragment<GetNoteListRsp, BaseAdapter, GetCourseNoteDetail.CourseNoteDetail> {

    /**
     * Set in onCreate; it is 0 before then and also 0 when the "uid" argument is absent.
     */
    private int userId;

    /**
     * Untyped callback; it casts to GetNoteListRsp, so the response must be of that type or a
     * ClassCastException is thrown.
     */
    public void onResponse(BaseResponseData response, String apiName, String msg, String type, boolean success) {
        appendNotes((GetNoteListRsp) response, apiName, msg, type, success);
    }

    @Override
    public BaseAdapter createAdapter(List mData) {
        return createNoteAdapter(mData);
    }

    @Override
    public void onSuccess(GetNoteListRsp response, String apiName, String msg, String type, boolean success) {
        appendNotes(response, apiName, msg, type, success);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here; getInt gives 0 when "uid" is missing.
        userId = getArguments().getInt("uid");
        LogUtil.debug("onCreate : " + toString());
    }

    public NoteListAdapter createNoteAdapter(List<GetCourseNoteDetail.CourseNoteDetail> mData) {
        // The viewer's own notes get the MINE list type and anyone else's get OTHER_USER.
        boolean isSelf = UserInforUtil.isSelf(userId);
        return new NoteListAdapter(activity, mData, isSelf ? ConstantsUtil.NoteListType.MINE : ConstantsUtil.NoteListType.OTHER_USER);
    }

    @Override
    public void loadData(boolean isShow) {
        // The page number comes from getPageNumber(), so paging state lives in the base fragment.
        new GetUserNoteListReq(userId, getPageNumber()).requestWithDirection(activity, isShow, true, this, this);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The analytics agent and the base handler both see the click before the fast double-click
        // filter can drop it.
        VdsAgent.onItemClick(this, parent, view, position, id);
        super.onItemClick(parent, view, position, id);
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }

        // Looks up the item by the base fragment's getClickedPosition() rather than the raw
        // position argument; a null item means nothing is logged or opened.
        GetCourseNoteDetail.CourseNoteDetail positionItem = Util.getItem(dataList, getClickedPosition());
        if (positionItem != null) {
            StatisticsUtil.onEvent(activity, "myspace", "别人动态页-笔记点击");
            RouterUtil.openNoteDetail(positionItem.getId());
        }
    }

    public void appendNotes(GetNoteListRsp response, String apiName, String msg, String type, boolean success) {
        // Adds to the list rather than replacing it, so pages build up (two pages of 10 give 20
        // rows); the items are in place before super.onSuccess runs.
        dataList.addAll(response.getContent().getList());
        super.onSuccess(response, apiName, msg, type, success);
    }

    @Override
    public void showEmptyPlaceholder() {
        updateNoDataView(R.drawable.tip_to_record, activity.getString(R.string.no_note));
    }

    @Override
    public void onBroadcastReceived(Intent intent) {
        // The base fragment handles the intent first; the action string must be non-null or the
        // switch throws.
        super.onBroadcastReceived(intent);

        switch (intent.getAction()) {
            case "BroadcastNotePraise":
                boolean isPraise = intent.getBooleanExtra("IsPraise", false);
                int praiseNoteId = intent.getIntExtra("note_id", 0);
                int praiseCount = intent.getIntExtra("PraiseCount", 0);
                // A missing id defaults to 0 and ends the method here, as does an empty list.
                if (praiseNoteId <= 0 || Util.getCount(dataList) <= 0) {
                    return;
                }
                // Only the first note with a matching id is updated, and the list is refreshed
                // only when a match is found.
                for (GetCourseNoteDetail.CourseNoteDetail courseNoteDetail : dataList) {
                    if (praiseNoteId == courseNoteDetail.getId()) {
                        courseNoteDetail.setIsPraised(isPraise);
                        courseNoteDetail.setPraiseCount(praiseCount);
                        refreshContent();
                        break;
                    }
                }
                break;
            case "BroadcastNoteComment":
                int noteId = intent.getIntExtra("note_id", 0);
                int commentCount = intent.getIntExtra("CommentCount", 0);
                if (noteId <= 0 || Util.getCount(dataList) <= 0) {
                    return;
                }
                for (GetCourseNoteDetail.CourseNoteDetail courseNoteDetail : dataList) {
                    if (noteId == courseNoteDetail.getId()) {
                        courseNoteDetail.setCommentCount(commentCount);
                        refreshContent();
                        break;
                    }
                }
                break;
            case "BroadcastShareSuccess":
                int courseNoteId = intent.getIntExtra("select_id", 0);
                if (courseNoteId <= 0 || Util.getCount(dataList) <= 0) {
                    return;
                }
                for (GetCourseNoteDetail.CourseNoteDetail courseNoteDetail : dataList) {
                    if (courseNoteId == courseNoteDetail.getId()) {
                        // Each share broadcast adds one, so a count of 4 becomes 5.
                        courseNoteDetail.setShareNum(courseNoteDetail.getShareNum() + 1);
                        refreshContent();
                        break;
                    }
                }
                break;
            case "BroadcastNoteDelete":
                int delNoteId = intent.getIntExtra("note_id", 0);
                if (delNoteId > 0 && Util.getCount(dataList) > 0) {
                    // Uses an explicit iterator so the element can be removed during the scan
                    // without a ConcurrentModificationException.
                    Iterator<GetCourseNoteDetail.CourseNoteDetail> it = dataList.iterator();
                    while (it.hasNext()) {
                        GetCourseNoteDetail.CourseNoteDetail courseNoteDetail = it.next();
                        if (delNoteId == courseNoteDetail.getId()) {
                            it.remove();
                            refreshContent();
                            break;
                        }
                    }
                }
                // The listener gets 3003 on every delete broadcast, even when the id was absent or
                // no note matched.
                if (countChangeListener != null) {
                    countChangeListener.onCountChanged(3003);
                }
                break;
            default:
                break;
        }
    }
}
