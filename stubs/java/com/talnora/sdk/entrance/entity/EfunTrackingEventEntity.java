/*
 * Setters record event values for logging.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.core.callback.EfunCallBack;

/** Stand-in for the platform SDK's tracking event. */
public class EfunTrackingEventEntity extends EfunRoleEntity<EfunCallBack> {
    public void setEvent(String event) {
        put("event", event);
    }

    public void setParentEvent(String parentEvent) {
        put("parentEvent", parentEvent);
    }

    public void setChildEvent(String childEvent) {
        put("childEvent", childEvent);
    }
}
