package app.bridge

/** The one WeChat SDK holder, [wechat.WxApiHolder]. */
typealias WxApiHolder = wechat.WxApiHolder
