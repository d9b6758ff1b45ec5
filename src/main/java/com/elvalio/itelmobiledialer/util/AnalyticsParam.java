package com.elvalio.itelmobiledialer.util;

// One key/value parameter of an analytics event.
public final class AnalyticsParam {
    public final String key;
    public final String value;

    public AnalyticsParam(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
