/*
 * Runs a user's home page: a header with avatar, age line, location and four tab buttons sits
 * above one pull-to-refresh list. The list's adapter is swapped whenever the tab changes. Three
 * tabs (coups, recipes, notes) page their items from the server into separate lists, each with its
 * own page counter. The fourth tab lists editable profile fields. On the signed-in user's own
 * page, pickers send birthday, sex and gestation-week changes to the server, and a broadcast
 * receiver mirrors edits made on other screens into the cached profile and lists. On another
 * user's page, loadOtherUserInfor fetches their public details first, and only then resetAdapter
 * builds the tab adapter and loads the first page.
 */
package com.garritro.babyhealth.biz.mine;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.coup.FindMyCoupPageRequest;
import com.garritro.babyhealth.api.coursenote.GetCourseNoteDetail;
import com.garritro.babyhealth.api.coursenote.GetNoteListRsp;
import com.garritro.babyhealth.api.coursenote.GetUserNoteListReq;
import com.garritro.babyhealth.api.home.GetUserInforRequest;
import com.garritro.babyhealth.api.home.GetUserRecipeListReq;
import com.garritro.babyhealth.api.home.OtherUserInforReq;
import com.garritro.babyhealth.api.home.UpdateExpectedDay;
import com.garritro.babyhealth.api.user.UpdateUserInfor;
import com.garritro.babyhealth.biz.knowledge.widget.CoupAdapter;
import com.garritro.babyhealth.biz.mine.widget.PersonalInforAdapter;
import com.garritro.babyhealth.biz.mine.widget.RecipeAdapter;
import com.garritro.babyhealth.biz.note.widget.NoteListAdapter;
import com.garritro.babyhealth.biz.photo.CaptureImageSelectActivity;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.coup.FindCoupPageByKidRequest;
import com.garritro.lib.db.AccountDatabaseHelper;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ConstantsUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.SingleTextPickerUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sleepbot.datetimepicker.custom.TimerPickerFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 个人中心页面
 */
public class PersonalInforCenter<T extends BaseAdapter> extends BaseActivity implements View.OnClickListener, SingleTextPickerUtil.OnSinglePickerUpdateListener,SingleTextPickerUtil.OnSinglePickerUpdateListenerOne, PullToRefreshBase.OnRefreshListener2, TimerPickerFragment.OnConfirmListener {
    /**
     * Tab ids held in currentTab and initialTab and carried by the "type" intent extra. The
     * item-click switch, updateTabHighlight and the empty and connect-exception views branch on
     * the first four.
     */
    public static final int TAB_COUP   = 0;
    public static final int TAB_RECIPE = 1;
    public static final int TAB_NOTE = 2;
    public static final int TAB_PERSONAL_INFOR = 3;
    public static final int TAB_OTHER = 4;

    /**
     * Puts the user id in the "content" extra and the tab in "type". onCreate reads both back with
     * a default of 0, so an omitted tab opens on TAB_COUP and a missing id gives targetUserId 0,
     * which the loaders treat as nothing to fetch. The title goes into the action bar only when it
     * is non-empty.
     */
    public static void launchWithTitle(Context context, int userId, String title, int tab) {
        Intent intent = new Intent(context, PersonalInforCenter.class);
        intent.putExtra("title", title);
        intent.putExtra("content", userId);
        intent.putExtra("type", tab);
        context.startActivity(intent);
    }

    /**
     * 启动个人中心界面
     */
    public static void launchForResult(Context activity, int targetUserId, int tab, int requestCode) {
        // The context is cast to Activity so the page can be started for a result, which arrives
        // at that activity's onActivityResult with requestCode. No title extra is set, so the bar
        // stays blank until bindUserDetail writes the nickname.
        Intent intent = new Intent(activity, PersonalInforCenter.class);
        intent.putExtra("content", targetUserId);
        intent.putExtra("type", tab);
        ((Activity) activity).startActivityForResult(intent, requestCode);
    }

    /**
     * Uses the same "content" and "type" extras as launchForResult but starts without a result and
     * without a title.
     */
    public static void launch(Context context, int targetUserId, int tab) {
        Intent intent = new Intent(context, PersonalInforCenter.class);
        intent.putExtra("content", targetUserId);
        intent.putExtra("type", tab);
        context.startActivity(intent);
    }

    /**
     * Avatar view. On the own page it opens the photo picker, and it is refreshed from the cached
     * or loaded icon URL.
     */
    private CircleImageView headImageView;

    /**
     * Header text views, all found in setupHeader. The three count views also act as tab buttons
     * handled by onClick, and setCoupCount, setRecipeCount and setNoteCount rebuild their two-line
     * labels.
     */
    private TextView        nicknameView,
                            locationView,
                            coupCountView,
                            recipeCountView,
                            noteCountView,
                            fansNumberView;

    /**
     * Header button for the profile-field tab. It is hidden on another user's page unless the page
     * was opened with TAB_PERSONAL_INFOR.
     */
    private View personalInforTab;

    /**
     * The one list that holds both the header and whichever tab adapter is active. It stays
     * invisible until profile data arrives.
     */
    private BaseRefreshListView refreshListView;

    /**
     * Own-profile data, set by bindSelfInfor. Broadcasts and edit results change it in place and
     * then rebind the header. While it is null, those handlers skip the profile part.
     */
    private GetUserInforRequest.UserDetailInfor userDetailInfor;
    /**
     * Path of the avatar chosen through REQUEST_PICK_PHOTO. uploadHeadImage turns it into a file
     * path before posting.
     */
    private String pendingPhotoPath;

    /**
     * 当前选中的tab
     */
    private int  currentTab = TAB_COUP;

    /**
     * Tab from the launch intent, fixed after onCreate. Together with isSelf it decides whether
     * the page behaves as the own-profile editor, and it decides which adapter resetAdapter
     * builds.
     */
    private int initialTab = TAB_COUP;

    /**
     * Created only on the own page and handed to PersonalInforAdapter. On other pages that adapter
     * receives null here.
     */
    private TimerPickerFragment birthdayPicker;

    /**
     * Labels for the gestation-week picker. updateValueOne maps the chosen position back into this
     * array and sends the label text itself, so position 2 sends "29周+". Reordering the entries
     * changes what is stored.
     */
    public static final String[] GESTATION_WEEK_OPTIONS = new String[]{"28周以内","28周+","29周+","30周+","31周+","32周+","33周+","34周+","35周+",
            "36周+","37周至41周+","42周及以上","未知"};

