/*
 * Stand-in for XBanner (com.stx.xhb.xbanner), which no registry here serves: only the members this
 * app calls. One banner page's data; XBanner hands getXBannerUrl() to the page's image loader.
 */
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
