package app.topup;

/**
 * All three fields start as empty strings, not null.
 */
public final class TextTriple {

    public String first = "";

    public String second = "";

    public String third = "";
}
