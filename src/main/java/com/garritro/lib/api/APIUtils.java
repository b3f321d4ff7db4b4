/*
 * Builds request parameters and common headers by reflecting over request objects, reads JSON
 * responses with Gson, formats and parses timestamps, and supplies device, app and install-id
 * values. getRequestParams is the entry point: getPostRequestParams either turns a
 * NewAPIBaseRequest into a JSON body and collects its form fields, or walks every field of any
 * other request into name/value pairs, and convertParams then copies the pairs into a z.
 * OmittedAnnotation, static and transient fields never reach the JSON body or the genParams pairs.
 * The install id is looked up first in the Qiniu preferences and then in a .uuid file on external
 * storage. When neither holds one, a new random UUID is saved to the preferences and, where
 * storage allows, to the file.
 */
package com.garritro.lib.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.a.a.a.z;
import com.garritro.lib.api.v66.NewAPIBaseRequest;
import com.garritro.lib.json.JsonUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.ChannelUtil;
import com.garritro.lib.util.Util;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.qiniu.android.utils.QiniuSharedPreferencesUtil;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class APIUtils {
	private static final String TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss";// 时间戳格式
	private static final String PHOTO_TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm";// 照片存储时间戳格式
	private static final String DAYLOG_TIMESTAMP_FORMAT = "yyyy-MM-dd";// 日志时间格式
	private static final int DEVICE_TYPE = 2;
	/**
	 * SimpleDateFormat is not thread-safe, so every use below synchronizes on the instance. The
	 * default locale is read once, when the class loads.
	 */
	private static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat(TIMESTAMP_FORMAT, Locale.getDefault());
	private static final SimpleDateFormat PHOTO_DATE_FORMAT = new SimpleDateFormat(PHOTO_TIMESTAMP_FORMAT, Locale.getDefault());
	private static final SimpleDateFormat DAYLOG_DATE_FORMAT = new SimpleDateFormat(DAYLOG_TIMESTAMP_FORMAT, Locale.getDefault());
	/**
	 * Matches the -1 that genParams treats as "not set" for Integer and Long fields.
	 */
	public static final int INVALID_INTEGER_VALUE = -1;

	static {
		// A load failure is only printed, so the class still loads, but calls to the two native
		// methods then fail with UnsatisfiedLinkError.
		try {
			System.loadLibrary("api_encrypt");
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
	/**
	 * Built once and shared by every JSON body built in getPostRequestParams.
	 */
	private static ExclusionStrategy sExclusionStrategy = getExclusionStrategy();

	private static ExclusionStrategy getExclusionStrategy() {
		return new ExclusionStrategy() {

            public boolean shouldSkipClass(Class<?> name) {
                return false;
            }

            // RequestBodyForm fields are kept out of the JSON, so a form field such as the body is
            // not written into the text it carries.
            public boolean shouldSkipField(FieldAttributes field) {
                return field.getAnnotation(OmittedAnnotation.class) != null || field.getAnnotation(RequestBodyForm.class) != null || field.hasModifier(Modifier.STATIC)
                        || field.hasModifier(Modifier.TRANSIENT);
            }
        };
	}

	/**
	 * 由 native 库 api_encrypt 实现
	 */
	public static native String nativeGetImPassword(Context context, String cipherText);

	/**
	 * 由 native 库 api_encrypt 实现
	 */
	public static native String nativeGetParam(Context context, List<Header> commonParams, List params);

    /**
     * 请求参数
     *
     * @param request 请求体
     * @return z
     */
    public static <T extends BaseResponseData> z getRequestParams(APIBaseRequest<T> request) {
        // When getPostRequestParams finds no pairs it returns null, and convertParams passes that
        // null on.
        return convertParams(getPostRequestParams(request));
    }

    /**
     * 转换形参
     *
     * @param params 参数
     * @return z
     */
    private static z convertParams(List<NameValuePair> params) {
        if (params == null) {
            return null;
        }

        z p = new z();
        for (NameValuePair param : params) {
            // Pairs with a null or empty name are dropped; values are passed on as they are.
            if (!TextUtils.isEmpty(param.getName())) {
                p.b(param.getName(), param.getValue());
            }
        }

        return p;
    }

    @SuppressWarnings("rawtypes")
	public static <T extends BaseResponseData> ArrayList<NameValuePair> getPostRequestParams(APIBaseRequest<T> request) {
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

		// New-style requests send their fields as one JSON body plus form pairs; all other
		// requests send each field as its own pair.
		if (request instanceof NewAPIBaseRequest) {
			try {
				// A new Gson is built per call. A serialization error is printed and leaves the
				// body as it was, and form collection still runs.
				Gson gson = new GsonBuilder().setExclusionStrategies(sExclusionStrategy).create();
				String jsonBody = gson.toJson(request);
				request.setBody(jsonBody);
			} catch (Throwable t) {
				t.printStackTrace();
			}

			// This must run after setBody, so that the JSON just built is among the form values
			// read.
			genFormParams(params, request);
		} else {
			genParams(params, request);
		}

        // Callers get null instead of an empty list.
        if (params.size() == 0) {
            return null;
        } else {
            return params;
        }
    }

    /**
     * 获取header
     *
     * @return header
     */
    @SuppressWarnings("unused")
	public static Header[] getCommonHeaders() {
        BaseRequestData baseRequestData = BaseRequestData.getInstance();
        if (null == baseRequestData) {
            return null;
        }
        // The timestamp is refreshed before the fields are read, so each call carries the current
        // time.
        baseRequestData.updateTimestamp();

        // Only fields declared on the runtime class of the instance are read; superclass fields
        // are not.
        Field[] fields = baseRequestData.getClass().getDeclaredFields();

        if (fields == null || fields.length == 0) {
            return null;
        }

        List<Header> headers = new ArrayList<Header>();
        for (Field field : fields) {
            field.setAccessible(true);
            try {
                Object obj = field.get(baseRequestData);
                // Null values, empty strings and omittable fields produce no header. Other values
                // use String.valueOf, so an int 3 becomes "3".
                if (obj != null && !isFieldCanBeOmitted(field)) {
                    if (obj instanceof String) {
                        if (!TextUtils.isEmpty((String) obj)) {
                            headers.add(new Header(field.getName(), (String) obj));
                        }
                    } else {
                        headers.add(new Header(field.getName(), String.valueOf(obj)));
                    }
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // Returns null when no field produced a header.
        return headers.size()!=0?headers.toArray(new Header[headers.size()]):null;
    }

    /**
     * 判断是否存在param
     *
     * @param pa        列表
     * @param fieldName 字段
     * @return 存在
     */
    private static boolean isParamExist(ArrayList<NameValuePair> pa, String fieldName) {
        // A linear scan, run once for each candidate field, that compares names with equals.
        for (NameValuePair p : pa) {
            if (p.getName().equals(fieldName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断字段是否可以忽略
     *
     * @param field 字段
     * @return 是否可以忽略
     */
    public static boolean isFieldCanBeOmitted(Field field) {
        // Unlike the JSON exclusion strategy, this test does not check RequestBodyForm.
        return field.isAnnotationPresent(OmittedAnnotation.class) || Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers());
    }

	public static boolean isFieldForm(Field field) {
		return field.isAnnotationPresent(RequestBodyForm.class);
	}

	/**
	 * 生成参数
	 *
	 * @param params 参数列表
	 * @param obj 实例
	 */
	@SuppressWarnings("rawtypes")
	private static void genParams(ArrayList<NameValuePair> params, Object obj) {
		// Starts at the runtime class and climbs every superclass up to Object.
		Class<? extends Object> cl = obj.getClass();
		do {
			Field[] fields = cl.getDeclaredFields();
			if (fields == null || fields.length == 0) {
				// In a do-while, continue jumps to the loop condition, so a class with no fields
				// still moves on to its superclass.
				continue;
			}

			for (Field field : fields) {
				field.setAccessible(true);
				try {
					Object value = field.get(obj);

					if (value != null) {
						// Subclasses are visited first, so when a superclass declares a field of
						// the same name, the subclass value is used and the other one is skipped.
						if (!isFieldCanBeOmitted(field) && !isParamExist(params, field.getName())) {
							if (value instanceof String) {
								if (!TextUtils.isEmpty((String) value)) {
									params.add(new NameValuePair(field.getName(), (String) value));
								}
							} else if (value instanceof Float) {
                                float floatValue = ((Float) value);
                                // Only positive floats are sent: 0.0f and negatives are dropped,
                                // and 1.5f goes out as "1.5".
                                if (floatValue > 0.0f) {
                                    params.add(new NameValuePair(field.getName(), String.valueOf(value)));
                                }
                            } else if (value instanceof Integer) {
								int intValue = (Integer) value;
								// -1 means unset and is dropped. A field holding Integer.MIN_VALUE
								// is sent as "-1" instead.
								if (intValue != -1) {
									if (intValue == Integer.MIN_VALUE) {
										value = -1;
									}
									params.add(new NameValuePair(field.getName(), String.valueOf(value)));
								}
							} else if (value instanceof Long) {
								// A Long of -1 is likewise dropped.
								if ((Long) value != -1) {
									params.add(new NameValuePair(field.getName(), String.valueOf(value)));
								}
							} else if (value instanceof List && ((List) value).size() > 0) {
								if (((List) value).get(0) instanceof String
										|| ((List) value).get(0) instanceof Integer) {
									// Each element becomes its own pair under the same name, so a
									// field ids holding [3, 5] yields ids=3 and ids=5.
									for (Object val : (List) value) {
										params.add(new NameValuePair(field.getName(), String.valueOf(val)));
									}
								} else {
									// A list of beans (a post's pictures) goes as its JSON text.
									params.add(new NameValuePair(field.getName(), JsonUtil.toJson(value)));
								}
							} else if (value instanceof File) {
								// 文件不作为参数
							} else {
								// Any other type uses String.valueOf; a Boolean true becomes
								// "true".
								params.add(new NameValuePair(field.getName(), String.valueOf(value)));
							}
						}
					}
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		} while ((cl = cl.getSuperclass()) != null);
	}

	/**
	 * 生成表单参数
	 *
	 * @param params 参数列表
	 * @param obj 实例
	 */
	@SuppressWarnings("rawtypes")
	private static void genFormParams(ArrayList<NameValuePair> params, Object obj) {
		// Walks the class chain like genParams, but only fields declared on APIBaseRequest and
		// annotated RequestBodyForm are added.
		Class<? extends Object> cl = obj.getClass();
		do {
			Field[] fields = cl.getDeclaredFields();
			if (fields == null || fields.length == 0) {
				continue;
			}

			// Only fields declared directly on APIBaseRequest (the body field) are read; subclass
			// fields are never form parameters.
			if (cl != APIBaseRequest.class) {
				continue;
			}

			for (Field field : fields) {
				field.setAccessible(true);
				try {
					Object value = field.get(obj);

					if (null != value) {
						if (isFieldForm(field)) {
							// The value is cast to String. A non-String form value throws
							// ClassCastException, which the catch prints, and the field is then
							// left out.
							params.add(new NameValuePair(field.getName(), (String) value));
						}
					}
				} catch (Throwable t) {
					t.printStackTrace();
				}
			}
		} while ((cl = cl.getSuperclass()) != null);
	}

    /**
     * 通过时间戳生成
     *
     * @param timestamp 时间戳
     * @return 格式化时间戳
     */
    public static String getFormattedTimeStamp(long timestamp) {
        // Formats as yyyy-MM-dd HH:mm:ss in the default time zone.
        synchronized (SIMPLE_DATE_FORMAT) { return SIMPLE_DATE_FORMAT.format(new Date(timestamp)); }
    }

    /**
     * 通过照片时间戳存储
     */
    public static String getFormattedTimeStampNoSec(long timestamp) {
        synchronized (PHOTO_DATE_FORMAT) { return PHOTO_DATE_FORMAT.format(new Date(timestamp)); }
    }

    /**
     * 获得类型数据
     */
    @SuppressWarnings("unchecked")
	public static <T extends BaseResponseData> APIBaseResponse<T> getResponseData(String jsonString, Type type) {
		try {
			Gson gson = new Gson();
			// The type is usually built with type(...). Any parse error is printed and yields
			// null.
			return (APIBaseResponse<T>) gson.fromJson(jsonString, type);
        } catch (Exception e) {
			e.printStackTrace();
        }
        return null;
	}

	/**
	 * A hand-built ParameterizedType that lets Gson see generic arguments lost to erasure;
	 * type(APIBaseResponse.class, BaseResponseData.class) describes
	 * APIBaseResponse<BaseResponseData>. The owner is null, as it is for a top-level class.
	 */
	public static ParameterizedType type(final Class raw, final Type... args) {
		return new ParameterizedType() {
			public Type getRawType() {
				return raw;
			}

			public Type[] getActualTypeArguments() {
				return args;
			}

			public Type getOwnerType() {
				return null;
			}
		};
	}

	/**
	 * 返回操作系统版本
	 */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 返回操作系统类型
     */
    public static int getOsType() {
        // android
        return DEVICE_TYPE;
    }

    /**
     * 获取手机的 MAC 地址
     */
    public static String getMACAddress() {
		return Util.getMacAddress(BaseApplication.getContext());
    }

    private static String loadFileAsString(String filename) throws Exception {
        FileReader fReader = new FileReader(filename);
        String lines = loadReaderAsString(fReader);
        fReader.close();

        return lines;
    }

    /**
     * Appends 4096-char chunks until read returns -1.
     */
    private static String loadReaderAsString(Reader reader) throws Exception {
        StringBuilder fileData = new StringBuilder();
        char[] buf = new char[4096];
        int numRead = 0;
        while ((numRead = reader.read(buf)) >= 0) {
            String readData = String.valueOf(buf, 0, numRead);
            fileData.append(readData);
            buf = new char[4096];
        }
        return fileData.toString();
    }

    public static String getUUID() {
        Context context = BaseApplication.getContext();
        if (context == null) {
            return null;
        }

        String id = null;
        // The preferences are initialised with the context before the id is read.
        QiniuSharedPreferencesUtil.init(context);
        id = QiniuSharedPreferencesUtil.getUUID();

        // The storage lookup runs only when the preferences hold no id, and it always returns an
        // id, creating one if needed.
        if (TextUtils.isEmpty(id)) {
            id = getSavedUUID();
        }

        return id;
    }

    /**
     * The preferences are written every time. The file is written only when storage is mounted and
     * no .uuid file exists yet, so an existing file is never overwritten. The bytes use the
     * platform default charset.
     */
    private static void saveUUID(String id) {
        QiniuSharedPreferencesUtil.saveUUID(id);

        String state = Environment.getExternalStorageState();
        if(!state.equals(Environment.MEDIA_MOUNTED) ){
            return;
        }

        File dir = Environment.getExternalStorageDirectory();
        if (dir == null) {
            return;
        }

        File file = new File(dir.getAbsolutePath() + File.separator + ".uuid");

        if (!file.exists()) {
            FileOutputStream outputStream = null;
            try {
                if (file.createNewFile()) {
                    outputStream = new FileOutputStream(file);
                    outputStream.write(id.getBytes());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private static String getSavedUUID() {
        String state = Environment.getExternalStorageState();
        if(!state.equals(Environment.MEDIA_MOUNTED) ){
            // Without mounted storage, a fresh id is made and saveUUID stores it in the
            // preferences only.
            String id = UUID.randomUUID().toString();
            saveUUID(id);
            return id;
        }

        File dir = Environment.getExternalStorageDirectory();
        if (dir == null) {
            String id = UUID.randomUUID().toString();
            saveUUID(id);
            return id;
        }

        File file = new File(dir.getAbsolutePath() + File.separator + ".uuid");

        if (file.exists()) {
            String id = null;
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);
                byte[] buffer = new byte[256];
                StringBuilder builder = new StringBuilder();
                int readNum;
                while ((readNum = inputStream.read(buffer)) != -1) {
                    builder.append(new String(buffer, 0, readNum));
                }

                // An empty file yields a fresh id that is kept only in the preferences; the
                // existing file is not rewritten.
                if (TextUtils.isEmpty(builder.toString())) {
                    id = UUID.randomUUID().toString();
                } else {
                    // The content is used as read, without the trim that getSavedUUIDFromStorage
                    // applies.
                    id = builder.toString();
                }

                QiniuSharedPreferencesUtil.saveUUID(id);

            } catch (Exception e) {
                e.printStackTrace();
                id = null;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // After a read failure a fresh id is made. Because the file already exists, saveUUID
            // stores it only in the preferences.
            if (id == null) {
                id = UUID.randomUUID().toString();
                saveUUID(id);
            }

            return id;
        } else {
            // With no file, the fresh id goes to both the preferences and a new .uuid file.
            String id = UUID.randomUUID().toString();
            saveUUID(id);

            return id;
        }
    }

    public static String getAppChannel() {
        Context context = BaseApplication.getContext();
        if (context == null) {
            return null;
        }

        // Returns null when there is no context or the channel lookup throws.
        try {
            return ChannelUtil.getChannel(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getAppVersion() {
        Context context = BaseApplication.getContext();
        if (context == null) {
            return null;
        }

        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Null when the package is not found.
        return pi != null ? pi.versionName : null;
    }

    public static long getTimeByFormat(String timestamp) {
        try {
            // Expects yyyy-MM-dd HH:mm:ss text. Null or unparseable input returns the current time
            // instead of failing.
            synchronized (SIMPLE_DATE_FORMAT) { return SIMPLE_DATE_FORMAT.parse(timestamp).getTime(); }
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

    public static String getDaylogTimeFormat(long timeStamp) {
        synchronized (DAYLOG_DATE_FORMAT) { return DAYLOG_DATE_FORMAT.format(new Date(timeStamp)); }
    }

	/**
	 * Gson used to read responses: static and transient fields are skipped, as are fields of the
	 * classes added with ResponseHandlerUtil.addSkipClass.
	 */
	public static Gson getGson() {
		return com.garritro.lib.json.JsonUtil.getGsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
			@Override
			public boolean shouldSkipField(FieldAttributes f) {
				// A field is skipped when either the class that declares it or its own declared
				// type is registered.
				return com.garritro.lib.api.base.ResponseHandlerUtil.isSkipped(f.getDeclaringClass())
						|| com.garritro.lib.api.base.ResponseHandlerUtil.isSkipped(f.getDeclaredClass());
			}

			@Override
			public boolean shouldSkipClass(Class<?> clazz) {
				return false;
			}
		}).create();
	}

	/**
	 * Hook for the JSON body of a request before it is sent; the body goes out as built.
	 */
	public static String updateBodyString(String body) {
		return body;
	}

	/**
	 * The id kept in the .uuid file on external storage, or null when there is none (nothing is
	 * created here).
	 */
	public static String getSavedUUIDFromStorage() {
		try {
			if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
				return null;
			}
			File dir = Environment.getExternalStorageDirectory();
			if (dir == null) {
				return null;
			}
			File file = new File(dir.getAbsolutePath() + File.separator + ".uuid");
			if (!file.exists()) {
				return null;
			}
			String s = loadFileAsString(file.getAbsolutePath());
			// Surrounding whitespace is trimmed, and an empty file gives null.
			return TextUtils.isEmpty(s) ? null : s.trim();
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * The id kept in the Qiniu preferences, or null when none is stored.
	 */
	public static String getUUIDFromSharedPreferences() {
		Context context = BaseApplication.getContext();
		if (context == null) {
			return null;
		}
		QiniuSharedPreferencesUtil.init(context);
		return QiniuSharedPreferencesUtil.getUUID();
	}

	/**
	 * Writes the id to the preferences and, when storage is mounted and no file exists yet, to
	 * the .uuid file.
	 */
	public static void saveUUIDToStorage(String id) {
		// Null or empty ids are ignored. An existing .uuid file keeps its content, and only the
		// preferences change.
		if (TextUtils.isEmpty(id)) {
			return;
		}
		saveUUID(id);
	}
}
