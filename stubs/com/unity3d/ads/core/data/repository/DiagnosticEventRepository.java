// Stand-in for Unity Ads (obfuscated internal).
package com.unity3d.ads.core.data.repository;

public class DiagnosticEventRepository {
}
