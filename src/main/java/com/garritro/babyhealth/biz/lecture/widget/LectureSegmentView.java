/*
 * Builds one LectureSegmentChildView per Detail.QuickLocation and keeps the segment list and the
 * row list in the same order, so an index in one names the same segment in the other. As each
 * row's listener it leaves one segment in the playing state after a tap, and autoUpdate does the
 * same for a segment chosen by position.
 */
package com.garritro.babyhealth.biz.lecture.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garritro.babyhealth.api.lecture.Detail;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

public class LectureSegmentView extends BaseLinearLayout implements LectureSegmentChildView.ChildClickListener {
    private List<LectureSegmentChildView> viewList = null;
    private List<Detail.QuickLocation> list;
    private Context context;

    public LectureSegmentView(Context context) {
        this(context, null);
    }

    public LectureSegmentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LectureSegmentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

    }

    public void initViews(List<Detail.QuickLocation> list, PlayerControlView controlView, Detail.Lecture lecture) {
        // A null or empty list is ignored, so any rows already shown stay.
        if (Util.getCount(list) > 0) {
            if (null != viewList) {
                viewList.clear();
            } else {
                viewList = new ArrayList<>();
            }
            removeAllViews();
            this.list = list;
            for (Detail.QuickLocation quickposition : list) {
                LectureSegmentChildView child = new LectureSegmentChildView(context);
                addView(child);
                child.init(quickposition, controlView, lecture);
                child.setListener(this);
                viewList.add(child);
            }
        }
    }

    /**
     * 更新播放控制view
     */
    public void updatePlayerView(PlayerControlView controlView) {
        // Does nothing until initViews has built rows; after that, each row seeks and pauses
        // through the new controller.
        if (Util.getCount(viewList) > 0) {
            for (LectureSegmentChildView child : viewList) {
                child.updatePlayControlView(controlView);
            }
        }
    }

    @Override
    public void handleItem(int id, long sort, boolean isPlaying) {
        // selectedIndex counts the segments before the first match. With ids 7, 9 and 12 and id 9
        // it ends at 1, so rows 0 and 2 are redrawn as stopped, while row 1, which already redrew
        // itself, is left alone.
        int selectedIndex = 0;
        boolean found = false;
        for (Detail.QuickLocation position : list) {
            position.setPlaying(false);
            if (!found && id == position.getId()) {
                position.setPlaying(isPlaying);
                found = true;
            }
            if (!found) {
                selectedIndex++;
            }
        }
        // 未找到时按第一项处理
        if (!found) {
            selectedIndex = 0;
        }
        int index = 0;
        for (LectureSegmentChildView segmentChildView : viewList) {
            if (index++ != selectedIndex) {
                segmentChildView.updateUI(false);
            }
        }
    }

    /**
     * 更新UI 当前播放到的为amoebaId
     */
    public void autoUpdate(int amoebaId) {
        // The argument is used as a position in the segment list and is not compared with segment
        // ids. With four segments, 2 marks the third segment as playing and redraws every row; a
        // position outside the list leaves all rows stopped.
        if (null == list || null == viewList) {
            return;
        }
        int index = 0;
        for (Detail.QuickLocation quickposition : list) {
            quickposition.setPlaying(false);
            if (index == amoebaId) {
                quickposition.setPlaying(true);
                amoebaId = index;
            }
            index++;
        }
        index = 0;
        for (LectureSegmentChildView child : viewList) {
            if (index++ != amoebaId) {
                child.updateUI(false);
            } else {
                child.updateUI(true);
            }
        }
    }
}
