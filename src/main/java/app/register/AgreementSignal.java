/*
 * Three stateless RegisterEvent marker instances that can be told apart only by identity, since
 * equals is not overridden; PRIVACY and STANDARD are further names for ALTERNATE and FALLBACK and
 * must stay after the static block that assigns them.
 */
package app.register;

public final class AgreementSignal implements RegisterEvent {
    public static final AgreementSignal DEFAULT;
    public static final AgreementSignal ALTERNATE;
    public static final AgreementSignal FALLBACK;

    static {
        AgreementSignal agreementSignal = new AgreementSignal();
        DEFAULT = agreementSignal;
        AgreementSignal agreementSignal2 = new AgreementSignal();
        ALTERNATE = agreementSignal2;
        AgreementSignal agreementSignal3 = new AgreementSignal();
        FALLBACK = agreementSignal3;
    }

    /** The send-code and register buttons under the names ShareChannelLambda sends them by. */
    public static final AgreementSignal PRIVACY = ALTERNATE;
    public static final AgreementSignal STANDARD = FALLBACK;
}
