/*
 * Declares no members, so it carries no state and no behaviour.
 */
package app.dialer.ui2;

public final class PlaceholderHolder
{
}
