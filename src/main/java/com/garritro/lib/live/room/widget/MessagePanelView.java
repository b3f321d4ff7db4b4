/*
 * Vertical chat list for a live room. refreshData swaps in a message list, rebinds every row and
 * scrolls to the last item. Each row is a ChatItemView bound to one MessageBean, and taps and long
 * presses are passed to the listeners set through the two setters, along with the row's position.
 * An item decoration fades the top of the list by drawing the rows into an offscreen layer and
 * masking its upper strip with a gradient. The adapter keeps the caller's list reference rather
 * than its own copy.
 */
package com.garritro.lib.live.room.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garritro.lib.live.room.R;
import com.garritro.lib.live.room.api.MessageBean;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class MessagePanelView  extends androidx.recyclerview.widget.RecyclerView {

    /**
     * An empty list is given to the adapter in init. Once refreshData runs, the adapter holds the
     * caller's list instead, so this field no longer reflects what is shown.
     */
    List<MessageBean> mList;

    AudienceAdapter mAdapter;

    LinearLayoutManager mLayoutManager;
    Paint mPaint;
    private LinearGradient linearGradient;
    /**
     * Save count returned by saveLayer in onDraw and restored in onDrawOver of the same pass, so
     * the two calls must pair up on every frame.
     */
    private int layerId;
    private MessagePanelView.OnItemClickListener listener;
    private MessagePanelView.OnItemLongClickListener longClickListener;

    private Context mContext;

    class AudienceHolder extends RecyclerView.ViewHolder {
        private ChatItemView chatItemView;

        public AudienceHolder(@NonNull View itemView) {
            super(itemView);
            chatItemView = itemView.findViewById(R.id.chat_item_view);
        }

        private void onItemClicked(int index,MessageBean item,View v) {
            VdsAgent.lambdaOnClick(v);
            if (listener != null) {
                listener.onItemClick(index,item);
            }
        }

        private boolean onItemLongClicked(int index,MessageBean item,View v) {
            if (longClickListener != null) {
                longClickListener.onItemLongClick(index,item);
            }
            // Returning true consumes the long press, even when no listener is set, so no click is
            // also delivered for that gesture.
            return true;
        }

        public void bind(int position, MessageBean messageBean) {
            if(chatItemView != null) {
                chatItemView.setData(messageBean);
                // Listeners are reattached on every bind so that the captured position and message
                // match the row's current content. The position is fixed at bind time.
                chatItemView.setOnClickListener(v -> onItemClicked(position,messageBean,v));
                chatItemView.setOnLongClickListener(v -> onItemLongClicked(position,messageBean,v));
            }
        }

    }

    class AudienceAdapter extends RecyclerView.Adapter<AudienceHolder> {
        List<MessageBean> messages;

        public List<MessageBean> getMessages() {
            return messages;
        }

        public void setMessages(List<MessageBean> messages) {
            this.messages = messages;
        }

        public AudienceAdapter(List<MessageBean> messageBeans) {
            this.messages = messageBeans;
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public AudienceHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflates with the view's own context. If the layout lacks chat_item_view, the
            // holder's view is null and bind does nothing.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.live_room_bullet_screen_item_view, viewGroup, false);
            return new AudienceHolder(itemView);
        }

        @Override
        public void onBindViewHolder(AudienceHolder holder, int i) {
            holder.bind(i, messages.get(i));
        }

    }

    public MessagePanelView(Context context) {
        this(context, null, 0);
    }

    public MessagePanelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessagePanelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout manager and the fade decoration are installed before the empty adapter, so the
     * very first layout already uses both.
     */
    private void init(Context context) {
        mContext = context;
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        setLayoutManager(mLayoutManager);
        doTopGradualEffect();

        mList = new ArrayList();
        mAdapter = new AudienceAdapter(mList);
        setAdapter(mAdapter);
    }

    public void doTopGradualEffect() {
        mPaint = new Paint();
        // 重点：使用 Xfermode
        Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        // 线性渐变
        mPaint.setXfermode(xfermode);
        // The gradient runs down from transparent at y 0 to black at y 100, and CLAMP keeps it
        // solid black below 100.
        linearGradient = new LinearGradient(0, 0, 0, 100, new int[]{Color.TRANSPARENT, Color.BLACK}, null, Shader.TileMode.CLAMP);
        addItemDecoration(new ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }

            // RecyclerView calls onDraw before it draws its children, so the layer saved here
            // captures every row. onDrawOver runs after the children and closes the layer.
            @Override
            public void onDraw(Canvas c, RecyclerView parent, State state) {
                super.onDraw(c, parent, state);
                // 保存图层，此处关键
                layerId = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), null,
                    Canvas.ALL_SAVE_FLAG);

            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, State state) {
                super.onDrawOver(c, parent, state);
                // 绘制渐变效果
                mPaint.setXfermode(xfermode);
                mPaint.setShader(linearGradient);
                // DST_IN keeps the rows only where the gradient is opaque: hidden at y 0, about
                // half visible near y 50, and unchanged from y 100 down to the rect's 200 edge.
                // Content below 200 is outside the rect and untouched.
                c.drawRect(0, 0, parent.getRight(), 200, mPaint);
                // The xfermode is cleared after drawing and set again at the start of each pass.
                mPaint.setXfermode(null);
                // Restoring the save count composites the masked layer back onto the canvas.
                c.restoreToCount(layerId);
            }

        });
    }

    public int getListSize() {
        int count = 0;
        if(mAdapter != null) {
            // Counts the adapter's current list through Util.getCount, which after refreshData is
            // no longer mList.
            count = Util.getCount(mAdapter.getMessages());
        }
        return count;
    }

    public void refreshData(List<MessageBean> messages) {
        if(mAdapter != null) {
            mAdapter.setMessages(messages);
            // Rebinding every row also refreshes the positions captured by the click listeners.
            mAdapter.notifyDataSetChanged();
            int count = Util.getCount(mAdapter.getMessages());
            // Example: with 5 messages the view scrolls to position 4, the newest one; with an
            // empty list it scrolls to 0.
            if(count > 0) {
                count  =  count - 1;
            } else {
                count = 0;
            }
            scrollToPosition(count);
        }
    }

    public void setOnItemClickListener(MessagePanelView.OnItemClickListener listner) {
        this.listener = listner;
    }

    public void setOnItemLongClickListener(MessagePanelView.OnItemLongClickListener listner) {
        this.longClickListener = listner;
    }

    public interface OnItemClickListener {
        void onItemClick(int index, MessageBean messageBean);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int index, MessageBean messageBean);
    }

}
