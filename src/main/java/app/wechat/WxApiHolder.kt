package app.wechat

/** The one WeChat SDK holder, [wechat.WxApiHolder]. */
typealias WxApiHolder = wechat.WxApiHolder
