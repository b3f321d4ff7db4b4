/*
 * A Gson deserializer that chooses the concrete DynViewInfo subclass from the integer "type" field
 * of a JSON object. It then parses the whole object as that class. A missing type gives the base
 * DynViewInfo. TYPE_RESERVED gives null, and so does any number without a case.
 */
package com.garritro.lib.ui.dyn.util;

import com.garritro.lib.json.JsonUtil;
import com.garritro.lib.ui.dyn.model.DynButtonInfo;
import com.garritro.lib.ui.dyn.model.DynImageViewInfo;
import com.garritro.lib.ui.dyn.model.DynIntroduceCardViewInfo;
import com.garritro.lib.ui.dyn.model.DynListViewInfo;
import com.garritro.lib.ui.dyn.model.DynLoadMoreInfo;
import com.garritro.lib.ui.dyn.model.DynTextViewInfo;
import com.garritro.lib.ui.dyn.model.DynViewInfo;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class DynViewInfoDeserializer implements JsonDeserializer<DynViewInfo> {

    private static final String TAG = "DynViewInfoDeserializer";

    public static final int TYPE_DEFAULT = 0;

    public static final int TYPE_LIST = 1;

    public static final int TYPE_IMAGE = 2;

    public static final int TYPE_TEXT = 3;

    public static final int TYPE_BUTTON = 4;

    /**
     * No constant uses 5, so "type": 5 matches no case and deserializes to null, as does any
     * number above 8.
     */
    public static final int TYPE_INTRODUCE_CARD = 6;

    public static final int TYPE_LOAD_MORE = 7;

    /**
     * Maps to null in the switch, so elements of this type yield no view info.
     */
    public static final int TYPE_RESERVED = 8;

    @Override
    public DynViewInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        DynViewInfo dynViewInfo = null;
        // getAsJsonObject throws IllegalStateException when the element is not a JSON object, such
        // as an array or a JSON null.
        JsonObject jsonObject = json.getAsJsonObject();
        int type = TYPE_DEFAULT;
        if (jsonObject.has("type")) {
            // A value that cannot be read as a number throws. For example, "type": 3 selects
            // DynTextViewInfo.
            type = jsonObject.get("type").getAsInt();
        }

        switch (type) {
            case DynViewInfoDeserializer.TYPE_LIST:
                dynViewInfo = JsonUtil.fromJson(json, DynListViewInfo.class);
                break;
            case DynViewInfoDeserializer.TYPE_IMAGE:
                dynViewInfo = JsonUtil.fromJson(json, DynImageViewInfo.class);
                break;
            case DynViewInfoDeserializer.TYPE_TEXT:
                dynViewInfo = JsonUtil.fromJson(json, DynTextViewInfo.class);
                break;
            case DynViewInfoDeserializer.TYPE_BUTTON:
                dynViewInfo = JsonUtil.fromJson(json, DynButtonInfo.class);
                break;
            case DynViewInfoDeserializer.TYPE_INTRODUCE_CARD:
                dynViewInfo = JsonUtil.fromJson(json, DynIntroduceCardViewInfo.class);
                break;
            case DynViewInfoDeserializer.TYPE_LOAD_MORE:
                dynViewInfo = JsonUtil.fromJson(json, DynLoadMoreInfo.class);
                break;
            case DynViewInfoDeserializer.TYPE_RESERVED:
                dynViewInfo = null;
                break;
            case DynViewInfoDeserializer.TYPE_DEFAULT:
                // A plain Gson parses the base class, so this deserializer's type switch is not
                // applied to it again.
                dynViewInfo = new Gson().fromJson(json, DynViewInfo.class);
                break;
        }
        return dynViewInfo;
    }

}
