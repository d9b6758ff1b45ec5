package store;

/** A holder of one code, the target of TaggedDelegate kind 28. */
public final class CodeHolder {
    public final int code;

    public CodeHolder(int code) {
        this.code = code;
    }
}
