/*
 * Wraps Glide behind static display helpers. display resolves the caller's Activity, Fragment or
 * Context into a RequestManager, builds a request from the source object, applies the options in
 * an ImageManagerParam, and loads into an ImageView or, for any other View, into that view's
 * background. parseWith stores the resolved context in the static mContext, which parseParam and
 * the background target read later, so a display call must pass through parseWith before either of
 * them uses it. Further helpers chain cache-only, thumbnail and full-size loads, fetch a bitmap
 * synchronously and clear a view's load.
 */
package com.calridex.haoka.util.image;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.calridex.haoka.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

public class ImageManager {

	private static final String TAG = "ImageManager";
	/**
	 * Context of the most recent parseWith call; shared by all callers and overwritten by each
	 * display.
	 */
	private static Context mContext;

	public static Glide getGlide(Context context) {
		return Glide.get(context);
	}

	/**
	 * @param o 必须是一个Activity/Fragment/Context
	 * @param from
	 *            可接受的类型 Uri | File | String | Integer | byte[] | Bitmap
	 * @param to ImageView的实例
     */
	public static void display(Object o, Object from, ImageView to) {
		display(o, from, to, null);
	}

	/**
     * @param to 可接受ImageView对象，也可以接收一个View对象，如果是View则采用ViewTarget将图片设为背景。
     */
	public static void display(Object o, Object from, Object to) {
		display(o, from, to, null);
	}

	/**
	 * 完全自定义设置
	 */
	public static void display(Object o, Object from, Object to, ImageManagerParam params) {
		// A null source is allowed here and handled by parseFrom.
		if (o == null || to == null) {
			Log.e(TAG, "参数为空，请检查");
			return;
		}
		RequestManager builder = parseWith(o);
		if (builder == null) {
			Log.e(TAG, "with参数不合法或不支持，请检查");
			return;
		}
		DrawableTypeRequest request = parseFrom(from, builder);
		if (request == null) {
			Log.e(TAG, "from参数不合法或不支持，请检查");
			return;
		}
		if (params != null) {
			parseParam(params, request);
		}
		// Cross-fade is applied to every request, whatever the params say.
		request.crossFade();

		//解析View
		if (to instanceof ImageView || ImageView.class.isAssignableFrom((to.getClass()))) {
			// With clear set, any earlier load on the view is cancelled before the new one starts.
			if(params != null && params.isClear()){
				Glide.clear((ImageView)to);
			}
			request.into((ImageView) to);
		} else { //ViewTarget<View, GlideDrawable>
			if (params != null && params.isClear() && to instanceof View) {
				Glide.clear((View) to);
			}
			// Objects that are neither ImageViews nor Views are ignored by parseView without a
			// log.
			parseView(to, request);
		}
	}

	/**
	 * 至少需要传入ImageView
     */
	public static void displayCircle(Object o, Object from, ImageView to) {
		display(o, from, to, new ImageManagerParam.Builder().asCircle().build());
	}

	/**
	 *
	 * @param params 自定义参数，会被设置为圆形处理
     */
	public static void displayCircle(Object o, Object from, ImageView to, ImageManagerParam params){
		if(params != null){
			// Mutates the caller's params, so the circle flag stays on if the same object is
			// reused later.
			params.setNeedCircleFit(true);
		} else {
			params = new ImageManagerParam.Builder().asCircle().build();
		}
		display(o, from, to, params);
	}

	/**
	 * 至少需要传入ImageView
     */
	public static void displayRoundRect(Object o, Object from, ImageView to) {
		display(o, from, to, new ImageManagerParam.Builder().asRounedRect().build());
	}

	/**
	 *
	 * @param params 自定义参数，会被设置为圆角处理
	 */
	public static void displayRoundRect(Object o, Object from, ImageView to, ImageManagerParam params){
		if(params != null){
			// Mutates the caller's params the same way, leaving rounded corners switched on.
			params.setNeedRoundedRect();
		} else {
			params = new ImageManagerParam.Builder().asRounedRect().build();
		}
		display(o, from, to, params);
	}

