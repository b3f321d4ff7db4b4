/*
 * Lets the user pick a stool shape and a stool colour from the "b_bmcategory" config and return
 * them to the caller. Config entries of type 2 become shapes shown in a grid, and entries of type
 * 1 become colour swatches in a row. Each pick updates mShapeIndex or mColorIndex, the large
 * status label and the tinted background. At start the indices come from the intent, or from
 * matching incoming shape and colour ids when both are positive. Save packs names, ids, indices
 * and a short summary into the result and finishes the screen.
 */
package com.garritro.babyhealth.biz.record;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.cconfigversion.ConfigRequest;
import com.garritro.babyhealth.util.ConfigUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseImageView;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/record/defecateshapecolor")
public class DefecateShapeColorActivity extends BaseActivity {

    /**
     * Position in shapes, not an id. It keeps the default 3 unless the intent or a matching shape
     * id replaces it.
     */
    @Autowired(name = "shape_index")
    int mShapeIndex = 3;

    @Autowired(name = "color_index")
    int mColorIndex = 2;

    /**
     * A value of -1 or 0 means no id was passed. The ids are used only when both are positive, and
     * then they override the indices.
     */
    @Autowired(name = "shape_id")
    int mShapeId = -1;

    @Autowired(name = "color_id")
    int mColorId = -1;

    private TextView statusText;

    private LinearLayout colorContainer;
    private GridView gridView;
    private Button saveButton;

    private DefecateShapeAdapter shapeAdapter;

    /**
     * Indexed by position in shapes, so the shape list is expected to hold at most six entries.
     * Position 0 uses defecate_shape6.
     */
    private int[] shapeDrawables = new int[]{R.drawable.defecate_shape6, R.drawable.defecate_shape1,
            R.drawable.defecate_shape2,
            R.drawable.defecate_shape3, R.drawable.defecate_shape4, R.drawable.defecate_shape5};

    /**
     * shapes and colors are built from categories in onCreate and stay null when the config or its
     * category list is missing.
     */
    private List<ConfigRequest.DefecateInfor> shapes;
    private List<ConfigRequest.DefecateInfor> colors;
    private List<ConfigRequest.DefecateInfor> categories;
    /**
     * Tinted with the selected colour's value each time a colour or shape is chosen.
     */
    private View backgroundView;

