/*
 * Takes one page of results for HomeMoreActivity and gives it to the activity's adapter. The
 * activity's current page number decides whether the page replaces the list or is appended to it.
 */
package flc.ast.activity;

import java.util.List;

import callback.ResultCallback;

public final class ListResultCallback implements ResultCallback {

    public final HomeMoreActivity activity;

    public ListResultCallback(HomeMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String message, Object data) {
        List list = (List) data;
        // A failed call, a null list or an empty page leaves the adapter untouched, so pages
        // already shown stay in place.
        if (!success || list == null || list.size() == 0) {
            return;
        }
        // The first page replaces the data, later pages are appended
        if (HomeMoreActivity.getPage(activity) == 1) {
            HomeMoreActivity.getAdapter(activity).setNewInstance(list);
        } else {
            HomeMoreActivity.getAdapter(activity).addData(list);
        }
    }
}
