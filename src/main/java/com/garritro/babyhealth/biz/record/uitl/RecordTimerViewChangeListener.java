package com.garritro.babyhealth.biz.record.uitl;

/**
 * Callbacks for changes to the timer shown at the top of the record page.
 */
public interface RecordTimerViewChangeListener {

    /**
     * record顶部的时间显示界面改变,尤其是动画变化时
     * @param itemChecked 是否是选中记录的item
     * @param start 是否已经开始计时,时间已经开始跑的状态
     * @param  isAnimating 是否正在动画中
     */
     void onTimerViewChanged(boolean itemChecked, boolean start, boolean isAnimating);

    /**
     * 计时器恢复时
     */
     void onTimerViewReset();
}
