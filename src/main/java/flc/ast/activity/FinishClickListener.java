/*
 * Closes a screen when its view is clicked, by casting the stored BaseAc to the activity class
 * picked by type and calling finish. Types 0 to 8 map to the listed classes in order, and any
 * other value maps to SettingsActivity.
 */
package flc.ast.activity;

import android.view.View;

import flc.ast.BaseAc;

public final class FinishClickListener implements View.OnClickListener {

    public final BaseAc activity;
    public final int type;

    public FinishClickListener(BaseAc ac, int type) {
        this.type = type;
        activity = ac;
    }

    @Override
    public final void onClick(View view) {
        // The type has to match the activity's real class. For example, type 3 paired with a
        // DetailsActivity throws ClassCastException at the cast. SelImageActivity passes 7 and
        // SelTempActivity passes 8.
        switch (type) {
            case 0:
                ((DetailsActivity) activity).finish();
                break;
            case 1:
                ((DrawActivity) activity).finish();
                break;
            case 2:
                ((HomeMoreActivity) activity).finish();
                break;
            case 3:
                ((MosaicActivity) activity).finish();
                break;
            case 4:
                ((PreviewActivity) activity).finish();
                break;
            case 5:
                ((RecordActivity) activity).finish();
                break;
            case 6:
                ((SearchActivity) activity).finish();
                break;
            case 7:
                ((SelImageActivity) activity).finish();
                break;
            case 8:
                ((SelTempActivity) activity).finish();
                break;
            default:
                ((SettingsActivity) activity).finish();
        }
    }
}
