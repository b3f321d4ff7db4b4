/*
 * Turns a list of chat messages into list rows, choosing a row class from each message's numeric
 * type. getItemViewType maps the type to a view type; for text and image it also uses whether the
 * user sent the message. getView reuses the recycled row only when its view type matches;
 * otherwise createChatRow builds a new one, and setUpView then binds the message. Every row is
 * constructed with this adapter. The consult id, expert data and click listener are set separately
 * through setters. Expert data that reports must be set before a type 21 message is drawn for it
 * to appear as a call-end row.
 */
package com.garritro.babyhealth.biz.consult.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garritro.babyhealth.api.chatmsg.GetChatMessages;
import com.garritro.babyhealth.api.consult.ConsultDetailsReq;
import com.garritro.babyhealth.biz.consult.im.widget.ChatRowBase;
import com.garritro.babyhealth.biz.consult.im.widget.ChatRowCoupon;
import com.garritro.babyhealth.biz.consult.im.widget.ChatRowHint;
import com.garritro.babyhealth.biz.consult.im.widget.ChatRowHospital;
import com.garritro.babyhealth.biz.consult.im.widget.ChatRowImage;
import com.garritro.babyhealth.biz.consult.im.widget.ChatRowProposal;
import com.garritro.babyhealth.biz.consult.im.widget.ChatRowText;
import com.garritro.babyhealth.biz.consult.im.widget.ChatRowTip;
import com.garritro.babyhealth.biz.consult.im.widget.ChatRowVoice;
import com.garritro.babyhealth.biz.consult.im.widget.ConsultCallEndView;
import com.garritro.babyhealth.biz.consult.im.widget.ConsultDoctorCardView;
import com.garritro.babyhealth.biz.consult.im.widget.ConsultEmptyView;
import com.garritro.babyhealth.biz.consult.im.widget.ConsultShoppingCouponView;
import com.garritro.babyhealth.biz.consult.im.widget.ConsultShoppingView;

import java.util.List;

public class ConsultChatAdapter extends BaseAdapter {

    private final static String TAG = ConsultChatAdapter.class.getSimpleName();
    /**
     * Text and image rows have separate sent and received types, so a recycled row is never reused
     * for the other side. The values 0 to 4 sit below the message-type numbers.
     */
    private final static int VIEW_TYPE_TEXT_RECEIVED = 0;
    private final static int VIEW_TYPE_TEXT_SENT = 1;
    private final static int VIEW_TYPE_IMAGE_SENT = 2;
    private final static int VIEW_TYPE_IMAGE_RECEIVED = 3;
    private final static int VIEW_TYPE_UNKNOWN = 4;

    /**
     * From here on each view type equals the message type it serves, such as 13 for voice and 21
     * for call end. The exception is the proposal type 5, which covers message types 11 and 12.
     */
    private final static int VIEW_TYPE_PROPOSAL = 5;
    public final static int VIEW_TYPE_VOICE = 13;
    public final static int VIEW_TYPE_HOSPITAL = 14;
    public final static int VIEW_TYPE_COUPON = 15;
    public final static int VIEW_TYPE_TIP = 16;
    private final static int VIEW_TYPE_SHOPPING = 17;

    private final static int VIEW_TYPE_SHOPPING_COUPON = 18;

    private final static int VIEW_TYPE_DOCTOR_CARD = 19;

    private final static int VIEW_TYPE_EMPTY = 20;

    private final static int VIEW_TYPE_CALL_END = 21;

    /**
     * ListView requires every value from getItemViewType to lie in 0 to getViewTypeCount() - 1.
     * The largest value used is 21, so 23 covers all of them.
     */
    private final static int VIEW_TYPE_COUNT = 23;

    private Context context;
    /**
     * Held by reference, not copied: getCount, getItem and getView read the caller's list
     * directly.
     */
    private List<GetChatMessages.ChatMessage> messages;
    private String consultId = null;
    private ConsultDetailsReq.ExpertConsultData expertData = null;
    private ChatRowBase.MessageListItemClickListener itemClickListener;

    public ConsultChatAdapter(Context ctx, List<GetChatMessages.ChatMessage> msgs) {
        context = ctx;
        messages = msgs;
    }

