/*
 * Binds ranking rows to a ListView and reuses recycled row views through a ViewHolder kept as the
 * view tag. Row 0 is styled as a header row with the board title, its own sequence text and a
 * bordered avatar. Rows 1 to 5 show rank flag images, rows 1 to 3 also get avatar frames and bold
 * nicknames, and rows from 6 show the plain position number. The users list is held by reference,
 * so the owner changes it and then calls notifyDataSetChanged.
 */
package com.garritro.babyhealth.biz.board.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.rankings.GetBoardRequest;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ImageUtil;

import java.util.List;

public class BoardAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<GetBoardRequest.BoardUser> users;
    /**
     * Set to true when the board type passed in is 1; any other type shows the week title on row
     * 0.
     */
    private boolean dayMode = true;
    private String dayTitle;
    private String weekTitle;

    /**
     * Index 0 repeats the first icon only as padding, so row positions 1 to 5 index their icon
     * directly; getView never reads index 0.
     */
    private int[] rankIcons = {R.drawable.rank1, R.drawable.rank1, R.drawable.rank2, R.drawable.rank3, R.drawable.rank4,
            R.drawable.rank5};
    /**
     * Padded at index 0 in the same way as rankIcons, and read only for positions 1 to 3.
     */
    private int[] queenIcons = {R.drawable.queen1, R.drawable.queen1, R.drawable.queen2, R.drawable.queen3};

    static class ViewHolder {

        View background;
        TextView seqText;
        View seqView;
        ImageView flagImage;
        CircleImageView icon;
        ImageView iconFrame;
        TextView nickname;
        TextView praise;
        TextView sequence;
        TextView topNotice;
    }

    public BoardAdapter(Context context, int type, List<GetBoardRequest.BoardUser> users, boolean isCoup) {
        this.context = context;
        this.dayMode = type == 1;
        this.inflater = LayoutInflater.from(context);
        this.users = users;
        // Both titles use the same prefix, picked by isCoup, followed by the day or week notice
        // resource.
        dayTitle = (isCoup ? "妙招" : "食谱") + context.getResources().getString(R.string.day_notice);
        weekTitle = (!isCoup ? "食谱" : "妙招") + context.getResources().getString(R.string.week_notice);
    }

    @Override
    public int getCount() {
        return users == null ? 0 : users.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of throwing when the list is missing or the position is past its
        // end, and getView then skips binding.
        return users != null && position < users.size() ? users.get(position) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.board_fragment_listitem, parent, false);
            holder = new ViewHolder();
            holder.background = convertView.findViewById(R.id.bg);
            holder.seqText = convertView.findViewById(R.id.myseq);
            holder.seqView = convertView.findViewById(R.id.myseq_view);
            holder.flagImage = convertView.findViewById(R.id.flag_image);
            holder.sequence = convertView.findViewById(R.id.sequence);
            holder.icon = convertView.findViewById(R.id.icon);
            holder.iconFrame = convertView.findViewById(R.id.icon_frame);
            holder.nickname = convertView.findViewById(R.id.nickname);
            holder.praise = convertView.findViewById(R.id.praise);
            holder.topNotice = convertView.findViewById(R.id.top_notice);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GetBoardRequest.BoardUser user = (GetBoardRequest.BoardUser) getItem(position);
        if (user != null) {
            // Visibility, border, colour and typeface are set on every bind because convertView
            // may come from a row at another position. Without these resets, a recycled row would
            // keep the flag, frame or styling of an earlier row.
            holder.topNotice.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            holder.seqView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            holder.flagImage.setVisibility(position > 0 && position <= 5 ? View.VISIBLE : View.GONE);
            holder.sequence.setVisibility(position > 5 ? View.VISIBLE : View.GONE);
            holder.iconFrame.setVisibility(position > 0 && position <= 3 ? View.VISIBLE : View.GONE);

            if (position == 0) {
                holder.topNotice.setText(this.dayMode ? dayTitle : weekTitle);
                holder.seqText.setText(user.getNum());
                holder.icon.setBorderWidth(2);
                holder.icon.setBorderColor(-11153748);
            } else {
                holder.icon.setBorderWidth(0);
            }
            // For position 2, this uses rankIcons[2], the second rank drawable. The bound matches
            // the flag's visibility rule and keeps the index inside the array.
            if (position > 0 && position <= 5) {
                holder.flagImage.setBackgroundResource(rankIcons[position]);
            }
            // Set for every row but visible only from position 6, so the shown number equals the
            // adapter position; for example, position 7 shows "7".
            holder.sequence.setText(String.valueOf(position));
            if (position > 0 && position <= 3) {
                holder.iconFrame.setBackgroundResource(queenIcons[position]);
            }

            // An empty icon URL, or one equal to this fixed URL, shows the local default head
            // directly. Any other URL is passed to ImageUtil together with default_head.
            if (TextUtils.isEmpty(user.getIco()) || user.getIco().equals("http://img.example/img/userhead.png")) {
                holder.icon.setImageResource(R.drawable.default_head);
            } else {
                ImageUtil.displayImage(user.getIco(), holder.icon, R.drawable.default_head);
            }
            holder.praise.setText("赞:\t" + user.getPraise());
            holder.nickname.setText(user.getNickname());
            // Positions 1 to 3 get fixed ARGB colours and bold text. All other rows take colour c5
            // from the current skin and are reset to normal weight.
            if (position == 1) {
                holder.nickname.setTextColor(-668637);
                holder.nickname.setTypeface(null,Typeface.BOLD);
            } else if (position == 2) {
                holder.nickname.setTextColor(-6842473);
                holder.nickname.setTypeface(null,Typeface.BOLD);
            } else if (position == 3) {
                holder.nickname.setTextColor(-1923454);
                holder.nickname.setTypeface(null,Typeface.BOLD);
            } else {
                holder.nickname.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c5));
                holder.nickname.setTypeface(null, Typeface.NORMAL);
            }
            // Row 0 gets colour c2 so the header row stands apart from the common background of
            // the ranked rows.
            holder.background.setBackgroundResource(position == 0 ? R.color.c2 : R.color.common_background);
        }
        return convertView;
    }
}
