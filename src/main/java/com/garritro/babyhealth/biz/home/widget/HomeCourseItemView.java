/*
 * Inflates one course card into itself and sizes its course image and ad image from the screen
 * width. Both constructors call initViews, so the sizes are fixed once, when the card is created.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bcourse.GetAddedCourse;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.UIUtil;

public class HomeCourseItemView extends BaseRelativeLayout {

    private ImageView vipImage;

    private ImageView courseImage;

    private TextView courseTitle;

    private TextView progressText;

    private ProgressBar progressBar;

    private View itemLine;

    /**
     * 广告视图
     */
    private View adLayout = null;
    private ImageView adImage = null;

    /**
     * 屏幕宽度
     */
    private int screenWidth = 0;

    /**
     * 课程图片的高度
     */
    private int imageHeight = 0;

    public HomeCourseItemView(Context context) {
        super(context);

        initViews();
    }

    public HomeCourseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    /**
     * 加载默认的视图
     */
    public void initViews(){
        screenWidth = ScreenUtil.getScreenWidth(getContext());
        // Keeps a 90:36 width-to-height ratio at full screen width, multiplying before dividing to
        // keep integer precision. For example, a screen 1080 px wide gives 1080 * 36 / 90 = 432
        // px.
        imageHeight = screenWidth * 36 / 90;
        // With attachToRoot set to true, the layout is added to this view and the returned view is
        // this view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_course_info_item, this,true);
        if(view != null){
            courseImage = (ImageView)view.findViewById(R.id.course_image);
            UIUtil.setRelativeLayoutParams(courseImage, screenWidth, imageHeight);
            vipImage = (ImageView)view.findViewById(R.id.home_course_info_item_isvip);
            courseTitle = (TextView)view.findViewById(R.id.course_title);
            progressText = (TextView)view.findViewById(R.id.course_progress_text);
            progressBar = (ProgressBar)view.findViewById(R.id.course_progress);
            itemLine = view.findViewById(R.id.course_item_line);

            adLayout = view.findViewById(R.id.home_course_info_item_ad_layout);
            adImage = (ImageView)view.findViewById(R.id.home_course_info_item_ad);
            // The ad image spans the screen minus 84 dp and keeps a 732:120 ratio. For example, at
            // 1080 px wide and density 3, 84 dp is 252 px, so w is 828 and h is 828 * 120 / 732 =
            // 135 after integer division.
            int w = screenWidth - ScreenUtil.dip2px(getContext(), 84);
            int h = w * 120 / 732;
            UIUtil.setRelativeLayoutParams(adImage, w, h);
        }
    }

    public void bindItem(boolean isLast, GetAddedCourse.AddedCourseItem courseItem){
    }

}
