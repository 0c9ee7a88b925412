package com.galriria.life.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galriria.life.AppTestSupport;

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
        assertTrue(AppTestSupport.visibleText(splash).contains("Galriria Life"));

        // The splash stays for 2.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        IntroActivity intro = AppTestSupport.nextActivity();
        assertTrue(splash.isFinishing());
        List<String> introText = AppTestSupport.visibleText(intro);
        assertEquals("Skip", introText.get(0));
        assertTrue(introText.contains("Recharge and Pay Bills"));

        AppTestSupport.click(intro, "Skip");

        LoginActivity login = AppTestSupport.nextActivity();
        assertTrue(intro.isFinishing());
        List<String> loginText = AppTestSupport.visibleText(login);
        assertTrue(loginText.toString(), loginText.contains("User ID"));
        assertTrue(loginText.toString(), loginText.contains("Login"));
    }
}
