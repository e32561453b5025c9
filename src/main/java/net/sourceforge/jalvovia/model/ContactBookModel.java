/*
 * Serializable daily record of breakfast, medicine, naps, mood, class behaviour and appearance,
 * with notes from the teacher and the parent and a confirmation flag and time. Most states come as
 * an int code paired with a matching Str text field. Nothing keeps the two in step, so changing
 * one without the other lets them disagree.
 */
package net.sourceforge.jalvovia.model;

import java.io.Serializable;

public class ContactBookModel implements Serializable {

    public String userId;

    public String id;

    public String breakFastFood;

    public String breakFastTime;

    public String breakFastFoodNum;

    public String teacherContext;

    public String parentContext;

    public String parentCinfirmContext;

    public int isConfirm;

    public String confirmTime;

    public String temp;

    public String teacherName;

    /**
     * addTime is a long, while confirmTime and the other times are Strings.
     */
    public long addTime;

    public int emotionStatus;

    public String emotionStatusStr;

    public int goclassEmotionStatus;

    public String goclassEmotionStatusStr;

    public int foodIntakeStatus;

    public String foodIntakeStatusStr;

    public int foodEmotionStatus;

    public String foodEmotionStatusStr;

    public int foodSpeedStatus;

    public String foodSpeedStatusStr;

    public int noonbreakStatus;

    public String noonbreakStatusStr;

    /**
     * defecationStatus is a String, unlike the int status codes around it, yet it still has a Str
     * partner.
     */
    public String defecationStatus;

    public String defecationTime;

    public String defecationStatusStr;

    public String takeMedicineNum;

    public String takeMedicineRecord;

    public String takeMedicineTime;

    public int goclassInteractionStatus;

    public int goclassSpiritStatus;

    public int goclassJoinStatus;

    public int appearanceStatus;

    public String appearanceStatusStr;

    public String goclassInteractionStatusStr;

    public String goclassSpiritStatusStr;

    public String goclassJoinStatusStr;
}
