package com.pellaza.pa.markets;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import server.Quote;
import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): launches the app's Application and launcher Activity, as the
 * manifest names them, under Robolectric with native graphics, and writes what the screen shows
 * (a PNG and a list of the visible texts and test tags) into target/start (-Dout=DIR). -Dsteps=FILE
 * gives steps, one a line: "tap TARGET" (or "tap TARGET @DX,DY": DX, DY dp from its middle),
 * "type TARGET | TEXT", "scroll TARGET" (a drag up from it), "back", "wait MS", "open LINK" (a link tapped outside
 * the app: the activity's new intent), "pick FILE" (the picker the app started for a result gives FILE back), "cancel"
 * (the screen the app started for a result, e.g. Google's sign-in, is closed unanswered), "notifications off" (or "on":
 * the app's notifications in the device's settings); TARGET
 * is a text, content description or test tag on the screen (a checkbox or switch is "[ ]" or "[x]"); "{code}" in a
 * step stands for the last code
 * the stand-in server's outbox got, "{bid SYMBOL+D}" / "{ask SYMBOL-D}" for its walked price now (plus or minus D). The screen is written again after each step. Unless
 * -Dapp.api.url names a server or -Dserver=none asks for none, the run starts the stand-in of the
 * app's servers (stubs/server) and points the app's hosts at it; with a server the app is on a
 * validated Wi-Fi network. Run it with: mvn test -Dtest=StartApp [-Dsteps=FILE]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class StartApp {

    /** One thing on the screen: its text or tag, where it is, and the view it lies in. */
    static final class Item {
        final String kind;
        final String value;
        final Rect bounds;
        final View root;
        final SemanticsNode node;
        final View view;

        Item(String kind, String value, Rect bounds, View root, SemanticsNode node, View view) {
            this.kind = kind;
            this.value = value;
            this.bounds = bounds;
            this.root = root;
            this.node = node;
            this.view = view;
        }
    }

    private Activity activity;

    /** The stand-in server of this run (null: none); the app's network, offered to each callback it registers. */
    private static StandInServer standIn;
    private Network wifi;
    private final Set<ConnectivityManager.NetworkCallback> offered = new HashSet<>();

    /** The settings that point the app's hosts at a server (HostRules, the AI client). */
    private static final String[] HOSTS = {"app.api.url", "app.grpc.address", "app.ai.url", "app.remoteconfig.url"};

    /** The activity launch() started, closed by close(). */
    static ActivityController<? extends Activity> started;

    /**
     * The hosts' settings point at the stand-in server before the Application (which reads them) is created; its parts
     * start in run(), once the Android environment is up (their code may use Android's classes).
     */
    @BeforeClass
    public static void pointAtServer() throws IOException {
        if (System.getProperty("app.api.url") == null && !"none".equals(System.getProperty("server"))) {
            standIn = new StandInServer(output(), new File("stubs/server"));
            try (java.net.ServerSocket socket = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
                standIn.setGrpcPort(socket.getLocalPort());
            }
            System.setProperty("app.api.url", standIn.getApiUrl());
            System.setProperty("app.grpc.address", "127.0.0.1:" + standIn.getGrpcPort());
            System.setProperty("app.ai.url", standIn.getAiUrl());
            System.setProperty("app.remoteconfig.url", standIn.getApiUrl().replace("/api/", "/remote-config"));
        }
    }

    @AfterClass
    public static void stopServer() {
        if (standIn != null) {
            standIn.stop();
            standIn = null;
            for (String host : HOSTS) {
                System.clearProperty(host);
            }
        }
    }

    private static File output() {
        return new File(System.getProperty("out", "target/start"));
    }

    @Test
    public void run() throws IOException {
        File out = output();
        out.mkdirs();
        try {
            if (standIn != null) {
                standIn.start(StandInServer.Companion.getPARTS());
            }
            if (System.getProperty("app.api.url") != null) {
                joinWifi();
            }
            activity = launch();
            pass(3000);
            int index = 0;
            write(out, index++, "start", "");
            String steps = System.getProperty("steps", "");
            if (!steps.isEmpty()) {
                for (String line : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8)) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    String result = step(standIn == null ? line : prices(line.replace("{code}", standIn.getOutbox().getLastCode())));
                    pass(1000);
                    write(out, index++, line.replaceAll("[^A-Za-z0-9]+", "-"), result);
                }
            }
        } finally {
            close();
        }
    }

    /** The device is on Wi-Fi (connected, with internet, validated): the active network and its capabilities. */
    private void joinWifi() {
        ConnectivityManager manager = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager shadow = shadowOf(manager);
        shadow.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        wifi = manager.getActiveNetwork();
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadow.setNetworkCapabilities(wifi, capabilities);
    }

    /** Tells each network callback the app registered since the last time that the Wi-Fi is there, as a device does. */
    private void offerWifi() {
        if (wifi == null) {
            return;
        }
        ConnectivityManager manager = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(manager).getNetworkCallbacks())) {
            if (offered.add(callback)) {
                callback.onAvailable(wifi);
                callback.onCapabilitiesChanged(wifi, manager.getNetworkCapabilities(wifi));
            }
        }
    }

    /**
     * Lets ms pass in real time and on the clock together, frame by frame: the app's calls run on background threads in
     * real time, its screens on the clock.
     */
    private void pass(long ms) {
        long realStart = System.currentTimeMillis();
        long clockStart = SystemClock.uptimeMillis();
        while (true) {
            offerWifi();
            long real = System.currentTimeMillis() - realStart;
            long clock = SystemClock.uptimeMillis() - clockStart;
            if (real >= ms && clock >= ms) {
                break;
            }
            long target = real >= ms ? ms : Math.min(ms, real + 16);
            if (clock < target) {
                settle(Math.min(100, target - clock));
            } else {
                settle(0);
                try {
                    Thread.sleep(Math.min(16, ms - real));
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * Starts the Activity that the manifest names as launcher; Robolectric creates the Application first. Frames come
     * only as the clock moves (settle): unpaused, Robolectric's choreographer moves the clock by a frame at every frame
     * request, so an endless animation (a loading spinner) kept the main looper from ever being idle.
     */
    public static Activity launch() {
        return launch(null);
    }

    /** The start from a link: the launch intent carries [link] as its data (null: none). */
    public static Activity launch(String link) {
        ShadowChoreographer.setPaused(true);
        requeueComposeDispatch();
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("The manifest names no launcher activity");
        }
        if (link != null) {
            intent.setData(android.net.Uri.parse(link));
        }
        try {
            // The providers the manifest names start with the app, as on a device (Robolectric starts none): androidx.startup's
            // runs the libraries' initializers (ProcessLifecycleOwner, which follows the activities from here on).
            for (ProviderInfo info : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            started = Robolectric.buildActivity(type, intent);
            return started.setup().get();
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Ends the launched activity and lets the main looper run what is still queued for it. Every test that launches
     * the app calls this when it ends: Robolectric drops the main looper's queue between tests, while Compose's main
     * dispatcher (AndroidUiDispatcher.Main, one per JVM) keeps the flag that its run is queued: a run dropped so
     * never comes and no later app test composes anything past its first frame (it stays on the splash).
     */
    public static void close() {
        if (started != null) {
            started.pause().stop().destroy();
            started = null;
            settle(100);
        }
    }

    /**
     * Compose's main dispatcher (AndroidUiDispatcher.Main, one per sandbox) runs Compose's snapshot notices, which bring
     * a state change to the screen, and keeps a flag that its run is queued on the main looper and for the next frame.
     * Robolectric drops the looper's queue and the choreographer's callbacks when a test ends: any earlier test in the
     * sandbox that changed Compose state and ended before that run came (no app test need be) left the flags set and the
     * run gone, and this app start would stay on its first frame. The flags are cleared and the run queued again.
     */
    private static void requeueComposeDispatch() {
        AndroidUiDispatcher dispatcher = (AndroidUiDispatcher) AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        try {
            Object callback = field("dispatchCallback").get(dispatcher);
            synchronized (field("lock").get(dispatcher)) {
                ((Handler) field("handler").get(dispatcher)).removeCallbacks((Runnable) callback);
                dispatcher.getChoreographer().removeFrameCallback((Choreographer.FrameCallback) callback);
                field("scheduledTrampolineDispatch").setBoolean(dispatcher, false);
                field("scheduledFrameDispatch").setBoolean(dispatcher, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () -> { });
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field field = AndroidUiDispatcher.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Lets the main looper run for ms of clock time, frame by frame. */
    public static void settle(long ms) {
        long end = SystemClock.uptimeMillis() + ms;
        while (SystemClock.uptimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            layOut();
        }
        shadowOf(Looper.getMainLooper()).idle();
        layOut();
    }

    /**
     * Measures and places what Compose changed, as a frame does. In an app test run after another one in the same JVM
     * the window's layout passes stop coming under Robolectric: the composed content of a lazy list or pager (built
     * while it is measured) then stayed empty although its state was loaded.
     */
    private static void layOut() {
        for (View root : roots()) {
            layOut(root);
        }
    }

    private static void layOut(View view) {
        if (view instanceof ViewRootForTest && ((ViewRootForTest) view).getHasPendingMeasureOrLayout()) {
            ((ViewRootForTest) view).measureAndLayoutForTest();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                layOut(group.getChildAt(i));
            }
        }
    }

    private String step(String line) {
        String[] parts = line.split("\\s+", 2);
        String verb = parts[0].toLowerCase();
        String arg = parts.length > 1 ? parts[1] : "";
        switch (verb) {
            case "tap": {
                // "tap TARGET @DX,DY": a touch DX, DY dp away from the target's middle (something with no text, description or tag beside it).
                java.util.regex.Matcher at = java.util.regex.Pattern.compile("(.*?)\\s+@(-?\\d+),(-?\\d+)").matcher(arg);
                if (at.matches()) {
                    float dp = activity.getResources().getDisplayMetrics().density;
                    return tap(find(at.group(1), true), Integer.parseInt(at.group(2)) * dp, Integer.parseInt(at.group(3)) * dp);
                }
                return tap(find(arg, true));
            }
            case "type": {
                int bar = arg.indexOf('|');
                String target = bar < 0 ? "" : arg.substring(0, bar).trim();
                String text = bar < 0 ? arg : arg.substring(bar + 1).trim();
                return type(target.isEmpty() ? focusedField() : find(target, false), text);
            }
            case "back":
                if (activity instanceof ComponentActivity) {
                    ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
                } else {
                    activity.onBackPressed();
                }
                return "";
            case "open":
                started.newIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(arg)));
                return "";
            case "scroll":
                return scroll(find(arg, false));
            case "pick":
                return pick(new File(arg));
            case "cancel":
                return cancel();
            case "wait":
                pass(arg.isEmpty() ? 1000 : Long.parseLong(arg));
                return "";
            case "notifications":
                // "notifications off" / "on": the app's notifications in the device's settings (off: as a new install on Android 13 and later).
                shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(!"off".equals(arg));
                return "";
            default:
                return "! unknown step: " + line + "\n";
        }
    }

    /**
     * The visible item whose text, description or tag is the target (else the first one that contains it), in the top
     * window first (a sheet or dialog covers what lies under it); for a tap, one that takes clicks first.
     */
    private Item find(String target, boolean tap) {
        List<View> roots = roots();
        Item best = null;
        int bestRank = Integer.MAX_VALUE;
        for (Item item : items()) {
            boolean exact = item.value.equals(target);
            if (!exact && !item.value.contains(target)) {
                continue;
            }
            int rank = (roots.size() - 1 - roots.indexOf(item.root)) * 4 + (exact ? 0 : 2) + (tap && !clickable(item) ? 1 : 0);
            if (rank < bestRank) {
                best = item;
                bestRank = rank;
            }
        }
        return best;
    }

    /** The item or the node it lies in takes clicks (a button's text lies in the button). */
    private static boolean clickable(Item item) {
        if (item.view != null) {
            return item.view.isClickable() || (item.view.getParent() instanceof View && ((View) item.view.getParent()).isClickable());
        }
        SemanticsNode node = item.node;
        return node != null && (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                || (node.getParent() != null && node.getParent().getConfig().contains(SemanticsActions.INSTANCE.getOnClick())));
    }

    private Item focusedField() {
        for (Item item : items()) {
            if (item.kind.equals("field")) {
                return item;
            }
        }
        return null;
    }

    /** "{bid SYMBOL}" or "{ask SYMBOL}", with "+D" or "-D" before the brace: the stand-in's walked price now, in its digits. */
    private String prices(String line) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{(bid|ask) (\\w+)([+-][0-9.]+)?\\}").matcher(line);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            Quote quote = standIn.getPrices().quote(m.group(2));
            double price = quote == null ? 0 : (m.group(1).equals("bid") ? quote.getBid() : quote.getAsk());
            price += m.group(3) == null ? 0 : Double.parseDouble(m.group(3));
            m.appendReplacement(out, java.math.BigDecimal.valueOf(price)
                .setScale(standIn.getPrices().digits(m.group(2)), java.math.RoundingMode.HALF_UP).toPlainString());
        }
        m.appendTail(out);
        return out.toString();
    }

    /** Taps the middle of the item with a down and an up touch event on its window. */
    private String tap(Item item) {
        return tap(item, 0, 0);
    }

    private String tap(Item item, float dx, float dy) {
        if (item == null) {
            return "! nothing to tap\n";
        }
        float x = item.bounds.exactCenterX() + dx;
        float y = item.bounds.exactCenterY() + dy;
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        item.root.dispatchTouchEvent(press);
        press.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        MotionEvent release = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
        item.root.dispatchTouchEvent(release);
        release.recycle();
        return "";
    }

    /**
     * Drags from the middle of the item up by half its window's height, frame by frame, as a finger does: a list or
     * page scrolls what lies below into view, a sheet is pulled open.
     */
    private String scroll(Item item) {
        if (item == null) {
            return "! nothing to scroll\n";
        }
        float x = item.bounds.exactCenterX();
        float y = item.bounds.exactCenterY();
        float distance = Math.min(y, item.root.getHeight() / 2f);
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y - distance * Math.min(i, 10) / 10, 0);
            item.root.dispatchTouchEvent(event);
            event.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        return "";
    }

    /** The picker the app last started for a result (a document or photo picker) hands back the file as picked. */
    private String pick(File file) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult picker = lastStartedForResult(shadow);
        if (picker == null) {
            return "! no picker was started\n";
        }
        if (!file.isFile()) {
            return "! no file " + file + "\n";
        }
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file.getAbsoluteFile())));
        return "";
    }

    /** The screen the app last started for a result (another app's: Google's sign-in) is closed unanswered. */
    private String cancel() {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult started = lastStartedForResult(shadow);
        if (started == null) {
            return "! no screen was started for a result\n";
        }
        shadow.receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        return "";
    }

    /**
     * The screen the app last started for a result, past permission requests (the notifications pop-up's); the older ones
     * are dropped. Robolectric hands the started ones newest first: the first is the last started.
     */
    private static ShadowActivity.IntentForResult lastStartedForResult(ShadowActivity shadow) {
        ShadowActivity.IntentForResult last = null;
        for (ShadowActivity.IntentForResult next; (next = shadow.getNextStartedActivityForResult()) != null; ) {
            last = last == null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction()) ? next : last;
        }
        return last;
    }

    /** Puts the text into the field: a Compose text field through its set-text action, an EditText directly. */
    @SuppressWarnings("unchecked")
    private String type(Item item, String text) {
        if (item == null) {
            return "! no field to type into\n";
        }
        if (item.view instanceof EditText) {
            item.view.requestFocus();
            ((EditText) item.view).setText(text);
            return "";
        }
        for (SemanticsNode node = item.node; node != null; node = node.getParent()) {
            SemanticsConfiguration config = node.getConfig();
            AccessibilityAction<?> focus = config.getOrElseNullable(SemanticsActions.INSTANCE.getRequestFocus(), () -> null);
            AccessibilityAction<?> setText = config.getOrElseNullable(SemanticsActions.INSTANCE.getSetText(), () -> null);
            if (setText != null) {
                if (focus != null && focus.getAction() != null) {
                    ((Function0<Boolean>) focus.getAction()).invoke();
                }
                ((Function1<AnnotatedString, Boolean>) setText.getAction()).invoke(new AnnotatedString(text, new ArrayList<>(), new ArrayList<>()));
                return "";
            }
        }
        return "! " + item.value + " takes no text\n";
    }

    /** Every visible text, description, field and test tag, in the windows' order (dialogs last). */
    static List<Item> items() {
        List<Item> items = new ArrayList<>();
        for (View root : roots()) {
            collect(root, root, items);
        }
        return items;
    }

    static List<View> roots() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            if (root != null && root.isShown()) {
                roots.add(root);
            }
        }
        return roots;
    }

    private static void collect(View root, View view, List<Item> items) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewRootForTest) {
            SemanticsNode node = ((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode();
            collect(root, node, items);
        } else if (view instanceof TextView) {
            Rect rect = new Rect();
            if (view.getGlobalVisibleRect(rect) && ((TextView) view).getText().length() > 0) {
                items.add(new Item(view instanceof EditText ? "field" : "text", ((TextView) view).getText().toString(), rect, root, null, view));
            }
        }
        if (view.getContentDescription() != null && !(view instanceof ViewRootForTest)) {
            Rect rect = new Rect();
            if (view.getGlobalVisibleRect(rect)) {
                items.add(new Item("desc", view.getContentDescription().toString(), rect, root, null, view));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(root, group.getChildAt(i), items);
            }
        }
    }

    private static void collect(View root, SemanticsNode node, List<Item> items) {
        androidx.compose.ui.geometry.Rect box = node.getBoundsInWindow();
        Rect rect = new Rect((int) box.getLeft(), (int) box.getTop(), (int) box.getRight(), (int) box.getBottom());
        if (rect.isEmpty() && !node.getChildren().isEmpty()) {
            rect = null;
        }
        if (rect != null && !rect.isEmpty()) {
            SemanticsConfiguration config = node.getConfig();
            String tag = config.getOrElseNullable(SemanticsProperties.INSTANCE.getTestTag(), () -> null);
            if (tag != null) {
                items.add(new Item("tag", tag, rect, root, node, null));
            }
            AnnotatedString edit = config.getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
            if (edit != null) {
                items.add(new Item("field", edit.getText(), rect, root, node, null));
            }
            List<AnnotatedString> texts = config.getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (texts != null && edit == null) {
                for (AnnotatedString text : texts) {
                    items.add(new Item("text", text.getText(), rect, root, node, null));
                }
            }
            ToggleableState toggle = config.getOrElseNullable(SemanticsProperties.INSTANCE.getToggleableState(), () -> null);
            if (toggle != null) {
                items.add(new Item("toggle", toggle == ToggleableState.On ? "[x]" : "[ ]", rect, root, node, null));
            }
            List<String> descriptions = config.getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
            if (descriptions != null) {
                for (String description : descriptions) {
                    items.add(new Item("desc", description, rect, root, node, null));
                }
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(root, child, items);
        }
    }

    /** How many toasts the app had shown when the screen was last written. */
    private int toasts;

    /** Writes NN-name.png (every window drawn in place) and NN-name.txt (one line an item, a toast shown since first). */
    private void write(File out, int index, String name, String note) throws IOException {
        String base = String.format("%02d-%s", index, name.length() > 40 ? name.substring(0, 40) : name);
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots()) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try (OutputStream stream = new FileOutputStream(new File(out, base + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        StringBuilder text = new StringBuilder(note);
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            text.append("toast\t").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        for (Item item : items()) {
            text.append(item.kind).append('\t').append(item.value.replace('\n', ' ')).append('\t')
                    .append(item.bounds.toShortString()).append('\n');
        }
        Files.write(new File(out, base + ".txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("start: wrote " + new File(out, base) + ".png/.txt\n" + text);
    }
}
