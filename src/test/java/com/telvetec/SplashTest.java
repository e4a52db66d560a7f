/*
 * Starts the splash screen with no intent, advances the clock three seconds and checks that a
 * fresh start moves on to sign-in.
 */
package com.telvetec;

import com.telvetec.activity.SignInActivity;
import com.telvetec.activity.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SplashTest extends AppTest {
    @Test
    public void freshStartReachesSignIn() {
        SplashActivity splash = start(SplashActivity.class, null);
        idleFor(3000);
        assertEquals(SignInActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
