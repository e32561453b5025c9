/*
 * Section row for a contact book list. Each instance holds one of eight type constants, from 1 to
 * 8, which the multi-type adapter reads to choose the section layout.
 */
package net.sourceforge.jalvovia.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ContactBookTypeModel implements MultiItemEntity {

    /**
     * type is public and mutable, so reassigning it changes what getItemType returns for that row.
     */
    public int type;

    public static final int ContactBookType_TODAY_RECORD = 1;
    public static final int ContactBookType_MEDICINE = 2;
    public static final int ContactBookType_DAIY_RECORD = 3;
    public static final int ContactBookType_FOOD = 4;
    public static final int ContactBookType_CLASS = 5;
    public static final int ContactBookType_PARENT = 6;
    public static final int ContactBookType_TEACHER = 7;
    public static final int ContactBookType_PARENT_CONFIRM = 8;

    public ContactBookTypeModel(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
