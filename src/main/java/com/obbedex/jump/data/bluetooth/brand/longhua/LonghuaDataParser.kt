/*
 * Turns longhua notification payloads into RopeData. parseData first tries
 * parseVersionQueryResponse, which takes any frame of at least 6 bytes starting 01 05 as a
 * firmware-version reply. Otherwise, frames shorter than 18 bytes are dropped. Longer frames are
 * decoded at fixed offsets with readU32LittleEndian, and mode-specific targets are added to
 * extraData.
 */
package com.obbedex.jump.data.bluetooth.brand.longhua

import app.rope.RopeData
import com.obbedex.jump.data.bluetooth.brand.RopeDataParser

/**
 * 龙华跳绳数据解析器
 * 
 * 先识别固件版本查询响应，其余数据按至少 18 字节的状态数据解析：
 * - 模式 2: 定时
 * - 模式 3: 定数
 */
class LonghuaDataParser : RopeDataParser {
    
    override fun getBrandId(): String = "longhua"
    
    /**
     * Because the version check runs first, a status frame whose mode byte is 1 and next byte is 5
     * is decoded as a version reply.
     */
    override fun parseData(data: ByteArray): RopeData? {
        // 检测是否是版本查询响应
        // 如果是版本查询响应，解析并返回（只包含 deviceInfo 的 RopeData）
        val versionData = parseVersionQueryResponse(data)
        if (versionData != null) {
            return versionData
        }
        
        // 状态数据至少 18 字节
        if (data.size < 18) {
            android.util.Log.w("LonghuaDataParser", "数据长度不足: ${data.size} < 18")
            return null
        }
        return try {
            // 位置	含义
            // 0	模式码
            // 1-4	设置参数（uint32 小端）
            // 5-8	时间 ms（uint32 小端）
            // 9-12	圈数（uint32 小端）
            // 16	电量	0~100
            // 17	状态
            val mode = data[0].toInt() and 0xFF
            val param = readU32LittleEndian(data, 1)
            val target = readU32LittleEndian(data, 5)
            val value = readU32LittleEndian(data, 9)
            val power = data[16].toInt() and 0xFF
            val status = data[17].toInt() and 0xFF
            // Integer division drops the remainder: 65432 ms gives 65 s.
            val totalSeconds = target / 1000
            // 按模式区分解析
            val extraInfo = buildMap<String, Any> {
                put("mode", mode)
                // toInt keeps the low 32 bits, so parameters above Int.MAX_VALUE turn negative in
                // extraData.
                put("param", param.toInt())
                put("status", status)
                put("currentTimeMs", target.toInt())
                when (mode) {
                    3 -> {
                        // 定数：参数为目标圈数
                        put("targetCount", param.toInt())
                    }
                    2 -> {
                        // 定时：参数为目标时长
                        put("targetDurationMs", param.toInt())
                    }
                    // 其他模式只需要以上基础字段
                }
            }
            // Count and seconds are clamped into Int range and battery into 0..100, so a count of
            // 4294967295 becomes 2147483647 and a battery byte of 120 becomes 100.
            RopeData(
                count = value.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt(),
                duration = totalSeconds.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt(),
                batteryLevel = power.coerceIn(0, 100),
                extraData = extraInfo
            )
        } catch (e: Exception) {
            // Any exception while decoding is logged and turned into null instead of propagating.
            android.util.Log.e("LonghuaDataParser", "解析数据失败", e)
            null
        }
    }
    
    /**
     * 解析固件版本查询响应
     * 
     * 响应格式：
     * 位置	字段	长度	说明
     * 0	模式	1	0x01
     * 1	子命令	1	0x05
     * 2-5	当前固件版本	4	uint32 小端
     * 
     * @return RopeData 对象，如果不是版本查询响应则返回 null
     */
    private fun parseVersionQueryResponse(data: ByteArray): RopeData? {
        // 版本查询响应至少需要 6 字节（位置 0-5）
        if (data.size < 6) return null
        
        // 检查是否是版本查询响应：mode=0x01, subCommand=0x05
        val mode = data[0].toInt() and 0xFF
        val subCommand = data[1].toInt() and 0xFF
        
        // 如果不是版本查询响应，返回 null（让正常数据解析继续）
        if (mode != 1 || subCommand != 5) return null
        
        // 解析当前固件版本（位置 2-5，uint32 小端）
        val paramVersionNumber = readU32LittleEndian(data, 2).toInt()
        
        // 负值按 0 处理
        val versionNumber = if (paramVersionNumber < 0) {
            // A version of 2^31 or more reads as negative after toInt and is reported as 0.0.0.
            0
        } else {
            paramVersionNumber
        }
        
        // 格式化固件版本号为可读格式：major.minor.patch
        // 例如：160 -> 1.6.0，135 -> 1.3.5
        val major = versionNumber / 100           // 百位
        // Splits decimal digits: 1234 gives major 12, minor 3, patch 4, so extra digits stay in
        // major.
        val minor = versionNumber / 10 % 10       // 十位
        val patch = versionNumber % 10            // 个位
        val firmwareVersion = "$major.$minor.$patch"
        // extraData keeps the raw param even when negative, and its mode is the subcommand 5.
        return RopeData(
            count = 0,
            duration = 0,
            batteryLevel = null,
            extraData = mapOf(
                "mode" to subCommand,
                "param" to paramVersionNumber,
                "firmwareVersion" to firmwareVersion
            )
        )
    }
    
    /**
     * 读取32位小端整数
     *
     * @param data 数据数组
     * @param offset 偏移量
     * @return 32位无符号整数（Long类型以避免负数）
     */
    private fun readU32LittleEndian(data: ByteArray, offset: Int): Long {
        // An out-of-range read yields 0 instead of throwing.
        if (offset + 4 > data.size) return 0L
        // Byte 3 shifted by 24 can make the Int negative; the mask restores the unsigned value, so
        // bytes 00 00 00 80 give 2147483648.
        return ((data[offset].toInt() and 0xFF) or
               ((data[offset + 1].toInt() and 0xFF) shl 8) or
               ((data[offset + 2].toInt() and 0xFF) shl 16) or
               ((data[offset + 3].toInt() and 0xFF) shl 24)).toLong() and 0xFFFFFFFFL
    }
}
