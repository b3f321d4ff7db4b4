package com.garritro.lib.util;

import android.content.Context;

/**
 * The photo flow's contract: screens implement CameraHelperListener (show the add-photo menu,
 * get the chosen or taken picture back keyed by a session id) and may hand on an
 * AddStaticsListener for statistics of the flow.
 */
public class CameraHelper {

    /** Statistics hook of the photo flow. */
    public interface AddStaticsListener {
    }

    /** A screen that can show the photo menu and receive pictures. */
    public interface CameraHelperListener {
        void getPhotoSuccess(Object data, String sessionId);

        void getPhotoCancel(String sessionId);

        void getPhotoFail(String sessionId);

        void getPhotoDelete(String sessionId);

        void showPhotoMenu(String sessionId);

        void showPhotoMenu(String sessionId, boolean deleteEnable);

        void showPhotoMenu(String sessionId, int maxCount, int currentCount, boolean deleteEnable);

        void showPhotoMenu(String sessionId, int maxCount, int currentCount, boolean isReview, int requestCode);

        void showPhotoMenu(String sessionId, int maxCount, int currentCount, boolean isReview, int requestCode, String multiKey);

        void sendCameraHelperMessage(int what, String message);

        void setAddStaticsListener(AddStaticsListener listener);

        void setIsMorePhoto(boolean isMore, int maxCount);

        String getCamerHelperSessionId();
    }

    /** Deletes the temporary pictures of the photo flow (app cache "camera" folder). */
    public static void recycle(Context context) {
        if (context == null || context.getCacheDir() == null) {
            return;
        }
        FileUtil.deleteDirectory(context.getCacheDir().getAbsolutePath() + java.io.File.separator + "camera");
    }
}
