// Stand-in for Banner 1.4 (com.youth.banner), written from this tree's callers: told which page of
// the images list was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
