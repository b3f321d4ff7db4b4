/*
 * Groups the data types for the antenatal part of the home page and holds no logic of its own.
 * HomeAntenatalResponseData wraps one IndexAntenatal from a reply. HomeAntenatalResult is a
 * mutable aggregate that gathers fetal development items, antenatal entries, a prenatal exam count
 * and records, exam data and a success flag, each set on its own through setters.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.babyhealth.api.prenatalexam.FindPrenatalExamRecordList;
import com.garritro.babyhealth.api.prenatalexam.GetPrenatalExamDetail;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

/**
 *
 * 首页孕期接口整理
 *
 */
public class HomeAntenatal {

    public static class HomeAntenatalResponseData extends BaseResponseData {

        private IndexAntenatal indexAntenatal;

        public IndexAntenatal getIndexAntenatal() {
            return indexAntenatal;
        }

        public void setIndexAntenatal(IndexAntenatal indexAntenatal) {
            this.indexAntenatal = indexAntenatal;
        }

    }

    /**
     * Each field starts as null, 0 or false and stays that way until its setter is called, so
     * readers must allow for parts that were never filled.
     */
    public static class HomeAntenatalResult {

        private List<IndexAntenatal.FetalDevelopment> fetalDevelopment;
        private List<HomeIndexRequest.Antes> antenatals;
        /**
         * Held apart from inspectionVos and not derived from its size, so the two can disagree.
         */
        private int inspectionCount;
        private List<FindPrenatalExamRecordList.PrenatalExamRecord> inspectionVos;
        private List<GetPrenatalExamDetail.PrenatalExamData> modeDatas;

        /**
         * Defaults to false until setAntesSuccess(true) is called.
         */
        private boolean antesSuccess;

        public List<IndexAntenatal.FetalDevelopment> getFetalDevelopment() {
            return fetalDevelopment;
        }

        public void setFetalDevelopment(List<IndexAntenatal.FetalDevelopment> fetalDevelopment) {
            this.fetalDevelopment = fetalDevelopment;
        }

        public boolean isAntesSuccess() {
            return antesSuccess;
        }

        public void setAntesSuccess(boolean antesSuccess) {
            this.antesSuccess = antesSuccess;
        }

        public List<HomeIndexRequest.Antes> getAntenatals() {
            return antenatals;
        }

        public void setAntenatals(List<HomeIndexRequest.Antes> antenatals) {
            this.antenatals = antenatals;
        }

        public int getInspectionCount() {
            return inspectionCount;
        }

        public void setInspectionCount(int inspectionCount) {
            this.inspectionCount = inspectionCount;
        }

        public List<FindPrenatalExamRecordList.PrenatalExamRecord> getInspectionVos() {
            return inspectionVos;
        }

        public void setInspectionVos(List<FindPrenatalExamRecordList.PrenatalExamRecord> inspectionVos) {
            this.inspectionVos = inspectionVos;
        }

        public List<GetPrenatalExamDetail.PrenatalExamData> getModeDatas() {
            return modeDatas;
        }

        public void setModeDatas(List<GetPrenatalExamDetail.PrenatalExamData> modeDatas) {
            this.modeDatas = modeDatas;
        }

    }

}
