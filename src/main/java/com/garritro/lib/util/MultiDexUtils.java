/*
 * Lists the class names held in the app's secondary dex files. getSourcePaths puts the base APK
 * path first and then adds each extracted secondary file, counted by a value stored in shared
 * preferences. getExternalDexClasses drops the APK path and enumerates every class in the
 * remaining files. getLoadedExternalDexClasses keeps only the classes the app class loader has
 * already loaded, and rewrites them as ".class" paths.
 */
package com.garritro.lib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class MultiDexUtils {

    private static final String EXTRACTED_NAME_EXT = ".classes";
    private static final String EXTRACTED_SUFFIX = ".zip";
    private static final String KEY_DEX_NUMBER = "dex.number";
    private static final String PREFS_FILE = "multidex.version";
    private static final String SECONDARY_FOLDER_NAME = "code_cache" +
            File.separator + "secondary-dexes";

    private SharedPreferences getMultiDexPreferences(Context context) {
        // MODE_MULTI_PROCESS makes the preferences reread the file, so a count written by another
        // process is seen.
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
    }

    /**
     * 获取新块中所有的class
     */
    public List<String> getExternalDexClasses(Context context) throws PackageManager.NameNotFoundException, IOException {

        List<String> sourcePaths = getSourcePaths(context);
        // Returns null rather than an empty list when there are no secondary files. The remove
        // below drops the base APK so that only secondary dexes are scanned.
        if (sourcePaths.size() <= 1) return null;
        // remove the main dex
        sourcePaths.remove(0);

        List<String> classes = new ArrayList<>();
        for (String dexPath : sourcePaths) {
            try {
                DexFile dex;
                // Extracted .zip files are opened with loadDex, which writes its optimized output
                // next to them as dexPath + ".tmp". Other paths are opened directly.
                if (dexPath.endsWith(EXTRACTED_SUFFIX)) {
                    dex = DexFile.loadDex(dexPath, dexPath + ".tmp", 0);
                } else {
                    dex = new DexFile(dexPath);
                }
                Enumeration<String> dexEntries = dex.entries();
                while (dexEntries.hasMoreElements()) {
                    classes.add(dexEntries.nextElement());
                }
                dex.close();
            } catch (IOException e) {
                // The new exception names the failing path but drops the original cause, and it
                // aborts the whole listing.
                throw new IOException("Error at loading dex file '" + dexPath + "'");
            }
        }

        return classes;
    }

    /**
     * 动态块所有个class 获取已加载的类
     */
    public List<String> getLoadedExternalDexClasses(Context context) {

        try {
            List<String> dexClasses = getExternalDexClasses(context);
            if (dexClasses == null || dexClasses.isEmpty()) {
                return null;
            }

            List<String> loadedClasses = new ArrayList<>();

            // findLoadedClass is protected, so it is reached by reflection. It only reports
            // classes that are already loaded and never triggers loading.
            Method m = ClassLoader.class.getDeclaredMethod("findLoadedClass",
                    String.class);
            m.setAccessible(true);
            ClassLoader classLoader = context.getClassLoader();

            for (String className : dexClasses) {
                if (m.invoke(classLoader, className) != null) {
                    // In the regex, "$" matches the end of the string, so ".class" is appended.
                    // For example, "com.a.B" becomes "com/a/B.class", and a literal $ in an
                    // inner-class name is left alone.
                    className = className.replaceAll("\\.", "/")
                            .replaceAll("$", ".class");
                    loadedClasses.add(className);
                }
            }

            return loadedClasses;
        } catch (Exception e) {

            // Any failure, including a missing extracted file, yields null.
            e.printStackTrace();
            return null;
        }
    }

    public List<String> getSourcePaths(Context context) throws PackageManager.NameNotFoundException, IOException {
        ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        File sourceApk = new File(applicationInfo.sourceDir);

        File dexDir = new File(applicationInfo.dataDir, SECONDARY_FOLDER_NAME);

        List<String> sourcePaths = new ArrayList<>();
        sourcePaths.add(applicationInfo.sourceDir);
        //add the default apk path

        //the prefix of extracted file, ie: test.classes
        String extractedFilePrefix = sourceApk.getName() + EXTRACTED_NAME_EXT;

        SharedPreferences multiDexPreferences = getMultiDexPreferences(context);
        // Defaults to 1 when the preference is absent, which skips the loop and returns only the
        // APK path.
        int totalDexNumber = multiDexPreferences.getInt(KEY_DEX_NUMBER, 1);

        for (int secondaryNumber = 2; secondaryNumber <= totalDexNumber; secondaryNumber++) {
            //for each dex file, ie: test.classes2.zip, test.classes3.zip...
            String extractedFileName = extractedFilePrefix + secondaryNumber + EXTRACTED_SUFFIX;
            File extractedFile = new File(dexDir, extractedFileName);
            if (extractedFile.isFile()) {
                sourcePaths.add(extractedFile.getAbsolutePath());
                //we ignore the verify zip part
            } else {
                // A single missing file fails the whole call instead of returning a partial list.
                throw new IOException("Missing extracted secondary dex file '" + extractedFile.getPath() + "'");
            }
        }
        return sourcePaths;
    }
}
