/* Stand-in for the PlayerBase video player framework (not served by any registry): only the members this app calls, under the names its callers use; playback goes through android.media.MediaPlayer. */
package com.kk.taurus.playerbase.config;

import com.kk.taurus.playerbase.entity.DecoderPlan;
import java.util.LinkedHashMap;
import java.util.Map;

/** The decoders known to the player and the one used by default. */
public final class PlayerConfig {
    private static final Map<Integer, DecoderPlan> PLANS = new LinkedHashMap<>();
    private static int defaultPlanId = -1;

    private PlayerConfig() { }

    /** Adds a decoder plan. */
    public static synchronized void a(DecoderPlan plan) {
        if (plan != null) PLANS.put(plan.getIdNumber(), plan);
    }

    /** Sets the id of the decoder plan used by default. */
    public static synchronized void g(int planId) { defaultPlanId = planId; }

    public static synchronized DecoderPlan getDefaultPlan() { return PLANS.get(defaultPlanId); }

    public static synchronized DecoderPlan getPlan(int planId) { return PLANS.get(planId); }
}
