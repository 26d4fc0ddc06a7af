// Stand-in for KMedia (com.jcodeing.kmedia), written from this project's callers.
package com.jcodeing.kmedia.assist;

import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

/** The brightness of one window (the system setting stays as it is). */
public final class BrightnessHelper {

    private BrightnessHelper() {
    }

    /**
     * With incremental true, adds value (-1 to 1) to the window's brightness, starting from the
     * system brightness when the window has none of its own; otherwise sets it to value. Returns
     * the brightness set, 0.01 to 1.
     */
    public static float setBrightness(Window window, float value, boolean incremental) {
        WindowManager.LayoutParams params = window.getAttributes();
        float brightness = value;
        if (incremental) {
            float current = params.screenBrightness;
            if (current < 0) {
                try {
                    current = Settings.System.getInt(window.getContext().getContentResolver(),
                            Settings.System.SCREEN_BRIGHTNESS) / 255f;
                } catch (Settings.SettingNotFoundException e) {
                    current = 0.5f;
                }
            }
            brightness = current + value;
        }
        brightness = Math.max(0.01f, Math.min(1f, brightness));
        params.screenBrightness = brightness;
        window.setAttributes(params);
        return brightness;
    }
}
