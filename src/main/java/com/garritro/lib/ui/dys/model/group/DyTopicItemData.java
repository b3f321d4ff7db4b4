/*
 * Topic item that extends DyIntroLinkData with two counters, coup and read. Both use the nested
 * DyCoupData.CountData type and are stored as given.
 */
package com.garritro.lib.ui.dys.model.group;

public class DyTopicItemData extends DyIntroLinkData {

    private DyCoupData.CountData coup;

    private DyCoupData.CountData read;

    public DyCoupData.CountData getCoup() {
        return coup;
    }

    public DyCoupData.CountData getRead() {
        return read;
    }

    public void setCoup(DyCoupData.CountData coup) {
        this.coup = coup;
    }

    public void setRead(DyCoupData.CountData read) {
        this.read = read;
    }
}
