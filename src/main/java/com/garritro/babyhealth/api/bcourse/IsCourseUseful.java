/*
 * Sends a useful-or-not vote for one course. The constructor takes the course id and the vote,
 * getUrl names the endpoint, and the response carries end text, an image and a share link.
 */
package com.garritro.babyhealth.api.bcourse;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.OmittedAnnotation;

import java.io.Serializable;

/**
 * 提交课程是否有用
 */
public class IsCourseUseful extends APIBaseRequest<IsCourseUseful.IsCourseUsefulResponseData> {

    /**
     * Callers pass USEFUL or USELESS as the isuseful argument; the constructor stores any int
     * without checking it.
     */
    @OmittedAnnotation
    public static final int USEFUL = 1;

    @OmittedAnnotation
    public static final int USELESS = 0;

    private int cid;
    private int isuseful;

    public IsCourseUseful(int cid, int isuseful) {
        this.cid = cid;
        this.isuseful = isuseful;
    }

    @Override
    public String getUrl() {
        return APIConfig.COURSE_BASE + "/isuseful";
    }

    public class IsCourseUsefulResponseData extends BaseResponseData implements Serializable {

        private String endinfo;
        private String overimg;
        private String shareurl;
        private int status;

        public String getEndinfo() {
            return endinfo;
        }

        public String getOverimg() {
            return overimg;
        }

        public String getShareurl() {
            return shareurl;
        }

        /**
         * Status 1 and status 2 both count as success; any other value, including 0, does not.
         */
        public boolean isSuccess() {
            return 1 == status || 2 == status;
        }

    }

}
