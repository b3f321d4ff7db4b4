/*
 * Lists the app's dex sources and reads the class names from its secondary dex files. The list
 * starts with the installed APK path and continues with extracted files named like
 * "base.apk.classes2.zip" under the data directory's code_cache/secondary-dexes. Their count comes
 * from the "dex.number" preference, which defaults to 1. getExternalDexClasses opens each
 * secondary file and collects its class names. getLoadedExternalDexClasses keeps only the classes
 * the context's class loader has already loaded and returns them in "a/b/C.class" form.
 */
package com.garritro.babyhealth.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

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

    /**
     * Preference key holding the total dex count, counting the primary one.
     */
    private static final String KEY_DEX_NUMBER = "dex.number";

    private static final String PREFS_FILE = "multidex.version";

    /**
     * Resolved relative to the application's data directory.
     */
    private static final String SECONDARY_FOLDER_NAME = "code_cache" + File.separator + "secondary-dexes";

    /**
     * Get the preferences file : {@value #PREFS_FILE}.
     */
    private SharedPreferences getMultiDexPreferences(Context context) {
        // Below API 11 the file opens in MODE_PRIVATE; from 11 on, MODE_MULTI_PROCESS rereads the
        // file so values written by other processes are visible.
        return context.getSharedPreferences(PREFS_FILE, Build.VERSION.SDK_INT < 11
                ? Context.MODE_PRIVATE
                : Context.MODE_MULTI_PROCESS);
    }

    /**
     * Get the list of dex file paths: the apk first, then the secondary dex files.
     *
     * @return the list of dex file paths.
     * @throws android.content.pm.PackageManager.NameNotFoundException
     * @throws java.io.IOException If a secondary dex file is missing.
     */
    public List<String> getSourcePaths(Context context) throws PackageManager.NameNotFoundException, IOException {
        // A NameNotFoundException here propagates to the caller.
        ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        File sourceApk = new File(applicationInfo.sourceDir);
        File dexDir = new File(applicationInfo.dataDir, SECONDARY_FOLDER_NAME);
        List<String> sourcePaths = new ArrayList<>();

        // The APK is always at index 0, which getExternalDexClasses relies on when it removes the
        // first entry.
        sourcePaths.add(applicationInfo.sourceDir); //add the default apk path

        //the prefix of extracted file, ie: test.classes
        String extractedFilePrefix = sourceApk.getName() + EXTRACTED_NAME_EXT;

        //the total number of dex files, including the primary one
        int totalDexNumber = getMultiDexPreferences(context).getInt(KEY_DEX_NUMBER, 1);


        //add the secondary dex files paths
        for (int secondaryNumber = 2; secondaryNumber <= totalDexNumber; secondaryNumber++) {
            //for each dex file, ie: test.classes2.zip, test.classes3.zip...
            String fileName = extractedFilePrefix + secondaryNumber + EXTRACTED_SUFFIX;
            // With a count of 3 and an APK named base.apk, this checks base.apk.classes2.zip and
            // then base.apk.classes3.zip.
            File extractedFile = new File(dexDir, fileName);
            if (extractedFile.isFile()) {
                sourcePaths.add(extractedFile.getAbsolutePath());
                //we ignore the verify zip part
            } else {
                // The first missing file aborts the whole call, so no partial list is returned.
                throw new IOException("Missing extracted secondary dex file '" +
                        extractedFile.getPath() + "'");
            }
        }

        return sourcePaths;
    }


    /**
     * Returns null when only the APK is listed. Otherwise it returns every class name from each
     * secondary file in file order, keeping any duplicates.
     */
    public List<String> getExternalDexClasses(Context context) throws PackageManager.NameNotFoundException, IOException {
        List<String> dexFilePathList = getSourcePaths(context);
        if (dexFilePathList.size() <= 1) {
            return null;
        }
        // The list is newly built by getSourcePaths, so removing the APK entry affects nothing
        // else.
        dexFilePathList.remove(0);//remove the first apk file
        List<String> classNameList = new ArrayList<>();
        DexFile dexFile = null;
        for (String path : dexFilePathList) {
            try {
                // Paths from getSourcePaths all end in ".zip", so this branch applies; the
                // optimized output is written beside the source with a ".tmp" suffix.
                if (path.endsWith(EXTRACTED_SUFFIX)) {
                    // open the zip file
                    dexFile = DexFile.loadDex(path, path + ".tmp", 0);
                } else {
                    // open the dex file
                    dexFile = new DexFile(path);
                }

                // Entries are dotted class names such as "com.a.B".
                Enumeration<String> classNames = dexFile.entries();
                while (classNames.hasMoreElements()) {
                    String className = classNames.nextElement();
                    classNameList.add(className);
                }


            } catch (IOException e) {
                // The original IOException is replaced by one naming the failing path, and no
                // later files are read.
                throw new IOException("Error at loading dex file '" + path + "'");
            } finally {
                // Resetting to null keeps this block from closing the previous file again if the
                // next open fails.
                if (dexFile != null) {
                    dexFile.close();
                    dexFile = null;
                }
            }
        }

        return classNameList;
    }

    /**
     * Returns null when there are no secondary classes or when any exception occurs; the
     * exception's stack trace is printed.
     */
    public List<String> getLoadedExternalDexClasses(Context context) {
        try {
            List<String> classNameList = getExternalDexClasses(context);
            if (classNameList == null || classNameList.isEmpty()) {
                return null;
            }
            List<String> loadedClassList = new ArrayList<>();
            // findLoadedClass is protected, so it is opened up by reflection. It returns non-null
            // only for classes this loader has already loaded, and it loads nothing new.
            Method m = ClassLoader.class.getDeclaredMethod("findLoadedClass", String.class);
            m.setAccessible(true);
            ClassLoader loader = context.getClassLoader();
            for (String className : classNameList) {
                Object obj = m.invoke(loader, className);
                if (obj != null) {
                    // Dots become slashes, and the regex anchor "$" appends ".class" at the end;
                    // for example "com.a.B" becomes "com/a/B.class".
                    className = className.replaceAll("\\.", "/").replaceAll("$", ".class");
                    loadedClassList.add(className);
                }

            }
            return loadedClassList;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
