/*
 * Shows a paged, pull-up-to-load list of coup feeds and keeps it in step with app-wide broadcasts.
 * The list holds either the items the user liked or a personal timeline for a given uid or the
 * current member. onCreate reads the intent extras, wires the list, sends the first request and
 * registers the receiver unless from_my_comment is set. requestCoups builds the list and adapter
 * on its first call with network, and a successful response goes through onSuccess into
 * handleCoupPage, which fills the list and advances page. The receiver patches entries in
 * coupDetails in place or forwards recipe and note events to empty hook methods, and an optional
 * tab strip drives onPageChanged.
 */
package com.garritro.babyhealth.biz.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.mine.GetLikedResourceList;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.api.socialgraph.PersonalTimeLine;
import com.garritro.babyhealth.biz.knowledge.widget.CoupAdapter;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase.ResponseListener;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.BaseRefreshListView.PullStyle;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 类说明:我参与的妙招，展示列表的activity
 */
public class MyCoupActivity extends BaseActivity implements OnItemClickListener,
        ResponseListener, OnRefreshListener2 {

    /**
     * Only pulling from the end is enabled; its header view count is subtracted from clicked
     * positions in onItemClick.
     */
    protected BaseRefreshListView refreshListView;
    /**
     * 第几页
     */
    protected int page = 1;

    /**
     * 是否是查看我的点赞过的妙招
     */
    private boolean praisedCoup = false;

    /**
     * Stays null until requestCoups first runs with the network available; while it is null,
     * handleCoupPage only advances page and the receiver branches that check for null do nothing.
     */
    protected List<Feed> coupDetails;
    /**
     * Created in the same step as coupDetails and built over that list, so the receiver's in-place
     * edits show once notifyDataSetChanged is called.
     */
    protected CoupAdapter adapter;
    private ViewPager viewPager;
    private OnPageChangeListener pageChangeListener;
    private PagerSlidingTabStrip tabStrip;
    /**
     * When true, onCreate skips both the first request and the receiver registration, and
     * onDestroy skips unregistering, so the two checks must stay matched.
     */
    private boolean fromMyComment = false;

    private String title;
    /**
     * Uid whose timeline is shown; at zero or below, the current member's string id is used
     * instead.
     */
    private int targetUid = 0;

    /**
     * Read only to decide whether the title should name another user.
     */
    protected int currentUserId = 0;

    /**
     * Sets only uid and title, so praised_coup is false and the activity shows a timeline; a uid
     * of 0 falls back to the current member's own timeline.
     */
    public static void start(Context context, int uid, String title) {
        Intent intent = new Intent(context, MyCoupActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * pullUp is passed on as the request direction. If the network check fails on the first call,
     * the request is still sent and the list and adapter are created on a later call.
     */
    protected void requestCoups(boolean pullUp) {
        if(isNetworkAvailable(false) && coupDetails == null){
            coupDetails = new ArrayList();
            // Comments are shown in timeline mode but not for the liked list.
            boolean needShowCmt = praisedCoup ? false : true;
            adapter = new CoupAdapter(context, coupDetails, needShowCmt, praisedCoup);
            refreshListView.getRefreshableView().setAdapter(adapter);
            // The empty state stays hidden until handleCoupPage or onFailure switches it back on.
            adapter.setHideEmpty(true);
        }
        if (praisedCoup) {
            // Page size is 20; page is the next page to fetch, advanced only by handleCoupPage.
            GetLikedResourceList request = new GetLikedResourceList(page, 20);
            request.requestWithDirection(context, pullUp, true, this, this);
        } else {
            // Another user's timeline is requested by the string form of targetUid; otherwise by
            // the current member's string id.
            if(targetUid > 0){
                PersonalTimeLine request = new PersonalTimeLine(false, 20, page, String.valueOf(targetUid), null);
                request.requestWithDirection(context, pullUp, true, this, this);
            }else{
                PersonalTimeLine request = new PersonalTimeLine(false, 20, page, UserInforUtil.getMemberStrId(), null);
                request.requestWithDirection(context, pullUp, true, this, this);
            }

        }

    }

    @Override
    public void showLoadingView(boolean ingoreContainer) {
        // The full loading view appears only for the first page while nothing is listed; later
        // pages rely on the list's own load-more footer.
        if (page == 1 && Util.getCount(coupDetails) == 0) {
            super.showLoadingView(ingoreContainer);
        }
    }

    @Override
    public void showEmptyContentView() {
        // On a later page, an empty result marks the list footer as having no more data instead of
        // replacing the whole content.
        if (page == 1) {
            super.showEmptyContentView();
        } else {
            if (refreshListView != null) {
                refreshListView.setLoadNoData();
            }
        }
    }

    @Override
    public void showConnectExceptionView(boolean isServerError) {
        super.showConnectExceptionView(isServerError);
        // Stops the refresh indicator half a second after the error view is shown.
        finishRefreshDelayed();
    }

    @Override
    public void onSuccess(Object obj, String url, String cacheKey,
                          String cacheValue, boolean isCache) {
        // Only the two request types built in requestCoups report here; any object that is not a
        // liked-list response is cast as a timeline response.
        List<Feed> feeds = obj instanceof GetLikedResourceList.GetLikedResourceListResponse
                ? ((GetLikedResourceList.GetLikedResourceListResponse) obj).getFeeds()
                : ((PersonalTimeLine.PersonalTimeLineRsp) obj).getFeeds();
        handleCoupPage(feeds, url, cacheKey, cacheValue, isCache);
    }

    public void handleCoupPage(List<Feed> feeds, String url, String cacheKey,
                               String cacheValue, boolean isCache) {
        // Page 1 replaces the list and later pages append; after refresh, for example, a response
        // of 20 feeds clears the list, adds 20, and page becomes 2, so the next pull-up fetches
        // page 2 and appends.
        if (coupDetails != null) {
            if (page == 1) {
                coupDetails.clear();
            }
            coupDetails.addAll(feeds);
        }
        // Advances even when coupDetails is still null.
        page++;
        if (refreshListView != null) {
            // Re-arms load-more and ends the pull indicator after every successful page.
            refreshListView.setLoadMore();
            refreshListView.onRefreshComplete();
        }

        if (adapter != null) {
            adapter.setHideEmpty(false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // page is left unchanged, so the next pull-up asks for the same page again.
        if (refreshListView != null) {
            refreshListView.setLoadMore();
            refreshListView.onRefreshComplete();
        }

        if (adapter != null) {
            adapter.setHideEmpty(false);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Pulling down does nothing; full reloads go through refresh.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        requestCoups(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        refreshListView = (BaseRefreshListView) findViewById(R.id.pull_refresh_view);
        refreshListView.setRefreshMode(Mode.PULL_FROM_END, PullStyle.AUTO);
        // A transparent selector removes the list's default pressed highlight.
        refreshListView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));
        refreshListView.getRefreshableView().setOnItemClickListener(this);
        refreshListView.setOnRefreshListener(this);

        fromMyComment = getIntent().getBooleanExtra("from_my_comment", false);
        if (!fromMyComment) {
            // In liked mode, uid and title are never read, so targetUid stays 0 and no custom
            // title is set.
            praisedCoup = getIntent().getBooleanExtra("praised_coup", false);
            currentUserId = UserInforUtil.getUserId();
            if (!praisedCoup) {
                targetUid = getIntent().getIntExtra("uid", 0);
                title = getIntent().getStringExtra("title");
            }
            requestCoups(false);
            // For example, uid 42 with current user 7 gives the passed title plus the suffix; when
            // the ids match, the title from getTitleString stays.
            if(targetUid > 0 && targetUid != currentUserId){
                setTitle(title + "的妙招");
            }

            // Every action added here has a case in the receiver's switch.
            IntentFilter filter = new IntentFilter();
            filter.addAction("BroadcastPraise");
            filter.addAction("BroadcastCommentCount");
            filter.addAction("delete_coup_update");
            filter.addAction("delete_recipe_update");
            filter.addAction("BroadcastNoteDelete");
            filter.addAction("BroadcastNotePraise");
            filter.addAction("BroadcastNoteComment");
            filter.addAction("favorite");
            filter.addAction("action_update_data");
            BroadcastUtil.registerBroadcastReceiver(context, receiver, filter);
        }

        // The tab strip is optional; without it no pager is set up and onPageChanged is never
        // called.
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.strip);
        if (tabStrip != null) {
            viewPager = (ViewPager) findViewById(R.id.pager);
            viewPager.setAdapter(new TitlePagerAdapter());
            // Keeping three pages on each side keeps all three or four placeholder pages attached.
            viewPager.setOffscreenPageLimit(3);
            viewPager.addOnPageChangeListener(pageChangeListener = new OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    onPageChanged(position);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            tabStrip.setViewPager(viewPager);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration condition in onCreate.
        if (!fromMyComment) {
            BroadcastUtil.unregisterBroadcastReceiver(context, receiver);
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
    }

    /**
     * Hook called with the selected tab index; does nothing in this class.
     */
    public void onPageChanged(int position) {
    }

    @Override
    public void refresh() {
        // Resetting page to 1 makes handleCoupPage clear the list when the response arrives.
        page = 1;
        requestCoups(false);
    }

    public void finishRefreshDelayed() {
        if (refreshListView != null) {
            refreshListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs on the UI thread after the delay and reads refreshListView at that
                    // time.
                    refreshListView.onRefreshComplete();
                }
            }, 500L);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StatisticsUtil.onItemClick(parent, view, position, id);

        // List positions count header views; with one header, position 3 maps to index 2.
        int index = position - refreshListView.getRefreshableView().getHeaderViewsCount();
        if (coupDetails != null && index < coupDetails.size() && index >= 0) {
            // Opens the detail page with the feed's resource id, its index in the list and this
            // page's name.
            RouterUtil.openCoupDetailFrom(context, coupDetails.get(index).getContent().getResourceId(), 0, index, getPageName());
        }
    }

    @Override
    public Object getTitleString() {
        return "我的妙招";
    }

    @Override
    public int getContentView() {
        return R.layout.favorite_view;
    }

    public String getPageName() {
        return "mycoup";
    }

    /**
     * Each event is matched to a listed feed by comparing the string form of its int id with the
     * feed's resource id, and at most the first match is changed.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            String action = intent.getAction();
            int id  = 0;
            switch (action){
                case "BroadcastPraise":
                    boolean isPraise = intent.getBooleanExtra("IsPraise", false);
                    // A praise event for a recipe never touches this list: only an unpraise is
                    // forwarded as update type 3001, and the method returns either way.
                    if (intent.hasExtra("PraiseRecipeId")) {
                        id = intent.getIntExtra("PraiseRecipeId", 0);
                        if (!isPraise) {
                            onCoupUpdated(id, 3001);
                        }
                        return;
                    }
                    id = intent.getIntExtra("PraiseCoupId", 0);
                    int praiseCount = intent.getIntExtra("PraiseCount", 0);
                    if (Util.getCount(coupDetails) > 0) {
                        for (Feed data : coupDetails) {
                            if (String.valueOf(id).equals(data.getContent().getResourceId())) {
                                // Takes the broadcast like count as given instead of adding to the
                                // stored one.
                                data.getCounter().setLikeCount(praiseCount);
                                data.getContent().setPraise(isPraise);
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                    break;
                case "BroadcastCommentCount":
                    id = intent.getIntExtra("CommentCoupId", 0);
                    int count = intent.getIntExtra("CommentCount", 0);
                    // Unlike the praise branch, this checks only for null before looping.
                    if (coupDetails == null) {
                        break;
                    }
                    for (Feed data : coupDetails) {
                        if (String.valueOf(id).equals(data.getContent().getResourceId())) {
                            data.getCounter().setCommentCount(count);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    break;
                case "delete_coup_update":
                    id = intent.getIntExtra("id", 0);
                    if (Util.getCount(coupDetails) > 0) {
                        // Removing through the iterator keeps the loop valid while the list
                        // changes; only the first match is removed.
                        for (Iterator<Feed> it = coupDetails.iterator(); it.hasNext(); ) {
                            Feed data = it.next();
                            if (String.valueOf(id).equals(data.getContent().getResourceId())) {
                                it.remove();
                                break;
                            }
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // Removing the last item swaps the list for the no-result tip.
                        if (coupDetails.size() == 0) {
                            showNoResultView(R.drawable.tip_to_record, MyCoupActivity.this.getString(R.string.no_coup));
                        }
                    }
                    break;
                case "delete_recipe_update":
                    id = intent.getIntExtra("id", 0);
                    onCoupUpdated(id, 3001);
                    break;
                // Both note deletion and note praise are forwarded as the same update with type
                // 3003.
                case "BroadcastNoteDelete":
                case "BroadcastNotePraise":
                    onCoupUpdated(intent.getIntExtra("note_id", 0), 3003);
                    break;
                case "BroadcastNoteComment":
                    onNoteCommentChanged(intent.getIntExtra("note_id", 0),
                            intent.getIntExtra("CommentCount", 0), 3003);
                    break;
                case "favorite":
                    id = intent.getIntExtra("id", 0);
                    boolean isAdd = intent.getBooleanExtra("is_add", false);
                    int type = intent.getIntExtra("type", 0);
                    if (id > 0) {
                        // Type 0 with a non-empty list is updated in place and returns; type 2 or
                        // type 1 is forwarded with the codes the note and recipe branches use,
                        // 3003 and 3001. Type 0 with an empty list matches neither branch and does
                        // nothing.
                        if(Util.getCount(coupDetails) > 0 && type == 0){
                            for (Feed data : coupDetails) {
                                if (data != null && String.valueOf(id).equals(data.getContent().getResourceId())) {
                                    long collectNum = data.getCounter().getCollectionCount();
                                    // For example, a collection count of 5 with is_add false
                                    // becomes 4, and the collection flag is set to false.
                                    collectNum += (isAdd ? 1 : -1);
                                    data.getCounter().setCollectionCount(collectNum);
                                    data.getContent().setCollection(isAdd);//设置收藏的值
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                            return;
                        }
                        if (type == 2) {
                            onFavoriteChanged(id, 3003, isAdd);
                        } else if (type == 1){
                            onFavoriteChanged(id, 3001, isAdd);
                        }
                    }
                    break;
                case "action_update_data":
                    // A missing type defaults to 3000, so the update is treated as a coup update.
                    type = intent.getIntExtra("type", 3000);
                    if (type == 3000) {
                        Feed data = (Feed) intent
                                .getSerializableExtra("updated_data");
                        // Skipped if the list is not built yet or the broadcast carries no feed or
                        // content.
                        if(coupDetails != null && data != null && data.getContent() != null){
                            String resourceId = data.getContent().getResourceId();
                            for (int i = 0; i < coupDetails.size(); i++) {
                                Feed coup = coupDetails.get(i);
                                // Matched by resource id; stored entries with null content are
                                // skipped.
                                if (coup != null && coup.getContent() != null && resourceId != null && resourceId.equals(coup.getContent().getResourceId())) {
                                    // The incoming object replaces the listed coup.
                                    coupDetails.set(i, data);
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * This method and the four below do nothing in this class; subclasses may override them.
     */
    public void onFavoriteChanged(int id, int type, boolean isAdd) {
    }

    /**
     * Receives 3001 for recipe events and 3003 for note events from the receiver.
     */
    public void onCoupUpdated(final int id, final int type) {
    }

    public void onNoteCommentChanged(final int id, final int count, final int type) {
    }

    public void onCoupCountChanged(final int delta, final int coupCount) {
    }

    public void incrementShareCount(int id, int type) {
    }

    /**
     * Pages are empty placeholder layouts; only the titles matter, since the tab strip reads them
     * through getPageTitle.
     */
    class TitlePagerAdapter extends PagerAdapter {

        private String[] pageTitles = { "妙招", "食谱", "笔记" };
        private String[] pageTitlesWithVoice = { "妙招", "食谱", "语音", "笔记" };
        private List<View> pageViews = new ArrayList<View>();
        private boolean isMyCommentMode = false;

        public TitlePagerAdapter() {
            // Inside MyCommentActivity the pager gets four pages, including the voice tab;
            // otherwise three.
            isMyCommentMode = context instanceof MyCommentActivity;

            int length = isMyCommentMode ? pageTitlesWithVoice.length : pageTitles.length;
            for (int i = 0; i < length; i++) {
                LinearLayout lin = new LinearLayout(context);
                // Each placeholder is full width and as tall as the action bar title.
                lin.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                        MyCoupActivity.this.getResources().getDimensionPixelOffset(
                                R.dimen.actionbar_title_height)));
                pageViews.add(lin);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the same view it adds, so the identity check in isViewFromObject matches it.
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        /**
         * Removes the page view by position rather than using the passed object, which is the same
         * view.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(pageViews.get(position));
        }

        @Override
        public int getCount() {
            return isMyCommentMode ? pageTitlesWithVoice.length : pageTitles.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions outside the title array give an empty title instead of an index error.
            if (position < 0 || position >= getCount()) {
                return "";
            } else {
                return isMyCommentMode ? pageTitlesWithVoice[position] : pageTitles[position];
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // The set of pages is fixed, so existing pages never move or get recreated after
            // notifyDataSetChanged.
            return POSITION_UNCHANGED;
        }
    }

}
