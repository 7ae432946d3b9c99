/*
 * Static, stateless helpers that turn byte counts, durations, dates and resource URLs into display
 * strings, parse a few of those strings back, and put a colour span on a TextView. Several
 * overloads delegate inward: the formatIconUrl variants all end in formatIconUrl(String, int),
 * stringToInt and stringToLong normalise through nullToString, and the millisecond date helpers
 * build a Calendar and then call getDateFormatString(Date, String). Most helpers return "", 0 or
 * null on null or unparseable input instead of throwing. Each date helper builds its own
 * SimpleDateFormat, so results use the device's default time zone.
 */
package com.dg.mobile.framework.utils.string;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;

import com.dg.mobile.framework.R;
import com.dg.mobile.framework.language.LanguageProvider;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

	/**
	 * Turns a size string into a byte count. A plain integer goes straight through. Otherwise
	 * digits and dots are split from every other character, and the leftover suffix picks the
	 * multiplier. For example, "1.5MB" splits into "1.5" and "MB", giving 1.5 * 1048576 = 1572864.
	 * The suffix must match K, KB, M or MB exactly, ignoring case, so " MB" with a space or "GB"
	 * leaves the number unscaled.
	 */
	public static long parseKbOrMbToLong(String str){
		if(str == null){
			return 0;
		}
		try{
			try{
				// Fast path for plain integers; anything else, including a leading sign or a
				// decimal, falls to the splitting code below.
				return Long.parseLong(str);
			}catch (NumberFormatException e) {
				String numberStr = "";
				String sizeStr = "";
				for(int i = 0, len = str.length(); i < len; i++){
					char c = str.charAt(i);
					if(Character.isDigit(c) || c == '.'){
						numberStr += c;
					}else{
						sizeStr += c;
					}
				}
				// A string with no digits, such as "KB", yields 0 instead of failing in
				// parseFloat.
				if("".equals(numberStr)){
					numberStr = "0";
				}
				float number = Float.parseFloat(numberStr);
				if(sizeStr.equalsIgnoreCase("KB") || sizeStr.equalsIgnoreCase("K")){
					number = number * 1024;
				}else if(sizeStr.equalsIgnoreCase("MB") || sizeStr.equalsIgnoreCase("M")){
					number = number * 1024 * 1024;
				}
				// The cast truncates any fraction, and float precision limits accuracy for large
				// values.
				return (long)number;
			}
		}catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * dotNum sets how many decimal places are kept (1 to 4). Any other value leaves biasNum at 1,
	 * which rounds to a whole number. The value is divided by 1024 until it is under 1024 or
	 * reaches GB, so very large sizes stay in GB. For example, 1536 with dotNum 1 gives 1.5 and
	 * "1.5KB". Because String.valueOf(float) is used, whole results still print a ".0".
	 */
	public static String parseLongToKbOrMb(long number, int dotNum){
		String unit = "";
		float num = number;
		float biasNum = 1;
		switch (dotNum) {
			case 1:
				biasNum = 10;
				break;
			case 2:
				biasNum = 100;
				break;
			case 3:
				biasNum = 1000;
				break;
			case 4:
				biasNum = 10000;
				break;
		}
		if(num < 1024){
			// Math.round yields an integer, and dividing by the float biasNum brings back the kept
			// decimals.
			num = Math.round(num * biasNum) / biasNum;
			unit = String.valueOf(num) + "B";
		}else{
			num = num / 1024;
			if(num < 1024){
				num = Math.round(num * biasNum) / biasNum;
				unit =  String.valueOf(num) + "KB";
			}else{
				num = num / 1024;
				if(num < 1024){
					num = Math.round(num * biasNum) / biasNum;
					unit =  String.valueOf(num) + "MB";
				}else{
					num = num / 1024;
					num = Math.round(num * biasNum) / biasNum;
					unit =  String.valueOf(num) + "GB";
				}
			}
		}
		return unit;
	}

	public static String formatIconUrl(String iconUrl) {
		return formatIconUrl(iconUrl, 114);
	}

	/**
	 * Appends "_" plus width before a gif, jpg, jpeg or png extension unless the name already ends
	 * in "_" and two or three digits there. For example, "b.png" becomes "b_114.png", while
	 * "b_65.png" is left alone.
	 */
	public static String formatIconUrl(String iconUrl, int width) {
		if (iconUrl == null) {
			return "";
		}
		if (iconUrl.trim() == "") {
			return "";
		}
		if (!iconUrl.matches("(?i)(.*)_\\d{2,3}\\.(gif|jpg|jpeg|png)$")) {
			// The extension match ignores case, and $1 keeps the original spelling of the
			// extension.
			iconUrl = iconUrl.replaceAll("(?i)\\.(gif|jpg|jpeg|png)$", "_" + width + "\\.$1");
		}
		return iconUrl;
	}

	public static String formatIconUrl_175(String iconUrl) {
		return formatIconUrl(iconUrl, 175);
	}

	public static String formatIconUrl_65(String iconUrl) {
		return formatIconUrl(iconUrl, 65);
	}

	/**
	 * 格式化大小的显示
	 * 
	 * @param size
	 * @return
	 */
	public static String formatSize(long size) {
		// Values under 1 MiB always print in KB, so 512 gives "0.5KB". "#.#" drops a trailing
		// zero, so 2048 gives "2KB".
		if (size <= 0) {
			return "0.0B";
		}
		DecimalFormat df = new DecimalFormat("#.#");
		if (size < 1024 * 1024) {
			return df.format(size / (1.0 * 1024)) + "KB";
		} else if (size < 1024 * 1024 * 1024) {
			return df.format(size / (1.0 * 1048576)) + "MB";
		} else {
			return df.format(size / (1.0 * 1048576 * 1024)) + "GB";
		}
	}

	/**
	 * Scales at most to MB and always prints two decimals, so 1536 gives "1.50KB" and a
	 * gigabyte-sized value prints as over a thousand MB.
	 */
	public static String formatSize(float size) {
		String end = "B";
		if (size >= 1024) {
			size /= 1024;
			end = "KB";
			if (size >= 1024) {
				size /= 1024;
				end = "MB";
			}
		}
		DecimalFormat df = new DecimalFormat("0.00");
		df.setGroupingSize(2);

		String s = df.format(size);
		if (end != null) {
			s += end;
		}
		return s;
	}

	/**
	 * Shows only the largest unit, truncated. The tests are strict, so exactly 3600 gives "60min"
	 * and exactly 86400 gives "24hour".
	 */
	public static String formatTime(int time) {
		if (time > 86400) {
			return String.valueOf(time / 86400) + "day";
		} else if (time > 3600) {
			return String.valueOf(time / 3600) + "hour";
		} else if (time > 60) {
			return String.valueOf(time / 60) + "min";
		} else {
			return time + "s";
		}
	}

	/**
	 * Builds every non-zero unit in turn from the remainder left by the previous modulo. For
	 * example, 90061 gives "1day1hour1min1s", and 0 gives "".
	 */
	public static String formatTimeRemain(int time) {
		String result = "";
		if (time >= 86400) {
			result = String.valueOf(time / 86400) + "day";
		}
		time = time % 86400;
		if (time >= 3600) {
			result += String.valueOf(time / 3600) + "hour";
		}
		time = time % 3600;
		if (time >= 60) {
			result += String.valueOf(time / 60) + "min";
		}
		time = time % 60;
		if (time != 0) {
			result += time + "s";
		}
		return result;
	}

	/**
	 * The thresholds are 1 GiB and 1 MiB. The G and M branches drop the lower bits first and then
	 * truncate to one decimal rather than rounding. For example, 1.5 GiB gives 1536 >> ... / 1024
	 * = 1.5, then (int)15 / 10.0, giving "1.5G". The K branch shows whole KiB only.
	 */
	public static String countInfo(long count) {
		String info;
		if (count >= 0x40000000) {
			info = String.valueOf((int) (((count >> 20) / 1024.0f) * 10) / 10.0)
					+ "G";
		} else if (count >= 0x100000) {
			info = String.valueOf((int) (((count >> 10) / 1024.0f) * 10) / 10.0)
					+ "M";
		} else if (count >= 1024) {
			info = String.valueOf((count >> 10)) + "K";
		} else {
			info = String.valueOf((count >> 0)) + "B";
		}
		return info;
	}

	/**
	 * 获得指定长度的字符串，取数超过最大长度以 “..” 处理
	 * 
	 * @param str
	 *            字符串源
	 * @param maxLength
	 *            字符串最大长度
	 * @return
	 */
	public static String subContentStringOrialBytes(String str, int maxLength) {

		return subContentStringOrialBytes(str, maxLength, "..");
	}

	/**
	 * 获得指定长度的字符串，解析最长超过maxLength以 addMark添加标识
	 * 
	 * @param str
	 * @param maxLength
	 * @param addMark
	 * @return
	 */
	public static String subContentStringOrialBytes(String str, int maxLength,
			String addMark) {
		// Counts chars, not bytes. The result is maxLength chars long including the mark, so
		// "abcdefgh" with 5 and ".." gives "abc..". If maxLength is not longer than the mark, only
		// the mark is returned.
		if (str == null) {
			return "";
		}

		StringBuffer content = new StringBuffer();
		String newStr = "";

		if (str.length() <= maxLength) {
			return str;
		}
		char[] strchar = str.toCharArray();

		for (int i = 0; i < maxLength - addMark.length(); i++) {
			content.append(strchar[i]);
		}
		content.append(addMark);
		newStr = content.toString();
		return newStr;
	}

	/**
	 * 非空字符串返回
	 * 
	 * @param str
	 * @return
	 */
	public static String nullToString(String str) {
		// Whitespace-only input collapses to "", but any other string comes back untrimmed.
		if (str == null) {
			str = "";
		} else {
			if (str.trim().equals("")) {
				str = "";
			}
		}
		return str;
	}

	/**
	 * Because nullToString does not trim, " 12 " fails to parse and returns 0. Overflow and bad
	 * input are also reported as 0, the same as a real zero.
	 */
	public static int stringToInt(String str) {
		try {
			str = nullToString(str);
			if (str.equals("")) {
				return 0;
			} else
				return Integer.parseInt(str);
		} catch (Exception e) {
			return 0;
		}
	}

	public static long stringToLong(String str) {
		try {
			str = nullToString(str);
			if (str.equals("")) {
				return 0;
			} else
				return Long.parseLong(str);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * length must be non-negative; otherwise substring throws for any non-empty string.
	 */
	public static String getSplitString(String str, int length) {
		if (str == null || str.equals("")) {
			return "";
		} else {
			if (str.length() > length) {
				return str.substring(0, length);
			} else
				return str;
		}

	}

	/**
	 * 取得12位的时间码（yyMMddHHmmss）
	 * 
	 * @return
	 */
	public static String getTwelvePosCode() {
		// The Calendar locale does not affect the output. The pattern and the default time zone
		// decide it, giving 12 digits from year down to second.
		Calendar calendar = Calendar.getInstance(Locale.CHINESE);
		calendar.setTime(new Date());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMddHHmmss");
		return dateFormat.format(calendar.getTime());
	}

	public static String getTwelvePosRandomCode() {
		Calendar calendar = Calendar.getInstance(Locale.CHINESE);
		calendar.setTime(new Date());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMddHHmm");
		String numrand = String.valueOf(new Random().nextInt(1000));
		// Keeps the first two characters of a 0–999 random number, padded with zeros. For example,
		// 7 gives "70" and 345 gives "34", so the two digits are not uniformly spread.
		numrand = (numrand + "00").substring(0, 2);
		return dateFormat.format(calendar.getTime()) + numrand;
	}

	public static String getSixteenPosCode() {
		Calendar calendar = Calendar.getInstance(Locale.CHINESE);
		calendar.setTime(new Date());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMddHHmmss");
		// Twelve timestamp digits plus four from the padded random value: 42 becomes "4200" and
		// 12345 becomes "1234".
		String numrand = String.valueOf(new Random().nextInt(100000));
		String nowdate = dateFormat.format(calendar.getTime());
		numrand = (numrand + "0000").substring(0, 4);

		return nowdate + numrand;
	}

	public static String getFifteenPosCode() {
		Calendar calendar = Calendar.getInstance(Locale.CHINESE);
		calendar.setTime(new Date());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMddHHmmss");
		// Same scheme as above with three random digits, for 15 characters in total.
		String numrand = String.valueOf(new Random().nextInt(10000));
		String nowdate = dateFormat.format(calendar.getTime());
		numrand = (numrand + "000").substring(0, 3);

		return nowdate + numrand;
	}

	public static String getTwentyPosCode() {
		Calendar calendar = Calendar.getInstance(Locale.CHINESE);
		calendar.setTime(new Date());
		// "SSSS" pads milliseconds to four digits, so the timestamp is 16 characters; four random
		// digits bring the total to 20.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMddHHmmssSSSS");
		String numrand = String.valueOf(new Random().nextInt(100000));
		String nowdate = dateFormat.format(calendar.getTime());
		numrand = (numrand + "0000").substring(0, 4);

		return nowdate + numrand;
	}

	/**
	 * 得到三位随机数
	 * 
	 * @return
	 */
	public static String getThreePosCode() {
		// Always three characters, taken from a 0–9999 random value with the same padding rule.
		String numrand = String.valueOf(new Random().nextInt(10000));
		numrand = (numrand + "000").substring(0, 3);
		return numrand;
	}

	public static String getTenPosCode() {
		Calendar calendar = Calendar.getInstance(Locale.CHINESE);
		calendar.setTime(new Date());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd");
		// Six date digits plus four padded random digits.
		String numrand = String.valueOf(new Random().nextInt(100000));
		String nowdate = dateFormat.format(calendar.getTime());
		numrand = (numrand + "0000").substring(0, 4);
		return nowdate + numrand;
	}

	/**
	 * 获得当月的 开始日期
	 * 
	 * @param date
	 * @return
	 */
	public static Date getFirstDayTimeInDate(Date date) {
		Calendar calendar = Calendar.getInstance(Locale.CHINESE);
		calendar.setTime(date);
		calendar.set(Calendar.DATE, 1);
		// The hour is set to 1, not 0, so the result is 01:00:00 on the first of the month.
		// Milliseconds keep their value from the input.
		calendar.set(Calendar.HOUR_OF_DAY, 1);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);

		return calendar.getTime();
	}

	/**
	 * 获得当月的 结束日期
	 * 
	 * @param date
	 * @return
	 */
	public static Date getLastDayTimeInDate(Date date) {
		// getActualMaximum accounts for month length and leap years. Milliseconds are not reset,
		// so the result can fall anywhere within the final second.
		Calendar calendar = Calendar.getInstance(Locale.CHINESE);
		calendar.setTime(date);
		calendar.set(Calendar.DAY_OF_MONTH,
				calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		return calendar.getTime();
	}

	public static String time2Week(Date date) {

		Calendar calendar = Calendar.getInstance();

		calendar.setTime(date);

		// Calendar.DAY_OF_WEEK yields 1 (Sunday) through 7 (Saturday), and each value maps to a
		// Chinese weekday label.
		int week = calendar.get(Calendar.DAY_OF_WEEK);

		switch (week) {
		case Calendar.MONDAY:
			return "周一";
		case Calendar.TUESDAY:
			return "周二";
		case Calendar.WEDNESDAY:
			return "周三";
		case Calendar.THURSDAY:
			return "周四";
		case Calendar.FRIDAY:
			return "周五";
		case Calendar.SATURDAY:
			return "周六";
		case Calendar.SUNDAY:
			return "周日";
		}
		return "";
	}

	public static String format(Date date) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String newdate = dateFormat.format(date);
		return newdate;
	}

	/**
	 * Picks the input pattern by separator: "/" selects a US 12-hour form with AM/PM, "-" selects
	 * a 24-hour form. Either way the output is yyMMddHHmmss. Null or very short input gives twelve
	 * zeros, while no separator or a parse failure gives "".
	 */
	public static String format(String str) {
		if (str == null || str.length() < 4) {
			return "000000000000";
		} else {
			DateFormat dateFormat = null;
			// split drops trailing empty strings, so a "/" only at the very end does not count as
			// a separator here.
			if (str.split("/").length > 1) {
				dateFormat = new SimpleDateFormat("MM/dd/yyyy KK:mm:ss a",
						Locale.US);
			} else if (str.split("-").length > 1) {
				dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			}
			if (dateFormat == null) {
				return "";
			}

			try {
				Date date = dateFormat.parse(str);
				SimpleDateFormat format2 = new SimpleDateFormat(
						"yyMMddHHmmss");
				return format2.format(date);
			} catch (ParseException e) {
				e.printStackTrace();
				return "";
			}
		}
	}

	/**
	 * String 转Date(yyyy-MM-dd HH:mm:ss)
	 * 
	 * @param dateString
	 * @return
	 */
	public static Date parseToDate(String dateString) {
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			return simpleDateFormat.parse(dateString);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * String 转Date
	 * 
	 * @param dateString
	 * @param formatString
	 * @return
	 */
	public static Date parseToDate(String dateString, String formatString) {
		// An invalid pattern or unparseable text both end in null, so callers must check for it.
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					formatString);
			return simpleDateFormat.parse(dateString);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Date转String (yyMMddHHmmss)
	 * 
	 * @param date
	 * @return
	 */
	public static String parseDateToTwelvePosString(Date date) {
		return new SimpleDateFormat("yyMMddHHmmss").format(date);
	}

	/**
	 * 去掉时间部分，只保留日期
	 * 
	 * @param date
	 * @return
	 */
	public static Date getDate(Date date) {

		// Formatting to yyyy-MM-dd and parsing back gives local midnight of the same day. If that
		// parse fails, the current time is returned instead.
		String datestr = format(date);

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			return dateFormat.parse(datestr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new Date();

	}

	/**
	 * 将日期格式化为字符串
	 * <p>
	 * 
	 * @return
	 */
	public static String getDateFormateString() {
		// Uses the current time with a seconds-level pattern.
		Calendar c = Calendar.getInstance(Locale.CHINESE);// 取得当前日期的一个日历对象
		String ret = getDateFormatString(c.getTime(), "yyyy-MM-dd HH:mm:ss"); // 格式化日期
		return ret;
	}
	
	/**
	 * 将日期的毫秒值转化为字符串
	 * <p> 格式：yyyy-MM-dd HH:mm
	 * @param longMilli
	 * @return
	 */
	public static String getDateFormateString(long longMilli) {
		Calendar c = Calendar.getInstance(Locale.CHINESE);// 取得当前日期的一个日历对象
		c.setTimeInMillis(longMilli);
		String ret = getDateFormatString(c.getTime(), "yyyy-MM-dd HH:mm"); // 格式化日期
		return ret;
	}
	
	/**
	 * 将日期的毫秒值转化为字符串
	 * <p> 格式：MM月dd日
	 * @param longMilli
	 * @return
	 */
	public static String getChineseDateFormateString(long longMilli) {
		Calendar c = Calendar.getInstance(Locale.CHINESE);// 取得当前日期的一个日历对象
		c.setTimeInMillis(longMilli);
		String ret = getDateFormatString(c.getTime(), "MM月dd日"); // 格式化日期
		return ret;
	}

	/**
	 * 获取日期对应格式的日期字符串
	 * 
	 * @param longMilli
	 *            日期的毫秒值
	 * @param format
	 *            格式串
	 * @return 日期字符串
	 */
	public static String getDateFormateString(long longMilli, String format) {
		Calendar c = Calendar.getInstance(Locale.CHINESE);// 取得当前日期的一个日历对象
		c.setTimeInMillis(longMilli);
		String ret = getDateFormatString(c.getTime(), format); // 格式化日期
		return ret;
	}

	/**
	 * 获取日期字符串
	 * 
	 * @param date
	 *            日期
	 * @param format
	 *            格式串
	 * @return 日期字符串
	 */
	public static String getDateFormatString(Date date, String format) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		return dateFormat.format(date);
	}

	/**
	 * Unlike the Date overload, a bad pattern is caught here and returns "".
	 */
	public static String getDateFormatString(long longMillis, String format) {
		SimpleDateFormat dateFormat;
		try {
			dateFormat = new SimpleDateFormat(format);
			return dateFormat.format(new Date(longMillis));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Null gives a single space. A cut adds " .." after length chars, so the result can be three
	 * chars longer than length; "abcdef" with 3 gives "abc ..".
	 */
	public static String limitStr(String str, int length) {
		if (str == null) {
			return " ";
		}
		if (str.length() > length) {
			return str.substring(0, length) + " ..";
		}
		return str;
	}

	public static String limitStr(String str, int length, String addStr) {
		if (str == null) {
			return " ";
		}
		if (str.length() > length) {
			return str.substring(0, length) + addStr;
		}
		return str;
	}

	/**
	 * 判断字符串是否为空或Trim为空
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isNullOrEmpty(String str) {
		// Whitespace-only strings count as empty.
		if (str == null || "".equals(str.trim())) {
			return true;
		}
		return false;
	}

	/**
	 * 格式化下载个数显示
	 * 
	 * @param count
	 *            下载个数
	 * @return 下载个数的显示文本
	 */
	public static String formatDownloadNumber(int count) {
		// From 1000 up, shows thousands with at most one decimal: 1234 gives "1.2k" and 1000 gives
		// "1k".
		if (count < 1000) {
			return Integer.toString(count);
		}

		DecimalFormat df = new DecimalFormat("#.#");
		return df.format(count / 1000.0) + "k";
	}

	/**
	 * 格式化价格的显示
	 */
	public static String formatPrice(double price) {
		// Shows at most one decimal, so 12.0 prints "12".
		DecimalFormat df = new DecimalFormat("#.#");
		return df.format(price);
	}

	/**
	 * 格式化价格的显示
	 */
	public static String formatPriceWithUnit(Context context, Double price,
			String unit) {
		// price is unboxed here, so it must not be null. Zero or negative prices show a localized
		// string resource instead of a number.
		if (price <= 0) {
			return LanguageProvider.getText(context,
					R.string.state_download);
		}
		if (!TextUtils.isEmpty(unit)) {
			// Double concatenation keeps Java's own text form, so 10.0 prints "10.0" after the
			// unit.
			return unit + price;
		} else {
			return String.valueOf(price);
		}
	}

	/**
	 * 获得缩略图的URL
	 * 
	 * @param iconUrl
	 * @return
	 */
	public static String formatWallpaperThumbUrl(String iconUrl) {
		// Inserts "thumb_" after the last slash, so "a/c.jpg" becomes "a/thumb_c.jpg". A string
		// with no slash, or a slash only at index 0, comes back unchanged.
		if (iconUrl == null) {
			return "";
		}

		String thumbUrl = "";
		try {
			int postion = iconUrl.lastIndexOf("/");
			if (postion > 0) {
				thumbUrl = iconUrl.substring(0, ++postion) + "thumb_"
						+ iconUrl.substring(postion);// 前缀加上"thumb_"
			}
		} catch (Exception e) {
		}

		return thumbUrl != "" ? thumbUrl : iconUrl;
	}

	public static String getFileID(String url) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}

		String id = null;
		// Takes the text between the last "_" and the last ".", so "name_30_123.mp3" gives "123".
		// It returns null if either is missing, the underscore is first, or it follows the dot.
		int lastIndOfUnderline = url.lastIndexOf("_");
		int lastIndOfDot = url.lastIndexOf(".");
		if (lastIndOfUnderline > 0 && lastIndOfDot > 0) {
			if (++lastIndOfUnderline < lastIndOfDot) {
				id = url.substring(lastIndOfUnderline, lastIndOfDot);
			}
		}
		return id;
	}

	/**
	 * Needs at least two underscores, with the first not at index 0. It returns the second-to-last
	 * underscore-separated piece, so "name_30_123.mp3" gives "30".
	 */
	public static String getFileDuration(String url) {
		if (url != null) {
			int endIndex = url.lastIndexOf("_");
			if (endIndex > 0) {
				int startIndex = url.indexOf("_");
				if (startIndex > 0 && startIndex != endIndex) {
					String names[] = url.split("_");
					return names[names.length - 2];
				}
				return null;
			}
		}
		return null;
	}

	public static String getFileName(String url) {
		String name = "";
		if (url == null || "".equals(url)) {
			return name;
		}

		// Strips up to two trailing underscore segments, so "name_30_123.mp3" and "name_123.mp3"
		// both give "name". With no usable underscore only the extension is cut, and a name with
		// no dot then makes substring throw.
		int endIndex = url.lastIndexOf("_");
		if (endIndex > 0) {
			name = url.substring(0, endIndex);
			endIndex = name.lastIndexOf("_");
			if (endIndex > 0) {
				name = name.substring(0, endIndex);
			}
		} else {
			name = url.substring(0, url.lastIndexOf("."));
		}
		return name;
	}

	/**
	 * 去除yyyy-mm-dd hh24:mi:ss 格式中的秒
	 * 
	 * @param date
	 * @return
	 */
	public static String removeDateSecond(String date) {
		if (date == null || date == "")
			return "";
		String timeString = date;
		// Only a value with exactly two colons is shortened, so "08:09:10" becomes "08:09";
		// anything else is returned as given.
		String timeArray[] = timeString.split(":");
		if (timeArray.length == 3)
			timeString = timeArray[0] + ":" + timeArray[1];
		return timeString;
	}

	/**
	 * 英文格式化
	 * 
	 * @param str1
	 * @param objects
	 * @return
	 */
	public static String formatStringEN(String str1, Object... objects) {
		// A fixed English locale keeps digits and decimal separators from varying with the device
		// language.
		return String.format(Locale.ENGLISH, str1, objects);
	}

	/**
	 * @方法说明:设置文本颜色
	 * @param color
	 *            颜色值
	 * @param start
	 *            开始值,包含
	 * @param end
	 *            结束值,不包含
	 * @param tv
	 *            目标控件
	 * @param content
	 *            没有格式化的文本内容
	 */
	public static void formatTextColor(TextView tv, String content,
			int color, int start, int end) {
		SpannableStringBuilder tempSpannable = null;
		try {
			tempSpannable = new SpannableStringBuilder(content);
			// SPAN_EXCLUSIVE_INCLUSIVE also colours text later inserted at the span's end. A start
			// or end outside content throws, and the catch then shows the text uncoloured.
			tempSpannable.setSpan(new ForegroundColorSpan(color), start, end,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			tv.setText(tempSpannable);
		} catch (Exception e) {
			e.printStackTrace();
			tv.setText(content);
		}
	}

	/**
	 * 格式化分享轮播的内容
	 * 
	 * @param content
	 * @param title
	 * @param link
	 * @return
	 */
	public static String formatShareContent(String content, String title,
			String link) {
		Log.d("StringUtil", "服务器获取轮播数据：" + content);
		if (content == null)
			return "";
		// replace swaps every occurrence, and the link gets a leading space so it is set apart
		// from the text before it.
		if (content.contains("#title#"))
			content = content.replace("#title#", title);
		if (content.contains("#link#"))
			content = content.replace("#link#", " " + link);
		return content;
	}

	/**
	 * 格式化分享内容,替换#pickid#
	 * 
	 * @param content
	 * @param pickid
	 * @return
	 */
	public static String formatSharePickedContent(String content, int pickid) {
		// Every "#pickid#" is replaced with the decimal id; other text is untouched.
		if (content == null || "".equals(content)) {
			return "";
		}
		if (content.contains("#pickid#"))
			content = content.replace("#pickid#", pickid + "");
		return content;
	}

	/**
	 * 格式化分享链接,替换#pickid#
	 * 
	 * @param url
	 * @param pickid
	 * @return
	 */
	public static String formatSharePickedUrl(String url, int pickid) {
		if (url == null || "".equals(url)) {
			return "";
		}
		// Keeps only the part from the first "http:" (else "https:", else the start) through the
		// placeholder, dropping leading text and anything after it. The placeholder must come
		// after the scheme, or substring throws.
		if (url.contains("#pickid#")) {
			int startIndex = url.indexOf("http:");
			if (startIndex < 0) {
				startIndex = url.indexOf("https:");
			}
			if (startIndex < 0) {
				startIndex = 0;
			}
			int endIndex = url.indexOf("#pickid#");
			url = url.substring(startIndex, endIndex + 8);// 8为"#pickid#"字符长度
			url = url.replace("#pickid#", pickid + "");
		}
		return url;
	}

	/**
	 * 获取插件名称
	 * 
	 * @param url
	 * @return
	 */
	public static String getPluginName(String url) {
		// Returns everything after the last slash, so a trailing slash gives "".
		if (url == null || url.length() <= 0
				|| url.lastIndexOf("/") == -1) {
			return null;
		}
		String ext = url.substring(url.lastIndexOf("/") + 1,
				url.length());
		return ext;
	}

	/**
	 * 获取插件名称
	 * 
	 * @param url
	 * @return
	 */
	public static String getPluginNameFromUrl(String url) {
		if (url == null || "".equals(url)) {
			return "";
		}
		// Returns the text between the last slash and the first underscore after it, so
		// "dir/plug_1.apk" gives "plug". The slash must not be at index 0.
		if (url.lastIndexOf("/") > 0 && url.indexOf("_", url.lastIndexOf("/")) > 0) {
			String ext = url.substring(url.lastIndexOf("/") + 1,
					url.indexOf("_", url.lastIndexOf("/")));
			return ext;
		}
		return "";
	}

	/**
	 * 获取插件扩展名
	 * 
	 * @param url
	 * @return
	 */
	public static String getPluginExtFromUrl(String url) {
		if (url == null || "".equals(url)) {
			return "";
		}
		// The dot must follow the last slash, so "dir.v/file" gives "". The returned extension
		// includes the dot.
		if (url.lastIndexOf(".") > 0 && url.lastIndexOf(".") > url.lastIndexOf("/")) {
			String ext = url.substring(url.lastIndexOf("."), url.length());
			return ext;
		}
		return "";
	}

	public static String formatNum(double num) {
		// Minimum and maximum fraction digits are both 1, so 3 gives "3.0" and 2.46 gives "2.5".
		DecimalFormat format = new DecimalFormat("#.#");
		format.setMaximumFractionDigits(1);
		format.setMinimumFractionDigits(1);
		return format.format(num);
	}

	/**
	 * @方法说明: 判断邮箱合法性
	 * @param email
	 * @return
	 */
	public static boolean isEmailValid(String email) {
		// The final label must be 2–4 letters, so longer or numeric top-level labels are rejected.
		// A null email makes matcher throw.
		String format = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
		Pattern p = Pattern.compile(format, Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(email);
		return m.matches();
	}

	/**
	 * 资源类型转换为客户端类型（110→10，111→3，其余不变）
	 * 
	 * @param type
	 * @return
	 */
	public static int getClientResoureType(int type) {
		// Inverse of getResoureType for 110 and 111 only. Since 3 and 10 also pass through
		// unchanged, a client value of 3 can come from either 3 or 111.
		switch (type) {
		case 111:
			type = 3;
			break;
		case 110:
			type = 10;
			break;
		}

		return type;
	}

	/**
	 * 客户端类型转换为资源类型（3→111，10→110，其余不变）
	 * 
	 * @param type
	 * @return
	 */
	public static int getResoureType(int type) {
		// Maps 3 and 10 back to 111 and 110; every other value is returned as is.
		switch (type) {
		case 3:
			type = 111;
			break;
		case 10:
			type = 110;
			break;
		}

		return type;
	}
}
