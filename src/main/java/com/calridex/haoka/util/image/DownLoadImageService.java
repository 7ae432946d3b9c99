/*
 * Downloads an image through Glide at its original size, saves it as a JPEG in the public
 * Pictures/MIRROR folder, asks the media scanner to index it, and reports the outcome through
 * ImageDownLoadCallBack. run() blocks on the Glide future, so it is meant for a background thread.
 * saveImageToGallery records the written file in currentFile, which run() checks afterwards.
 */
package com.calridex.haoka.util.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DownLoadImageService implements Runnable {

	private String url;
	private ImageDownLoadCallBack callBack;
	private Context context;
	/**
	 * Set by saveImageToGallery; stays null when the download yields no bitmap.
	 */
	private File currentFile;

	public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
		this.url = url;
		this.callBack = callBack;
		this.context = context;
	}

	@Override
	public void run() {
		Bitmap bitmap = null;
		try {
			// Integer.MIN_VALUE for both sizes asks for the original dimensions; get() waits for
			// the load and throws on failure, which leaves bitmap null.
			bitmap = Glide.with(context).load(url).asBitmap().into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
			if (bitmap != null) { //下载成功
				saveImageToGallery(context, bitmap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Success needs both a bitmap and an existing file. The bitmap check short-circuits
			// first, so currentFile is not read when nothing was downloaded, and each run fires
			// exactly one callback.
			if (bitmap != null && currentFile.exists()) {
				callBack.onDownLoadSuccess(bitmap);
			} else {
				callBack.onDownLoadFailed();
			}
		}

	}

	public void saveImageToGallery(Context context, Bitmap bmp) {
		File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
		File folder = new File(appDir, "MIRROR");
		if (!folder.exists()) {
			folder.mkdirs();
		}
		String fileName = System.currentTimeMillis() + ".jpg";
		currentFile = new File(folder, fileName);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(currentFile);
			// Quality 100 is the highest JPEG quality; the format is fixed, matching the .jpg
			// name.
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// 最后通知图库更新
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(currentFile.getPath()))));
	}
}
