/*
 * A single Parcelable.Creator that rebuilds one of fourteen types from a Parcel, chosen by kind,
 * with unknown kinds falling to ParcelImpl. Each branch reads fields in a fixed order, so the
 * writer must produce the same order and count, or every later read shifts. newArray follows the
 * same kind mapping, returning a typed array of nulls of the requested size.
 */
package parcel.creators

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.os.ResultReceiver

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.navigation.NavBackStackEntryState
import androidx.versionedparcelable.ParcelImpl

import parcel.creators.a_2
import parcel.creators.b_2
import parcel.creators.d_2

import coil.memory.MemoryCache

import no.nordicsemi.android.ble.callback.profile.ProfileReadResponse
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.response.ConnectionPriorityResponse
import no.nordicsemi.android.ble.response.MtuResult
import no.nordicsemi.android.ble.response.PhyResult
import no.nordicsemi.android.ble.response.ReadResponse
import no.nordicsemi.android.ble.response.RssiResult
import no.nordicsemi.android.ble.response.WriteResponse

class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        0 -> {
            val receiver = ResultReceiver()
            val binder = parcel.readStrongBinder()
            var receiverInterface: b_2? = null
            d_2.c
            // A null binder leaves the receiver without an interface. A binder whose local
            // interface for b_2.a is a b_2 is used directly, and any other binder is wrapped in a
            // new a_2.
            if (binder != null) {
                val local = binder.queryLocalInterface(b_2.a)
                if (local != null && local is b_2) {
                    receiverInterface = local
                } else {
                    // No local implementation: wrap the remote binder
                    val proxy = a_2()
                    receiverInterface = proxy
                    proxy.b = binder
                }
            }
            receiver.f = receiverInterface
            receiver
        }
        1 -> {
            // Reads the key, then a count, then that many name and value string pairs. The !!
            // throws if any string was written as null, and LinkedHashMap keeps the written order.
            val key = parcel.readString()!!
            val size = parcel.readInt()
            val extras = LinkedHashMap<String, String>(size)
            for (index in 0 until size) {
                val name = parcel.readString()!!
                val value = parcel.readString()!!
                extras[name] = value
            }
            MemoryCache.Key(extras, key)
        }
        2 -> {
            val resultCode = parcel.readInt()
            // An int flag comes before the Intent: 0 means no Intent follows and data stays null.
            val data = if (parcel.readInt() != 0) Intent.CREATOR.createFromParcel(parcel) else null
            ActivityResult(data, resultCode)
        }
        3 -> IntentSenderRequest(parcel)
        4 -> NavBackStackEntryState(parcel)
        5 -> {
            val response = ProfileReadResponse(parcel)
            response.h = true
            // This byte is read after the parcel constructor's own fields, and any nonzero byte
            // reads as true.
            response.h = parcel.readByte() != 0.toByte()
            response
        }
        6 -> {
            val data = Data()
            // createByteArray returns the array written by writeByteArray, or null when null was
            // written.
            data.f = parcel.createByteArray()
            data
        }
        7 -> {
            val response = ConnectionPriorityResponse()
            // The device comes first, then three ints, assigned to g, h and i in order.
            response.f = parcel.readParcelable<BluetoothDevice>(BluetoothDevice::class.java.classLoader)
            response.g = parcel.readInt()
            response.h = parcel.readInt()
            response.i = parcel.readInt()
            response
        }
        8 -> {
            val result = MtuResult()
            result.f = parcel.readParcelable<BluetoothDevice>(BluetoothDevice::class.java.classLoader)
            result.g = parcel.readInt()
            result
        }
        9 -> {
            val result = PhyResult()
            result.f = parcel.readParcelable<BluetoothDevice>(BluetoothDevice::class.java.classLoader)
            result.g = parcel.readInt()
            result.h = parcel.readInt()
            result
        }
        10 -> ReadResponse(parcel)
        11 -> {
            val result = RssiResult()
            result.f = parcel.readParcelable<BluetoothDevice>(BluetoothDevice::class.java.classLoader)
            result.g = parcel.readInt()
            result
        }
        12 -> {
            val response = WriteResponse()
            response.f = parcel.readParcelable<BluetoothDevice>(BluetoothDevice::class.java.classLoader)
            // The Data is nested as a Parcelable after the device, so it is read with Data's class
            // loader.
            response.g = parcel.readParcelable<Data>(Data::class.java.classLoader)
            response
        }
        else -> ParcelImpl(parcel)
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<ResultReceiver>(size)
        1 -> arrayOfNulls<MemoryCache.Key>(size)
        2 -> arrayOfNulls<ActivityResult>(size)
        3 -> arrayOfNulls<IntentSenderRequest>(size)
        4 -> arrayOfNulls<NavBackStackEntryState>(size)
        5 -> arrayOfNulls<ProfileReadResponse>(size)
        6 -> arrayOfNulls<Data>(size)
        7 -> arrayOfNulls<ConnectionPriorityResponse>(size)
        8 -> arrayOfNulls<MtuResult>(size)
        9 -> arrayOfNulls<PhyResult>(size)
        10 -> arrayOfNulls<ReadResponse>(size)
        11 -> arrayOfNulls<RssiResult>(size)
        12 -> arrayOfNulls<WriteResponse>(size)
        else -> arrayOfNulls<ParcelImpl>(size)
    } as Array<Any?>
}
