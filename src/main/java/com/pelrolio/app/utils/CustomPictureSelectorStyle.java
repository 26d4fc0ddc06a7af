/*
 * Supplies the styles the picture selector library asks for, with app defaults for the title bar,
 * the bottom bar and the main selection screen. The outer class keeps one optional style per area.
 * Each getter returns the stored style or, when none was set, a default built from one of three
 * inner subclasses; the album window falls back to a plain library instance instead. The inner
 * subclasses override every getter and setter they declare and back them with their own fields, so
 * their defaults come from field initializers. The context given to the constructor is read only
 * when a SelectMainStyle is built, to size the grid spacing.
 */
package com.pelrolio.app.utils;

import android.content.Context;
import android.graphics.Color;

import com.pelrolio.app.R;
import com.pelrolio.library.utils.DensityUtils;
import com.luck.picture.lib.style.AlbumWindowStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

public class CustomPictureSelectorStyle extends PictureSelectorStyle {

    /**
     * Each slot is declared with the library's type, not the inner subclass that shares its simple
     * name, and stays null until its setter runs. A null slot is what makes the matching getter
     * fall back to a default.
     */
    private com.luck.picture.lib.style.TitleBarStyle titleBarStyle;
    private com.luck.picture.lib.style.BottomNavBarStyle bottomBarStyle;
    private com.luck.picture.lib.style.SelectMainStyle selectMainStyle;
    private PictureWindowAnimationStyle windowAnimationStyle;
    private AlbumWindowStyle albumWindowStyle;
    /**
     * Read only by the SelectMainStyle spacing initializer. SelectMainStyle reaches it through its
     * enclosing instance, which only an inner, non-static class has.
     */
    private Context mContext;

    /**
     * Stores the context and nothing else. Every style slot starts null, so until a setter is
     * called each getter returns a default.
     */
    public CustomPictureSelectorStyle(Context context) {
        this.mContext = context;
    }

    /**
     * While no title bar style is stored, a new default TitleBarStyle is built on every call and
     * nothing keeps it. A caller that changes the returned object and then calls the getter again
     * gets a fresh default, so to keep changes the object must be passed to setTitleBarStyle.
     */
    @Override
    public com.luck.picture.lib.style.TitleBarStyle getTitleBarStyle() {
        return null == titleBarStyle ? new TitleBarStyle() : titleBarStyle;
    }

    /**
     * Takes the library type, so a plain library style or an inner TitleBarStyle is kept alike.
     */
    @Override
    public void setTitleBarStyle(com.luck.picture.lib.style.TitleBarStyle titleBarStyle) {
        this.titleBarStyle = titleBarStyle;
    }

    /**
     * Same fallback as the title bar. Building the default also runs the spacing initializer, so
     * each call with an empty slot runs DensityUtils.sp2px again with the outer context.
     */
    @Override
    public com.luck.picture.lib.style.SelectMainStyle getSelectMainStyle() {
        return null == selectMainStyle ? new SelectMainStyle() : selectMainStyle;
    }

    @Override
    public void setSelectMainStyle(com.luck.picture.lib.style.SelectMainStyle selectMainStyle) {
        this.selectMainStyle = selectMainStyle;
    }

    /**
     * Returns a fresh BottomNavBarStyle on each call while the slot is null, so changes made to an
     * unsaved default are lost in the same way as for the title bar.
     */
    @Override
    public com.luck.picture.lib.style.BottomNavBarStyle getBottomBarStyle() {
        return null == bottomBarStyle ? new BottomNavBarStyle() : bottomBarStyle;
    }

    @Override
    public void setBottomBarStyle(com.luck.picture.lib.style.BottomNavBarStyle bottomBarStyle) {
        this.bottomBarStyle = bottomBarStyle;
    }

    /**
     * Unlike the other getters, this one creates the default once and stores it. Every later call
     * returns that same object, so edits made to it persist.
     */
    @Override
    public PictureWindowAnimationStyle getWindowAnimationStyle() {
        // The library factory supplies the default. This branch runs only while the slot is null,
        // which is the case again after setWindowAnimationStyle(null).
        if (windowAnimationStyle == null) {
            windowAnimationStyle = PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle();
        }
        return windowAnimationStyle;
    }

    /**
     * Passing null clears the slot, so the next get creates and stores a new library default.
     */
    @Override
    public void setWindowAnimationStyle(PictureWindowAnimationStyle windowAnimationStyle) {
        this.windowAnimationStyle = windowAnimationStyle;
    }

    /**
     * No app subclass exists for the album window, so the fallback is a plain library
     * AlbumWindowStyle. A new one is built on each call while the slot is null.
     */
    @Override
    public AlbumWindowStyle getAlbumWindowStyle() {
        return null == albumWindowStyle ? new AlbumWindowStyle() : albumWindowStyle;
    }

    @Override
    public void setAlbumWindowStyle(AlbumWindowStyle albumWindowStyle) {
        this.albumWindowStyle = albumWindowStyle;
    }

    /**
     * Title bar style with app defaults. Inside the outer class this simple name means this
     * subclass, which is what getTitleBarStyle constructs. Every getter reads a field declared
     * here, so any call through these getters bypasses whatever state the library base class keeps
     * for the same setting.
     */
    class TitleBarStyle extends com.luck.picture.lib.style.TitleBarStyle {

