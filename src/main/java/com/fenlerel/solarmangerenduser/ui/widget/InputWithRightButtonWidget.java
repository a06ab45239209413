/*
 * Wraps a text field in a hint layout, with a clickable text button to its right. Construction
 * inflates the layout and binds the three views. Callers then set text, hint and button
 * visibility, attach listeners, and read what was entered through getValue.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.fenlerel.solarmangerenduser.R;

public class InputWithRightButtonWidget extends ConstraintLayout {

    @BindView(R.id.input_container)
    TextInputLayout inputLayout;

    @BindView(R.id.input_et)
    EditText etInput;

    @BindView(R.id.action_tv)
    TextView tvButtonAction;

    public InputWithRightButtonWidget(Context context) {
        super(context);
        init();
    }

    public InputWithRightButtonWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InputWithRightButtonWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public String getValue() {
        return etInput.getText().toString();
    }

    public void setHint(String hint) {
        inputLayout.setHint(hint);
    }


    /**
     * Has the same effect as setButtonActionText(String), since both write to the same view.
     */
    public void setRightButtonText(String text) {
        tvButtonAction.setText(text);
    }


    public void setInputText(String text) {
        etInput.setText(text);
    }

    public void disableInput() {
        etInput.setEnabled(false);
    }

    public void setButtonActionText(String text) {
        tvButtonAction.setText(text);
    }

    /**
     * Takes a string resource id, which TextView resolves to its text.
     */
    public void setButtonActionText(int stringResId) {
        tvButtonAction.setText(stringResId);
    }

    public void hideButton() {
        // INVISIBLE keeps the button's space in the layout, so the input keeps its width when the
        // button is hidden or shown.
        tvButtonAction.setVisibility(INVISIBLE);
    }

    public void showButton() {
        tvButtonAction.setVisibility(VISIBLE);
    }

    public void displayRequiredError() {
        // The error is set on the EditText itself, not on the TextInputLayout, and uses the
        // required string.
        etInput.setError(getResources().getString(R.string.required));
    }

    /**
     * Adds rather than replaces: each call registers one more watcher, and every registered
     * watcher fires on each edit.
     */
    public void setOnTextChangeListener(TextWatcher textChangeListener) {
        etInput.addTextChangedListener(textChangeListener);
    }


    /**
     * Replaces any click listener set earlier.
     */
    public void setOnRightButtonClick(View.OnClickListener onClickListener) {
        tvButtonAction.setOnClickListener(onClickListener);
    }


    private void init() {
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.widget_text_input_right_button, this));
    }
}
