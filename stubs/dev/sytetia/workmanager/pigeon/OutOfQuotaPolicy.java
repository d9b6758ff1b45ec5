// Stand-in for the Flutter workmanager plugin (renamed package): its task policy enum.
package dev.sytetia.workmanager.pigeon;

public enum OutOfQuotaPolicy { RUN_AS_NON_EXPEDITED_WORK_REQUEST, DROP_WORK_REQUEST }
