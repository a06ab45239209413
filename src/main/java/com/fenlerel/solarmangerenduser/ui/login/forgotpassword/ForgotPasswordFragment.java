/*
 * Shows the forgot-password form and forwards its events. The request button shows loading and
 * passes the typed email to the injected presenter. On success the presenter calls back
 * openResendPasswordScreen. Navigation goes to the host activity through ForgotPasswordListener,
 * which onAttach captures only when the activity implements it; without it, the navigating paths
 * do nothing. Views are bound in onCreateView, and the unbinder is handed to the base class.
 */
package com.fenlerel.solarmangerenduser.ui.login.forgotpassword;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.ui.base.BaseFragment;

public class ForgotPasswordFragment extends BaseFragment<ForgotPasswordContract.Actions> implements ForgotPasswordContract.View {

    @BindView(R.id.fragment_forgot_password_email_et)
    EditText mEtEmail;

    private ForgotPasswordListener mListener;

    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }

    /**
     * Injects mActions from the login component before calling super.onAttach, so the presenter is
     * in place before the base attach code runs.
     */
    @Override
    public void onAttach(Context context) {
        ((FenleRelEndUserApp)getActivity().getApplication()).getLoginComponent().inject(this);
        super.onAttach(context);


        if (getActivity() != null && getActivity() instanceof ForgotPasswordListener) {
            mListener = (ForgotPasswordListener) getActivity();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);

        this.setUnbinder(ButterKnife.bind(this, view));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void openResendPasswordScreen() {
        // hideLoading and the navigation both sit inside the listener check, so neither happens
        // without a host listener. The email is read again from the field here rather than passed
        // in from the presenter.
        if(mListener != null){
            hideLoading();
            mListener.openResendPasswordScreen(mEtEmail.getText().toString());
        }
    }

    @OnClick(R.id.fragment_forgot_password_remember_acc_tv)
    void onRememberAccountClick(){
        if(mListener != null){
            mListener.onRememberMyAccountClick();
        }
    }

    @OnClick(R.id.fragment_forgot_password_request_btn)
    void onRequestClick(){
        // Loading is shown before validation. On an invalid email the presenter hides it again, so
        // these two sides must stay in step.
        showLoading();
        hideKeyboard();
        mActions.validateFields(mEtEmail.getText().toString());
    }

    /**
     * Implemented by the host activity to receive navigation requests. userEmail is the email
     * field's text at the moment the request succeeds.
     */
    public interface ForgotPasswordListener{

        void onRememberMyAccountClick();

        void openResendPasswordScreen(String userEmail);

    }
}
