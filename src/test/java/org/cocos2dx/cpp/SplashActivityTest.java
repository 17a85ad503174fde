/*
 * Robolectric tests of the consent flow at launch: after the splash ends, two agreement dialogs
 * are shown in turn, and only accepting both stores consent and starts AppActivity. Consent lives
 * in the "is" preferences under "userPrivacy".
 */
package org.cocos2dx.cpp;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("is", Context.MODE_PRIVATE);

    private SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling the main looper for a second lets GameSplashActivity's 1000 ms delay pass, so
        // onSplashStop runs and the first dialog shows.
        GameStart.endSplash();
        return splash;
    }

    /** Answers the dialog on screen and returns its title. */
    private CharSequence answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        CharSequence title = shadowOf(dialog).getTitle();
        dialog.getButton(button).performClick();
        // Runs work the click posted, such as the next dialog or the activity start, before the
        // caller checks.
        shadowOf(getMainLooper()).idle();
        return title;
    }

    @Test
    public void acceptingBothAgreementsStoresConsentAndStartsTheGame() {
        SplashActivity splash = launch();
        assertEquals("用户协议", answer(BUTTON_POSITIVE));
        // Nothing is stored after only the first acceptance.
        assertFalse(prefs.contains("userPrivacy"));
        assertEquals("隐私政策", answer(BUTTON_POSITIVE));
        // Consent is stored as 2 only once the second agreement is accepted.
        assertEquals(2, prefs.getInt("userPrivacy", 0));
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void decliningEitherAgreementFinishesAndStoresNothing() {
        SplashActivity splash = launch();
        answer(BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The first decline stored nothing, so a new launch shows both dialogs again.
        splash = launch();
        answer(BUTTON_POSITIVE);
        answer(BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(prefs.contains("userPrivacy"));
    }

    @Test
    public void aLaterLaunchGoesStraightToTheGame() {
        // A stored 2 skips both dialogs.
        prefs.edit().putInt("userPrivacy", 2).commit();
        SplashActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
