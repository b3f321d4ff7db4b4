/*
 * Queries this app's package data through PackageTracker's package manager: whether a service
 * class is declared, whether a permission is requested, and the application meta-data bundle. It
 * also checks a class's superclass chain. The package queries catch every Throwable and answer
 * false, null or Bundle.EMPTY instead of throwing.
 */
package com.obtaren.track;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ManifestUtils {

    /**
     * getServiceInfo throws NameNotFoundException for an undeclared component; getServiceInfo2
     * turns that into null, and this method into false.
     */
    public static boolean isServiceDeclared(Context context, Class<?> cls) {
        try {
            context = ContextHolder.resolveContext(context);
            if (context == null) {
                return false;
            }
            return getServiceInfo2(context, cls) != null;
        } catch (Throwable e) {
            return false;
        }
    }

    private static ServiceInfo getServiceInfo2(Context context, Class<?> cls) {
        try {
            // null入参控制
            context = ContextHolder.resolveContext(context);
            if (context == null || cls == null) {
                return null;
            }
            // The ComponentName pairs this app's package with the class name, so only services
            // declared by this app are found.
            ComponentName component = new ComponentName(context, cls);
            return PackageTracker.getInstance(context).getPackageManager2()
                    .getServiceInfo(component, PackageManager.GET_META_DATA);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean hasRequestedPermission(Context context, String permission) {
        try {
            // The argument is replaced by ContextHolder.getContext(), so the passed context is not
            // used.
            context = ContextHolder.getContext();
            if (context == null || TextUtils.isEmpty(permission)) {
                return false;
            }
            PackageInfo packageInfo = null;
            packageInfo = PackageTracker.getInstance(context).getPackageManager2()
                    .getPackageInfo(
                            context.getPackageName(),
                            PackageManager.GET_PERMISSIONS);
            if (packageInfo == null) {
                return false;
            }
            String[] per = packageInfo.requestedPermissions;
            if (per == null || per.length <= 0) {
                return false;
            }
            // Exact, case-sensitive match against the manifest's requested permission names; it
            // says nothing about whether the permission is granted.
            return Arrays.asList(per).contains(permission);
        } catch (Throwable e) {
            return false;
        }

    }

    public static Bundle getAppMetaData(Context context) {
        try {
            context = ContextHolder.getContext();
            if (context == null) {
                return Bundle.EMPTY;
            }
            ApplicationInfo info = PackageTracker.getInstance(context).getPackageManager2()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info != null) {
                // metaData is null when the application declares no meta-data, so callers can
                // receive null here even though failures return Bundle.EMPTY.
                return info.metaData;
            }
        } catch (Throwable e) {
        }
        return Bundle.EMPTY;
    }

    /**
     * Collects sub and each superclass before Object, then checks whether parent is among them. A
     * class therefore counts as its own subclass, and Object or an interface given as parent never
     * matches.
     */
    public static boolean isSubclassOf(Class<?> sub, Class<?> parent) {
        if (sub == null || parent == null) {
            return false;
        }
        List<Class<?>> classes = new ArrayList<Class<?>>();
        Class<?> parent1 = sub;
        while (!parent1.equals(Object.class)) {
            classes.add(parent1);
            parent1 = parent1.getSuperclass();
        }
        return classes.contains(parent);
    }

}
