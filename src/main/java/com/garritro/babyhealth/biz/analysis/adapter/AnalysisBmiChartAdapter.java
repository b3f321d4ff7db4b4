/*
 * Plots BMI instead of height, reusing AnalysisHeightChartAdapter with chart type 9. It replaces
 * the parent's value extraction with weight divided by height squared. It supplies six reference
 * tables, three per sex, which the parent selects by age band. It also fixes the vertical range by
 * orientation and by the inherited growthStage.
 */
package com.garritro.babyhealth.biz.analysis.adapter;

import android.content.Context;

import com.garritro.babyhealth.api.statis.FindLogDatasIndex;

public class AnalysisBmiChartAdapter extends AnalysisHeightChartAdapter {

    /**
     * BMI
     * 出生～3个月：a
     * 3个月～1岁：b
     * 1～3岁：c
     */
    private static final float[][] bmiTableA = new float[][]{
            {11.3F, 12.2F, 13.4F, 14.8F, 16.1F},
            {12.6F, 13.6F, 14.9F, 16.4F, 17.6F},
            {13.8F, 14.9F, 16.3F, 17.8F, 19.2F},
            {14.4F, 15.5F, 16.9F, 18.5F, 19.8F},
            {14.7F, 15.7F, 17.2F, 18.7F, 20.1F},
            {14.8F, 15.9F, 17.3F, 18.9F, 20.2F},
            {14.9F, 15.9F, 17.3F, 18.9F, 20.3F},
            {14.9F, 15.9F, 17.3F, 18.9F, 20.3F},
            {14.9F, 15.9F, 17.3F, 18.8F, 20.2F},
            {14.8F, 15.8F, 17.2F, 18.7F, 20.1F},
            {14.7F, 15.7F, 17.0F, 18.6F, 19.9F},
            {14.6F, 15.6F, 16.9F, 18.4F, 19.8F},
            {14.5F, 15.5F, 16.8F, 18.3F, 19.6F}
    };

    /**
     * Each row holds five ascending values. The first row here repeats the last row of bmiTableA,
     * and the last row equals the first row of bmiTableC, so neighbouring bands meet without a
     * jump. The girls' tables D, E and F overlap in the same way.
     */
    private static final float[][] bmiTableB = new float[][]{
            {14.5F, 15.5F, 16.8F, 18.3F, 19.6F},
            {14.3F, 15.3F, 16.6F, 18.0F, 19.3F},
            {14.2F, 15.1F, 16.3F, 17.8F, 19.1F},
            {14.0F, 14.9F, 16.1F, 17.5F, 18.8F},
            {13.9F, 14.8F, 16.0F, 17.4F, 18.6F},
            {13.8F, 14.6F, 15.8F, 17.2F, 18.5F},
            {13.9F, 14.8F, 16.0F, 17.4F, 18.7F},
            {13.8F, 14.7F, 15.9F, 17.3F, 18.6F},
            {13.8F, 14.7F, 15.9F, 17.2F, 18.5F},
            {13.7F, 14.6F, 15.8F, 17.2F, 18.4F},
            {13.6F, 14.5F, 15.7F, 17.1F, 18.3F},
            {13.5F, 14.4F, 15.7F, 17.0F, 18.2F},
            {13.5F, 14.4F, 15.6F, 17.0F, 18.2F}
    };

    /**
     * This table has nine rows, against thirteen in the two earlier bands; the parent decides
     * which row matches which age.
     */
    private static final float[][] bmiTableC = new float[][]{
            {13.5F, 14.4F, 15.6F, 17.0F, 18.2F},
            {13.3F, 14.2F, 15.4F, 16.8F, 18.0F},
            {13.2F, 14.1F, 15.3F, 16.7F, 18.0F},
            {13.1F, 14.0F, 15.3F, 16.7F, 18.0F},
            {13.0F, 13.9F, 15.2F, 16.7F, 18.1F},
            {13.1F, 14.0F, 15.3F, 16.7F, 18.1F},
            {13.2F, 14.0F, 15.3F, 16.8F, 18.3F},
            {13.2F, 14.1F, 15.4F, 16.9F, 18.5F},
            {13.1F, 14.2F, 15.5F, 17.1F, 18.8F},
    };

    /**
     * 标准女 出生～3个月：d
     */
    private static final float[][] bmiTableD = new float[][]{
            {11.2F, 12.1F, 13.3F, 14.7F, 15.9F},
            {12.1F, 13.2F, 14.6F, 16.1F, 17.3F},
            {13.2F, 14.3F, 15.8F, 17.4F, 18.8F},
            {13.7F, 14.9F, 16.4F, 18.0F, 19.4F},
            {14.0F, 15.2F, 16.7F, 18.3F, 19.8F},
            {14.2F, 15.3F, 16.8F, 18.5F, 20.0F},
            {14.3F, 15.4F, 16.9F, 18.6F, 20.1F},
            {14.3F, 15.4F, 16.9F, 18.6F, 20.1F},
            {14.3F, 15.4F, 16.8F, 18.5F, 20.0F},
            {14.2F, 15.3F, 16.7F, 18.4F, 19.9F},
            {14.1F, 15.2F, 16.6F, 18.2F, 19.7F},
            {14.0F, 15.1F, 16.5F, 18.1F, 19.6F},
            {13.9F, 15.0F, 16.4F, 17.9F, 19.4F}
    };

