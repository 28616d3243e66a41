/*
 * Adapter for drawable resource ids, each shown in the ivImage of an item_image row.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;

public class TempAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public TempAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        holder.setImageResource(R.id.ivImage, item);
    }
}