    /**
     * Both pickers exist only when isSelf is true, and both are null on other users' pages.
     */
    private SingleTextPickerUtil sexPicker,gestationPicker;

    private boolean loaded = false;

    /**
     * Id of the user whose page is shown. loadList and loadOtherUserInfor do nothing when it is 0
     * or below.
     */
    private int targetUserId = 0;

    public static final int REQUEST_PICK_PHOTO = 1000;
    public static final int REQUEST_EDIT_NICKNAME = 1001;
    public static final int REQUEST_EDIT_BABY_NAME = 1002;
    public static final int REQUEST_EDIT_LOCATION = 1003;

    /**
     * Coup items loaded so far. Null means the tab has never loaded, and onClick uses that to
     * decide whether to fetch.
     */
    private List<FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail> coupList;
    /**
     * Next 1-based coup page to request. It increases only after a successful response, so a
     * failed page is asked for again on the next pull.
     */
    private int coupPage = 1;

    /**
     * Recipe items and their next page. These follow the same null-means-unloaded and
     * increment-on-success rules as the coup pair.
     */
    private List<GetUserRecipeListReq.RecipeInfor> recipeList;
    private int recipePage = 1;

    /**
     * Note items, shared by reference with NoteListAdapter once the note tab opens.
     */
    private List<GetCourseNoteDetail.CourseNoteDetail> noteList;

    /**
     * Next note page to request, starting at 1 and advanced only on success.
     */
    private int notePage = 1;

    /**
     * 是否是我自己
     */
    private boolean isSelf = false;

    /**
     * Title and avatar URL captured from loaded details and passed on to resetAdapter.
     */
    private String title;
    private String avatarUrl;

    /**
     * Current list adapter, cast unchecked to T. Code checks its real class with instanceof to
     * tell which tab's data is on screen and to avoid rebuilding it.
     */
    private T adapter;

    /**
     * Registered only for the own page or a profile-tab launch. onDestroy unregisters it and sets
     * it to null.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            handleBroadcast(intent);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The intent extras are copied into fields before super.onCreate, so they already hold the
        // launch values if the base class calls an override such as initRightButton, which reads
        // isSelf and initialTab, during its own setup.
        targetUserId = getIntent().getIntExtra("content", 0);
        // Matching the signed-in user's id turns on the pickers, the settings button, the profile
        // tab and broadcast listening.
        isSelf = targetUserId == UserInforUtil.getUserId();
        currentTab = getIntent().getIntExtra("type", 0);
        initialTab = currentTab;
        title = getIntent().getStringExtra("title");
        super.onCreate(savedInstanceState);
        // A caller-supplied title replaces the blank one from getTitleString. Setting the max ems
        // to 10 keeps long names from filling the bar.
        if (getBaseActionBar() != null) {
            if (!TextUtils.isEmpty(title)) {
                getBaseActionBar().setTitle(title);
                getBaseActionBar().getTitleView().setMaxEms(10);
            }
        }

        // Edit pickers exist only for the own page. The birthday picker starts at the stored baby
        // birthday, is attached as a fragment in the edit_date_picker container, and reports its
        // confirmed date to updateTime.
        if (isSelf) {
            sexPicker = new SingleTextPickerUtil(new String[]{"未知", "男孩", "女孩"}).setListener(this);
            gestationPicker = new SingleTextPickerUtil(GESTATION_WEEK_OPTIONS).setListenerOne(this);
            birthdayPicker = Util.getTimerPickerFragmentBySetTime(APIUtils.getTimeByFormat(UserInforUtil.getBabyBirthday()));
            add(R.id.edit_date_picker, birthdayPicker, "edit_date_picker");
            birthdayPicker.setConfirmListener(true, this);
        }

        // Hidden until bindSelfInfor or loadOtherUserInfor has data. Loading is pull-up only, and
        // a pull-up reaches onPullUpToRefresh.
        refreshListView = (BaseRefreshListView) findViewById(R.id.pull_refresh_view);
        refreshListView.setVisibility(View.INVISIBLE);
        refreshListView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshListView.PullStyle.AUTO);
        refreshListView.setOnRefreshListener(this);

        // Must come after refreshListView is found, because setupHeader adds the header to that
        // list.
        setupHeader();

        if (getResources() != null) {
            // A transparent selector so tapped rows show no highlight.
            refreshListView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));
        }
        refreshListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StatisticsUtil.onItemClick(parent, view, position, id);
                if (null != refreshListView && !ButtonClickUtil.isFastDoubleClick(view)) {
                    FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail coup;
                    GetUserRecipeListReq.RecipeInfor recipe;
                    GetCourseNoteDetail.CourseNoteDetail note;
                    // List positions count header rows, so they are subtracted first. With one
                    // header, tapping position 3 looks up item 2 of the current tab's list.
                    position -= refreshListView.getRefreshableView().getHeaderViewsCount();
                    // Chooses by currentTab rather than by adapter class. The profile tab has no
                    // case, so tapping its rows opens nothing here.
                    switch (currentTab) {
                        case TAB_COUP:
                            coup = Util.getItem(coupList, position);
                            if (coup != null) {
                                RouterUtil.openCoupDetailFrom(PersonalInforCenter.this, String.valueOf(coupList.get(position).getId()), 0, 0, "personal");
                            }
                            break;
                        case TAB_RECIPE:
                            recipe = Util.getItem(recipeList, position);
                            if (recipe != null) {
                                RouterUtil.openRecipeDetailWithData(recipe.getId(), recipe);
                            }
                            break;
                        case TAB_NOTE:
                            note = Util.getItem(noteList, position);
                            if (note != null) {
                                RouterUtil.openNoteDetail(note.getId());
                            }
                            break;
                    }
                }
            }
        });

        // The own page and profile-tab launches get a non-paged list and listen for updates from
        // other screens. Other users' pages fetch that user's public details and log a read event.
        if (initialTab == TAB_PERSONAL_INFOR || isSelf) {
            ensureLogin();
            refreshListView.setRefreshMode(PullToRefreshBase.Mode.DISABLED, BaseRefreshListView.PullStyle.AUTO);

            // These action strings must match both the senders and the case labels in
            // handleBroadcast.
            IntentFilter iFilter = new IntentFilter("favorite");
            iFilter.addAction("BroadcastPraise");
            iFilter.addAction("delete_coup_update");
            iFilter.addAction("delete_recipe_update");
            iFilter.addAction("BroadcastPersonalInforCenter");
            iFilter.addAction("BroadcastUpdatePersonalInfor");
            iFilter.addAction("delete_note");
            iFilter.addAction("BroadcastNotePraise");
            iFilter.addAction("BroadcastNoteComment");
            iFilter.addAction("BroadcastShareSuccess");
            iFilter.addAction("BroadcastCommentCount");
            iFilter.addAction("add_delete_comment");

            BroadcastUtil.registerBroadcastReceiver(mContext, receiver, iFilter);
        } else {
            loadOtherUserInfor();
            StatisticsUtil.onEvent(mContext,"other_home","她的主页阅读");
        }
        // Highlights the launch tab. This needs setupHeader to have run, because the tab views are
        // used without null checks.
        updateTabHighlight();
    }

    /**
     * Set by the BroadcastUpdatePersonalInfor case and checked in onResume, which then calls
     * reloadData.
     */
    private boolean needsRefresh;