	private static void parseParam(ImageManagerParam params, DrawableTypeRequest request) {
		if (params.isAsGif()) {
			request.asGif();
		} else {
			request.asBitmap();
		}
		if (params.isNeedCenterCrop()) {
			request.centerCrop();
		}
		// Integer placeholders are treated as resource ids and Drawables are used directly; any
		// other type is ignored.
		Object o = params.getPlaceHolder();
		if (o != null) {
			if (o instanceof Integer) {
				request.placeholder((int) o);
			} else if (o instanceof Drawable) {
				request.placeholder((Drawable) o);
			}
		}
		float thumbnail = params.getThumbNail();
		// Only positive values request a thumbnail; the default 0 leaves it off.
		if (thumbnail > 0) {
			request.thumbnail(thumbnail);
		}
		if (params.isNeedCircleFit()) {
			// Relies on mContext, which parseWith set earlier in the same display call.
			request.bitmapTransform(new CircleTransformation(mContext));
		}
		if(params.isNeedRoundedRect()){
			int radius = params.getRadius();
			// Rounded corners without a usable radius fall back to 15: a radius of 0 becomes 15,
			// while a radius of 8 is kept.
			if(radius < 1){
				radius = 15;
			}
			Log.i(TAG, "radius:" + radius);
			request.bitmapTransform(new RoundedCornerTransformation(mContext, radius, 0));
		} else if(params.getRadius() > 0){
			request.bitmapTransform(new RoundedCornerTransformation(mContext, params.getRadius(), 0));
		}
	}

	private static void parseView(Object o, DrawableTypeRequest request) {
		if (o instanceof View) {
			ViewTarget target = makeViewTarget((View)o);
			if (target != null) {
				request.into(target);
			} else {
				Log.e(TAG, "解析displayview属性发生错误");
			}
		}
	}

	private static ViewTarget makeViewTarget(View view) {
		// Sets the loaded drawable as the view's background instead of as its content.
		return new ViewTarget<View, GlideDrawable>(view) {

			@Override
			public void onResourceReady(GlideDrawable bitmap, GlideAnimation<? super GlideDrawable> glideAnimation) {
				try {
					// Skips silently when no drawable arrived or no context was ever resolved.
					if (bitmap == null || mContext == null) {
						Log.i(TAG, "bitmap 跟mContext为空");
						return;
					}
					// setBackground exists from API 16; older versions need setBackgroundDrawable.
					if (Build.VERSION.SDK_INT >= 16) {
						view.setBackground(bitmap);
					} else {
						view.setBackgroundDrawable(bitmap);
					}
				} catch (Exception e) {
					Log.e(TAG, "onResourceReady发生异常：" + e.getMessage());
				}
			}
		};
	}

	/**
	 * Returns a builder that produces bytes, for gif or bitmap output, when toBytes is set;
	 * otherwise it returns the request unchanged.
	 */
	private static GenericRequestBuilder transformToBytes(ImageManagerParam params, DrawableTypeRequest request) {
		boolean needTransform = params.isToBytes();
		Log.d(TAG, "toBytes:" + needTransform);
		if (needTransform) {
			if (params.isAsGif()) {
				return request.asGif().toBytes();
			} else {
				return request.asBitmap().toBytes();
			}
		} else {
			return request;
		} 
	}

