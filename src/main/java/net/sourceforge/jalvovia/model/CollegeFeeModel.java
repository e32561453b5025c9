/*
 * Fee entry that can hold child entries in typeVos, and that a multi-type list renders according
 * to choice.
 */
package net.sourceforge.jalvovia.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class CollegeFeeModel implements MultiItemEntity, Serializable {

    public String id;
    public String enable;
    public String parentId;
    public String level;
    public String typeName;
    public String price;
    public int choice;
    public String schoolGoodsId;

    public boolean isChecked;

    public List<CollegeFeeModel> typeVos;

    public static final int COLLEGE_TYPE_CLASS = 1;
    public static final int COLLEGE_TYPE_OTHER = 2;

    @Override
    public int getItemType() {
        // choice 0 gives COLLEGE_TYPE_CLASS (1). Any other value, for example 1 or 5, gives
        // COLLEGE_TYPE_OTHER (2).
        return choice == 0 ? COLLEGE_TYPE_CLASS : COLLEGE_TYPE_OTHER;
    }
}
