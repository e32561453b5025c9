/*
 * A checkout screen. It builds a five-section form from a course, a pre-order and the chosen fees
 * handed over through PRouter, totals the price, and places and pays the order. initView reads
 * those inputs, fills PrePayAdapter and computes totalPri. onConfirmPay validates the form and
 * sends the order; on success it calls preparedPay, which starts WeChat pay through PayLogic or
 * Alipay on a worker thread. Payment outcomes come back as EventBus EventAction tags, the Alipay
 * ones posted by the static mHandler. onEvent closes the dialog and goes to the main screen on
 * success. After a successful order, hasPay sends later confirms to rePay for the same order.
 */
package net.sourceforge.UI.fragments;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ConvertUtils;
import com.cdbhe.plib.router.PRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradato.sport.kindergarten.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.UI.activity.ActivityMain;
import net.sourceforge.UI.adapter.PrePayAdapter;
import net.sourceforge.UI.view.ChooseCoursePopWindow;
import net.sourceforge.base.FragmentBase;
import net.sourceforge.selsabex.eventbus.events.EventAction;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.CollegeFeeModel;
import net.sourceforge.jalvovia.model.PayResult;
import net.sourceforge.jalvovia.model.PayResultModel;
import net.sourceforge.jalvovia.model.PreOrderModel;
import net.sourceforge.jalvovia.model.PrepayModel;
import net.sourceforge.jalvovia.model.UserCourseModel;
import net.sourceforge.manager.PayLogic;
import net.sourceforge.utils.CalculateUtils;
import net.sourceforge.utils.DMG;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class FragmentPay extends FragmentBase {
    public static final String TAG = "FragmentPay";
    public static FragmentPay newInstance() {
        return new FragmentPay();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.layout_pay;
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rl_recycler.setLayoutManager(manager);
        // The five placeholder rows from getModels set the sections the adapter shows.
        adapter = new PrePayAdapter(getModels());
        rl_recycler.setAdapter(adapter);
        rl_recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = ConvertUtils.dp2px(12f);
            }
        });
        // preOrderModel must be present in PRouter: it is dereferenced right away here and again
        // in calculateActuryPrice and onConfirmPay.
        courseModel = (UserCourseModel) PRouter.getSerializable("courseModel");
        preOrderModel = (PreOrderModel) PRouter.getSerializable("preOrderModel");
        feeModels = (List<CollegeFeeModel>) PRouter
                .getSerializable("checkedFeeModel");
        adapter.setOrderData(courseModel, preOrderModel.otherGoodsList, feeModels);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_choose_class) {
                    showChooseCourseWindow();
                }
            }
        });
        // Each time an extra good is checked or unchecked the total is recomputed, so totalPri
        // matches what is sent with the order.
        adapter.setiOnOrderPayListener(new PrePayAdapter.IOnOrderPayListener() {
            @Override
            public void onGoodCheckedChange() {
                calculateActuryPrice();
            }
        });
        // Computes the starting total once, before any checkbox changes.
        calculateActuryPrice();
    }

    @Override
    protected void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerEventBus, so no event reaches this fragment after its view is
        // destroyed; nor does the answer to a pay request still in flight.
        EventBus.getDefault().unregister(this);
        if (paying != null) {
            paying.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes any progress dialog still showing whenever the fragment resumes, including one
        // opened by preparedPay.
        hideProgressDialog();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @BindView(R.id.rl_recycler)
    public RecyclerView rl_recycler;
    @BindView(R.id.tv_total_price)
    public TextView tv_total_price;
    private PrePayAdapter adapter;
    private List<CollegeFeeModel> feeModels;
    private PreOrderModel preOrderModel;
    private UserCourseModel courseModel;
    private PreOrderModel.PreOrderClassItem choosedClassModel;
    /**
     * Price sent as totalPrice in the order request; it starts at "0" and is replaced by
     * calculateActuryPrice.
     */
    private String totalPri = "0";
    /**
     * The order or re-pay request in flight, unsubscribed in onDestroyView.
     */
    private Subscriber<BaseResponse<PayResultModel>> paying;

    /**
     * One placeholder per section, in display order: class info, fees, inputs, pay type, notice.
     */
    private List<PrepayModel> getModels() {
        List<PrepayModel> models = new ArrayList<>();
        models.add(new PrepayModel(PrepayModel.PREPAY_MODEL_CLASS_INFO));
        models.add(new PrepayModel(PrepayModel.PREPAY_MODEL_CLASS_FEES));
        models.add(new PrepayModel(PrepayModel.PREPAY_MODEL_CLASS_INPUS));
        models.add(new PrepayModel(PrepayModel.PREPAY_MODEL_CLASS_PAY_TYPE));
        models.add(new PrepayModel(PrepayModel.PREPAY_MODEL_CLASS_NOTICE));
        return models;
    }

    /**
     * Does nothing until preOrderModel is set. Otherwise it lists the pre-order's classes and
     * stores the confirmed one in choosedClassModel, which onConfirmPay requires and sends as
     * classId.
     */
    private void showChooseCourseWindow() {
        if (preOrderModel == null) {
            return;
        }
        ChooseCoursePopWindow window = new ChooseCoursePopWindow(mContext);
        window.setiOnChooseCourseListener(new ChooseCoursePopWindow.IOnChooseCourseListener() {
            @Override
            public void onClickConfirm(PreOrderModel.PreOrderClassItem preOrderClassItem) {
                choosedClassModel = preOrderClassItem;
                adapter.setCourseModel(choosedClassModel);
            }
        });
        window.setData(preOrderModel.schoolClassList);
        window.show();
    }

    /**
     * Once an order exists (hasPay), every tap goes to rePay instead. Otherwise the checks run in
     * this order: class, student name, getGuwenName, pay type. The first one missing shows a toast
     * and stops. lastPayType records the chosen type so that rePay can refuse a change.
     */
    @OnClick(R.id.bt_confirm)
    public void onConfirmPay() {
        if (hasPay) {
            rePay();
            return;
        }

        if (choosedClassModel == null) {
            DMG.showNomalShortToast("请选择班级");
            return;
        }
        if (TextUtils.isEmpty(adapter.getStuName())) {
            DMG.showNomalShortToast("请输入学生姓名");
            return;
        }
        if (TextUtils.isEmpty(adapter.getGuwenName())) {
            DMG.showNomalShortToast("请输入课程顾问");
            return;
        }
        if (adapter.getPayType() == -1) {
            DMG.showNomalShortToast("请选择支付方式");
            return;
        }

        lastPayType = adapter.getPayType();
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", preOrderModel.orderId);
        map.put("otherTypeIds", adapter.getOtherSelectFee());
        map.put("totalPrice", totalPri);
        map.put("payType", adapter.getPayType());
        map.put("studentName", adapter.getStuName());
        map.put("teacherName", adapter.getGuwenName());
        map.put("classId", choosedClassModel.id);
        // The dialog opened here is closed in both onError and onNext; preparedPay opens it again
        // for the payment step.
        showProgressDialog();
        RetrofitClient.getInstance().requestPayResult(paying = new Subscriber<BaseResponse<PayResultModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
                DMG.showNomalShortToast(getString(R.string.st_net_error));
            }

            @Override
            public void onNext(BaseResponse<PayResultModel> payResultModelBaseResponse) {
                hideProgressDialog();
                // Only a successful response sets hasPay, so a rejected order can be sent again
                // after edits. A failure shows the server's msg, or the network error text if the
                // response is null.
                if (net.sourceforge.utils.TextUtils.isResponseSuccess(payResultModelBaseResponse)) {
                    hasPay = true;
                    preparedPay(payResultModelBaseResponse.data);
                } else {
                    String msg = getString(R.string.st_net_error);
                    if (payResultModelBaseResponse != null) {
                        msg = payResultModelBaseResponse.msg;
                    }
                    DMG.showNomalShortToast(msg);
                }
            }
        }, map);

    }

    /**
     * Adds the price of each checked extra good to preOrderModel.amontPrice with CalculateUtils,
     * passing 2 as its last argument. For example, a base of 100 with checked goods of 20 and 5
     * and an unchecked one of 30 gives 125, shown as ¥ followed by the total. Without extra goods
     * the base price is used unchanged.
     */
    private void calculateActuryPrice() {
        String amontPrice = preOrderModel.amontPrice;
        if (preOrderModel.otherGoodsList != null && preOrderModel.otherGoodsList.size() > 0) {
            for (int i = 0; i < preOrderModel.otherGoodsList.size(); i++) {
                PreOrderModel.PreOrderGoodItem item = preOrderModel.otherGoodsList.get(i);
                if (item.isChecked) {
                    amontPrice = CalculateUtils.add(amontPrice, item.price, 2);
                }
            }
        }
        totalPri = amontPrice;
        tv_total_price.setText("¥" + totalPri);
    }

    private void preparedPay(final PayResultModel prm) {
        showProgressDialog();
        // Uses the pay type currently selected in the adapter; a type other than 1 or 2 matches
        // neither case and leaves the dialog open.
        switch (adapter.getPayType()) {
            case 1:
                //微信支付
                new PayLogic().callWXPay(prm);
                break;
            case 2:
                // 支付宝支付
                final String orderInfo = prm.result;   // 订单信息
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands
                // its result map to mHandler as an SDK_PAY_FLAG message.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(getActivity());
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
                break;
        }
    }

    /**
     * Runs on the main thread. Both success tags close the dialog and move to the main screen,
     * matched ignoring case. Both failure tags only close the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventAction action) {
        // Tags other than these four are ignored, so unrelated EventAction posts reach this
        // fragment without effect.
        if ("KEY_WECHAT_PAY_SUCCESS".equalsIgnoreCase(action.getMessageTag())) {
            hideProgressDialog();
            DMG.showNomalShortToast("支付成功");
            jumpToActivity(mContext, ActivityMain.class);
        } else if ("KEY_ALI_PAY_SUCCESS".equalsIgnoreCase(action.getMessageTag())) {
            hideProgressDialog();
            DMG.showNomalShortToast("支付成功");
            jumpToActivity(mContext, ActivityMain.class);
        } else if ("KEY_WECHAT_PAY_error".equalsIgnoreCase(action.getMessageTag()) || "KEY_ALI_PAY_error".equalsIgnoreCase(action.getMessageTag())) {
            hideProgressDialog();
        }
    }

    /**
     * Marks messages from the Alipay worker thread in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Static, so every FragmentPay shares it and it holds no reference to a fragment; it reaches
     * the fragment only through EventBus posts, which onEvent receives while registered.
     */
    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Status 9000 posts the success tag; 8000 and every other status post
                    // KEY_ALI_PAY_error, which only closes the dialog.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        EventBus.getDefault().post(new EventAction(null, "KEY_ALI_PAY_SUCCESS"));
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                       EventBus.getDefault().post(new EventAction(null, "KEY_ALI_PAY_error"));
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        EventBus.getDefault().post(new EventAction(null, "KEY_ALI_PAY_error"));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Set once an order request succeeds and never cleared in this class, so all later confirm
     * taps re-pay that order.
     */
    private boolean hasPay = false; // 已下单
    /**
     * Pay type chosen at the last order attempt, stored before the request is sent; -1 before any
     * attempt.
     */
    private int lastPayType = -1;
    /**
     * Sends only the orderId of the existing order and, on success, runs preparedPay again with
     * the new payment data. If the adapter's pay type differs from lastPayType, it shows a toast
     * and sends nothing.
     */
    private void rePay() {
        if (lastPayType != adapter.getPayType()) {
            DMG.showNomalShortToast("暂不支持更换支付方式，请重新选择支付方式或者重新下单");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", preOrderModel.orderId);
        showProgressDialog();
        // Reuses paying, so onDestroyView unsubscribes whichever request was started last.
        RetrofitClient.getInstance().requestRePay(paying = new Subscriber<BaseResponse<PayResultModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                hideProgressDialog();
                DMG.showNomalShortToast(getString(R.string.st_net_error));
            }

            @Override
            public void onNext(BaseResponse<PayResultModel> payResultModelBaseResponse) {
                hideProgressDialog();
                if (net.sourceforge.utils.TextUtils.isResponseSuccess(payResultModelBaseResponse)) {
                    preparedPay(payResultModelBaseResponse.data);
                } else {
                    String msg = getString(R.string.st_net_error);
                    if (payResultModelBaseResponse != null) {
                        msg = payResultModelBaseResponse.msg;
                    }
                    DMG.showNomalShortToast(msg);
                }
            }
        }, map);
    }
}
