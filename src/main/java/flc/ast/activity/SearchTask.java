/*
 * Runnable that drives SearchActivity. Action 1 dismisses the dialog and shows the results. Action
 * 0, and any other value besides 1, runs search with the static keyText.
 */
package flc.ast.activity;

public final class SearchTask implements Runnable {

    public final SearchActivity activity;
    public final int action;

    public SearchTask(SearchActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                SearchActivity.search(activity, SearchActivity.keyText);
                break;
            case 1:
                activity.dismissDialog();
                SearchActivity.showResult(activity);
                break;
            default:
                SearchActivity.search(activity, SearchActivity.keyText);
        }
    }
}
