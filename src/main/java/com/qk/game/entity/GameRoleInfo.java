package com.qk.game.entity;

/**
 *  ·角色的实体类
 */
public class GameRoleInfo extends com.pyxiaomi.entity.GameRoleInfo {
}