	/**
	 * @param o generic value
	 * @return RequestManager
     */
	private static RequestManager parseWith(Object o) {
		if (o == null) {
			return null;
		}
		Class<?> klass = o.getClass();
		if (o instanceof Activity || Activity.class.isAssignableFrom(klass)) {
			mContext = (Activity) o;
			return Glide.with((Activity)o);
		} else if (o instanceof FragmentActivity || FragmentActivity.class.isAssignableFrom(klass)) {
			mContext = (FragmentActivity) o;
			return Glide.with((FragmentActivity)o);
		} else if (o instanceof Fragment || Fragment.class.isAssignableFrom(klass)) {
			// For fragments the host activity becomes mContext; getActivity() is null for a
			// detached fragment, which later makes the background target skip.
			mContext = ((Fragment)o).getActivity();
			return Glide.with((Fragment)o);
		} else if (o instanceof android.support.v4.app.Fragment || android.support.v4.app.Fragment.class.isAssignableFrom(klass)) {
			mContext = ((android.support.v4.app.Fragment)o).getActivity();
			return Glide.with((android.support.v4.app.Fragment)o);
		} else if (o instanceof Context || Context.class.isAssignableFrom(klass)) {
			mContext = (Context) o;
			return Glide.with(mContext);
		} else {
			return null;
		}
	}

	private static DrawableTypeRequest parseFrom(Object o, RequestManager manager) {
		if (o == null) {
			// Null and unsupported source types are not rejected; they load an empty string model
			// instead.
			return manager.load("");
		}
		if (o instanceof Uri) {
			return manager.load((Uri) o);
		} else if (o instanceof File) {
			return manager.load((File) o);
		} else if (o instanceof String) {
			return manager.load((String) o);
		} else if (o instanceof Integer) {
			return manager.load((Integer) o);
		} else if (o instanceof byte[]) {
			return manager.load((byte[]) o);
		} else if (o instanceof Bitmap) {
			return manager.load((Bitmap) o);
		} else {
			return manager.load("");
		}
	}

	public static Bitmap getBitmapFromCache(Context context, String url) {
		try {
			// Performs a normal Glide load at original size, from cache or network, and blocks
			// until it completes; an interruption or a failed load returns null.
			return Glide.with(context).load(url).asBitmap().into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
		} catch (InterruptedException | ExecutionException e) {
			Log.e(TAG, "getCache发生异常:" + e.getMessage());
		}
		return null;
	}

	public static void getUrlIfLocalFailed(Context context, String defaultUrl, String thumbNailUrl, String bigImgUrl, ImageView imageView){
		// defaultUrl is read through NetworkDisablingLoader, so it appears only if Glide already
		// has it cached.
		DrawableRequestBuilder<String> thumbRequest = Glide.with(context).using(new NetworkDisablingLoader()).load(defaultUrl);
		DrawableRequestBuilder<String> fullRequest = Glide.with(context).load(thumbNailUrl);
		thumbRequest.diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();
		fullRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
		// Nesting makes the cached defaultUrl image the thumbnail of the thumbNailUrl request, so
		// whichever arrives first is shown.
		fullRequest.thumbnail(thumbRequest);

		// The requests set up above are shown as thumbnails while bigImgUrl loads.
		Glide.with(context).load(bigImgUrl).thumbnail(fullRequest).into(imageView);
	}

	public static void clearMemory(Context context){
		if(context == null){
			return;
		}
		Log.i(TAG, "开始清理图片内存...");
	}

	/**
	 * 将清除指定view上加载的图片
     */
	public static void clear(View view){
		// Null views are ignored instead of being passed to Glide.
		if(view != null){
			Glide.clear(view);
		}
	}

	public static void clear(ViewTarget viewTarget) {
		if (viewTarget != null) {
			Glide.clear(viewTarget);
		}
	}

	/**
	 * Model loader whose fetcher always throws, so a request that uses it can be served only from
	 * Glide's caches. getId returns the model string, so the cache key matches that of a normal
	 * load of the same URL.
	 */
	static class NetworkDisablingLoader implements StreamModelLoader<String> {
		@Override
		public DataFetcher<InputStream> getResourceFetcher(final String model, int width, int height) {
			return new DataFetcher<InputStream>() {
				@Override
				public InputStream loadData(Priority priority) throws Exception {
					throw new IOException("Forced Glide network failure");
				}

				@Override
				public void cleanup() {
					// No op.
				}

				@Override
				public String getId() {
					return model;
				}

				@Override
				public void cancel() {
					// No op.
				}
			};
		}
	}
}
