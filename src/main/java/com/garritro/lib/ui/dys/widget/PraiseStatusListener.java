/*
 * Praise-status callback bound to one card, its count data, the praise layout and member info.
 * onPraiseChanged passes all four plus the new state to DyCardCoupView.applyPraiseResult, and
 * praise reasons are fetched from PraiseReasonUtil with this listener as argument.
 */
package com.garritro.lib.ui.dys.widget;

import android.widget.LinearLayout;

import com.garritro.biz.collection.PraiseReasonUtil;
import com.garritro.biz.collection.UpdatePraiseStatusListener;
import com.garritro.lib.ui.dys.model.group.DyCoupData;
import com.garritro.lib.ui.dys.model.group.DyMemberInfoData;

import java.util.List;

public final class PraiseStatusListener implements UpdatePraiseStatusListener {
    /**
     * Captured once in the constructor; every praise change is applied to these same objects.
     */
    public final DyCardCoupView cardCoupView;
    public final DyCoupData.CountData countData;
    public final LinearLayout praiseLayout;
    public final DyMemberInfoData memberInfo;

    public PraiseStatusListener(DyCardCoupView cardCoupView, DyCoupData.CountData countData, LinearLayout praiseLayout, DyMemberInfoData memberInfo) {
        this.cardCoupView = cardCoupView;
        this.countData = countData;
        this.praiseLayout = praiseLayout;
        this.memberInfo = memberInfo;
    }

    @Override
    public final void onPraiseChanged(boolean isPraised) {
        DyCardCoupView.applyPraiseResult(cardCoupView, countData, praiseLayout, memberInfo, isPraised);
    }

    @Override
    public List getPraiseReasons() {
        return PraiseReasonUtil.getPraiseReasons(this);
    }
}
