/*
 * Robolectric tests of the Lua entry points in general: name dispatch, device and manifest
 * queries, URL opening, error reports, the 9001 login result and the exit flow. Calls go through
 * GameStart.call, which returns whatever the call set as its result.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.GameStart.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.cocos2dx.lua.ShadowLuaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LuaCallsTest {
    private AppActivity game;

    @Before
    public void setUp() {
        game = GameStart.startGame(null);
    }

    @Test
    public void dispatchAnswersAKnownNameAndReportsAnUnknownOne() {
        assertEquals(true, call("isQuicksdk"));
        call("noSuchCall");
        // An unknown name fails the reflective lookup of a LuaBridge method taking a long, and the
        // exception text shows as a toast.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(
                "java.lang.NoSuchMethodException: org.cocos2dx.cpp.LuaBridge.noSuchCall(long)"));
    }

    @Test
    public void deviceAndManifestQueriesAnswerWithTheRealValues() {
        assertEquals("1.0.0", call("getVersion"));
        assertEquals("5f3c9a71e2b04d68", call("getAndroidId"));
        assertEquals("", call("getDeviceIMEI"));
        // The JPush id is random, so only its stability across calls is checked.
        assertEquals(call("getJPushRegisterID"), call("getJPushRegisterID"));
        assertEquals("YOUR_SDK_CHANNEL_ID", call("getSdkChannelId"));
        assertEquals(false, call("isWinTest"));
    }

    @Test
    public void openUrlStartsAViewIntent() {
        call("openUrl", "https://example.com/news");
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.com/news"), intent.getData());
    }

    @Test
    public void reportErrorShowsTheSecondArgumentOnlyInADebugBuild() {
        assertTrue(AppActivity.IsDebug);
        call("reportError", "lua", "attempt to call a nil value");
        assertEquals("attempt to call a nil value", ShadowToast.getTextOfLatestToast());
        // onCreate recomputes IsDebug, so this change does not carry into later tests; the count
        // staying at 1 shows the second report made no toast.
        AppActivity.IsDebug = false;
        call("reportError", "lua", "hidden");
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void callLuaLoginMapsTheResultOntoCode9001() {
        ShadowLuaBridge.events.clear();
        LuaBridge.callLuaLogin(1);
        LuaBridge.callLuaLogin(2);
        LuaBridge.callLuaLogin(3);
        // Results 1, 2 and 3 map to normal, login_cancel and login_fail; the empty account leaves
        // two spaces in the first event.
        assertEquals(Arrays.asList("9001 normal  YOUR_SDK_CHANNEL_ID", "9001 error login_cancel ",
                "9001 error login_fail "), ShadowLuaBridge.events);
    }

    @Test
    public void exitGameConfirmedSendsSdkExitAndOnExitEndsTheGame() {
        call("exitGame");
        // answerDialogs confirms the exit dialog with its positive button, which sends kSdkExit.
        GameStart.answerDialogs();
        assertEquals("kSdkExit", ShadowLuaBridge.events.get(ShadowLuaBridge.events.size() - 1));
        call("onExit");
        assertTrue(game.isFinishing());
    }
}
