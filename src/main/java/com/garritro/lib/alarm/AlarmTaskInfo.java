/*
 * Abstract alarm task that subclasses complete by implementing onAlarm. It carries a type id, a
 * daily hour and minute, a repeat interval, a random range in minutes and a countdown in
 * milliseconds. It is Parcelable so AlarmService can marshal it into an intent and rebuild it when
 * the alarm fires.
 */
package com.garritro.lib.alarm;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class AlarmTaskInfo implements Parcelable {

    /**
     * 小时
     */
    private int hour = 0;

    /**
     * 分钟
     */
    private int minute = 0;

    /**
     * 间隔时间
     */
    private long interval = 0;

    /**
     * 随机范围
     */
    private int randomRange = 0;

    /**
     * 不同的任务标识不同的id
     */
    private int type = 0;

    private long countDown = 0;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order and the Parcel constructor reads them back in the same
        // order. Changing one without the other shifts every later value.
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeLong(interval);
        dest.writeInt(randomRange);
        dest.writeInt(type);
        dest.writeLong(countDown);
    }

    /**
     * A subclass that adds fields must read them after calling this constructor, in the same order
     * it writes them after super.writeToParcel.
     */
    protected AlarmTaskInfo(Parcel in) {
        hour = in.readInt();
        minute = in.readInt();
        interval = in.readLong();
        randomRange = in.readInt();
        type = in.readInt();
        countDown = in.readLong();
    }

    public AlarmTaskInfo(int type, int hour, int minute, long interval, int randomRange) {
        // Countdown defaults to 0, so startCountDown with this task would fire at once.
        this(type, hour, minute, interval, randomRange, 0);
    }

    /**
     * @param countDown 倒计时 毫秒
     */
    public AlarmTaskInfo(int type, long countDown) {
        // Hour, minute, interval and range are all 0, so isRepeat and isRandom both return false
        // for a countdown task.
        this(type, 0, 0, 0l, 0, countDown);
    }

    /**
     * @param countDown   倒计时 毫秒
     */
    public AlarmTaskInfo(int type, int hour, int minute, long interval, int randomRange, long countDown) {
        this.type = type;
        this.hour = hour;
        this.minute = minute;
        this.interval = interval;
        this.randomRange = randomRange;
        this.countDown = countDown;
    }

    public abstract void onAlarm(Context context);

    /**
     * 设置倒计时 毫秒
     *
     * @param countDown 倒计时 毫秒
     */
    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    /**
     * 设置小时
     */
    public void setHour(int hour) {
        this.hour = hour;
    }

    /**
     * 间隔时间(ms)
     *
     * @param interval 间隔时间(ms)
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * 设置分钟
     */
    public void setMinute(int minute) {
        this.minute = minute;
    }

    /**
     * 设置闹钟闹铃随机分钟
     */
    public void setRandomRange(int randomRange) {
        this.randomRange = randomRange;
    }

    /**
     * 设置任务类型
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 倒计时时间 毫秒
     */
    public long getCountDown() {
        return countDown;
    }

    /**
     * 小时
     */
    public int getHour() {
        return hour;
    }

    /**
     * 间隔时间(ms)
     */
    public long getInterval() {
        return interval;
    }

    /**
     * 分钟
     */
    public int getMinute() {
        return minute;
    }

    /**
     * 随机分钟数
     */
    public int getRandomRange() {
        return randomRange;
    }

    /**
     * 任务标识
     */
    public int getType() {
        return type;
    }

    /**
     * 是否要随机启动
     */
    public boolean isRandom() {
        // Any non-zero range, even a negative one, counts as random.
        return 0 != randomRange;
    }

    /**
     * 是否重复
     */
    public boolean isRepeat() {
        // A non-zero interval marks the task as repeating; after it fires, it is added and
        // scheduled again for its next daily time.
        return 0l != interval;
    }
}
