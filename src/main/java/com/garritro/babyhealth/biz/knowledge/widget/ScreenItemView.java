/*
 * Builds one row of filter choices as a grid inside a vertical LinearLayout. The type given to a
 * constructor picks the choices: 0 gives the two fixed sort labels with the first preselected, 1
 * gives the titles from types, and 2 gives the tag strings from tags. Grid taps record the tapped
 * position and report it with this view's type to the ItemSelectListener, and taps on the
 * surrounding area report onOtherAreaClick. The two refresh methods then redraw which choice is
 * marked, either by the stored position or by name.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.GetmoreAudioknowlegesByType;
import com.garritro.babyhealth.biz.knowledge.adapter.ScreenItemAdapter;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选GRIDVIEW
 */
public class ScreenItemView extends LinearLayout {

    /**
     * 网格展示
     */
    private GridView gridView;

    /**
     * 类型1的分类数据
     */
    private List<GetmoreAudioknowlegesByType.Types>types;

    /**
     * 类型2的标签数据
     */
    private List<GetmoreAudioknowlegesByType.Tags>tags;

    /**
     * 分类类型排序
     */
    private String[] sortOptions = {"最近更新","最早更新"};

    /**
     * 视图展示适配器
     */
    private ScreenItemAdapter adapter;

    /**
     * 筛选点击事件
     */
    private ItemSelectListener listener;

    /**
     * 展示数据
     */
    private List<GetmoreAudioknowlegesByType.ShowKey> showKeys;

    /**
     * 选择类型
     */
    private int type;

    /**
     * 其他区域
     */
    private View otherArea;

    /**
     * 选中索引
     */
    private int selectedIndex;



    /**
     * Sets full width and vertical orientation only and builds no grid; the other constructors
     * chain here first.
     */
    public ScreenItemView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * 初始化排序view
     * @param context
     * @param type
     */
    public ScreenItemView(Context context,int type) {
        this(context);
        buildShowKeys(type);
        initView();
    }

    /**
     * 初始化分类view
     * @param context
     * @param type
     * @param types
     * @param tags
     */
    public ScreenItemView(Context context, int type,List<GetmoreAudioknowlegesByType.Types> types,List<GetmoreAudioknowlegesByType.Tags>tags) {
        // types and tags must be assigned before buildShowKeys, which reads them; for type 1 or 2
        // with lists that Util.getCount counts as empty, the grid gets no choices.
        this(context);
        this.types = types;
        this.tags = tags;
        buildShowKeys(type);
        initView();
    }


    /**
     * init view
     */
    public void initView() {
        View inflateView = LayoutInflater.from(getContext()).inflate(R.layout.screen_item_view, null);
        gridView = (GridView) inflateView.findViewById(R.id.gridview);
        otherArea = inflateView.findViewById(R.id.other_area_view);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this,parent, view, position, id);
                // The position is stored before the listener runs, so a listener that calls
                // refreshClickState already sees the new selection.
                selectedIndex = position;
                if (listener!=null){
                    // listener is read at tap time, so setOnGridItemClick may be called after
                    // construction.
                    listener.onItemClick(type,position);
                }
            }
        });

        otherArea.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                if (listener!=null){
                    listener.onOtherAreaClick();
                }
            }
        });
        // With no choices the grid gets no adapter and adapter stays null, which both refresh
        // methods check before notifying.
        if (Util.getCount(showKeys)>0){
            adapter = new ScreenItemAdapter(getContext(),showKeys);
            gridView.setAdapter(adapter);
        }
        addView(inflateView);
    }

    /**
     * 初始化实体对象
     * @param type
     */
    private void buildShowKeys(int type){
        // Each key's id is its index in the list, which lets refreshClickState compare ids with
        // the grid position in selectedIndex. Any type other than 0, 1 or 2 leaves showKeys empty.
        this.type = type;
        showKeys = new ArrayList<>();
        if (type == 1 && Util.getCount(types)>0){
            for (int i = 0; i < types.size(); i++) {
                GetmoreAudioknowlegesByType.ShowKey key = new GetmoreAudioknowlegesByType.ShowKey();
                key.setId(i);
                key.setName(types.get(i).getTitle());
                showKeys.add(key);
            }
        }
        else if (type == 2 && Util.getCount(tags)>0) {
            for (int i = 0; i < tags.size(); i++) {
                GetmoreAudioknowlegesByType.ShowKey key = new GetmoreAudioknowlegesByType.ShowKey();
                key.setId(i);
                key.setName(tags.get(i).getTags());
                showKeys.add(key);
            }

        }else if (type == 0) {
            for (int i = 0; i < sortOptions.length; i++) {
                GetmoreAudioknowlegesByType.ShowKey key = new GetmoreAudioknowlegesByType.ShowKey();
                key.setId(i);
                key.setName(sortOptions[i]);
                // Only the first sort option starts marked, matching the initial selectedIndex of
                // 0.
                if (i == 0){
                    key.setClick(true);
                }
                showKeys.add(key);
            }
        }
    }

    /**
     * 刷新选中状态
     * @param currentPos
     */
    public void refreshClickState(int currentPos) {
        if (Util.getCount(showKeys) > 0) {
            // currentPos is compared with this view's type, so only the row whose type matches
            // keeps a mark. With type 0, no tap yet and currentPos 0, selectedIndex is 0 and the
            // first sort option is marked, while currentPos 1 clears every choice.
            if (type == currentPos) {
                for (int j = 0; j < showKeys.size(); j++) {
                    int id = showKeys.get(j).getId();
                    if (selectedIndex == id) {
                        showKeys.get(j).setClick(true);
                    } else {
                        showKeys.get(j).setClick(false);
                    }
                }
            } else {
                for (int i = 0; i < showKeys.size(); i++) {
                    showKeys.get(i).setClick(false);
                }
            }
        }
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 刷新选中状态
     * @param currentPos
     * @param name
     */
    public void refreshClickStateByName(int currentPos, String name) {
        if (Util.getCount(showKeys) > 0) {
            // Matching is by exact name, so a name not among the choices, or an empty one, leaves
            // nothing marked.
            if (type == currentPos && !TextUtils.isEmpty(name)) {
                for (int j = 0; j < showKeys.size(); j++) {
                    String oldName = showKeys.get(j).getName();
                    if (name.equals(oldName)) {
                        showKeys.get(j).setClick(true);
                    } else {
                        showKeys.get(j).setClick(false);
                    }
                }
            } else {
                for (int i = 0; i < showKeys.size(); i++) {
                    showKeys.get(i).setClick(false);
                }
            }
        }
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 设置筛选点击事件
     * @param listener
     */
    public void setOnGridItemClick(ItemSelectListener listener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.listener = listener;
    }

    /**
     * 筛选点击事件
     */
    public interface ItemSelectListener {
        /**
         * 聆听其他区域点击
         */
        void onOtherAreaClick();

        /**
         * 监听某个筛选项点击
         * @param type
         * @param position
         */
        void onItemClick(int type,int position);
    }


}
