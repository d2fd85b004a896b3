package com.pellaza.pa.markets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.text.TextLayoutResult;

import com.AppComponent;
import com.NavigationState;
import com.dorledor.features.livechat.ChatDestination;
import com.dorledor.feed.main.destinations.FeedMainDestination;
import com.dorledor.positions.pendingOrder.PendingOrderDestination;
import com.livechatinc.inappchat.ChatWindowViewImpl;
import dev.olshevski.navigation.reimagined.NavControllerExtKt;
import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens of the running app opened as its own code opens them (the app's one NavigationState): each builds its
 * view model through the app graph's view-model component (ServiceFactory), so a row that can't be built fails here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class AppScreensTest {

    private NavigationState navigation;

    @Before
    public void startApp() {
        // Android's runtime always has a default uncaught-exception handler (Crashlytics hands on to it).
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        }
        Activity activity = StartApp.launch();
        AppComponent graph = (AppComponent) ((App) activity.getApplication()).generatedComponent();
        navigation = graph.coroutineContextsProvider.get();
        // The navigation host sets its controller when it is first composed (later under load): wait for it, up to 20 s.
        long end = System.currentTimeMillis() + 20000;
        while (navigation.regularNavController == null && System.currentTimeMillis() < end) {
            StartApp.settle(100);
        }
    }

    @After
    public void closeApp() {
        StartApp.close();
    }

    @Test
    public void feedListsTheInsightsItGets() {
        // The Feed tab is off by the remote config's default (isFeedEnabled): its destination is opened as it is.
        NavControllerExtKt.navigate(navigation.getRegular(), new FeedMainDestination());
        // Its insights call finds no server here (in real time, on a background thread): the feed says it has none.
        List<String> shown = shown();
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && !shown.contains("No insights to show right now.")) {
            shown = shown();
        }
        assertTrue(shown.toString(), shown.contains("No insights to show right now."));
    }

    @Test
    public void feedTitleIsShownWhole() {
        NavControllerExtKt.navigate(navigation.getRegular(), new FeedMainDestination());
        // The top bar's title ("Radar") spans the bar: its one line is laid out whole, not cut to an ellipsis.
        List<TextLayoutResult> layouts = new ArrayList<>();
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && layouts.isEmpty()) {
            shown();
            for (StartApp.Item item : StartApp.items()) {
                if (item.node != null && item.value.equals("Radar")) {
                    AccessibilityAction<Function1<List<TextLayoutResult>, Boolean>> layout =
                            item.node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getGetTextLayoutResult(), () -> null);
                    layout.getAction().invoke(layouts);
                }
            }
        }
        assertFalse(layouts.toString(), layouts.isEmpty() || layouts.get(0).isLineEllipsized(0));
    }

    @Test
    public void supportChatOpens() {
        NavControllerExtKt.navigate(navigation.getRegular(), new ChatDestination());
        shown();
        boolean chatWindow = false;
        for (View root : StartApp.roots()) {
            chatWindow |= contains(root, ChatWindowViewImpl.class);
        }
        assertTrue(chatWindow);
    }

    @Test
    public void pendingOrderOpens() {
        // The pending order's screen builds its view model through the graph (case 74); offline the order can't be
        // loaded, so it offers a reload.
        NavControllerExtKt.navigate(navigation.getRegular(), new PendingOrderDestination(42L, "EURUSD"));
        List<String> shown = shown();
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && !shown.contains("Reload")) {
            shown = shown();
        }
        assertTrue(shown.toString(), shown.contains("Reload"));
    }

    /** The texts on the screen once it has settled, drawn as a device draws its frames. */
    private static List<String> shown() {
        StartApp.settle(1000);
        for (View root : StartApp.roots()) {
            root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
        }
        List<String> shown = new ArrayList<>();
        for (StartApp.Item item : StartApp.items()) {
            shown.add(item.value);
        }
        return shown;
    }

    private static boolean contains(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (contains(group.getChildAt(i), type)) {
                    return true;
                }
            }
        }
        return false;
    }
}