    @Override
    public void initLeftButton(Button leftButton) {
        leftButton.setBackgroundResource(R.drawable.selector_close_record);
        super.initLeftButton(leftButton);
        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }
                DefecateShapeColorActivity.this.finish();
            }
        });
    }

    @Override
    public void initRightButton(Button rightButton) {
        super.initRightButton(rightButton);
        rightButton.setText(R.string.save);
        saveButton = rightButton;
        rightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }

                // A tap does nothing, and the screen stays open, unless both lists are non-empty
                // and both indices are within range.
                if (shapes != null && colors != null) {
                    if(shapes.size() > 0 && colors.size() > 0){
                        if(mShapeIndex < shapes.size() && mColorIndex < colors.size()) {
                            Intent intent = new Intent();
                            // Each name must have at least two characters. For shape 很稀, the
                            // summary is 很稀, a newline, then the first two characters of the
                            // colour name.
                            intent.putExtra("content", shapes.get(mShapeIndex).getDefecateName().substring(0, 2) + "\n" + colors.get(mColorIndex).getDefecateName().substring(0, 2));
                            intent.putExtra("shape_index", mShapeIndex);
                            intent.putExtra("color_index", mColorIndex);
                            intent.putExtra("color_id", colors.get(mColorIndex).getDefecateId());
                            intent.putExtra("shape_id", shapes.get(mShapeIndex).getDefecateId());
                            intent.putExtra("color_name", colors.get(mColorIndex).getDefecateName());
                            intent.putExtra("shape_name", shapes.get(mShapeIndex).getDefecateName());
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                }
            }
        });
    }

    /**
     * Adds one swatch cell to colorContainer, so colorContainer must already be found. The swatch
     * sits at child 0 and the outline frame at child 1, an order that selectColorItem relies on.
     * Color.parseColor throws on an unparsable colour string.
     */
    private void addColorItem(ConfigRequest.DefecateInfor color) {
        FrameLayout colorItem = new FrameLayout(this);


        // A width of 0 with weight 1 shares the row evenly among all swatches.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        layoutParams.gravity = Gravity.CENTER;


        ImageView colorView = new ImageView(this);
        int size = getResources().getDimensionPixelSize(R.dimen.defecate_color_size);
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(size, size);
        fl.gravity = Gravity.CENTER;
        colorView.setBackgroundColor(Color.parseColor(color.getDefecateColorValue()));
        colorView.setLayoutParams(fl);
        colorItem.addView(colorView);

        BaseImageView frame = new BaseImageView(this);
        FrameLayout.LayoutParams frameFl = new FrameLayout.LayoutParams(size, size);
        frameFl.gravity = Gravity.CENTER;
        frame.setBackgroundResource(R.drawable.defecate_frame);
        frame.setLayoutParams(frameFl);

        // The frame is held only weakly in the skin list, so later skin changes can reach it
        // without keeping the view alive.
        if (getSkinDelegate().getSkinViews() != null) {
            getSkinDelegate().getSkinViews().add(new WeakReference<>(frame));
        }

        colorItem.addView(frame);

        colorItem.setClickable(true);
        // The child count before adding equals this cell's position. onCreate calls this just
        // before colors.add, so the tag also equals the colour's index in colors.
        colorItem.setTag(colorContainer.getChildCount());
        colorItem.setOnClickListener(colorClickListener);

        colorItem.setLayoutParams(layoutParams);
        colorContainer.addView(colorItem);
    }

    /**
     * Reads the cell tag as the colour index, stores it for saving and highlights that cell.
     */
    private View.OnClickListener colorClickListener = new View.OnClickListener() {

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            StatisticsUtil.onClick(v);
            if (v.getTag() == null) {
                return;
            }
            int index = (int) v.getTag();
            mColorIndex = index;
            selectColorItem(index);
        }
    };

    /**
     * Resets every cell's outline to the normal frame, then gives only the chosen cell the
     * selected frame. An index beyond the children makes getChildAt return null, so nothing is
     * highlighted. The background is tinted only when the index is inside colors.
     */
    private void selectColorItem(int index) {
        if (colorContainer == null) {
            return;
        }
        for (int i = 0; i < colorContainer.getChildCount(); i++) {
            FrameLayout colorItem = (FrameLayout) colorContainer.getChildAt(i);
            if (colorItem.getChildCount() < 2) {
                continue;
            }
            BaseImageView colorView = (BaseImageView) colorItem.getChildAt(1);
            colorView.setBackgroundResource(R.drawable.defecate_frame);
        }
        FrameLayout colorItem = (FrameLayout) colorContainer.getChildAt(index);
        if (colorItem != null && colorItem.getChildCount() >= 2) {
            BaseImageView colorView = (BaseImageView) colorItem.getChildAt(1);
            colorView.setBackgroundResource(R.drawable.defecate_select_frame);
        }

        if(colors != null && backgroundView != null && index < colors.size()) {
            backgroundView.setBackgroundColor(Color.parseColor(colors.get(index).getDefecateColorValue()));
        }
    }

    /**
     * Shares the shapes list itself, so setSelected changes made in onTagClick or onCreate appear
     * after notifyDataSetChanged.
     */
    class DefecateShapeAdapter extends BaseAdapter {

        private Context context;
        private List<ConfigRequest.DefecateInfor> items;

        public DefecateShapeAdapter(Context context, List<ConfigRequest.DefecateInfor> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items == null || position >= items.size() ? null : items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call, and convertView is not reused.
            View groupView = LayoutInflater.from(context).inflate(R.layout.record_tag_item, parent, false);
            TextView view = (TextView) groupView.findViewById(R.id.tag_name);

            ConfigRequest.DefecateInfor obj = (ConfigRequest.DefecateInfor) getItem(pos);
            if (obj != null) {
                // The position is stored as the tag, and onTagClick reads it back as the shape
                // index.
                view.setTag(pos);
                ((BaseTextView) view).setTintDynamic(0);
                view.setText(obj.getDefecateName());

                // Selected shapes get white text on the button background; all others get the
                // normal tag look.
                if (obj.isSelected()) {
                    view.setTextColor(context.getResources().getColor(R.color.white));
                    view.setBackgroundResource(R.drawable.common_btn);
                } else {
                    view.setTextColor(context.getResources().getColor(R.color.color_detail_content));
                    view.setBackgroundResource(R.drawable.tag_normal);
                }
            }
            return groupView;
        }

    }

    /**
     * Marks exactly one shape as selected and records its index for saving. It then updates the
     * status label and image, re-applies the current colour to the background and redraws the
     * grid. A view without a tag, a missing shape list or an out-of-range index leaves everything
     * unchanged.
     */
    public void onTagClick(View view) {
        if (view.getTag() == null) {
            return;
        }
        if (shapes == null) {
            return;
        }
        int index = ((Integer) view.getTag()).intValue();
        int size = shapes.size();
        if(index >= size){
            return;
        }
        mShapeIndex = index;
        for (int i = 0; i < size; i++) {
            shapes.get(i).setSelected(index == i);
        }
        statusText.setText(shapes.get(index).getDefecateName());
        // This would throw for an index of 6 or more, since shapeDrawables has six entries.
        statusText.setBackgroundResource(shapeDrawables[index]);
        if (colors != null && mColorIndex < colors.size()) {
            backgroundView.setBackgroundColor(Color.parseColor(colors.get(mColorIndex).getDefecateColorValue()));
        }
        if (shapeAdapter != null) {
            shapeAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Views are looked up before the config is read, because addColorItem adds its cells to
        // colorContainer.
        colorContainer = (LinearLayout) findViewById(R.id.select_color);
        statusText = (TextView) findViewById(R.id.defecate_status);
        gridView = (GridView) findViewById(R.id.gridview);
        backgroundView = findViewById(R.id.bg);
        ConfigRequest.ConfigInfor conf = ConfigUtil.getConfigInfor(this, "b_bmcategory");
        if (conf != null) {
            categories = conf.getDefecateCategory();
            if (categories != null) {
                shapes = new ArrayList<ConfigRequest.DefecateInfor>();
                colors = new ArrayList<ConfigRequest.DefecateInfor>();
                for (ConfigRequest.DefecateInfor defecate : categories) {
                    // Type 2 entries are shapes and type 1 entries are colours; entries of any
                    // other type are dropped.
                    if (defecate.getDefecateType() == 2) {
                        // some shape labels are shown under a different name
                        if("正常".equals(defecate.getDefecateName())){
                            defecate.setDefecateName("一般");
                        }else if("稀".equals(defecate.getDefecateName())){
                            defecate.setDefecateName("很稀");
                        }else if("很干".equals(defecate.getDefecateName())){
                            defecate.setDefecateName("较干");
                        }
                        shapes.add(defecate);
                    } else if (defecate.getDefecateType() == 1) {
                        addColorItem(defecate);
                        colors.add(defecate);
                    }
                }
                // Highlights the colour index from the intent. It runs again at the end, after the
                // id lookup may have moved the index.
                selectColorItem(mColorIndex);
            }
        }

        // Built even when shapes is null, in which case getCount returns 0 and the grid stays
        // empty.
        shapeAdapter = new DefecateShapeAdapter(this, shapes);

        // The first entry whose id matches wins. An id with no match leaves that index as it came
        // from the intent or default. For example, a shape id that equals the second shape's id
        // sets mShapeIndex to 1.
        if(mShapeId > 0 && mColorId > 0 && shapes != null && colors != null){
            int size = shapes.size();
            for(int i = 0;i < size;i++){
                if(shapes.get(i).getDefecateId() == mShapeId){
                    mShapeIndex = i;
                    break;
                }
            }
            size = colors.size();
            for(int i = 0;i < size;i++){
                if(colors.get(i).getDefecateId() == mColorId){
                    mColorIndex = i;
                    break;
                }
            }
        }

        // The initial shape is marked and shown only when its index lies inside shapes; otherwise
        // no shape starts selected.
        if (shapes != null && mShapeIndex < shapes.size()) {
            statusText.setText(shapes.get(mShapeIndex).getDefecateName());
            statusText.setBackgroundResource(shapeDrawables[mShapeIndex]);
            shapes.get(mShapeIndex).setSelected(true);
        }
        selectColorItem(mColorIndex);
        // The adapter is attached last, so its first draw already sees the selected flag set
        // above.
        gridView.setAdapter(shapeAdapter);
    }

    @Override
    public Object getTitleString() {
        return "性状颜色";
    }

    @Override
    public int getContentView() {
        return R.layout.defecate_shape_color;
    }
}
