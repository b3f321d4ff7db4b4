package com.garritro.lib.third.zxing.client.bean;

/**
 * Options of the QR code scan screen (all on unless turned off).
 */
public class ZxingConfig implements java.io.Serializable {
    private boolean playBeep = true;
    private boolean shake = true;
    private boolean showbottomLayout = true;
    private boolean showFlashLight = true;
    private boolean showAlbum = true;

    public boolean isPlayBeep() {
        return playBeep;
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public boolean isShake() {
        return shake;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public boolean isShowbottomLayout() {
        return showbottomLayout;
    }

    public void setShowbottomLayout(boolean showbottomLayout) {
        this.showbottomLayout = showbottomLayout;
    }

    public boolean isShowFlashLight() {
        return showFlashLight;
    }

    public void setShowFlashLight(boolean showFlashLight) {
        this.showFlashLight = showFlashLight;
    }

    public boolean isShowAlbum() {
        return showAlbum;
    }

    public void setShowAlbum(boolean showAlbum) {
        this.showAlbum = showAlbum;
    }
}
