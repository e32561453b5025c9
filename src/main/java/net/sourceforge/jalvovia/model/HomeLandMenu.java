/*
 * Menu entry that holds only one HomeLandMenuType. The enum's declaration order fixes each
 * constant's ordinal.
 */
package net.sourceforge.jalvovia.model;

public class HomeLandMenu {

    public HomeLandMenuType menuType;

    public HomeLandMenu(HomeLandMenuType menuType) {
        this.menuType = menuType;
    }

    public enum HomeLandMenuType {
        HomeLandMenuType_LLB, HomeLandMenuType_JXJH, HomeLandMenuType_XL, HomeLandMenuType_MZSP, HomeLandMenuType_ZXB, HomeLandMenuType_XC
    }
}
