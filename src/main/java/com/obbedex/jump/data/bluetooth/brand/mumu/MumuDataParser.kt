/*
 * Decodes the mumu payload: bytes 0-1 are a little-endian jump count and bytes 2-3 a little-endian
 * duration, with no battery or extra data.
 */
package com.obbedex.jump.data.bluetooth.brand.mumu

import app.rope.RopeData
import com.obbedex.jump.data.bluetooth.brand.RopeDataParser

/**
 * mumu 跳绳数据解析器
 * 
 * mumu 使用旧协议，数据格式为：4字节二进制数据
 */
class MumuDataParser : RopeDataParser {
    
    override fun getBrandId(): String = "mumu"
    
    /**
     * 解析数据
     * mumu 旧协议：4 字节，前 2 字节是当前跳绳数量，后 2 字节是时间
     */
    override fun parseData(data: ByteArray): RopeData? {
        // Empty payloads return null; shorter ones still parse with absent fields as 0, e.g. 0A 00
        // 05 gives count 10 and duration 0.
        if (data.isEmpty()) return null
        
        return try {
            // 解析跳绳数量（小端序，2字节）
            val jumpCount = if (data.size >= 2) {
                (data[0].toInt() and 0xFF) or ((data[1].toInt() and 0xFF) shl 8)
            } else 0
            
            // 解析时间（小端序，2字节）
            val duration = if (data.size >= 4) {
                (data[2].toInt() and 0xFF) or ((data[3].toInt() and 0xFF) shl 8)
            } else 0
            
            RopeData(
                count = jumpCount,
                duration = duration,
                batteryLevel = null, // mumu 旧协议不包含电池信息
                extraData = null
            )
        } catch (e: Exception) {
            android.util.Log.e("MumuDataParser", "解析数据失败", e)
            null
        }
    }
}
