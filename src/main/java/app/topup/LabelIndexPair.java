package app.topup;

/**
 * Simple immutable pair of a text label and an integer index.
 */
public final class LabelIndexPair {

    /** Text label. */
    public final String label;

    /** Integer index paired with the label. */
    public final int index;

    /**
     * The argument order is (number, name), the reverse of the field order label, index.
     */
    public LabelIndexPair(int number, String name) {
        label = name;
        index = number;
    }
}
