/*
 * Supplies head-circumference reference tables, per-log values and fixed axis bounds to the height
 * chart logic it extends. The base reads the tables only through the overridden getters. Each
 * getter hands back one static array of five-value rows, or null for the child stage.
 * getHeightValue turns each day log into a plotted number. isDrawingEnabled and computeIndexRange
 * both depend on the landscape flag, the growth stage and the pregnancy state, so those decide
 * both whether anything is drawn and which value window the axis spans.
 */
package com.garritro.babyhealth.biz.analysis.adapter;

import android.content.Context;

import com.garritro.babyhealth.api.statis.FindLogDatasIndex;
import com.garritro.lib.util.UserInforUtil;

/**
* @Description: 宝宝头围 Adapter
*/
public class AnalysisHeadChartAdapter extends AnalysisHeightChartAdapter {

    //头围 孕期男孩
    private static final float[][] boyPrenatalHeadTable = {
            {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0}, {19.4f, 20.1f, 21.7f, 23.4f, 24.1f},
            {20.3f, 21.1f, 22.7f, 24.4f, 25.2f}, {21.2f, 22.0f, 23.7f, 25.4f, 26.2f},
            {22.1f, 22.9f, 24.7f, 26.4f, 27.2f}, {23.0f, 23.8f, 25.6f, 27.4f, 28.3f},
            {23.9f, 24.8f, 26.6f, 28.4f, 29.3f}, {24.8f, 25.7f, 27.5f, 29.4f, 30.2f},
            {25.7f, 26.6f, 28.5f, 30.3f, 31.2f}, {26.6f, 27.5f, 29.4f, 31.3f, 32.2f},
            {27.5f, 28.4f, 30.3f, 32.2f, 33.1f}, {28.3f, 29.2f, 31.1f, 33.0f, 33.9f},
            {29.1f, 30.0f, 31.9f, 33.8f, 34.7f}, {29.9f, 30.8f, 32.7f, 34.6f, 35.5f},
            {30.6f, 31.4f, 33.3f, 35.2f, 36.1f}, {31.2f, 32.1f, 33.9f, 35.8f, 36.7f},
            {31.8f, 32.7f, 34.5f, 36.4f, 37.2f}, {32.4f, 33.2f, 35.0f, 36.9f, 37.7f},
    };

    //头围 孕期女孩
    private static final float[][] girlPrenatalHeadTable = {
            {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0}, {19.1f, 19.8f, 21.3f, 22.9f, 23.6f},
            {19.9f, 20.7f, 22.3f, 23.9f, 24.6f}, {20.8f, 21.5f, 23.2f, 24.9f, 25.6f},
            {21.6f, 22.4f, 24.1f, 25.9f, 26.7f}, {22.5f, 23.3f, 25.1f, 26.8f, 27.7f},
            {23.3f, 24.2f, 26.0f, 27.8f, 28.7f}, {24.2f, 25.1f, 26.9f, 28.8f, 29.7f},
            {25.1f, 26.0f, 27.9f, 29.8f, 30.6f}, {26.1f, 26.9f, 28.8f, 30.7f, 31.6f},
            {27.0f, 27.9f, 29.8f, 31.7f, 32.6f}, {27.8f, 28.7f, 30.6f, 32.5f, 33.4f},
            {28.7f, 29.6f, 31.5f, 33.4f, 34.3f}, {29.5f, 30.4f, 32.2f, 34.1f, 35.0f},
            {30.2f, 31.1f, 32.9f, 34.8f, 35.7f}, {30.9f, 31.8f, 33.6f, 35.4f, 36.3f},
            {31.5f, 32.4f, 34.2f, 36.0f, 36.8f}, {32.1f, 32.9f, 34.7f, 36.5f, 37.3f},
    };

