/* Stand-in for the Umeng share SDK (not served by any registry): only the members this app calls. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.media.UMusic;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Builds a share and hands it to the platform's app: share() sends the text (title, description or
 * text, link) and the pictures (as content URIs of the app's file provider) to the platform's package,
 * started from the activity, and reports success; where the platform's app is not installed it
 * reports an error.
 */
public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private String text;
    private UMediaObject media;
    private UMImage[] medias;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction withMedias(UMImage... medias) {
        this.medias = medias;
        return this;
    }

    public void share() {
        if (activity == null || !UMShareAPI.get(activity).isInstall(activity, platform)) {
            if (callback != null) {
                callback.onError(platform, new IllegalStateException(platform + ": the app is not installed"));
            }
            return;
        }
        if (callback != null) {
            callback.onStart(platform);
        }
        try {
            activity.startActivity(intent());
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
            return;
        }
        if (callback != null) {
            callback.onResult(platform);
        }
    }

    /** The send intent to the platform's package: the text, and the pictures as streams it may read. */
    private Intent intent() {
        StringBuilder body = new StringBuilder();
        ArrayList<Uri> pictures = new ArrayList<>();
        String link = null;
        if (media != null) {
            append(body, media.getTitle());
            append(body, media.getDescription());
            if (media instanceof UMWeb) {
                link = ((UMWeb) media).getUrl();
            } else if (media instanceof UMusic) {
                link = ((UMusic) media).getUrl();
            } else if (media instanceof UMVideo) {
                link = ((UMVideo) media).getUrl();
            } else if (media instanceof UMMin) {
                link = ((UMMin) media).getUrl();
            } else if (media instanceof UMImage) {
                picture((UMImage) media, pictures, body);
            }
        }
        if (media == null || !TextUtils.equals(text, media.getDescription())) {
            append(body, text);
        }
        append(body, link);
        if (medias != null) {
            for (UMImage image : medias) {
                picture(image, pictures, body);
            }
        }

        Intent send = new Intent(pictures.size() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
        send.setPackage(UMShareAPI.packageOf(platform));
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        if (media != null && !TextUtils.isEmpty(media.getTitle())) {
            send.putExtra(Intent.EXTRA_SUBJECT, media.getTitle());
        }
        if (pictures.isEmpty()) {
            send.setType("text/plain");
        } else {
            send.setType("image/*");
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (pictures.size() > 1) {
                send.putParcelableArrayListExtra(Intent.EXTRA_STREAM, pictures);
            } else {
                send.putExtra(Intent.EXTRA_STREAM, pictures.get(0));
            }
        }
        return send;
    }

    /** A picture's file (a bitmap is written to the app's cache first) as a content URI; a web picture as a link. */
    private void picture(UMImage image, ArrayList<Uri> pictures, StringBuilder body) {
        Object source = image == null ? null : image.getSource();
        File file = null;
        if (source instanceof File) {
            file = (File) source;
        } else if (source instanceof String && ((String) source).startsWith("http")) {
            append(body, (String) source);
        } else if (source instanceof String) {
            file = new File((String) source);
        } else if (source instanceof Bitmap) {
            file = new File(activity.getCacheDir(), "share_" + System.currentTimeMillis() + "_" + pictures.size() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                ((Bitmap) source).compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                file = null;
            }
        }
        String authority = PlatformConfig.getFileProvider(platform);
        if (file != null && file.isFile() && authority != null) {
            try {
                pictures.add(FileProvider.getUriForFile(activity, authority, file));
            } catch (IllegalArgumentException e) {
                // a file outside the provider's paths is not handed on
            }
        }
    }

    private static void append(StringBuilder body, String part) {
        if (!TextUtils.isEmpty(part) && !TextUtils.isEmpty(part.trim())) {
            if (body.length() > 0) {
                body.append('\n');
            }
            body.append(part);
        }
    }
}
