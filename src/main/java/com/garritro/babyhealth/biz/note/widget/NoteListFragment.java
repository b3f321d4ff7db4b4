/*
 * Shows the user's favorited course notes in a paged list that loads more on pull-up, and keeps
 * that list in step with changes made elsewhere in the app. onViewCreated builds the list, the
 * adapter and the item click routing, then requests the first page. Every page request goes
 * through loadNotes, and each response arrives in onSuccess, which hands it to handleNoteList. The
 * page counter is shared state: a successful response appends results and advances it, pull-down
 * resets it to 1, and showEmptyTip reads it to tell an empty first page from the end of the list.
 * The public update methods edit notes in place and refresh the adapter.
 */
package com.garritro.babyhealth.biz.note.widget;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.babyhealth.api.coursenote.GetCourseNoteDetail;
import com.garritro.babyhealth.api.coursenote.GetFavoritedNoteListReq;
import com.garritro.babyhealth.api.coursenote.GetNoteListRsp;
import com.garritro.lib.router.RouterUtil;
import com.garritro.babyhealth.ui.BaseFragment;
import com.garritro.babyhealth.ui.view.BaseRefreshListView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ConstantsUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NoteListFragment extends BaseFragment implements APIBase.ResponseListener, PullToRefreshBase.OnRefreshListener2 {

    /**
     * Number of the next page to request. It starts at 1 and only a successful response advances
     * it, so a failed request leaves it on the same page for the next try.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter by reference, so edits made here appear after
     * notifyDataSetChanged.
     */
    private List<GetCourseNoteDetail.CourseNoteDetail> notes;
    private NoteListAdapter adapter;
    private BaseRefreshListView refreshListView;

    @Override
    public int getLayoutId() {
        return R.layout.favorite_view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshListView = (BaseRefreshListView) view.findViewById(R.id.pull_refresh_view);
        // Loading is triggered only by pulling from the end of the list, which is the load-more
        // direction.
        refreshListView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshListView.RefreshType.AUTO);
        refreshListView.setOnRefreshListener(this);
        notes = new ArrayList<>();
        // The adapter is built for the favorite list type and made non-editable, so rows only open
        // the note.
        adapter = new NoteListAdapter(getActivity(), notes, ConstantsUtil.NoteListType.FAVORITE);
        adapter.setEditable(false);
        refreshListView.getRefreshableView().setAdapter(adapter);
        // A transparent selector hides the row press highlight.
        Drawable d = getResources().getDrawable(R.color.transparent);
        refreshListView.getRefreshableView().setSelector(d);
        refreshListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                if(ButtonClickUtil.isFastDoubleClick(view)){
                    return;
                }
                // Click positions also count list header views, so those are subtracted to index
                // into notes. For example, with one header, position 3 maps to notes[2]. A null
                // result from Util.getItem is skipped.
                position = position - refreshListView.getRefreshableView().getHeaderViewsCount();
                GetCourseNoteDetail.CourseNoteDetail shareCourse = Util.getItem(notes, position);
                if (shareCourse != null) {
                    RouterUtil.openNoteDetail(shareCourse.getId());
                }
            }
        });
        // The first load asks for page 1 as a normal request, not a load-more request.
        loadNotes(false);
    }

    private void loadNotes(boolean isLoadMore) {
        // The request carries the current page, and isLoadMore is passed through. The result comes
        // back to this fragment through onSuccess or onFailure.
        GetFavoritedNoteListReq req = new GetFavoritedNoteListReq(page);
        req.requestWithDirection(hostActivity, isLoadMore, true, this, this);
    }

    /**
     * A positive id means the note with that id was unfavorited, so the first match is removed.
     * Any other id appends the given note as a new favorite. For example, updateFavorite(42, x)
     * drops note 42, while updateFavorite(0, x) adds x. If the list ends up empty, the no-favorite
     * tip is shown.
     */
    public void updateFavorite(int id, GetCourseNoteDetail.CourseNoteDetail note) {
        // Returns early if called before onViewCreated has built the list and adapter.
        if(notes == null || adapter == null){
            return;
        }
        if (id > 0) {
            if (notes.size() > 0) {
                Iterator<GetCourseNoteDetail.CourseNoteDetail> iterator = notes.iterator();
                while(iterator.hasNext()){
                    GetCourseNoteDetail.CourseNoteDetail detail = iterator.next();
                    if(detail.getId() == id){
                        iterator.remove();
                        break;
                    }
                }
            }
        }else{
            notes.add(note);
        }
        if(Util.getCount(notes) == 0){
            showTip(R.drawable.tip_no_favorite, hostActivity.getResources().getString(R.string.no_favorite));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds one to the share count of the first note with the given id and refreshes at once.
     * Nothing happens when no note matches.
     */
    public void incrementShareCount(int id) {
        if(Util.getCount(notes) > 0 && adapter != null){
            for(GetCourseNoteDetail.CourseNoteDetail note : notes){
                if(note != null && note.getId() == id){
                    note.setShareNum(note.getShareNum() + 1);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * A commentCount of -1 marks a praise change: the praised flag is set and the praise count
     * moves by one, so 5 becomes 6 for isPraise true or 4 for false. Any other value replaces the
     * comment count. Only the first note with a matching id is changed.
     */
    public void updatePraise(int id, int commentCount, boolean isPraise) {
        if(notes == null || adapter == null || id <= 0){
            return;
        }
        if (notes.size() > 0) {
            for (GetCourseNoteDetail.CourseNoteDetail note : notes) {
                if (note.getId() == id) {
                    if (commentCount == -1) {
                        note.setIsPraised(isPraise);
                        int count = note.getPraiseCount();
                        note.setPraiseCount(isPraise ? (count + 1) : (count - 1));
                    } else {
                        note.setCommentCount(commentCount);
                    }
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyTip() {
        // A page still at 1 means no page has loaded yet, so the full no-favorite tip is shown. On
        // later pages the list only marks that there is no more data.
        if (page == 1) {
            showTip(R.drawable.tip_no_favorite, hostActivity.getResources().getString(R.string.no_favorite));
        } else if (refreshListView != null) {
            refreshListView.setLoadMoreNoData();
        }
    }

    @Override
    public void onRefreshEnd() {
        super.onRefreshEnd();
        // Completion is posted to the view's queue, so it runs after the current message rather
        // than inline.
        finishRefreshDelayed();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down restarts from the first page, and handleNoteList then clears the old items.
        page = 1;
        loadNotes(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Load-more requests whichever page handleNoteList last advanced to.
        loadNotes(true);
    }

    private void finishRefreshDelayed() {
        if (refreshListView != null) {
            refreshListView.post(new Runnable() {

                @Override
                public void run() {
                    refreshListView.onRefreshComplete();
                }

            });
        }
    }

    @Override
    public void onRefresh() {
        loadNotes(false);
    }

    @Override
    public void onSuccess(Object o, String actionUrl, String extra, String baseRequest, boolean catched) {
        // Assumes the response is a GetNoteListRsp and casts it without a check.
        handleNoteList((GetNoteListRsp) o, actionUrl, extra, baseRequest, catched);
    }

    public void handleNoteList(GetNoteListRsp rsp, String actionUrl, String extra, String baseRequest, boolean catched) {
        if (notes != null) {
            // Page 1 replaces the list and later pages append to it. For example, after two
            // successful loads page is 3, so the next load-more asks for page 3.
            if (page == 1) {
                notes.clear();
            }
            notes.addAll(rsp.getContent().getList());
            page++;
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }
            refreshListView.loadMoreComplete();
        }
        // Ends the refresh indicator even when the notes list was never built.
        if (refreshListView != null) {
            refreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        refreshListView.loadMoreComplete();
        if (refreshListView != null) {
            refreshListView.onRefreshComplete();
        }
    }
}