    /**
     * Returns null only for a null message. Types 11 and 12 share the proposal row, and any type
     * not listed falls to ChatRowHint. For example, a received message of type 2 gets a
     * ChatRowImage with viewType 3.
     */
    protected ChatRowBase createChatRow(Context context, GetChatMessages.ChatMessage message, int position, int viewType) {
        ChatRowBase row = null;
        if (message != null) {
            switch (message.getMsgType()) {
                case 1:
                    row = new ChatRowText(context, message, position, this, viewType);
                    break;
                case 2:
                    row = new ChatRowImage(context, message, position, this, viewType);
                    break;
                case 11:
                case 12:
                    row = new ChatRowProposal(context, message, position, this, viewType);
                    break;
                case 13:
                    row = new ChatRowVoice(context, message, position, this, viewType);
                    break;
                case 14:
                    row = new ChatRowHospital(context, message, position, this, viewType);
                    break;
                case 15:
                    row = new ChatRowCoupon(context, message, position, this, viewType);
                    break;
                case 16:
                    row = new ChatRowTip(context, message, position, this, viewType);
                    break;
                case 17:
                    row = new ConsultShoppingView(context, message, position, this, viewType);
                    break;
                case 18:
                    row = new ConsultShoppingCouponView(context, message, position, this, viewType);
                    break;
                case 19:
                    row = new ConsultDoctorCardView(context, message, position, this, viewType);
                    break;
                case 20:
                    row = new ConsultEmptyView(context, message, position, this, viewType);
                    break;
                case 21:
                    // A call-end message shows a ConsultCallEndView only when expert data is set
                    // and reports, which getItemViewType has already encoded in viewType;
                    // otherwise it renders as an empty row.
                    if (viewType == VIEW_TYPE_CALL_END) {
                        row = new ConsultCallEndView(context, message, position, this, viewType);
                    } else {
                        row = new ConsultEmptyView(context, message, position, this, viewType);
                    }
                    break;
                default:
                    row = new ChatRowHint(context, message, position, this, viewType);
                    break;
            }
        }

        return row;
    }

    public String getConsultId(){
        return consultId;
    }

    public ConsultDetailsReq.ExpertConsultData getExpertData(){
        return expertData;
    }

    @Override
    public GetChatMessages.ChatMessage getItem(int position) {
        // Out-of-range positions or a null list give null instead of an exception, and both
        // getItemViewType and getView rely on this.
        if ( messages!=null&& position>=0 && position < messages.size()) {
            return messages.get(position);
        }
        return null;
    }

    public void setConsultId(String consultId) {
        this.consultId = consultId;
    }

    public void setExpertData(ConsultDetailsReq.ExpertConsultData expertData) {
        this.expertData = expertData;
    }

    public void setItemClickListener(ChatRowBase.MessageListItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getCount() {
        return messages==null?0:messages.size();
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // A null message gives VIEW_TYPE_UNKNOWN, as does any message type not matched below.
        GetChatMessages.ChatMessage message = getItem(position);
        if (message == null) {
            return VIEW_TYPE_UNKNOWN;
        }

        if (message.getMsgType() == 1) {
            return message.isSender() ? VIEW_TYPE_TEXT_SENT : VIEW_TYPE_TEXT_RECEIVED;
        } else if (message.getMsgType() == 2) {
            return message.isSender() ? VIEW_TYPE_IMAGE_SENT : VIEW_TYPE_IMAGE_RECEIVED;
        } else if (message.getMsgType() == 12 || message.getMsgType() == 11) {
            return VIEW_TYPE_PROPOSAL;
        }else if( message.getMsgType() == 13){
            return VIEW_TYPE_VOICE;
        }else if( message.getMsgType() == 14){
            return VIEW_TYPE_HOSPITAL;
        }else if( message.getMsgType() == 15){
            return VIEW_TYPE_COUPON;
        }else if( message.getMsgType() == 16){
            return VIEW_TYPE_TIP;
        }else if(message.getMsgType() == 17){
            return VIEW_TYPE_SHOPPING;
        }else if(message.getMsgType() == 18){
            return VIEW_TYPE_SHOPPING_COUPON;
        }else if(message.getMsgType() == 19){
            return VIEW_TYPE_DOCTOR_CARD;
        }else if(message.getMsgType() == 20){
            return VIEW_TYPE_EMPTY;
        }else if(message.getMsgType() == 21){
            // For example, a type 21 message with expertData null, or with isReport() false, gets
            // VIEW_TYPE_EMPTY (20) and is drawn as an empty row. Only a reporting expert gives 21.
            return (expertData != null && expertData.isReport()) ? VIEW_TYPE_CALL_END : VIEW_TYPE_EMPTY;
        }
        return VIEW_TYPE_UNKNOWN;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GetChatMessages.ChatMessage message = getItem(position);

        int viewType = getItemViewType(position);

        if (message != null) {
            // The recycled view is a ChatRowBase made by createChatRow, so the cast holds. A
            // different view type means a different row class, so a new row is built instead.
            if (convertView == null || ((ChatRowBase) convertView).getViewType() != viewType) {
                convertView = createChatRow(context, message, position, viewType);
            }

            // The last argument tells the row whether it holds the final message; for example,
            // position 9 of 10 messages gives true.
            if (convertView != null) {
                ((ChatRowBase) convertView).setUpView(message, position, itemClickListener, getCount() - 1 == position,viewType);
            }
        }
        // For a null message the convertView passed in is returned unchanged, and it may be null.
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it changes when messages are inserted before it.
        return position;
    }

}
