/*
 * Turns each home menu entry into a label and an icon chosen only from its menuType; the entry
 * itself supplies no text or image. Six types are mapped: album, weekly menu, teaching plan,
 * contact book, daily schedule and school calendar.
 */
package net.sourceforge.UI.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradato.sport.kindergarten.R;

import net.sourceforge.jalvovia.model.HomeLandMenu;

public class HomeLandMenuAdapter extends BaseQuickAdapter<HomeLandMenu, BaseViewHolder> {

    public HomeLandMenuAdapter(){
        super(R.layout.item_home_land_menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLandMenu item) {
        // menuType must not be null, because switching on a null enum throws a
        // NullPointerException. A type with no case here sets neither the label nor the icon.
        switch (item.menuType){
            case HomeLandMenuType_XC:
                helper.setText(R.id.tv_name,"相册");
                helper.setImageResource(R.id.iv_image,R.drawable.ic_appicon26);
                break;
            case HomeLandMenuType_MZSP:
                helper.setText(R.id.tv_name,"每周食谱");
                helper.setImageResource(R.id.iv_image,R.drawable.ic_appicon27);
                break;
            case HomeLandMenuType_JXJH:
                helper.setText(R.id.tv_name,"教学计划");
                helper.setImageResource(R.id.iv_image,R.drawable.ic_appicon25);
                break;
            case HomeLandMenuType_LLB:
                helper.setText(R.id.tv_name,"联络簿");
                helper.setImageResource(R.id.iv_image,R.drawable.ic_appicon24);
                break;
            case HomeLandMenuType_ZXB:
                helper.setText(R.id.tv_name,"作息表");
                helper.setImageResource(R.id.iv_image,R.drawable.ic_appicon30);
                break;
            case HomeLandMenuType_XL:
                helper.setText(R.id.tv_name,"校历");
                helper.setImageResource(R.id.iv_image,R.drawable.ic_appicon29);
                break;
        }
    }
}
