/*
 * Runs one launch of the app from its launcher under Robolectric with native graphics. It prints
 * the class of the screen reached and that screen's visible texts, then saves a PNG snapshot of
 * it.
 */
package com.calridex.haoka;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The app's start under Robolectric (run by Start, not by the tests): launcher → splash → home page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity home = AppRunner.launch();
        System.out.println("screen: " + (home == null ? "none" : home.getClass().getName()));
        // When the splash started no activity, the test returns without failing and the printed
        // line is the only result.
        if (home == null) {
            return;
        }
        // Gives the home page three seconds of looper time so its network answers can arrive
        // before the texts are read.
        AppRunner.settle(3000);
        View decor = home.getWindow().getDecorView();
        for (String text : AppRunner.visibleTexts(decor)) {
            System.out.println("  " + text);
        }
        // createBitmap rejects a zero width or height, and a view that was never laid out has size
        // 0, so each side is at least 1.
        int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
    }
}
