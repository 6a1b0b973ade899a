package com.talnora.sdk.entrance.constant;

/** Stand-in for the platform SDK's share targets. */
public enum EfunShareType {
    EFUN_SHARE_FACEBOOK
}
