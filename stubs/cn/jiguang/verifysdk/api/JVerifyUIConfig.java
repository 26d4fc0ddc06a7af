// A plain stand-in for the JVerification SDK (written from its callers): the auth page's look.
// The builder only holds the values it is given; no auth page is ever drawn.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each builder setter stores its argument in a map under the setter's name without "set", and
 * build copies that map and the custom views into the config; addCustomView ignores finishFlag,
 * and its click callbacks stay on the builder, so in this stub no custom view's click ever reaches
 * its callback.
 */
public class JVerifyUIConfig {
    private final Map<String, Object> values;
    private final List<View> customViews;

    private JVerifyUIConfig(Builder builder) {
        values = new LinkedHashMap<>(builder.values);
        customViews = new ArrayList<>(builder.customViews);
    }

    /** A value set on the builder under its setter's name without "set", e.g. "NavHidden". */
    public Object get(String name) {
        return values.get(name);
    }

    public List<View> getCustomViews() {
        return customViews;
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();
        private final List<View> customViews = new ArrayList<>();
        private final List<JVerifyUIClickCallback> customViewCallbacks = new ArrayList<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setNavHidden(boolean hidden) { return put("NavHidden", hidden); }
        public Builder setLogoHidden(boolean hidden) { return put("LogoHidden", hidden); }
        public Builder setStatusBarDarkMode(boolean dark) { return put("StatusBarDarkMode", dark); }
        public Builder setNavColor(int color) { return put("NavColor", color); }
        public Builder setStatusBarColorWithNav(boolean withNav) { return put("StatusBarColorWithNav", withNav); }
        public Builder setNumberColor(int color) { return put("NumberColor", color); }
        public Builder setNumberSize(Number size) { return put("NumberSize", size); }
        public Builder setNumFieldOffsetY(int offsetY) { return put("NumFieldOffsetY", offsetY); }
        public Builder setLogBtnImgPath(String path) { return put("LogBtnImgPath", path); }
        public Builder setLogBtnOffsetY(int offsetY) { return put("LogBtnOffsetY", offsetY); }
        public Builder setLogBtnWidth(int width) { return put("LogBtnWidth", width); }
        public Builder setLogBtnHeight(int height) { return put("LogBtnHeight", height); }
        public Builder setPrivacyState(boolean checked) { return put("PrivacyState", checked); }
        public Builder setPrivacyCheckboxSize(int size) { return put("PrivacyCheckboxSize", size); }
        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> beans) { return put("PrivacyNameAndUrlBeanList", beans); }
        public Builder setPrivacyOffsetY(int offsetY) { return put("PrivacyOffsetY", offsetY); }
        public Builder setPrivacyOffsetX(int offsetX) { return put("PrivacyOffsetX", offsetX); }
        public Builder setCheckedImgPath(String path) { return put("CheckedImgPath", path); }
        public Builder setUncheckedImgPath(String path) { return put("UncheckedImgPath", path); }
        public Builder setPrivacyWithBookTitleMark(boolean mark) { return put("PrivacyWithBookTitleMark", mark); }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            return put("AppPrivacyColor", new int[]{baseColor, linkColor});
        }

        public Builder setPrivacyText(String before, String after) {
            return put("PrivacyText", new String[]{before, after});
        }

        public Builder enableHintToast(boolean enable, Toast toast) {
            put("HintToastEnabled", enable);
            return put("HintToast", toast);
        }

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            customViews.add(view);
            customViewCallbacks.add(callback);
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
