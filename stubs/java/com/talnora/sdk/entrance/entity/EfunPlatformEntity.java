package com.talnora.sdk.entrance.entity;

import com.talnora.core.callback.EfunCallBack;

/** Stand-in for the platform SDK's report of the player's status on the platform. */
public class EfunPlatformEntity extends EfunRoleEntity<EfunCallBack> {
    public void setPlatformStatu(int platformStatu) {
        put("platformStatu", platformStatu);
    }
}
