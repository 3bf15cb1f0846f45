// Stand-in for the YImagePicker library (com.ypx.imagepicker 3.x, not served): the members the app calls.
package com.ypx.imagepicker.views;

/** Colours and parts of the picker's screens. */
public class PickerUiConfig {
    /**
     * Only the UI provider can be read back in this stub; the other settings are stored and never
     * used, unlike the library's screens.
     */
    private boolean showStatusBar;
    private int themeColor;
    private int statusBarColor;
    private int pickerBackgroundColor;
    private int folderListOpenDirection;
    private int folderListOpenMaxMargin;
    private PickerUiProvider pickerUiProvider = new PickerUiProvider();

    public void setShowStatusBar(boolean showStatusBar) {
        this.showStatusBar = showStatusBar;
    }

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    public void setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public void setPickerBackgroundColor(int pickerBackgroundColor) {
        this.pickerBackgroundColor = pickerBackgroundColor;
    }

    public void setFolderListOpenDirection(int folderListOpenDirection) {
        this.folderListOpenDirection = folderListOpenDirection;
    }

    public void setFolderListOpenMaxMargin(int folderListOpenMaxMargin) {
        this.folderListOpenMaxMargin = folderListOpenMaxMargin;
    }

    public void setPickerUiProvider(PickerUiProvider pickerUiProvider) {
        this.pickerUiProvider = pickerUiProvider;
    }

    public PickerUiProvider getPickerUiProvider() {
        return pickerUiProvider;
    }
}
