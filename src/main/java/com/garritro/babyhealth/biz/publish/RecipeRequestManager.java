package com.garritro.babyhealth.biz.publish;

import android.content.Context;

import com.garritro.babyhealth.biz.uploadmanager.UploadManager;
import com.garritro.lib.api.APIBaseRequest;

/**
 * Publishes a recipe (new or edited): the request goes through the upload manager, which uploads
 * the recipe's pictures first and then sends it.
 */
public final class RecipeRequestManager {

    private static final RecipeRequestManager INSTANCE = new RecipeRequestManager();

    private RecipeRequestManager() {
    }

    public static RecipeRequestManager getInstance() {
        return INSTANCE;
    }

    public void request(Context context, APIBaseRequest<?> request) {
        if (context != null && request != null) {
            UploadManager.getInstance().uploadRequest(context, request);
        }
    }
}
