package com.talnora.core.callback;

/** Stand-in for the platform SDK's common type of the callbacks that its entities carry. */
public interface EfunCallBack {
}
