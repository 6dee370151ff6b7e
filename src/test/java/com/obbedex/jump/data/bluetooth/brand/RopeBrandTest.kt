/*
 * Checks the rope brand registry and the mumu and longhua parts against hand-built byte frames. It
 * covers how a brand is identified from an advertised name or a RopeDevice, which parser and
 * controller a brand id yields, how notification frames decode, and which bytes each controller
 * writes. Every fake device shares one MAC address taken from the default Bluetooth adapter.
 */
package com.obbedex.jump.data.bluetooth.brand

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCharacteristic
import app.device.RopeDevice
import com.obbedex.jump.AppTestBase
import com.obbedex.jump.data.bluetooth.brand.longhua.LonghuaController
import com.obbedex.jump.data.bluetooth.brand.longhua.LonghuaDataParser
import com.obbedex.jump.data.bluetooth.brand.mumu.MumuController
import com.obbedex.jump.data.bluetooth.brand.mumu.MumuDataParser
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.UUID

/** The brands as MumuApplication registers them: identification, parsers and commands. */
class RopeBrandTest : AppTestBase() {

    /**
     * Each Int is narrowed with toByte, so values above 127 such as 0xF2 or 200 become the
     * negative bytes a device would send.
     */
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    /**
     * The brand is left null, so identification and labels go by name and service UUIDs unless a
     * test copies a brand in.
     */
    private fun device(name: String, uuids: List<String> = emptyList()) = RopeDevice(
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:FF"),
        name = name, address = "AA:BB:CC:DD:EE:FF", brand = null, serviceUuids = uuids
    )

    @Test
    fun identifiesBrandsByAdvertisedNameAndCreatesTheirParts() {
        assertEquals("mumu", RopeBrandRegistry.identifyBrand("mumu-a1")?.id)
        assertEquals("longhua", RopeBrandRegistry.identifyBrand(device("ROPE SKIP"))?.id)
        assertNull(RopeBrandRegistry.identifyBrand("Heart Rate"))
        // An advertised UUID that is not one still identifies a brand without a service UUID.
        assertEquals("longhua", RopeBrandRegistry.identifyBrand(device("ROPE SKIP", listOf("not-a-uuid")))?.id)

        val parser = RopeBrandRegistry.getParser("mumu")
        assertTrue(parser is MumuDataParser)
        // assertSame shows the registry hands back the same parser instance for a brand id on
        // every call.
        assertSame(parser, RopeBrandRegistry.getParser("mumu"))
        assertTrue(RopeBrandRegistry.getController("longhua") is LonghuaController)
        // An unknown brand id gives null rather than throwing, and a null id is simply not a
        // handle.
        assertNull(RopeBrandRegistry.getController("nope"))

        assertTrue(RopeBrandRegistry.isJumpRopeHandleBrand("longhua"))
        assertFalse(RopeBrandRegistry.isJumpRopeHandleBrand("loop_mini"))
        assertFalse(RopeBrandRegistry.isJumpRopeHandle(null))
    }

    @Test
    fun serviceUuidOfABrandMustMatch() {
        val uuid = UUID.randomUUID()
        val brand = RopeBrand("x", "X", listOf("X"), uuid, "a", "b")
        // With the brand's own UUID "x1" matches, but with null it does not, so a brand that names
        // a service UUID needs it advertised.
        assertTrue(brand.matches("x1", uuid))
        assertFalse(brand.matches("x1", null))
        // A brand with no name patterns and no UUID matches nothing, not even its own id.
        assertFalse(RopeBrand("y", "Y", emptyList(), null, "a", "b").matches("y"))
    }

    @Test
    fun longhuaLabelCarriesTheMacSuffix() {
        val longhua = device("ROPE SKIP").copy(brand = RopeBrandRegistry.getBrandById("longhua"))
        // The longhua label appends the last three MAC octets without colons (DDEEFF from
        // AA:BB:CC:DD:EE:FF), while a device with no brand keeps its bare name.
        assertEquals("ROPE SKIP DDEEFF", longhua.getDisplayLabel())
        assertEquals("Mumu", device("Mumu").getDisplayLabel())
    }

