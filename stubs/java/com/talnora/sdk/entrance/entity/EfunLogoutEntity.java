package com.talnora.sdk.entrance.entity;

import com.talnora.os.uicallback.EfunUICallBack;

/** Stand-in for the platform SDK's logout request. */
public class EfunLogoutEntity extends EfunEntity<EfunUICallBack.EfunUiLogoutCallBack> {
}
