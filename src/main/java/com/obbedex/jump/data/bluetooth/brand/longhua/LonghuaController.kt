/*
 * Supplies the characteristic UUIDs and the byte commands written to the longhua device. Fixed
 * commands are six bytes: a two-byte opcode followed by four zero parameter bytes. The timed and
 * counted starts instead pass a mode number and a target to buildCommand for the frame layout.
 * Start, stop and reset return identical frames, and the record command returns null.
 * Notifications arrive only on the TX characteristic and are decoded by LonghuaDataParser.
 */
package com.obbedex.jump.data.bluetooth.brand.longhua

import android.bluetooth.BluetoothGattCharacteristic
import app.protocol.buildCommand
import com.obbedex.jump.data.bluetooth.brand.RopeController
import java.util.UUID

/**
 * 龙华品牌控制器
 * 
 * 龙华设备的控制器实现
 * 
 * 特征UUID配置:
 * - TX特征（读取/通知）: 6e400003-b5a3-f393-e0a9-e50e24dcca9e
 * - RX特征（写入命令）: 6e400002-b5a3-f393-e0a9-e50e24dcca9e
 */
class LonghuaController : RopeController {
    
    /**
     * Same id as LonghuaDataParser returns.
     */
    override fun getBrandId(): String = "longhua"
    
    // 特征UUID
    private val txCharacteristicUuid = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")
    /**
     * Commands are written to this RX characteristic, while data arrives on the TX one above.
     */
    private val rxCharacteristicUuid = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e")
    
    // 读取特征（接收数据）：TX特征
    override fun getReadCharacteristicUuid(): UUID = txCharacteristicUuid
    
    // 写入特征（发送命令）：RX特征
    override fun getWriteCharacteristicUuid(): UUID = rxCharacteristicUuid
    
    /**
     * 构建开始命令
     * 
     * [指令(2B)=0x0101][参数(4B)=0x00000000]，共 6 字节
     */
    override fun buildStartCommand(): ByteArray? {
        val command = byteArrayOf(0x01, 0x01)
        // Spreads the constant 0 over four little-endian bytes, so the frame is always 01 01 00 00
        // 00 00.
        val params = ByteArray(4) { ((0 shr (8 * it)) and 0xFF).toByte() }
        return command + params
    }
    
    /**
     * 构建定时开启命令
     * 
     * 说明：目标时长（单位: 秒），发送时转换为毫秒值
     */
    override fun buildStartDurationTargetCommand(targetSeconds: Int): ByteArray? {
        // Negative targets clamp to 0, so with the check below any target of 0 or less throws; 60
        // s becomes 60000 ms.
        val actualTargetSeconds = if (targetSeconds < 0) 0 else targetSeconds
        val timeMs = actualTargetSeconds * 1000
        // Also catches Int overflow: 3,000,000 s times 1000 wraps to a negative value and throws.
        if (timeMs <= 0) {
            throw IllegalArgumentException("定时目标须 > 0 ms")
        }
        // 模式 2：定时
        val frame = buildCommand(2, timeMs)
        // Logs each byte as two uppercase hex digits separated by spaces, with negative bytes
        // shown unsigned, e.g. -1 as FF.
        android.util.Log.d("LonghuaController", "定时开启: ${actualTargetSeconds}s, frame=${frame.joinToString(" ") { "%02X".format(it) }}")
        return frame
    }
    
    /**
     * 构建定数开启命令
     * 
     * 说明：目标圈数
     */
    override fun buildStartCountTargetCommand(targetCount: Int): ByteArray? {
        // Zero or negative counts throw before any frame is built.
        if (targetCount <= 0) {
            throw IllegalArgumentException("定数目标须 > 0 圈")
        }
        // 模式 3：定数
        val frame = buildCommand(3, targetCount)
        android.util.Log.d("LonghuaController", "定数开启: target=$targetCount, frame=${frame.joinToString(" ") { "%02X".format(it) }}")
        return frame
    }
    
    /**
     * 构建结束命令
     * 
     * [指令(2B)=0x0101][参数(4B)=0x00000000]，共 6 字节
     */
    override fun buildStopCommand(): ByteArray? {
        val command = byteArrayOf(0x01, 0x01)
        // Yields the same six bytes as buildStartCommand.
        val params = ByteArray(4) { ((0 shr (8 * it)) and 0xFF).toByte() }
        return command + params
    }
    
    /**
     * 构建继续命令
     * 
     * [指令(2B)=FF 02][参数(4B)=0x00000000]
     */
    override fun buildContinueCommand(): ByteArray? {
        // 0xFF is an Int literal above the Byte range, so it needs toByte(); the frame is FF 02 00
        // 00 00 00.
        val command = byteArrayOf(0xFF.toByte(), 0x02)
        val params = ByteArray(4)
        val frame = command + params
        android.util.Log.d("LonghuaController", "继续: frame=${frame.joinToString(" ") { "%02X".format(it) }}")
        return frame
    }
    
    /**
     * 构建暂停命令
     * 
     * [指令(2B)=FF 01][参数(4B)=0x00000000]
     */
    override fun buildPauseCommand(): ByteArray? {
        val command = byteArrayOf(0xFF.toByte(), 0x01)
        val params = ByteArray(4)
        val frame = command + params
        android.util.Log.d("LonghuaController", "暂停: frame=${frame.joinToString(" ") { "%02X".format(it) }}")
        return frame
    }
    
    /**
     * 构建复位命令
     * 
     * 龙华没有独立的复位命令，复位与停止使用相同的命令
     */
    override fun buildResetCommand(): ByteArray? {
        // 返回与停止相同的命令（0x0101 + 0x00000000）
        val command = byteArrayOf(0x01, 0x01)
        val params = ByteArray(4) { ((0 shr (8 * it)) and 0xFF).toByte() }
        return command + params
    }
    
    /**
     * 构建查询命令（获取记录）
     * 
     * 龙华不支持获取记录命令
     * 返回null表示不支持
     */
    override fun buildGetRecordCommand(): ByteArray? {
        // Null marks the command as unsupported for this brand.
        return null
    }
    
    /**
     * 构建查询固件版本命令
     * 
     * [指令(2B)=0x0105][参数(4B)=0x00000000]，共 6 字节
     */
    override fun buildQueryInfoCommand(): ByteArray? {
        // LonghuaDataParser recognises the reply by its leading bytes 01 05.
        val command = byteArrayOf(0x01, 0x05)
        val params = ByteArray(4)
        val frame = command + params
        android.util.Log.d("LonghuaController", "查询固件版本: frame=${frame.joinToString(" ") { "%02X".format(it) }}")
        return frame
    }
    
    /**
     * 判断是否需要开启通知
     * 
     * 龙华设备只需要开启读取特征的通知（TX特征）
     */
    override fun shouldEnableNotification(characteristic: BluetoothGattCharacteristic): Boolean {
        // 只对TX特征开启通知（接收数据）
        return characteristic.uuid == txCharacteristicUuid
    }
}
