package com.talnora.sdk.entrance.constant;

/** Stand-in for the platform SDK's store channels. */
public enum EfunChannelType {
    CHANNEL_GOOGLE
}
