/*
 * Grid adapter for image file paths. Each item decodes its file into ivImage and is marked
 * selected when its path is in selectedPaths.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;

import java.util.ArrayList;
import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Read only while binding, so callers must notify the adapter after changing it.
     */
    public final List<String> selectedPaths = new ArrayList<>();

    public RecordAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setImageBitmap(R.id.ivImage, ImageUtils.getBitmap(item));
        holder.itemView.setSelected(selectedPaths.contains(item));
    }
}
