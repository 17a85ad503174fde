/*
 * Empty subclass; it adds nothing to the parent UserInfo.
 */
package com.qk.game.entity;

public class UserInfo extends com.pyxiaomi.entity.UserInfo {
}
