/*
 * Holds the state for one article screen. The initial state carries the article id with empty
 * text. Construction immediately launches the load request, passing a request coroutine plus
 * separate success and failure callbacks.
 */
package app.article;

import android.util.Log;

import app.base.BaseViewModel;
import app.base.UiState;

public final class ArticleViewModel extends BaseViewModel {
    public final int articleId;

    public ArticleViewModel(int articleId) {
        this.articleId = articleId;
        loadArticle();
    }

    @Override
    public final UiState createInitialState() {
        return new ArticleUiState(articleId, "", "", null, false, null);
    }

    public final void loadArticle() {
        Log.d("ArticleViewModel", "loadArticle: articleId=" + this.articleId);
        BaseViewModel.launchRequest(this, new ApiRequestCoroutine(this, null, 0), new ArticleSuccessCallback(this, 0), new ArticleFailureCallback(this, 0), null, 8);
    }
}
