/*
 * Adapts the platform SDK to SdkHelper for the game. init registers a notifier for each SDK event,
 * and each one forwards its outcome to Lua through LuaBridge.callLua with a k-code; only then does
 * init start the SDK. A login requested before initialisation finishes is remembered in inLogining
 * and replayed once init succeeds. submitRoleInfo and recharge turn JSON strings from Lua into
 * GameRoleInfo and OrderInfo objects and hand them to QKManager. requestPermissions simply runs
 * init.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.pyxiaomi.Platform;
import com.pyxiaomi.Sdk;
import com.pyxiaomi.entity.UserInfo;
import com.pyxiaomi.notifier.ExitNotifier;
import com.pyxiaomi.notifier.InitNotifier;
import com.pyxiaomi.notifier.LoginNotifier;
import com.pyxiaomi.notifier.LogoutNotifier;
import com.pyxiaomi.notifier.PayNotifier;
import com.pyxiaomi.notifier.SwitchAccountNotifier;
import com.qk.game.cocos2dx.QKManager;
import com.qk.game.entity.GameRoleInfo;
import com.qk.game.entity.OrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickSdk extends SdkHelper {
    public static String TAG = "Cocos2d";
    @Override
    public void init() {
        //插件初始化
        Log.i(Tag,"init sdk...");
        // Notifiers are set before Sdk.init at the end of this method, so results reported during
        // initialisation already have a listener.
        Platform.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                // hasInited is set before the pending login is replayed, so later login calls go
                // straight to QKManager.
                hasInited = true;
                Log.i(TAG, "sdk init success");
                LuaBridge.callLua(kInitSecceed);
                // Replays a login that arrived early, for example when Lua called login before
                // this callback ran.
                if (inLogining){
                    QKManager.getInstance().login();
                }

            }

            @Override
            public void onFailed(String message, String trace) {
                // After a failure hasInited stays false, so a later login call only sets
                // inLogining again.
                hasInited = false;
                Log.i(TAG, "sdk init failed "+message+", "+trace);
                LuaBridge.callLua(kInitFailed);

            }
        });
        Platform.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(Tag,"login success...");
                // Clears the early-login flag, since the pending request has now been satisfied.
                inLogining = false;

                // The payload combines the SDK token and user id with device details; channelId is
                // taken from the pfId meta data entry, not from the channelId one.
                JSONObject loginArg = new JSONObject();
                try {
                    loginArg.put("token",userInfo.getToken());
                    loginArg.put("channelUserId",userInfo.getUID());
                    loginArg.put("channelId", getMetaData("pfId"));
                    loginArg.put("mac",getLocalMacAddress());
                    loginArg.put("ip",getLocalIpAddress());
                    loginArg.put("systemInfo",getSystemInfo());
                    loginArg.put("ver",getVersion());
                    loginArg.put("imei",getDeviceIMEI());
                    loginArg.put("udid",getUDID());
                    loginArg.put("serial",getSerialNumber());
                    String data = loginArg.toString();
                    Log.i(Tag, "login-----");
                    LuaBridge.callLua(kLoginSecceed,data);
                }catch (JSONException ex){
                    Log.i(Tag,"SDK登录失败");
                    ex.printStackTrace();
                    LuaBridge.callLua(kLoginFailed);
                }
            }

            @Override
            public void onCancel() {
                // A cancel is reported to Lua with the same kLoginFailed code as a failure.
                LuaBridge.callLua(kLoginFailed);
                Log.i(TAG, "login cancel");

            }

            @Override
            public void onFailed(String message, String trace) {
                // After reporting the failure, login is opened again through QKManager straight
                // away.
                LuaBridge.callLua(kLoginFailed);
                QKManager.getInstance().login();
                Log.i(TAG, "login failed, "+message+","+trace);


            }
        });
        Platform.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                LuaBridge.callLua(kLogout);
                Log.i(TAG,"logout success");
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.i(TAG,"logout failed");
            }
        });
        Platform.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
               // A successful switch is reported to Lua as kLogout; the new userInfo is not passed
               // on here.
               LuaBridge.callLua(kLogout);
                Log.i(TAG,"switch account success");
            }

            @Override
            public void onCancel() {
                Log.i(TAG,"switch account cancel");
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.i(TAG,"switch account failed");
            }
        });
        Platform.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                // Pay outcomes are only logged; Lua receives no callback from this notifier.
                Log.i(TAG,"pay success");
            }

            @Override
            public void onCancel(String cpOrderID) {
                Log.i(TAG,"pay cancel");
            }

            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                Log.i(TAG,"pay failed, cpOrderID : " + cpOrderID + ", message : " + message + ", trace : " + trace);
            }
        });
        Platform.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                // AlertDialog's close button calls this onSuccess when the notifier is set, so
                // closing that dialog also sends kSdkExit to Lua.
                Log.i(TAG,"exit success");
                LuaBridge.callLua(kSdkExit);
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.i(TAG,"exit failed");
            }
        });
        Sdk.getInstance().init(AppActivity.s_instance,"YOUR_PRODUCT_CODE","YOUR_PRODUCT_KEY");
    }
    @Override
    public void requestPermissions() {
        init();
    }

    /**
     * inLogining records a login requested too early; hasInited changes only in the init notifier.
     */
    private boolean inLogining = false;
    private boolean hasInited = false;
    @Override
    public void login() {
        // Before init succeeds the request is only recorded; the init success callback later calls
        // QKManager.login for it.
        if (hasInited) {
            Log.i(TAG, "login...");
            QKManager.getInstance().login();
        }else {
            Log.i(TAG, "登录提前了...");
            inLogining = true;
        }
    }

    private boolean inLogouting = false;
    @Override
    public void logout() {
        Log.i(TAG, "logout...");
        inLogouting = true;
        QKManager.getInstance().logout();
    }

    @Override
    public void submitRoleInfo(String action, String arg) throws JSONException {
        // org.json getString throws when a key is missing, so every key read here, including
        // power, whose value is discarded, must be present. Otherwise the whole submission fails
        // before QKManager is called.
        JSONObject obj = new JSONObject(arg);
        String roleId = obj.getString("roleId");
        String roleName = obj.getString("roleName");
        String roleLevel = obj.getString("roleLevel");
        String zoneName = obj.getString("zoneName");
        String zoneId = obj.getString("zoneId");
        // Lua sends the creation time under roleCTime, and it is stored as the role's create time.
        String roleCreateTime = obj.getString("roleCTime");
        String partyName = obj.getString("partyName");      //公会名称
        String vip = obj.getString("vip");
        String balance = obj.getString("balance");
        obj.getString("power");
        Log.i(TAG, "submitRoleInfo...");

        GameRoleInfo qkroleInfo = new GameRoleInfo();
        qkroleInfo.setGameRoleID(roleId);
        qkroleInfo.setGameBalance(balance);
        qkroleInfo.setGameRoleName(roleName);
        qkroleInfo.setGameUserLevel(roleLevel);
        qkroleInfo.setServerName(zoneName);
        qkroleInfo.setServerID(zoneId);
        qkroleInfo.setRoleCreateTime(roleCreateTime);
        qkroleInfo.setVipLevel(vip);
        qkroleInfo.setPartyName(partyName);
        qkroleInfo.setProfessionId("无");        //角色职业id
        qkroleInfo.setProfession("");   //角色职业

        qkroleInfo.setFriendlist("无");
        qkroleInfo.setPartyId("");
        qkroleInfo.setPartyRoleId("");
        qkroleInfo.setPartyRoleName("");
        qkroleInfo.setGameRolePower("");
        // Only the exact action string createrole marks a creation; any other action is passed as
        // false.
        boolean isCreate = action.equals("createrole");
        QKManager.getInstance().setGameRoleInfo(qkroleInfo, isCreate);
    }

    @Override
    public void recharge(String arg) throws JSONException {
        Log.e(Tag,"recharge:"+arg);
        JSONObject obj = new JSONObject(arg);
        // getInt and getDouble throw if the value cannot be read as a number, so count and
        // unitPrice must be numeric.
        int count = obj.getInt("count");
        double unitPrice = obj.getDouble("unitPrice");
        String productId = obj.getString("productId");
        String serverId = obj.getString("serverId");
        String playerId = obj.getString("playerId");
        String billId = obj.getString("billId");
        String extra = obj.getString("extra");
        String goodsName = obj.getString("goodsName");
        String roleName = obj.getString("roleName");
        String serverName = obj.getString("serverName");
        String roleLevel = obj.getString("roleLevel");
        String vip = obj.getString("vip");
        String gold = obj.getString("gold");
        String roleCreateTime = obj.getString("roleCreateTime");
        obj.getString("callbackUrl");

        Log.i(TAG, "recharge...");
        OrderInfo order = new OrderInfo();
        order.setCount(count);
        order.setCpOrderID(billId);
        order.setExtrasParams(extra);
        order.setGoodsID(productId);
        order.setPrice(unitPrice);
        // The amount is the total divided by 100, while the price keeps the raw unit price. For
        // unitPrice 600 and count 2, the amount is 12.0.
        order.setAmount((unitPrice * count) / 100d);
        order.setGoodsName(goodsName);
        order.setGoodsDesc(goodsName);
        order.setCallbackUrl("");

        // The role attached to the order is built only from the recharge payload, with playerId as
        // the role id, not from an earlier submitRoleInfo.
        GameRoleInfo role = new GameRoleInfo();
        role.setGameRoleID(playerId);
        role.setGameRoleName(roleName);
        role.setGameUserLevel(roleLevel);
        role.setServerID(serverId);
        role.setServerName(serverName);
        role.setVipLevel(vip);
        role.setGameBalance(gold);
        role.setRoleCreateTime(roleCreateTime);
        role.setPartyName("无"); //游戏帮派名称
        QKManager.getInstance().pay(order, role);
    }

    @Override
    public void exit() {
        // Sdk.exit is called only when the SDK reports that it shows its own exit dialog;
        // otherwise exit does nothing here.
        if (Sdk.getInstance().isSDKShowExitDialog()) {
            Sdk.getInstance().exit(AppActivity.s_instance);
        }
    }

}
