package com.garritro.lib.ui.dys.model.base;

import com.garritro.lib.api.v66.SkipModel;

import com.garritro.lib.model.CytSourceStatistic;

import java.io.Serializable;

/**
 * One element of a server-described ("dynamic") page: its type (which view shows it, see
 * AttributeInfoDeserializer), id, background, where a tap leads, and its statistics (trace,
 * pointData, extra).
 */
public class DyBaseData extends CytSourceStatistic implements Serializable {
    private String type;
    private String id;
    private PointData trace;
    /** Background drawable chosen for this element by the list showing it (not from JSON). */
    private transient Integer extraBgDrawable;
    private String extra;
    private BgData bg;
    private SkipModel skipModel;
    private PointData pointData;

    /** Where an element's statistics are reported: section and source. */
    public static class PointData implements Serializable {
        private String section;
        private String source;
        private String extra;

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** Statistics section/source of the element, as sent by the server. */
    public PointData getTrace() {
        return trace;
    }

    public void setTrace(PointData trace) {
        this.trace = trace;
    }

    public int getExtraBgDrawable() {
        return extraBgDrawable == null ? 0 : extraBgDrawable;
    }

    public void setExtraBgDrawable(Integer extraBgDrawable) {
        this.extraBgDrawable = extraBgDrawable;
    }

    /**
     * Makes sure an element that leads somewhere carries the statistics source of its target:
     * when it has none yet, it takes the target's (skipModel.cytss).
     */
    public void checkInitAdStatisticInfo() {
        if (getCytSourceStatistic() == null && skipModel != null && skipModel.getCytss() != null) {
            setCytSourceStatistic(skipModel.getCytss());
        }
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public BgData getBg() {
        return bg;
    }

    public void setBg(BgData bg) {
        this.bg = bg;
    }

    public SkipModel getSkipModel() {
        return skipModel;
    }

    public void setSkipModel(SkipModel skipModel) {
        this.skipModel = skipModel;
    }

    public PointData getPointData() {
        return pointData;
    }

    public void setPointData(PointData pointData) {
        this.pointData = pointData;
    }
}