    //头围 男孩
    private static final float[][] boyInfantHeadTable = {
            {32.1f, 33.1f, 34.5f, 35.8f, 36.9f}, {35.1f, 36.1f, 37.3f, 38.5f, 39.5f},
            {36.9f, 37.9f, 39.1f, 40.3f, 41.3f}, {38.3f, 39.3f, 40.5f, 41.7f, 42.7f},
            {39.4f, 40.4f, 41.6f, 42.9f, 43.9f}, {40.3f, 41.3f, 42.6f, 43.8f, 44.8f},
            {41.0f, 42.1f, 43.3f, 44.6f, 45.6f}, {41.7f, 42.7f, 44.0f, 45.3f, 46.3f},
            {42.2f, 43.2f, 44.5f, 45.8f, 46.9f}, {42.6f, 43.7f, 45.0f, 46.3f, 47.4f},
            {43.0f, 44.1f, 45.4f, 46.7f, 47.8f}, {43.4f, 44.4f, 45.8f, 47.1f, 48.2f},
            {43.6f, 44.7f, 46.1f, 47.4f, 48.5f},
    };

    //头围 男孩
    private static final float[][] boyToddlerHeadTable = {
            {43.6f, 44.7f, 46.1f, 47.4f, 48.5f}, {44.1f, 45.2f, 46.6f, 47.9f, 49.0f},
            {44.5f, 45.6f, 47.0f, 48.4f, 49.5f}, {44.9f, 46.0f, 47.4f, 48.7f, 49.9f},
            {45.2f, 46.3f, 47.7f, 49.1f, 50.2f}, {45.4f, 46.6f, 48.0f, 49.4f, 50.5f},
            {45.7f, 46.8f, 48.3f, 49.7f, 50.8f}, {45.9f, 47.1f, 48.5f, 49.9f, 51.1f},
            {46.1f, 47.3f, 48.7f, 50.2f, 51.3f}, {46.3f, 47.5f, 48.9f, 50.4f, 51.6f},
            {46.5f, 47.7f, 49.1f, 50.6f, 51.8f}, {46.6f, 47.8f, 49.3f, 50.8f, 52.0f},
            {46.8f, 48.0f, 49.5f, 50.9f, 52.1f},
    };

    //头围 女孩
    private static final float[][] girlInfantHeadTable = {
            {31.7f, 32.7f, 33.9f, 35.1f, 36.1f}, {34.3f, 35.3f, 36.5f, 37.8f, 38.8f},
            {36.0f, 37.0f, 38.3f, 39.5f, 40.5f}, {37.2f, 38.2f, 39.5f, 40.8f, 41.9f},
            {38.2f, 39.3f, 40.6f, 41.9f, 43.0f}, {39.0f, 40.1f, 41.5f, 42.8f, 43.9f},
            {39.7f, 40.8f, 42.2f, 43.5f, 44.6f}, {40.4f, 41.5f, 42.8f, 44.2f, 45.3f},
            {40.9f, 42.0f, 43.4f, 44.7f, 45.9f}, {41.3f, 42.4f, 43.8f, 45.2f, 46.3f},
            {41.7f, 42.8f, 44.2f, 45.6f, 46.8f}, {42.0f, 43.2f, 44.6f, 46.0f, 47.1f},
            {42.3f, 43.5f, 44.9f, 46.3f, 47.5f},
    };

    //头围 女孩
    private static final float[][] girlToddlerHeadTable = {
            {42.3f, 43.5f, 44.9f, 46.3f, 47.5f}, {42.9f, 44.0f, 45.4f, 46.8f, 48.0f},
            {43.3f, 44.4f, 45.9f, 47.3f, 48.5f}, {43.6f, 44.8f, 46.2f, 47.7f, 48.8f},
            {44.0f, 45.1f, 46.6f, 48.0f, 49.2f}, {44.3f, 45.4f, 46.9f, 48.3f, 49.5f},
            {44.6f, 45.7f, 47.2f, 48.6f, 49.8f}, {44.8f, 46.0f, 47.5f, 48.9f, 50.1f},
            {45.1f, 46.3f, 47.7f, 49.2f, 50.3f}, {45.3f, 46.5f, 47.9f, 49.4f, 50.6f},
            {45.5f, 46.7f, 48.1f, 49.6f, 50.8f}, {45.7f, 46.9f, 48.3f, 49.8f, 51.0f},
            {45.9f, 47.0f, 48.5f, 50.0f, 51.2f},
    };

