/*
 * Builds a full-width bottom popup from its layout, holding a list of an order's class items.
 * setData fills the list, and show pins the popup to the bottom of the activity window. A tap on
 * an item goes to the optional listener, then the popup closes. The close icon and touches outside
 * also dismiss it.
 */
package net.sourceforge.UI.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradato.sport.kindergarten.R;

import java.util.List;

import net.sourceforge.UI.adapter.ChooseCourseAdapter;
import net.sourceforge.jalvovia.model.PreOrderModel;

/**
 * Bottom popup listing an order's classes. A tapped class goes to the listener and the popup
 * closes. The context must be an Activity.
 */
public class ChooseCoursePopWindow extends PopupWindow {
    /**
     * Kept for show(), which casts it to Activity to reach the window's decor view, so any other
     * context fails there.
     */
    private Context mContext;
    private ChooseCourseAdapter adapter;
    private IOnChooseCourseListener iOnChooseCourseListener;

    public ChooseCoursePopWindow(Context context) {
        super(context);
        this.mContext = context;
        View popView = LayoutInflater.from(context).inflate(R.layout.layout_choose_course_popwindow, null);
        popView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView rl_recycler = popView.findViewById(R.id.rl_recycler);
        rl_recycler.setLayoutManager(new LinearLayoutManager(context));
        rl_recycler.setAdapter(adapter = new ChooseCourseAdapter());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The listener is optional; without one a tap only closes the popup.
                if (iOnChooseCourseListener != null) {
                    iOnChooseCourseListener.onClickConfirm(adapter.getItem(position));
                }
                dismiss();
            }
        });
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with outside touch on, so a touch outside the popup or the back key dismisses
        // it.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.mypopwindow_anim_style1);
    }

    /**
     * Replaces all rows with the given items.
     */
    public void setData(List<PreOrderModel.PreOrderClassItem> classItems) {
        adapter.setNewData(classItems);
    }

    public void show() {
        showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void setiOnChooseCourseListener(IOnChooseCourseListener iOnChooseCourseListener) {
        this.iOnChooseCourseListener = iOnChooseCourseListener;
    }

    public interface IOnChooseCourseListener {
        void onClickConfirm(PreOrderModel.PreOrderClassItem preOrderClassItem);
    }
}
