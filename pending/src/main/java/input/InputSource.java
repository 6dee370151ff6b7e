/*
 * Value type for an input kind number. Equality and hash use only kind, and toString maps 1 to
 * Touch, 2 to Keyboard and anything else to Error.
 */
package input;

public final class InputSource {

    public static final InputSourceCompanion Companion = new InputSourceCompanion();

    public final int kind;

    public InputSource(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof InputSource)) {
            return false;
        }
        return this.kind == ((InputSource) other).kind;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.kind);
    }

    @Override
    public final String toString() {
        if (this.kind == 1) {
            return "Touch";
        }
        return this.kind == 2 ? "Keyboard" : "Error";
    }
}
