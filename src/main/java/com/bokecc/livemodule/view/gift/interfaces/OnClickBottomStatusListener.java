package com.bokecc.livemodule.view.gift.interfaces;

/**
 * Told about taps on the live screen's bottom bar; the courseware panel keeps the one it is given.
 */
public interface OnClickBottomStatusListener {
}
