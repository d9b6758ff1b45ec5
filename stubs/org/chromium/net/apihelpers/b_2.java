// Stand-in for Cronet (obfuscated internal).
package org.chromium.net.apihelpers;

public interface b_2 {
}
