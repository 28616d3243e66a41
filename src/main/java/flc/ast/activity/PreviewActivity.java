/*
 * Shows the static myBitmap, which callers set before start and which MosaicActivity also reads.
 * Save shows a dialog and runs a PreviewSaveCallback through RxUtil, and the mosaic icon opens
 * MosaicActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPreviewBinding;

import stark.common.basic.utils.RxUtil;

public class PreviewActivity extends BaseAc<ActivityPreviewBinding> {

    public static Bitmap myBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_preview;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new FinishClickListener(this, 4));
        mDataBinding.ivImage.setImageBitmap(myBitmap);
        mDataBinding.ivSave.setOnClickListener(v -> {
            showDialog(getString(R.string.saving));
            RxUtil.create(new PreviewSaveCallback(this));
        });
        mDataBinding.ivMosaic.setOnClickListener(v -> startActivity(MosaicActivity.class));
    }
}
