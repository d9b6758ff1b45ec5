// Stand-in for the Flutter workmanager plugin (renamed package): its task policy enum.
package dev.sytetia.workmanager.pigeon;

public enum ExistingPeriodicWorkPolicy { KEEP, REPLACE, UPDATE }
