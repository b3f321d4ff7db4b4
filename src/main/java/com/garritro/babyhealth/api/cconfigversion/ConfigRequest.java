/*
 * Describes one request to the configuration-version endpoint and the shapes of its reply. The
 * constructor keeps a last-update timestamp as request state, and getUrl returns the
 * APIConfig.CONFIG_VERSION constant whatever that timestamp holds. The reply,
 * GetConfigResponseData, carries a ConfigInfor bundle and a new lastupdatetime. ConfigInfor groups
 * one list per catalogue, and ConfigVersionInfor holds one int version per catalogue under the
 * same snake_case names, except that c_record_templet has no version field. The nested classes
 * hold only fields, getters and a few setters, and many getters expose a field under a different
 * name, so search by field name when tracing where a value is read.
 */
package com.garritro.babyhealth.api.cconfigversion;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

/**
 * 获取版本号
 * 
 * 
 */
public class ConfigRequest extends APIBaseRequest<ConfigRequest.GetConfigResponseData> {
	
	/**
	 * Last-update time given by the caller; it is set once in the constructor and never changed
	 * afterwards.
	 */
	private long lastupdatetime;

	
	public ConfigRequest(long lastupdatetime){
		this.lastupdatetime = lastupdatetime;
	}

	/**
	 * Always the same endpoint constant; the stored timestamp does not affect the URL.
	 */
	@Override
	public String getUrl() {
		return APIConfig.CONFIG_VERSION;
	}

	/**
	 * Reply payload with no setters, so both values are read-only here; config is null and
	 * lastupdatetime is 0 when the reply never set them.
	 */
	public static class GetConfigResponseData extends BaseResponseData {
		private ConfigInfor config;
		private long lastupdatetime;
		public ConfigInfor getConfig() {
			return config;
		}
		public long getLastupdatetime() {
			return lastupdatetime;
		}
		
	}
	
	/**
	 * Each getter returns the list reference held in its field, not a copy, so edits made through
	 * a returned list change this object; a list is null when its key was absent.
	 */
	public static class ConfigInfor{
		
		/** 知识分类 */
		private List<KnowledgeCategoryInfor> b_category;
		
		/** 版本号 */
		private ConfigVersionInfor configversion;
		
		/** 便便分类 */
		private List<DefecateInfor> b_bmcategory;
		
		/** 身高体重 */
		private List<GrowInfor> c_grow;
		
		/** 话题标签  */
		private List<Theme> b_theme;
		
		/** 饮食频率 */
		private List<FrequencyInfor> c_frequency;
		
		/** 成长记录细类 */
		private List<Templete> c_record_templet;
		
		/** 眼睛颜色 */
		private List<CountColor> c_count_color;
		
		/** 食物形状 */
		private List<FoodShape> c_food_shape;
		
		/** 便便信息 */
		private List<DefecatePhoto> c_defecate_isphoto;
		
		/** 成长等级 */
		private List<UserGrade> c_user_grade;
		
		/** 辅食默认库 */
		private List<EatingDefault> c_eating_default;

		/**
		 * Getter names differ from field names: getTheme reads b_theme, getGrowInfor reads c_grow,
		 * getKnowledgeCategory reads b_category and getDefecateCategory reads b_bmcategory.
		 */
		public List<Theme> getTheme() {
			return b_theme;
		}
		public List<GrowInfor> getGrowInfor() {
			return c_grow;
		}
		public List<KnowledgeCategoryInfor> getKnowledgeCategory() {
			return b_category;
		}
		public List<DefecateInfor> getDefecateCategory() {
			return b_bmcategory;
		}
		public ConfigVersionInfor getConfigVersion() {
			return configversion;
		}
		public List<FrequencyInfor> getFrequency() {
			return c_frequency;
		}
		/**
		 * Reads c_record_templet, the only catalogue here whose version has no matching field in
		 * ConfigVersionInfor.
		 */
		public List<Templete> getRecordTemplete() {
			return c_record_templet;
		}
		public List<CountColor> getCountColor() {
			return c_count_color;
		}
		public List<FoodShape> getFoodShape() {
			return c_food_shape;
		}
		public List<DefecatePhoto> getDefecateIsPhoto() {
			return c_defecate_isphoto;
		}
		public List<UserGrade> getUserGrade() {
			return c_user_grade;
		}
		public List<EatingDefault> getEatingDefault() {
			return c_eating_default;
		}
		
	}
	
	/**
	 * 配置版本号
	 *
	 */
	public static class ConfigVersionInfor{
		/** 眼睛版本号 */
		private int c_count_color;
		
		/** 知识分类版本号 */
		private int b_category;
		
		/** 便便版本号 */
		private int b_bmcategory;
		
		/** 标签版本号 */
		private int b_theme;
		
		/** 身高体重版本号 */
		private int c_grow;
		
		/** 饮食频率版本号 */
		private int c_frequency;
		
		/** 默认饮食版本号 */
		private int c_eating_default;
		
		/** 食物性状版本号 */
		private int c_food_shape;
		
		/** 便便拍照提示版本号 */
		private int c_defecate_isphoto;
		
		/** 成长等级 */
		private int c_user_grade;
		
