package com.obbedex.jump.data.bluetooth.brand.mumu

import android.bluetooth.BluetoothGattCharacteristic
import com.obbedex.jump.data.bluetooth.brand.RopeController
import java.util.UUID

/**
 * mumu 品牌控制器
 * 
 * mumu 使用旧协议，命令格式为：单字节命令
 * - 开始: 0x01
 * - 停止: 0x02
 * - 复位: 0x03
 * - 查询: 0x04
 */
class MumuController : RopeController {
    
    override fun getBrandId(): String = "mumu"
    
    // 读取特征（接收数据）
    override fun getReadCharacteristicUuid(): UUID = UUID.fromString("0000fff3-0000-1000-8000-00805f9b34fb")
    
    // 写入特征（发送命令）
    override fun getWriteCharacteristicUuid(): UUID = UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb")
    
    /**
     * 构建开始命令
     * mumu 旧协议：单字节 0x01
     */
    override fun buildStartCommand(): ByteArray {
        return byteArrayOf(0x01)
    }
    
    /**
     * 构建定时开启命令
     * mumu 旧协议：单字节 0x04
     */
    override fun buildStartDurationTargetCommand(targetSeconds: Int): ByteArray? {
        // targetSeconds is not sent; the frame is the same single byte 0x04 as the query command.
        return byteArrayOf(0x04)
    }
    
    /**
     * 构建定数开启命令
     * mumu 旧协议：单字节 0x04
     */
    override fun buildStartCountTargetCommand(targetCount: Int): ByteArray? {
        // targetCount is ignored, and the same 0x04 byte is sent.
        return byteArrayOf(0x04)
    }
    
    /**
     * 构建停止命令
     * mumu 旧协议：单字节 0x02
     */
    override fun buildStopCommand(): ByteArray {
        return byteArrayOf(0x02)
    }
    
    /**
     * 构建继续命令
     */
    override fun buildContinueCommand(): ByteArray? {
        // null marks pause and continue as unsupported for this brand.
        return null
    }
    
    /**
     * 构建暂停命令
     */
    override fun buildPauseCommand(): ByteArray? {
        return null
    }
    
    /**
     * 构建复位命令
     * mumu 旧协议：单字节 0x03
     */
    override fun buildResetCommand(): ByteArray {
        return byteArrayOf(0x03)
    }
    
    /**
     * 构建查询命令（获取记录）
     * mumu 不支持，返回 null
     */
    override fun buildGetRecordCommand(): ByteArray? {
        return null
    }
    
    /**
     * 构建查询固件版本命令
     * mumu 旧协议：复用查询命令 0x04
     */
    override fun buildQueryInfoCommand(): ByteArray {
        return byteArrayOf(0x04)
    }
    
    /**
     * 判断是否需要开启通知
     * mumu 对所有特征都开启通知
     */
    override fun shouldEnableNotification(characteristic: BluetoothGattCharacteristic): Boolean {
        // Returns true for every characteristic, including the write one.
        return true
    }
}
