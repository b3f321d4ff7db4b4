/*
 * Request for a recommendation header payload: getUrl gives the endpoint and
 * VipRecommendHeadReqResponseData is the response type passed to APIBaseRequest. The response
 * groups lists of ads, audio items, audio ads, banners, new and upcoming entries, ongoing lectures
 * and classic lectures, plus a single VIP warning object. Several item classes adapt their raw
 * fields to the ViewPackageStyle1 or ViewPackageStyle2 bean interfaces, mapping getters such as
 * getText1 or getIcon onto existing fields, so those view components can show the items without
 * reading the response fields directly.
 */
package com.garritro.babyhealth.api.area;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.bbanner.GetBannerRequest;
import com.garritro.lib.api.vipuser.GetPayBtn;
import com.garritro.lib.model.StartImgResponseData;
import com.garritro.lib.ui.view.viewpackage.ViewPackageStyle1;
import com.garritro.lib.ui.view.viewpackage.ViewPackageStyle2;

import java.util.List;

public class VipRecommendHeadReq extends APIBaseRequest<VipRecommendHeadReq.VipRecommendHeadReqResponseData> {

    @Override
    public String getUrl() {
        // Built on USER_INFOR_BASE rather than APIConfig.BASE, with a fixed path and no parameters
        // added here.
        return APIConfig.USER_INFOR_BASE + "/v62/area/area";
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing VipRecommendHeadReq. A list
     * field that is never set stays null and its getter returns null, so callers must check before
     * iterating.
     */
    public class VipRecommendHeadReqResponseData extends BaseResponseData {
        private List<VipRecommendHeadReq.RecommendAdInfo> ads;
        private List<VipRecommendHeadReq.RecommendAudioInfo> audios;
        private List<GetBannerRequest.Banner> audioAds;
        private List<VipRecommendHeadReq.NewInfo> newInfos;
        private List<VipRecommendHeadReq.NewInfo> willInfos;
        private List<VipRecommendHeadReq.LecturingInfo> lectureings;
        private List<GetBannerRequest.Banner> banners;
        // 经典讲座
        private List<VipRecommendHeadReq.ClassicLectures> classicLectures;

        public List<VipRecommendHeadReq.RecommendAdInfo> getAds() {
            return ads;
        }

        public List<VipRecommendHeadReq.RecommendAudioInfo> getAudios() {
            return audios;
        }

        public List<GetBannerRequest.Banner> getAudioAds() {
            return audioAds;
        }

        public List<GetBannerRequest.Banner> getBanners() {
            return banners;
        }

        public List<VipRecommendHeadReq.NewInfo> getNewInfos() {
            return newInfos;
        }

        public List<VipRecommendHeadReq.NewInfo> getWillInfos() {
            return willInfos;
        }

        public List<VipRecommendHeadReq.ClassicLectures> getClassicLectures() {
            return classicLectures;
        }

        public List<VipRecommendHeadReq.LecturingInfo> getLectureings() {
            return lectureings;
        }

        /**
         * The getter name differs from its field: getVipInfos returns the single vipWarn object
         * declared below, not a list.
         */
        public GetPayBtn.GetPayBtnResponseData.VipWarnInfo getVipInfos() {
            return vipWarn;
        }

        private GetPayBtn.GetPayBtnResponseData.VipWarnInfo vipWarn;

    }

    // 转为ViewPackageStyle1组件的实体
    public static class RecommendAdInfo extends StartImgResponseData implements ViewPackageStyle1.ViewPackageStyle1MoreBean {
        /**
         * The three bean getters map onto StartImgResponseData: text comes from getTitle, the link
         * from getTourl and the image from getImg.
         */
        @Override
        public String getText() {
            return getTitle();
        }

        @Override
        public String getUrl() {
            return getTourl();
        }

        @Override
        public String getImage() {
            return getImg();
        }
    }

    /**
     * Fills ViewPackageStyle1ListBean from the kn_ fields: the icon is kn_small_img and the first
     * text line is kn_title, while getText2 and getText3 always return null.
     */
    public static class RecommendAudioInfo implements ViewPackageStyle1.ViewPackageStyle1ListBean {
        private int kn_id;
        private String kn_small_img;
        private String time;
        private String kn_title;
        private long ts;
        private long t;
        private int audio_sort;

        public int getKn_id() {
            return kn_id;
        }

        public String getKn_small_img() {
            return kn_small_img;
        }

        public String getTime() {
            return time;
        }

        public String getKn_title() {
            return kn_title;
        }

        public long getTs() {
            return ts;
        }

        public long getT() {
            return t;
        }

        public int getAudio_sort() {
            return audio_sort;
        }


        @Override
        public String getIcon() {
            return getKn_small_img();
        }

        @Override
        public String getText1() {
            return getKn_title();
        }

        @Override
        public String getText2() {
            return null;
        }

        @Override
        public String getText3() {
            return null;
        }
    }

    /**
     * Adapts a new or upcoming entry to ViewPackageStyle2: getInfo serves descinfo, getTypeInfo
     * serves typeinfo and getTime serves the numeric ts. The time string is used only inside
     * getTimeInfo.
     */
    public static class NewInfo implements ViewPackageStyle2.ViewPackageStyle2ListBean {
        private int id;
        private int type;
        private String typeinfo;
        private String title;
        private String descinfo;
        private long ts;
        private String time;

        public int getId() {
            return id;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public String getTypeInfo() {
            return getTypeinfo();
        }

        public String getTypeinfo() {
            return typeinfo;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getInfo() {
            return getDescinfo();
        }

        public String getDescinfo() {
            return descinfo;
        }

        @Override
        public long getTime() {
            return getTs();
        }

        @Override
        public String getTimeInfo() {
            // Joins the time string and week on a newline. A null part is printed as the word null
            // by string concatenation, e.g. time "10:00" with no week gives "10:00\nnull".
            return time + "\n" + week;
        }

        public long getTs() {
            return ts;
        }

        private String week;
    }

    /**
     * Unlike the other item classes, it implements no ViewPackageStyle interface, so it is read
     * only through its own getters.
     */
    public static class LecturingInfo {
        private int id;
        private String title;
        private String lecturer;
        private String pic;
        private int entryNum;
        private String recommendText;
        private String timeInfo;
        private int type;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLecturer() {
            return lecturer;
        }

        public String getPic() {
            return pic;
        }

        public int getEntryNum() {
            return entryNum;
        }

        public String getRecommendText() {
            return recommendText;
        }

        public String getTimeInfo() {
            return timeInfo;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Adapts a classic lecture to ViewPackageStyle1ListBean: text1 is the title, text2 the
     * lecturer, the icon is pic, and text3 is built from listenerCountBack.
     */
    public static class ClassicLectures implements ViewPackageStyle1.ViewPackageStyle1ListBean {
        private int id;
        private String title;
        private String lecturer;
        private String pic;
        private int listenerCountBack;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public String getText1() {
            return getTitle();
        }

        public String getLecturer() {
            return lecturer;
        }

        @Override
        public String getText2() {
            return getLecturer();
        }

        public String getPic() {
            return pic;
        }

        @Override
        public String getIcon() {
            return getPic();
        }

        @Override
        public String getText3() {
            // listenerCountBack has no getter and is used only here, e.g. 1200 yields 有1200人次播放.
            // An unset count is the int default 0 and shows as 有0人次播放.
            return "有" + listenerCountBack + "人次播放";
        }
    }
}