		/**
		 * Versions are plain ints that default to 0 when absent; getTagTheme reads b_theme and
		 * getHeightWeightVersion reads c_grow, unlike the other getters whose names follow their
		 * fields.
		 */
		public int getTagTheme() {
			return b_theme;
		}
		public int getKnowledgeCategory() {
			return b_category;
		}
		public int getDefecateCategory() {
			return b_bmcategory;
		}
		public int getHeightWeightVersion() {
			return c_grow;
		}
		public int getFrequency() {
			return c_frequency;
		}
		public int getEatingDefault() {
			return c_eating_default;
		}
		public int getFoodShape() {
			return c_food_shape;
		}
		public int getDefecateIsphoto() {
			return c_defecate_isphoto;
		}
		public int getUserGrade() {
			return c_user_grade;
		}
		public int getCountColor() {
			return c_count_color;
		}
		
	}
	
	/**
	 * 知识分类of
	 *
	 */
	public static class KnowledgeCategoryInfor{
		
		/** 知识分类id */
		private int kcId;
		
		/** 知识分类title */
		private String kcTitle;
		
		/** 知识分类code */
		private String kcCode;
		
		/** 知识分类level */
		private int kcLevel;
		
		/** 知识分类img */
		private String kcImg;
		
		/**
		 * Parent category id, read through getParentId; compare it with kcId of another entry to
		 * rebuild the hierarchy that kcLevel numbers.
		 */
		private int kcPid;
		
		/**
		 * Times are kept as raw strings; nothing in this class parses or compares them.
		 */
		private String updateTime;
		
		private int kcStatus;
		
		private int kcSort;
		
		private String createTime;
		
		
		public int getKcId() {
			return kcId;
		}
		/**
		 * Returns kcTitle under a longer name; getCode, getLevel and getImg likewise read the
		 * kc-prefixed fields.
		 */
		public String getKnowledgeCategoryTitle() {
			return kcTitle;
		}
		public String getCode() {
			return kcCode;
		}
		public int getLevel() {
			return kcLevel;
		}
		public String getImg() {
			return kcImg;
		}
		public int getParentId() {
			return kcPid;
		}
		public String getUpdatetime() {
			return updateTime;
		}
		public int getStatus() {
			return kcStatus;
		}
		public int getSort() {
			return kcSort;
		}
		public String getCreatetime() {
			return createTime;
		}



	}
	
	
	/**
	 * 话题标签of
	 *
	 */
	public static class Theme{
		
		/** bthId */
		private int bthId;
		
		/** 标签字 */
		private String bthTitle;
		
		/** 标签封面 */
		private String bthUrl;
		
		/** 是否被选中 */
		private boolean isSelected = false;
		
		/**
		 * Status int with no meaning checked in this class; setBthStatus is its only writer after
		 * construction.
		 */
		private int bthStatus;
		
		private String updateTime;
		
		private String createTime;
		
		public int getBthId() {
			return bthId;
		}
		public String getTitle() {
			return bthTitle;
		}
		public String getUrl() {
			return bthUrl;
		}
		public boolean isSelected() {
			return isSelected;
		}
		public int getStatus() {
			return bthStatus;
		}
		public String getUpdatetime() {
			return updateTime;
		}
		public String getCreatetime() {
			return createTime;
		}
		/**
		 * isSelected starts false from its initialiser and changes only through this setter, so it
		 * holds selection state set by callers rather than catalogue data.
		 */
		public void setSelected(boolean isSelected) {
			this.isSelected = isSelected;
		}
		public void setBthStatus(int bthStatus) {
			this.bthStatus = bthStatus;
		}
		/**
		 * Overwrites bthTitle, so later getTitle calls return the new text for this instance.
		 */
		public void setTitle(String bthTitle) {
			this.bthTitle = bthTitle;
		}
		
		
		
	}
	
	/**
	 * 便便分类of
	 *
	 */
	public static class DefecateInfor{
		
		/** 便便分类id */
		private int bmcId;
		
		/** 便便分类名称 */
		private String bmcName;
		
		/** 是否被选中 */
		private boolean isSelected;

		
		/**
		 * Returned by getDefecateType; the class does not check its range.
		 */
		private int bmcType;
		
		/**
		 * Returned by getDefecateColorValue, a string whose format is not checked here.
		 */
		private String bmcValue;
		
		
		public int getDefecateId() {
			return bmcId;
		}
		public String getDefecateName() {
			return bmcName;
		}
		public boolean isSelected() {
			return isSelected;
		}
		/**
		 * isSelected has no initialiser and so starts as false, the boolean default.
		 */
		public void setSelected(boolean selected) {
			this.isSelected = selected;
		}
		public void setDefecateName(String bmcName) {
			this.bmcName = bmcName;
		}
		public int getDefecateType() {
			return bmcType;
		}
		public String getDefecateColorValue() {
			return bmcValue;
		}


		
	}
	
	
	/**
	 * 身高体重of
	 *
	 */
	public static class GrowInfor{
		
		/**
		 * Entry id; the height, weight and head values pair with sex and month to form one
		 * reference row.
		 */
		private int id;
		
