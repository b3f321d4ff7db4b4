/*
 * Charts weight by reusing the height chart adapter. It returns each log's weight as the plotted
 * value and overrides eight table getters to supply its own reference tables for each sex and
 * growth stage. Boys get the Upper tables and girls the Lower ones. Every row holds five values;
 * the prenatal tables have 21 rows, the infant and toddler tables 13, and the child tables 9.
 * computeIndexRange picks the visible index range from orientation, growth stage and pregnancy,
 * and the chart always reports two lines.
 */
package com.garritro.babyhealth.biz.analysis.adapter;

import android.content.Context;

import com.garritro.babyhealth.api.statis.FindLogDatasIndex;

/**
 * 体重统计
 *
 */
public class AnalysisWeightChartAdapter extends AnalysisHeightChartAdapter {

    public AnalysisWeightChartAdapter(Context context, boolean isPreview, int ageStage) {
        // Delegates with a transDay of 0 and isL set to false.
        this(context, isPreview, 0, ageStage, false);
    }

    public AnalysisWeightChartAdapter(Context context, boolean isPreview, float transDay, int ageStage, boolean isL) {
        super(context, 7, isPreview, transDay, ageStage, isL);
    }

    /**
     * The first three of its 21 rows are all zeros. The boy prenatal getter returns this table.
     */
    private static final float[][] weightTableMaleUpper = new float[][]{
        // 0,       1，      2，      3，      4
        {0, 0, 0, 0, 0},
        {0, 0, 0, 0, 0},
        {0, 0, 0, 0, 0},

        {0.42F, 0.466F, 0.571F, 0.680F, 0.732F},
        {0.455F, 0.517F, 0.651F, 0.788F, 0.852F},
        {0.491F, 0.572F, 0.741F, 0.909F, 0.986F},
        {0.528F, 0.631F, 0.841F, 1.042F, 1.133F},
        {0.568F, 0.697F, 0.953F, 1.189F, 1.295F},
        {0.617F, 0.775F, 1.079F, 1.354F, 1.475F},
        {0.682F, 0.869F, 1.223F, 1.538F, 1.677F},
        {0.774F, 0.987F, 1.388F, 1.746F, 1.903F},
        {0.901F, 1.133F, 1.578F, 1.980F, 2.157F},
        {1.065F, 1.309F, 1.790F, 2.235F, 2.434F},
        {1.259F, 1.509F, 2.018F, 2.503F, 2.723F},
        {1.475F, 1.726F, 2.255F, 2.774F, 3.014F},
        {1.701F, 1.952F, 2.493F, 3.039F, 3.296F},
        {1.926F, 2.176F, 2.726F, 3.293F, 3.564F},
        {2.142F, 2.391F, 2.947F, 3.530F, 3.811F},
        {2.347F, 2.596F, 3.156F, 3.752F, 4.042F},
        {2.543F, 2.794F, 3.360F, 3.969F, 4.268F},
        {2.736F, 2.989F, 3.568F, 4.194F, 4.503F},
};
    /**
     * Has the same 21-by-5 shape as the table above, with the first three rows zero. The girl
     * prenatal getter returns it.
     */
    private static final float[][] weightTableMaleLower = new float[][]{
        // 0,       1，      2，      3，      4
        {0, 0, 0, 0, 0},
        {0, 0, 0, 0, 0},
        {0, 0, 0, 0, 0},

        {0.404F, 0.443F, 0.537F, 0.646F, 0.702F},
        {0.435F, 0.487F, 0.606F, 0.738F, 0.803F},
        {0.466F, 0.537F, 0.694F, 0.858F, 0.936F},
        {0.493F, 0.589F, 0.792F, 0.992F, 1.085F},
        {0.521F, 0.645F, 0.899F, 1.138F, 1.247F},
        {0.558F, 0.713F, 1.017F, 1.300F, 1.426F},
        {0.616F, 0.796F, 1.152F, 1.480F, 1.627F},
        {0.702F, 0.904F, 1.306F, 1.682F, 1.851F},
        {0.826F, 1.041F, 1.482F, 1.907F, 2.101F},
        {0.987F, 1.209F, 1.681F, 2.151F, 2.370F},
        {1.179F, 1.403F, 1.897F, 2.408F, 2.651F},
        {1.392F, 1.616F, 2.126F, 2.671F, 2.936F},
        {1.616F, 1.841F, 2.362F, 2.936F, 3.221F},
        {1.842F, 2.069F, 2.602F, 3.201F, 3.505F},
        {2.057F, 2.288F, 2.835F, 3.461F, 3.783F},
        {2.252F, 2.487F, 3.050F, 3.700F, 4.037F},
        {2.421F, 2.662F, 3.239F, 3.912F, 4.262F},
        {2.575F, 2.822F, 3.415F, 4.109F, 4.471F},
};

