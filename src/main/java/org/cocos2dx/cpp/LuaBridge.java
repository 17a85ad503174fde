/*
 * Exposes Java entry points to Lua. NativeCall looks up these private static methods by name and
 * passes in the Lua state handle. Each method reads its arguments with the getArg natives and
 * returns values with the setResult natives. Most bodies delegate to the SdkHelper from
 * AppActivity.getSdk(), while login, logout, switchAccount, recharge and exitGame are handed to
 * AppActivity.sendHandleListener instead of running inline. The public callLua overloads and
 * callLuaLogin go the other way, pushing event codes and strings back into Lua through native
 * functions.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import org.json.JSONException;

public class LuaBridge {
    static boolean s_isLogging;
    /**
     * Argument indices start at 1: every reader here uses index 1 for the first argument and 2 for
     * the second.
     */
    private static native String getArgString(long state, int index);
    private static native int getArgCount(long state);
    private static native double getArgNumber(long state, int index);
    private static native boolean getArgBool(long state, int index);
    private static native int getArgType(long state, int index);

    /**
     * Setting a result is how a method answers Lua; methods that never call one, such as openUrl
     * or bindAccount, return nothing to the caller.
     */
    private static native void setResultString(long state, String ret);
    private static native void setResultNumber(long state, double ret);
    private static native void setResultBool(long state, boolean ret);

    /**
     * Only the second argument is forwarded, and only when AppActivity.IsDebug is set; otherwise
     * the report is dropped.
     */
    private static void reportError(long state){
        getArgString(state, 1);
        String text = getArgString(state, 2);
        if(AppActivity.IsDebug){
            AppActivity.sendErrorMsg(text);
        }
    }

    private static void isQuicksdk(long state){
        setResultBool(state,AppActivity.isQuick);
    }



    private static void recharge(long state){
        // The order string is read from the state before the handoff, so the deferred callback
        // captures only the string. A JSONException thrown by SdkHelper.recharge surfaces from
        // onCall.
        final String msg = getArgString(state, 1);
        AppActivity.sendHandleListener(new AppActivity.HandlerListener() {
            @Override
            public void onCall() throws JSONException {
                AppActivity.getSdk().recharge(msg);
            }
        });
    }

    private static void getVersion(long state){
        setResultString(state,AppActivity.getSdk().getVersion());
    }

    private static void getMacAddress(long state){
        setResultString(state,AppActivity.getSdk().getLocalMacAddress());
    }

    private static void getSerialNumber(long state){
        setResultString(state,AppActivity.getSdk().getSerialNumber());
    }

    private static void getDeviceIMEI(long state){
        setResultString(state,AppActivity.getSdk().getDeviceIMEI());
    }

    private static void getAndroidId(long state){
        setResultString(state,AppActivity.getSdk().getAndroidId());
    }

    private static void getSystemInfo(long state){
        setResultString(state,AppActivity.getSdk().getSystemInfo());
    }

    private static void getJPushRegisterID(long state){
        setResultString(state,AppActivity.getSdk().getJPushRegisterID());
    }

    private static void openUrl(long state){
        SdkHelper sdk = AppActivity.getSdk();
        String url = getArgString(state, 1);
        Log.i("JPush","openUrl"+url);
        sdk.openUrl(url);
    }

    private static void getChannelId(long state){
        setResultString(state,AppActivity.getSdk().getMetaData("channelId"));
    }

    private static void getGameId(long state){
        setResultString(state,AppActivity.getSdk().getMetaData("gameId"));
    }

    private static void getSdkChannelId(long state){
        setResultString(state,AppActivity.getSdk().getMetaData("com.snowfish.channelid"));
    }

    private static void getCopyrightInfo(long state){
        setResultString(state, AppActivity.getSdk().getMetaData("copyright"));
    }

    private static void isWinTest(long state){
        // Comparing from the literal side gives false rather than throwing when the winTest entry
        // is null; any value other than "1" also counts as false.
        setResultBool(state,"1".equals(AppActivity.getSdk().getMetaData("winTest")));
    }

    private static void exitGame(long state){
        AppActivity.sendHandleListener(new AppActivity.HandlerListener() {
            @Override
            public void onCall() {
                AppActivity.getSdk().exit();
            }
        });
    }

    /**
     * The JSONException is not caught here, so it propagates out of the reflective call, and
     * NativeCall reports it through AppActivity.sendErrorMsg.
     */
    private static void setRoleData(long state) throws JSONException {

        AppActivity.getSdk().setRoleData(getArgString(state, 1));

    }

    private static void bindAccount(long state){
        final String msg = getArgString(state, 1);
       // Unlike login and recharge, this call runs inline rather than going through
       // sendHandleListener.
       AppActivity.getSdk().bindAccount(msg);
    }

    private static void getPfId(long state){
        setResultString(state,AppActivity.getSdk().getMetaData("pfId"));
    }



    /**
     * Maps a login result onto code 9001. A value of 1 sends normal with the account and SDK id, 2
     * sends error and login_cancel, and any other value, for example 0 or 3, sends error and
     * login_fail with an empty last string.
     */
    public static void callLuaLogin(int responseCode){
        SdkHelper helper = AppActivity.getSdk();
        if (responseCode == 1){
            nativeCallLuaISSS(9001,"normal",helper.getAccount(), helper.getSdkID());
        }else if(responseCode == 2){
            nativeCallLuaISSS(9001,"error","login_cancel","");
        }else{
            nativeCallLuaISSS(9001,"error","login_fail","");
        }
    }

    public static native void nativeCallLua(int code);
    public static native void nativeCallLuaI(int code,int arg);
    public static native void nativeCallLuaIS(int code,String arg);

    public static native void nativeCallLuaISSS(int code,String arg1,String arg2,String arg3);

    /**
     * The overloads differ only in argument shape, and each picks the matching native: no
     * argument, one int, one string, or a leading string plus two more.
     */
    public static void callLua(int code){
        nativeCallLua(code);
    }

    public static void callLua(int code,int arg){
        nativeCallLuaI(code,arg);
    }

    public static void callLua(int code,String arg){
        nativeCallLuaIS(code,arg);
    }

    public static void callLua(int code,String arg1,String arg2,String arg3){
        nativeCallLuaISSS(code,arg1,arg2,arg3);
    }


    private static void isLogined(long state){
        setResultBool(state,AppActivity.getSdk().isLogined());
    }

    private static void login(long state){
        Log.i("Cocos2d","----------login------------------");
        AppActivity.sendHandleListener(new AppActivity.HandlerListener() {
            @Override
            public void onCall() {

                AppActivity.getSdk().login();
            }
        });

    }

    private static void submitRoleInfo(long state){
        String action = getArgString(state, 1);
        String data = getArgString(state, 2);
        Log.i("Cocos2d",action);
        SdkHelper helper = AppActivity.getSdk();
        // Unlike setRoleData, the JSONException is caught and printed here, so a malformed role
        // payload never reaches NativeCall's error reporting.
        try {
            helper.submitRoleInfo(action,data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void logout(long state){
        Log.i("Cocos2d","----------------logout-------------------");
        AppActivity.sendHandleListener(new AppActivity.HandlerListener() {
            @Override
            public void onCall() {
                AppActivity.getSdk().logout();
            }
        });

    }

    private static void switchAccount(long state){

        AppActivity.sendHandleListener(new AppActivity.HandlerListener() {
            @Override
            public void onCall() {
                // Logs in only when no session exists; if the SDK already reports a login, the
                // call does nothing.
                if (!AppActivity.getSdk().isLogined()){
                    AppActivity.getSdk().login();
                }
            }
        });

    }

    private static void onExit(long state){
        AppActivity.s_instance.finish();
    }

}
