/* Stand-in for an obfuscated view-property helper (class com.b.c.a_2, not served by any registry),
   handing on to the View properties of android: a(view, alpha) sets alpha, m(view) is x, n(view) is y. */
package com.b.c;

import android.view.View;

public final class a_2 {

    private a_2() {
    }

    public static void a(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public static float m(View view) {
        return view.getX();
    }

    public static float n(View view) {
        return view.getY();
    }
}
