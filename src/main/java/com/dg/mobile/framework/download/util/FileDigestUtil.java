/*
 * Computes MD5 digests as lowercase 32-character hex strings for a file, an input stream, or every
 * file in a directory. The two single-item methods read 1 KB at a time and return null on any
 * error; the directory method builds its map from the file method.
 */
package com.dg.mobile.framework.download.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件的摘要算法实现 支持目录的MD5摘要
 *
 */
public class FileDigestUtil 
{
	/**
	 * 获取文件的md5信息
	 * @param file 要计算的文件
	 * @return
	 */
	public static String getFileMD5(File file)
	{
		// Directories and missing paths return null without opening anything.
		if(!file.isFile())
			return null;
		byte[] buffer = new byte[1024];
		FileInputStream in = null;
		int len;
		MessageDigest digest;
		try 
		{
			digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			while ((len = in.read(buffer, 0, 1024)) != -1) {
				digest.update(buffer, 0, len);
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			closeQuietly(in);
		}
		// Signum 1 keeps the value positive, and %032x restores leading zeros that BigInteger
		// drops, so a digest starting with byte 0x0f still yields 32 characters beginning "0f".
		BigInteger bigInt = new BigInteger(1, digest.digest());
		return String.format("%032x", bigInt);
	}
	
	
	/**
	 * Reads the stream to its end and closes it, so the caller cannot reuse the stream afterwards.
	 */
	public static String getFileMD5(InputStream fileInputStream)
	{
		byte[] buffer = new byte[1024];
		int len;
		MessageDigest digest;
		try 
		{
			digest = MessageDigest.getInstance("MD5");
			while ((len = fileInputStream.read(buffer, 0, 1024)) != -1) {
				digest.update(buffer, 0, len);
			}
			fileInputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			closeQuietly(fileInputStream);
		}
		BigInteger bigInt = new BigInteger(1, digest.digest());
		return String.format("%032x", bigInt);
	}
	
	/**
	 * 获得目录文件的md5信息
	 * @param dir 要计算的目录
	 * @param bRecursive 是否递归计算子目录
	 * @return Map 文件路径为键 md5为值
	 */
	public static Map<String, String> getDirMD5(File dir, boolean bRecursive)
	{
		if(!dir.isDirectory())
			return null;
		Map<String, String> md5Map = new HashMap<String, String>();
		File[] files = dir.listFiles();
		if(files == null)
			return md5Map;
		for(int i = 0;i < files.length;i ++)
		{
			File file = files[i];
			// Without recursion, subdirectories reach getFileMD5, which returns null for them, so
			// they are left out of the map.
			if(file.isDirectory() && bRecursive)
				md5Map.putAll(getDirMD5(file, bRecursive));
			else
			{
				String md5 = getFileMD5(file);
				if(md5 != null)
				{
					// Keys are full paths, so entries merged from nested folders do not collide.
					md5Map.put(file.getPath(), md5);
				}
			}
		}
		return md5Map;
	}

	private static void closeQuietly(InputStream in)
	{
		if(in == null)
			return;
		try {
			in.close();
		} catch (IOException e) {
			// ignored
		}
	}
}
