// Stand-in for Cronet (obfuscated internal).
package org.chromium.net.impl;

public class a1 {
}
