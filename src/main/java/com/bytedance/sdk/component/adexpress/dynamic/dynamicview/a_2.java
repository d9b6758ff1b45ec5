package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import com.elvalio.itelmobiledialer.signalling.SettingsHolder;

/** R8-merged helpers: s tells whether the signalling extension in force is the given one; n closes a resource. */
public final class a_2 {
    private a_2() {
    }

    public static boolean s(String extension) {
        return SettingsHolder.getInstance().getCurrentSignalingExtension().equalsIgnoreCase(extension);
    }

    public static void n(AutoCloseable resource) throws Exception {
        resource.close();
    }
}
