package com.obbedex.jump.data.bluetooth.brand;

import app.rope.RopeData;

/** 绳子数据解析器接口 */
public interface RopeDataParser {
  /**
   * 获取对应的品牌 ID
   *
   * @return 品牌 ID
   */
  String getBrandId();

  /**
   * 解析绳子返回的原始数据
   *
   * @param data 原始数据字节数组
   * @return 解析后的数据
   */
  RopeData parseData(byte[] data);
}
