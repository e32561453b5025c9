/*
 * Renders a contact book detail screen as a list of sections, with each section type mapped to its
 * own layout. All text comes from one ContactBookModel that every row shares. The list passed in
 * only decides which sections appear and in what order. The content arrives through setModel,
 * which stores the record and rebinds every row. Until setModel is called, rows are inflated but
 * keep their layout's default text.
 */
package net.sourceforge.UI.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradato.sport.kindergarten.R;

import java.util.List;

import net.sourceforge.jalvovia.model.ContactBookModel;
import net.sourceforge.jalvovia.model.ContactBookTypeModel;

public class ContactDetailAdapter  extends BaseMultiItemQuickAdapter<ContactBookTypeModel, BaseViewHolder> {

    /**
     * Holds the single record that every section reads from. It is null until setModel is called
     * and is replaced as a whole on each later call.
     */
    private ContactBookModel model;

    /**
     * Registers eight section types, each with its own layout, so the type of each list entry
     * decides which view is inflated for it.
     */
    public ContactDetailAdapter(List<ContactBookTypeModel> list) {
        super(list);
        this.addItemType(ContactBookTypeModel.ContactBookType_TODAY_RECORD,R.layout.item_contact_detail_today_record);
        this.addItemType(ContactBookTypeModel.ContactBookType_MEDICINE,R.layout.item_contact_detail_medcine);
        this.addItemType(ContactBookTypeModel.ContactBookType_DAIY_RECORD,R.layout.item_contact_detail_daiy_record);
        this.addItemType(ContactBookTypeModel.ContactBookType_FOOD,R.layout.item_contact_detail_food);
        this.addItemType(ContactBookTypeModel.ContactBookType_CLASS,R.layout.item_contact_detail_class);
        this.addItemType(ContactBookTypeModel.ContactBookType_PARENT,R.layout.item_contact_detail_parent);
        this.addItemType(ContactBookTypeModel.ContactBookType_TEACHER,R.layout.item_contact_detail_teacher);
        this.addItemType(ContactBookTypeModel.ContactBookType_PARENT_CONFIRM,R.layout.item_contact_detail_parent_confirm);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactBookTypeModel item) {
        // With no record there is nothing to fill in, so rows keep their layout defaults. A later
        // setModel call triggers a full rebind.
        if (model == null) return;
        // Each case writes fields of the shared record into the tv_textN views its layout holds.
        // The same field can appear in more than one section; for example, defecationStatusStr is
        // shown in both the daily record and today record sections.
        switch (item.type){
            case ContactBookTypeModel.ContactBookType_PARENT_CONFIRM:
                helper.setText(R.id.tv_text1,model.parentCinfirmContext);
                break;
            case ContactBookTypeModel.ContactBookType_TEACHER:
                helper.setText(R.id.tv_text1,model.teacherName);
                helper.setText(R.id.tv_text2,model.teacherContext);
                break;
            case ContactBookTypeModel.ContactBookType_PARENT:
                helper.setText(R.id.tv_text1,model.parentContext);
                break;
            case ContactBookTypeModel.ContactBookType_CLASS:
                helper.setText(R.id.tv_text1,model.goclassSpiritStatusStr);
                helper.setText(R.id.tv_text2,model.goclassEmotionStatusStr);
                helper.setText(R.id.tv_text3,model.goclassJoinStatusStr);
                helper.setText(R.id.tv_text4,model.goclassInteractionStatusStr);
                break;
            case ContactBookTypeModel.ContactBookType_FOOD:
                helper.setText(R.id.tv_text1,model.foodIntakeStatusStr);
                helper.setText(R.id.tv_text2,model.foodEmotionStatusStr);
                helper.setText(R.id.tv_text3,model.foodSpeedStatusStr);
                break;
            case ContactBookTypeModel.ContactBookType_DAIY_RECORD:
                helper.setText(R.id.tv_text1,model.emotionStatusStr);
                helper.setText(R.id.tv_text2,model.noonbreakStatusStr);
                helper.setText(R.id.tv_text3,model.defecationStatusStr);
                helper.setText(R.id.tv_text4,model.appearanceStatusStr);
                break;
            case ContactBookTypeModel.ContactBookType_MEDICINE:
                helper.setText(R.id.tv_text1,model.takeMedicineTime);
                helper.setText(R.id.tv_text2,model.takeMedicineNum);
                helper.setText(R.id.tv_text3,model.takeMedicineRecord);
                break;
            case ContactBookTypeModel.ContactBookType_TODAY_RECORD:
                helper.setText(R.id.tv_text1,model.breakFastTime);
                helper.setText(R.id.tv_text2,model.breakFastFood);
                helper.setText(R.id.tv_text3,model.breakFastFoodNum);
                // A Celsius sign is appended to the temperature, so 36.5 is shown as "36.5℃".
                helper.setText(R.id.tv_text4,model.temp + "℃");
                helper.setText(R.id.tv_text5,model.defecationTime);
                helper.setText(R.id.tv_text6,model.defecationStatusStr);
                break;
        }
    }

    /**
     * Call this once the record has loaded so the sections show content. notifyDataSetChanged
     * rebinds every row, because any section may read any field of the record.
     */
    public void setModel(ContactBookModel model) {
        this.model = model;
        notifyDataSetChanged();
    }
}
