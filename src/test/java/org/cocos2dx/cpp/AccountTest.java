/*
 * Robolectric tests of the account events that reach Lua: init, login, failure, logout and account
 * switching. Each test starts AppActivity with GameStart.startGame, issues Lua calls through
 * GameStart.call, fires SDK callbacks directly through Platform's notifiers, and checks
 * ShadowLuaBridge.events, where each entry is a k-code name followed by any arguments.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.GameStart.call;
import static org.cocos2dx.lua.ShadowLuaBridge.events;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pyxiaomi.Platform;
import com.pyxiaomi.Sdk;
import com.pyxiaomi.User;
import com.pyxiaomi.entity.UserInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private AppActivity game;

    @Before
    public void setUp() {
        // startGame clears the event list before the activity starts, so each test begins with
        // only that start's kInitSecceed.
        game = GameStart.startGame(null);
    }

    @Test
    public void initReportsSuccessAndAnEmptyKeyFails() {
        assertEquals(Collections.singletonList("kInitSecceed"), events);
        // A second init with an empty last argument appends kInitFailed after the first success.
        Sdk.getInstance().init(game, "YOUR_PRODUCT_CODE", "");
        assertEquals(Arrays.asList("kInitSecceed", "kInitFailed"), events);
    }

    @Test
    public void aLoginBeforeInitIsReplayedWhenInitSucceeds() {
        Sdk.getInstance().init(game, "", "");
        events.clear();
        call("login");
        assertEquals(Collections.emptyList(), events);
        // Fires the init success by hand; the login queued before it is then replayed, so
        // kLoginSecceed comes right after kInitSecceed.
        Platform.getInstance().getInitNotifier().onSuccess();
        assertEquals("kInitSecceed", events.get(0));
        assertTrue(events.get(1).startsWith("kLoginSecceed {"));
    }

    @Test
    public void loginSendsThePayloadToLua() throws Exception {
        call("login");
        // events.get(0) is the start's kInitSecceed; the login event's text is the name, a space
        // and a JSON object.
        JSONObject payload = new JSONObject(events.get(1).substring("kLoginSecceed ".length()));
        UserInfo user = User.getInstance().getUserInfo();
        assertEquals(user.getToken(), payload.getString("token"));
        assertEquals(user.getUID(), payload.getString("channelUserId"));
        assertEquals("YOUR_PF_ID", payload.getString("channelId"));
        assertEquals("1.0.0", payload.getString("ver"));
        // The Android ID and the refused IMEI come from startGame's device setup.
        assertEquals("5f3c9a71e2b04d68", payload.getString("udid"));
        assertEquals("", payload.getString("imei"));
        // Device-dependent values are only checked for presence.
        for (String key : new String[] {"mac", "ip", "systemInfo", "serial"}) {
            assertTrue(key, payload.has(key));
        }
    }

    @Test
    public void cancelAndFailureSendLoginFailedAndAFailureOpensLoginAgain() {
        events.clear();
        Platform.getInstance().getLoginNotifier().onCancel();
        assertEquals(Collections.singletonList("kLoginFailed"), events);
        // A failure both reports kLoginFailed and opens login again, which succeeds and gives the
        // third event.
        Platform.getInstance().getLoginNotifier().onFailed("login", "timeout");
        assertEquals("kLoginFailed", events.get(1));
        assertTrue(events.get(2).startsWith("kLoginSecceed {"));
    }

    @Test
    public void logoutSendsLogoutAndEndsTheSession() {
        assertEquals(false, call("isLogined"));
        call("login");
        assertEquals(true, call("isLogined"));
        call("logout");
        assertEquals("kLogout", events.get(events.size() - 1));
        assertEquals(false, call("isLogined"));
    }

    @Test
    public void switchAccountLogsInOnlyWhenSignedOutAndAnSdkSwitchSendsLogout() {
        call("switchAccount");
        assertTrue(events.get(1).startsWith("kLoginSecceed {"));
        events.clear();
        // Signed in, switchAccount sends nothing; a login while signed in is taken as a switch and
        // sends only kLogout.
        call("switchAccount");
        assertEquals(Collections.emptyList(), events);
        call("login");
        assertEquals(Collections.singletonList("kLogout"), events);
    }
}
