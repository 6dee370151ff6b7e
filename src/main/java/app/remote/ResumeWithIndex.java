/*
 * Keeps an int index and a label while getArticleContent is suspended; resuming stores the value
 * and calls that method again with 0 and this object.
 */
package app.remote;

// Suspend state of ArticleApiService.getArticleContent.
public final class ResumeWithIndex extends e8.c_2 {
    public int index;
    public Object result;
    public int label;
    public final ArticleApiService owner;

    public ResumeWithIndex(ArticleApiService articleApiService, e8.c_2 continuation) {
        super(continuation);
        this.owner = articleApiService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The label is negative once this OR runs, because Integer.MIN_VALUE is the sign bit
        // alone.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getArticleContent(0, this);
    }
}
