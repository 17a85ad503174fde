/*
 * The game's activity. It creates the SdkHelper that Lua's calls reach and starts the SDK, runs
 * deferred calls on the UI thread and shows error text from Lua calls on screen.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;

public class AppActivity extends Activity {
    /**
     * Set in onCreate and read as the context by SdkHelper's queries, QKManager and sendErrorMsg,
     * so those work only after onCreate has run.
     */
    public static AppActivity s_instance;
    public static boolean IsDebug;
    public static boolean isQuick;
    private static SdkHelper s_sdk;

    public interface HandlerListener {
        void onCall() throws JSONException;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        s_instance = this;
        // Follows the build's debuggable flag; LuaCallsTest shows reportError toasting only while
        // this is true, and each onCreate sets it afresh.
        IsDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // s_instance is set first because the helper's members read it; isQuick and the permission
        // request follow the helper's creation.
        s_sdk = new QuickSdk();
        isQuick = true;
        s_sdk.requestPermissions();
    }

    public static SdkHelper getSdk() {
        return s_sdk;
    }

    /**
     * Posts even when called from the UI thread, so the listener runs later on the main looper; a
     * JSONException it throws becomes a long toast instead of escaping, as a bad role JSON does in
     * RoleTest.
     */
    public static void sendHandleListener(final HandlerListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.onCall();
                } catch (JSONException e) {
                    sendErrorMsg(e.toString());
                }
            }
        });
    }

    public static void sendErrorMsg(final String text) {
        s_instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(s_instance, text, Toast.LENGTH_LONG).show();
            }
        });
    }

    public static void logDebug(String text) {
        Log.d(SdkHelper.Tag, text);
    }
}
