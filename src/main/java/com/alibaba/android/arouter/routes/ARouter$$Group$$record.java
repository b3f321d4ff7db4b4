/*
 * Registers the eight routes of the "record" group with ARouter by putting one RouteMeta per path
 * into the atlas map passed to loadInto, keyed by the same path the entry carries. Each entry ties
 * a path to an activity class, the group name, a map from extra keys to type codes, a priority of
 * -1 and an int extra value. The router reads these entries when it navigates to a path in this
 * group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.babyhealth.biz.record.AddMedicineActivity;
import com.garritro.babyhealth.biz.record.AddRecordActivity;
import com.garritro.babyhealth.biz.record.CommonSymptomActivity;
import com.garritro.babyhealth.biz.record.DefecateShapeColorActivity;
import com.garritro.babyhealth.biz.record.NewRecordTipActivity;
import com.garritro.babyhealth.biz.record.RecordHomeActivity;
import com.garritro.babyhealth.biz.record.RecordIntroduceActivity;
import com.garritro.babyhealth.biz.record.TagActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$record implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Type codes follow ARouter's TypeKind order, so 0 is boolean, 3 int, 4 long, 8 string, 9
    // serializable and 10 parcelable; here "type" is read as a boolean.
    atlas.put("/record/addmedicine", RouteMeta.build(RouteType.ACTIVITY, AddMedicineActivity.class, "/record/addmedicine", "record", new HashMap<String, Integer>() {{put("type", 0); }}, -1, Integer.MIN_VALUE));
    // This is the only route in the group whose extra value is 1 rather than Integer.MIN_VALUE,
    // which lets code that reads the route's extra tell it apart. "add_record_time" is a long and
    // "content" a serializable object.
    atlas.put("/record/addrecord", RouteMeta.build(RouteType.ACTIVITY, AddRecordActivity.class, "/record/addrecord", "record", new HashMap<String, Integer>() {{put("added_tag", 0); put("Action", 0); put("is_from_record_tip", 0); put("add_record_time", 4); put("type", 3); put("is_from_record_tab", 0); put("content", 9); }}, -1, 1));
    atlas.put("/record/commonsymptom", RouteMeta.build(RouteType.ACTIVITY, CommonSymptomActivity.class, "/record/commonsymptom", "record", new HashMap<String, Integer>() {{put("content", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/record/defecateshapecolor", RouteMeta.build(RouteType.ACTIVITY, DefecateShapeColorActivity.class, "/record/defecateshapecolor", "record", new HashMap<String, Integer>() {{put("color_id", 3); put("shape_index", 3); put("shape_id", 3); put("color_index", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/record/home", RouteMeta.build(RouteType.ACTIVITY, RecordHomeActivity.class, "/record/home", "record", new HashMap<String, Integer>() {{put("subindex", 3); put("refer", 8); put("type", 0); put("timestamp", 4); }}, -1, Integer.MIN_VALUE));
    // A null parameter map means the route declares no typed extras.
    atlas.put("/record/new_record_tip", RouteMeta.build(RouteType.ACTIVITY, NewRecordTipActivity.class, "/record/new_record_tip", "record", null, -1, Integer.MIN_VALUE));
    atlas.put("/record/record_introduce", RouteMeta.build(RouteType.ACTIVITY, RecordIntroduceActivity.class, "/record/record_introduce", "record", null, -1, Integer.MIN_VALUE));
    atlas.put("/record/tag", RouteMeta.build(RouteType.ACTIVITY, TagActivity.class, "/record/tag", "record", new HashMap<String, Integer>() {{put("content", 8); }}, -1, Integer.MIN_VALUE));
  }
}
