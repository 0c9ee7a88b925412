/*
 * Checks the path of a fresh install through Robolectric. The splash shows the app name, and the
 * main looper clock is then advanced by hand so the splash delay can be checked at both sides of
 * its end. Once the intro is started, its Skip is tapped and the login screen must follow. Each
 * screen that hands over must be finishing.
 */
package com.galriria.life.activity;

import static com.galriria.life.AppTestSupport.nextActivity;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.visibleText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/**
 * The first start of the app: the splash, then the intro, whose Skip leads to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void freshInstallShowsSplashThenIntroAndSkipLeadsToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(visibleText(splash).contains("Galriria Life"));

        // The splash stays for 2.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        // At 2400 ms, 100 ms short of the delay, no next screen has been started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The extra 100 ms brings the clock to 2500 ms, when the intro must start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        IntroActivity intro = nextActivity();
        assertTrue(splash.isFinishing());
        List<String> introText = visibleText(intro);
        // Skip must be the first text of the intro, ahead of its slide texts.
        assertEquals("Skip", introText.get(0));
        assertTrue(introText.contains("Recharge and Pay Bills"));

        tap(intro, "Skip");

        LoginActivity login = nextActivity();
        assertTrue(intro.isFinishing());
        List<String> loginText = visibleText(login);
        // The collected text is passed as the failure message, so a failing run shows what the
        // login screen displayed.
        assertTrue(loginText.toString(), loginText.contains("User ID"));
        assertTrue(loginText.toString(), loginText.contains("Login"));
    }
}
