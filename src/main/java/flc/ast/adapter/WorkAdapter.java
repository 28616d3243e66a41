/*
 * Lists saved PdRecords by decoding each record's image file into ivImage. Click handlers get the
 * PdRecord back through getItem.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.pixeldraw.lib.db.PdRecord;

import flc.ast.R;

public class WorkAdapter extends BaseQuickAdapter<PdRecord, BaseViewHolder> {

    public WorkAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, PdRecord item) {
        holder.setImageBitmap(R.id.ivImage, ImageUtils.getBitmap(item.getImgPath()));
    }
}
