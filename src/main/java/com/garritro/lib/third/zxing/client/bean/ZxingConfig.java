/*
 * Holds five scan-screen switches, each true when constructed.
 */
package com.garritro.lib.third.zxing.client.bean;

/**
 * Options of the QR code scan screen (all on).
 */
public class ZxingConfig implements java.io.Serializable {
    /**
     * These defaults come from field initialisers. A deserialised instance keeps the stored values
     * instead, because initialisers of a Serializable class do not run then.
     */
    private boolean playBeep = true;
    private boolean shake = true;
    private boolean showbottomLayout = true;
    private boolean showFlashLight = true;
    private boolean showAlbum = true;

    public boolean isPlayBeep() {
        return playBeep;
    }

    public boolean isShake() {
        return shake;
    }

    public boolean isShowbottomLayout() {
        return showbottomLayout;
    }

    public boolean isShowFlashLight() {
        return showFlashLight;
    }

    public boolean isShowAlbum() {
        return showAlbum;
    }
}
