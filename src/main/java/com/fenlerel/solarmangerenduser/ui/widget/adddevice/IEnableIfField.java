package com.fenlerel.solarmangerenduser.ui.widget.adddevice;

/**
 *    Interface for fields which value of checkbox enables or disables input visibility
 *    In this case checkbox is master field for enableIf value
 */
public interface IEnableIfField extends ISensorField {
    /**
     * True shows the field and false removes it from the layout.
     */
    void onEnableIfChange(boolean isVisible);
}
