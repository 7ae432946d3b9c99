/*
 * Filters log messages against a static threshold and sends the ones that pass to Android's Log,
 * then optionally appends them to a text file on external storage. Each level method compares
 * LOG_LEVEL with its own constant, calls the matching Log method, then calls write with the level
 * name. setLogLevel moves the threshold and writeFile switches file output on or off.
 */
package com.dg.mobile.framework.utils.log;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtil {
	
	public final static int VERBOSE = 0;
	public final static int DEBUG = 1;
	public final static int INFO = 2;
	public final static int WARNING = 3;
	public final static int ERROR = 4;
	public final static int NO_LOG = 5;
	public static  boolean writeFile = false;
	
	/**
	 * Starts at 0 (VERBOSE), so every level is logged until setLogLevel is called; NO_LOG (5)
	 * exceeds ERROR (4), so it stops all output.
	 */
	private static int LOG_LEVEL;
	
	private static String getTimeStr()
	{
		SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
	    return format.format(new Date(System.currentTimeMillis()));
	}
	
	/**
	 * Appends a line such as "HH:mm:ss:INFO:msg" to PandaSpace/log.txt; the file line holds the
	 * level name, not the caller's tag, and write errors are printed rather than thrown.
	 */
	public static void write(String tag ,String msg){
		if(writeFile == false)
			return ;
		String fileName = "log.txt";
		File sdcard = Environment.getExternalStorageDirectory();
		String logPath = sdcard + "/PandaSpace/"+ fileName;
		try (FileWriter out = new FileWriter(logPath, true)) {
			out.write(getTimeStr()+":" + tag + ":" +msg+"\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void setLogLevel(int level){
		LOG_LEVEL = level;
	}
	
	public static void v(String tag, String msg)
	{
		// With setLogLevel(INFO), LOG_LEVEL is 2, so v and d return here while i, w and e still
		// log.
		if(LOG_LEVEL > VERBOSE)
			return;
		Log.v(tag, msg);
        write("VERBOSE", msg);
	}
	
	public static void d(String tag, String msg)
	{
		if(LOG_LEVEL > DEBUG)
			return;
		Log.d(tag, msg);
        write("DEBUG", msg);
	}
	
	public static void i(String tag, String msg)
	{
		if(LOG_LEVEL > INFO)
			return;
		Log.i(tag, msg);
		write("INFO", msg);
	}
	
	public static void w(String tag, String msg)
	{
		if(LOG_LEVEL > WARNING)
			return;
		Log.w(tag, msg);
		write("WARNING", msg);
	}
	
	public static void e(String tag, String msg)
	{
		if(LOG_LEVEL > ERROR)
			return;
		Log.e(tag, msg);
		write("ERROR", msg);
	}
	
}
