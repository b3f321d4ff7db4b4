/*
 * Fetches the food material categories and holds each as an id, a name and a picture string.
 * MaterialCategoryInfo has two constructors: an empty one that leaves every field at its default,
 * and one taking all three values. The second lets client code create categories itself, such as
 * those with built-in icons, alongside the fetched ones.
 */
package com.garritro.babyhealth.api.food;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * The food material categories (id, name, icon) of the complementary food screen.
 */
public class GetMaterialCategory extends APIBaseRequest<GetMaterialCategory.MaterialCategoryRsp> {

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/bFoodMaterials/getMaterialCategory";
    }

    public static class MaterialCategoryRsp extends BaseResponseData {
        private List<MaterialCategoryInfo> list;

        public List<MaterialCategoryInfo> getList() {
            return list;
        }
    }

    public static class MaterialCategoryInfo implements Serializable {
        private int id;
        private String name;
        /** Image URL, or "drawable://<id>" for the built-in icons. */
        private String pic;

        public MaterialCategoryInfo() {
        }

        public MaterialCategoryInfo(int id, String name, String pic) {
            this.id = id;
            this.name = name;
            this.pic = pic;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
