package com.garritro.babyhealth.biz.consult.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.garritro.babyhealth.api.consult.ConsultDetailsReq.ExpertConsultData;
import com.garritro.babyhealth.api.consult.ConsultListReq;
import com.garritro.babyhealth.biz.consult.adapter.MyConsultNewAdapter;
import com.garritro.babyhealth.biz.consult.im.ConversationManager;
import com.garritro.babyhealth.biz.consult.im.event.ConsultFinishEvent;
import com.garritro.babyhealth.biz.consult.model.Conversation;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新版我的咨询
 */
public class MyConsultNewFragment extends BaseRefreshFragment<ExpertConsultData, ConsultListReq.ConsultListResponse> {
    private MyConsultNewAdapter consultAdapter;

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        EventBusUtil.unregister(this);
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public BaseRefreshAdapter<ExpertConsultData> createAdapter() {
        consultAdapter = new MyConsultNewAdapter(activity);
        return consultAdapter;
    }

    @Override
    public APIBaseRequest createRequest() {
        // Pages hold 30 consults.
        return new ConsultListReq(page, 30);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConsultEvaluateFinish(ConsultFinishEvent event){
        if(event != null && event.isFinish()){
            // A finished evaluation reloads the whole list.
            refresh();
        }
    }

    /**
     * @param conversation 会话有更新时同步未读数，需要时将对应条目放到列表首位
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationEvent(Conversation conversation) {
        if(conversation != null) {
            int size = getItemCount();
            ExpertConsultData consultData;
            for (int i = 0; i < size; i++) {
                consultData = getItem(i);
                // Matches by group IM id and handles only the first match.
                if (consultData != null && TextUtils.equals(consultData.getGroupImId(), conversation.getGroupid())) {
                    consultData.setMsgCount(conversation.getUnread());
                    // A timestamp of 0 or less leaves the last-message time unchanged.
                    if (conversation.getLastMsgTs() > 0) {
                        consultData.setLastMsgAt(conversation.getLastMsgTs());
                    }
                    // Moves the matched item to the front. For example, the item at index 4
                    // becomes first and items 0–3 shift down one. This relies on getItem(i) and
                    // getItems().get(i) being the same element.
                    if(consultAdapter != null && consultAdapter.getItems() != null && conversation.isUpdatePosition()){
                        //update position
                        consultAdapter.getItems().add(0, consultAdapter.getItems().remove(i));
                    }
                    notifyAdapterChanged();
                    break;
                }
            }
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
       VdsAgent.onItemClick(this, parent, view, position, id);
        ExpertConsultData data;
        // Header views are subtracted so the click position maps to an adapter index.
        data = getItem(position - refreshListView.getRefreshableView().getHeaderViewsCount());
        if (data != null) {
            if (!ButtonClickUtil.isFastDoubleClick(view)) {
                // Old consults open the order chat by order code. Newer ones open the expert chat
                // by group IM id.
                if(data.isOldConsult()){
                    RouterUtil.openChat(activity, data.getOrderCode(), null, false);
                }else {
                    RouterUtil.openExpertChat(data.getGroupImId());
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    public void onSuccess(ConsultListReq.ConsultListResponse consultListResponse, String url, String id, String tip,
                          boolean cache) {
        // Only cache-flagged responses are applied.
        if (cache && consultListResponse != null) {
            //更新未读数
            if (Util.getCount(consultListResponse.getList()) > 0) {
                for (int i = 0; i < consultListResponse.getList().size(); ++i) {
                    ExpertConsultData consultData = consultListResponse.getList().get(i);
                    if(consultData != null) {
                        Conversation conversation = ConversationManager.getInstance().getConversation(consultData.getGroupImId());
                        if (conversation != null) {
                            consultData.setMsgCount(conversation.getUnread());
                        }
                    }
                }
            }

            setItems(consultListResponse.getList());
            if(!consultListResponse.isHasNext())
                refreshListView.setLoadNoData();
        }
    }

}
