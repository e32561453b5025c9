/*
 * Binds each SchoolCalendarModel into item_school_calendar by writing only its name into the
 * tv_time text view. No other field of the model is shown.
 */
package net.sourceforge.UI.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradato.sport.kindergarten.R;

import net.sourceforge.jalvovia.model.SchoolCalendarModel;

/**
 * 园所时间简历Adapter
 */
public class SchoolCalendarAdapter extends BaseQuickAdapter<SchoolCalendarModel, BaseViewHolder> {


    public SchoolCalendarAdapter() {
        super(R.layout.item_school_calendar);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolCalendarModel item) {
        helper.setText(R.id.tv_time, item.name);
    }
}
