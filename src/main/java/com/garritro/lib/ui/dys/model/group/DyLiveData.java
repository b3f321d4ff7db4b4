/*
 * Holds a live entry's name and value texts, a type string, a closable flag and an integer state,
 * with accessors that hand back what was set.
 */
package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyTextData;

public class DyLiveData extends DyBaseData {
    private boolean closeAble;

    private String liveType;

    private DyTextData name;

    /**
     * Raw state code with no getter of its own; isLiveRun is the only reader.
     */
    private int state;

    private DyTextData value;

    public String getLiveType() {
        return liveType;
    }

    public DyTextData getName() {
        return name;
    }

    public DyTextData getValue() {
        return value;
    }

    public boolean isCloseAble() {
        return closeAble;
    }

    /**
     * True only when state is exactly 1; the default 0 from an uncalled setState and every other
     * value count as not running.
     */
    public boolean isLiveRun() {
        return state == 1;
    }

    public void setCloseAble(boolean closeAble) {
        this.closeAble = closeAble;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public void setName(DyTextData name) {
        this.name = name;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setValue(DyTextData value) {
        this.value = value;
    }
}
