/*
 * Turns a SeekBar position into a brush width for a DrawActivity. Mode 0 stores it as the paint
 * size and any other mode as the erase size. The stored value is then applied to the activity's
 * doodle view.
 */
package flc.ast.activity;

import android.widget.SeekBar;

public final class BrushSizeListener implements SeekBar.OnSeekBarChangeListener {

    public final DrawActivity activity;
    public final int mode;

    public BrushSizeListener(DrawActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is mapped to a size starting at 5
        switch (mode) {
            // Example: progress 10 gives 10 * 2 + 5 = 25. The stored size is read back and passed
            // to setSize, so the view uses the same value the activity holds.
            case 0:
                DrawActivity.setPaintSize(activity, (progress * 2) + 5);
                DrawActivity.getDoodleView(activity).setSize(DrawActivity.getPaintSize(activity));
                break;
            default:
                DrawActivity.setEraseSize(activity, (progress * 2) + 5);
                DrawActivity.getDoodleView(activity).setSize(DrawActivity.getEraseSize(activity));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
