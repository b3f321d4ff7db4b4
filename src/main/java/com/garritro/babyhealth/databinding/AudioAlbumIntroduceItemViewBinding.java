/*
 * Binds the audio_album_introduce_item_view layout, whose root is an AudioAlbumIntroduceItemView
 * with one required child, a KnowledgeWebView. inflate creates the views and passes the root to
 * bind, which fails with the resource name of content if that child is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.AudioAlbumIntroduceItemView;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeWebView;

public final class AudioAlbumIntroduceItemViewBinding implements ViewBinding {
    @NonNull
    private final AudioAlbumIntroduceItemView rootView;

    @NonNull
    public final KnowledgeWebView content;

    private AudioAlbumIntroduceItemViewBinding(@NonNull AudioAlbumIntroduceItemView rootView,
            @NonNull KnowledgeWebView content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public AudioAlbumIntroduceItemView getRoot() {
        // Returns the custom root type, so its own methods are available without a cast.
        return rootView;
    }

    @NonNull
    public static AudioAlbumIntroduceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudioAlbumIntroduceItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; when attachToParent is true, parent must be non-null for the
        // addView below.
        View root = inflater.inflate(R.layout.audio_album_introduce_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudioAlbumIntroduceItemViewBinding bind(@NonNull View rootView) {
        // id holds the first required view that is missing, for the error message
        int id;
        // With a single check, the labeled block reduces to this: a found view returns, and a
        // missing one falls through to the throw.
        missingId: {
            id = R.id.content;
            KnowledgeWebView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The cast requires the root element to be an AudioAlbumIntroduceItemView; otherwise a
            // ClassCastException is thrown.
            return new AudioAlbumIntroduceItemViewBinding((AudioAlbumIntroduceItemView) rootView, content);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
