/*
 * Computes and verifies MAC tags over a set of keys, where a tag is a key's output prefix followed
 * by that key's raw MAC. computeMac uses only the primary entry and puts its prefix in front of
 * the raw MAC. verify splits off the first five tag bytes and tries every key stored under that
 * prefix; if none of them verifies, it tries the unprefixed keys against the whole tag. For keys
 * whose output prefix type is LEGACY, MacWrapper's zero byte is appended to the message before the
 * raw MAC is computed or checked, on both paths.
 */
package crypto.mac;

import app.coroutines.intrinsics.UiHelpers;
import app.remote.ProfileLogger;
import crypto.annotations.MonitoringAnnotations;
import crypto.core.KeyEntry;
import crypto.core.KeyParameters;
import crypto.core.Mac;
import crypto.internal.PrimitiveSet;
import crypto.monitoring.MonitoringClient;
import crypto.monitoring.MonitoringRegistry;
import crypto.monitoring.Registry;
import crypto.proto.OutputPrefixType;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class TaggedMac implements Mac {
    public final PrimitiveSet primitiveSet;
    public final ProfileLogger computeMonitor;
    public final ProfileLogger verifyMonitor;

    public TaggedMac(PrimitiveSet primitiveSet) {
        this.primitiveSet = primitiveSet;
        // When the set carries monitoring annotations, the registered monitoring client is looked
        // up, with a fallback to the default client if none is registered, and the set is passed
        // to Registry.monitorPrimitiveSet. Both branches end with the default monitor in both
        // fields.
        if (!((MonitoringAnnotations) primitiveSet.annotations).entries.isEmpty()) {
            MonitoringClient registeredClient = (MonitoringClient) MonitoringRegistry.INSTANCE.clientRef.get();
            MonitoringClient monitoringClient = registeredClient == null ? MonitoringRegistry.DEFAULT_CLIENT : registeredClient;
            Registry.monitorPrimitiveSet(primitiveSet);
            monitoringClient.getClass();
            this.computeMonitor = Registry.DEFAULT_MONITOR;
            this.verifyMonitor = Registry.DEFAULT_MONITOR;
        } else {
            this.computeMonitor = Registry.DEFAULT_MONITOR;
            this.verifyMonitor = Registry.DEFAULT_MONITOR;
        }
    }

    @Override
    public void verify(byte[] tag, byte[] message) throws GeneralSecurityException {
        // A tag of five bytes or fewer is rejected as too short, so a prefixed tag needs at least
        // one MAC byte after its prefix. For example, a 21-byte tag splits into a 5-byte prefix
        // and a 16-byte raw MAC.
        if (tag.length > 5) {
            byte[] firstFiveBytes = Arrays.copyOf(tag, 5);
            byte[] outputNoPrefix = Arrays.copyOfRange(tag, 5, tag.length);
            PrimitiveSet primitiveSet2 = this.primitiveSet;
            // Only entries stored under exactly these five bytes are tried in this loop, and the
            // first one that verifies returns at once.
            Iterator it = ((List) primitiveSet2.getPrimitives(firstFiveBytes)).iterator();
            while (it.hasNext()) {
                KeyEntry entry = (KeyEntry) it.next();

                // Legacy keys authenticate the message with a trailing zero byte.
                byte[] dataForMac = null;
                if (entry.outputPrefixType.equals(OutputPrefixType.LEGACY)) {
                    byte[] legacySuffix = MacWrapper.LEGACY_PREFIX;
                    // Appending the zero byte here matches computeMac, so a legacy tag verifies
                    // only against the message followed by that byte.
                    dataForMac = UiHelpers.concatBytes(message, legacySuffix);
                } else {
                    dataForMac = message;
                }

                try {
                    ((Mac) entry.primitive).verify(outputNoPrefix, dataForMac);
                    ProfileLogger logger = this.verifyMonitor;
                    logger.getClass();
                    return;
                } catch (GeneralSecurityException e) {
                    // A key that matches the prefix but rejects the tag is only logged, and the
                    // loop moves on. This way, two keys sharing a prefix do not make the tag fail
                    // if a later one accepts it.
                    MacWrapper.LOGGER.info("tag prefix matches a key, but cannot verify: " + e);
                }
            }
            // Fall back to keys without an output prefix.
            Iterator it2 = ((List) primitiveSet2.getPrimitives(KeyParameters.NO_PREFIX)).iterator();
            while (it2.hasNext()) {
                try {
                    ((Mac) ((KeyEntry) it2.next()).primitive).verify(tag, message);
                    ProfileLogger profileLogger = this.verifyMonitor;
                    profileLogger.getClass();
                    return;
                } catch (GeneralSecurityException e2) {
                    // try the next key
                }
            }
            ProfileLogger profileLogger2 = this.verifyMonitor;
            profileLogger2.getClass();
            // Reached when neither the prefixed keys nor the unprefixed keys verify the tag,
            // including when both lists are empty.
            throw new GeneralSecurityException("invalid MAC");
        }
        ProfileLogger profileLogger3 = this.verifyMonitor;
        profileLogger3.getClass();
        throw new GeneralSecurityException("tag too short");
    }

    @Override
    public byte[] computeMac(byte[] data) throws GeneralSecurityException {

        // Only the primary entry produces tags; the set's other keys take part only in verify.
        KeyEntry primaryEntry = (KeyEntry) this.primitiveSet.primary;

        byte[] dataToMac = null;

        if (primaryEntry.outputPrefixType.equals(OutputPrefixType.LEGACY)) {
            byte[] legacySuffix = MacWrapper.LEGACY_PREFIX;
            dataToMac = UiHelpers.concatBytes(data, legacySuffix);
        } else {
            dataToMac = data;
        }

        try {
            byte[] prefix = primaryEntry.prefix;
            // A null prefix stays null and is handed to concatBytes as null.
            byte[] bArr = null;
            if (prefix != null) {
                bArr = Arrays.copyOf(prefix, prefix.length);
            }
            byte[] wampMessage = ((Mac) primaryEntry.primitive).computeMac(dataToMac);
            // The output is the prefix followed by the raw MAC. For example, a 5-byte prefix and a
            // 16-byte MAC give a 21-byte tag, which verify later splits at index 5.
            byte[] bArr2 = UiHelpers.concatBytes(bArr, wampMessage);

            int keyId = primaryEntry.keyId;

            this.computeMonitor.getClass();
            return bArr2;
        } catch (GeneralSecurityException e) {
            ProfileLogger logger = this.computeMonitor;
            logger.getClass();
            // A failure in the primary's MAC is rethrown unchanged after the compute monitor is
            // read.
            throw e;
        }
    }
}
