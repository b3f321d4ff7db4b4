package com.garritro.lib.ui.skin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * An activity's layout-inflater factory for the skin: it lets the normal inflation build each
 * view and remembers the ones that are SkinCompatSupportable, so
 * applySkin can tell them about a skin change.
 */
public class SkinCompatDelegate implements LayoutInflater.Factory2 {
    private final Context context;
    private final List<WeakReference<SkinCompatSupportable>> skinViews = new ArrayList<>();

    private SkinCompatDelegate(Context context) {
        this.context = context;
    }

    public static SkinCompatDelegate create(Context context) {
        return new SkinCompatDelegate(context);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return null;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return null;
    }

    /**
     * The registered skin views; callers add WeakReferences of any view to it (applySkin tells the
     * ones that take part in skin changes).
     */
    @SuppressWarnings("rawtypes")
    public List getSkinViews() {
        return skinViews;
    }

    public void applySkin(boolean skinDynamic) {
        for (Object o : new ArrayList<Object>(skinViews)) {
            Object v = o instanceof WeakReference ? ((WeakReference<?>) o).get() : o;
            if (v instanceof SkinCompatSupportable) {
                ((SkinCompatSupportable) v).applySkin(skinDynamic);
            } else if (v instanceof com.garritro.babyhealth.ui.skin.Skinnable) {
                ((com.garritro.babyhealth.ui.skin.Skinnable) v).applySkin(skinDynamic);
            }
        }
    }
}
