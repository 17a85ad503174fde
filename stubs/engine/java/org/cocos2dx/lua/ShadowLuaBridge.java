/*
 * Stand-in for the cocos2d-x engine's Lua side (a Robolectric shadow of LuaBridge's natives): one
 * Lua call's arguments and result, and a record of each event sent to Lua, printed as it comes.
 */
package org.cocos2dx.lua;

import org.cocos2dx.cpp.LuaBridge;
import org.cocos2dx.cpp.SdkHelper;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@Implements(LuaBridge.class)
public class ShadowLuaBridge {
    public static final List<String> args = new ArrayList<String>();
    public static final List<String> events = new ArrayList<String>();
    public static Object result;

    @Implementation
    protected static String getArgString(long state, int index) {
        return index <= args.size() ? args.get(index - 1) : null;
    }

    @Implementation
    protected static void setResultString(long state, String ret) {
        result = ret;
    }

    @Implementation
    protected static void setResultBool(long state, boolean ret) {
        result = ret;
    }

    @Implementation
    protected static void nativeCallLua(int code) {
        send(code);
    }

    @Implementation
    protected static void nativeCallLuaIS(int code, String arg) {
        send(code, arg);
    }

    @Implementation
    protected static void nativeCallLuaISSS(int code, String arg1, String arg2, String arg3) {
        send(code, arg1, arg2, arg3);
    }

    /** Records the event under the name of its SdkHelper k-code, as "name arg...". */
    private static void send(int code, String... arg) {
        String event = String.valueOf(code);
        for (Field field : SdkHelper.class.getFields()) {
            try {
                if (field.getName().startsWith("k") && field.getInt(null) == code) {
                    event = field.getName();
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        for (String a : arg) {
            event += " " + a;
        }
        events.add(event);
        System.out.println("  Lua <- " + event);
    }
}
