/*
 * The start, standing in for the device and the cocos2d-x engine under Robolectric: it launches
 * SplashActivity, shows and accepts the consent dialogs and starts the AppActivity that the splash
 * asks for. Then it plays Lua's part: each line of the calls file (stubs/engine/calls.txt, or
 * -Dcalls=FILE) is a LuaBridge method name and its arguments, separated by tabs, and runs through
 * NativeCall.call. It prints each result, each event sent to Lua, each toast, and each dialog,
 * which it answers with its confirm button.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.cocos2dx.lua.ShadowLuaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GameStart {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        endSplash();
        answerDialogs();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        System.out.println("start " + intent.getComponent().getClassName());
        startGame(intent);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "stubs/engine/calls.txt")))) {
            if (!line.isEmpty()) {
                String[] parts = line.split("\t");
                System.out.println("Lua -> " + line.replace('\t', ' '));
                int toasts = ShadowToast.shownToastCount();
                Object result = call(parts[0], Arrays.copyOfRange(parts, 1, parts.length));
                if (ShadowToast.shownToastCount() > toasts) {
                    System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
                }
                System.out.println("  result: " + (result == null ? "none" : result));
                answerDialogs();
            }
        }
    }

    static void endSplash() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Starts AppActivity on a device that has an Android ID and, as Android 10 and later do, refuses the IMEI. */
    static AppActivity startGame(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c9a71e2b04d68");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        ShadowLuaBridge.events.clear();
        return Robolectric.buildActivity(AppActivity.class, intent).setup().get();
    }

    /** Runs one Lua call through NativeCall.call and the main looper, and returns what it set. */
    static Object call(String method, String... args) {
        ShadowLuaBridge.args.clear();
        Collections.addAll(ShadowLuaBridge.args, args);
        ShadowLuaBridge.result = null;
        NativeCall.call(method, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLuaBridge.result;
    }

    /** Prints each dialog that shows, and confirms it: an AlertDialog's positive button, else button 10004. */
    static void answerDialogs() {
        Dialog dialog;
        while ((dialog = ShadowDialog.getLatestDialog()) != null && dialog.isShowing()) {
            System.out.println("  dialog: " + texts(dialog.getWindow().getDecorView()));
            View confirm = dialog instanceof AlertDialog
                    ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE) : dialog.findViewById(10004);
            confirm.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " | ";
        }
        String text = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += texts(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }
}
