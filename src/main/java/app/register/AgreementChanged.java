/*
 * An immutable RegisterEvent carrying one flag; equals, hashCode and toString depend only on
 * isAgreed, so any two instances with the same flag are equal, and toString yields e.g.
 * AgreementChanged(isAgreed=true).
 */
package app.register;

public final class AgreementChanged implements RegisterEvent {
    public final boolean isAgreed;

    public AgreementChanged(boolean z) {
        this.isAgreed = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgreementChanged)) {
            return false;
        }
        return this.isAgreed == ((AgreementChanged) obj).isAgreed;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isAgreed);
    }

    public final String toString() {
        return "AgreementChanged(isAgreed=" + this.isAgreed + ")";
    }
}
