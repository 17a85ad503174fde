/*
 * Stand-in for the channel SDK's order entity (com.pyxiaomi, served by no registry), with the
 * fields that the game sets and the billing stand-in reads.
 */
package com.pyxiaomi.entity;

public class OrderInfo {
    private int count;
    private double price, amount;
    private String cpOrderID, extrasParams, goodsID, goodsName, goodsDesc, callbackUrl;

    public int getCount() { return count; }
    public void setCount(int value) { count = value; }
    public double getPrice() { return price; }
    public void setPrice(double value) { price = value; }
    public double getAmount() { return amount; }
    public void setAmount(double value) { amount = value; }
    public String getCpOrderID() { return cpOrderID; }
    public void setCpOrderID(String value) { cpOrderID = value; }
    public void setExtrasParams(String value) { extrasParams = value; }
    public void setGoodsID(String value) { goodsID = value; }
    public String getGoodsName() { return goodsName; }
    public void setGoodsName(String value) { goodsName = value; }
    public void setGoodsDesc(String value) { goodsDesc = value; }
    public void setCallbackUrl(String value) { callbackUrl = value; }
}
