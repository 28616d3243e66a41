/*
 * Binds one palette cell: its view gets the bean's color as background and is marked selected when
 * its position equals the adapter's selectedIndex.
 */
package provider;

import android.graphics.Color;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.pixeldraw.lib.R;
import com.valtaza.pixeldraw.lib.model.PdColorBean;
import com.valtaza.pixeldraw.lib.ui.PixelDrawColorAdapter;

/**
 * A palette entry in its color; the one at the adapter's selectedIndex is selected.
 */
public class PixelDrawItemProvider extends BaseItemProvider<PdColorBean> {

    private final PixelDrawColorAdapter adapter;
    private final int itemViewType;

    /**
     * The view type comes from the caller and is returned unchanged, so it must match the type
     * under which the adapter registers this provider.
     */
    public PixelDrawItemProvider(PixelDrawColorAdapter adapter, int itemViewType) {
        this.adapter = adapter;
        this.itemViewType = itemViewType;
    }

    @Override
    public int getItemViewType() {
        return itemViewType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pixel_draw_color;
    }

    @Override
    public void convert(BaseViewHolder holder, PdColorBean item) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so every
        // colorString must be a valid color.
        holder.setBackgroundColor(R.id.ivColor, Color.parseColor(item.colorString));
        // Selection is worked out only at bind time, so a change of selectedIndex shows only on
        // items that are bound again.
        holder.itemView.setSelected(holder.getLayoutPosition() == adapter.selectedIndex);
    }
}
