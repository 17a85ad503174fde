/*
 * Stand-in for the channel SDK's billing (com.pyxiaomi, served by no registry): it logs the order
 * it gets and takes no payment, so every order is answered unpaid through PayNotifier.onFailed.
 */
package com.pyxiaomi;

import android.app.Activity;
import android.util.Log;

import com.pyxiaomi.entity.GameRoleInfo;
import com.pyxiaomi.entity.OrderInfo;

public class Payment {
    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo roleInfo) {
        Log.i("Payment", "order " + order.getCpOrderID() + ": " + order.getGoodsName() + " x" + order.getCount()
                + ", price " + order.getPrice() + ", amount " + order.getAmount() + ", role " + roleInfo.getGameRoleID());
        Platform.getInstance().getPayNotifier().onFailed(order.getCpOrderID(), "unpaid", "billing stand-in takes no payment");
    }
}
