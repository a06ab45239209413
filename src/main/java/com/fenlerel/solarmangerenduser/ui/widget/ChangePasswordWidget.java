/*
 * Shows a password text, a title and a change link; clicking the link calls the optional
 * listener's onChangePassword. The layout is inflated into the widget and its views are bound in
 * initView, which every constructor calls before any setter can run. setText shows its text
 * without any validation.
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

public class ChangePasswordWidget extends ConstraintLayout {

    /**
     * Optional; while it is null, clicks on the change link do nothing.
     */
    private ChangePasswordWidgetListener listener;

    public interface ChangePasswordWidgetListener {
        void onChangePassword();
    }

    @BindView(R.id.widget_change_password_tv)
    TextView tvPassword;

    @BindView(R.id.widget_change_password_change_tv)
    TextView tvChange;

    @BindView(R.id.widget_change_password_title_tv)
    TextView tvTitle;

    public ChangePasswordWidget(Context context) {
        super(context);
        initView();
    }

    public ChangePasswordWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChangePasswordWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setText(String text) {
        tvPassword.setText(text);
    }

    public String getTextValue() {
        return tvPassword.getText().toString();
    }

    public void setChangePasswordListener(ChangePasswordWidgetListener mListener) {
        this.listener = mListener;
    }

    /**
     * Replaces the handler set up during binding, so onChangePassword no longer reaches the
     * listener.
     */
    public void setChangeClickListener(OnClickListener listener) {
        tvChange.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @OnClick(R.id.widget_change_password_change_tv)
    void onChangePassword() {
        if (listener != null)
            listener.onChangePassword();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.widget_change_password, this);
        // Binding must come after inflate, because it looks up the inflated child ids.
        ButterKnife.bind(this, this);
    }
}
