// Stand-in for Pangle (obfuscated internal).
package com.bykv.vk.openvk.ycx.ycx.ycx.sya;

public class sya {
}
