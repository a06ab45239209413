package com.fenlerel.solarmangerenduser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.fenlerel.solarmangerenduser.stubs.keystore.AndroidKeyStoreStandIn;
import com.fenlerel.solarmangerenduser.stubs.restserver.RestServerStandIn;
import com.fenlerel.solarmangerenduser.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the app, as a launcher would: the REST stand-in on a local port, the app pointed at it,
 * SplashActivity built from the manifest (so FenleRelEndUserApp builds the Dagger graph), then the screen the splash
 * opens, drawn to target/start.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        AndroidKeyStoreStandIn.install();
        RestServerStandIn server = new RestServerStandIn();
        server.start();
        System.setProperty(AppConst.API_URL_PROPERTY, server.url());
        try {
            // Built without an intent, as from the launcher, so the splash picks the next screen
            // itself.
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next = shadowOf(splash).getNextStartedActivity();
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity shown = Robolectric.buildActivity(screen, next).setup().visible().get();
            // Runs the work posted to the main looper, so it has landed before the screenshot is
            // drawn.
            shadowOf(Looper.getMainLooper()).idle();
            View root = shown.getWindow().getDecorView();
            // The decor view must be laid out, because createBitmap throws when the width or
            // height is 0.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Start: " + screen.getSimpleName() + " shown, screenshot in " + file.getAbsolutePath());
        } finally {
            server.shutdown();
        }
    }
}
