/*
 * Section tag for a prepayment list. The constructor's column type, one of the five constants 1 to
 * 5, is what getItemType returns.
 */
package net.sourceforge.jalvovia.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PrepayModel implements MultiItemEntity {

    /**
     * The field is public, so reassigning it changes the type this row reports.
     */
    public int payColoumType;

    public static final int PREPAY_MODEL_CLASS_INFO = 1;
    public static final int PREPAY_MODEL_CLASS_FEES = 2;
    public static final int PREPAY_MODEL_CLASS_INPUS = 3;
    public static final int PREPAY_MODEL_CLASS_PAY_TYPE = 4;

    public static final int PREPAY_MODEL_CLASS_NOTICE = 5;

    public PrepayModel(int payColoumType) {
        this.payColoumType = payColoumType;
    }

    @Override
    public int getItemType() {
        return payColoumType;
    }
}
