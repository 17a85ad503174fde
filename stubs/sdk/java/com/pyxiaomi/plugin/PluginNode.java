/* Stand-in for the channel SDK (com.pyxiaomi, served by no registry): the SDK events that plug-ins register for. */
package com.pyxiaomi.plugin;

public class PluginNode {
    public static final String SET_GAME_ROLE = "setGameRole";
}
