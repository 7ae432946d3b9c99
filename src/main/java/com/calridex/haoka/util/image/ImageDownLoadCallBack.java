/*
 * Receives download results; DownLoadImageService calls only the Bitmap success overload or
 * onDownLoadFailed.
 */
package com.calridex.haoka.util.image;

import android.graphics.Bitmap;

import java.io.File;

public interface ImageDownLoadCallBack {
	void onDownLoadSuccess(File imgFile);
	void onDownLoadSuccess(Bitmap bitmap);
	void onDownLoadFailed();
}
