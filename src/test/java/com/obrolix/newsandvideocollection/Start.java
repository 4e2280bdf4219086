/*
 * Launches MainActivity against stubs/data.json without assertions, lets it run for three seconds,
 * prints every visible text on the window and renders the decor view to target/start.png. It does
 * not extend ServerHarness, so it starts and stops the server itself through that class's static
 * methods; no temp data file is involved.
 */
package com.obrolix.newsandvideocollection;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.obrolix.newsandvideocollection.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (mvn -q test -Dtest=Start): the app on stubs/data.json. It prints the texts on the
 * first screen and writes it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        ServerHarness.startServer(new File("stubs/data.json"));
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // A fixed three-second run stands in for waitFor, since there is no condition to wait
            // on; each idle advances the looper 20 ms.
            for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; ) {
                ServerHarness.idle();
            }
            View screen = activity.getWindow().getDecorView();
            System.out.println("On screen: " + ServerHarness.texts(screen));
            // The size comes from the laid-out decor view; native graphics mode lets draw put real
            // pixels into the ARGB bitmap.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            // This runs in finally, so the python process ends even when setup or drawing throws.
            ServerHarness.stopServer();
        }
    }
}
