/*
 * Readiness is judged only by the newhome_jinri text becoming non-empty. Everything found is
 * written to standard output, and the window image is written to target/screenshots/home.png when
 * rendering succeeds. Nothing here asserts, so the run reports rather than fails.
 */
package com.ixletor.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.ixletor.app.home.mvp.ui.main2.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start example (not a test): does the host's part. Starts the API stand-in, launches the
 * launcher MainActivity, waits for the home data and prints what the home tab shows.
 * Run: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void startApi() {
        System.out.println("API stand-in at " + TestSupport.server().url());
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView online = activity.findViewById(R.id.newhome_jinri);
        // The boolean result is only printed, not asserted, so an empty home still gets its texts
        // and screenshot dumped.
        boolean loaded = TestSupport.waitFor(() -> online.getText().length() > 0);
        System.out.println(loaded ? "home data loaded" : "home data did not arrive");
        System.out.println("bottom tabs: " + TestSupport.texts(activity.findViewById(R.id.bottomBar)));
        System.out.println("home tab shows:");
        for (String text : TestSupport.texts(activity)) {
            System.out.println("  " + text);
        }
        View root = activity.getWindow().getDecorView();
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/screenshots/home.png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("screenshot: " + out.getAbsolutePath());
        } catch (RuntimeException | LinkageError e) {
            System.out.println("no screenshot here: " + e);
        }
    }
}
