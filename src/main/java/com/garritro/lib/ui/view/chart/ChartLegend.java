package com.garritro.lib.ui.view.chart;

/**
 * 图例
 */
public class ChartLegend {
    /**
     * @Fields label : 文字
     */
    private String label;

    /**
     * @Fields colorId : 颜色id
     */
    private int colorId;

    /**
     * Pairs a colour id with the label text shown in the legend.
     */
    public ChartLegend(int colorId, String label) {
        this.colorId = colorId;
        this.label = label;
    }

    /**
     * @return the colorId
     */
    public int getColorId() {
        return colorId;
    }

    public String getLabel() {
        return label;
    }

    /**
     * @param colorId the colorId to set
     */
    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
