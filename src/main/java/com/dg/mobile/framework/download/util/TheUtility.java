/*
 * Static helpers for the download feature. They show toast tips, list files by name suffix,
 * compare URL-style paths while ignoring the query part, check array indexes, convert dp to
 * pixels, and read and compare version strings. listFiles creates a SpaceFileFilter for each
 * directory level and walks subdirectories itself, because the filter never passes directories.
 * isExistNewVersion splits its inputs with the private parser. No method keeps shared state.
 */
package com.dg.mobile.framework.download.util;

import android.content.Context;

import com.dg.mobile.framework.ui.ToastUtil;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TheUtility {

		
	/**
	 * Shows a string resource as a long toast; showDownloadTipText below does the same for literal
	 * text.
	 */
	public static void showDownloadTip(Context context,int resId){
		ToastUtil.showLongToast(context, resId);
	}
	public static void showDownloadTipText(Context context,String text){
		ToastUtil.showLongToastByText(context, text);
	}
	
	/**
	 * Rejects every directory and judges files by name suffix only. When includeName is non-null,
	 * excludeName is never consulted, and an empty include array rejects every file.
	 */
	public static class SpaceFileFilter implements FileFilter{

		private String[] includeName = null;
		private String[] excludeName =  null;
		
		/**
		 * 通过文件名后缀过滤,优先级 【include > exclude > null】
		 * @param includeName
		 * @param excludeName
		 */
		public SpaceFileFilter(String[] includeName,String[] excludeName){
			this.includeName = includeName;
			this.excludeName = excludeName;
		}
		@Override
		public boolean accept(File pathname) {
			if(pathname.isDirectory()){
				return false;
			}else{
				// getName gives only the last path segment, so suffixes are matched against the
				// file name and not its folders; e.g. include {".apk"} accepts "a.apk" and rejects
				// "a.apk.tmp".
				String filePath = pathname.getName();
				//优先includeName,后缀匹配
				if(includeName!=null){
					for(String in:includeName){
						if(filePath.endsWith(in)){
							return true;
						}
					}
					return false;
				}else if(excludeName!=null){
					for(String ex:excludeName){
						if(filePath.endsWith(ex)){
							return false;
						}
					}
					return true;
				}else{
					return true;
				}
			}
		}
		
	}
	/**
	 * 判断两个路径是否相等
	 * @param pathFirst
	 * @param pathSecond
	 * @return
	 */
	public static boolean isTheSamePath(String pathFirst,String pathSecond){
		// Either side null counts as different, even when both are null.
		if(pathFirst==null||pathSecond==null){
			return false;
		}
		//判断是否相等
		String path1 = new String(pathFirst);
		String path2 = new String(pathSecond);
		// Drops everything from the first '?', so "a/b?x=1" and "a/b?y=2" both become "a/b" and
		// compare equal; the index>0 test leaves a string that starts with '?' whole.
		int index1 = pathFirst.indexOf("?");
		if(index1>0){
			path1 = pathFirst.substring(0, index1);
		}
		int index2 = pathSecond.indexOf("?");
		if(index2>0){
			path2 = pathSecond.substring(0, index2);
		}
		if(path1.equals(path2)) {
			return true;
		}
		return false;
	}
	
	
	/** 
	 * 把指定文件夹下的指定后缀的文件列出来 
	 * @param path  文件夹路径
	 * @param includeName 需要选择的文件后缀
	 * @param excludeName 需要忽略的文件后缀
	 * @param recursion 是否递归查找
	 * @return 
	 */  
	public static List<File> listFiles(String path,String[] includeName,String[] excludeName,boolean recursion){  
		//先判断目录是否存在，才好进入下一步  
		List<File> fList = new ArrayList<File>();
		File baseFile = new File(path);
		// A missing path or a plain file yields an empty list, not null.
		if(baseFile.exists()&&baseFile.isDirectory()){
			// The filter rejects directories, so this returns only matching files at this level;
			// subdirectories come from the unfiltered listing below.
			File[] files = baseFile.listFiles(new SpaceFileFilter(includeName,excludeName));
			if(files!=null){
				fList.addAll(Arrays.asList(files));
			}
			if(recursion){
				File[] subFiles = baseFile.listFiles();
				if(subFiles!=null){
					// Results hold this level's files first, then each subdirectory's files, depth
					// first in listing order.
					for(File file:subFiles){
						if(file.isDirectory()){
							fList.addAll(listFiles(file.getAbsolutePath(), includeName, excludeName, recursion));
						}
					}
				}
			}
			return fList;
		}else{
			return fList;
		}
	}  

	/** 
	 * 根据一个数组范围索引值，判断该索引是否数组范围内。 例如 一个数组 A[]存储值，现在有一个整数
	 * 值i ，判断i是否长度范围内，即0<=i< A[]数组的长度 
	 * @param index 索引值
	 * @param max 数组的实际的长度
	 * @return true 为存在数组范围内，false不存在
	 */  
	public static boolean judgeArrayRange(int index,int max){
		boolean result = false;
		// A negative index or a non-positive length is out of range; e.g. index 2 with max 3 gives
		// true, and index 3 with max 3 gives false.
		if(index<0||max <=0 )
			return result;
		if(index<0|| index>= max ){
			result = false;
		}else {
			result = true;
		}
		return result;
	}

	   
	public static int convertDpsToPixels(Context context,float dps) {  
		final float scale = context.getResources().getDisplayMetrics().density;  
		// Adding 0.5 before truncation rounds positive values to the nearest pixel; e.g. 10 dp at
		// density 1.5 gives 15.5, so 15 pixels.
		int pixels = (int) (dps * scale + 0.5f);  
		return pixels;  
	}  
	
	   
	static public String getVersionCode(String version){
		String vcode="";
		// A leading "v" or "V" is stripped before the blank check, so "v" alone yields "".
		if(version!=null&&version.toLowerCase().startsWith("v")){
			version = version.substring(1, version.length());
		}
		if(version==null||version.trim().length()==0){
			return "";
		}
		try{
			// Joins the dot-separated parts with no padding, e.g. "v1.2.10" gives "1210"; a string
			// with no dots comes back unchanged.
			String[] _versionArray = version.split("\\.");
			if(_versionArray==null){
				return vcode;
			}
			for(int i=0;i<_versionArray.length;i++){
				vcode+=_versionArray[i];
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return vcode;
	}
	
	
	/*
	 * Is Newer Version
	 */
	static public boolean isExistNewVersion(String serverVersion,String localVersion){
		if(localVersion!=null&&localVersion.toLowerCase().startsWith("v")){
			localVersion = localVersion.substring(1, localVersion.length());
		}
		if(serverVersion!=null&&serverVersion.toLowerCase().startsWith("v")){
			serverVersion = serverVersion.substring(1, serverVersion.length());
		}
		// Null or blank input on either side reports no newer version.
		if(localVersion==null||serverVersion==null){
			return false;
		}
		if(localVersion.trim().length()==0||serverVersion.trim().length()==0){
			return false;
		}
		try{
			List<String> localV = parser(localVersion.trim(), '.');
			List<String> serverV = parser(serverVersion.trim(), '.');
			// Parts are compared as integers, so "1.10" is newer than "1.9"; the first differing
			// part decides, and a local version with more parts than the server over an equal
			// prefix returns false.
			for(int i=0;i<localV.size();i++){
				if(i>serverV.size()-1){
					return false;
				}
				// A part that is not an integer, including an empty one from "1..2", throws
				// NumberFormatException, which the catch turns into false.
				int localCode = Integer.parseInt(localV.get(i).trim());
				int serverCode = Integer.parseInt(serverV.get(i).trim());
				if(localCode<serverCode){
					return true;
				}else if(localCode>serverCode){
					return false;
				}
			}
			// Equal prefixes with extra server parts count as newer; e.g. local "1.2" against
			// server "1.2.1" gives true.
			if(localV.size()<serverV.size()){
				return true;
			}
		}catch(Exception e){
		}
		return false;
	}
	
	/**
	 * Splits on each separator character, keeping empty parts before or between separators but
	 * dropping a trailing empty one; e.g. "1..2" gives ["1","","2"] and "1.2." gives ["1","2"].
	 */
	private static List<String> parser(String src,char separator){
		List<String> dest = new ArrayList<String>();
		char[] tmp = src.toCharArray();
		StringBuffer sb = new StringBuffer();
		for(int i=0;i<tmp.length;i++){
			if(separator==tmp[i]){
				dest.add(sb.toString());
				sb = new StringBuffer();
			}else{
				sb.append(tmp[i]);
			}
		}
		if(sb.length()>0){
			dest.add(sb.toString());
		}
		return dest;
	}

	static public String convertDensitytoServerValue(float density){
		//高密度(1.5)和超高密度(2.0)返回"1",其他返回"0"
		if(density == 1.5f ||density == 2.0f){
			return "1";
		}
		return "0";
	}
}
