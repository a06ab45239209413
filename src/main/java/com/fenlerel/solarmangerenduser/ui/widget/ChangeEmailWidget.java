/*
 * Shows an email address with a title and a change link, reporting events through an optional
 * ChangeEmailWidgetListener. setText and changeEmail can check the address with
 * CommonUtils.isEmailValid before showing it. An invalid address leaves the shown text unchanged
 * and calls onEmailNotValid. Clicking the change link calls onChangeEmail, unless
 * setChangeClickListener has replaced the click handler set up during binding.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.utils.CommonUtils;

public class ChangeEmailWidget extends ConstraintLayout {

    private ChangeEmailWidgetListener listener;

    public interface ChangeEmailWidgetListener {
        void onChangeEmail();
        void onEmailChanged();
        void onEmailNotValid();
    }

    @BindView(R.id.widget_change_email_email_tv)
    TextView tvEmail;

    @BindView(R.id.widget_change_email_change_tv)
    TextView tvChange;

    @BindView(R.id.widget_change_email_title_tv)
    TextView tvTitle;

    public ChangeEmailWidget(Context context) {
        super(context);
        initView();
    }

    public ChangeEmailWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChangeEmailWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * With validate false the text is shown unchecked; with validate true a valid address is shown
     * and no listener method is called.
     */
    public void setText(String email, boolean validate) {
        if (validate) {
            if (CommonUtils.isEmailValid(email))
                tvEmail.setText(email);
            else {
                if (listener != null)
                    listener.onEmailNotValid();
            }
        } else
            tvEmail.setText(email);
    }

    /**
     * Same checks as setText, but a valid address also calls onEmailChanged after the text is
     * updated, so the listener can read it through getTextValue.
     */
    public void changeEmail(String email, boolean validate) {
        if (validate) {
            if (CommonUtils.isEmailValid(email)) {
                tvEmail.setText(email);
                if (listener != null)
                    listener.onEmailChanged();
            }
            else {
                if (listener != null)
                    listener.onEmailNotValid();
            }
        } else
            tvEmail.setText(email);
    }

    public String getTextValue() {
        return tvEmail.getText().toString();
    }

    public void setChangeEmailListener(ChangeEmailWidgetListener mListener) {
        this.listener = mListener;
    }

    /**
     * Replaces the click handler set up during binding, so neither this widget's onChangeEmail nor
     * the listener's is called on click.
     */
    public void setChangeClickListener(OnClickListener listener) {
        tvChange.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @OnClick(R.id.widget_change_email_change_tv)
    void onChangeEmail() {
        if (listener != null)
            listener.onChangeEmail();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.widget_change_email, this);
        // Must follow inflate, because binding looks up the inflated child ids.
        ButterKnife.bind(this, this);
    }
}
