/*
 * Plugin entry point that registers SetGameRolePlugin under PluginNode.SET_GAME_ROLE when the
 * plugin manager asks; TAG is shared by the plugin's log calls.
 */
package com.qk.plugin.qkfx;

import android.util.Log;

import com.pyxiaomi.plugin.IPluginInit;
import com.pyxiaomi.plugin.PluginManager;
import com.pyxiaomi.plugin.PluginNode;

/**
 * Description :插件入口
 */
public class Manager implements IPluginInit {
    public static final String TAG = "plugin.qkfx";

    @Override
    public void registerPlugins(PluginManager pluginManager) {
        Log.d(TAG,"registerPlugins");
        pluginManager.registerPlugin(PluginNode.SET_GAME_ROLE,new SetGameRolePlugin());
    }

}
