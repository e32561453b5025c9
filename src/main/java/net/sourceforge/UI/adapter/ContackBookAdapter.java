/*
 * Shows a contact book entry as a confirmation badge and its creation date, formatted for display.
 */
package net.sourceforge.UI.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradato.sport.kindergarten.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.sourceforge.jalvovia.model.ContactBookModel;

public class ContackBookAdapter extends BaseQuickAdapter<ContactBookModel, BaseViewHolder> {
    public ContackBookAdapter(){
        super(R.layout.item_contack_book);
    }
    @Override
    protected void convert(BaseViewHolder helper, ContactBookModel item) {
        // An isConfirm of 0 gives the unconfirmed text on one background and 1 gives the confirmed
        // text on another. Any other value sets neither the text nor the background.
        switch (item.isConfirm){
            case 0:
                helper.setText(R.id.tv_statu,"未确认");
                helper.setBackgroundRes(R.id.tv_statu,R.drawable.shape_backgound_17);
                break;
            case 1:
                helper.setText(R.id.tv_statu,"已确认");
                helper.setBackgroundRes(R.id.tv_statu,R.drawable.shape_backgound_16);
                break;
        }
        // A new formatter is built on every bind. It reads addTime as epoch milliseconds and shows
        // a zero-padded year, month and day, each followed by its Chinese unit character.
        SimpleDateFormat  formatter = new SimpleDateFormat("yyyy年MM月dd日");
        helper.setText(R.id.tv_time, formatter.format(new Date(item.addTime)));
    }

}