		/** 身高  */
		private double height;
		
		/** 体重 */
		private double weight;
		
		/** 头围 */
		private double head;
		
		/**
		 * Text label for the month, kept alongside the numeric month field.
		 */
		private String monthDes;
		
		private int sex;
		
		private int month;
		
		public int getId() {
			return id;
		}
		public double getHeight() {
			return height;
		}
		public double getWeight() {
			return weight;
		}
		public double getHead() {
			return head;
		}
		public String getMonthDes() {
			return monthDes;
		}
		public int getSex() {
			return sex;
		}
		public int getMonth() {
			return month;
		}
		/**
		 * Only height, weight and head have setters; id, sex, month and monthDes stay as received.
		 */
		public void setHeight(double height) {
			this.height = height;
		}
		public void setWeight(double weight) {
			this.weight = weight;
		}
		public void setHead(double head) {
			this.head = head;
		}

		

	}
	
	/**
	 * 饮食频率of
	 *
	 */
	public static class FrequencyInfor{
		
		/**
		 * Month number with monthDes as its label; type and frequency are plain ints with no range
		 * check here.
		 */
		private int month;
		
		private String monthDes;
		
		private int id;
		
		private int type;
		
		private int frequency;
		
		public int getMonth() {
			return month;
		}
		public String getMonthDes() {
			return monthDes;
		}
		public int getId() {
			return id;
		}
		public int getType() {
			return type;
		}
		public int getFrequency() {
			return frequency;
		}


	}
	
	
	/**
	 * 成长记录细类of
	 *
	 */
	public static class Templete{
		
		/**
		 * Read through getcId, with a lower-case c after get.
		 */
		private int cId;
		
		private String code;
		
		private String name;
		
		/**
		 * Template text for this record type, kept unparsed.
		 */
		private String templet;
		
		public int getcId() {
			return cId;
		}
		public String getCode() {
			return code;
		}
		public String getName() {
			return name;
		}
		public String getTemplet() {
			return templet;
		}

	}
	
	/**
	 * Entry of the c_count_color catalogue: an id, a name, a string value and a type, all
	 * read-only.
	 */
	public static class CountColor{
		
		private int id;
		
		private String name;
		
		private String value;
		
		private int type;
		
		
		public int getId() {
			return id;
		}
		public String getName() {
			return name;
		}
		public int getType() {
			return type;
		}
		public String getValue() {
			return value;
		}

	}
	
	/**
	 * Entry of the c_food_shape catalogue: an id and a name, read-only.
	 */
	public static class FoodShape{
		
		private int id;
		
		private String name;

		public int getId() {
			return id;
		}
		public String getName() {
			return name;
		}

	}
	
	/**
	 * Pairs a colour category id and a shape category id with their names; getShapeCategory
	 * returns the shape id, not a name.
	 */
	public static class DefecatePhoto{
		
		private int id;
		
		private String colorName;
		
		private String shapeName;
		
		private int colorBmcategoryid;
		
		private int shapeBmcategoryid;

		public int getColorCategoryId() {
			return colorBmcategoryid;
		}
		public String getColorName() {
			return colorName;
		}
		public int getShapeCategory() {
			return shapeBmcategoryid;
		}
		public String getShapeName() {
			return shapeName;
		}

	}
	
	/**
	 * 成长等级of
	 *
	 */
	public static class UserGrade{
		
		private int id;
		
		private int grade;
		
		private String gradeName;
		
		/**
		 * Score tied to this grade; the class stores it and does no comparison itself.
		 */
		private int requireScore;
		
		private String gradeImg;
		
		private String createTime;
		
		private String updateTime;
		
		public int getGrade() {
			return grade;
		}
		public String getGradeName() {
			return gradeName;
		}
		public int getRequireScore() {
			return requireScore;
		}
		public String getGradeImg() {
			return gradeImg;
		}
		public String getCreatetime() {
			return createTime;
		}
		public String getUpdatetime() {
			return updateTime;
		}

	}
	
	/**
	 * 辅食默认库
	 *
	 */
	public static class EatingDefault{
		
		/**
		 * type and bigtype are separate ints, with typename as text for the entry.
		 */
		private int type;
		
		private int month;
		
		private String monthDes;
		
		private int id;

		private String typename;
		
		/**
		 * max, min and step are ints with no check that min is not above max or that step is
		 * positive.
		 */
		private int max;
		
		private int min;
		
		private int step;
		
		private String value;
		
		private int bigtype;
		
		
		public int getType() {
			return type;
		}
		public int getMonth() {
			return month;
		}
		public int getId() {
			return id;
		}
		public int getMax() {
			return max;
		}
		public int getMin() {
			return min;
		}
		public int getStep() {
			return step;
		}
		public String getValue() {
			return value;
		}
		/**
		 * Only max, min and value have setters; the rest stay as received.
		 */
		public void setMax(int max) {
			this.max = max;
		}
		public void setMin(int min) {
			this.min = min;
		}
		public void setValue(String value) {
			this.value = value;
		}
		public String getTypeName() {
			return typename;
		}
		public int getBigType() {
			return bigtype;
		}

		
	}
	
	

}
