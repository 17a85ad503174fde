/* Stand-in for the channel SDK (com.pyxiaomi, served by no registry): a plug-in, called with the arguments of the SDK event it is registered for. */
package com.pyxiaomi.plugin;

public interface IPlugin {
    void callPlugin(Object... args);
}
