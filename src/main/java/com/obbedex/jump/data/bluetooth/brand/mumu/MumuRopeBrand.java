/*
 * Defines one static RopeBrand for mumu, giving three case variants of the name as aliases, the
 * parser and controller class names as strings, a logo drawable and a description.
 */
package com.obbedex.jump.data.bluetooth.brand.mumu;

import com.obbedex.jump.R;
import com.obbedex.jump.data.bluetooth.brand.RopeBrand;

import app.debug.CategoryChanged;

/** 绳子品牌定义 */
public final class MumuRopeBrand {
  public static final MumuRopeBrand INSTANCE = new MumuRopeBrand();
  public static final int $stable = 8;

  /**
   * The class-name strings must match the mumu parser and controller classes exactly, since
   * nothing here refers to them as types.
   */
  public static final RopeBrand BRAND =
      new RopeBrand(
          "mumu",
          "Acme智能跳绳",
          CategoryChanged.of(new String[] {"Mumu", "MUMU", "mumu"}),
          null,
          "com.obbedex.jump.data.bluetooth.brand.mumu.MumuDataParser",
          "com.obbedex.jump.data.bluetooth.brand.mumu.MumuController",
          Integer.valueOf(R.drawable.mumu_logo),
          "Acme 智能跳绳");

  private MumuRopeBrand() {}

  public final RopeBrand getBRAND() {
    return BRAND;
  }
}
