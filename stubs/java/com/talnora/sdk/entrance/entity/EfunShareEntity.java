/*
 * Setters record share values by name; EfunSDK logs them in first-set order.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.constant.EfunShareType;

/** Stand-in for the platform SDK's share request. */
public class EfunShareEntity extends EfunEntity<EfunShareCallback> {
    public void setShareType(EfunShareType shareType) {
        put("shareType", shareType);
    }

    public void setShareDescrition(String shareDescrition) {
        put("shareDescrition", shareDescrition);
    }

    public void setShareLinkName(String shareLinkName) {
        put("shareLinkName", shareLinkName);
    }

    public void setShareLinkUrl(String shareLinkUrl) {
        put("shareLinkUrl", shareLinkUrl);
    }

    public void setSharePictureUrl(String sharePictureUrl) {
        put("sharePictureUrl", sharePictureUrl);
    }

    public void setLocalPicture(boolean localPicture) {
        put("localPicture", localPicture);
    }
}
