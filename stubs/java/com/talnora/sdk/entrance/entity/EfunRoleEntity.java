/*
 * Setters record role values by name; calling one again replaces its earlier value.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.core.callback.EfunCallBack;

/** Stand-in base of the platform SDK's entities that name the player's role and account. */
public abstract class EfunRoleEntity<C extends EfunCallBack> extends EfunEntity<C> {
    public void setRoleId(String roleId) {
        put("roleId", roleId);
    }

    public void setRoleLevel(String roleLevel) {
        put("roleLevel", roleLevel);
    }

    public void setRoleName(String roleName) {
        put("roleName", roleName);
    }

    public void setServerCode(String serverCode) {
        put("serverCode", serverCode);
    }

    public void setUserId(String userId) {
        put("userId", userId);
    }

    public void setCreditId(String creditId) {
        put("creditId", creditId);
    }

    public void setRemark(String remark) {
        put("remark", remark);
    }
}
