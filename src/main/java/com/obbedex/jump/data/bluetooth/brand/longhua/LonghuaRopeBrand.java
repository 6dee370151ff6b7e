/*
 * Defines one static RopeBrand for longhua, giving its id, display name, a single device-name
 * alias, the parser and controller class names as strings, a logo drawable and a protocol note.
 */
package com.obbedex.jump.data.bluetooth.brand.longhua;

import com.obbedex.jump.R;
import com.obbedex.jump.data.bluetooth.brand.RopeBrand;

import app.aliases.AliasHelper;

/** 龙花绳子品牌定义 */
public final class LonghuaRopeBrand {
  public static final LonghuaRopeBrand INSTANCE = new LonghuaRopeBrand();
  public static final int $stable = 8;

  /**
   * The parser and controller are named only by fully qualified strings, so renaming or moving
   * those classes means editing these strings as well.
   */
  public static final RopeBrand BRAND =
      new RopeBrand(
          "longhua",
          "龙花智能跳绳",
          AliasHelper.single("ROPE SKIP"),
          null,
          "com.obbedex.jump.data.bluetooth.brand.longhua.LonghuaDataParser",
          "com.obbedex.jump.data.bluetooth.brand.longhua.LonghuaController",
          Integer.valueOf(R.drawable.longhua_logo),
          "龙花 JumpRope 蓝牙协议 2.0，设备名 ROPE SKIP");

  private LonghuaRopeBrand() {}

  public final RopeBrand getBRAND() {
    return BRAND;
  }
}
