/*
 * Renders an order's detail screen as a list with two row types: a header row (order number,
 * status label, goods image, name and price) and a content row (a nested fee list, school, class,
 * pay method, student and pay time). The row items only choose which layout is inflated. Every
 * value shown comes from the single OrderDetailModel passed to setDetailModel. Until that model is
 * set, convert binds nothing, so callers must set the model and then refresh the adapter.
 */
package net.sourceforge.UI.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradato.sport.kindergarten.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.sourceforge.jalvovia.model.OrderDetailModel;
import net.sourceforge.jalvovia.model.OrderDetailTypeModel;
import net.sourceforge.manager.AppImageLoader;

/**
 * 订单详情界面Adapter
 */
public class OrderDetailAdapter extends BaseMultiItemQuickAdapter<OrderDetailTypeModel, BaseViewHolder> {

    /**
     * Shared source for both row types. It stays null until setDetailModel is called, and while it
     * is null every row keeps its layout defaults.
     */
    private OrderDetailModel detailModel;

    /**
     * Maps each item type returned by getItemType to its layout, so the list items decide only
     * which of the two layouts appears and in what order.
     */
    public OrderDetailAdapter(List<OrderDetailTypeModel> items) {
        super(items);
        addItemType(OrderDetailTypeModel.OrderDetailTypeModel_header, R.layout.item_order_detail_header);
        addItemType(OrderDetailTypeModel.OrderDetailTypeModel_content, R.layout.item_order_detail_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailTypeModel item) {
        // Leaving the row unbound here means a row bound before the model arrives shows nothing
        // until the adapter is notified again.
        if (detailModel == null) {
            return;
        }
        switch (item.getItemType()) {
            case OrderDetailTypeModel.OrderDetailTypeModel_header:
                //常规选项
                helper.setText(R.id.tv_order_id, "订单号：" + detailModel.orderNo);
                // Status codes 1 to 5 each select a label. Any other code keeps the empty string,
                // so tv_pay_status is set to blank rather than left with an old value.
                String orderStatus = "";
                switch (detailModel.orderStatus) {
                    case 1:
                        orderStatus = "待确认";
                        break;
                    case 2:
                        orderStatus = "待支付";
                        break;
                    case 3:
                        orderStatus = "支付成功";
                        break;
                    case 4:
                        orderStatus = "支付失败";
                        break;
                    case 5:
                        orderStatus = "交易关闭";
                        break;
                }
                helper.setText(R.id.tv_pay_status, orderStatus);
                // Passes 5 as the rounding argument of the loader's rounded-image call, the same
                // value used by the other adapters that show goods or course images.
                AppImageLoader.getInstance().displayRoundImage(detailModel.goodImgUrl, helper.getView(R.id.iv_image), 5);
                helper.setText(R.id.tv_name, detailModel.goodName);
                // The price is appended as its plain string form after the yuan sign, so a value
                // of 12.5 shows as "¥12.5" with no fixed decimal places.
                helper.setText(R.id.tv_price, "¥" + detailModel.goodPrice);
                break;
            case OrderDetailTypeModel.OrderDetailTypeModel_content:
                //详细数据
                RecyclerView recyclerView = helper.getView(R.id.rl_recycler);
                // A fresh layout manager and a fresh OrderFeeAdapter are built on every bind of
                // the content row, so the nested fee list is rebuilt from recordList each time.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                OrderFeeAdapter orderFeeAdapter = new OrderFeeAdapter();
                recyclerView.setAdapter(orderFeeAdapter);
                orderFeeAdapter.setNewData(detailModel.recordList);
                helper.setText(R.id.tv_ys_name, detailModel.schoolName);
                helper.setText(R.id.tv_class_name, detailModel.className);
                // Pay type 1 selects the first icon and label. Pay type 2 and every other value,
                // including 0, fall through to the second icon and label.
                switch (detailModel.payType) {
                    case 1:
                        helper.setImageResource(R.id.iv_pay_type, R.drawable.ic_appicon34);
                        helper.setText(R.id.tv_pay_type, "微信支付");
                        break;
                    case 2:
                        helper.setImageResource(R.id.iv_pay_type, R.drawable.ic_appicon37);
                        helper.setText(R.id.tv_pay_type, "支付宝支付");
                        break;
                    default:
                        helper.setImageResource(R.id.iv_pay_type, R.drawable.ic_appicon37);
                        helper.setText(R.id.tv_pay_type, "支付宝支付");
                        break;
                }
                helper.setText(R.id.tv_stu_name, detailModel.studentName);
                // payTime is read as epoch milliseconds and formatted in the device's default time
                // zone. For example, 0 shows as "1970-01-01 08:00:00" on a UTC+8 device.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                helper.setText(R.id.tv_pay_time, simpleDateFormat.format(new Date(detailModel.payTime)));
                break;
        }
    }

    /**
     * 数据设置
     *
     * @param detailModel 数据
     */
    public void setDetailModel(OrderDetailModel detailModel) {
        // Only stores the reference without notifying the adapter, so rows that are already bound
        // keep their old content until the caller refreshes the adapter.
        this.detailModel = detailModel;
    }
}