    @Override
    protected void onResume() {
        super.onResume();
        if (needsRefresh) {
            reloadData();
        }
    }

    private void reloadData() {

    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered and set to null before super.onDestroy.
        if (receiver != null) {
            BroadcastUtil.unregisterBroadcastReceiver(mContext, receiver);
            receiver = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK are handled. Each case patches local state and redraws
        // instead of fetching the profile again.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_EDIT_NICKNAME:
                    if (userDetailInfor != null) {
                        // The edit screen returns the new nickname in the "content" extra. It is
                        // written into the cached detail before the header is rebound.
                        userDetailInfor.setUnickname(data.getStringExtra("content"));
                        bindUserDetail(userDetailInfor);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    StatisticsUtil.onEvent(mContext, "user_home", "修改昵称成功");
                    break;
                case REQUEST_PICK_PHOTO:
                    ArrayList<PosPhotoBean> photoBeens;
                    // Only the first selected photo is used. It is shown at once as a local
                    // preview, and it is uploaded only when the network check passes, so offline
                    // the preview stays but nothing is sent.
                    if (null != (photoBeens = data.getParcelableArrayListExtra("selected_photo"))
                            && photoBeens.size() > 0) {
                        PosPhotoBean bean = photoBeens.get(0);
                        pendingPhotoPath = bean.getPath();
                        ImageUtil.displayImage(ImageUtil.getPath(pendingPhotoPath), headImageView, R.drawable.bt_headicon);
                        if (isNetworkAvailable(true)) {
                            uploadHeadImage();
                        }
                    }
                    break;
                case REQUEST_EDIT_BABY_NAME:
                    StatisticsUtil.onEvent(mContext, "user_home", "修改宝宝名字成功");
                    if (null != adapter) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case REQUEST_EDIT_LOCATION:
                    // The location editor leaves province and city in UserInforUtil. The header is
                    // rebound only when at least one of them is non-empty and the profile is
                    // cached.
                    final String province = UserInforUtil.getUserProvince(), city = UserInforUtil.getUserCity();
                    if ((!TextUtils.isEmpty(province) || !TextUtils.isEmpty(city))
                            && userDetailInfor != null) {
                        userDetailInfor.setProvince(province);
                        userDetailInfor.setCity(city);
                        bindUserDetail(userDetailInfor);
                    }
                    if (null != adapter) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Posts the picked photo as a file, but only when both the original path and the resolved file
     * path are non-null. On a successful reply with a non-empty icon URL, the URL is saved to
     * preferences and to the account database. The temporary file is deleted on every outcome,
     * including a reply that reports failure.
     */
    private void uploadHeadImage() {
        UpdateUserInfor.Builder builder = new UpdateUserInfor.Builder();
        final String filePath = ImageUtil.getFilePath(this, pendingPhotoPath);
        if (filePath != null && pendingPhotoPath != null) {
            builder.setImage(new File(filePath)).build().postFile(new APIBase.ResponseListener<UpdateUserInfor.UpdateHeadImageData>() {
                @Override
                public void onSuccess(UpdateUserInfor.UpdateHeadImageData data, String url, String errMsg, String resultCode, boolean isSuccess) {
                    if (isSuccess && data != null && !TextUtils.isEmpty(data.getUsIco())) {
                        UserInforUtil.setUserIcon(PersonalInforCenter.this, data.getUsIco());
                        AccountDatabaseHelper.getHelper().updateIcon(UserInforUtil.getUserId(), "", data.getUsIco());
                        if(PersonalInforCenter.this.adapter != null){
                            adapter.notifyDataSetChanged();
                        }
                        StatisticsUtil.onEvent(mContext, "user_home", "更换头像成功");
                    }
                    ImageUtil.deleteTempFile(PersonalInforCenter.this, filePath);
                }

                @Override
                public void onFailure(int statusCode, String error) {
                    ImageUtil.deleteTempFile(PersonalInforCenter.this, filePath);
                }
            });
        }
    }

    @Override
    public Object getTitleString() {
        return " ";
    }

    @Override
    public int getContentView() {
        return R.layout.personal_center;
    }

    /**
     * 设置头部信息
     */
    private void setupHeader() {
        // The header is inflated once and added as a list header, so it scrolls with the list
        // rows.
        View view = LayoutInflater.from(this).inflate(R.layout.personal_center_header, null);
        fansNumberView = (TextView) view.findViewById(R.id.fannonumber);
        nicknameView = (TextView) view.findViewById(R.id.nickname);
        headImageView = (CircleImageView) view.findViewById(R.id.head_image);
        headImageView.setClickable(true);
        headImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                // Network is checked first. On another user's page a tap then does nothing else.
                if (!Util.hasNetwork(mContext)) {
                    ToastUtil.show(mContext, R.string.no_network);
                    return;
                }

                if (isSelf) {
                    // The double-click guard stops two pickers from opening. The chosen photo
                    // comes back through onActivityResult as REQUEST_PICK_PHOTO.
                    if(!ButtonClickUtil.isFastDoubleClick(v)) {
                        Intent intent = new Intent(getApplicationContext(), CaptureImageSelectActivity.class);
                        intent.putExtra("content", 1);
                        startActivityForResult(intent, REQUEST_PICK_PHOTO);
                    }
                }
            }
        });
        locationView = (TextView) view.findViewById(R.id.location);

        coupCountView = (TextView) view.findViewById(R.id.coup);
        coupCountView.setOnClickListener(this);
        recipeCountView = (TextView) view.findViewById(R.id.recipe);
        recipeCountView.setOnClickListener(this);
        personalInforTab = view.findViewById(R.id.personal_infor);
        noteCountView = (TextView) view.findViewById(R.id.note);
        noteCountView.setOnClickListener(this);
        // Uses the same own-page condition as onCreate, so the profile tab is clickable exactly
        // when broadcasts are registered.
        if(initialTab == TAB_PERSONAL_INFOR || isSelf) {
            personalInforTab.setOnClickListener(this);
        } else {
            personalInforTab.setVisibility(View.GONE);
        }
        refreshListView.getRefreshableView().addHeaderView(view);
        adjustRefreshViewWithHeader(view);
    }

