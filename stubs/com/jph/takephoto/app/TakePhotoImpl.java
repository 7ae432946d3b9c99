// Stand-in for the unserved TakePhoto library (com.jph.takephoto.app.TakePhotoImpl): camera and gallery through Android intents, crop and compress with Bitmap.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {

    private static final int REQUEST_CAPTURE = 0x3101;
    private static final int REQUEST_GALLERY_CROP = 0x3102;
    private static final int REQUEST_MULTIPLE = 0x3103;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    private TakePhotoOptions takePhotoOptions;
    private int limit;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickMultiple(int limit) {
        this.limit = limit;
        // This stub opens the system picker, unlike the library, which opens its own album screen
        // for choosing several images.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        start(intent, REQUEST_MULTIPLE);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        start(intent, REQUEST_GALLERY_CROP);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, outPutUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // This stub ignores showCompressDialog and shows no progress dialog, unlike the library,
        // which shows one while it compresses when the flag is true.
        this.compressConfig = config;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.takePhotoOptions = options;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("takephoto.outPutUri");
            cropOptions = (CropOptions) savedInstanceState.getSerializable("takephoto.cropOptions");
            compressConfig = (CompressConfig) savedInstanceState.getSerializable("takephoto.compressConfig");
            takePhotoOptions = (TakePhotoOptions) savedInstanceState.getSerializable("takephoto.options");
            limit = savedInstanceState.getInt("takephoto.limit");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("takephoto.outPutUri", outPutUri);
        outState.putSerializable("takephoto.cropOptions", cropOptions);
        outState.putSerializable("takephoto.compressConfig", compressConfig);
        outState.putSerializable("takephoto.options", takePhotoOptions);
        outState.putInt("takephoto.limit", limit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY_CROP && requestCode != REQUEST_MULTIPLE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        try {
            ArrayList<TImage> images = new ArrayList<>();
            if (requestCode == REQUEST_MULTIPLE) {
                for (Uri uri : pickedUris(data)) {
                    // The system picker in this stub does not cap the number of picks, so any
                    // picks past limit are dropped here; a limit of zero or less still keeps one
                    // image.
                    if (images.size() >= Math.max(1, limit)) {
                        break;
                    }
                    images.add(TImage.of(copyToFile(uri, newCacheFile()).getPath()));
                }
                if (images.isEmpty()) {
                    listener.takeFail(TResult.of(images), "没有选择图片");
                    return;
                }
            } else {
                File out = outputFile();
                if (requestCode == REQUEST_GALLERY_CROP) {
                    if (data == null || data.getData() == null) {
                        listener.takeFail(TResult.of(images), "没有选择图片");
                        return;
                    }
                    cropInto(decode(data.getData()), out);
                } else {
                    if (!out.isFile() || out.length() == 0) {
                        Bitmap thumbnail = data == null ? null : (Bitmap) data.getParcelableExtra("data");
                        if (thumbnail == null) {
                            listener.takeFail(TResult.of(images), "拍照失败");
                            return;
                        }
                        write(thumbnail, out, 100);
                    }
                    cropInto(decode(Uri.fromFile(out)), out);
                }
                images.add(TImage.of(out.getPath()));
            }
            if (compressConfig != null) {
                for (TImage image : images) {
                    image.setCompressPath(compress(image.getOriginalPath()));
                }
            }
            listener.takeSuccess(TResult.of(images));
        } catch (IOException e) {
            listener.takeFail(TResult.of(new ArrayList<TImage>()), "图片处理失败：" + e.getMessage());
        }
    }

    private void start(Intent intent, int requestCode) {
        // A file:// output Uri is what the callers hand in; let it leave the process for this call.
        StrictMode.VmPolicy policy = StrictMode.getVmPolicy();
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            listener.takeFail(TResult.of(new ArrayList<TImage>()), "没有可用的应用");
        } finally {
            StrictMode.setVmPolicy(policy);
        }
    }

    private static ArrayList<Uri> pickedUris(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private File outputFile() throws IOException {
        File file = outPutUri != null && "file".equals(outPutUri.getScheme()) ? new File(outPutUri.getPath()) : newCacheFile();
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return file;
    }

    private File newCacheFile() throws IOException {
        File base = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File dir = new File(base, "takephoto");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return File.createTempFile("photo_", ".jpg", dir);
    }

    private File copyToFile(Uri uri, File file) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    /** Decodes the image, turned upright from its EXIF orientation when the options ask for it. */
    private Bitmap decode(Uri uri) throws IOException {
        Bitmap bitmap;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + uri);
        }
        if (takePhotoOptions != null && takePhotoOptions.isCorrectImage()) {
            int degrees = 0;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                if (in != null) {
                    int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                            : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                            : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
                }
            } catch (IOException e) {
                // no EXIF data: leave the image as it is
            }
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        }
        return bitmap;
    }

    /** Cuts the centre to the crop's aspect, scales it to outputX x outputY and writes it to {@code out}. */
    private void cropInto(Bitmap bitmap, File out) throws IOException {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (cropOptions != null && cropOptions.getOutputX() > 0 && cropOptions.getOutputY() > 0) {
            int ox = cropOptions.getOutputX();
            int oy = cropOptions.getOutputY();
            int cw = w;
            int ch = h;
            if ((long) w * oy > (long) h * ox) {
                cw = (int) ((long) h * ox / oy);
            } else {
                ch = (int) ((long) w * oy / ox);
            }
            Bitmap centre = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
            bitmap = Bitmap.createScaledBitmap(centre, ox, oy, true);
        }
        write(bitmap, out, 100);
    }

    /**
     * Scales the image down to maxPixel on its longer side and lowers the JPEG quality until the file is
     * at most maxSize bytes. The result goes to a new file when the raw one is kept, else over it.
     */
    private String compress(String path) throws IOException {
        File source = new File(path);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        int maxPixel = compressConfig.getMaxPixel();
        int maxSize = compressConfig.getMaxSize();
        if (longer <= 0) {
            throw new IOException("not an image: " + path);
        }
        if ((maxPixel <= 0 || longer <= maxPixel) && (maxSize <= 0 || source.length() <= maxSize)) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (maxPixel > 0 && longer / (options.inSampleSize * 2) >= maxPixel) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        int bigger = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxPixel > 0 && bigger > maxPixel) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() * maxPixel / bigger),
                    Math.max(1, bitmap.getHeight() * maxPixel / bigger), true);
        }
        File target = compressConfig.isEnableReserveRaw() ? newCacheFile() : source;
        int quality = 90;
        byte[] bytes = jpeg(bitmap, quality);
        while (maxSize > 0 && bytes.length > maxSize && quality > 10) {
            quality -= 10;
            bytes = jpeg(bitmap, quality);
        }
        try (OutputStream out = new FileOutputStream(target)) {
            out.write(bytes);
        }
        return target.getPath();
    }

    private static byte[] jpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        return bytes.toByteArray();
    }

    private static void write(Bitmap bitmap, File file, int quality) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(jpeg(bitmap, quality));
        }
    }
}
