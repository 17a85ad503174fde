/*
 * Stand-in for the channel SDK's user entity (com.pyxiaomi, served by no registry): the signed-in
 * player's uid and token, and whether and since when role creation is stopped for that player.
 */
package com.pyxiaomi.entity;

public class UserInfo {
    private String uid, token, stopCreateTime;
    private boolean stopCreateRole;

    public String getUID() { return uid; }
    public void setUID(String value) { uid = value; }
    public String getToken() { return token; }
    public void setToken(String value) { token = value; }
    public boolean isStopCreateRole() { return stopCreateRole; }
    public void setStopCreateRole(boolean value) { stopCreateRole = value; }
    public String getStopCreateTime() { return stopCreateTime; }
    public void setStopCreateTime(String value) { stopCreateTime = value; }
}
