/*
 * Wraps an album detail or one of its comments as a row for a multi-type list. The integer type
 * passed to the constructor is returned as the item type, and the adapter uses it to pick the row
 * layout.
 */
package net.sourceforge.jalvovia.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AlbumTypeModel implements MultiItemEntity {
    private int type;
    public static final int AlbumTypeModel_pic = 1;
    public static final int AlbumTypeModel_comment = 2;
    public static final int AlbumTypeModel_video = 3;

    /**
     * Both models are stored as given. Nothing here checks type against the three constants.
     */
    public AlbumTypeModel(CollegeMediaDetailModel detailModel, CollegeMediaDetailModel.CollegeMediaCommentItem commentItem, int type) {
        this.detailModel = detailModel;
        this.commentItem = commentItem;
        this.type = type;
    }

    public CollegeMediaDetailModel detailModel;
    public CollegeMediaDetailModel.CollegeMediaCommentItem commentItem;

    @Override
    public int getItemType() {
        return type;
    }
}
