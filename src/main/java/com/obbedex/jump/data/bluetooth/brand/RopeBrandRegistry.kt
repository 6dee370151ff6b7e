/*
 * Keeps an in-memory, ordered list of RopeBrand entries and maps a scanned device to the first
 * entry that matches it. Parsers and controllers are built by reflection from a brand's class
 * names on first request and are cached per brand id. Re-registering an id drops that id's cached
 * objects, so the next request uses the new names. clear() resets the list and both caches
 * together.
 */
package com.obbedex.jump.data.bluetooth.brand

import android.util.Log
import app.device.RopeDevice
import java.util.UUID

/**
 * 跳绳品牌注册表
 * 
 * 管理所有已注册的跳绳设备品牌
 * 支持动态注册新品牌
 */
object RopeBrandRegistry {
    private const val TAG = "RopeBrandRegistry"
    private const val LEGACY_LOOP_MINI_BRAND_ID = "loop_mini"
    
    // 已注册的品牌列表
    private val brands = mutableListOf<RopeBrand>()
    
    // 数据解析器缓存
    private val parsers = mutableMapOf<String, RopeDataParser>()
    
    // 控制器缓存
    private val controllers = mutableMapOf<String, RopeController>()

    fun clear() {
        brands.clear()
        parsers.clear()
        controllers.clear()
    }
    
    /**
     * 注册品牌
     */
    fun registerBrand(brand: RopeBrand) {
        // A re-registered id loses its old entry and is appended at the end, so it moves behind
        // every brand registered before it in identifyBrand.
        if (brands.any { it.id == brand.id }) {
            Log.w(TAG, "品牌 ${brand.id} 已存在，将被覆盖")
            brands.removeAll { isSameBrand(brand, it) }
            parsers.remove(brand.id)
            controllers.remove(brand.id)
        }

        brands.add(brand)
        Log.d(TAG, "注册品牌: ${brand.displayName} (${brand.id})")
    }
    
    /** Whether [other] stands for the same brand as [brand] (the same id): the brand a new registration replaces. */
    fun isSameBrand(brand: RopeBrand, other: RopeBrand): Boolean = other.id == brand.id

    /**
     * 批量注册品牌
     */
    fun registerBrands(vararg brands: RopeBrand) {
        brands.forEach { registerBrand(it) }
    }
    
    /**
     * 根据设备名称和UUID识别品牌
     */
    fun identifyBrand(deviceName: String, uuid: UUID? = null): RopeBrand? {
        // Registration order settles overlaps: the earliest registered brand whose name and UUID
        // both match wins. The result is null when no brand matches.
        return brands.find { it.matches(deviceName, uuid) }
    }

    fun identifyBrand(device: RopeDevice): RopeBrand? {
        // Only the first advertised service UUID is tested. A missing or unparsable string becomes
        // null, which only brands without a serviceUuid accept.
        val primaryServiceUuid = device.serviceUuids
            .firstOrNull()
            ?.let { uuid -> runCatching { UUID.fromString(uuid) }.getOrNull() }
        return identifyBrand(device.name, primaryServiceUuid)
    }

    fun isJumpRopeHandle(brand: RopeBrand?): Boolean {
        return isJumpRopeHandleBrand(brand?.id)
    }

    fun isJumpRopeHandleBrand(brandId: String?): Boolean {
        // Any non-null id except the legacy "loop_mini" counts. For example, null gives false,
        // "loop_mini" gives false and any other id gives true.
        return brandId != null && brandId != LEGACY_LOOP_MINI_BRAND_ID
    }
    
    /**
     * 根据品牌ID获取品牌配置
     */
    fun getBrandById(brandId: String): RopeBrand? {
        return brands.find { it.id == brandId }
    }
    
    /**
     * 获取所有已注册的品牌
     */
    fun getAllBrands(): List<RopeBrand> = brands.toList()
    
    /**
     * 获取数据解析器实例（带缓存）
     */
    fun getParser(brandId: String): RopeDataParser? {
        // The return inside getOrPut exits getParser itself, so an unknown id or a failed or
        // mistyped instantiation returns null and caches nothing, and the next call tries again.
        // The class needs a no-argument constructor.
        return parsers.getOrPut(brandId) {
            val brand = getBrandById(brandId) ?: return null
            
            try {
                val parserClass = Class.forName(brand.dataParserClass)
                parserClass.getDeclaredConstructor().newInstance() as RopeDataParser
            } catch (e: Exception) {
                Log.e(TAG, "无法创建解析器: ${brand.dataParserClass}", e)
                return null
            }
        }
    }
    
    /**
     * 获取控制器实例（带缓存）
     */
    fun getController(brandId: String): RopeController? {
        // This follows the same caching and null rules as getParser, applied to controllerClass.
        return controllers.getOrPut(brandId) {
            val brand = getBrandById(brandId) ?: return null
            
            try {
                val controllerClass = Class.forName(brand.controllerClass)
                controllerClass.getDeclaredConstructor().newInstance() as RopeController
            } catch (e: Exception) {
                Log.e(TAG, "无法创建控制器: ${brand.controllerClass}", e)
                return null
            }
        }
    }
}
