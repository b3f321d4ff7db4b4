/*
 * Stand-in for the modified OrmLite OpenHelperManager the app was built with (not served; the served
 * com.j256.ormlite:ormlite-android:5.1 has no removeInstanceFlag/releaseAllHelper). It replaces the
 * served class under the same name: the served public members (setOpenHelperClass, setHelper,
 * getHelper(Context, Class), getHelper(Context), releaseHelper) keep their usage-counted single
 * helper, and the fork's two extra members are added:
 *  - removeInstanceFlag(Context): the caller gives back the reference that context took with
 *    getHelper; callers always call it right before releaseHelper().
 *  - releaseAllHelper(): drops every reference still held (activities keep theirs open) and closes
 *    the helper, so the next getHelper opens a new one (the user database file is chosen per user
 *    when the helper is built).
 */
package com.j256.ormlite.android.apptools;

import android.content.Context;
import android.content.res.Resources;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.WeakHashMap;

public class OpenHelperManager {

	private static final String HELPER_CLASS_RESOURCE_NAME = "open_helper_classname";

	private static Class<? extends OrmLiteSqliteOpenHelper> helperClass;
	private static volatile OrmLiteSqliteOpenHelper helper;
	private static int instanceCount;
	/** References taken per context and not yet given back (the "instance flags"). */
	private static final Map<Context, Integer> instanceFlags = new WeakHashMap<>();

	public static synchronized void setOpenHelperClass(Class<? extends OrmLiteSqliteOpenHelper> openHelperClass) {
		if (openHelperClass == null) {
			helperClass = null;
		} else {
			innerSetHelperClass(openHelperClass);
		}
	}

	public static synchronized void setHelper(OrmLiteSqliteOpenHelper openHelper) {
		helper = openHelper;
	}

	public static synchronized <T extends OrmLiteSqliteOpenHelper> T getHelper(Context context, Class<T> openHelperClass) {
		if (openHelperClass == null) {
			throw new IllegalArgumentException("openHelperClass argument is null");
		}
		innerSetHelperClass(openHelperClass);
		return loadHelper(context, openHelperClass);
	}

	@Deprecated
	public static synchronized OrmLiteSqliteOpenHelper getHelper(Context context) {
		if (helperClass == null) {
			if (context == null) {
				throw new IllegalArgumentException("context argument is null");
			}
			innerSetHelperClass(lookupHelperClass(context.getApplicationContext(), context.getClass()));
		}
		return loadHelper(context, helperClass);
	}

	public static synchronized void releaseHelper() {
		instanceCount--;
		if (instanceCount <= 0) {
			closeHelper();
			instanceCount = 0;
		}
	}

	/** Forgets one reference the given context took with getHelper; releaseHelper() follows. */
	public static synchronized void removeInstanceFlag(Context context) {
		if (context == null) {
			return;
		}
		Integer held = instanceFlags.get(context);
		if (held == null) {
			return;
		}
		if (held <= 1) {
			instanceFlags.remove(context);
		} else {
			instanceFlags.put(context, held - 1);
		}
	}

	/** Gives back every reference still held and closes the helper. */
	public static synchronized void releaseAllHelper() {
		instanceFlags.clear();
		instanceCount = 0;
		closeHelper();
	}

	private static void closeHelper() {
		OrmLiteSqliteOpenHelper current = helper;
		helper = null;
		if (current != null) {
			current.close();
		}
	}

	private static void innerSetHelperClass(Class<? extends OrmLiteSqliteOpenHelper> openHelperClass) {
		if (openHelperClass == null) {
			throw new IllegalStateException("Helper class was trying to be reset to null");
		} else if (helperClass == null) {
			helperClass = openHelperClass;
		} else if (helperClass != openHelperClass) {
			throw new IllegalStateException("Helper class was " + helperClass + " but is trying to be reset to "
					+ openHelperClass);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends OrmLiteSqliteOpenHelper> T loadHelper(Context context, Class<T> openHelperClass) {
		if (helper == null) {
			if (context == null) {
				throw new IllegalArgumentException("context argument is null");
			}
			helper = constructHelper(context.getApplicationContext(), openHelperClass);
		}
		instanceCount++;
		if (context != null) {
			Integer held = instanceFlags.get(context);
			instanceFlags.put(context, held == null ? 1 : held + 1);
		}
		return (T) helper;
	}

	private static OrmLiteSqliteOpenHelper constructHelper(Context context,
			Class<? extends OrmLiteSqliteOpenHelper> openHelperClass) {
		Constructor<?> constructor;
		try {
			constructor = openHelperClass.getConstructor(Context.class);
		} catch (Exception e) {
			throw new IllegalStateException("Could not find public constructor that has a single (Context) argument for helper class "
					+ openHelperClass, e);
		}
		try {
			return (OrmLiteSqliteOpenHelper) constructor.newInstance(context);
		} catch (Exception e) {
			throw new IllegalStateException("Could not construct instance of helper class " + openHelperClass, e);
		}
	}

	/**
	 * The helper class comes from the string resource open_helper_classname, else from the type
	 * argument of the component's generic superclass (as for OrmLiteBaseActivity&lt;H&gt;).
	 */
	@SuppressWarnings("unchecked")
	private static Class<? extends OrmLiteSqliteOpenHelper> lookupHelperClass(Context context, Class<?> componentClass) {
		Resources resources = context.getResources();
		int resourceId = resources.getIdentifier(HELPER_CLASS_RESOURCE_NAME, "string", context.getPackageName());
		if (resourceId != 0) {
			String className = resources.getString(resourceId);
			try {
				return (Class<? extends OrmLiteSqliteOpenHelper>) Class.forName(className);
			} catch (Exception e) {
				throw new IllegalStateException("Could not create helper instance for class " + className, e);
			}
		}
		for (Class<?> componentClassWalk = componentClass; componentClassWalk != null; componentClassWalk =
				componentClassWalk.getSuperclass()) {
			Type superType = componentClassWalk.getGenericSuperclass();
			if (!(superType instanceof ParameterizedType)) {
				continue;
			}
			for (Type arg : ((ParameterizedType) superType).getActualTypeArguments()) {
				if (arg instanceof Class && OrmLiteSqliteOpenHelper.class.isAssignableFrom((Class<?>) arg)) {
					return (Class<? extends OrmLiteSqliteOpenHelper>) arg;
				}
			}
		}
		throw new IllegalStateException("Could not find OpenHelperClass because none of the generic parameters of class "
				+ componentClass + " extends OrmLiteSqliteOpenHelper; set it with setOpenHelperClass or the string resource "
				+ HELPER_CLASS_RESOURCE_NAME);
	}
}
