package com.garritro.lib.ui.view.chart;

import com.garritro.lib.util.Util;

import java.util.concurrent.CopyOnWriteArrayList;

public class ChartData {
    /**
     * @Fields mItemInfoText : 数据项说明信息
     */
    private String mItemInfoText;

    /**
     * @Fields mXAxisText : X轴标题
     */
    private String mXAxisText;

    /**
     * @Fields mLines : 数据线条集合
     */
    private CopyOnWriteArrayList<ChartDataLineInfo> mLines;

    /**
     * @Fields mReferenceValue : 参考值，可以没有
     */
    private float[] mReferenceValue;

    /**
     * Keeps the caller's list and array references as they are, so later changes the caller makes
     * to them show up here. The lines list is untyped and is not checked for element type.
     */
    public ChartData(String itemInfoText, String xAxisText, float[] referenceValue,
                     CopyOnWriteArrayList lines) {
        mItemInfoText = itemInfoText;
        mXAxisText = xAxisText;
        mReferenceValue = referenceValue;
        mLines = lines;
    }

    /**
     * @Title: getColorIds
     * @Description: 获取第一个点的颜色id数组
     * @return: int[]
     */
    public int[] getColorIds() {
        return getPointInfo(0, 0).getColorIds();
    }

    /**
     * @return float
     * @Title: getData
     * @Description: 获取数据
     */
    public float getData(int line, int point) {
        // Throws NullPointerException when the line or point is out of range, because getPointInfo
        // then returns null.
        return getPointInfo(line, point).getData();
    }

    /**
     * @return float[]
     * @Title: getDataArray
     * @Description: 获取数据数组
     */
    public float[] getDataArray() {
        return getPointInfo(0, 0).getDataArray();
    }

    /**
     * @return the itemInfoText
     */
    public String getItemInfoText() {

        return mItemInfoText;
    }

    /**
     * @Title: getLineCount
     * @Description: 获取线条数量
     * @return: int
     */
    public int getLineCount() {
        return Util.getCount(mLines);
    }

    /**
     * @return the lines
     */
    public CopyOnWriteArrayList<ChartDataLineInfo> getLines() {
        return mLines;
    }

    public int getPointCount(int line) {
        // Only the upper bound is checked, so an index past the last line gives 0 and a negative
        // index is not handled.
        if (getLineCount() > line) {
            return Util.getCount(mLines.get(line).getPoints());
        }
        return 0;
    }

    /**
     * @Title: getPointDataCount
     * @Description: 获取指定线条第一个点的数据个数
     * @param: line
     * @return: int
     */
    public int getPointDataCount(int line) {
        // Returns 0 both when the point is missing and when its data array is null.
        ChartDataPointInfo info = getPointInfo(line, 0);
        if (info != null) {
            if (info.getDataArray() != null)
                return info.getDataArray().length;
        }
        return 0;
    }

    /**
     * @Title: getPointInfo
     * @Description: 获取指定点信息
     * @param: line
     * @param: point
     * @return: ChartDataPointInfo
     */
    public ChartDataPointInfo getPointInfo(int line, int point) {
        // Out-of-range indices give null instead of an exception, so callers must check the
        // result.
        if (getLineCount() > line && getPointCount(line) > point) {
            return getLines().get(line).getPoints().get(point);
        }
        return null;
    }

    /**
     * @return the referenceValue
     */
    public float[] getReferenceValue() {
        return mReferenceValue;
    }

    /**
     * @Title: getValueString
     * @Description: 获取数值文字
     * @return: String
     */
    public String getValueString() {
        return getPointInfo(0, 0).getValueString();
    }

    /**
     * @Title: getXAxisPercent
     * @Description: 获取在X轴绘制点的百分比
     * @return: float
     */
    public float getXAxisPercent() {
        return getPointInfo(0, 0).getXAxisPercent();
    }

    /**
     * @return the xAxisText
     */
    public String getXAxisText() {
        return mXAxisText;
    }

    /**
     * @Title: isDraw
     * @Description: 是否绘制
     * @return: boolean
     */
    public boolean isDraw() {
        return isDraw(0);
    }

    /**
     * @return boolean
     * @Title: isShowValueString
     * @Description: 是否显示数值文字
     */
    public boolean isShowValueString() {
        return getPointInfo(0, 0).isShowValueString();
    }

    /**
     * @return boolean
     * @Title: isDraw
     * @Description: 是否绘制
     */
    public boolean isDraw(int line) {
        // The line is indexed directly, so it must exist. isDraw() therefore needs at least one
        // line.
        return getLines().get(line).isDraw();
    }

    /**
     * mIsDraw defaults to false, so a line is not drawn until setIsDraw(true) is called.
     */
    public static class ChartDataLineInfo {
        /**
         * @Fields mColorId : 数据的颜色
         */
        private int mColorId;

