/* Stand-in for the ChuangLan (ShanYan) one-tap login SDK (not served by any registry): only the members this app calls, under the names the callers use. It never signs in: each request answers at once with a "not available" code. */
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;
import com.chuanglan.shanyan_sdk.listener.CustomViewClickListener;

/** Look of the login page; the stand-in keeps nothing. */
public class ShanYanUIConfig {
    /**
     * Every setter here ignores its arguments and hands back this same builder, so callers' chains
     * compile and run, and P1 returns a new config carrying none of those settings; the SDK's
     * builder records each setting for the login page it configures.
     */
    public static class Builder {
        public Builder V1(Drawable d) { return this; }
        public Builder h2(boolean dialog, int w, int h, int x, int y, boolean bottom) { return this; }
        public Builder Y1(boolean b) { return this; }
        public Builder Z1(boolean b) { return this; }
        public Builder y2(boolean b) { return this; }
        public Builder X2(int v) { return this; }
        public Builder U2(int v) { return this; }
        public Builder Y2(int v) { return this; }
        public Builder V3(int v) { return this; }
        public Builder W3(int v) { return this; }
        public Builder T3(int v) { return this; }
        public Builder Q3(boolean b) { return this; }
        public Builder s2(String s) { return this; }
        public Builder u2(int v) { return this; }
        public Builder o2(Drawable d) { return this; }
        public Builder r2(int v) { return this; }
        public Builder v2(int v) { return this; }
        public Builder n2(int v) { return this; }
        public Builder w2(int v) { return this; }
        public Builder S1(String name, String url) { return this; }
        public Builder U1(String name, String url) { return this; }
        public Builder E3(int v) { return this; }
        public Builder R1(int base, int link) { return this; }
        public Builder t3(int v) { return this; }
        public Builder u3(boolean b) { return this; }
        public Builder a4(Drawable d) { return this; }
        public Builder f2(Drawable d) { return this; }
        public Builder d2(boolean b) { return this; }
        public Builder y3(boolean b) { return this; }
        public Builder v3(int v) { return this; }
        public Builder B3(String a, String b, String c, String d, String e) { return this; }
        public Builder l2(View loadingView) { return this; }
        public Builder N1(View view, boolean b1, boolean b2, CustomViewClickListener listener) { return this; }
        public Builder F2(int color) { return this; }
        public Builder N2(String title) { return this; }
        public Builder P2(int color) { return this; }
        public Builder Q2(int size) { return this; }
        public Builder M2(Drawable d) { return this; }
        public Builder L2(boolean b) { return this; }
        public Builder K2(int v) { return this; }
        public Builder G2(int v) { return this; }
        public Builder H2(int v) { return this; }
        public Builder I2(int v) { return this; }
        public Builder e2(int w, int h) { return this; }
        /** Builds the config. */
        public ShanYanUIConfig P1() { return new ShanYanUIConfig(); }
    }
}
