/*
 * Each child of llEntry is matched to SCREENS by its position, so the layout's child order must
 * follow that array. Entries 0 to 2 all open SelTempActivity and differ only in the kind they set
 * first.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.valtaza.pixeldraw.lib.ui.PixelDrawEditActivity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityHomeBinding;

/**
 * The launcher: one entry per screen, in the order of SCREENS; entry 4 opens a blank pixel drawing.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    private static final Class<?>[] SCREENS = {SelTempActivity.class, SelTempActivity.class, SelTempActivity.class,
        SelImageActivity.class, PixelDrawEditActivity.class, RecordActivity.class, HomeMoreActivity.class,
        SearchActivity.class, SettingsActivity.class};

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // Initializes the utility library with the application before any of its calls.
        Utils.init(getApplication());
        // The layout needs at least SCREENS.length children, or getChildAt returns null here.
        for (int i = 0; i < SCREENS.length; i++) {
            mDataBinding.llEntry.getChildAt(i).setOnClickListener(this::onEntryClick);
        }
    }

    private void onEntryClick(View entry) {
        int index = mDataBinding.llEntry.indexOfChild(entry);
        if (index == 4) {
            PixelDrawEditActivity.start(this, (int[]) null, 0);
            return;
        }
        // Set before startActivity so the new screen sees which of entries 0, 1 or 2 was tapped.
        if (index < 3) SelTempActivity.kind = index;
        startActivity(SCREENS[index]);
    }
}