    @Test
    fun mumuFramesAreCountAndSecondsLittleEndian() {
        // 0x2C,0x01 reads as 0x012C = 300 jumps and 0x3C,0x00 as 60 seconds; this frame carries no
        // battery level.
        val data = MumuDataParser().parseData(bytes(0x2C, 0x01, 0x3C, 0x00))!!
        assertEquals(300, data.count)
        assertEquals(60, data.duration)
        assertNull(data.batteryLevel)
        // A one-byte frame still decodes, with count 0, while an empty frame gives null.
        assertEquals(0, MumuDataParser().parseData(bytes(7))!!.count)
        assertNull(MumuDataParser().parseData(ByteArray(0)))
    }

    @Test
    fun longhuaStatusAndVersionFrames() {
        val parser = LonghuaDataParser()
        // mode 3 (count), target 100, 61999 ms, 42 jumps, battery 200 (capped), status 1
        val status = bytes(3, 100, 0, 0, 0, 0x2F, 0xF2, 0, 0, 42, 0, 0, 0, 0, 0, 0, 200, 1)
        // Bytes 5 to 8 read little-endian as 0x0000F22F = 61999 ms, which truncates to 61 seconds;
        // byte 9 holds the 42 jumps.
        val data = parser.parseData(status)!!
        assertEquals(42, data.count)
        assertEquals(61, data.duration)
        assertEquals(100, data.batteryLevel)
        assertEquals(100, data.extraData!!["targetCount"])
        // Seventeen zero bytes give null instead of a status.
        assertNull(parser.parseData(ByteArray(17)))

        // This frame starts with the same two bytes as buildQueryInfoCommand, and its version byte
        // 160 comes back as "1.6.0".
        val version = parser.parseData(bytes(1, 5, 160, 0, 0, 0))!!
        assertEquals("1.6.0", version.extraData!!["firmwareVersion"])
    }

    @Test
    fun mumuCommandsAreSingleBytes() {
        val c = MumuController()
        assertArrayEquals(bytes(1), c.buildStartCommand())
        assertArrayEquals(bytes(2), c.buildStopCommand())
        assertArrayEquals(bytes(3), c.buildResetCommand())
        // The count target 50 does not appear in the frame: mumu sends the bare command byte 4,
        // and pause gives null.
        assertArrayEquals(bytes(4), c.buildStartCountTargetCommand(50))
        assertNull(c.buildPauseCommand())
        assertEquals(UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb"), c.writeCharacteristicUuid)
    }

    @Test
    fun longhuaCommandsCarryModeAndLittleEndianParameter() {
        val c = LonghuaController()
        assertArrayEquals(bytes(1, 1, 0, 0, 0, 0), c.buildStartCommand())
        // Mode 2 takes the duration in milliseconds: 90 s is 90000 = 0x00015F90, written low byte
        // first as 90 5F 01 00.
        assertArrayEquals(bytes(1, 2, 0x90, 0x5F, 0x01, 0), c.buildStartDurationTargetCommand(90))
        assertArrayEquals(bytes(1, 3, 5, 0, 0, 0), c.buildStartCountTargetCommand(5))
        assertArrayEquals(bytes(0xFF, 1, 0, 0, 0, 0), c.buildPauseCommand())
        assertArrayEquals(bytes(0xFF, 2, 0, 0, 0, 0), c.buildContinueCommand())
        assertArrayEquals(bytes(1, 5, 0, 0, 0, 0), c.buildQueryInfoCommand())
        // A zero duration and a negative count are both refused with IllegalArgumentException.
        assertThrows { c.buildStartDurationTargetCommand(0) }
        assertThrows { c.buildStartCountTargetCommand(-1) }

        // The characteristics have no properties, yet notification is still enabled for the read
        // UUID and not for the write UUID.
        val tx = BluetoothGattCharacteristic(c.readCharacteristicUuid, 0, 0)
        val rx = BluetoothGattCharacteristic(c.writeCharacteristicUuid, 0, 0)
        assertTrue(c.shouldEnableNotification(tx))
        assertFalse(c.shouldEnableNotification(rx))
    }

    /**
     * Only IllegalArgumentException passes; any other exception propagates, and no exception at
     * all fails the test.
     */
    private fun assertThrows(block: () -> Unit) {
        try {
            block()
        } catch (e: IllegalArgumentException) {
            return
        }
        throw AssertionError("expected IllegalArgumentException")
    }
}
