/*
 * Dispatches a call from native code to the LuaBridge method of that name, caching each reflected
 * Method so the lookup runs only once per name.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.HashMap;

public class NativeCall {
    static HashMap<String,Method> methodCache = new HashMap<String, Method>();
    static void call(String method,long luaState){
        Log.i("sdk", "call function " +method);
        try {
            Method m = methodCache.get(method);
            if(m == null){
                m = LuaBridge.class.getDeclaredMethod(method,long.class);
                // This is needed because the targets are private; invoke passes null because they
                // are static.
                m.setAccessible(true);
                methodCache.put(method,m);
            }
            m.invoke(null,luaState);
        }catch (Exception e){
            // An unknown name, a wrong parameter type or an exception inside the target all end
            // here, and the full stack trace is logged and sent on.
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            String trace = writer.toString();

            AppActivity.logDebug(trace);
            AppActivity.sendErrorMsg(trace);

        }
    }
}
