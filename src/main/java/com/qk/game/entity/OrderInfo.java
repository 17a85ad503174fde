package com.qk.game.entity;

/**
 *  订单信息
 */
public class OrderInfo extends com.pyxiaomi.entity.OrderInfo {
}
