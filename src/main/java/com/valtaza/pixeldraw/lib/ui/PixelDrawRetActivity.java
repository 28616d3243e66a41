/*
 * start must run before this screen is created, since initView reads the static sRetInfo. initView
 * passes that drawing's cells and row length to the layout's pixel view, and the back icon is
 * wired to finish.
 */
package com.valtaza.pixeldraw.lib.ui;

import android.app.Activity;

import com.valtaza.pixeldraw.lib.R;
import com.valtaza.pixeldraw.lib.databinding.ActivityPixelDrawRetBinding;
import com.valtaza.pixeldraw.lib.view.PixelDrawRetInfo;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.IntentUtil;

/**
 * Shows a finished drawing, which start() hands on through a static field.
 */
public class PixelDrawRetActivity extends BaseNoModelActivity<ActivityPixelDrawRetBinding> {

    /**
     * Shared by all instances; each start call overwrites it, so the latest drawing passed is the
     * one shown.
     */
    private static PixelDrawRetInfo sRetInfo;

    @Override
    public int onCreate() {
        return R.layout.activity_pixel_draw_ret;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> finish());
        mDataBinding.pixelDrawView.setPixelDatas(sRetInfo.pixelCells, sRetInfo.pixelCountOneRow);
    }

    public static void start(Activity activity, PixelDrawRetInfo retInfo) {
        sRetInfo = retInfo;
        activity.startActivity(IntentUtil.getIntent(activity, PixelDrawRetActivity.class));
    }
}
