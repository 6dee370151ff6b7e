package effects

/** A share button of the summary as UiHelpers names it: ShareChannelLambda 2 to 5 send wechat, gallery, qq, weibo. */
typealias ShareAction = app.register.ShareChannelLambda
