package com.talnora.sdk.entrance.entity;

import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

/** Stand-in for the platform SDK's login request. */
public class EfunLoginEntity extends EfunEntity<OnEfunLoginListener> {
}
