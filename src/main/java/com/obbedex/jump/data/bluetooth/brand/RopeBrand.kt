/*
 * Describes one rope brand and decides whether a scanned device belongs to it: both the name test
 * and the optional service UUID test must pass. Patterns are case-insensitive substrings. A brand
 * without a serviceUuid accepts any UUID, including null. The parser and controller class names
 * are only carried here; RopeBrandRegistry loads them by reflection.
 */
package com.obbedex.jump.data.bluetooth.brand

import java.util.UUID

/**
 * 品牌配置类
 */
data class RopeBrand(
    val id: String,                              // 品牌唯一标识，如 "loop_mini"
    val displayName: String,                     // 显示名称
    val deviceNamePatterns: List<String>,        // 设备名称匹配模式（忽略大小写的包含匹配）
    val serviceUuid: UUID? = null,               // 可选的服务UUID
    val dataParserClass: String,                 // 数据解析器类名（完整路径）
    val controllerClass: String,                 // 控制器类名（完整路径）
    val iconResId: Int? = null,                  // 图标资源ID
    val description: String? = null              // 品牌描述
) {
    /**
     * 检查设备是否匹配该品牌
     */
    fun matches(deviceName: String, uuid: UUID? = null): Boolean {
        // Example: with patterns ["mini"] and a serviceUuid set, the name "LOOP-Mini 2" with a
        // null uuid fails, because the UUID test compares against null.
        return matchesDeviceName(deviceName) && matchesServiceUuid(uuid)
    }
    
    /**
     * 检查设备名称是否匹配
     */
    fun matchesDeviceName(deviceName: String): Boolean {
        return deviceNamePatterns.any { pattern ->
            deviceName.contains(pattern, ignoreCase = true)
        }
    }
    
    /**
     * 检查 UUID 是否匹配
     */
    fun matchesServiceUuid(uuid: UUID?): Boolean {
        return serviceUuid == null || serviceUuid == uuid
    }
}
