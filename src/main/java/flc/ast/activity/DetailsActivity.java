/*
 * Shows the image file at the static imgPath, which the caller sets before starting the screen, as
 * RecordActivity does.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ImageUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityDetailsBinding;

public class DetailsActivity extends BaseAc<ActivityDetailsBinding> {

    public static String imgPath;

    @Override
    public int onCreate() {
        return R.layout.activity_details;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new FinishClickListener(this, 0));
        mDataBinding.ivImage.setImageBitmap(ImageUtils.getBitmap(imgPath));
    }
}
