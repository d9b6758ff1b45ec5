package com.elvalio.itelmobiledialer.protocol;

import java.io.Serializable;
import java.net.InetSocketAddress;
import java.util.ArrayList;

// A signalling protocol (extension code such as "504") and its server addresses ("host:port").
public class ProtocolInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String protocolName = "0";
    public ArrayList<String> addressList = new ArrayList<>();

    public static InetSocketAddress getSocketAddress(String hostPort) {
        int i = hostPort.lastIndexOf(':');
        return new InetSocketAddress(hostPort.substring(0, i), Integer.parseInt(hostPort.substring(i + 1).trim()));
    }

    public String getProtocolName() {
        return protocolName;
    }

    public ArrayList<String> getAddressList() {
        return addressList;
    }

    @Override
    public String toString() {
        return protocolName + addressList;
    }
}
