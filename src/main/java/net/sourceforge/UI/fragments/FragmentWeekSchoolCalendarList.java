/*
 * Reuses FragmentSleepScheduleList's list screen for school calendar entries, changing only the
 * request. The page and page size it is given are passed straight through.
 */
package net.sourceforge.UI.fragments;

import java.util.List;

import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.SchoolCalendarModel;

import rx.Subscriber;

//校历
public class FragmentWeekSchoolCalendarList extends FragmentSleepScheduleList {
    public static FragmentWeekSchoolCalendarList newInstance() {
        return new FragmentWeekSchoolCalendarList();
    }

    @Override
    protected void requestList(Subscriber<BaseResponse<List<SchoolCalendarModel>>> subscriber, String page, String size) {
        RetrofitClient.getInstance().requestSchoolCalencarList(subscriber, page, size);
    }
}
