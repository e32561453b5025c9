package net.sourceforge.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ThreadUtils;

/**
 * Base of the app's pages, hosted by an ActivityBase: inflates the layout, binds its views, lets
 * the page register for events, then initialises it.
 */
public abstract class FragmentBase extends Fragment {
    /**
     * The host activity.
     */
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        registerEventBus();
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void registerEventBus();

    /**
     * The host's progress dialog; callable from any thread.
     */
    public void showProgressDialog() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((ActivityBase) mContext).showProgressDialog();
            }
        });
    }

    public void hideProgressDialog() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((ActivityBase) mContext).hideProgressDialog();
            }
        });
    }

    /**
     * Opens cls, clearing the screens above it when it is already in the task.
     */
    protected void jumpToActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * The title bar's right-hand action; pages that have one override it.
     */
    public void onRightActionClick() {
    }
}
