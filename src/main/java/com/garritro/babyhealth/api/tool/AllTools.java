/*
 * Describes the "/home/allTools" request, which takes no parameters, and its reply, a list of
 * named icon groups. Each IconGroupsData pairs a group name with HomeToolListData entries taken
 * from the home index types.
 */
package com.garritro.babyhealth.api.tool;

import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class AllTools extends APIBaseRequest<AllTools.AllToolsResponse> {
    @Override
    public String getUrl() {
        return APIConfig.BASE + "/home/allTools";
    }

    public class AllToolsResponse extends BaseResponseData {

        private List<IconGroupsData> iconGroups;

        public List<IconGroupsData> getIconGroups() {
            return iconGroups;
        }


    }

    /**
     * Static nested, so groups can exist without an AllTools instance; both fields stay null until
     * set.
     */
    public static class IconGroupsData {

        private String name;
        private List<HomeIndexData.HomeToolListData> icons;

        public List<HomeIndexData.HomeToolListData> getIcons() {
            return icons;
        }

        public String getName() {
            return name;
        }

        public void setIcons(List<HomeIndexData.HomeToolListData> icons) {
            this.icons = icons;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
