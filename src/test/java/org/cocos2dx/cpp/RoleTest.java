/*
 * Robolectric tests of role reports and payment. Each test logs in first, then passes role or
 * order JSON through GameStart.call and checks what the SDK's User and Payment received, the
 * prompt dialog, toasts and logs. Role JSON comes from role(), which varies only the creation
 * time.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.GameStart.call;
import static org.cocos2dx.lua.ShadowLuaBridge.events;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.pyxiaomi.User;
import com.pyxiaomi.entity.GameRoleInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RoleTest {
    /**
     * With count 2 and unitPrice 600, the expected log shows price 600.0 and amount 12.0, that is
     * 2 × 600 / 100.
     */
    private static final String ORDER = "{\"count\":2,\"unitPrice\":600,\"productId\":\"gem60\",\"serverId\":\"1\","
            + "\"playerId\":\"1001\",\"billId\":\"B0001\",\"extra\":\"\",\"goodsName\":\"60 gems\",\"roleName\":\"Hero\","
            + "\"serverName\":\"S1\",\"roleLevel\":\"2\",\"vip\":\"0\",\"gold\":\"60\",\"roleCreateTime\":\"1200\",\"callbackUrl\":\"\"}";

    private static String role(String createTime) {
        // zoneId, not zoneName, is what the SDK's role gets as its server ID, "7" here.
        return "{\"roleId\":\"1001\",\"roleName\":\"Hero\",\"roleLevel\":\"1\",\"zoneName\":\"S1\",\"zoneId\":\"7\","
                + "\"roleCTime\":\"" + createTime + "\",\"partyName\":\"Dawn\",\"vip\":\"0\",\"balance\":\"0\",\"power\":\"100\"}";
    }

    @Before
    public void setUp() {
        GameStart.startGame(null);
        // Every test begins signed in.
        call("login");
    }

    @Test
    public void submitRoleInfoHandsTheRoleToTheSdk() {
        call("submitRoleInfo", "createrole", role("1200"));
        GameRoleInfo role = User.getInstance().getGameRoleInfo();
        assertEquals("1001", role.getGameRoleID());
        assertEquals("Hero", role.getGameRoleName());
        assertEquals("7", role.getServerID());
        assertEquals("1200", role.getRoleCreateTime());
        assertEquals("Dawn", role.getPartyName());
        assertTrue(User.getInstance().isCreateRole());
        // No stop time is configured here, so a creation opens no prompt.
        assertNull(ShadowDialog.getLatestDialog());
        call("submitRoleInfo", "levelup", role("1200"));
        // A non-create action clears the create flag on the next report.
        assertFalse(User.getInstance().isCreateRole());
    }

    @Test
    public void setRoleDataReportsTheRoleAndABadJsonReachesTheErrorReport() {
        call("setRoleData", role("1300"));
        assertEquals("1300", User.getInstance().getGameRoleInfo().getRoleCreateTime());
        assertFalse(User.getInstance().isCreateRole());
        call("setRoleData", "{bad");
        // The parse error escapes setRoleData and is shown as a toast with the exception's text.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("org.json.JSONException"));
    }

    @Test
    public void thePromptOpensOnceForALaterRoleAndItsCloseButtonEndsTheGame() {
        System.setProperty("sdk.stopCreateTime", "1000");
        try {
            // The stop time is read as a system property during this login; clearing it in finally
            // keeps it from reaching later tests.
            call("login");
        } finally {
            System.clearProperty("sdk.stopCreateTime");
        }
        call("submitRoleInfo", "createrole", role("1000"));
        // A creation time equal to the stop time passes; 1001, one past it, opens the prompt.
        assertNull(ShadowDialog.getLatestDialog());
        call("submitRoleInfo", "createrole", role("1001"));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof com.qk.plugin.qkfx.AlertDialog && prompt.isShowing());
        events.clear();
        // Button 10004 is AlertDialogLayout's close button; it dismisses the prompt and sends only
        // kSdkExit.
        prompt.findViewById(10004).performClick();
        assertFalse(prompt.isShowing());
        assertEquals(Collections.singletonList("kSdkExit"), events);
        call("submitRoleInfo", "createrole", role("1002"));
        // A later creation shows no new dialog, so the prompt opens only once here.
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rechargeHandsTheOrderToBillingAndIsAnsweredUnpaid() {
        call("recharge", ORDER);
        assertEquals("order B0001: 60 gems x2, price 600.0, amount 12.0, role 1001",
                ShadowLog.getLogsForTag("Payment").get(0).msg);
        // Payment logs the order and answers it through PayNotifier.onFailed, which shows up as a
        // Cocos2d log naming the bill id.
        assertTrue(ShadowLog.getLogsForTag("Cocos2d").stream().anyMatch(log -> log.msg.startsWith("pay failed, cpOrderID : B0001")));
    }

    @Test
    public void aRechargeWithAMissingKeyShowsTheError() {
        call("recharge", ORDER.replace("\"billId\"", "\"bill\""));
        assertEquals("org.json.JSONException: No value for billId", ShadowToast.getTextOfLatestToast());
        // The missing billId stops the call before Payment is reached, so nothing is logged under
        // its tag.
        assertTrue(ShadowLog.getLogsForTag("Payment").isEmpty());
    }

    @Test
    public void bindAccountIsReportedByCallLuaLogin() {
        call("bindAccount", "player1");
        events.clear();
        // The bound account takes the place of the empty account between normal and the channel
        // id.
        LuaBridge.callLuaLogin(1);
        assertEquals(Collections.singletonList("9001 normal player1 YOUR_SDK_CHANNEL_ID"), events);
    }
}
