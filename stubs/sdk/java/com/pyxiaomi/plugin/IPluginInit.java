/* Stand-in for the channel SDK (com.pyxiaomi, served by no registry): the entry point of a plug-in, which registers its plug-ins. */
package com.pyxiaomi.plugin;

public interface IPluginInit {
    void registerPlugins(PluginManager pluginManager);
}
