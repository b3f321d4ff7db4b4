/*
 * Pairs an int type, set at construction and changeable later, with either a MotherSelfCheckInfo
 * or a MotherChangeInfo from GetMotherChange. Both start null and are filled through their
 * setters.
 */
package com.garritro.babyhealth.api.motherchange;

public class MomBabyData {
    private GetMotherChange.MotherSelfCheckInfo bMotherSelfChecks;

    /**
     * Despite the name, returns a single MotherChangeInfo, or null until setMotherChangeList is
     * called.
     */
    public GetMotherChange.MotherChangeInfo getMotherChangeList() {
        return motherChangeList;
    }

    private GetMotherChange.MotherChangeInfo motherChangeList;
    private int type;

    public MomBabyData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public GetMotherChange.MotherSelfCheckInfo getbMotherSelfChecks() {
        return bMotherSelfChecks;
    }

    public void setMotherChangeList(GetMotherChange.MotherChangeInfo motherChangeList) {
        this.motherChangeList = motherChangeList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setbMotherSelfChecks(GetMotherChange.MotherSelfCheckInfo bMotherSelfChecks) {
        this.bMotherSelfChecks = bMotherSelfChecks;
    }
}
