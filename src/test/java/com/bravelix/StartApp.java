package com.bravelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;

import backend.BackendStandIn;

import com.bravelix.flows.login.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README, "Start"): starts the backend stand-in, lets Robolectric start the app as Android does
 * (MemberApp from the manifest, then the manifest's launcher activity), follows the activities the app's own routing
 * starts, and writes the screen it lands on to target/start-screen.png and its visible texts to the output (and to
 * target/start-screen.txt). A first run lands on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void startTheApp() throws Exception {
        // The platform installs the Android keystore before an app starts; Robolectric creates no manifest content
        // providers, so the stand-in's installer is run here.
        AndroidKeyStoreProvider.install();
        // Started before the app so the first-run host setup and login calls have a server to
        // reach. It is stopped in finally even when an assertion fails.
        BackendStandIn backend = BackendStandIn.start(BackendStandIn.DEFAULT_PORT);
        try {
            MemberApp app = (MemberApp) RuntimeEnvironment.getApplication();
            Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().resolveActivity(next, 0);
            assertNotNull("the manifest names no launcher activity", launcher);
            // The launcher intent carries only the package, so the resolved class name is set to
            // make it start that activity.
            next.setClassName(app, launcher.activityInfo.name);

            Activity screen = null;
            List<String> route = new ArrayList<>();
            // Each activity the routing starts is started in turn, until one starts no other.
            while (next != null && route.size() < 10) {
                // asSubclass throws if the routed component is not an Activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                route.add(type.getSimpleName());
                screen = Robolectric.buildActivity(type, next).setup().get();
                next = awaitStarted(screen);
            }

            // Relative to the working directory. writeScreenshot creates the target directory when
            // it is missing.
            File png = new File("target", "start-screen.png");
            writeScreenshot(screen, png);
            List<String> texts = new ArrayList<>();
            collectVisibleTexts(screen.getWindow().getDecorView(), texts);

            StringBuilder report = new StringBuilder();
            report.append("Route: ").append(String.join(" -> ", route)).append('\n');
            report.append("Screen: ").append(screen.getClass().getName()).append('\n');
            report.append("Screenshot: ").append(png.getAbsolutePath()).append('\n');
            report.append("Visible texts:\n");
            for (String text : texts) {
                report.append("  ").append(text).append('\n');
            }
            System.out.print(report);
            try (PrintWriter out = new PrintWriter(new File("target", "start-screen.txt"), StandardCharsets.UTF_8.name())) {
                out.print(report);
            }

            assertEquals("a first run lands on login", LoginActivity.class, screen.getClass());
        } finally {
            backend.stop();
        }
    }

    /** Runs the main looper (animations, delays, results of the network threads) for up to 5 s or until the activity starts another. */
    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        // 50 rounds of 100 ms give 5 s of looper time. The 10 ms real sleep each round lets
        // network threads post their results, since idleFor advances only the looper's clock.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /** Draws the window's decor view into a bitmap (native graphics) and writes it as PNG. */
    private static void writeScreenshot(Activity activity, File png) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // A window that was never laid out has zero size, and createBitmap throws on a zero width
        // or height, so it is measured and laid out at the display's size.
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The texts a member sees: shown text views with text, and the hints of empty fields. */
    private static void collectVisibleTexts(View view, List<String> texts) {
        // A hidden view hides its whole subtree, so the walk stops here.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            // The hint is used only for an empty EditText; a plain TextView with no text adds
            // nothing.
            if ((text == null || text.length() == 0) && view instanceof EditText) {
                text = textView.getHint();
            }
            // Texts are trimmed, blank ones are skipped, and they are listed in depth-first view
            // order.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectVisibleTexts(group.getChildAt(i), texts);
            }
        }
    }
}
