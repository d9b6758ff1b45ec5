// Stand-in for Apache HttpCore, repackaged under com.elvalio.http (message.HeaderGroup).
package com.elvalio.http.message;

import com.elvalio.http.Header;

import java.util.ArrayList;

public class HeaderGroup implements Cloneable {
    public ArrayList<Header> headers = new ArrayList<>();

    public Header getFirstHeader(String name) {
        for (Header h : headers) {
            if (h.getName().equalsIgnoreCase(name)) return h;
        }
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object clone() throws CloneNotSupportedException {
        HeaderGroup copy = (HeaderGroup) super.clone();
        copy.headers = (ArrayList<Header>) headers.clone();
        return copy;
    }
}
