package com.pellaza.pa.markets;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.AppComponent;
import com.NavigationState;
import com.dorledor.auth.maintenance.MaintenanceDestination;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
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

    /**
     * Back after more than five minutes in the background: the main activity's timeout observer (graph case 93)
     * starts the launcher anew in a fresh task and opens the maintenance check skipping the on-air check. The
     * observer reads System.currentTimeMillis(): instrumented, it reads Robolectric's clock, which the test moves on.
     */
    @Test
    @Config(instrumentedPackages = "com.MaintenanceTimeoutObserver")
    public void backAfterFiveMinutesAwayStartsAnew() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        }
        Activity activity = StartApp.launch();
        NavigationState navigation = ((AppComponent) ((App) activity.getApplication()).generatedComponent()).coroutineContextsProvider.get();
        long end = System.currentTimeMillis() + 20000;
        while (navigation.regularNavController == null && System.currentTimeMillis() < end) {
            StartApp.settle(100);
        }
        StartApp.started.pause().stop();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(301));
        StartApp.started.restart().resume();
        StartApp.settle(100);

        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(next), next != null && (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        Object top = navigation.getRegular().getBackstack().getEntries().get(navigation.getRegular().getBackstack().getEntries().size() - 1).getDestination();
        assertTrue(String.valueOf(top), top instanceof MaintenanceDestination && ((MaintenanceDestination) top).getSkipOnAir());
    }
}
