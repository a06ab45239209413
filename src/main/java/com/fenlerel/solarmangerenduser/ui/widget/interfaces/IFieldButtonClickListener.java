package com.fenlerel.solarmangerenduser.ui.widget.interfaces;

/**
 * Field button click listener
 */
public interface IFieldButtonClickListener {
    /**
     * Value and action are passed as given by the button that was clicked.
     */
    void onFieldButtonClick(String id, String value, Object action);
}
