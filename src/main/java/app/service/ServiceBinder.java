/*
 * Binder subclass with no members of its own; it adds nothing to android.os.Binder.
 */
package app.service;

import android.os.Binder;

public final class ServiceBinder extends Binder {}
