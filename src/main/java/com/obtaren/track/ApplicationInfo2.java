/*
 * Works out which vendor system build the device runs and returns its name and a version string
 * for it. getRomType and getRomVersion walk the same ordered chain of private detectors. These
 * test Build methods, Build.DISPLAY, a system string resource, a class's loader and values read
 * through DeviceUtils. The first detector that returns true picks the branch, so both queries
 * describe the same build. A process-wide singleton holds the application context, which only the
 * system-resource check reads, and any Throwable during a query makes it return null.
 */
package com.obtaren.track;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Holds no per-call state besides the context, so repeated queries on one device redo every lookup
 * and return the same results as long as the DeviceUtils values do not change.
 */
public class ApplicationInfo2 {

    /**
     * Set at most once, by the first getInstance call that passes a non-null context, and read
     * only by isClassLoaderRom.
     */
    private Context context = null;

    private ApplicationInfo2() {
    }

    /**
     * The JVM initializes this holder class on first access, so the single instance is created
     * lazily, exactly once, without explicit locking.
     */
    private static class SingletonHolder {
        private static final ApplicationInfo2 instance = new ApplicationInfo2();
    }

    public static ApplicationInfo2 getInstance(Context context) {
        // Every caller gets the same instance; passing a different context later has no effect
        // once one has been stored.
        return SingletonHolder.instance.attachContext(context);
    }

    /**
     * Stores the application context rather than the caller's context, so an Activity passed here
     * is not kept alive by the singleton. A null argument leaves the field unset, and a later
     * non-null call can still fill it.
     */
    private ApplicationInfo2 attachContext(Context context) {
        if (this.context == null) {
            if (context == null) {
            } else {
                this.context = context.getApplicationContext();
            }
        }
        return SingletonHolder.instance;
    }

    /**
     * The order of this chain is significant and must match getRomVersion. For example, when
     * hasPropertySet is false and hasBuildMethod is true, this returns the second label while
     * getRomVersion uses getNormalizedVersionSafe. If no detector matches, or any check throws,
     * the result is null.
     */
    public String getRomType() {
        String result = null;
        try {
            if (hasPropertySet()) {
                result = com.obtaren.track.a_2.a("");
            }else if (hasBuildMethod()) {
                result = com.obtaren.track.a_2.a("");
            }else if (isClassLoaderRom()) {
                result = com.obtaren.track.a_2.a("");
            }else if (isVersionTagged()) {
                result = com.obtaren.track.a_2.a("");
            }else if (hasAnyProperty()) {
                result = com.obtaren.track.a_2.a("");
            }else if (hasVersionString()) {
                result = com.obtaren.track.a_2.a("");
            }else if (isDisplayMarked()) {
                result = com.obtaren.track.a_2.a("");
            }else if (hasAnyRomProp()) {
                // This is the only branch whose label is computed, from the manufacturer and
                // display values, instead of being fixed.
                result = getRomName();
            }else if (isKnownRom()) {
                result = com.obtaren.track.a_2.a("");
            }else if (isLegacyRom()) {
                result = com.obtaren.track.a_2.a("");
            }else if (isAnyMarker()) {
                result = com.obtaren.track.a_2.a("");
            }
        } catch (Throwable t) {
        }
        return result;
    }

    /**
     * Each branch pairs with the branch at the same position in getRomType. Moving or adding a
     * detector in one method without the other would report a version that belongs to a different
     * build.
     */
    public String getRomVersion() {
        String result = null;
        try {
            if (hasPropertySet()) {
                result = getNormalizedVersion();
            }else if (hasBuildMethod()) {
                result = getNormalizedVersionSafe();
            }else if (isClassLoaderRom()) {
                result = getClassLoaderRomVersion();
            }else if (isVersionTagged()) {
                result = getTrimmedVersion();
            }else if (hasAnyProperty()) {
                result = getPrefixStrippedVersion();
            }else if (hasVersionString()) {
                result = getSafeVersion();
            }else if (isDisplayMarked()) {
                result = getRawVersionAlt();
            }else if (hasAnyRomProp()) {
                result = getVendorVersion();
            }else if (isKnownRom()) {
                result = getKnownRomVersion();
            }else if (isLegacyRom()) {
                result = getFallbackVersion();
            }else if (isAnyMarker()) {
                result = getBuildVersion();
            }
        } catch (Throwable t) {
        }
        return result;
    }