        /**
         * @Fields mIsDraw : 是否绘制该数据
         */
        private boolean mIsDraw;
        /**
         * @Fields mPoints : 点集合
         */
        private CopyOnWriteArrayList<ChartDataPointInfo> mPoints = new CopyOnWriteArrayList<ChartDataPointInfo>();

        /**
         * @Title: addPoint
         * @Description: 添加点
         * @param: point
         * @return: void
         */
        public void addPoint(ChartDataPointInfo point) {
            mPoints.add(point);
        }

        /**
         * @return the colorId
         */
        public int getColorId() {
            return mColorId;
        }

        public CopyOnWriteArrayList<ChartDataPointInfo> getPoints() {
            return mPoints;
        }

        /**
         * @return the isDraw
         */
        public boolean isDraw() {
            return mIsDraw;
        }

        /**
         * @param colorId the colorId to set
         */
        public void setColorId(int colorId) {
            mColorId = colorId;
        }

        public void setIsDraw(boolean isDraw) {
            mIsDraw = isDraw;
        }
    }

    public static class ChartDataPointInfo {
        /**
         * @Fields mValueString : 数值文字
         */
        private String mValueString = null;

        /**
         * @Fields mIsShowValueString : 是否显示数值文字
         */
        private boolean mIsShowValueString = true;

        /**
         * @Fields mDataArray : 数值数组
         */
        private float[] mDataArray = null;

        /**
         * @Fields mColorIds : 数据颜色
         */
        private int[] mColorIds = null;

        /**
         * @Fields mXAxisPercent : x轴绘制点在item的位置百分比
         */
        private float mXAxisPercent;

        /**
         * @return int[]
         * @Title: getColorIds
         * @Description: 获取数据颜色集合
         */
        public int[] getColorIds() {
            return mColorIds;
        }

        /**
         * @return float
         * @Title: getData
         * @Description: 获取数据
         */
        public float getData() {
            // Returns only the first element, and 0 when the array is null or empty.
            if (mDataArray != null && mDataArray.length > 0)
                return mDataArray[0];
            return 0f;
        }

        /**
         * @return float[]
         * @Title: getDataArray
         * @Description: 获取数据数组
         */
        public float[] getDataArray() {
            return mDataArray;
        }

        /**
         * @return String
         * @Title: getValueString
         * @Description: 获取数值文字
         */
        public String getValueString() {
            // Callers never get null; an unset text reads as an empty string.
            if (mValueString == null) {
                return "";
            }
            return mValueString;
        }

        /**
         * @return float
         * @Title: getXAxisPercent
         * @Description: 获取在X轴绘制点的百分比
         */
        public float getXAxisPercent() {
            return mXAxisPercent;
        }

        /**
         * @return boolean
         * @Title: isShowValueString
         * @Description: 是否显示数值文字
         */
        public boolean isShowValueString() {
            return mIsShowValueString;
        }

        /**
         * @return void
         * @Title: set
         * @Description: 设置值
         */
        public void set(float[] dataArray, String valueString, float xAxisPercent) {
            // Stores the given array reference as it is, not a copy.
            setDataArray(dataArray);
            setValueString(valueString);
            setXAxisPercent(xAxisPercent);
        }

        /**
         * @return void
         * @Title: setColorIds
         * @Description: 设置数据颜色集合
         */
        public void setColorIds(int[] colorIds) {
            mColorIds = colorIds;
        }

        /**
         * @return void
         * @Title: setData
         * @Description: 设置数据
         */
        public void setData(float data) {
            // Replaces any earlier array with a new one-element array.
            mDataArray = new float[]{data};
        }

        /**
         * @return void
         * @Title: setDataArray
         * @Description: 设置数据数组
         */
        public void setDataArray(float[] dataArray) {
            mDataArray = dataArray;
        }

        /**
         * @return void
         * @Title: setIsShowValueString
         * @Description: 设置是否显示数值文字
         */
        public void setIsShowValueString(boolean isShowValueString) {
            mIsShowValueString = isShowValueString;
        }

        /**
         * @return void
         * @Title: setValueString
         * @Description: 设置数值文字
         */
        public void setValueString(String valueString) {
            mValueString = valueString;
        }

        /**
         * @return void
         * @Title: setXAxisPercent
         * @Description: 设置x轴位置百分比
         */
        public void setXAxisPercent(float xAxisPercent) {
            mXAxisPercent = xAxisPercent;
        }

        /**
         * 0.5 places the point in the middle of the item's width.
         */
        public void set(float[] dataArray, String valueString) {
            set(dataArray, valueString, 0.5f);
        }

    }

}
