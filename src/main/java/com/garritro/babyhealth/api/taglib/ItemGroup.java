package com.garritro.babyhealth.api.taglib;

import android.content.Context;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * The knowledge library for a pregnancy/baby stage (gestation): groups of knowledge entries. Its
 * response and item types are shared by the other taglib requests.
 */
public class ItemGroup extends APIBaseRequest<ItemGroup.ItemGroupResponseData> {

    private int gestation;

    public ItemGroup(int gestation) {
        this.gestation = gestation;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/taglib/getItemGroup";
    }

    public static class ItemGroupResponseData extends BaseResponseData {
        private List<KnowledgeLibGroupInfo> list;
        private boolean hasNext;

        public List<KnowledgeLibGroupInfo> getList() {
            return list;
        }

        public void setList(List<KnowledgeLibGroupInfo> list) {
            this.list = list;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        @Override
        public boolean isEmpty() {
            return list == null || list.isEmpty();
        }
    }

    /** A titled group of knowledge entries. */
    public static class KnowledgeLibGroupInfo implements Serializable {
        private String groupId;
        private String groupName;
        private List<KnowledgeLibItemInfo> list;

        /** Id of this group; the hotspot list pages on the last loaded one. */
        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public List<KnowledgeLibItemInfo> getList() {
            return list;
        }
    }

    /** One knowledge entry; clicking it follows its skipModel. */
    public static class KnowledgeLibItemInfo implements Serializable {
        private String id;
        private String title;
        private String skipModel;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSkipModel() {
            return skipModel;
        }

        /** Opens the entry's target; from names the screen the click came from. */
        public void process(Context context, String from) {
            ComponentModelUtil.openSkipModelFromJsonWithFrom(context, skipModel, from);
        }
    }
}
