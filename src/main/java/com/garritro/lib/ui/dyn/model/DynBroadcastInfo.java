/*
 * Describes one action carried by a dynamic view, chosen by a numeric type: finish the current
 * activity, open a route path, or copy values from a broadcast event into a view model's fields.
 * process performs the action and returns true when it counts as handled, which lets DynViewInfo
 * decide whether to notify its observers. The meaning of params depends on the type: a route path
 * for routing, or a JSON object that renames event keys to field names for refresh.
 */
package com.garritro.lib.ui.dyn.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.garritro.lib.eventbus.event.DynBroadcastEvent;
import com.garritro.lib.reflect.FieldUtil;
import com.garritro.lib.reflect.MemberUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.LogUtil;

import java.lang.reflect.Field;
import java.util.Iterator;

import org.json.JSONObject;

public class DynBroadcastInfo {

	public final static int DYN_BROADCAST_TYPE_CLOSE = 1;

	public final static int DYN_BROADCAST_TYPE_ROUTER = 2;

	public final static int DYN_BROADCAST_TYPE_REFRESH_WITH_PARAMS = 3;


	private final static String TAG = "DynBroadcastInfo";

	/**
	 * Values other than the three constants make process return false.
	 */
	private int type;
	/**
	 * Matched against the event id in DynViewInfo to pick which action handles an event.
	 */
	private String id;
	private String params;

	public String getId() {
		return id;
	}

	public String getParams() {
		return params;
	}

	public int getType() {
		return type;
	}

	public boolean process(Context context, DynBroadcastEvent event, DynViewInfo viewInfo) {
		LogUtil.i(TAG, "process viewInfo[" + viewInfo + "]");
		switch (type) {

		case DYN_BROADCAST_TYPE_CLOSE:

			try {

			    // Only an Activity can be finished; any other context, including null, reports the
			    // action as not handled.
			    if(!(context instanceof Activity)) {
                    return false;
                }

				((Activity) context).finish();
			} catch (Throwable e) {
				e.printStackTrace();
                return false;
			}

			break;

		case DYN_BROADCAST_TYPE_ROUTER:

			if(TextUtils.isEmpty(params)) {
				return false;
			}

			// params is used directly as the route path.
			RouterUtil.openUriByPath(context, params, false);

			break;

		case DYN_BROADCAST_TYPE_REFRESH_WITH_PARAMS:

            try {

                // Example: event params {"t":"Hi"} with params {"t":"text"} sets the field named
                // text on viewInfo to "Hi"; a key absent from params is used as the field name
                // unchanged.
                if(event != null && viewInfo != null && !TextUtils.isEmpty(event.getParams())) {

                    JSONObject jsonObject = new JSONObject(event.getParams());
                    JSONObject flipJsonObject = TextUtils.isEmpty(params) ? new JSONObject() : new JSONObject(params);

                    Iterator<String> keys = jsonObject.keys();
                    if(keys != null) {

                        Class cls = viewInfo.getClass();
                        LogUtil.i(TAG, "process cls[" + cls + "]");

                        while (keys.hasNext()) {

                            String key = keys.next();
                            String newKey = flipJsonObject.has(key) ? flipJsonObject.getString(key) : key;

                            Field field = null;
                            try {
                                // The field is searched through the class hierarchy; a lookup
                                // error is swallowed and leaves field null, so that key is
                                // skipped.
                                field = FieldUtil.findFieldInHierarchy(cls, newKey, true);
                            } catch (Throwable e) {
                            }

                            LogUtil.i(TAG, "process field[" + field + "] key[" + key + "] newKey[" + newKey + "]");
                            if(field != null) {

                                if(!field.isAccessible()) {
                                    field.setAccessible(true);
                                } else {
                                    MemberUtil.trySetAccessible(field);
                                }

                                LogUtil.i(TAG, "process getType[" + field.getType() + "]");

                                // Only boxed String, Integer, Long, Boolean and Double fields are
                                // set; a field of any other type, including primitives such as
                                // int, is left unchanged.
                                if(String.class == field.getType()) {

                                    field.set(viewInfo, jsonObject.getString(key));
                                } else if(Integer.class == field.getType()) {

                                    field.set(viewInfo, jsonObject.getInt(key));
                                } else if(Long.class == field.getType()) {

                                    field.set(viewInfo, jsonObject.getLong(key));
                                } else if(Boolean.class == field.getType()) {

                                    field.set(viewInfo, jsonObject.getBoolean(key));
                                } else if(Double.class == field.getType()) {

                                    field.set(viewInfo, jsonObject.getDouble(key));
                                }
                            }
                        }
                    }
                }

            } catch (Throwable e) {
                // Any JSON or reflection error stops the remaining keys but still falls through to
                // return true, so observers are notified even after a partial update.
                e.printStackTrace();
            }

            LogUtil.i(TAG, "process refresh viewInfo[" + viewInfo + "]");
			break;

		default:
			return false;
		}

		return true;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setParams(String params) {
		this.params = params;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "[DynBroadcastInfo id[" + id + "] type[" + type + "] params["
				+ params + "]]";
	}
}
