/*
 * Checks a set of keyed MAC primitives and wraps it into one Mac. createPrimitive walks every key
 * entry in the set. For each entry whose parameters are MacParameters, it requires the entry's
 * stored prefix bytes to equal the prefix those parameters report, and the first mismatch aborts
 * with GeneralSecurityException. If every checked entry passes, it returns a TaggedMac over the
 * same set, which does the prefix-aware computing and verifying. TaggedMac also uses the logger
 * and the one-byte legacy constant declared here.
 */
package crypto.mac;

import crypto.core.KeyEntry;
import crypto.core.KeyManager;
import crypto.core.KeyParameters;
import crypto.core.Mac;
import crypto.internal.PrimitiveSet;
import crypto.util.Bytes;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentMap;
import java.util.logging.Logger;

public final class MacWrapper implements KeyManager {
    public static final Logger LOGGER = Logger.getLogger(MacWrapper.class.getName());

    /**
     * A single zero byte that TaggedMac appends to the message for LEGACY keys, both when
     * computing and when verifying, so both sides authenticate the same bytes.
     */
    public static final byte[] LEGACY_PREFIX = new byte[]{0};

    public static final MacWrapper INSTANCE = new MacWrapper();

    @Override
    public Object createPrimitive(PrimitiveSet primitiveSet) throws GeneralSecurityException {
        // Each map value is a list of key entries, so the two nested loops reach every entry in
        // the set. Entries whose parameters are not MacParameters are passed over without a check.
        Iterator it = ((ConcurrentMap) primitiveSet.entries).values().iterator();
        while (it.hasNext()) {
            for (KeyEntry entry : (List<KeyEntry>) it.next()) {
                KeyParameters parameters = entry.parameters;
                if (parameters instanceof MacParameters) {

                    MacParameters macParameters = (MacParameters) parameters;
                    byte[] prefix = entry.prefix;
                    // The prefix is copied before it is wrapped, so the comparison cannot alter
                    // the entry. A null prefix is handed to Bytes.copyFrom as null.
                    Bytes prefixBytes = Bytes.copyFrom(prefix == null ? null : Arrays.copyOf(prefix, prefix.length));

                    if (!prefixBytes.equals(macParameters.getOutputPrefix())) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Mac Key with parameters ");
                        sb.append(macParameters.getParameters());
                        sb.append(" has wrong output prefix (");
                        sb.append(macParameters.getOutputPrefix());
                        sb.append(") instead of (");
                        sb.append(prefixBytes);
                        sb.append(")");

                        // The message names the prefix the parameters report first and the prefix
                        // stored on the entry second.
                        throw new GeneralSecurityException(sb.toString());
                    }
                }
            }
        }
        return new TaggedMac(primitiveSet);
    }

    @Override
    public Class getPrimitiveClass() {
        // Both getters report Mac, so the wrapper takes Mac primitives and also produces a Mac.
        return Mac.class;
    }

    @Override
    public Class getKeyPrimitiveClass() {
        return Mac.class;
    }

}
