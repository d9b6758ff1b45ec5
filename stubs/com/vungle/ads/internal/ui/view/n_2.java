// Stand-in for the Vungle SDK.
package com.vungle.ads.internal.ui.view;

public class n_2 {
}
