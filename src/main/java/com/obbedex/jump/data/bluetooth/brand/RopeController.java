package com.obbedex.jump.data.bluetooth.brand;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.UUID;

/** 绳子控制器接口，封装各品牌绳子的控制指令 */
public interface RopeController {
  /**
   * 获取对应的品牌 ID
   *
   * @return 品牌 ID
   */
  String getBrandId();

  /**
   * 获取写入特征值 UUID
   *
   * @return 写入特征值 UUID
   */
  UUID getWriteCharacteristicUuid();

  /**
   * 获取读取特征值 UUID
   *
   * @return 读取特征值 UUID
   */
  UUID getReadCharacteristicUuid();

  /**
   * 判断是否应该为该特征值启用通知
   *
   * @param characteristic 特征值
   * @return 是否启用通知
   */
  boolean shouldEnableNotification(BluetoothGattCharacteristic characteristic);

  /**
   * 构建开始跳绳指令
   *
   * @return 开始跳绳指令字节数组
   */
  byte[] buildStartCommand();

  /**
   * 构建暂停跳绳指令
   *
   * @return 暂停跳绳指令字节数组
   */
  byte[] buildPauseCommand();

  /**
   * 构建继续跳绳指令
   *
   * @return 继续跳绳指令字节数组
   */
  byte[] buildContinueCommand();

  /**
   * 构建设置跳绳目标指令
   *
   * @param targetCount 目标计数
   * @return 设置目标指令字节数组
   */
  byte[] buildStartCountTargetCommand(int targetCount);

  /**
   * 构建设置计时时长指令
   *
   * @param durationSeconds 时长（秒）
   * @return 设置时长指令字节数组
   */
  byte[] buildStartDurationTargetCommand(int durationSeconds);

  /**
   * 构建获取训练记录指令
   *
   * @return 获取训练记录指令字节数组
   */
  byte[] buildGetRecordCommand();

  /**
   * 构建停止跳绳指令
   *
   * <p>用于停止当前跳绳动作。
   *
   * @return 停止跳绳指令字节数组
   */
  byte[] buildStopCommand();

  /**
   * 构建重置跳绳数据指令
   *
   * @return 重置跳绳数据指令字节数组
   */
  byte[] buildResetCommand();

  /**
   * 构建查询跳绳信息指令
   *
   * @return 查询跳绳信息指令字节数组
   */
  byte[] buildQueryInfoCommand();
}
