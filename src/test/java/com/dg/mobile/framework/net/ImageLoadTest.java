/*
 * Checks that Universal Image Loader's singleton is already initialised once the application has
 * started. It then writes an 8 by 6 PNG into the cache directory with ImageIO, loads it
 * synchronously through a file URI, and expects a bitmap of the same size.
 */
package com.dg.mobile.framework.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The image loader that the app sets up at start loads an image into a bitmap. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoadTest {

    @Test
    public void loaderIsReadyAtStartAndLoadsAnImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(ImageLoader.getInstance().isInited());

        File photo = new File(app.getCacheDir(), "goods.png");
        // A blank RGB image is enough, since only the decoded width and height are checked.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", photo);
        // loadImageSync blocks until the image is decoded, so the checks need no waiting.
        Bitmap bitmap = ImageLoader.getInstance().loadImageSync("file://" + photo.getAbsolutePath());
        assertNotNull(bitmap);
        assertEquals(8, bitmap.getWidth());
        assertEquals(6, bitmap.getHeight());
    }
}
