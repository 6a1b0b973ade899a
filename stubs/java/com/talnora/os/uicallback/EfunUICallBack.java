package com.talnora.os.uicallback;

import com.talnora.core.callback.EfunCallBack;

/** Stand-in for the platform SDK's screen callbacks. */
public interface EfunUICallBack {
    interface EfunUiLogoutCallBack extends EfunCallBack {
        void callback();
    }
}
