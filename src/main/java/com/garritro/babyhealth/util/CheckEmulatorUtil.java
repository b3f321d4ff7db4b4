/*
 * Decides once per process whether the app is running on an emulator by chaining independent
 * probes. The probes look at Build property values, the network operator name, emulator device
 * pipes, the tty driver list, emulator-only files, and telephony identifiers compared with fixed
 * lists. isEmulator is the only public entry point. It evaluates the probes with short-circuit ||,
 * so the first probe that returns true ends the search, and it stores the outcome in two static
 * fields that later calls return without probing again. Each probe logs its outcome through
 * LogUtil and returns false when nothing matches.
 */
package com.garritro.babyhealth.util;

import com.garritro.lib.util.LogUtil;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * 判断app是否跑在模拟器上的工具类
 */
public class CheckEmulatorUtil {
	
	private static final String TAG = CheckEmulatorUtil.class.getSimpleName();
	
	/**
	 * Set only after every probe in isEmulator has run without throwing; until then each call
	 * probes again.
	 */
	private static boolean mIsChecked = false;
	/**
	 * Cached answer, meaningful only once mIsChecked is true; it stays false if a probe throws.
	 */
	private static boolean mIsEmulator = false;
	
	/**
	 * Device paths tested only with File.exists by checkPipes; their contents are never opened.
	 */
	private static String[] known_pipes = 
	{ 
	  "/dev/socket/qemud",
	  "/dev/qemu_pipe"
	}; 

	/**
	 * Substrings searched for in the text of /proc/tty/drivers.
	 */
	private static String[] known_qemu_drivers = 
	{ 
	  "goldfish"
	}; 

	/**
	 * Files tested only for existence by checkEmulatorFiles; any one present is enough.
	 */
	private static String[] known_files = 
	{ 

	  "/system/lib/libc_malloc_debug_qemu.so",
	  "/sys/qemu_trace",
	  "/system/bin/qemu-props",
	  "/init.goldfish.rc"
	};

	private static String[] known_numbers = 
	{ 

	};

	private static String[] known_device_ids = 
	{ 
		"000000000000000"
	};

	private static String[] known_imsi_ids = 
	{ 
		"310260000000000"
	}; 


	private static boolean checkPipes()
	{
	  int i;
	  // Returns at the first path that exists, so later paths are not tested.
	  for (i = 0; i < known_pipes.length; i++)
	  {
	    String pipes = known_pipes[i];
	    File qemu_socket = new File(pipes);
	    if(qemu_socket.exists())
	    {
	      LogUtil.i(TAG, "checkPipes Find pipes!");
	      return true;
	    }
	  }
	  LogUtil.i(TAG, "checkPipes Not Find pipes!");
	  return false;
	}

	private static boolean checkQEmuDriverFile()
	{
	  File driver_file = new File("/proc/tty/drivers");
	  // An absent or unreadable file skips the scan and falls through to false.
	  if(driver_file.exists() && driver_file.canRead())
	  {
	    // Only what a single read puts into this 1024-byte buffer is searched. If the read throws,
	    // the buffer stays zero-filled and no driver name can match.
	    byte[] data = new byte[1024];
	    try
	    {
	      InputStream inStream= new FileInputStream(driver_file);
	      inStream.read(data);
	      inStream.close();
	    }
	    catch(Throwable ex)
	    {
	    	ex.printStackTrace();
	    }

	    // Uses the platform default charset; unfilled trailing bytes become NUL characters, which
	    // cannot match a driver name.
	    String driver_data = new String(data);
	    for(String known_qemu_driver : known_qemu_drivers)
	    {                
	      if(driver_data.indexOf(known_qemu_driver) != -1)
	      {
	    	LogUtil.i(TAG, "checkQEmuDriverFile Find know_qemu_drivers!");
	        return true;
	      }
	    }
	  }
	  LogUtil.i(TAG, "checkQEmuDriverFile Not Find known_qemu_drivers!");
	  return false;
	}

	private static boolean checkEmulatorFiles()
	{
	  int i;
	  for (i = 0; i < known_files.length; i++)
	  {
	    String file_name = known_files[i];
	    File qemu_file = new File(file_name);
	    if(qemu_file.exists())
	    {
	      LogUtil.i(TAG, "checkEmulatorFiles Find Emulator Files!");
	      return true;
	    }
	  }
	  LogUtil.i(TAG, "checkEmulatorFiles Not Find Emulator Files!");
	  return false;
	}

	private static boolean checkPhoneNumber(Context context)
	{      
	   TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	   
	   // Without a telephony service the check falls through to false.
	   if(tm != null){
		   String phnumber = tm.getLine1Number();
		   for(String number : known_numbers)
		   {
			   if(number.equalsIgnoreCase(phnumber))
			   {
				   LogUtil.i(TAG, "checkPhoneNumber Find PhoneNumber!");
				   return true;
			   }
		   }
	   }

	   LogUtil.i(TAG, "checkPhoneNumber Not Find PhoneNumber!");
	   return false;
	}

	private static boolean checkDeviceIDS(Context context)
	{
	    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);        
	    
