// Stand-in for ironSource LevelPlay.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
