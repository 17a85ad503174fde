/*
 * Stand-in for the channel SDK's sign-in service (com.pyxiaomi, served by no registry): signs in
 * one local player with a uid and a token that it makes. Signing in again while a player is signed
 * in is an account switch. The stop-create-role flag and time come from the system property
 * sdk.stopCreateTime, read at sign-in. A role that the game sets is kept and handed to the plug-ins
 * registered under PluginNode.SET_GAME_ROLE.
 */
package com.pyxiaomi;

import android.app.Activity;

import com.pyxiaomi.entity.GameRoleInfo;
import com.pyxiaomi.entity.UserInfo;
import com.pyxiaomi.plugin.PluginManager;
import com.pyxiaomi.plugin.PluginNode;

import java.util.UUID;

public class User {
    private static final User instance = new User();
    UserInfo userInfo;
    private GameRoleInfo gameRoleInfo;
    private boolean createRole;

    public static User getInstance() {
        return instance;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public GameRoleInfo getGameRoleInfo() {
        return gameRoleInfo;
    }

    public boolean isCreateRole() {
        return createRole;
    }

    public void login(Activity activity) {
        boolean switching = userInfo != null;
        userInfo = new UserInfo();
        userInfo.setUID(UUID.randomUUID().toString());
        userInfo.setToken(UUID.randomUUID().toString());
        String stopCreateTime = System.getProperty("sdk.stopCreateTime");
        userInfo.setStopCreateRole(stopCreateTime != null);
        userInfo.setStopCreateTime(stopCreateTime);
        if (switching) {
            Platform.getInstance().getSwitchAccountNotifier().onSuccess(userInfo);
        } else {
            Platform.getInstance().getLoginNotifier().onSuccess(userInfo);
        }
    }

    public void logout(Activity activity) {
        userInfo = null;
        Platform.getInstance().getLogoutNotifier().onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        gameRoleInfo = roleInfo;
        createRole = isCreate;
        PluginManager.getInstance().callPlugin(PluginNode.SET_GAME_ROLE, activity, roleInfo);
    }
}
