/*
 * Shows one order's detail and lets the user pay for it again through Alipay or WeChat. initView
 * reads the order id, builds the list and loads the detail. setData then fills two list rows, the
 * prices and the paid or unpaid bottom panel. The confirm button asks the server for a payment
 * payload, and preparedPay hands that payload to the chosen payment channel. Results come back as
 * EventBus tags. onEvent handles them on the main thread, closing the progress dialog and, on
 * success, the activity. detailModel is shared state and must be loaded before any payment call.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ConvertUtils;
import com.cdbhe.plib.router.PRouter;
import com.dradato.sport.kindergarten.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.UI.adapter.OrderDetailAdapter;
import net.sourceforge.base.FragmentBase;
import net.sourceforge.selsabex.eventbus.events.EventAction;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.OrderDetailModel;
import net.sourceforge.jalvovia.model.OrderDetailTypeModel;
import net.sourceforge.jalvovia.model.PayResult;
import net.sourceforge.jalvovia.model.PayResultModel;
import net.sourceforge.manager.PayLogic;
import net.sourceforge.utils.DMG;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class FragmentOrderDetail extends FragmentBase {
  public static final String TAG = "FragmentOrderDetail";
  /**
   * Message code used by the payment thread and mHandler to mark an Alipay result.
   */
  private static final int SDK_PAY_FLAG = 1;
  @BindView(R.id.refreshLayout)
  public RefreshLayout refreshLayout;
  @BindView(R.id.rl_recycler)
  public RecyclerView rl_recycler;
  @BindView(R.id.ll_bottom)
  public LinearLayout ll_bottom;
  @BindView(R.id.ll_un_pay)
  public LinearLayout ll_un_pay;
  @BindView(R.id.ll_has_pay)
  public LinearLayout ll_has_pay;
  @BindView(R.id.bt_confirm)
  public Button bt_confirm;
  @BindView(R.id.tv_price1)
  public TextView tv_price1;
  @BindView(R.id.tv_price2)
  public TextView tv_price2;

  private int pageIndex;
  private OrderDetailAdapter adapter;
  private String id;
  /**
   * Set by setData. onConfirm and preparedPay read orderId and payType from it, so both assume a
   * detail load has already succeeded.
   */
  private OrderDetailModel detailModel;
  /** The detail or re-pay request in flight, unsubscribed in onDestroyView. */
  private Subscriber request;

  public static FragmentOrderDetail newInstance() {
    FragmentOrderDetail fragmentOrderDetail = new FragmentOrderDetail();
    return fragmentOrderDetail;
  }

  @Override
  protected void initView() {
    id = PRouter.getString("id");
    // The page shows a single fixed order, so pull-to-refresh and load-more are both turned off.
    refreshLayout.setEnableRefresh(false);
    refreshLayout.setEnableLoadmore(false);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
    rl_recycler.setLayoutManager(linearLayoutManager);
    rl_recycler.setAdapter(adapter = new OrderDetailAdapter(null));
    // Adds 15dp above, left and right of every row, with no bottom spacing.
    rl_recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = ConvertUtils.dp2px(15);
        outRect.left = ConvertUtils.dp2px(15);
        outRect.right = ConvertUtils.dp2px(15);
      }
    });
    loadData(false);
    // Registration lets onEvent receive the payment tags; onDestroyView undoes it.
    EventBus.getDefault().register(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.layout_order_detail;
  }

  @Override
  protected void registerEventBus() {
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
    // Only the latest request is held, because loadData and onConfirm both overwrite this field.
    // Unsubscribing stops its callbacks from touching views that no longer exist.
    if (request != null) {
      request.unsubscribe();
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
  }

  private void loadData(boolean isLoadMore) {
    if (!isLoadMore)
      pageIndex = 1;
    // Both onError and onNext close this dialog.
    showProgressDialog();
    RetrofitClient.getInstance().requestUserOrderDetail(request = new Subscriber<BaseResponse<OrderDetailModel>>() {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        hideProgressDialog();
        DMG.showNomalShortToast(getString(R.string.st_net_error));
      }

      @Override
      public void onNext(BaseResponse<OrderDetailModel> baseResponse) {
        hideProgressDialog();
        // An unsuccessful response closes the dialog but changes no views and shows no message.
        if (net.sourceforge.utils.TextUtils.isResponseSuccess(baseResponse))
          setData(baseResponse.data);
      }
    }, id);
  }

  private void setData(OrderDetailModel orderDetailModel) {
    detailModel = orderDetailModel;
    // The detail is given to the adapter before the rows, so the new rows bind against the current
    // order.
    adapter.setDetailModel(detailModel);
    adapter.setNewData(orderColoums());
    // Both labels show the same price with a yuan sign in front. For example, a price of 99 shows
    // as ¥99.
    tv_price1.setText("¥" + detailModel.price);
    tv_price2.setText("¥" + detailModel.price);
    ll_bottom.setVisibility(View.VISIBLE);
    // Status 3 shows the paid panel. Statuses 1, 2, 4 and 5 show the unpaid panel. Any other value
    // leaves both panels as the layout set them.
    switch (detailModel.orderStatus) {
      case 1:
        ll_has_pay.setVisibility(View.GONE);
        ll_un_pay.setVisibility(View.VISIBLE);
        break;
      case 2:
        ll_has_pay.setVisibility(View.GONE);
        ll_un_pay.setVisibility(View.VISIBLE);
        break;
      case 3:
        ll_has_pay.setVisibility(View.VISIBLE);
        ll_un_pay.setVisibility(View.GONE);
        break;
      case 4:
        ll_has_pay.setVisibility(View.GONE);
        ll_un_pay.setVisibility(View.VISIBLE);
        break;
      case 5:
        ll_has_pay.setVisibility(View.GONE);
        ll_un_pay.setVisibility(View.VISIBLE);
        break;
    }
  }

  /**
   * Always returns exactly two rows: a header, then a content row.
   */
  private List<OrderDetailTypeModel> orderColoums() {
    List<OrderDetailTypeModel> data = new ArrayList<OrderDetailTypeModel>();
    data.add(new OrderDetailTypeModel(OrderDetailTypeModel.OrderDetailTypeModel_header));
    data.add(new OrderDetailTypeModel(OrderDetailTypeModel.OrderDetailTypeModel_content));
    return data;
  }

  @OnClick(R.id.bt_confirm)
  public void onConfirm() {
    // The re-pay request carries only the order id.
    Map<String, Object> params = new HashMap();
    params.put("orderId", detailModel.orderId);
    showProgressDialog();
    RetrofitClient.getInstance().requestRePay(request = new Subscriber<BaseResponse<PayResultModel>>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable e) {
        hideProgressDialog();
        DMG.showNomalShortToast(getString(R.string.st_net_error));
      }

      @Override
      public void onNext(BaseResponse<PayResultModel> baseResponse) {
        hideProgressDialog();
        if (net.sourceforge.utils.TextUtils.isResponseSuccess(baseResponse)) {
          preparedPay(baseResponse.data);
        } else {
          // When the response object itself is null, the generic network error text is shown
          // instead of a server message.
          DMG.showNomalShortToast(baseResponse != null ? baseResponse.msg : getString(R.string.st_net_error));
        }
      }
    }, params);
  }

  private void preparedPay(final PayResultModel payResultModel) {
    // This dialog is closed in onEvent when a success or failure tag arrives.
    showProgressDialog();
    // Case 2 uses Alipay and case 1 uses WeChat. Any other payType starts no payment.
    switch (detailModel.payType) {
      case 2:  // 支付宝
        Runnable payRunnable = new Runnable() {
          @Override
          public void run() {
            PayTask alipay = new PayTask(getActivity());
            // payV2 blocks until the Alipay flow ends, so it runs on this separate thread.
            Map<String, String> result = alipay.payV2(payResultModel.result, true);
            // The result map goes to mHandler rather than being handled on the payment thread.
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
          }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        break;

      case 1:  // 微信
        new PayLogic().callWXPay(payResultModel);
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventAction eventAction) {
    // Tags are compared ignoring case. Success tags close the dialog, show a toast and finish the
    // host activity. Error tags only close the dialog, so the user stays on the page and can press
    // confirm again. Any other tag is ignored.
    if ("KEY_WECHAT_PAY_SUCCESS".equalsIgnoreCase(eventAction.getMessageTag())) {
      hideProgressDialog();
      DMG.showNomalShortToast("支付成功");
      getActivity().finish();

    } else if ("KEY_ALI_PAY_SUCCESS".equalsIgnoreCase(eventAction.getMessageTag())) {
      hideProgressDialog();
      DMG.showNomalShortToast("支付成功");
      getActivity().finish();

    } else if ("KEY_WECHAT_PAY_error".equalsIgnoreCase(eventAction.getMessageTag())
        || "KEY_ALI_PAY_error".equalsIgnoreCase(eventAction.getMessageTag())
        ) {
      hideProgressDialog();

    }

  }

  @SuppressLint("HandlerLeak")
  private static Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case SDK_PAY_FLAG: {
          PayResult payResult = new PayResult((Map<String, String>) msg.obj);
          payResult.getResult();
          String resultStatus = payResult.getResultStatus();
          // 判断resultStatus 为9000则代表支付成功
          if (TextUtils.equals(resultStatus, "9000")) {
            EventBus.getDefault().post(new EventAction(null, "KEY_ALI_PAY_SUCCESS"));
          } else if (TextUtils.equals(resultStatus, "8000")) {
            EventBus.getDefault().post(new EventAction(null, "KEY_ALI_PAY_error"));
          } else {
            EventBus.getDefault().post(new EventAction(null, "KEY_ALI_PAY_error"));
          }
          break;
        }

      }
    }

  };

}
