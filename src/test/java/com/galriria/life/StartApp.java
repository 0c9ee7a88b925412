package com.galriria.life;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.galriria.life.backend.StandInBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start command (mvn -B test -Dtest=StartApp; not named *Test, so the plain test run skips
 * it). It starts the backend stand-in, launches the app from the manifest's launcher activity as a
 * device would on a fresh install, and follows it from screen to screen: for each screen it prints
 * the text a user sees and saves a picture under target/screens/. It stops at the first screen that
 * waits for the user (the intro on a fresh install).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Screens followed at most, in case the app kept moving on by itself. */
    private static final int MAX_SCREENS = 10;

    /** Looper time a screen gets to move on by itself (the splash waits 2.5 s). */
    private static final Duration SCREEN_TIME = Duration.ofSeconds(5);

    @Test
    public void start() throws IOException {
        StandInBackend backend = AppTestSupport.backend();
        System.out.println("Backend stand-in on " + backend.baseUrl());

        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            throw new AssertionError("The manifest names no launcher activity");
        }
        File dir = new File("target/screens");
        dir.mkdirs();

        for (int n = 1; intent != null && n <= MAX_SCREENS; n++) {
            Activity activity = AppTestSupport.launch(intent);
            String name = activity.getClass().getSimpleName();
            File png = new File(dir, n + "-" + name + ".png");
            save(activity, png);
            System.out.println();
            System.out.println("Screen " + n + ": " + name + "  (" + png.getPath() + ")");
            for (String text : AppTestSupport.visibleText(activity)) {
                System.out.println("    " + text);
            }
            intent = waitForNextScreen();
        }
        System.out.println();
        System.out.println("The app waits for the user here.");
    }

    /**
     * Lets the looper clock run for up to SCREEN_TIME in small steps, with a short real pause per
     * step for server answers, and returns the intent of the activity the app started, or null.
     */
    private static Intent waitForNextScreen() {
        Duration step = Duration.ofMillis(100);
        for (Duration spent = Duration.ZERO; spent.compareTo(SCREEN_TIME) < 0; spent = spent.plus(step)) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }

    /** Draws the activity's window, laid out at the size of the screen, into a PNG file. */
    private static void save(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            int height = activity.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
