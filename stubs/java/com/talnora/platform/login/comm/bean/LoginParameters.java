package com.talnora.platform.login.comm.bean;

/** Stand-in for the platform SDK's login result: its code and the signed-in account. */
public class LoginParameters {
    private final String code;
    private final long userId;
    private final String sign;
    private final String timestamp;

    public LoginParameters(String code, long userId, String sign, String timestamp) {
        this.code = code;
        this.userId = userId;
        this.sign = sign;
        this.timestamp = timestamp;
    }

    public String getCode() {
        return code;
    }

    public long getUserId() {
        return userId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
