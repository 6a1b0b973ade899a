package com.talnora.core.callback;

import android.os.Bundle;

/** Stand-in for the platform SDK's payment callback. */
public interface EfunPayCallBack extends EfunCallBack {
    void onPaySuccess(Bundle bundle);

    void onPayFailure(Bundle bundle);
}
