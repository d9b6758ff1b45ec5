/*
 * Mutable holder of three strings that start as empty strings rather than null.
 */
package app.topup;

public final class TextTriple {

    public String label = "";

    public String value = "";

    public String extra = "";
}
