/*
 * Mutable event carrying one card description string, which the constructor sets and the setter
 * can replace.
 */
package com.garritro.lib.ui.dys.event;

public class DyCloseCardEvent {
    private String cardInfo;

    public DyCloseCardEvent(String cardInfo){
        this.cardInfo = cardInfo;
    }

    public String getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(String cardInfo) {
        this.cardInfo = cardInfo;
    }
}