    @Override
    public void showConnectExceptionView(boolean isFirstPage) {
        int page = 1;
        List list = null;
        switch (currentTab) {
            case TAB_COUP:
                page = coupPage;
                list = coupList;
                break;

            case TAB_RECIPE:
                page = recipePage;
                list = recipeList;
                break;

            case TAB_NOTE:
                page = notePage;
                list = noteList;
                break;

            default:
                break;
        }
        // 仅在首页且列表无数据时显示
        if (page == 1 && Util.getCount(list) == 0) {
            super.showConnectExceptionView(isFirstPage);
        }
    }

    @Override
    public void showEmptyContentView() {
        int page = 1, emptyId = R.string.no_coup;
        switch (currentTab) {
            case TAB_COUP:
                page = coupPage;
                emptyId = R.string.no_coup;
                break;

            case TAB_RECIPE:
                page = recipePage;
                emptyId = R.string.tip_no_recipe;
                break;

            case TAB_NOTE:
                page = notePage;
                emptyId = R.string.no_note;
                break;

            default:
                break;
        }
        if (page == 1) {
            showNoResultView(R.drawable.tip_to_record, getString(emptyId));
        } else {
            if (null != refreshListView) {
                refreshListView.setLoadNoData();
            }
        }
    }

    @Override
    public void releaseToRefresh() {
        finishRefreshDelayed();
    }

    /**
     * Requests the current tab's next page at its counter and appends the result. Success and
     * failure both reset the list footer and call onLoadFinished. The tab is fixed when the
     * request starts, so a reply lands in that tab's list even if the user has since switched
     * tabs.
     */
    private void loadList(final boolean isFirstPage) {
        if (targetUserId > 0) {
            if (currentTab == TAB_COUP) {
                new FindMyCoupPageRequest(targetUserId, coupPage).requestWithDirection(mContext, isFirstPage, true, this, new APIBase.ResponseListener<FindMyCoupPageRequest.FindMyCoupPageResponseData>() {
                    @Override
                    public void onSuccess(FindMyCoupPageRequest.FindMyCoupPageResponseData data, String url, String errMsg, String resultCode, boolean isSuccess) {
                        // The list is created on the first successful page. Until then it stays
                        // null, which onClick reads as "never loaded".
                        if (coupList == null) {
                            coupList = new ArrayList<>();
                        }
                        // Items are appended as returned, with no check against items already
                        // held. The counter then advances, so page 1 is followed by page 2 on the
                        // next pull.
                        coupList.addAll(data.getCoupPage().getContent());
                        coupPage++;
                        if (refreshListView != null) {
                            refreshListView.setLoadMore();
                        }
                        onLoadFinished();
                    }

                    @Override
                    public void onFailure(int statusCode, String error) {
                        if (refreshListView != null) {
                            refreshListView.setLoadMore();
                        }
                        onLoadFinished();
                    }
                });
            } else if (currentTab == TAB_RECIPE){
                new GetUserRecipeListReq(targetUserId, recipePage).requestWithDirection(mContext, isFirstPage, true, this, new APIBase.ResponseListener<GetUserRecipeListReq.GetUserRecipeListRsp>() {
                    @Override
                    public void onSuccess(GetUserRecipeListReq.GetUserRecipeListRsp data, String url, String errMsg, String resultCode, boolean isSuccess) {
                        if (recipeList == null) {
                            recipeList = new ArrayList<>();
                        }
                        recipeList.addAll(data.getPage().getContent());
                        recipePage ++;
                        if (refreshListView != null) {
                            refreshListView.setLoadMore();
                        }
                        onLoadFinished();
                    }

                    @Override
                    public void onFailure(int statusCode, String error) {
                        if (refreshListView != null) {
                            refreshListView.setLoadMore();
                        }
                        onLoadFinished();
                    }
                });
            } else if (currentTab == TAB_NOTE){
                new GetUserNoteListReq(targetUserId, notePage).requestWithDirection(mContext, isFirstPage, true, this, new APIBase.ResponseListener<GetNoteListRsp>() {
                    @Override
                    public void onSuccess(GetNoteListRsp data, String url, String errMsg, String resultCode, boolean isSuccess) {
                        if (noteList == null) {
                            noteList = new ArrayList<>();
                        }
                        noteList.addAll(data.getContent().getList());
                        notePage ++;
                        if (refreshListView != null) {
                            refreshListView.setLoadMore();
                        }
                        onLoadFinished();
                    }

                    @Override
                    public void onFailure(int statusCode, String error) {
                        if (refreshListView != null) {
                            refreshListView.setLoadMore();
                        }
                        onLoadFinished();
                    }
                });
            }
        }
    }