    /**
     * The last row of this table is repeated as the first row of the toddler table below. The
     * toddler table's last row in turn opens the child table, so the three stages meet on a shared
     * row.
     */
    private static final float[][] weightTableInfantUpper = new float[][]{
        // 0,       1，      2，      3，      4
        {2.5F, 2.9F, 3.3F, 3.9F, 4.3F},
        {3.4F, 3.9F, 4.5F, 5.1F, 5.7F},
        {4.4F, 4.9F, 5.6F, 6.3F, 7.0F},
        {5.1F, 5.6F, 6.4F, 7.2F, 7.9F},
        {5.6F, 6.2F, 7.0F, 7.9F, 8.6F},
        {6.1F, 6.7F, 7.5F, 8.4F, 9.2F},
        {6.4F, 7.1F, 7.9F, 8.9F, 9.7F},
        {6.7F, 7.4F, 8.3F, 9.3F, 10.2F},
        {7.0F, 7.7F, 8.6F, 9.6F, 10.5F},
        {7.2F, 7.9F, 8.9F, 10F, 10.9F},
        {7.5F, 8.2F, 9.2F, 10.3F, 11.2F},
        {7.7F, 8.4F, 9.4F, 10.5F, 11.5F},
        {7.8F, 8.6F, 9.6F, 10.8F, 11.8F},
};

    private static final float[][] weightTableToddlerUpper = new float[][]{
        // 1，      2，      3，      4，      5
        {7.8F, 8.6F, 9.6F, 10.8F, 11.8F},
        {8.2F, 9.0F, 10.1F, 11.3F, 12.4F},
        {8.5F, 9.4F, 10.5F, 11.8F, 12.9F},
        {8.9F, 9.7F, 10.9F, 12.3F, 13.5F},
        {9.2F, 10.1F, 11.3F, 12.7F, 14.0F},
        {9.5F, 10.5F, 11.8F, 13.2F, 14.5F},
        {9.8F, 10.8F, 12.2F, 13.7F, 15.1F},
        {10.1F, 11.1F, 12.5F, 14.1F, 15.6F},
        {10.4F, 11.5F, 12.9F, 14.6F, 16.1F},
        {10.7F, 11.8F, 13.3F, 15.0F, 16.6F},
        {10.9F, 12.1F, 13.7F, 15.5F, 17.1F},
        {11.2F, 12.4F, 14.0F, 15.9F, 17.6F},
        {11.4F, 12.7F, 14.3F, 16.3F, 18.0F},
};

    /**
     * Has only 9 rows, compared with 13 in the infant and toddler tables.
     */
    private static final float[][] weightTableChildUpper = new float[][]{
        // 1，      2，      3，      4，      5
        {11.4F, 12.7F, 14.3F, 16.3F, 18.0F},
        {12.2F, 13.5F, 15.3F, 17.5F, 19.4F},
        {12.9F, 14.3F, 16.3F, 18.7F, 20.9F},
        {13.6F, 15.2F, 17.3F, 19.9F, 22.3F},
        {14.3F, 16.0F, 18.3F, 21.1F, 23.8F},
        {15.3F, 17.0F, 19.4F, 22.3F, 25.1F},
        {16.1F, 17.9F, 20.5F, 23.6F, 26.7F},
        {17.0F, 18.9F, 21.7F, 25.0F, 28.3F},
        {17.9F, 19.9F, 22.9F, 26.5F, 30.1F},
};

    /**
     * The girl tables use the same row counts and the same shared boundary rows as the boy infant,
     * toddler and child tables.
     */
    private static final float[][] weightTableInfantLower = new float[][]{
        // 0,       1，      2，      3，      4
        {2.4F, 2.8F, 3.2F, 3.7F, 4.2F},
        {3.2F, 3.6F, 4.2F, 4.8F, 5.4F},
        {4.0F, 4.5F, 5.1F, 5.9F, 6.5F},
        {4.6F, 5.1F, 5.8F, 6.7F, 7.4F},
        {5.1F, 5.6F, 6.4F, 7.3F, 8.1F},
        {5.5F, 6.1F, 6.9F, 7.8F, 8.7F},
        {5.8F, 6.4F, 7.3F, 8.3F, 9.2F},
        {6.1F, 6.7F, 7.6F, 8.7F, 9.6F},
        {6.3F, 7.0F, 7.9F, 9.0F, 10F},
        {6.6F, 7.3F, 8.2F, 9.3F, 10.4F},
        {6.8F, 7.5F, 8.5F, 9.6F, 10.7F},
        {7.0F, 7.7F, 8.7F, 9.9F, 11F},
        {7.1F, 7.9F, 8.9F, 10.2F, 11.3F},
};

