/*
 * The game's side of a channel SDK. Subclasses such as QuickSdk start the SDK and carry the account,
 * role and payment calls; the members here answer Lua's device and manifest queries from Android,
 * with AppActivity.s_instance as the context. The k-codes are the events sent to Lua.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.pyxiaomi.User;

import org.json.JSONException;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

public abstract class SdkHelper {
    public static String Tag = "Cocos2d";

    /**
     * Events sent to Lua; the test bridge names each event by finding the public field starting
     * with k that holds its code, so each code here needs a distinct value.
     */
    public static final int kInitSecceed = 1;
    public static final int kInitFailed = 2;
    public static final int kLoginSecceed = 3;
    public static final int kLoginFailed = 4;
    public static final int kLogout = 5;
    public static final int kSdkExit = 6;

    /**
     * Starts as an empty string, never null; LuaBridge.callLuaLogin(1) reports it, giving "9001
     * normal player1 …" after bindAccount("player1") and an empty gap between normal and the
     * channel id before any binding.
     */
    private String account = "";

    public abstract void init();
    public abstract void requestPermissions();
    public abstract void login();
    public abstract void logout();
    public abstract void submitRoleInfo(String action, String arg) throws JSONException;
    public abstract void recharge(String arg) throws JSONException;
    public abstract void exit();

    /**
     * Reports a role that is not a creation.
     */
    public void setRoleData(String arg) throws JSONException {
        // The action name is fixed, so RoleTest finds the role stored with isCreateRole false,
        // unlike a "createrole" submit; JSON errors pass up to the caller.
        submitRoleInfo("setRoleData", arg);
    }

    public void bindAccount(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public String getSdkID() {
        return getMetaData("com.snowfish.channelid");
    }

    /**
     * Reads the SDK's own session rather than the bound account, so bindAccount has no effect on
     * it; a logout makes it false again.
     */
    public boolean isLogined() {
        return User.getInstance().getUserInfo() != null;
    }

    /**
     * The application's meta-data value for key as text; null when the manifest has none.
     */
    public String getMetaData(String key) {
        Context context = AppActivity.s_instance;
        try {
            // Bundle.get returns the typed value, and String.valueOf turns a numeric entry such as
            // 42 into "42".
            Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            // Null here matches the null for an absent key, unlike getVersion, which falls back to
            // "".
            return null;
        }
    }

    public String getVersion() {
        Context context = AppActivity.s_instance;
        try {
            // The manifest's versionName, "1.0.0" in the tests; a failed lookup answers "" rather
            // than null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getLocalMacAddress() {
        WifiManager wifi = (WifiManager) AppActivity.s_instance.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi.getConnectionInfo().getMacAddress();
    }

    public String getLocalIpAddress() {
        try {
            // Answers the first non-loopback IPv4 address in enumeration order; IPv6 addresses are
            // skipped, and no match or a SocketException leaves "".
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getSerialNumber() {
        return Build.SERIAL;
    }

    /**
     * Android 10 and later refuse the IMEI to ordinary apps with a SecurityException.
     */
    public String getDeviceIMEI() {
        try {
            // Without the phone-state permission the call throws, and the tests' device setup
            // withholds it, so Lua gets "".
            return ((TelephonyManager) AppActivity.s_instance.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            return "";
        }
    }

    public String getAndroidId() {
        return Settings.Secure.getString(AppActivity.s_instance.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getUDID() {
        // Same value as getAndroidId; the login payload's udid field carries it.
        return getAndroidId();
    }

    public String getSystemInfo() {
        // For example MODEL "X" and RELEASE "10" give "X Android 10".
        return Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    public String getJPushRegisterID() {
        // With the shown JPushInterface the id is created once and kept in preferences, so
        // repeated calls answer the same string.
        return JPushInterface.getRegistrationID(AppActivity.s_instance);
    }

    public void openUrl(String url) {
        // The system picks a viewer for the URI, started from the game's activity; LuaCallsTest
        // checks the ACTION_VIEW action and the data.
        AppActivity.s_instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
