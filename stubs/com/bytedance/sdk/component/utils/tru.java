// Stand-in for Pangle (obfuscated internal).
package com.bytedance.sdk.component.utils;

public class tru extends android.os.Handler {
}
