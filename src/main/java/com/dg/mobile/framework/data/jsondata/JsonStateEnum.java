package com.dg.mobile.framework.data.jsondata;

/**
 * StateCode of a server reply: 0 success, 1 failure; any other code is UNKNOWN.
 */
public enum JsonStateEnum {
    SUCCESS(0),
    FAILURE(1),
    UNKNOWN(-1);

    private final int value;

    JsonStateEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static JsonStateEnum forValue(int value) {
        for (JsonStateEnum state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return UNKNOWN;
    }
}
