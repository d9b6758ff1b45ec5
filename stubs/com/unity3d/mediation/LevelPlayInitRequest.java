// Stand-in for Unity LevelPlay.
package com.unity3d.mediation;

public class LevelPlayInitRequest {
}
