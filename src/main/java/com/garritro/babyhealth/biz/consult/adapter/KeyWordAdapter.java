/*
 * Shows selectable tag chips in a RecyclerView, each drawn from a TagData that holds its text and
 * selected flag. Binding picks the text colour and background from the flag. A tap on a chip is
 * handed to the KeyWordClickListener with its position. The adapter never changes the flag itself,
 * so any change of selection has to be made on the TagData by the caller.
 */
package com.garritro.babyhealth.biz.consult.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garritro.babyhealth.R;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class KeyWordAdapter extends RecyclerView.Adapter<KeyWordAdapter.KeyWordViewHolder> {

    private Context context;
    private List<TagData> tags;
    private KeyWordClickListener clickListener;

    public KeyWordAdapter(Context context, List<TagData> tags,KeyWordClickListener listener) {
        this.context = context;
        this.tags = tags;
        this.clickListener = listener;
    }

    /**
     * With a null listener, taps do nothing.
     */
    private void onTagClick(int position,View view){
        VdsAgent.lambdaOnClick(view);
        if(clickListener != null){
            clickListener.onClick(view,position);
        }
    }

    public static class KeyWordViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private LinearLayout layout;
        public KeyWordViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tag_item_view);
            layout = itemView.findViewById(R.id.tag_item_layout);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull KeyWordViewHolder holder, int i) {
        TagData tagData = tags.get(i);
        if(tagData != null){
            // Empty text is not written, so in that case a recycled holder keeps its previous
            // text.
            if(Util.isNotEmpty(tagData.getText())){
                holder.textView.setText(tagData.getText());
            }
            // Selected chips use c8 text on the c8 background; unselected ones use c21 text on the
            // c3 background.
            holder.textView.setTextColor(context.getResources().getColor(tagData.isSelected()?R.color.c8:R.color.c21));
            holder.layout.setBackgroundResource(tagData.isSelected()?R.drawable.shape_corner16_witch_c8_alpha20_bg:R.drawable.shape_corner16_witch_c3_bg);
            // A new listener is set on every bind, carrying the index the chip was bound at.
            holder.layout.setOnClickListener(view -> onTagClick(i,view));
        }
    }

    @NonNull
    @Override
    public KeyWordViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent but not attached, so the item's layout parameters come from the
        // RecyclerView.
        return new KeyWordViewHolder(LayoutInflater.from(context).inflate(R.layout.consult_key_word_item,viewGroup,false));
    }

    @Override
    public int getItemCount() {
        return Util.getCount(tags);
    }

    public static class TagData{
        private String text;
        private boolean selected;

        public TagData(String text, boolean selected) {
            this.text = text;
            this.selected = selected;
        }

        public String getText() {
            return text;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

    }

    /**
     * Receives the tapped chip's view and the index it was bound at.
     */
    public interface KeyWordClickListener{
        void onClick(View view, int position);
    }
}
