/*
 * Shows a paged list of users for one talent type, taken from the "id" argument, 20 per page with
 * caching turned off. When a successful response is the first page, has no next page and has a
 * nonzero total, a task posted 500 ms later marks the load-more footer as having no more data. If
 * every item fits on screen, that task also pads the footer so it fills the remaining height. A
 * tap on a row opens that user's dynamic page. After view creation the list is styled and, when
 * the host is a TalentsActivity, handed to it.
 */
package com.garritro.babyhealth.biz.talents.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.talents.FindTalents;
import com.garritro.babyhealth.biz.talents.TalentsActivity;
import com.garritro.babyhealth.biz.talents.adapter.TalentsAdapter;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.LoadMoreLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.LogUtil;

public class TalentsDetailFragment extends BaseRefreshFragment<FindTalents.Content, FindTalents.FindTalentsRspData> {

    private static final String logTag = TalentsDetailFragment.class.getSimpleName();
    private int talentType;
    private ListView listView;

    public static TalentsDetailFragment newInstance() {
        return new TalentsDetailFragment();
    }

    @Override
    public void onSuccess(FindTalents.FindTalentsRspData data, String errorCode, String errorMsg, String tag, boolean isSuccess) {
        // Every level of the response is checked before use; when any check fails this method
        // takes no further action.
        if(isSuccess && data != null && data.getTalent_users() != null && data.getTalent_users().getContent() != null){
            setItems(data.getTalent_users().getContent());
            // The padding path applies only to a single, complete first page. When more pages
            // exist, the footer is left to the base class's paging.
            if(!data.getTalent_users().isHasnext() && data.getTalent_users().getPageNumber() == 1 && data.getTalent_users().getTotal() > 0){
                // The task reads view heights and the last visible position, which are only
                // meaningful once the list has laid out the new items; that is why it is posted
                // with a delay rather than run at once.
                refreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshListView.getLoadMoreLayout().setState(LoadMoreLayout.State.STATE_NO_DATA);
                        int contentHeight = refreshListView.getHeight();
                        int headerCount = listView.getHeaderViewsCount();
                        // when all items fit on screen, pad the footer so it fills the remaining height
                        if((listView.getLastVisiblePosition() - headerCount + 1 ) == data.getTalent_users().getTotal()){
                            int footerHeight = activity.getResources().getDimensionPixelSize(R.dimen.load_more_footer_height);
                            int headerHeight = activity.getResources().getDimensionPixelSize(R.dimen.talent_header_strip_height);
                            LogUtil.i(logTag, "contentHeight : "+contentHeight+", headerCount : "+headerCount +", footerHeight : "+footerHeight+", last : "+listView.getLastVisiblePosition()+", total : "+data.getTalent_users().getTotal());
                            int itemsHeight = 0;
                            if(listView.getChildCount() > 0){
                                for(int k = 0; k < listView.getChildCount(); k ++){
                                    // Children with an index below headerCount are the header
                                    // views and are skipped, so only item row heights are summed.
                                    if(k > headerCount - 1){
                                        LogUtil.i(logTag, "item["+k+"] height : "+listView.getChildAt(k).getHeight());
                                        itemsHeight = itemsHeight + listView.getChildAt(k).getHeight();
                                    }
                                }
                            }
                            // The padding is the content height minus the summed item rows, the
                            // footer and the header strip. For example, 1200 − 800 − 100 − 150
                            // gives 150 px.
                            refreshListView.getLoadMoreLayout().adjustPaddingViewHeight(contentHeight - itemsHeight - footerHeight - headerHeight);
                        }
                    }
                }, 500);
            }
        }
    }

    @Override
    public BaseRefreshAdapter<FindTalents.Content> createAdapter() {
        return new TalentsAdapter(activity);
    }

    @Override
    public APIBaseRequest createRequest() {
        // page is read when each request is built, and the page size is fixed at 20.
        return new FindTalents(page, 20, talentType);
    }

    @Override
    protected boolean isCacheEnabled() {
        return false;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        if(ButtonClickUtil.isFastDoubleClick(view)){
            return;
        }
        // The item comes from the parent's adapter at the clicked position. A null item or a uid
        // of 0 opens nothing.
        FindTalents.Content content = (FindTalents.Content) parent.getAdapter().getItem(position);
        if(content != null && content.getUid() != 0) {
            RouterUtil.openPersonalDynamicWithTab(String.valueOf(content.getUid()), content.getNickname(), content.getUser_type());
        }
    }

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
        // Read before super.onViewCreated so the field is set before the base class runs; it falls
        // back to 0 when there are no arguments or no "id" key.
        talentType = getArguments() != null ? getArguments().getInt("id", 0) : 0;
		super.onViewCreated(view, savedInstanceState);
        listView = refreshListView.getRefreshableView();
		listView.setSelector(R.drawable.transparent);
        listView.setDivider(null);
        listView.setHeaderDividersEnabled(false);
        listView.setFooterDividersEnabled(false);
        // The list is handed to the host only when it is a TalentsActivity; other hosts get no
        // call.
        if(getActivity() instanceof TalentsActivity){
            ((TalentsActivity)getActivity()).onBottomGroupChanged(listView);
        }
	}

}
