/*
 * Stand-in for the channel SDK's role entity (com.pyxiaomi, served by no registry), with the
 * fields that the game sets and the SDK's plug-ins read.
 */
package com.pyxiaomi.entity;

/**
 * Plain holder for the role fields the game fills in; only role ID, role name, server ID, create
 * time and party name have getters, so plug-ins that User.setGameRoleInfo passes this object to
 * can read back only those.
 */
public class GameRoleInfo {
    private String gameRoleID, gameRoleName, gameUserLevel, gameBalance, serverID, serverName;
    private String roleCreateTime, vipLevel, partyName, partyId, partyRoleId, partyRoleName;
    private String professionId, profession, friendlist, gameRolePower;

    public String getGameRoleID() { return gameRoleID; }
    public void setGameRoleID(String value) { gameRoleID = value; }
    public String getGameRoleName() { return gameRoleName; }
    public void setGameRoleName(String value) { gameRoleName = value; }
    public void setGameUserLevel(String value) { gameUserLevel = value; }
    public void setGameBalance(String value) { gameBalance = value; }
    public String getServerID() { return serverID; }
    public void setServerID(String value) { serverID = value; }
    public void setServerName(String value) { serverName = value; }
    public String getRoleCreateTime() { return roleCreateTime; }
    public void setRoleCreateTime(String value) { roleCreateTime = value; }
    public void setVipLevel(String value) { vipLevel = value; }
    public String getPartyName() { return partyName; }
    public void setPartyName(String value) { partyName = value; }
    public void setPartyId(String value) { partyId = value; }
    public void setPartyRoleId(String value) { partyRoleId = value; }
    public void setPartyRoleName(String value) { partyRoleName = value; }
    public void setProfessionId(String value) { professionId = value; }
    public void setProfession(String value) { profession = value; }
    public void setFriendlist(String value) { friendlist = value; }
    public void setGameRolePower(String value) { gameRolePower = value; }
}
