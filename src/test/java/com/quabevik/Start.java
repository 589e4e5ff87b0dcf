package com.quabevik;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.quabevik.mvp.hometab.view.HomeTabActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: does the host's part and no more. It starts the stand-in server, lets Robolectric
 * create QuabevikApplication from the manifest, starts the services the application asked for,
 * launches the manifest's launcher activity, follows the activities the app opens until the home
 * tab shows, then prints the texts on screen and writes target/start.png.
 * Run: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    /**
     * The server is made once for the class, before the test lets Robolectric create the
     * application.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.newServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Services stop before the server shuts down, so none is left running against a closed
        // server.
        AppHost.stopServices();
        AppHost.server().shutdown();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Pointed before the services boot and the first screen opens, so their first requests
        // reach this server.
        AppHost.pointAppAtServer();
        AppHost.bootServices(app);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The first screen is the launcher activity from the manifest, not a class named here.
        Activity screen = AppHost.launch(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
        // A one-element array, so the lambda can change the screen it last saw.
        final Activity[] shown = {screen};
        AppHost.idleUntil(() -> {
            try {
                // Null when the app started nothing new; the last screen seen is kept.
                Activity next = AppHost.follow(app);
                if (next != null) {
                    shown[0] = next;
                }
            } catch (ClassNotFoundException e) {
                // Unchecked, so the wait stops at once with the cause.
                throw new IllegalStateException(e);
            }
            return shown[0] instanceof HomeTabActivity;
        }, 30000);
        // Two seconds more, so the home tab's first loads settle before the picture.
        AppHost.idle(2000);
        // Drawing first lets scrolling views finish their scroll, so the texts are those drawn.
        File png = AppHost.screenshot(shown[0], "target/start.png");
        System.out.println("Screen: " + shown[0].getClass().getSimpleName());
        for (String text : AppHost.visibleTexts(shown[0].getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }
}