        private boolean isHideTitleBar;
        private boolean isAlbumTitleRelativeLeft;
        /**
         * Set to false explicitly, which is also Java's default for a boolean field. The title bar
         * line therefore stays off until setDisplayTitleBarLine(true) is called.
         */
        private boolean isDisplayTitleBarLine = false;
        private boolean isHideCancelButton;

        /**
         * The colors, the height and the resource ids that have no initializer start at 0 and are
         * handed out as 0. For resource ids, 0 is Android's null id.
         */
        private int titleBackgroundColor;
        /**
         * Defaults to 16 and is returned as stored; no unit conversion happens in this class.
         */
        private int titleTextSize = 16;
        private int titleTextColor;
        /**
         * The title screen and the preview screen default to the same back drawable but keep it in
         * separate fields, so changing one leaves the other as it was.
         */
        private int titleLeftBackResource = R.drawable.home_back_icon_pink;
        private int titleBarHeight;
        private int titleBarLineColor;
        private int titleAlbumBackgroundResource;
        private int titleDrawableRightResource = R.drawable.arrow_up;
        /**
         * Color.parseColor turns the six-digit hex string into a packed ARGB int with full alpha
         * each time an instance is built. A malformed string would throw IllegalArgumentException
         * from the field initializer.
         */
        private int titleCancelTextColor = Color.parseColor("#217ff3");
        /**
         * Kept apart from titleCancelText. Setting the text as a String does not reset this id,
         * and setting the id does not clear the String, so both can hold values at once.
         */
        private int titleCancelTextResId;
        private int titleCancelTextSize = 14;
        private int titleCancelBackgroundResource;
        private int titleDefaultTextResId;
        private int previewDeleteBackgroundResource;
        private int previewTitleBackgroundColor;
        private int previewTitleLeftBackResource = R.drawable.home_back_icon_pink;

        /**
         * Hard-coded Chinese label for the cancel button. Because it is a literal rather than a
         * string resource, it does not follow the device locale.
         */
        private String titleCancelText = "取消";
        /**
         * Null until the String overload of setTitleDefaultText runs; the resource id form lives
         * in titleDefaultTextResId.
         */
        private String titleDefaultText;

        /**
         * The implicit super() builds the library base first, then the field initializers above
         * apply the app defaults. Nothing else is set up here.
         */
        public TitleBarStyle() {
        }

        @Override
        public boolean isHideTitleBar() {
            return isHideTitleBar;
        }

        @Override
        public void setHideTitleBar(boolean hideTitleBar) {
            isHideTitleBar = hideTitleBar;
        }

        @Override
        public int getTitleLeftBackResource() {
            return titleLeftBackResource;
        }

        @Override
        public void setTitleLeftBackResource(int titleLeftBackResource) {
            this.titleLeftBackResource = titleLeftBackResource;
        }

        @Override
        public int getPreviewTitleLeftBackResource() {
            return previewTitleLeftBackResource;
        }

        @Override
        public void setPreviewTitleLeftBackResource(int previewTitleLeftBackResource) {
            this.previewTitleLeftBackResource = previewTitleLeftBackResource;
        }

        /**
         * Returns null until the String overload of setTitleDefaultText is called; the int
         * overload never touches this field.
         */
        @Override
        public String getTitleDefaultText() {
            return titleDefaultText;
        }

        /**
         * Writes only the String field. A resource id set earlier through the int overload stays
         * in place alongside it.
         */
        @Override
        public void setTitleDefaultText(String titleDefaultText) {
            this.titleDefaultText = titleDefaultText;
        }

        @Override
        public int getTitleDefaultTextResId() {
            return titleDefaultTextResId;
        }

        /**
         * Shares its name with the String overload but stores a resource id, which only
         * getTitleDefaultTextResId returns.
         */
        @Override
        public void setTitleDefaultText(int titleDefaultTextResId) {
            this.titleDefaultTextResId = titleDefaultTextResId;
        }

        @Override
        public int getTitleTextSize() {
            return titleTextSize;
        }

        @Override
        public void setTitleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
        }

        @Override
        public int getTitleTextColor() {
            return titleTextColor;
        }

