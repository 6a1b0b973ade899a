package com.talnora.sdk.entrance.constant;

/** Stand-in for the platform SDK's payment kinds. */
public enum EfunPayType {
    PAY_GOOGLE, PAY_THIRD_PLATFORM
}
