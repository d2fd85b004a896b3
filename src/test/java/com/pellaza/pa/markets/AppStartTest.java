package com.pellaza.pa.markets;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The app starts: the manifest's Application builds the app graph, the launcher activity is injected from
 * it and shows its first screen, MainScreen's MaintenanceDestination: its app-status call finds no server
 * here, so it shows its connection error and "Try again".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class AppStartTest {

    @After
    public void closeApp() {
        StartApp.close();
    }

    @Test
    public void startsOnItsFirstScreen() {
        // Android's runtime always has a default uncaught-exception handler; a JVM has none, and Crashlytics'
        // handler (installed by the app's start) ends the whole JVM when it finds none to hand on to.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        }
        Activity activity = StartApp.launch();
        List<String> shown = new ArrayList<>();
        // The status call runs on a background thread in real time: wait up to 20 s of it for the answer.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && !shown.contains("Try again")) {
            StartApp.settle(500);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shown.clear();
            // Drawn as a device draws its frames (the screen's content is placed when it is drawn).
            for (View root : StartApp.roots()) {
                root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
            }
            for (StartApp.Item item : StartApp.items()) {
                shown.add(item.value);
            }
        }

        assertTrue(activity instanceof MainActivity);
        // Injected from the activity component (AppModule.inject): the components holder is set.
        assertTrue(((MainActivity) activity).componentsHolder != null);
        assertTrue(shown.toString(), shown.contains("Try again"));
    }
}
