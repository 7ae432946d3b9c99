/*
 * Finds where storage volumes are mounted on Android and whether they are usable, picking a
 * strategy by API level. Below API 14 it parses the dev_mount lines of /system/etc/vold.fstab;
 * from API 14 it calls the hidden StorageManager methods getVolumePaths and getVolumeState by
 * reflection. Each strategy returns a HashMap keyed by SDCARD_INTERNAL or SDCARD_EXTERNAL holding
 * SDCardInfo entries, which getSDRootPath and getExternalSDPath then read. getInternalSDCardPath
 * works separately: it reflects getVolumeList through invokeByObject and parses each volume's
 * toString text for its path and removable flag.
 */
package com.dg.mobile.framework.utils.file;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.util.Log;

import com.dg.mobile.framework.download.bean.SDCardInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * sd卡相关的辅助类
 * 
 */
public class SDCardUtil {
	/**
	 * Map keys shared by every getSDCardInfo variant and by the two lookup methods; a key that is
	 * missing from the map simply means that kind of storage was not found.
	 */
	public static String SDCARD_EXTERNAL = "external";
	public static String SDCARD_INTERNAL = "internal";

	/**
	 * 获取内置和外置sdcard的path的list
	 */
	public static List<String> getSDRootPath(Context mContext){
		// The list holds the internal path first, then the external one, so it can have zero, one
		// or two entries; unlike getExternalSDPath, mount state is not checked here.
		List<String> sdRootPath = new ArrayList<String>();
		HashMap<String, SDCardInfo> mSDCardInfo = null;
        // Every pre-14 level, including those below 11, uses the vold.fstab parser that keeps
        // separate internal and external keys.
        if (Build.VERSION.SDK_INT >= 14) {
            mSDCardInfo = getSDCardInfo(mContext);
        } else {
        	mSDCardInfo = getSDCardInfoBelow14();
        }
        SDCardInfo internalInfo = mSDCardInfo.get(SDCARD_INTERNAL);
        SDCardInfo externalInfo = mSDCardInfo.get(SDCARD_EXTERNAL);
        if (internalInfo != null) {
        	sdRootPath.add(internalInfo.getMountPoint());
        	Log.d("SDCardUtil.java", "获取到内置卡的路径是："+internalInfo.getMountPoint());
        }
        if (externalInfo != null) {
        	sdRootPath.add(externalInfo.getMountPoint());
        	Log.d("SDCardUtil.java", "获取到外置卡的路径是："+externalInfo.getMountPoint());
        }
        
        return sdRootPath;
	}
	
	/**
     * 获取外置sdcard的path，可能没有，返回null
     */
    public static String getExternalSDPath(Context context) {
        HashMap<String, SDCardInfo> mSDCardInfo = null;
        // Three-way choice: reflection from API 14, the whitespace-splitting fstab parser for 11
        // to 13, and the single-space parser below 11.
        if (Build.VERSION.SDK_INT >= 14) {
            mSDCardInfo = getSDCardInfo(context);
        } else if (Build.VERSION.SDK_INT >= 11) {
            mSDCardInfo = getSDCardInfoBelow14();
        } else {
            mSDCardInfo = getSDCardInfoBelow11();
        }
        SDCardInfo externalInfo = mSDCardInfo.get(SDCARD_EXTERNAL);
        
        // A path is returned only if the card is marked mounted and
        // FileUtil.getTotalExternalMemorySize reports a positive size for it; otherwise the caller
        // gets null.
        if(externalInfo != null && externalInfo.isMounted()){
        	String externalPath = externalInfo.getMountPoint();
        	Log.d("SDCardUtil.java", "获取到外置卡的路径是："+externalInfo.getMountPoint());
        	long available = FileUtil.getTotalExternalMemorySize(externalPath);
        	if(available > 0){
        		return externalPath;
        	}        	
        }
        return null;
    }

