/*
 * The game's way into the channel SDK: each call is handed on to the SDK for the game's activity.
 */
package com.qk.game.cocos2dx;

import com.pyxiaomi.Payment;
import com.pyxiaomi.User;
import com.qk.game.entity.GameRoleInfo;
import com.qk.game.entity.OrderInfo;

import org.cocos2dx.cpp.AppActivity;

public class QKManager {
    private static final QKManager instance = new QKManager();

    public static QKManager getInstance() {
        return instance;
    }

    public void login() {
        User.getInstance().login(AppActivity.s_instance);
    }

    public void logout() {
        User.getInstance().logout(AppActivity.s_instance);
    }

    public void setGameRoleInfo(GameRoleInfo roleInfo, boolean isCreate) {
        User.getInstance().setGameRoleInfo(AppActivity.s_instance, roleInfo, isCreate);
    }

    public void pay(OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Payment.getInstance().pay(AppActivity.s_instance, orderInfo, roleInfo);
    }
}
