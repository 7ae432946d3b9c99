package com.calridex.haoka.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.calridex.haoka.util.image.CircleTransformation;

import java.io.File;
import java.util.Locale;

/**
 * Loads images into views with Glide (3.x), and measures and clears the app's cache. The model is
 * whatever Glide loads: a URL or path string, a resource id, a Uri or a File. An optional
 * listener hears how the load ended; a placeholder id, when given, shows while loading and on
 * failure.
 */
public class ImageLoader {

    private static final String TAG = "ImageLoader";

    public static void loadImage(Context context, Object model, ImageView view, RequestListener<Object, GlideDrawable> listener) {
        loadImage(context, model, view, listener, 0);
    }

    public static void loadImage(Context context, Object model, ImageView view, RequestListener<Object, GlideDrawable> listener, int placeholder) {
        if (context == null || view == null) {
            return;
        }
        DrawableTypeRequest<Object> request = Glide.with(context).load(model);
        if (placeholder != 0) {
            request.placeholder(placeholder).error(placeholder);
        }
        request.listener(listener).crossFade().into(view);
    }

    public static void loadImage(int resId, ImageView view, RequestListener<Object, GlideDrawable> listener) {
        loadImage(view.getContext(), resId, view, listener, 0);
    }

    public static void loadCircleImage(Object model, ImageView view, RequestListener<Object, GlideDrawable> listener) {
        loadCircleImage(model, view, listener, 0);
    }

    public static void loadCircleImage(Object model, ImageView view, RequestListener<Object, GlideDrawable> listener, int placeholder) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        DrawableTypeRequest<Object> request = Glide.with(context).load(model);
        if (placeholder != 0) {
            request.placeholder(placeholder).error(placeholder);
        }
        request.bitmapTransform(new CircleTransformation(context)).listener(listener).into(view);
    }

    /**
     * Size of the internal and external cache folders (Glide keeps its disk cache there), e.g.
     * "0K", "512.00KB", "3.25MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        double kb = size / 1024d;
        if (kb < 1) {
            return "0K";
        }
        if (kb < 1024) {
            return String.format(Locale.CHINA, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.CHINA, "%.2fMB", mb);
        }
        return String.format(Locale.CHINA, "%.2fGB", mb / 1024);
    }

    /**
     * Empties Glide's memory cache at once, then, off the main thread (Glide requires it), its
     * disk cache and the rest of the cache folders.
     */
    public static void cleanAll(Context context) {
        final Context app = context.getApplicationContext();
        Glide.get(app).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Glide.get(app).clearDiskCache();
                } catch (RuntimeException e) {
                    Log.e(TAG, e, "clearDiskCache failed");
                }
                deleteContents(app.getCacheDir());
                deleteContents(app.getExternalCacheDir());
            }
        }).start();
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