    private boolean isVersionTagged() {
        // Any one of three independent signals is enough: a cache hit, a lowercased value
        // containing a marker, or a second value being non-empty.
        if (DeviceUtils.cacheContains(com.obtaren.track.a_2.a(""))) {
            return true;
        } else if (DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a("")).toLowerCase(Locale.getDefault()).contains(com.obtaren.track.a_2.a(""))) {
            return true;
        } else if (!TextUtils.isEmpty(DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a("")))) {
            return true;
        }
        return false;
    }

    /**
     * This getter and the three below it return one DeviceUtils value unchanged, with no trimming
     * or case change.
     */
    private String getBuildVersion() {
        return DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a(""));
    }

    private String getRawVersionAlt() {
        return DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a(""));
    }

    private String getClassLoaderRomVersion() {
        return DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a(""));
    }

    private String getKnownRomVersion() {
        return DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a(""));
    }

    /**
     * Prefers a first value returned as is. Otherwise it reads a second value, and an empty or
     * null one is returned unchanged.
     */
    private String getTrimmedVersion() {
        String result = null;
        try {
            result = DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a(""));
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
            result = DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a(""));
            if (TextUtils.isEmpty(result)) {
                return result;
            }
            // The prefix test runs on a lowercased copy, but the four removals and the trim apply
            // to the original-case text. replaceAll treats each removal string as a regular
            // expression.
            if (result.toLowerCase(Locale.getDefault()).startsWith(com.obtaren.track.a_2.a(""))) {
                result = result.replaceAll(com.obtaren.track.a_2.a(""), "")
                        .replaceAll(com.obtaren.track.a_2.a(""), "")
                        .replaceAll(com.obtaren.track.a_2.a(""), "")
                        .replaceAll(com.obtaren.track.a_2.a(""), "").trim();
            }
        } catch (Throwable t) {
        }
        return result;
    }

    /**
     * Same cleanup as the second half of getTrimmedVersion, but with a single source value and no
     * earlier preference.
     */
    private String getPrefixStrippedVersion() {
        String result = null;
        try {
            result = DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a(""));
            if (TextUtils.isEmpty(result)) {
                return result;
            }
            if (result.toLowerCase(Locale.getDefault()).startsWith(com.obtaren.track.a_2.a(""))) {
                result = result.replaceAll(com.obtaren.track.a_2.a(""), "")
                        .replaceAll(com.obtaren.track.a_2.a(""), "")
                        .replaceAll(com.obtaren.track.a_2.a(""), "")
                        .replaceAll(com.obtaren.track.a_2.a(""), "").trim();
            }
        } catch (Throwable t) {
        }
        return result;
    }

    /**
     * A non-empty primary value is lowercased with Locale.CHINA and passed through five removals,
     * without a final trim. Otherwise the display value decides what is returned.
     */
    private String getVendorVersion() {
        String version = DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a(""));
        if (!TextUtils.isEmpty(version)) {
            String result = version.toLowerCase(Locale.CHINA).replaceAll(com.obtaren.track.a_2.a(""), "");
            result = result.replaceAll(com.obtaren.track.a_2.a(""), "");
            result = result.replaceAll(com.obtaren.track.a_2.a(""), "");
            result = result.replaceAll(com.obtaren.track.a_2.a(""), "");
            result = result.replaceAll(com.obtaren.track.a_2.a(""), "");
            return result;
        }
        // fallback is returned when the display is empty or contains none of the three markers.
        String fallback = DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a(""));
        String disPlay = DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a(""));
        if (TextUtils.isEmpty(disPlay)) {
            return fallback;
        }
        // The marker tests run on the display text in its original case, while each cleanup
        // lowercases with the default locale before its four removals and trim.
        if (disPlay.contains(com.obtaren.track.a_2.a(""))) {
            String result = disPlay.toLowerCase(Locale.getDefault()).replaceAll(com.obtaren.track.a_2.a(""), "");
            result = result.replaceAll(com.obtaren.track.a_2.a(""), "");
            result = result.replaceAll(com.obtaren.track.a_2.a(""), "");
            result = result.replaceAll(com.obtaren.track.a_2.a(""), "");
            result = result.trim();
            return result;
        } else if (disPlay.contains(com.obtaren.track.a_2.a(""))) {
            String result = disPlay.toLowerCase(Locale.getDefault()).replaceAll(com.obtaren.track.a_2.a(""), "");
            result = result.replaceAll(com.obtaren.track.a_2.a(""), "");
            result = result.replaceAll(com.obtaren.track.a_2.a(""), "");
            result = result.replaceAll(com.obtaren.track.a_2.a(""), "");
            result = result.trim();
            return result;
        } else if (disPlay.contains(com.obtaren.track.a_2.a(""))) {
            String result = disPlay.toLowerCase(Locale.getDefault()).replaceAll(com.obtaren.track.a_2.a(""), "");
            result = result.replaceAll(com.obtaren.track.a_2.a(""), "");
            result = result.replaceAll(com.obtaren.track.a_2.a(""), "");
            result = result.replaceAll(com.obtaren.track.a_2.a(""), "");
            result = result.trim();
            return result;
        }
        return fallback;
    }

    /**
     * Returns the second value only when the first is null or empty, so a non-empty first value
     * always wins.
     */
    private String getFallbackVersion() {
        String result = DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a(""));
        if (TextUtils.isEmpty(result)) {
            result = DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a(""));
        }
        return result;
    }

    /**
     * A fixed locale for lowercasing keeps the removals independent of the user's language
     * settings. If the main value is empty, a different value is returned without cleanup.
     */
    private String getNormalizedVersion() {
        String version = DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a(""));
        if (!TextUtils.isEmpty(version)) {
            String result = version.toLowerCase(Locale.CHINA).replaceAll(com.obtaren.track.a_2.a(""), "");
            result = result.replaceAll(com.obtaren.track.a_2.a(""), "");
            result = result.replaceAll(com.obtaren.track.a_2.a(""), "");
            result = result.replaceAll(com.obtaren.track.a_2.a(""), "");
            result = result.trim();
            return result;
        }
        return DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a(""));
    }

    /**
     * Like the other marker detectors, it checks a cache entry, then a non-empty value, then
     * whether lowercased Build.DISPLAY contains a marker, stopping at the first hit.
     */
    private boolean isAnyMarker() {
        if (DeviceUtils.cacheContains(com.obtaren.track.a_2.a(""))) {
            return true;
        } else if (!TextUtils.isEmpty(DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a("")))) {
            return true;
        } else if (Build.DISPLAY.toLowerCase(Locale.getDefault()).contains(com.obtaren.track.a_2.a(""))) {
            return true;
        }
        return false;
    }

    /**
     * True as soon as any of three values is non-empty. A Throwable during a read counts as no
     * match rather than aborting the chain.
     */
    private boolean hasAnyProperty() {
        try {
            String result = DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a(""));
            if (!TextUtils.isEmpty(result)) {
                return true;
            }
            result = DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a(""));
            if (!TextUtils.isEmpty(result)) {
                return true;
            }
            return !TextUtils.isEmpty(DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a("")));
        } catch (Throwable t) {
        }
        return false;
    }

    /**
     * Five alternative signals are checked in order: one cache entry, three values that only need
     * to be non-empty, and a marker in Build.DISPLAY.
     */
    private boolean hasAnyRomProp() {
        if (DeviceUtils.cacheContains(com.obtaren.track.a_2.a(""))) {
            return true;
        } else if (!TextUtils.isEmpty(DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a("")))) {
            return true;
        } else if (!TextUtils.isEmpty(DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a("")))) {
            return true;
        } else if (!TextUtils.isEmpty(DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a("")))) {
            return true;
        } else if (Build.DISPLAY.toLowerCase(Locale.getDefault()).contains(com.obtaren.track.a_2.a(""))) {
            return true;
        }
        return false;
    }

    /**
     * Turns an empty string into null and swallows any Throwable, so callers see only null or a
     * non-empty value.
     */
    private String getSafeVersion() {
        try {
            String result = DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a(""));
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
        } catch (Throwable t) {
        }
        return null;
    }

    private boolean hasVersionString() {
        // True exactly when getSafeVersion finds a non-empty value. The matching branch in
        // getRomVersion then reads that same value again.
        return !TextUtils.isEmpty(getSafeVersion());
    }

    /**
     * The cleanup matches getVendorVersion's first path but ends with a trim. Null comes back when
     * the value is empty or any step throws.
     */
    private String getNormalizedVersionSafe() {
        try {
            String result = DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a(""));
            if (!TextUtils.isEmpty(result)) {
                result = result.toLowerCase(Locale.CHINA).replaceAll(com.obtaren.track.a_2.a(""), "");
                result = result.replaceAll(com.obtaren.track.a_2.a(""), "");
                result = result.replaceAll(com.obtaren.track.a_2.a(""), "");
                result = result.replaceAll(com.obtaren.track.a_2.a(""), "");
                result = result.replaceAll(com.obtaren.track.a_2.a(""), "");
                result = result.trim();
                return result;
            }
        } catch (Throwable t) {
        }
        return null;
    }

    /**
     * True when any one of three values is non-empty, and checked first, so it takes priority over
     * every other detector.
     */
    private boolean hasPropertySet() {
        if (!TextUtils.isEmpty(DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a("")))) {
            return true;
        }
        if (!TextUtils.isEmpty(DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a("")))) {
            return true;
        }
        if (!TextUtils.isEmpty(DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a("")))) {
            return true;
        }
        return false;
    }

    /**
     * getMethod finds only public methods, including inherited ones.
     */
    private boolean hasBuildMethod() {
        try {
            // Only the presence of the method on Build matters
            Build.class.getMethod(com.obtaren.track.a_2.a(""));
            return true;
        } catch (Throwable t) {
            // Reached when the method is absent. Six cache entries and a Build.DISPLAY marker are
            // then tried in turn, and a Throwable here also yields false.
            try {
                if (DeviceUtils.cacheContains(com.obtaren.track.a_2.a(""))) {
                    return true;
                } else if (DeviceUtils.cacheContains(com.obtaren.track.a_2.a(""))) {
                    return true;
                } else if (DeviceUtils.cacheContains(com.obtaren.track.a_2.a(""))) {
                    return true;
                } else if (DeviceUtils.cacheContains(com.obtaren.track.a_2.a(""))) {
                    return true;
                } else if (DeviceUtils.cacheContains(com.obtaren.track.a_2.a(""))) {
                    return true;
                } else if (DeviceUtils.cacheContains(com.obtaren.track.a_2.a(""))) {
                    return true;
                } else if (Build.DISPLAY.toLowerCase(Locale.getDefault()).contains(com.obtaren.track.a_2.a(""))) {
                    return true;
                }
                return false;
            } catch (Throwable t2) {
            }
            return false;
        }
    }

    /**
     * The manufacturer is tested first against three markers, each mapped to a fixed label.
     * Without a match it falls through to the display tests, which can still replace it with one
     * of three other labels.
     */
    private String getRomName() {
        String manufactor = DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a(""));
        if (!TextUtils.isEmpty(manufactor)) {
            if (manufactor.toLowerCase(Locale.CHINA).contains(com.obtaren.track.a_2.a(""))) {
                return com.obtaren.track.a_2.a("");
            } else if (manufactor.toLowerCase(Locale.CHINA).contains(com.obtaren.track.a_2.a(""))) {
                return com.obtaren.track.a_2.a("");
            } else if (manufactor.toLowerCase(Locale.CHINA).contains(com.obtaren.track.a_2.a(""))) {
                return com.obtaren.track.a_2.a("");
            }
            // The endsWith test appends the suffix only when the value does not already end with
            // it, so it is never added twice.
            if (!manufactor.toLowerCase(Locale.CHINA).endsWith(com.obtaren.track.a_2.a(""))) {
                manufactor = manufactor + com.obtaren.track.a_2.a("");
            }
        }
        // With an empty display, the possibly suffixed manufacturer is returned, which may itself
        // be empty or null.
        String display = DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a(""));
        if (TextUtils.isEmpty(display)) {
            return manufactor;
        } else if (display.toLowerCase(Locale.CHINA).contains(com.obtaren.track.a_2.a(""))) {
            return com.obtaren.track.a_2.a("");
        } else if (display.toLowerCase(Locale.CHINA).contains(com.obtaren.track.a_2.a(""))) {
            return com.obtaren.track.a_2.a("");
        } else if (display.toLowerCase(Locale.CHINA).contains(com.obtaren.track.a_2.a(""))) {
            return com.obtaren.track.a_2.a("");
        }
        return manufactor;
    }

    /**
     * Same three-step shape as isDisplayMarked and isAnyMarker, but each method uses its own keys
     * and marker.
     */
    private boolean isKnownRom() {
        if (DeviceUtils.cacheContains(com.obtaren.track.a_2.a(""))) {
            return true;
        } else if (!TextUtils.isEmpty(DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a("")))) {
            return true;
        } else if (Build.DISPLAY.toLowerCase(Locale.getDefault()).contains(com.obtaren.track.a_2.a(""))) {
            return true;
        }
        return false;
    }

    private boolean isDisplayMarked() {
        if (DeviceUtils.cacheContains(com.obtaren.track.a_2.a(""))) {
            return true;
        } else if (!TextUtils.isEmpty(DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a("")))) {
            return true;
        } else if (Build.DISPLAY.toLowerCase(Locale.getDefault()).contains(com.obtaren.track.a_2.a(""))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Static because it reads no instance state, only DeviceUtils values and Build.DISPLAY.
     */
    private static boolean isLegacyRom() {
        if (DeviceUtils.cacheContains(com.obtaren.track.a_2.a(""))) {
            return true;
        } else if (!TextUtils.isEmpty(DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a("")))) {
            return true;
        } else if (!TextUtils.isEmpty(DeviceUtils.getFallbackValue(com.obtaren.track.a_2.a("")))) {
            return true;
        } else if (Build.DISPLAY.toLowerCase(Locale.getDefault()).contains(com.obtaren.track.a_2.a(""))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * getIdentifier returns 0 when the named system resource does not exist, and getString then
     * throws Resources.NotFoundException. A direct caller must handle that, while isClassLoaderRom
     * catches it.
     */
    public boolean checkSystemResource(Context context) {
        return context.getString(Resources.getSystem().getIdentifier(com.obtaren.track.a_2.a(""), com.obtaren.track.a_2.a(""), com.obtaren.track.a_2.a(""))).equals(com.obtaren.track.a_2.a(""));
    }

    /**
     * Any exception from either check, including a missing class or method or a null context,
     * counts as false.
     */
    private boolean isClassLoaderRom() {
        try {
            if (checkBootClassLoader() || checkSystemResource(context)) {
                return true;
            }
        } catch (Throwable t) {
        }
        return false;
    }

    // True only when the looked-up class comes from the boot class loader
    private boolean checkBootClassLoader() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Class.forName and getMethod throw when the class or method is absent. That exception
        // propagates to isClassLoaderRom.
        Class targetClass = Class.forName(com.obtaren.track.a_2.a(""));
        Method method = targetClass.getMethod(com.obtaren.track.a_2.a(""));
        ClassLoader cl = targetClass.getClassLoader();
        if (cl != null && cl.getParent() == null) {
            // The constant is the receiver of equals, so a null result from the invoked method
            // gives false instead of throwing. The receiver argument to invoke is ignored when the
            // method is static.
            return com.obtaren.track.a_2.a("").equals(method.invoke(targetClass));
        } else {
            return false;
        }

    }
}
