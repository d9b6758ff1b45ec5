// Stand-in for Apache HttpCore, repackaged under com.elvalio.http (message.BasicNameValuePair).
package com.elvalio.http.message;

public final class BasicNameValuePair {
    public final String name;
    public final String value;

    public BasicNameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
