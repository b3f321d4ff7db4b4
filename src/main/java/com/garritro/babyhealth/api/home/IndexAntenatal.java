/*
 * Requests the home-page prenatal exam data from PREGNANCY_BASE plus /antenatal/indexantenatal and
 * describes the reply. IndexAntenatalResponseData bundles exam entries, fetal development texts,
 * the exam count, exam records and exam templates. It reuses types from HomeIndexRequest and the
 * prenatalexam package. The response classes have getters only, so nothing in these classes writes
 * their fields.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.babyhealth.api.prenatalexam.FindPrenatalExamRecordList;
import com.garritro.babyhealth.api.prenatalexam.GetPrenatalExamDetail;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

/**
 * 获取产检数据
 */
public class IndexAntenatal extends APIBaseRequest<IndexAntenatal.IndexAntenatalResponseData> {
    @Override
    public String getUrl() {
        return APIConfig.PREGNANCY_BASE + "/antenatal/indexantenatal";
    }

    public static class IndexAntenatalResponseData extends BaseResponseData {

        private List<HomeIndexRequest.Antes> antenatals;

        private List<IndexAntenatal.FetalDevelopment> fetalDevelopment;

        /**
         * 产查总数量
         */
        private int inspectionCount;

        /**
         * 产检结果
         */
        private List<FindPrenatalExamRecordList.PrenatalExamRecord> inspectionVos;

        /**
         * 产查模板
         */
        private List<GetPrenatalExamDetail.PrenatalExamData> modeDatas;

        public List<HomeIndexRequest.Antes> getAntenatals() {
            return antenatals;
        }

        public List<IndexAntenatal.FetalDevelopment> getFetalDevelopment() {
            return fetalDevelopment;
        }

        /**
         * An int field, so it is 0 rather than null until something writes it.
         */
        public int getInspectionCount() {
            return inspectionCount;
        }

        public List<FindPrenatalExamRecordList.PrenatalExamRecord> getInspectionVos() {
            return inspectionVos;
        }

        public List<GetPrenatalExamDetail.PrenatalExamData> getModeDatas() {
            return modeDatas;
        }
    }

    /**
     * Here week is a String, while Indexnutrition.NutritionInfo.week is an int, so the two cannot
     * be compared without converting one of them.
     */
    public static class FetalDevelopment {
        /**
         * 胎儿发育描述
         */
        private String content;

        private int sid;

        /**
         * 周数
         */
        private String week;

        public String getContent() {
            return content;
        }

        public int getSid() {
            return sid;
        }

        public String getWeek() {
            return week;
        }
    }
}