    /**
     * Android 4.0以下的版本获取sd卡信息
     */
    public static HashMap<String, SDCardInfo> getSDCardInfoBelow14() {
        HashMap<String, SDCardInfo> map = new HashMap<String, SDCardInfo>();
        List<String> dev_mount = null;
        try {
            // Only lines beginning with "dev_mount" are kept. If the file cannot be opened,
            // dev_mount stays null and the loop below runs zero times, giving an empty map.
            BufferedReader bufReader = new BufferedReader(
                    new FileReader(Environment.getRootDirectory()
                            .getAbsoluteFile()
                            + File.separator
                            + "etc"
                            + File.separator + "vold.fstab"));
            String line = "";
            dev_mount = new ArrayList<String>();
            while ((line = bufReader.readLine()) != null) {
                if (line.startsWith("dev_mount")) {
                    dev_mount.add(line);
                }
            }
            bufReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The null check in the loop condition covers the case where opening the file threw before
        // the list was created.
        for (int i = 0; dev_mount != null && i < dev_mount.size(); i++) {
            SDCardInfo sdCardInfo = new SDCardInfo();
            String line = dev_mount.get(i);
            // Fields are split on runs of whitespace, so the label and mount point must be the second
            // and third tokens. For example, "dev_mount sdcard /mnt/sdcard auto" gives label
            // "sdcard" and mount point "/mnt/sdcard". Lines with fewer than three tokens are skipped.
            String[] items = line.split("\\s+");
            if (items.length < 3) {
                continue;
            }
            sdCardInfo.setLabel(items[1]);
            sdCardInfo.setMountPoint(items[2]);
            // The entry whose mount point equals the primary external storage directory goes under
            // the internal key, with its state taken from getExternalStorageState. HashMap.put
            // replaces, so if several lines match, the last one wins.
            if (sdCardInfo.getMountPoint().equals(
                    Environment.getExternalStorageDirectory().getAbsolutePath())) {// 手机内部存储
                sdCardInfo.setMounted(Environment.getExternalStorageState()
                        .equals(Environment.MEDIA_MOUNTED));
                map.put(SDCARD_INTERNAL, sdCardInfo);
            } else if (sdCardInfo.getMountPoint().startsWith("/mnt")
                    && !sdCardInfo.getMountPoint().equals(
                            Environment.getExternalStorageDirectory()
                                    .getAbsolutePath())) {// sd卡存储
                // A /mnt mount point counts as mounted if a "temp" entry already exists there, or
                // if mkdir can create one. A directory created only for the probe is deleted
                // again; if mkdir fails, the card is marked unmounted.
                File sdCard = new File(sdCardInfo.getMountPoint()
                        + File.separator + "temp");
                if (sdCard.exists()) {
                    sdCardInfo.setMounted(true);
                } else {
                    if (sdCard.mkdir()) {
                        sdCard.delete();
                        sdCardInfo.setMounted(true);
                    } else {
                        sdCardInfo.setMounted(false);
                    }
                }
                // Each later /mnt line overwrites the previous external entry, so the last such
                // line in the file is the one reported.
                map.put(SDCARD_EXTERNAL, sdCardInfo);
            }
        }
        return map;
    }

    /**
     * Android 3.0以下的版本获取sd卡信息
     */
    public static HashMap<String, SDCardInfo> getSDCardInfoBelow11() {
        // Same file scan as getSDCardInfoBelow14, but both branches below store under
        // SDCARD_EXTERNAL, so this method never fills the internal key and whichever matching line
        // comes last is kept.
        HashMap<String, SDCardInfo> map = new HashMap<String, SDCardInfo>();
        List<String> dev_mount = null;
        try {
            BufferedReader bufReader = new BufferedReader(
                    new FileReader(Environment.getRootDirectory()
                            .getAbsoluteFile()
                            + File.separator
                            + "etc"
                            + File.separator + "vold.fstab"));
            String line = "";
            dev_mount = new ArrayList<String>();
            while ((line = bufReader.readLine()) != null) {
                if (line.startsWith("dev_mount")) {
                    dev_mount.add(line);
                }
            }
            bufReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        for (int i = 0; dev_mount != null && i < dev_mount.size(); i++) {
            SDCardInfo sdCardInfo = new SDCardInfo();
            String line = dev_mount.get(i);
            // Splits on single spaces only: "dev_mount sdcard /mnt/sdcard auto" gives label
            // "sdcard" and mount point "/mnt/sdcard", while two adjacent spaces would produce an
            // empty token and shift the fields.
            String[] items = line.split(" ");
            sdCardInfo.setLabel(items[1]);
            sdCardInfo.setMountPoint(items[2]);
            if (sdCardInfo.getMountPoint().equals(
                    Environment.getExternalStorageDirectory().getAbsolutePath())) {// 手机内部存储
                sdCardInfo.setMounted(Environment.getExternalStorageState()
                        .equals(Environment.MEDIA_MOUNTED));
                map.put(SDCARD_EXTERNAL, sdCardInfo);
            } else if (sdCardInfo.getMountPoint().startsWith("/mnt")
                    && !sdCardInfo.getMountPoint().equals(
                            Environment.getExternalStorageDirectory()
                                    .getAbsolutePath())) {// sd卡存储
                File sdCard = new File(sdCardInfo.getMountPoint()
                        + File.separator + "temp");
                if (sdCard.exists()) {
                    sdCardInfo.setMounted(true);
                } else {
                    if (sdCard.mkdir()) {
                        sdCard.delete();
                        sdCardInfo.setMounted(true);
                    } else {
                        sdCardInfo.setMounted(false);
                    }
                }
                map.put(SDCARD_EXTERNAL, sdCardInfo);
            }
        }
        return map;
    }

    /**
     * Android 4.0及以上的版本获取sd卡信息
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static HashMap<String, SDCardInfo> getSDCardInfo(Context context) {
        // Any failure in the reflective getVolumePaths call, including the method not existing,
        // leaves allSdPaths null and yields an empty map.
        HashMap<String, SDCardInfo> map = new HashMap<String, SDCardInfo>();
        String[] allSdPaths = null;
        try {
            StorageManager storageManager = (StorageManager)context.getSystemService(Context.STORAGE_SERVICE);
            Method getVolumePaths = storageManager.getClass().getMethod("getVolumePaths");
            allSdPaths = (String[])getVolumePaths.invoke(storageManager);
        } catch (Exception ex) {
            ex.printStackTrace();
            allSdPaths = null;
        }
        if (allSdPaths != null && allSdPaths.length > 0) {
            // The first reported volume path is taken as internal and the second as external; any
            // further paths are ignored.
            String internalStorage = allSdPaths[0];
            SDCardInfo internalSdCardInfo = new SDCardInfo();
            internalSdCardInfo.setMountPoint(internalStorage);
            internalSdCardInfo.setMounted(checkSDCardMount14(context,
                    internalStorage));
            map.put(SDCARD_INTERNAL, internalSdCardInfo);
            if (allSdPaths.length >= 2) {
                String externalStorage = allSdPaths[1];
                SDCardInfo externalSdCardInfo = new SDCardInfo();
                externalSdCardInfo.setMountPoint(allSdPaths[1]);
                externalSdCardInfo.setMounted(checkSDCardMount14(context,
                        externalStorage));
                map.put(SDCARD_EXTERNAL, externalSdCardInfo);
            }
        }
        return map;
    }

    /**
     * Returns false for a null mount point or any reflection failure. Otherwise it returns true
     * only when getVolumeState returns exactly MEDIA_MOUNTED; calling equals on the constant also
     * handles a null state.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected static boolean checkSDCardMount14(Context context, String mountPoint) {
        if (mountPoint == null)
            return false;
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        boolean isMounted = false;
        try {
            Method getVolumeState = storageManager.getClass().getMethod(
                    "getVolumeState", String.class);
            String state = (String) getVolumeState.invoke(storageManager,
                    mountPoint);
            isMounted = Environment.MEDIA_MOUNTED.equals(state);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isMounted;
    }

    /** * 获取存储卡路径 */  
    public static List<String> getInternalSDCardPath(Context con)   
    {    
        // Returns an empty list when the volume array cannot be obtained. A null parameter array
        // makes invokeByObject call getVolumeList with no arguments.
        List<String> pathList = new ArrayList<String>();  
        //使用反射，注意使用反射使用try catch，避免调用的反射函数不存在  
        Object storageManager = con.getSystemService(Context.STORAGE_SERVICE);   
        Object[] storageVolumeArray = (Object[])invokeByObject(storageManager,"getVolumeList", null);   
  
          
        if(storageVolumeArray == null)   
        {   
            return pathList;        
        }  
          
        //遍历存储卡，取出不可移除的存储卡路径  
        for (Object storageVolume : storageVolumeArray) {  
            String path = null;  
            String removable = null;  
            try {  
                path = storageVolume.toString();  
                // The path is read from the volume's toString text: cut from "mPath=", then end at
                // the first comma. For example, "mPath=/storage/sdcard0, mRemovable=false" has its
                // comma at index 22, so substring(6, 22) gives "/storage/sdcard0".
                int indexStart = path.indexOf("mPath=");  
                if (indexStart >= 0 && indexStart <= path.length()){  
                    path = path.substring(indexStart);  
                }  
                int indexEnd = path.indexOf(",");  
                if (indexEnd >= "mPath=".length() && indexEnd <= path.length()) {  
                    path = path.substring("mPath=".length(), indexEnd);  
                }  
                 
                // The removable flag is pulled out the same way, starting at "mRemovable=" and
                // ending at the next comma, which leaves text such as "false".
                removable = storageVolume.toString();  
                indexStart = removable.indexOf("mRemovable=");  
                if (indexStart >= 0 && indexStart <= removable.length()){  
                    removable = removable.substring(indexStart);  
                }  
                indexEnd = removable.indexOf(",");  
                if (indexEnd >= "mRemovable=".length() && indexEnd <= removable.length()){  
                    removable = removable.substring("mRemovable=".length(), indexEnd);  
                }  
            } catch (Exception e) {  
                e.printStackTrace();  
                // Clearing path makes the isEmpty check below skip this volume.
                path = null;  
            }  
            if(TextUtils.isEmpty(path) || TextUtils.isEmpty(removable)){  
                continue;  
            }  
            // Only volumes whose flag reads "false" in any letter case are kept, so removable
            // cards and unparsed entries are left out.
            if(removable.equalsIgnoreCase("false")){  
                pathList.add(path);  
            }     
        }     
        return pathList;  
    }   
  
  
      
    /**    
     * 反射函数    
     * @param obj 类型所属的实例对象    
     * @param funcName 函数名    
     * @param paramValue 参数值    
     * @return 函数返回值，失败时为null    
     */    
    public static Object invokeByObject(Object obj, String funcName, Object[] paramValue) {    
        // Returns null for a null target or empty name, and also when lookup or invocation throws,
        // so callers cannot tell a failure from a method that returned null.
        if(obj == null || TextUtils.isEmpty(funcName)){  
            return null;  
        }   
        Method method=null;      
        Object objRet=null;    
        Class<?> c_obj = obj.getClass();   //获取类型所属对象   
        try{    
            // Parameter types come from _getParamTypes. When it returns null, Class.getMethod
            // treats that as an empty array and looks for a no-argument public method.
            method = c_obj.getMethod(funcName, _getParamTypes(c_obj,funcName));    
            method.setAccessible(true);    
            if(paramValue == null){    
                objRet=method.invoke(obj);   //当paramValue为null时,调用的相应函数应该是无参函数    
            }    
            else{    
                // The array is passed as the varargs argument list, so its length must match the
                // method's parameter count.
                objRet=method.invoke(obj, paramValue);    
            }    
        }catch(Exception ex){    
            ex.printStackTrace();    
        }    
        return objRet;    
    }   
    /** * 获得参数类型 */  
    private static Class<?>[] _getParamTypes(Class<?> cls, String funcName) {     
        // Only methods declared on this exact class are scanned, not inherited ones. If several
        // overloads share the name, the last one found wins, and null is returned when none match.
        Method[] methods = cls.getDeclaredMethods();     
        Class<?>[] types = null;     
        for (int i = 0; i < methods.length; i++) {     
            if (methods[i].getName().equals(funcName)) {     
                types = methods[i].getParameterTypes();     
            }     
        }     
        return types;     
    }  
}