    /**
     * 标准女 3个月～1岁：e
     */
    private static final float[][] bmiTableE = new float[][]{
            {13.9F, 15.0F, 16.4F, 17.9F, 19.4F},
            {13.7F, 14.7F, 16.1F, 17.7F, 19.1F},
            {13.6F, 14.6F, 15.9F, 17.4F, 18.8F},
            {13.4F, 14.4F, 15.7F, 17.2F, 18.6F},
            {13.3F, 14.3F, 15.6F, 17.1F, 18.5F},
            {13.3F, 14.2F, 15.5F, 17.0F, 18.3F},
            {13.5F, 14.4F, 15.7F, 17.2F, 18.5F},
            {13.4F, 14.4F, 15.6F, 17.1F, 18.5F},
            {13.4F, 14.3F, 15.6F, 17.0F, 18.4F},
            {13.3F, 14.3F, 15.5F, 17.0F, 18.3F},
            {13.3F, 14.2F, 15.5F, 16.9F, 18.3F},
            {13.2F, 14.2F, 15.4F, 16.9F, 18.2F},
            {13.2F, 14.1F, 15.4F, 16.9F, 18.2F}
    };

    /**
     * 标准女 1岁～3岁：f
     */
    private static final float[][] bmiTableF = new float[][]{
            {13.2F, 14.1F, 15.4F, 16.9F, 18.2F},
            {13.1F, 14.0F, 15.3F, 16.8F, 18.2F},
            {12.9F, 13.9F, 15.3F, 16.8F, 18.3F},
            {12.9F, 13.9F, 15.3F, 16.9F, 18.4F},
            {12.8F, 13.8F, 15.3F, 17.0F, 18.6F},
            {12.8F, 13.8F, 15.2F, 17.0F, 18.7F},
            {12.8F, 13.8F, 15.3F, 17.1F, 18.9F},
            {12.8F, 13.8F, 15.3F, 17.2F, 19.2F},
            {12.9F, 13.9F, 15.4F, 17.4F, 19.4F},
    };

    public AnalysisBmiChartAdapter(Context context, boolean preview, int type) {
        // A portrait shortcut, with no start offset and isLandscape false.
        this(context, preview, 0, type, false);
    }

    public AnalysisBmiChartAdapter(Context context, boolean preview, float offsetStart, int type, boolean isLandscape) {
        // The 9 fills the parent's chart-type slot, and the caller's type is forwarded unchanged
        // as a separate argument.
        super(context, 9, preview, offsetStart, type, isLandscape);
    }

    @Override
    protected boolean isMonthAxis() {
        // Returning false turns off the parent's month-axis mode for BMI charts.
        return false;
    }

    @Override
    protected float getHeightValue(FindLogDatasIndex.DayLog dayLog) {
        // Height is divided by 100, treating it as centimetres, and weight is divided by the
        // square of the result: weight 10 with height 80 gives 10 / 0.64 = 15.625. Missing
        // datainfo or a zero height returns 0 instead of dividing by zero.
        float value = 0;
        if (null != dayLog.getDatainfo()) {
            float height = dayLog.getDatainfo().getGwHeight() / 100F;
            if (0 != height) {
                value = (float) (dayLog.getDatainfo().getGwWeight() / Math.pow(height, 2));
            }
        }
        return value;
    }

    @Override
    protected float[][] getBoyToddlerHeightTable() {
        // For boys, the toddler slot returns bmiTableB, the infant slot bmiTableA and the child
        // slot bmiTableC; the girl getters below follow the same pattern with E, D and F.
        return bmiTableB;
    }

    @Override
    protected float[][] getBoyInfantHeightTable() {
        return bmiTableA;
    }

    @Override
    protected float[][] getBoyChildHeightTable() {
        return bmiTableC;
    }

    @Override
    protected float[][] getGirlToddlerHeightTable() {
        return bmiTableE;
    }

    @Override
    protected float[][] getGirlInfantHeightTable() {
        return bmiTableD;
    }

    @Override
    protected float[][] getGirlChildHeightTable() {
        return bmiTableF;
    }

    @Override
    protected long[] computeIndexRange() {
        long[] ret = new long[2];
        // Landscape uses one range, 9 to 25, whatever the stage.
        if (isLandscape()) {
            ret[0] = 9;
            ret[1] = 25;
        } else {
            // In portrait, stage 0 gets 10 to 22 and stages 1 and 2 share 12 to 24. Any other
            // stage leaves both bounds at their default of 0.
            switch (growthStage) {
                case 0:
                    ret[0] = 10;
                    ret[1] = 22;
                    break;
                case 1:
                case 2:
                    ret[0] = 12;
                    ret[1] = 24;
                    break;
            }
        }
        return ret;
    }

}