	    if(tm != null){
	    	 String deviceId = tm.getDeviceId();
	         for(String known_deviceId : known_device_ids)
		   	 {
	             // The known value is the receiver of equalsIgnoreCase, so a null id from the
	             // platform compares false instead of throwing.
	             if(known_deviceId.equalsIgnoreCase(deviceId)){
	                LogUtil.i(TAG, "checkImsiIDS Find ids: 000000000000000!");
	                return true;
	             }
	         }	
        }
	    LogUtil.i(TAG, "checkImsiIDS Not Find ids: 000000000000000!");
	    return false;
	}

	private static boolean checkImsiIDS(Context context)
	{	
	    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);      
	    
	    if(tm != null){
	    	 String imsi = tm.getSubscriberId();
	         for(String known_imsi : known_imsi_ids)
		   	 {
	             if(known_imsi.equalsIgnoreCase(imsi)){
	            	LogUtil.i(TAG, "checkImsiIDS Find imsi ids: 310260000000000!");
	                return true;
	             }
	         }		         
	    }
	    LogUtil.i(TAG, "checkImsiIDS Not Find imsi ids: 310260000000000!");
	    return false;
	  }

	private static boolean checkEmulatorBuild(Context context)
	{
		// Any one listed value makes the whole conjunction false and sends the method to the else
		// branch. For example, a Build.MODEL of "sdk" fails its term and the method reports an
		// emulator. FINGERPRINT uses contains, so "vbox86p" anywhere in it matches.
		if (!Build.BOARD.equalsIgnoreCase("unknown")
				&& !Build.BOOTLOADER.equalsIgnoreCase("unknown")
				&& !Build.BRAND.equalsIgnoreCase("generic")
				&& !Build.BRAND.equalsIgnoreCase("generic_x86")
				&& !Build.MANUFACTURER.equalsIgnoreCase("unknown")
				&& !Build.MANUFACTURER.equalsIgnoreCase("Genymotion")
				&& !Build.DEVICE.equalsIgnoreCase("generic")
				&& !Build.DEVICE.equalsIgnoreCase("generic_x86")
				&& !Build.DEVICE.equalsIgnoreCase("generic_x86_64")
				&& !Build.DEVICE.equalsIgnoreCase("Droid4X")
				&& !Build.DEVICE.equalsIgnoreCase("vbox86p")
				&& !Build.MODEL.equalsIgnoreCase("sdk")
				&& !Build.MODEL.equalsIgnoreCase("google_sdk")
				&& !Build.MODEL.equalsIgnoreCase("Android SDK built for x86")
				&& !Build.MODEL.equalsIgnoreCase("Android SDK built for x86_64")
				&& !Build.MODEL.equalsIgnoreCase("Emulator")
				&& !Build.PRODUCT.equalsIgnoreCase("sdk")
				&& !Build.PRODUCT.equalsIgnoreCase("google_sdk")
				&& !Build.PRODUCT.equalsIgnoreCase("sdk_google")
				&& !Build.PRODUCT.equalsIgnoreCase("Droid4X")
				&& !Build.PRODUCT.equalsIgnoreCase("sdk_x86")
				&& !Build.PRODUCT.equalsIgnoreCase("vbox86p")
				&& !Build.HARDWARE.equalsIgnoreCase("goldfish")
				&& !Build.HARDWARE.equalsIgnoreCase("vbox86")
				&& !Build.FINGERPRINT.contains("generic/sdk/generic")
				&& !Build.FINGERPRINT.contains("generic_x86/sdk_x86/generic_x86")
				&& !Build.FINGERPRINT.contains("generic_x86_64")
				&& !Build.FINGERPRINT.contains("generic/google_sdk/generic")
				&& !Build.FINGERPRINT.contains("vbox86p")
				&& !Build.FINGERPRINT.contains("generic/vbox86p/vbox86p")) {
			LogUtil.i(TAG, "checkEmulatorBuild Not Find Emulator by EmulatorBuild!");
			return false;
		} else {
			LogUtil.i(TAG, "checkEmulatorBuild Find Emulator by EmulatorBuild!");
			return true;
		}
	}

	private static boolean checkOperatorNameAndroid(Context context)
	{
	  // Compared case-insensitively with "android"; a null operator name counts as no match.
	  String szOperatorName = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
	  if(szOperatorName!=null && szOperatorName.equalsIgnoreCase("android")){
		  LogUtil.i(TAG, "checkOperatorNameAndroid Find Emulator by OperatorName!");
	      return true;
	  }
	  LogUtil.i(TAG, "checkOperatorNameAndroid Not Find Emulator by OperatorName!");
	  return false;
	}

	public static boolean isEmulator(Context context)
	{
	  if(mIsChecked){
		  return mIsEmulator;
	  }
	  
	  try{
	    // Short-circuit order runs the Build fields and operator name first, the pipe and file
	    // probes next, and the telephony identifiers last. A true result skips all later probes
	    // and their log lines.
	    mIsEmulator = checkEmulatorBuild(context) || checkOperatorNameAndroid(context) || checkPipes() || checkQEmuDriverFile() || checkEmulatorFiles() || checkPhoneNumber(context) || checkDeviceIDS(context) || checkImsiIDS(context);
	    mIsChecked = true;
	  } catch (Throwable e){
		e.printStackTrace();
	  }
	  
	  return mIsEmulator;
	}
}
