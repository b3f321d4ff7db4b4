/*
 * Shows one avatar for each praise entry of a coup in a RecyclerView, loading it with a default
 * head image. Tapping an avatar logs a statistics event and opens that user's personal page. The
 * alternateRoute flag chooses which of two tab values is passed. The given list is kept by
 * reference, so it must not be null and its size is the item count.
 */
package com.garritro.babyhealth.biz.coup.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.coup.FindCoup;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;

import java.util.List;

public class CoupPraiseAdapter extends RecyclerView.Adapter<CoupPraiseAdapter.ViewHolder> {
    private List<FindCoup.PraiseInfoContent> praiseList;
    private Context context;
    private boolean alternateRoute = false;

    public CoupPraiseAdapter(Context context, List<FindCoup.PraiseInfoContent> praiseList){
        this.context = context;
        this.praiseList = praiseList;
    }

    public CoupPraiseAdapter(Context context, List<FindCoup.PraiseInfoContent> praiseList, boolean alternateRoute){
        this.context = context;
        this.praiseList = praiseList;
        this.alternateRoute = alternateRoute;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the item layout's own layout_* attributes are dropped, and the
        // RecyclerView supplies default params.
        View inflate = View.inflate(parent.getContext(), R.layout.coup_praise_item, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageUtil.displayImage(praiseList.get(position).getUsIco(), holder.avatar, R.drawable.default_head);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                // The entry is read again at click time rather than captured as an object, and a
                // null entry is ignored.
                FindCoup.PraiseInfoContent praiseInfoContent = praiseList.get(position);
                if (praiseInfoContent != null) {
                    StatisticsUtil.onEvent(context, "coup", "妙招详情赞头像点击");
                    // The numeric userId is converted to a string for the router, and the flag
                    // picks 3003 over 3000.
                    RouterUtil.openPersonalDynamicWithTab(String.valueOf(praiseInfoContent.getUserId()), praiseInfoContent.getNickname(), alternateRoute ? 3003 : 3000);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so the list must not be null.
        return praiseList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView avatar;
        public ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.coup_praise_item_image);
        }
    }
}
