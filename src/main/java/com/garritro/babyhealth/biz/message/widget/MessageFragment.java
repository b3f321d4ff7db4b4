/*
 * Shows one category of the user's messages in a list and opens a matching screen when an item is
 * tapped. The caller first stages messages with setPendingMessages, then calls addMessages.
 * addMessages moves the unread staged messages (status 0) into the shared `messages` list behind
 * the adapter. Any staged messages left over sit behind a footer that merges them in when tapped.
 * A long press copies the item's text to the clipboard. addMessages must follow onViewCreated,
 * because `messages` is created there and calls made before it are ignored.
 */
package com.garritro.babyhealth.biz.message.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.api.comment.CommentListResponseData;
import com.garritro.babyhealth.api.susermsg.FindUserMsgsRequest;
import com.garritro.babyhealth.biz.audio.AudioKnowledgeActivity;
import com.garritro.babyhealth.biz.coup.CoupPagerActivity;
import com.garritro.babyhealth.biz.course.CourseChapterActivity;
import com.garritro.babyhealth.biz.discuss.DiscussDetailActivity;
import com.garritro.babyhealth.biz.evaluation.EvaluationActivity;
import com.garritro.babyhealth.biz.knowledge.KnowledgePagerActivity;
import com.garritro.babyhealth.biz.lecture.LectureIntroductionActivity;
import com.garritro.babyhealth.biz.message.MessageUtil;
import com.garritro.babyhealth.biz.mine.DynamicActivity;
import com.garritro.babyhealth.biz.note.NoteDetailActivity;
import com.garritro.babyhealth.biz.prenatalexam.PrenatalExaminationActivity;
import com.garritro.babyhealth.biz.reminded.AntesAdd;
import com.garritro.babyhealth.biz.reminded.RemindedAdd;
import com.garritro.babyhealth.biz.setting.AppRulesActivity;
import com.garritro.babyhealth.biz.vip.VipBuyActivity;
import com.garritro.babyhealth.biz.virtualmoney.util.SkipHandler;
import com.garritro.babyhealth.constants.AppConstants;
import com.garritro.babyhealth.ui.BaseFragment;
import com.garritro.babyhealth.ui.activity.WebviewActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.babyhealth.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MessageFragment extends BaseFragment {
    private PullToRefreshListView listView;
    /**
     * Backing list shared by reference with the adapter. It stays null until onViewCreated, so
     * public methods check it before use.
     */
    private List<FindUserMsgsRequest.MessageInfor> messages;
    /**
     * Staged messages, kept by reference from the caller's list. moveUnreadToMessages removes
     * items from it, so the caller's list is changed too.
     */
    private List<FindUserMsgsRequest.MessageInfor> pendingMessages;
    private MessageListAdapter adapter;

    /**
     * Inflated once in addNewMessageFooter. Its text stays invisible until staged messages remain
     * after the unread ones are moved.
     */
    private View footerView;
    private TextView footerText;

    /**
     * Category index read from the arguments. It is passed to the adapter and decides what a long
     * press copies: content when 1, title otherwise.
     */
    private int type = 0;
    private ClipboardManager clipboardManager;

    /**
     * Stores the type in the arguments under "type" so it survives fragment recreation.
     * MessagePagerAdapter also matches existing fragments by this key.
     */
    public static MessageFragment newInstance(int type){
        MessageFragment fragment = new MessageFragment();

        Bundle args = new Bundle();
        args.putInt("type",type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Without arguments, type stays 0.
        if (getArguments() != null){
            type = getArguments().getInt("type");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        clipboardManager = (ClipboardManager) hostActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // A fresh list is made each time the view is created, so messages added to an earlier view
        // are dropped and the adapter is rebound to the new list.
        messages = new ArrayList<>();
        adapter = new MessageListAdapter(getActivity(), messages, type);

        listView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_view);
        ListView actualListView = listView.getRefreshableView();
        actualListView.setSelector(getResources().getDrawable(R.color.transparent));
        // Pull-to-refresh is turned off; the wrapper is used only for its inner ListView.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        // The footer is added before setAdapter, because older Android versions reject
        // addFooterView calls made after an adapter is set.
        addNewMessageFooter();
        actualListView.setAdapter(adapter);

        listView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions count header views first, so the header count is subtracted. For
                // example, with one header, position 3 maps to messages index 2.
                int index = position - listView.getRefreshableView().getHeaderViewsCount();

                if (ButtonClickUtil.isFastDoubleClick(view)) {
                    return;
                }

                // The size check stops a position past the last message, such as the footer's,
                // from reaching messages.get.
                if(messages != null && index < messages.size()){
                    FindUserMsgsRequest.MessageInfor message = messages.get(index);
                    // Single-element list holding the message's srid. The knowledge-detail route
                    // receives it both as a list and as its first element in string form.
                    ArrayList<Integer> srids = new ArrayList<>();
                    srids.add(message.getSrid());
                    // Routes by stype. Values without a case fall through and nothing opens.
                    switch (message.getStype()) {
                        case 72:
                            String title = message.getTitle();
                            // For this stype, content is used as the URL unchanged and title as
                            // the page title.
                            String link = message.getContent();

                            WebviewActivity.startWithUrl(getActivity(), title, link);
                            break;
                        case 81:
                            // 跳转VIP充值
                            VipBuyActivity.start(getActivity(), message.getContent());
                            break;
                        case 8:
                            // Reuses the `link` variable declared under case 72, which is legal
                            // because all switch cases share one block scope. An empty link opens
                            // nothing.
                            link = message.getContent();
                            if (!TextUtils.isEmpty(link)) {
                                link = addHttpPrefix(link);

                                WebviewActivity.startWithUrl(getActivity(), "", link);
                            }
                            break;
                        case 3:
                        case 2:
                            // A message carries comment data when commentId is non-empty or count
                            // is positive. In that case the comment is passed along so the target
                            // can show it; otherwise the plain detail opens.
                            if(!TextUtils.isEmpty(message.getCommentId()) || message.getCount() > 0){
                                RouterUtil.openMsgCoup(hostActivity, "" + srids.get(0), toCommentInfo(message));
                            }else{
                                RouterUtil.openCoupDetailFull(getActivity(), "" + srids.get(0), null, 0, 0L, 0L, index, "message", false);
                            }
                            break;
                        case 4:
                            RouterUtil.openKnowledgeDetailFull(getActivity(), "" + srids.get(0), srids, false, true, index, "message", RouterUtil.DEFAULT_ZERO, RouterUtil.NO_VALUE);
                            break;
                        case 0:
                            startActivity(new Intent(getActivity(), AppRulesActivity.class));
                            break;
                        case 10:
                            RouterUtil.openRecipeDetail(message.getSrid());
                            break;
                        case 13:
                            RouterUtil.openAntenatalDetail(message.getSrid());
                            break;
                        case 14:
                            RouterUtil.openVaccineDetail(message.getSrid());
                            break;
                        case 18:
                        case 64:
                            EvaluationActivity.start(hostActivity);
                            break;
                        case 6:
                            RouterUtil.openKnowledgeDetailFull(getActivity(), "" + srids.get(0), srids, false, true, index, "message", RouterUtil.DEFAULT_ZERO, RouterUtil.NO_VALUE);
                            break;
                        case 1:
                        case 7:
                        case 17:
                            RouterUtil.openCoupDetailFull(getActivity(), "" + srids.get(0), null, 0, 0L, 0L, index, "message", false);
                            break;
                        case 22:
                        case 65:
                            LectureIntroductionActivity.openLectureNoComment(hostActivity, message.getSrid(), null);
                            break;
                        case 21:
                        case 66:
                            RouterUtil.openAudioDetailById(message.getSrid());
                            break;
                        case 23:
                            // Unlike stypes 2 and 3, this stype has no fallback: without comment
                            // data nothing opens. Stypes 24, 25, 27 and 28 behave the same way.
                            if(!TextUtils.isEmpty(message.getCommentId()) || message.getCount() > 0){
                                LectureIntroductionActivity.openLecture(hostActivity, message.getSrid(), toCommentInfo(message), null);
                            }
                            break;
                        case 15:
                            if (!TextUtils.isEmpty(message.getCommentId()) || message.getCount() > 0) {
                                // Builds the note route by hand so the comment can be attached
                                // under "comment_data", which openNoteDetail does not take.
                                RouterUtil.newPostcard("/note/detail").withInt("id", message.getSrid()).withSerializable("comment_data", toCommentInfo(message)).navigation();
                            } else {
                                RouterUtil.openNoteDetail(message.getSrid());
                            }
                            break;
                        case 16:
                            RouterUtil.openNoteDetail(message.getSrid());
                            break;
                        case 24:
                        case 25:
                            if(!TextUtils.isEmpty(message.getCommentId()) || message.getCount() > 0){
                                DiscussDetailActivity.startWithComment(hostActivity, message.getSrid(), toCommentInfo(message));
                            }
                            break;
                        case 26:
                            DiscussDetailActivity.start(hostActivity, message.getSrid());
                            break;
                        case 27:
                        case 28:
                            if(!TextUtils.isEmpty(message.getCommentId()) || message.getCount() > 0){
                                RouterUtil.openPrenatalExamDetail(message.getSrid(), toCommentInfo(message));
                            }
                            break;
                        case 29:
                            RouterUtil.openPrenatalExamDetail(message.getSrid(), null);
                            break;
                        case 61:
                            RouterUtil.openCoupDetailFull(getActivity(), "" + srids.get(0), null, 0, 0L, 0L, index, "message", false);
                            break;
                        case 62:
                            RouterUtil.openCourseDetail(message.getSrid(), null);
                            break;
                        case 12:
                        case 11:
                            if(!TextUtils.isEmpty(message.getCommentId()) || message.getCount() > 0){
                                RouterUtil.openRecipeDetailWithComment(message.getSrid(), toCommentInfo(message));
                            }else{
                                RouterUtil.openRecipeDetail(message.getSrid());
                            }
                            break;
                        case 63:
                            RouterUtil.openNoteDetail(message.getSrid());
                            break;
                        case 67:
                            RouterUtil.openRecipeDetail(message.getSrid());
                            break;
                        case 19:
                            RouterUtil.openPersonalDynamicChecked("" + message.getSuid(), message.getUname(), 3000, null);
                            break;
                        case 51:
                            RouterUtil.openKnowledgeDetailFull(getActivity(), "" + srids.get(0), srids, false, true, index, "message", RouterUtil.DEFAULT_ZERO, RouterUtil.NO_VALUE);
                            break;
                        case -1:
                        case -2:
                            // The click is logged before the jump, so it is counted even if
                            // SkipHandler opens nothing.
                            StatisticsUtil.onEvent(hostActivity, AppConstants.messageEvent(), "消息-系统消息活动点击数");
                            // Passes srid, url and content together and leaves the choice of
                            // target to SkipHandler, tagged with "sys_message" as the source.
                            SkipHandler.skip(getContext(), message.getSrid(), message.getUrl(), message.getContent(),
                                    null, 0, null, false, "sys_message");
                            break;
                    }
                }
            }
        });

        listView.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returns false on a rapid repeat so the long press is not consumed.
                if (ButtonClickUtil.isFastDoubleClick(view)) {
                    return false;
                }

                int index = position - listView.getRefreshableView().getHeaderViewsCount();

                if(Util.getCount(messages) > 0){
                    // A null item, such as the footer's position, is skipped.
                    FindUserMsgsRequest.MessageInfor item = Util.getItem(messages, index);
                    if(item != null){
                        String text = type == 1 ? item.getContent() : item.getTitle();
                        if(!TextUtils.isEmpty(text)){
                            // A clipboard failure is caught and reported with a toast instead of
                            // crashing the list.
                            try {
                                clipboardManager.setText(text);
                                ToastUtil.show(hostActivity, "内容已复制到剪贴板");
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.show(hostActivity, "复制到剪贴板失败");
                            }
                        }
                    }
                }

                // Returns true even when nothing was copied, which consumes the long press so no
                // item click follows it.
                return true;
            }
        });
    }

    /**
     * Builds the comment handed to detail screens. The id is count when positive, otherwise the
     * parsed commentId. For example, count 0 with commentId "57" gives id 57, while count 12 gives
     * 12 whatever commentId holds.
     */
    private CommentListResponseData.CommentInfo toCommentInfo(FindUserMsgsRequest.MessageInfor message) {
        CommentListResponseData.CommentInfo commentInfo = new CommentListResponseData.CommentInfo();
        commentInfo.setId(message.getCount() > 0 ? message.getCount() : Util.parseInt(message.getCommentId()));
        commentInfo.setUserNickname(message.getUname());
        commentInfo.setContent(message.getTitle());
        return commentInfo;
    }

    /**
     * A null or empty list is ignored, so a previously staged list stays in place.
     */
    public void setPendingMessages(List<FindUserMsgsRequest.MessageInfor> messages) {
        if(Util.getCount(messages) > 0){
            pendingMessages = messages;
        }
    }

    /**
     * Shows the empty tip and drops the footer but leaves `messages` untouched.
     */
    public void showEmptyTip2(){
        showTip(R.drawable.tip_no_msg, "还没有新消息哦");
        removeNewMessageFooter();
    }

    /**
     * Callers must make sure pendingMessages is non-null; addMessages only calls this when it has
     * items. The iterator's remove is used because removing from the list inside a for-each loop
     * would throw ConcurrentModificationException. For example, with 5 staged messages of which 2
     * are unread, 2 move and 3 remain, and the footer text becomes visible.
     */
    private void moveUnreadToMessages(){
        Iterator<FindUserMsgsRequest.MessageInfor> iterator = pendingMessages.iterator();
        while (iterator.hasNext()){
            FindUserMsgsRequest.MessageInfor message = iterator.next();
            if (message.getStatus() == 0){
                messages.add(message);
                iterator.remove();
            }
        }
        if(Util.getCount(pendingMessages) == 0){
            removeNewMessageFooter();
        }else{
            footerText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * There are four paths. New items with nothing staged: the footer is removed. New items with
     * staged ones: unread staged messages are moved. No new items and nothing staged: the empty
     * tip is shown. No new items but some staged: every staged message is shown at once. Every
     * path then marks, sorts and refreshes.
     */
    public void addMessages(List<FindUserMsgsRequest.MessageInfor> messageList) {
        if (messages == null) {
            return;
        }
        if(Util.getCount(messageList) > 0){
            messages.addAll(messageList);
            if(Util.getCount(pendingMessages) == 0){
                removeNewMessageFooter();
            }else{
                moveUnreadToMessages();
            }
        }else{
            if(Util.getCount(pendingMessages) == 0){
                // 没有任何消息，显示无消息提示
                removeNewMessageFooter();
                showTip(R.drawable.tip_no_msg, "还没有新消息哦");
            }else{
                // 直接显示暂存的消息
                removeNewMessageFooter();
                messages.addAll(pendingMessages);
            }
        }
        // Marking and sorting run on every path, including the empty one, so `messages` is always
        // left sorted after an add.
        MessageUtil.markAll(messages, false);
        MessageUtil.sort(messages);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Counts the status-0 messages in the visible list only; staged messages are not counted. An
     * empty or null list gives 0.
     */
    public int countUnread(){
        int count = 0;
        if(Util.getCount(messages) > 0){
            for(FindUserMsgsRequest.MessageInfor message : messages){
                if(message.getStatus() == 0){
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Returns the live list itself, so a caller's changes affect the adapter without a notify.
     */
    public List<FindUserMsgsRequest.MessageInfor> getMessages() {
        return messages;
    }

    /**
     * Only the visible list is emptied. pendingMessages is left as is, so the footer tap or a
     * later addMessages can still bring it back.
     */
    public void clearMessages(){
        if(messages != null){
            messages.clear();
        }
        removeNewMessageFooter();
        showTip(R.drawable.tip_no_msg, "还没有新消息哦");
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private String addHttpPrefix(String link) {
        if (!link.toLowerCase().startsWith("http://") && !link.toLowerCase().startsWith("https://")) {
            link = "http://" + link;
        }

        return link;
    }

    private void addNewMessageFooter(){
        // The ListView is passed as parent for layout parameters, but attachToRoot is false
        // because addFooterView does the attaching.
        footerView = LayoutInflater.from(hostActivity).inflate(R.layout.new_message_list_footer,
                (ViewGroup) listView.getRefreshableView(), false);
        if(footerView != null){
            footerText = (TextView) footerView.findViewById(R.id.msg);
            // INVISIBLE keeps the footer's space in the layout while its text is hidden.
            footerText.setVisibility(View.INVISIBLE);
            listView.getRefreshableView().addFooterView(footerView);
            footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ButtonClickUtil.isFastDoubleClick(v)) {
                        return;
                    }

                    // Staged messages merge only when the list exists and something is staged.
                    // Either way the footer goes away and the adapter refreshes.
                    if(!(messages == null || Util.getCount(pendingMessages) == 0)){
                        messages.addAll(pendingMessages);
                        MessageUtil.markAll(messages, false);
                        MessageUtil.sort(messages);
                    }
                    removeNewMessageFooter();
                    adapter.notifyDataSetChanged();
                    // If the merge still left the list empty, the empty tip is shown.
                    if(Util.getCount(messages) == 0){
                        showTip(R.drawable.tip_no_msg, "还没有新消息哦");
                    }
                }
            });
        }
    }

    private void removeNewMessageFooter(){
        // Removal is attempted only while the ListView reports at least one footer. Any exception
        // from it is caught, so repeated calls from several paths do no harm.
        if(listView != null && listView.getRefreshableView() != null
                && listView.getRefreshableView().getFooterViewsCount() > 0){
            try {
                listView.getRefreshableView().removeFooterView(footerView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
