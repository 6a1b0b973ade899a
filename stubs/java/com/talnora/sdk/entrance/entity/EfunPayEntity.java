/*
 * Setters record payment values by name for logging.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.core.callback.EfunPayCallBack;
import com.talnora.sdk.entrance.constant.EfunPayType;

/** Stand-in for the platform SDK's payment request. */
public class EfunPayEntity extends EfunRoleEntity<EfunPayCallBack> {
    public void setPayMoney(String payMoney) {
        put("payMoney", payMoney);
    }

    public void setPayType(EfunPayType payType) {
        put("payType", payType);
    }

    public void setProductId(String productId) {
        put("productId", productId);
    }
}
