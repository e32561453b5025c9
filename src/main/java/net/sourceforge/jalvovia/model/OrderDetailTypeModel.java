/*
 * Row tag for an order detail list. The constructor's int, header (1) or content (2), is returned
 * unchanged as the item type.
 */
package net.sourceforge.jalvovia.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OrderDetailTypeModel implements MultiItemEntity {

    private int type;

    public static final int OrderDetailTypeModel_header = 1;
    public static final int OrderDetailTypeModel_content = 2;

    public OrderDetailTypeModel(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

}
