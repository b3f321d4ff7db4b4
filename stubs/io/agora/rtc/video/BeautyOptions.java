/* Stand-in for the Agora RTC SDK (not served by any registry): only the members this app calls. */
package io.agora.rtc.video;

/** Beauty filter options (defaults). */
public class BeautyOptions {

    public BeautyOptions() {
    }
}