        @Override
        public void setTitleTextColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
        }

        @Override
        public int getTitleBackgroundColor() {
            return titleBackgroundColor;
        }

        @Override
        public void setTitleBackgroundColor(int titleBackgroundColor) {
            this.titleBackgroundColor = titleBackgroundColor;
        }

        @Override
        public int getPreviewTitleBackgroundColor() {
            return previewTitleBackgroundColor;
        }

        @Override
        public void setPreviewTitleBackgroundColor(int previewTitleBackgroundColor) {
            this.previewTitleBackgroundColor = previewTitleBackgroundColor;
        }

        /**
         * Starts at 0 and comes back unchanged; no default height is computed in this class.
         */
        @Override
        public int getTitleBarHeight() {
            return titleBarHeight;
        }

        @Override
        public void setTitleBarHeight(int titleBarHeight) {
            this.titleBarHeight = titleBarHeight;
        }

        @Override
        public int getTitleAlbumBackgroundResource() {
            return titleAlbumBackgroundResource;
        }

        @Override
        public void setTitleAlbumBackgroundResource(int titleAlbumBackgroundResource) {
            this.titleAlbumBackgroundResource = titleAlbumBackgroundResource;
        }

        @Override
        public boolean isAlbumTitleRelativeLeft() {
            return isAlbumTitleRelativeLeft;
        }

        @Override
        public void setAlbumTitleRelativeLeft(boolean albumTitleRelativeLeft) {
            isAlbumTitleRelativeLeft = albumTitleRelativeLeft;
        }

        @Override
        public int getTitleDrawableRightResource() {
            return titleDrawableRightResource;
        }

        @Override
        public void setTitleDrawableRightResource(int titleDrawableRightResource) {
            this.titleDrawableRightResource = titleDrawableRightResource;
        }

        @Override
        public int getTitleCancelBackgroundResource() {
            return titleCancelBackgroundResource;
        }

        @Override
        public void setTitleCancelBackgroundResource(int titleCancelBackgroundResource) {
            this.titleCancelBackgroundResource = titleCancelBackgroundResource;
        }

        @Override
        public boolean isHideCancelButton() {
            return isHideCancelButton;
        }

        /**
         * Only flips the flag. The cancel text, color and size keep their values whether or not
         * the button is hidden.
         */
        @Override
        public void setHideCancelButton(boolean hideCancelButton) {
            isHideCancelButton = hideCancelButton;

        }

        @Override
        public int getPreviewDeleteBackgroundResource() {
            return previewDeleteBackgroundResource;
        }

        @Override
        public void setPreviewDeleteBackgroundResource(int previewDeleteBackgroundResource) {
            this.previewDeleteBackgroundResource = previewDeleteBackgroundResource;
        }

        /**
         * Returns the hard-coded label until a setter replaces it, and is non-null unless
         * setTitleCancelText(null) was called.
         */
        @Override
        public String getTitleCancelText() {
            return titleCancelText;
        }

        @Override
        public void setTitleCancelText(String titleCancelText) {
            this.titleCancelText = titleCancelText;
        }

        @Override
        public int getTitleCancelTextResId() {
            return titleCancelTextResId;
        }

        /**
         * Resource id overload of setTitleCancelText. It leaves the literal default in
         * titleCancelText, so after this call both the String and the id hold values.
         */
        @Override
        public void setTitleCancelText(int titleCancelTextResId) {
            this.titleCancelTextResId = titleCancelTextResId;
        }

        @Override
        public int getTitleCancelTextSize() {
            return titleCancelTextSize;
        }

        @Override
        public void setTitleCancelTextSize(int titleCancelTextSize) {
            this.titleCancelTextSize = titleCancelTextSize;
        }

        @Override
        public int getTitleCancelTextColor() {
            return titleCancelTextColor;
        }

        @Override
        public void setTitleCancelTextColor(int titleCancelTextColor) {
            this.titleCancelTextColor = titleCancelTextColor;
        }

        @Override
        public int getTitleBarLineColor() {
            return titleBarLineColor;
        }

        @Override
        public void setTitleBarLineColor(int titleBarLineColor) {
            this.titleBarLineColor = titleBarLineColor;
        }

        @Override
        public boolean isDisplayTitleBarLine() {
            return isDisplayTitleBarLine;
        }

        /**
         * The only way to turn the line on, since the field starts false and nothing else writes
         * it.
         */
        @Override
        public void setDisplayTitleBarLine(boolean displayTitleBarLine) {
            isDisplayTitleBarLine = displayTitleBarLine;
        }
    }

    class BottomNavBarStyle extends com.luck.picture.lib.style.BottomNavBarStyle {
        /**
         * Only three fields get non-zero defaults here: the preview select color, the select
         * number drawable and the count tips flag. Every other field starts at 0, null or false.
         */
        private int bottomNarBarBackgroundColor;
        private int bottomPreviewNarBarBackgroundColor;
        private int bottomNarBarHeight;
        private String bottomPreviewNormalText;
        private int bottomPreviewNormalTextResId;
        private int bottomPreviewNormalTextSize;
        private int bottomPreviewNormalTextColor;
        private String bottomPreviewSelectText;
        private int bottomPreviewSelectTextResId;
        /**
         * Parsed from the same hex form as the title bar's cancel color, once per instance, giving
         * a full-alpha ARGB int.
         */
        private int bottomPreviewSelectTextColor = Color.parseColor("#217ff3");
        private String bottomEditorText;
        private int bottomEditorTextResId;
        private int bottomEditorTextSize;
        private int bottomEditorTextColor;
        private int bottomOriginalDrawableLeft;
        private String bottomOriginalText;
        private int bottomOriginalTextResId;
        private int bottomOriginalTextSize;
        private int bottomOriginalTextColor;
        /**
         * Defaults to an app drawable id rather than 0, so a resource id is returned even if no
         * setter is ever called.
         */
        private int bottomSelectNumResources = R.drawable.bg_217ff3_round_18;
        private int bottomSelectNumTextSize;
        private int bottomSelectNumTextColor;
        /**
         * Starts true, unlike the other flags in this class, so the count tips stay on until
         * setCompleteCountTips(false) is called.
         */
        private boolean isCompleteCountTips = true;

        /**
         * Empty. The defaults come from the initializers, which run after the implicit super().
         */
        public BottomNavBarStyle() {
        }

        @Override
        public int getBottomNarBarBackgroundColor() {
            return bottomNarBarBackgroundColor;
        }

        @Override
        public void setBottomNarBarBackgroundColor(int bottomNarBarBackgroundColor) {
            this.bottomNarBarBackgroundColor = bottomNarBarBackgroundColor;
        }

        @Override
        public int getBottomPreviewNarBarBackgroundColor() {
            return bottomPreviewNarBarBackgroundColor;
        }

        @Override
        public void setBottomPreviewNarBarBackgroundColor(int bottomPreviewNarBarBackgroundColor) {
            this.bottomPreviewNarBarBackgroundColor = bottomPreviewNarBarBackgroundColor;
        }

        @Override
        public int getBottomNarBarHeight() {
            return bottomNarBarHeight;
        }

        @Override
        public void setBottomNarBarHeight(int bottomNarBarHeight) {
            this.bottomNarBarHeight = bottomNarBarHeight;
        }

        /**
         * Null until the String overload of setBottomPreviewNormalText runs.
         */
        @Override
        public String getBottomPreviewNormalText() {
            return bottomPreviewNormalText;
        }

        @Override
        public void setBottomPreviewNormalText(String bottomPreviewNormalText) {
            this.bottomPreviewNormalText = bottomPreviewNormalText;
        }

        @Override
        public int getBottomPreviewNormalTextResId() {
            return bottomPreviewNormalTextResId;
        }

        /**
         * This int overload of setBottomPreviewNormalText stores a resource id in its own field.
         * The String set by the other overload stays as it was.
         */
        @Override
        public void setBottomPreviewNormalText(int bottomPreviewNormalTextResId) {
            this.bottomPreviewNormalTextResId = bottomPreviewNormalTextResId;
        }

        @Override
        public int getBottomPreviewNormalTextSize() {
            return bottomPreviewNormalTextSize;
        }

        @Override
        public void setBottomPreviewNormalTextSize(int bottomPreviewNormalTextSize) {
            this.bottomPreviewNormalTextSize = bottomPreviewNormalTextSize;
        }

        @Override
        public int getBottomPreviewNormalTextColor() {
            return bottomPreviewNormalTextColor;
        }

        @Override
        public void setBottomPreviewNormalTextColor(int bottomPreviewNormalTextColor) {
            this.bottomPreviewNormalTextColor = bottomPreviewNormalTextColor;
        }

        @Override
        public String getBottomPreviewSelectText() {
            return bottomPreviewSelectText;
        }

        @Override
        public void setBottomPreviewSelectText(String bottomPreviewSelectText) {
            this.bottomPreviewSelectText = bottomPreviewSelectText;
        }

        @Override
        public int getBottomPreviewSelectTextResId() {
            return bottomPreviewSelectTextResId;
        }

        /**
         * Same split as the normal preview text: the id goes here and the String field is
         * untouched.
         */
        @Override
        public void setBottomPreviewSelectText(int bottomPreviewSelectTextResId) {
            this.bottomPreviewSelectTextResId = bottomPreviewSelectTextResId;
        }

        @Override
        public int getBottomPreviewSelectTextColor() {
            return bottomPreviewSelectTextColor;
        }

        @Override
        public void setBottomPreviewSelectTextColor(int bottomPreviewSelectTextColor) {
            this.bottomPreviewSelectTextColor = bottomPreviewSelectTextColor;
        }

        @Override
        public String getBottomEditorText() {
            return bottomEditorText;
        }

        @Override
        public void setBottomEditorText(String bottomEditorText) {
            this.bottomEditorText = bottomEditorText;
        }

        @Override
        public int getBottomEditorTextResId() {
            return bottomEditorTextResId;
        }

        /**
         * Editor text follows the same pattern. The String goes to bottomEditorText, the id goes
         * here, and neither setter clears the other.
         */
        @Override
        public void setBottomEditorText(int bottomEditorTextResId) {
            this.bottomEditorTextResId = bottomEditorTextResId;
        }

        @Override
        public int getBottomEditorTextSize() {
            return bottomEditorTextSize;
        }

        @Override
        public void setBottomEditorTextSize(int bottomEditorTextSize) {
            this.bottomEditorTextSize = bottomEditorTextSize;
        }

        @Override
        public int getBottomEditorTextColor() {
            return bottomEditorTextColor;
        }

        @Override
        public void setBottomEditorTextColor(int bottomEditorTextColor) {
            this.bottomEditorTextColor = bottomEditorTextColor;
        }

        @Override
        public int getBottomOriginalDrawableLeft() {
            return bottomOriginalDrawableLeft;
        }

        @Override
        public void setBottomOriginalDrawableLeft(int bottomOriginalDrawableLeft) {
            this.bottomOriginalDrawableLeft = bottomOriginalDrawableLeft;
        }

        @Override
        public String getBottomOriginalText() {
            return bottomOriginalText;
        }

        @Override
        public void setBottomOriginalText(String bottomOriginalText) {
            this.bottomOriginalText = bottomOriginalText;
        }

        @Override
        public int getBottomOriginalTextResId() {
            return bottomOriginalTextResId;
        }

        /**
         * The same String and id split applies to the original label.
         */
        @Override
        public void setBottomOriginalText(int bottomOriginalTextResId) {
            this.bottomOriginalTextResId = bottomOriginalTextResId;
        }

        @Override
        public int getBottomOriginalTextSize() {
            return bottomOriginalTextSize;
        }

        @Override
        public void setBottomOriginalTextSize(int bottomOriginalTextSize) {
            this.bottomOriginalTextSize = bottomOriginalTextSize;
        }

        @Override
        public int getBottomOriginalTextColor() {
            return bottomOriginalTextColor;
        }

        @Override
        public void setBottomOriginalTextColor(int bottomOriginalTextColor) {
            this.bottomOriginalTextColor = bottomOriginalTextColor;
        }

        @Override
        public int getBottomSelectNumResources() {
            return bottomSelectNumResources;
        }

        @Override
        public void setBottomSelectNumResources(int bottomSelectNumResources) {
            this.bottomSelectNumResources = bottomSelectNumResources;
        }

        @Override
        public int getBottomSelectNumTextSize() {
            return bottomSelectNumTextSize;
        }

        @Override
        public void setBottomSelectNumTextSize(int bottomSelectNumTextSize) {
            this.bottomSelectNumTextSize = bottomSelectNumTextSize;
        }

        @Override
        public int getBottomSelectNumTextColor() {
            return bottomSelectNumTextColor;
        }

        @Override
        public void setBottomSelectNumTextColor(int bottomSelectNumTextColor) {
            this.bottomSelectNumTextColor = bottomSelectNumTextColor;
        }

        @Override
        public boolean isCompleteCountTips() {
            return isCompleteCountTips;
        }

        /**
         * Stores any value without a check. This is the only way to turn off the true default.
         */
        @Override
        public void setCompleteCountTips(boolean completeCountTips) {
            isCompleteCountTips = completeCountTips;
        }
    }

    /**
     * Main selection screen style with app defaults, constructed by getSelectMainStyle. It has to
     * stay an inner, non-static class because its spacing initializer reads the outer mContext.
     * Each new instance evaluates that initializer once.
     */
    class SelectMainStyle extends com.luck.picture.lib.style.SelectMainStyle {

        private int statusBarColor;
        private int navigationBarColor;
        /**
         * isDarkStatusBarBlack and isPreviewDisplaySelectGallery are set to false explicitly,
         * matching Java's default, so both stay off until their setters are called.
         */
        private boolean isDarkStatusBarBlack = false;
        private boolean isCompleteSelectRelativeTop;
        private boolean isPreviewSelectRelativeBottom;
        private boolean isPreviewDisplaySelectGallery = false;
        private int previewSelectMarginRight;
        private boolean isSelectNumberStyle;
        private boolean isPreviewSelectNumberStyle;
        private String previewSelectText;
        private int previewSelectTextResId;
        private int previewSelectTextSize;
        private int previewSelectTextColor;
        private int previewSelectBackground;
        private int mainListBackgroundColor;
        private int adapterPreviewGalleryFrameResource;
        private int adapterPreviewGalleryItemSize;
        private int previewBackgroundColor;
        /**
         * The field name says resource, so the default is an id from R.color, not a resolved color
         * int. Setting it to 0 leaves no resource id.
         */
        private int adapterPreviewGalleryBackgroundResource = R.color.color_f5f5f5;

        private String selectNormalText;
        private int selectNormalTextResId;
        private int selectNormalTextSize;
        private int selectNormalTextColor;
        private int selectNormalBackgroundResources;

        private String selectText;
        private int selectTextResId;
        private int selectTextSize;
        /**
         * The only color in this class parsed from hex at construction. It uses the same hex value
         * as the accent colors in the other two inner classes.
         */
        private int selectTextColor = Color.parseColor("#217ff3");
        private int selectBackgroundResources;
        private int selectBackground;

        /**
         * In an inner class the enclosing instance is bound before field initializers run, so
         * mContext can be read here. The value sp2px returns for 12 with the outer context is
         * fixed when the instance is built. A later setAdapterItemSpacingSize call replaces it.
         */
        private int adapterItemSpacingSize = DensityUtils.sp2px(mContext, 12.0F);
        /**
         * Starts true. Apart from the explicit false flags, it is the only boolean in this class
         * with a set default.
         */
        private boolean isAdapterItemIncludeEdge = true;

        private int adapterSelectTextSize;
        private int adapterSelectClickArea;
        private int adapterSelectTextColor;
        /**
         * The gravity arrays start null, and no default array is supplied anywhere here, so a
         * reader gets null until a setter runs.
         */
        private int[] adapterSelectStyleGravity;

        private int adapterDurationDrawableLeft;
        private int adapterDurationTextSize;
        private int adapterDurationTextColor;
        private int[] adapterDurationGravity;
        private int adapterDurationBackgroundResources;

        private int adapterCameraBackgroundColor;
        private int adapterCameraDrawableTop;
        private String adapterCameraText;
        private int adapterCameraTextResId;
        private int adapterCameraTextColor;
        private int adapterCameraTextSize;

        private int adapterTagBackgroundResources;
        private int adapterTagTextSize;
        private int adapterTagTextColor;
        private int[] adapterTagGravity;

        private int adapterImageEditorResources;
        private int[] adapterImageEditorGravity;

        /**
         * Empty. By the time it returns, the initializers have run, including the one that reads
         * mContext.
         */
        public SelectMainStyle() {
        }

        @Override
        public int getStatusBarColor() {
            return statusBarColor;
        }

        @Override
        public void setStatusBarColor(int statusBarColor) {
            this.statusBarColor = statusBarColor;
        }

        @Override
        public int getNavigationBarColor() {
            return navigationBarColor;
        }

        @Override
        public void setNavigationBarColor(int navigationBarColor) {
            this.navigationBarColor = navigationBarColor;
        }

        @Override
        public boolean isDarkStatusBarBlack() {
            return isDarkStatusBarBlack;
        }

        @Override
        public void setDarkStatusBarBlack(boolean darkStatusBarBlack) {
            isDarkStatusBarBlack = darkStatusBarBlack;
        }

        @Override
        public boolean isCompleteSelectRelativeTop() {
            return isCompleteSelectRelativeTop;
        }

        @Override
        public void setCompleteSelectRelativeTop(boolean completeSelectRelativeTop) {
            isCompleteSelectRelativeTop = completeSelectRelativeTop;
        }

        @Override
        public boolean isPreviewSelectRelativeBottom() {
            return isPreviewSelectRelativeBottom;
        }

        @Override
        public void setPreviewSelectRelativeBottom(boolean previewSelectRelativeBottom) {
            isPreviewSelectRelativeBottom = previewSelectRelativeBottom;
        }

        @Override
        public boolean isPreviewDisplaySelectGallery() {
            return isPreviewDisplaySelectGallery;
        }

        @Override
        public void setPreviewDisplaySelectGallery(boolean previewDisplaySelectGallery) {
            isPreviewDisplaySelectGallery = previewDisplaySelectGallery;
        }

        @Override
        public int getPreviewSelectMarginRight() {
            return previewSelectMarginRight;
        }

        @Override
        public void setPreviewSelectMarginRight(int previewSelectMarginRight) {
            this.previewSelectMarginRight = previewSelectMarginRight;
        }

        @Override
        public String getPreviewSelectText() {
            return previewSelectText;
        }

        @Override
        public void setPreviewSelectText(String previewSelectText) {
            this.previewSelectText = previewSelectText;
        }

        @Override
        public int getPreviewSelectTextResId() {
            return previewSelectTextResId;
        }

        /**
         * Id overload of setPreviewSelectText. It writes previewSelectTextResId and leaves the
         * String field untouched.
         */
        @Override
        public void setPreviewSelectText(int previewSelectTextResId) {
            this.previewSelectTextResId = previewSelectTextResId;
        }

        @Override
        public int getPreviewSelectTextSize() {
            return previewSelectTextSize;
        }

        @Override
        public void setPreviewSelectTextSize(int previewSelectTextSize) {
            this.previewSelectTextSize = previewSelectTextSize;
        }

        @Override
        public int getPreviewSelectTextColor() {
            return previewSelectTextColor;
        }

        @Override
        public void setPreviewSelectTextColor(int previewSelectTextColor) {
            this.previewSelectTextColor = previewSelectTextColor;
        }

        /**
         * selectBackground and selectBackgroundResources are separate fields with separate
         * accessors; setting one does not change the other.
         */
        @Override
        public int getSelectBackground() {
            return selectBackground;
        }

        @Override
        public void setSelectBackground(int selectBackground) {
            this.selectBackground = selectBackground;
        }

        @Override
        public int getPreviewSelectBackground() {
            return previewSelectBackground;
        }

        @Override
        public void setPreviewSelectBackground(int previewSelectBackground) {
            this.previewSelectBackground = previewSelectBackground;
        }

        @Override
        public boolean isSelectNumberStyle() {
            return isSelectNumberStyle;
        }

        @Override
        public void setSelectNumberStyle(boolean selectNumberStyle) {
            isSelectNumberStyle = selectNumberStyle;
        }

        @Override
        public boolean isPreviewSelectNumberStyle() {
            return isPreviewSelectNumberStyle;
        }

        @Override
        public void setPreviewSelectNumberStyle(boolean previewSelectNumberStyle) {
            isPreviewSelectNumberStyle = previewSelectNumberStyle;
        }

        @Override
        public int getMainListBackgroundColor() {
            return mainListBackgroundColor;
        }

        @Override
        public void setMainListBackgroundColor(int mainListBackgroundColor) {
            this.mainListBackgroundColor = mainListBackgroundColor;
        }

        @Override
        public String getSelectNormalText() {
            return selectNormalText;
        }

        @Override
        public void setSelectNormalText(String selectNormalText) {
            this.selectNormalText = selectNormalText;
        }

        @Override
        public int getSelectNormalTextResId() {
            return selectNormalTextResId;
        }

        @Override
        public void setSelectNormalText(int selectNormalTextResId) {
            this.selectNormalTextResId = selectNormalTextResId;
        }

        @Override
        public int getSelectNormalTextSize() {
            return selectNormalTextSize;
        }

        @Override
        public void setSelectNormalTextSize(int selectNormalTextSize) {
            this.selectNormalTextSize = selectNormalTextSize;
        }

        @Override
        public int getSelectNormalTextColor() {
            return selectNormalTextColor;
        }

        @Override
        public void setSelectNormalTextColor(int selectNormalTextColor) {
            this.selectNormalTextColor = selectNormalTextColor;
        }

        @Override
        public int getSelectNormalBackgroundResources() {
            return selectNormalBackgroundResources;
        }

        @Override
        public void setSelectNormalBackgroundResources(int selectNormalBackgroundResources) {
            this.selectNormalBackgroundResources = selectNormalBackgroundResources;
        }

        @Override
        public String getSelectText() {
            return selectText;
        }

        @Override
        public void setSelectText(String selectText) {
            this.selectText = selectText;
        }

        @Override
        public int getSelectTextResId() {
            return selectTextResId;
        }

        /**
         * Resource id overload of setSelectText. It writes selectTextResId only, so a String set
         * earlier stays.
         */
        @Override
        public void setSelectText(int selectTextResId) {
            this.selectTextResId = selectTextResId;
        }

        @Override
        public int getSelectTextSize() {
            return selectTextSize;
        }

        @Override
        public void setSelectTextSize(int selectTextSize) {
            this.selectTextSize = selectTextSize;
        }

        @Override
        public int getSelectTextColor() {
            return selectTextColor;
        }

        @Override
        public void setSelectTextColor(int selectTextColor) {
            this.selectTextColor = selectTextColor;
        }

        @Override
        public int getSelectBackgroundResources() {
            return selectBackgroundResources;
        }

        @Override
        public void setSelectBackgroundResources(int selectBackgroundResources) {
            this.selectBackgroundResources = selectBackgroundResources;
        }

        @Override
        public int getAdapterItemSpacingSize() {
            return adapterItemSpacingSize;
        }

        /**
         * Overwrites the value computed from mContext at construction; that computed value cannot
         * be recovered afterward.
         */
        @Override
        public void setAdapterItemSpacingSize(int adapterItemSpacingSize) {
            this.adapterItemSpacingSize = adapterItemSpacingSize;
        }

        @Override
        public boolean isAdapterItemIncludeEdge() {
            return isAdapterItemIncludeEdge;
        }

        @Override
        public void setAdapterItemIncludeEdge(boolean adapterItemIncludeEdge) {
            isAdapterItemIncludeEdge = adapterItemIncludeEdge;
        }

        @Override
        public int getAdapterSelectTextSize() {
            return adapterSelectTextSize;
        }

        @Override
        public void setAdapterSelectTextSize(int adapterSelectTextSize) {
            this.adapterSelectTextSize = adapterSelectTextSize;
        }

        @Override
        public int getAdapterSelectClickArea() {
            return adapterSelectClickArea;
        }

        @Override
        public void setAdapterSelectClickArea(int adapterSelectClickArea) {
            this.adapterSelectClickArea = adapterSelectClickArea;
        }

        @Override
        public int getAdapterSelectTextColor() {
            return adapterSelectTextColor;
        }

        @Override
        public void setAdapterSelectTextColor(int adapterSelectTextColor) {
            this.adapterSelectTextColor = adapterSelectTextColor;
        }

        @Override
        public int[] getAdapterSelectStyleGravity() {
            return adapterSelectStyleGravity;
        }

        /**
         * The array is kept by reference, not copied. Changes the caller makes to it afterward
         * show up in later getter calls, and the getter hands out that same array.
         */
        @Override
        public void setAdapterSelectStyleGravity(int[] adapterSelectStyleGravity) {
            this.adapterSelectStyleGravity = adapterSelectStyleGravity;
        }

        @Override
        public int getAdapterDurationDrawableLeft() {
            return adapterDurationDrawableLeft;
        }

        @Override
        public void setAdapterDurationDrawableLeft(int adapterDurationDrawableLeft) {
            this.adapterDurationDrawableLeft = adapterDurationDrawableLeft;
        }

        @Override
        public int getAdapterDurationTextSize() {
            return adapterDurationTextSize;
        }

        @Override
        public void setAdapterDurationTextSize(int adapterDurationTextSize) {
            this.adapterDurationTextSize = adapterDurationTextSize;
        }

        @Override
        public int getAdapterDurationTextColor() {
            return adapterDurationTextColor;
        }

        @Override
        public void setAdapterDurationTextColor(int adapterDurationTextColor) {
            this.adapterDurationTextColor = adapterDurationTextColor;
        }

        @Override
        public int[] getAdapterDurationGravity() {
            return adapterDurationGravity;
        }

        /**
         * Stored by reference like the select style gravity array, with no copy and no null check.
         */
        @Override
        public void setAdapterDurationGravity(int[] adapterDurationGravity) {
            this.adapterDurationGravity = adapterDurationGravity;
        }

        @Override
        public int getAdapterDurationBackgroundResources() {
            return adapterDurationBackgroundResources;
        }

        @Override
        public void setAdapterDurationBackgroundResources(int adapterDurationBackgroundResources) {
            this.adapterDurationBackgroundResources = adapterDurationBackgroundResources;
        }

        @Override
        public int getAdapterCameraBackgroundColor() {
            return adapterCameraBackgroundColor;
        }

        @Override
        public void setAdapterCameraBackgroundColor(int adapterCameraBackgroundColor) {
            this.adapterCameraBackgroundColor = adapterCameraBackgroundColor;
        }

        @Override
        public int getAdapterCameraDrawableTop() {
            return adapterCameraDrawableTop;
        }

        @Override
        public void setAdapterCameraDrawableTop(int adapterCameraDrawableTop) {
            this.adapterCameraDrawableTop = adapterCameraDrawableTop;
        }

        @Override
        public String getAdapterCameraText() {
            return adapterCameraText;
        }

        @Override
        public void setAdapterCameraText(String adapterCameraText) {
            this.adapterCameraText = adapterCameraText;
        }

        @Override
        public int getAdapterCameraTextResId() {
            return adapterCameraTextResId;
        }

        /**
         * Camera text uses the same String and id split as the other labels, so both fields can be
         * set at the same time.
         */
        @Override
        public void setAdapterCameraText(int adapterCameraTextResId) {
            this.adapterCameraTextResId = adapterCameraTextResId;
        }

        @Override
        public int getAdapterCameraTextColor() {
            return adapterCameraTextColor;
        }

        @Override
        public void setAdapterCameraTextColor(int adapterCameraTextColor) {
            this.adapterCameraTextColor = adapterCameraTextColor;
        }

        @Override
        public int getAdapterCameraTextSize() {
            return adapterCameraTextSize;
        }

        @Override
        public void setAdapterCameraTextSize(int adapterCameraTextSize) {
            this.adapterCameraTextSize = adapterCameraTextSize;
        }

        @Override
        public int getAdapterTagBackgroundResources() {
            return adapterTagBackgroundResources;
        }

        @Override
        public void setAdapterTagBackgroundResources(int adapterTagBackgroundResources) {
            this.adapterTagBackgroundResources = adapterTagBackgroundResources;
        }

        @Override
        public int getAdapterTagTextSize() {
            return adapterTagTextSize;
        }

        @Override
        public void setAdapterTagTextSize(int adapterTagTextSize) {
            this.adapterTagTextSize = adapterTagTextSize;
        }

        @Override
        public int getAdapterTagTextColor() {
            return adapterTagTextColor;
        }

        @Override
        public void setAdapterTagTextColor(int adapterTagTextColor) {
            this.adapterTagTextColor = adapterTagTextColor;
        }

        @Override
        public int[] getAdapterTagGravity() {
            return adapterTagGravity;
        }

        /**
         * Tag gravity is stored by reference as well, and stays null until this setter is called.
         */
        @Override
        public void setAdapterTagGravity(int[] adapterTagGravity) {
            this.adapterTagGravity = adapterTagGravity;
        }

        @Override
        public int getAdapterImageEditorResources() {
            return adapterImageEditorResources;
        }

        @Override
        public void setAdapterImageEditorResources(int adapterImageEditorResources) {
            this.adapterImageEditorResources = adapterImageEditorResources;
        }

        @Override
        public int[] getAdapterImageEditorGravity() {
            return adapterImageEditorGravity;
        }

        /**
         * Same by-reference storage for the image editor gravity.
         */
        @Override
        public void setAdapterImageEditorGravity(int[] adapterImageEditorGravity) {
            this.adapterImageEditorGravity = adapterImageEditorGravity;
        }

        @Override
        public int getAdapterPreviewGalleryFrameResource() {
            return adapterPreviewGalleryFrameResource;
        }

        @Override
        public void setAdapterPreviewGalleryFrameResource(int adapterPreviewGalleryFrameResource) {
            this.adapterPreviewGalleryFrameResource = adapterPreviewGalleryFrameResource;
        }

        @Override
        public int getAdapterPreviewGalleryBackgroundResource() {
            return adapterPreviewGalleryBackgroundResource;
        }

        /**
         * Replaces the R.color default. Passing 0 leaves no resource id, and the original default
         * can only be restored by passing R.color.color_f5f5f5 again.
         */
        @Override
        public void setAdapterPreviewGalleryBackgroundResource(int adapterPreviewGalleryBackgroundResource) {
            this.adapterPreviewGalleryBackgroundResource = adapterPreviewGalleryBackgroundResource;
        }

        @Override
        public int getAdapterPreviewGalleryItemSize() {
            return adapterPreviewGalleryItemSize;
        }

        @Override
        public void setAdapterPreviewGalleryItemSize(int adapterPreviewGalleryItemSize) {
            this.adapterPreviewGalleryItemSize = adapterPreviewGalleryItemSize;
        }

        @Override
        public int getPreviewBackgroundColor() {
            return previewBackgroundColor;
        }

        /**
         * Like most ints in this class, the preview background color starts at 0 and has no
         * default of its own.
         */
        @Override
        public void setPreviewBackgroundColor(int previewBackgroundColor) {
            this.previewBackgroundColor = previewBackgroundColor;
        }
    }
}