    private void finishRefreshDelayed() {
        if (refreshListView != null) {
            // Waits 500 ms before onRefreshComplete so the indicator does not vanish the moment a
            // fast reply arrives.
            refreshListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshListView.onRefreshComplete();
                }
            }, 500);
        }
    }

    /**
     * Clears the hide-empty flags that resetAdapter or onClick set before the first load. Now that
     * a result is known, the adapter may show its empty state.
     */
    private void onLoadFinished() {
        if (adapter != null) {
            if (adapter instanceof RecipeAdapter) {
                ((RecipeAdapter)adapter).setEmptyViewShown(false);
            } else if (adapter instanceof CoupAdapter) {
                ((CoupAdapter)adapter).setHideEmpty(false);
            }
            adapter.notifyDataSetChanged();
        }
        finishRefreshDelayed();
    }

    /**
     * Fetches another user's public details. Only a reply with a detail reveals the list, fills
     * the header, stores title and avatar, and builds the tab adapter through resetAdapter. A
     * failure leaves the list hidden.
     */
    private void loadOtherUserInfor() {
        if (targetUserId > 0) {
            new OtherUserInforReq(targetUserId).requestCloseWhenFinished(this, true, this, new APIBase.ResponseListener<OtherUserInforReq.OtherUserInforRsp>() {
                @Override
                public void onSuccess(OtherUserInforReq.OtherUserInforRsp data, String url, String errMsg, String resultCode, boolean isSuccess) {
                    OtherUserInforReq.OtherUserInfor detail = data.getUserInfor();
                    if (detail != null) {
                        refreshListView.setVisibility(View.VISIBLE);
                        bindOtherUserInfor(detail);
                        title = detail.getNickName();
                        avatarUrl = detail.getUicon();
                        resetAdapter(title, avatarUrl);
                    }
                }

                @Override
                public void onFailure(int statusCode, String error) {

                }
            });
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Each pull-up asks loadList for the current tab's next page.
        loadList(true);
    }

    private void ensureLogin() {
        // Stops early when isNetworkAvailable(true) reports no network.
        if(! isNetworkAvailable(true)) {
            return;
        }
    }

    /**
     * Caches the own profile and pushes parts of it into local stores. When isgestation is 1, the
     * expected date gets " 00:00:00" appended to form a full timestamp string; otherwise the sex
     * is stored. It then builds the profile adapter, shows the list, updates the stored icon only
     * if it differs, and rebinds the header.
     */
    private void bindSelfInfor(GetUserInforRequest.UserDetailInfor detail) {
        if (detail != null) {
            userDetailInfor = detail;
            if (1 == detail.getIsgestation()) {
                ProfileUtil.setPreBirthday(detail.getExpected_date() + " 00:00:00");
            } else {
                UserInforUtil.setSex(PersonalInforCenter.this, detail.getSex());
            }
            setupPersonalInforAdapter();
            refreshListView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(detail.getUicon()) && !detail.getUicon().equals(UserInforUtil.getUserIcon())) {
                UserInforUtil.setUserIcon(PersonalInforCenter.this, detail.getUicon());
            }
            ProfileUtil.setBabyYunyu((BaseActivity) mContext, detail.getGestationWeek());
            ProfileUtil.setBabyFenmian((BaseActivity) mContext,detail.getDeliveryType());
            title = detail.getUnickname();
            avatarUrl = detail.getUicon();

            bindUserDetail(userDetailInfor);
            // Returns at once for profile-tab launches. For a coup launch it replaces the profile
            // adapter just set with a CoupAdapter and loads the first coup page.
            resetAdapter(title, avatarUrl);
        }
    }

    /**
     * Expects a non-null detail, since its fields are read without checks. The nickname view shows
     * only the age text while pregnant, and otherwise the baby name, a tab character and the age
     * text. The avatar changes only for a non-empty URL, so the previous image or placeholder
     * stays in place otherwise.
     */
    private void bindUserDetail(GetUserInforRequest.UserDetailInfor detail) {
        if (getBaseActionBar() != null) {
            getBaseActionBar().setTitle(detail.getUnickname());
            getBaseActionBar().getTitleView().setMaxEms(10);
        }

        if (null != fansNumberView && !TextUtils.isEmpty(UserInforUtil.getFansNo())) {
            fansNumberView.setText("粉丝号：" + UserInforUtil.getFansNo());
        }

        if (nicknameView != null) {
            if (ProfileUtil.isPregnant(mContext)) {
                nicknameView.setText(detail.getAgeinfo());
            } else {
                nicknameView.setText(UserInforUtil.getBabyName() + "\t" + detail.getAgeinfo());
            }
        }

        if (null != locationView) {
            // The location is written when either part is non-empty. When both are empty the view
            // becomes INVISIBLE but still takes its space.
            if (!(TextUtils.isEmpty(detail.getUsCity()) && TextUtils.isEmpty(detail.getUsProvince()))) {
                locationView.setText(detail.getUsProvince() + " " + detail.getUsCity());
            } else {
                locationView.setVisibility(View.INVISIBLE);
            }
        }

        if (!TextUtils.isEmpty(detail.getUicon())) {
            ImageUtil.displayImage(ImageUtil.getPath(detail.getUicon()), headImageView, R.drawable.bt_headicon);
        }

        setCoupCount(detail.getCpcount());
        setRecipeCount(detail.getRecipeCount());
        setNoteCount(detail.getNoteCount());
    }

    /**
     * Negative counts show as 0, so -3 renders as 0. The HTML puts a large dark number above a
     * grey label.
     */
    private void setCoupCount(int cpCount) {
        if (cpCount < 0) {
            cpCount = 0;
        }
        if (coupCountView != null) {
            String html = "<big><font color=#484848>" + cpCount + "</font></big><br><font color=#9B9B9B>妙招</font>";
            coupCountView.setText(Util.getHtml(html));
        }
    }

    /**
     * Same clamping and two-line HTML as setCoupCount, with the recipe label.
     */
    private void setRecipeCount(int recipeCount) {
        if (recipeCount < 0) {
            recipeCount = 0;
        }
        if (recipeCountView != null) {
            String html = "<big><font color=#484848>" + recipeCount + "</font></big><br><font color=#9B9B9B>食谱</font>";
            recipeCountView.setText(Util.getHtml(html));
        }
    }

    /**
     * Same clamping and two-line HTML as setCoupCount, with the note label.
     */
    private void setNoteCount(int noteCount) {
        if (noteCount < 0) {
            noteCount = 0;
        }
        if (noteCountView != null) {
            String html = "<big><font color=#484848>" + noteCount + "</font></big><br><font color=#9B9B9B>笔记</font>";
            noteCountView.setText(Util.getHtml(html));
        }
    }

    /**
     * Builds a new profile adapter on every call from the current detail and pickers, which are
     * null on others' pages, and attaches it to the list.
     */
    private void setupPersonalInforAdapter(){
        adapter = (T) new PersonalInforAdapter(PersonalInforCenter.this, userDetailInfor, birthdayPicker, sexPicker, gestationPicker);
        refreshListView.getRefreshableView().setAdapter(adapter);
    }


    /**
     * Runs after user details arrive. Profile-tab launches keep the profile adapter. A coup launch
     * gets a new CoupAdapter, while any other launch tab keeps the current adapter, which may be
     * null. The first page for currentTab is requested and the adapter's empty view is hidden
     * until onLoadFinished clears the flag.
     */
    private void resetAdapter(String title, String avatarUrl) {
        if (initialTab == TAB_PERSONAL_INFOR) {
            return;
        }

        if (initialTab == TAB_COUP) {
            adapter = (T) new CoupAdapter(this, null, isSelf, null);
        }
        loadList(false);

        if (adapter instanceof CoupAdapter) {
            ((CoupAdapter)adapter).setHideEmpty(true);
        } else if (adapter instanceof RecipeAdapter) {
            ((RecipeAdapter)adapter).setEmptyViewShown(true);
        }
        refreshListView.getRefreshableView().setAdapter(adapter);
    }

    @Override
    public void updateTime(long mills, int year, int month, int day, int hour, int minute) {
        final String newDateString = APIUtils.getFormattedTimeStamp(mills);
        // While pregnant, the picked date is the expected day, and the new age text comes from the
        // server reply.
        if (ProfileUtil.isPregnant(mContext)) {
            new UpdateExpectedDay(newDateString).request(mContext, false, new APIBase.ResponseListener<UpdateExpectedDay.ResponseData>() {
                @Override
                public void onSuccess(UpdateExpectedDay.ResponseData data, String url, String errMsg, String resultCode, boolean isSuccess) {
                    if (isSuccess) {
                        StatisticsUtil.onEvent(mContext, "user_home", "修改预产期成功数");
                        UserInforUtil.sBirthChanged = true;
                        ProfileUtil.setPreBirthday(newDateString);
                        UserInforUtil.setBabyBirthday((BaseActivity) mContext, newDateString);

                        if (userDetailInfor != null && nicknameView != null) {
                            nicknameView.setText(data.getAgeinfo());
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, String error) {

                }
            });
        } else {
            // Otherwise it updates the baby birthday and computes the age text locally from mills
            // and the current time before rebinding the header.
            new UpdateUserInfor.Builder().setBirthday(newDateString).build().request(this, false, new APIBase.ResponseListener<UpdateUserInfor.UpdateHeadImageData>() {
                @Override
                public void onSuccess(UpdateUserInfor.UpdateHeadImageData data, String url, String errMsg, String resultCode, boolean isSuccess) {
                    if (isSuccess) {
                        UserInforUtil.sIsBirthDayChanged = true;
                        UserInforUtil.sBirthChanged = true;
                        UserInforUtil.setBabyBirthday(PersonalInforCenter.this, APIUtils.getFormattedTimeStamp(mills));

                        if (userDetailInfor != null) {
                            userDetailInfor.setAgeinfo(BabyDateUtil.getCenterBabyBirthday(mills, System.currentTimeMillis()));
                            bindUserDetail(userDetailInfor);
                        }
                        if(adapter != null){
                            adapter.notifyDataSetChanged();
                        }

                        StatisticsUtil.onEvent(mContext, "user_home", "修改宝宝生日成功");
                    }
                }

                @Override
                public void onFailure(int statusCode, String error) {

                }
            });
        }
    }

    @Override
    public void updateSelectTime(long dates, boolean isTrue) {

    }

    @Override
    public void updateValue(final int sex, String sexString) {
        new UpdateUserInfor.Builder().setSex(sex).build().request(this, false, new APIBase.ResponseListener<UpdateUserInfor.UpdateHeadImageData>() {
            @Override
            public void onSuccess(UpdateUserInfor.UpdateHeadImageData data, String url, String errMsg, String resultCode, boolean isSuccess) {
                if (isSuccess) {
                    UserInforUtil.setSex(PersonalInforCenter.this, sex);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }

    /**
     * Last tab button tapped. refresh() replays it so the same tab reloads.
     */
    private View lastClickedView;

    @Override
    public void onClick(View v) {
        StatisticsUtil.onClick(v);
        lastClickedView = v;
        int id = v.getId();
        if(isNetworkAvailable(true)) {
            switch (id) {
                case R.id.coup:
                    currentTab = TAB_COUP;
                    if (!(adapter instanceof CoupAdapter)) {
                        // A list that exists counts as cached even when it is empty, so no reload
                        // happens.
                        boolean hasCache = coupList != null;
                        CoupAdapter coupAdapter = new CoupAdapter(this, null, isSelf, null);
                        adapter = (T) coupAdapter;
                        if (!hasCache) {
                            coupAdapter.setHideEmpty(true);
                            loadList(false);
                        }
                        refreshListView.getRefreshableView().setAdapter(adapter);
                    }
                    // List tabs page from the end, while the profile tab disables pulling.
                    refreshListView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshListView.PullStyle.AUTO);
                    break;

                case R.id.personal_infor:
                    currentTab = TAB_PERSONAL_INFOR;
                    if (!(adapter instanceof PersonalInforAdapter)) {
                        setupPersonalInforAdapter();
                    }
                    refreshListView.setRefreshMode(PullToRefreshBase.Mode.DISABLED, BaseRefreshListView.PullStyle.AUTO);
                    break;

                case R.id.recipe:
                    currentTab = TAB_RECIPE;
                    // Builds the recipe adapter and attaches it before requesting, hiding its
                    // empty view only when the list has never been loaded.
                    if (!(adapter instanceof RecipeAdapter)) {
                        boolean hasCache = recipeList != null;
                        adapter = (T) new RecipeAdapter(this, null, null);
                        refreshListView.getRefreshableView().setAdapter(adapter);
                        if (!hasCache){
                            ((RecipeAdapter)adapter).setEmptyViewShown(true);
                            loadList(false);
                        }
                    }
                    refreshListView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshListView.PullStyle.AUTO);
                    break;

                case R.id.note:
                    currentTab = TAB_NOTE;
                    StatisticsUtil.onEvent(mContext,"user_home","我的笔记点击数");
                    if (!(adapter instanceof NoteListAdapter)) {
                        // The adapter shows noteList itself, so the list exists before the first
                        // page is requested into it.
                        if (noteList == null) {
                            noteList = new ArrayList<>();
                            loadList(false);
                        }
                        adapter = (T) new NoteListAdapter(this, noteList, isSelf ? ConstantsUtil.NoteListType.MINE : ConstantsUtil.NoteListType.OTHER_USER);
                        refreshListView.getRefreshableView().setAdapter(adapter);
                    }
                    refreshListView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshListView.PullStyle.AUTO);
                    break;
            }
        } else {
            // The offline branch does not swap adapters, so the list keeps showing the previous
            // adapter while currentTab moves.
            switch (id) {
                case R.id.coup:
                    currentTab = TAB_COUP;
                    showConnectExceptionView(false);
                    break;
                case R.id.personal_infor:
                    hideRefreshView();
                    currentTab = TAB_PERSONAL_INFOR;
                    if (!(adapter instanceof PersonalInforAdapter)) {
                        setupPersonalInforAdapter();
                    }
                    refreshListView.setRefreshMode(PullToRefreshBase.Mode.DISABLED, BaseRefreshListView.PullStyle.AUTO);
                    break;
                case R.id.recipe:
                    currentTab = TAB_RECIPE;
                    showConnectExceptionView(false);
                    break;
                case R.id.note:
                    currentTab = TAB_NOTE;
                    showConnectExceptionView(false);
                    break;
            }
        }
        // Highlights whichever tab is now current, in both branches.
        updateTabHighlight();
    }

    @Override
    public void initRightButton(Button rightBtn) {
        if (initialTab == TAB_PERSONAL_INFOR || isSelf) {
            rightBtn.setBackgroundResource(R.drawable.selector_setting);
            super.initRightButton(rightBtn);
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsUtil.onClick(v);
                    if(ButtonClickUtil.isFastDoubleClick(v)) {
                        return;
                    }
                    StatisticsUtil.onEvent(mContext,"user_home","设置按钮点击");
                    RouterUtil.openSettingMain();
                }
            });
        } else {
            rightBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateValueOne(final int position, String yunYu) {
        new UpdateUserInfor.Builder().setGestationWeek(GESTATION_WEEK_OPTIONS[position])
                .build().request(this, false, new APIBase.ResponseListener<UpdateUserInfor.UpdateHeadImageData>() {
            @Override
            public void onSuccess(UpdateUserInfor.UpdateHeadImageData result, String url, String errMsg, String resultCode, boolean isSuccess) {
                if (isSuccess) {
                    UserInforUtil.sBirthChanged = true;
                    ProfileUtil.setBabyYunyu((BaseActivity) mContext,GESTATION_WEEK_OPTIONS[position]);
                    if (adapter != null) {
                        ((PersonalInforAdapter)adapter).setGestationWeekIndex(position);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
            }
        });
    }

    /**
     * Fills the header for another user. The age text always gets a fixed prefix and a tab
     * character in front.
     */
    private void bindOtherUserInfor(OtherUserInforReq.OtherUserInfor detail) {
        if (nicknameView != null) {
            nicknameView.setText("宝宝\t" + detail.getAgeInfo());
        }

        if (null != locationView) {
            if (!(TextUtils.isEmpty(detail.getCity()) && TextUtils.isEmpty(detail.getProvince()))) {
                locationView.setText(detail.getProvince() + " " + detail.getCity());
            } else {
                locationView.setVisibility(View.INVISIBLE);
            }
        }

        // A non-empty icon loads with bt_headicon as the fallback. An empty icon on someone else's
        // page still calls displayImage, but with default_head as the placeholder.
        if (!TextUtils.isEmpty(detail.getUicon())) {
            ImageUtil.displayImage(ImageUtil.getPath(detail.getUicon()), headImageView, R.drawable.bt_headicon);
        } else if (!isSelf) {
            ImageUtil.displayImage(ImageUtil.getPath(detail.getUicon()), headImageView, R.drawable.default_head);
        }

        setCoupCount(detail.getCoupCount());
        setRecipeCount(detail.getRecipeCount());
        setNoteCount(detail.getNoteCount());
    }

    /**
     * Gives the selected background to exactly one of the four tab views and clears the others.
     * TAB_OTHER or any unknown value leaves the backgrounds unchanged.
     */
    private void updateTabHighlight() {
        switch (currentTab){
            case TAB_COUP:
                coupCountView.setBackgroundResource(R.color.mine_tab_select_bg);
                personalInforTab.setBackgroundDrawable(null);
                recipeCountView.setBackgroundDrawable(null);
                noteCountView.setBackgroundDrawable(null);
                break;

            case TAB_RECIPE:
                recipeCountView.setBackgroundResource(R.color.mine_tab_select_bg);
                personalInforTab.setBackgroundDrawable(null);
                coupCountView.setBackgroundDrawable(null);
                noteCountView.setBackgroundDrawable(null);
                break;

            case TAB_NOTE:
                noteCountView.setBackgroundResource(R.color.mine_tab_select_bg);
                personalInforTab.setBackgroundDrawable(null);
                coupCountView.setBackgroundDrawable(null);
                recipeCountView.setBackgroundDrawable(null);
                break;

            case TAB_PERSONAL_INFOR:
                personalInforTab.setBackgroundResource(R.color.mine_tab_select_bg);
                coupCountView.setBackgroundDrawable(null);
                recipeCountView.setBackgroundDrawable(null);
                noteCountView.setBackgroundDrawable(null);
                break;

            default:
                break;
        }
    }

    /**
     * Mirrors changes made on other screens into the cached profile and loaded items without
     * fetching again. Each lookup stops at the first item whose id matches.
     */
    private void handleBroadcast(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            switch (action) {
                case "BroadcastNotePraise":
                case "BroadcastPraise":
                    // Moves the profile praise count by one, so IsPraise true takes 5 to 6 and
                    // false takes 5 to 4. The coup and note updates below use the absolute count
                    // sent with the broadcast instead.
                    boolean isPraise = intent.getBooleanExtra("IsPraise", false);
                    if(userDetailInfor != null) {
                        int praiseCount = userDetailInfor.getPcount();
                        praiseCount += isPraise ? 1 : -1;
                        userDetailInfor.setPcount(praiseCount);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // A coup with the matching id, which must be above 0, takes the sent count and
                    // praise state.
                    if (intent.hasExtra("PraiseCoupId")) {
                        int id = intent.getIntExtra("PraiseCoupId", 0);
                        int count = intent.getIntExtra("PraiseCount", 0);
                        boolean isPraiseCoup = intent.getBooleanExtra("IsPraise", false);
                        if (Util.getCount(coupList) > 0 && id > 0) {
                            for (FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail coup : coupList) {
                                if (coup != null && coup.getId() == id) {
                                    coup.setPraiseCount(count);
                                    coup.setPraise(isPraiseCoup);
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }
                    // A note with the matching id gets the praise flag, and its count falls back
                    // to its own value when no PraiseCount is sent.
                    if (intent.hasExtra("note_id")) {
                        int id = intent.getIntExtra("note_id", 0);
                        if (id > 0 && Util.getCount(noteList) > 0) {
                            for (GetCourseNoteDetail.CourseNoteDetail notes : noteList) {
                                if (notes != null && notes.getId() == id) {
                                    notes.setIsPraised(isPraise);
                                    notes.setPraiseCount(intent.getIntExtra("PraiseCount", notes.getPraiseCount()));
                                    break;
                                }
                            }
                        }
                    }
                    break;
                case "favorite":
                    // An "id" above 0 lowers the profile collect count by one, while a missing id,
                    // which defaults to -1, raises it. So id 12 takes 4 to 3.
                    int userId = intent.getIntExtra("id", -1);
                    if(userDetailInfor != null) {
                        int ccount = userDetailInfor.getCcount();
                        ccount += userId > 0 ? -1 : 1;
                        userDetailInfor.setCcount(ccount);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case "delete_coup_update":
                    // Removes the deleted coup and sets the header count to the number of items
                    // still loaded, not a server total: with 20 loaded, one delete shows 19. The
                    // list redraws only if the coup adapter is showing.
                    int id = intent.getIntExtra("id", 0);
                    if (id > 0) {
                        if (Util.getCount(coupList) > 0) {
                            Iterator<FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail> iterator = coupList.iterator();
                            FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail coup;
                            while (iterator.hasNext()){
                                coup = iterator.next();
                                if (coup != null && coup.getId() == id) {
                                    iterator.remove();
                                    break;
                                }
                            }
                            setCoupCount(Util.getCount(coupList));

                            if(adapter instanceof CoupAdapter){
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
                case "delete_recipe_update":
                    // Applies the same remove-and-recount as deleted coups to recipes, redrawing
                    // only when the recipe adapter is showing.
                    int recipeId = intent.getIntExtra("id", 0);
                    if (recipeId > 0 && recipeList != null && recipeList.size() > 0) {
                        Iterator<GetUserRecipeListReq.RecipeInfor> iterator = recipeList.iterator();
                        GetUserRecipeListReq.RecipeInfor item;
                        while (iterator.hasNext()) {
                            item = iterator.next();
                            if (item != null && item.getId() == recipeId) {
                                iterator.remove();
                                break;
                            }
                        }

                        setRecipeCount(Util.getCount(recipeList));
                        if (adapter instanceof RecipeAdapter) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;

                case "BroadcastPersonalInforCenter":
                    // The profile adapter reads from shared stores, so a redraw is enough.
                    if(adapter != null && adapter instanceof PersonalInforAdapter){
                        adapter.notifyDataSetChanged();
                    }
                    break;

                case "BroadcastUpdatePersonalInfor":
                    // Acts only while the profile adapter is showing. It raises needsRefresh,
                    // writes the nickname line as the "token" extra, a tab and the "content" extra
                    // (or "content" alone when the token is empty), and rebuilds the adapter.
                    if (adapter != null && adapter instanceof PersonalInforAdapter) {
                        needsRefresh = true;
                        if (nicknameView != null) {
                            if (TextUtils.isEmpty(intent.getStringExtra("token"))) {
                                nicknameView.setText(intent.getStringExtra("content"));
                            } else {
                                nicknameView.setText(intent.getStringExtra("token") + "\t" + intent.getStringExtra("content"));
                            }
                        }
                        setupPersonalInforAdapter();
                        adapter.notifyDataSetChanged();
                    }
                    break;

                case "delete_note":
                    // Removes the deleted note and recounts the header from the notes still
                    // loaded.
                    int noteId = intent.getIntExtra("note_id", 0);
                    if (noteId > 0 && Util.getCount(noteList) > 0) {
                        Iterator<GetCourseNoteDetail.CourseNoteDetail> iterator = noteList.iterator();
                        GetCourseNoteDetail.CourseNoteDetail notes;
                        while (iterator.hasNext()) {
                            notes = iterator.next();
                            if (notes != null && notes.getId() == noteId) {
                                iterator.remove();
                                break;
                            }
                        }
                        setNoteCount(Util.getCount(noteList));
                    }
                    break;
                case "BroadcastNoteComment":
                    // Sets the matching note's comment count to the sent value, keeping its own
                    // count when the extra is missing.
                    if (intent.hasExtra("note_id")) {
                        int nId = intent.getIntExtra("note_id", 0);
                        if (nId > 0 && Util.getCount(noteList) > 0) {
                            for (GetCourseNoteDetail.CourseNoteDetail notes : noteList) {
                                if (notes != null && notes.getId() == nId) {
                                    notes.setCommentCount(intent.getIntExtra("CommentCount", notes.getCommentCount()));
                                    break;
                                }
                            }
                        }
                    }
                    break;
                case "add_delete_comment":
                    // The "type" extra true means a comment was added (+1); false means one was
                    // removed (-1).
                    boolean isAdd = intent.getBooleanExtra("type",false);
                    if(userDetailInfor != null) {
                        int myCommentCount = userDetailInfor.getMyCommentCount();
                        myCommentCount += isAdd ? 1 : -1;
                        userDetailInfor.setMyCommentCount(myCommentCount);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case "BroadcastCommentCount":
                    // Sets the matching coup's comment count to the sent total.
                    int mId = intent.getIntExtra("CommentCoupId", 0);
                    int num = intent.getIntExtra("CommentCount", 0);
                    if (Util.getCount(coupList) > 0) {
                        for (FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail coupDetail : coupList) {
                            if (coupDetail != null && coupDetail.getId() == mId) {
                                coupDetail.setCommentCount(num);
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                    break;
                case "BroadcastShareSuccess":
                    // The "type" extra is compared with ContentType ordinals to choose the list.
                    // The note list is searched only when the coup condition fails, and the
                    // matching item's share count goes up by one.
                    int cId = intent.getIntExtra("id",0);
                    if(cId > 0){
                        if(Util.getCount(coupList) > 0
                                && intent.getIntExtra("type",0) == ShareContent.ContentType.Coup.ordinal()){
                            for (FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail coupDetail : coupList) {
                                if (coupDetail != null && coupDetail.getId() == cId) {
                                    StatisticsUtil.onEvent(mContext,"coup","妙招列表分享成功数");
                                    coupDetail.setShareNum(coupDetail.getShareNum() + 1);
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        } else if(Util.getCount(noteList) > 0
                                && intent.getIntExtra("type",0) == ShareContent.ContentType.NOTE.ordinal()) {
                            for (GetCourseNoteDetail.CourseNoteDetail noteDetail: noteList) {
                                if(noteDetail != null && noteDetail.getId() == cId){
                                    noteDetail.setShareNum(noteDetail.getShareNum() + 1);
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }


    @Override
    public void refresh() {
        super.refresh();
        if (null != refreshListView && refreshListView.getVisibility() == View.VISIBLE && lastClickedView != null) {
            onClick(lastClickedView);
        } else if (initialTab == TAB_PERSONAL_INFOR || isSelf) {
            ensureLogin();
        } else {
            loadOtherUserInfor();
        }
    }
}
