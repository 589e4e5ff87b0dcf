package com.quabevik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quabevik.data.ApiServiceModule;
import com.quabevik.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The host's part, which Android does on a device and Robolectric leaves to its caller: the
 * stand-in server, the services that the application started and bound, the activities that the app
 * starts, results handed back to their callers, and the main looper's time.
 */
public final class AppHost {
    /**
     * There is one server per JVM, shared by the tests of a class. newServer shuts down the
     * previous one.
     */
    private static StubServer server;
    private static final Map<Class<?>, Service> services = new LinkedHashMap<>();

    private AppHost() {
    }

    /** A fresh stand-in server; its start sets the setting that ApiServiceModule reads. */
    public static StubServer newServer() throws IOException {
        if (server != null) {
            server.shutdown();
        }
        server = StubServer.start();
        return server;
    }

    public static StubServer server() {
        return server;
    }

    /**
     * Points the app at the current server, as SplashModel does with the addresses the server hands
     * out (ApiServiceModule read the setting once, when an earlier test's server ran).
     */
    public static void pointAppAtServer() {
        String http = server.url();
        String ws = "ws" + http.substring(4);
        ApiServiceModule.USER_URL = http + "user/";
        ApiServiceModule.PLATFORM_URL = http + "platform/";
        ApiServiceModule.ASSET_URL = http + "asset/";
        ApiServiceModule.RATE_URL = http + "rate/";
        ApiServiceModule.API_URL = http + "api/";
        ApiServiceModule.OSS_URL = http + "oss/";
        ApiServiceModule.TICKER_WEBSOCKET = ws + "quote/";
        ApiServiceModule.ORDER_WEBSOCKET = ws + "notify/websocket?";
        ApiServiceModule.ZENDESK_LOGIN = http + "user/api/user/zendesk/";
    }

    /**
     * Creates each service that the application started, as Android would, and hands the binders to
     * the bindService calls: later calls get the binder of the service their intent names, and the
     * connections that the application bound in its onCreate (Robolectric answered those with no
     * binder, as no service existed yet) get it now, each through the interface it asks for.
     */
    public static void bootServices(Application app) throws Exception {
        // The map is cleared first, so service() never returns a service from an earlier test's
        // boot.
        services.clear();
        ShadowApplication shadow = shadowOf(app);
        // Lets the connections of the earlier bindService calls run first (with no binder).
        shadowOf(Looper.getMainLooper()).idle();
        final Map<ComponentName, IBinder> binders = new LinkedHashMap<>();
        // Each started service is taken off Robolectric's queue once, so one started twice is
        // created twice and the later one replaces the earlier one in the map.
        for (Intent started; (started = shadow.getNextStartedService()) != null; ) {
            Class<? extends Service> type = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
            // Flags 0 and start id 1, as for a service's first start.
            Service service = Robolectric.buildService(type, started).create().startCommand(0, 1).get();
            services.put(type, service);
            // onBind gets the start intent. A service that returns null is left out of binding.
            IBinder binder = service.onBind(started);
            if (binder != null) {
                ComponentName name = new ComponentName(app, type);
                binders.put(name, binder);
                // Later bindService calls for this class now receive this binder.
                shadow.setComponentNameAndServiceForBindServiceForIntent(new Intent(app, type), name, binder);
            }
        }
        // The list is copied, so callbacks that bind or unbind do not change the list being
        // walked. Connections already unbound are skipped.
        for (ServiceConnection connection : new ArrayList<>(shadow.getBoundServiceConnections())) {
            if (!shadow.getUnboundServiceConnections().contains(connection)) {
                // One binder answers for all the services. asInterface finds the local stub by its
                // descriptor, and the first service started with a match wins.
                connection.onServiceConnected(null, new Binder() {
                    @Override
                    public IInterface queryLocalInterface(String descriptor) {
                        for (IBinder binder : binders.values()) {
                            IInterface local = binder.queryLocalInterface(descriptor);
                            if (local != null) {
                                return local;
                            }
                        }
                        return null;
                    }
                });
            }
        }
    }

    /** The running service of the type, as the last boot created it (null when none). */
    public static <T extends Service> T service(Class<T> type) {
        return type.cast(services.get(type));
    }

    /** Destroys the services of the last boot, closing their sockets. */
    public static void stopServices() {
        for (Service service : services.values()) {
            // onDestroy is called directly; the services are not run through a controller.
            service.onDestroy();
        }
        services.clear();
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Launches the activity that the app started last (null when it started none). */
    public static Activity follow(Application app) throws ClassNotFoundException {
        // Each call consumes one start from the queue, so a second call gives another start or
        // null.
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return launch(type, next);
    }

    /** Hands the finished activity's result to the caller that started it for {@code requestCode}. */
    public static void returnResult(Activity caller, Activity finished, int requestCode) {
        ShadowActivity child = shadowOf(finished);
        // The result code and data are those the finished activity set with setResult.
        shadowOf(caller).receiveResult(new Intent(caller, finished.getClass()), child.getResultCode(), child.getResultIntent());
    }

    /** Runs the main looper, in steps of 20 ms of its clock, until the condition holds. */
    public static void idleUntil(BooleanSupplier done, long timeoutMillis) {
        // The timeout runs on the wall clock, while the looper's clock moves 20 ms per round. Each
        // round sleeps 10 ms, so a 5000 ms timeout allows at most about 500 rounds, about 10 s of
        // looper time. The sleep lets other threads, such as the server's replies, make progress.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt restores the flag and returns quietly, with the condition unmet.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Runs the main looper for the given time of its clock. */
    public static void idle(long millis) {
        // Time goes in whole 20 ms steps, rounded up: idle(50) runs three steps, 60 ms.
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The texts of the text views on screen under the view, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden, fully transparent and clipped views are skipped together with their children.
        if (!view.isShown() || view.getAlpha() == 0 || !onScreen(view)) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed, and text that is only whitespace is left out.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Whether some of the view lies inside each of its parents, their scrolling included. */
    private static boolean onScreen(View view) {
        // The rectangle starts in the view's own coordinates and is moved into each parent's.
        // Translation is cut to whole pixels. intersect also clips the rectangle, so each higher
        // parent tests only the part still visible.
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            rect.offset(v.getLeft() + (int) v.getTranslationX() - parent.getScrollX(),
                    v.getTop() + (int) v.getTranslationY() - parent.getScrollY());
            if (!rect.intersect(0, 0, parent.getWidth(), parent.getHeight())) {
                return false;
            }
        }
        return true;
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, String path) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // A window never laid out is given 720 by 1280 px.
        if (decor.getWidth() == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 720, 1280);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(path);
        // path must include a directory; the missing ones are created.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
