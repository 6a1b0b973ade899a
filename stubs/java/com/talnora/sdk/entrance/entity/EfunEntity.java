package com.talnora.sdk.entrance.entity;

import com.talnora.core.callback.EfunCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in base of the platform SDK's entities: keeps every value that the game sets, by name, and
 * the callback, so the EfunSDK stand-in can log them and answer.
 */
public abstract class EfunEntity<C extends EfunCallBack> {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private C efunCallBack;

    public void setEfunCallBack(C efunCallBack) {
        this.efunCallBack = efunCallBack;
    }

    public C getEfunCallBack() {
        return efunCallBack;
    }

    protected void put(String name, Object value) {
        values.put(name, value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
