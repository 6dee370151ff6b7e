package article

/** The screens' top bars as UiHelpers names them: ArticleDetailLambda 0 the article's, 1 the achievements'. */
typealias TopBarContent = app.article.ArticleDetailLambda
