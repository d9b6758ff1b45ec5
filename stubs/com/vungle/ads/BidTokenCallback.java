// Stand-in for the Vungle SDK.
package com.vungle.ads;

public interface BidTokenCallback {
}