    /**
     * Short form for callers without a measured layout: item width 0 and animation not skipped,
     * with all other work done by the full constructor.
     */
    public AnalysisHeadChartAdapter(Context context, boolean isPreview, int growthStage) {
        this(context, isPreview, 0.0f, growthStage, false);
    }

    public AnalysisHeadChartAdapter(Context context, boolean isPreview, float itemWidth, int growthStage, boolean skipAnim) {
        // The literal 8 is handed to the height base unchanged, and the rest of the arguments pass
        // straight through.
        super(context,
                8,
                isPreview,
                itemWidth,
                growthStage, skipAnim);
    }

    /**
     * No head table exists for the child stage, so null is returned and the height base's handling
     * of a missing table applies.
     */
    @Override
    protected float[][] getBoyChildHeightTable() {
        return null;
    }

    /**
     * Both infant tables hold 13 rows of five values. The last infant row equals the first toddler
     * row for each sex, for example 43.6 to 48.5 for boys, so adjoining stage curves start from
     * the same values.
     */
    @Override
    protected float[][] getBoyInfantHeightTable() {
        return boyInfantHeadTable;
    }

    @Override
    protected float[][] getBoyToddlerHeightTable() {
        return boyToddlerHeadTable;
    }

    /**
     * Both prenatal tables hold 21 rows of five values. The first four rows are all zeros, so any
     * row index below 4 yields zero reference values.
     */
    @Override
    protected float[][] getBoyPrenatalHeightTable() {
        return boyPrenatalHeadTable;
    }

    /**
     * Girl child stage mirrors the boy case: no table, null returned.
     */
    @Override
    protected float[][] getGirlChildHeightTable() {
        return null;
    }

    @Override
    protected float[][] getGirlInfantHeightTable() {
        return girlInfantHeadTable;
    }

    @Override
    protected float[][] getGirlToddlerHeightTable() {
        return girlToddlerHeadTable;
    }

    @Override
    protected float[][] getGirlPrenatalHeightTable() {
        return girlPrenatalHeadTable;
    }

    @Override
    protected float getHeightValue(FindLogDatasIndex.DayLog item) {
        // A log whose data info is null plots as 0 instead of throwing.
        return null != item.getDatainfo() ? item.getDatainfo().getGwHead() : 0;
    }

    @Override
    public boolean isDrawingEnabled() {
        // The inner check reduces to "pregnant, or growthStage is not 2". While pregnant every
        // stage draws, and otherwise stage 2 is excluded. Preview, landscape and a profile that is
        // neither boy nor girl all disable drawing.
        return !isPreview() && !isLandscape() && (UserInforUtil.isBoy() || UserInforUtil.isGirl()) && (isPregnant() || !isPregnant() && 2 != growthStage);
    }

    @Override
    protected long[] computeIndexRange() {
        // Both bounds start at 0, so a stage not matched by the switch returns {0, 0}.
        long[] minMax = new long[2];
        // Landscape uses one fixed 26–58 window for every stage and pregnancy state.
        if (isLandscape()) {
            minMax[0] = 26L;
            minMax[1] = 58L;
        } else {
            // While pregnant the stage is shifted down by one, so pregnant stage 0 hits case -1
            // (16–40) and stage 1 hits case 0 (26–50). Pregnant stage 3 maps to case 2 (44–80),
            // while non-pregnant stage 3 falls to default and returns {0, 0}.
            int checkStage = growthStage;
            if (isPregnant()) {
                checkStage = growthStage - 1;
            }
            switch (checkStage) {
                case -1:
                    minMax[0] = 16L;
                    minMax[1] = 40L;
                    break;
                case 0:
                    minMax[0] = 26L;
                    minMax[1] = 50L;
                    break;
                case 1:
                    minMax[0] = 41L;
                    minMax[1] = 53L;
                    break;
                case 2:
                    minMax[0] = 44L;
                    minMax[1] = 80L;
                    break;
                default:
                    break;
            }
        }
        return minMax;
    }
}
