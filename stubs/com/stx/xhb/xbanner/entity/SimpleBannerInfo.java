// Stand-in for XBanner (com.stx.xhb.xbanner), which the registry does not serve. Written from this
// tree's callers: one banner entry, giving the address of its image.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
