// Stand-in for Unity LevelPlay.
package com.unity3d.mediation;

public interface LevelPlayInitListener {
}