    private static final float[][] weightTableToddlerLower = new float[][]{
        // 1，      2，      3，      4，      5
        {7.1F, 7.9F, 8.9F, 10.2F, 11.3F},
        {7.5F, 8.3F, 9.4F, 10.7F, 11.9F},
        {7.8F, 8.7F, 9.8F, 11.2F, 12.5F},
        {8.2F, 9.0F, 10.2F, 11.6F, 13.0F},
        {8.5F, 9.4F, 10.6F, 12.1F, 13.5F},
        {8.8F, 9.8F, 11.1F, 12.6F, 14.1F},
        {9.2F, 10.1F, 11.5F, 13.1F, 14.6F},
        {9.5F, 10.5F, 11.9F, 13.6F, 15.2F},
        {9.8F, 10.8F, 12.3F, 14.0F, 15.7F},
        {10.1F, 11.2F, 12.7F, 14.5F, 16.2F},
        {10.4F, 11.5F, 13.1F, 15.0F, 16.8F},
        {10.7F, 11.8F, 13.5F, 15.4F, 17.3F},
        {11.0F, 12.1F, 13.9F, 15.9F, 17.8F},
};

    private static final float[][] weightTableChildLower = new float[][]{
        // 1，      2，      3，      4，      5
        {11.0F, 12.1F, 13.9F, 15.9F, 17.8F},
        {11.8F, 13.1F, 15.0F, 17.3F, 19.5F},
        {12.5F, 14.0F, 16.1F, 18.6F, 21.1F},
        {13.2F, 14.8F, 17.2F, 20.0F, 22.8F},
        {14.0F, 15.7F, 18.2F, 21.3F, 24.4F},
        {14.8F, 16.5F, 19.1F, 22.4F, 25.7F},
        {15.5F, 17.4F, 20.2F, 23.7F, 27.3F},
        {16.3F, 18.2F, 21.2F, 25.0F, 28.9F},
        {17.0F, 19.2F, 22.4F, 26.5F, 30.8F},
};

    @Override
    protected float getHeightValue(FindLogDatasIndex.DayLog dayLog) {
        // The superclass reads this method's result as the plotted value, so the weight is
        // returned here. A log without datainfo yields 0.
        return dayLog.getDatainfo() != null ? dayLog.getDatainfo().getGwWeight() : 0;
    }


    /**
     * Each getter replaces the superclass's height table with the weight table for the same sex
     * and stage. The boy getters return the Upper tables and the girl getters the Lower ones.
     */
    @Override
    protected float[][] getBoyToddlerHeightTable() {
        return weightTableToddlerUpper;
    }

    @Override
    protected float[][] getBoyInfantHeightTable() {
        return weightTableInfantUpper;
    }

    @Override
    protected float[][] getBoyChildHeightTable() {
        return weightTableChildUpper;
    }

    @Override
    protected float[][] getBoyPrenatalHeightTable() {
        return weightTableMaleUpper;
    }

    @Override
    protected float[][] getGirlToddlerHeightTable() {
        return weightTableToddlerLower;
    }

    @Override
    protected float[][] getGirlInfantHeightTable() {
        return weightTableInfantLower;
    }

    @Override
    protected float[][] getGirlChildHeightTable() {
        return weightTableChildLower;
    }

    @Override
    protected float[][] getGirlPrenatalHeightTable() {
        // The girl prenatal stage uses the Lower table of the prenatal pair, matching the
        // Upper/Lower split of the other stages.
        return weightTableMaleLower;
    }


    @Override
    protected long[] computeIndexRange() {
        // Both bounds start at 0, so a case that sets nothing returns the range 0 to 0.
        long min = 0, max = 0;
        // Landscape shows a fixed 0 to 40 range, whatever the stage.
        if (isLandscape()) {
            min = 0;
            max = 40;
        } else {
            int growthStage = super.growthStage;
            // When pregnant, the stage shifts down by one. For example, growthStage 0 then selects
            // case -1 and the range 0 to 6, instead of 1 to 13.
            if (isPregnant()) {
                growthStage = super.growthStage - 1;
            }
            // A stage outside -1 to 2 matches no case and leaves the range 0 to 0.
            switch (growthStage) {
                case -1:
                    min = 0;
                    max = 6;
                    break;
                case 0:
                    min = 1;
                    max = 13;
                    break;
                case 1:
                    min = 7;
                    max = 19;
                    break;
                case 2:
                    min = 10;
                    max = 34;
                    break;
            }
        }
        return new long[]{min, max};
    }

    @Override
    public int getLineCount() {
        return 2;
    }
}
