/*
 * Stand-in for the channel SDK (com.pyxiaomi, served by no registry): keeps the plug-in registered
 * for each SDK event and calls it when that event happens.
 */
package com.pyxiaomi.plugin;

import java.util.HashMap;

public class PluginManager {
    private static final PluginManager instance = new PluginManager();
    private final HashMap<String, IPlugin> plugins = new HashMap<String, IPlugin>();

    public static PluginManager getInstance() {
        return instance;
    }

    public void registerPlugin(String node, IPlugin plugin) {
        plugins.put(node, plugin);
    }

    public void callPlugin(String node, Object... args) {
        IPlugin plugin = plugins.get(node);
        if (plugin != null) {
            plugin.callPlugin(args);
        }
    }
}
