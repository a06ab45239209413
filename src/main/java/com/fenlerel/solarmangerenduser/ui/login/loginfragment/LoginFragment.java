/*
 * Shows the login form and passes the typed email and password to the injected presenter, either
 * from the login button or from the Done key on the password field. The presenter answers through
 * openMainScreen and showServerMaintenanceError. Those answers, plus the forgot-password and
 * demo-login clicks, go to the host activity through LoginFragmentListener, which onAttach sets
 * only when the activity implements it. Unlike the forgot-password form, loading is not shown
 * here; the presenter shows it once its own checks pass.
 */
package com.fenlerel.solarmangerenduser.ui.login.loginfragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.ui.base.BaseFragment;

public class LoginFragment extends BaseFragment<LoginFragmentContract.Actions> implements LoginFragmentContract.View {

    @BindView(R.id.fragment_login_email_et)
    EditText mEtEmail;

    @BindView(R.id.fragment_login_password_et)
    EditText mEtPassword;

    private LoginFragmentListener listener;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Injection is skipped when no activity is attached, which leaves mActions unset. It runs
        // before super.onAttach.
        if(getActivity() != null){
            ((FenleRelEndUserApp)getActivity().getApplication()).getLoginComponent().inject(this);
        }

        super.onAttach(context);

        if(getActivity() != null && getActivity() instanceof LoginFragmentListener)
            listener = (LoginFragmentListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);

        initView(view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void openMainScreen() {
        if(listener != null){
            listener.openMainScreen();
        }
    }

    @OnClick(R.id.fragment_login_forgot_password_tv)
    void onClick(){
        if(listener != null){
            listener.onForgotPasswordClick();
        }
    }

    @OnClick(R.id.fragment_login_demo_login_tv)
    void onDemoLoginClick(){
        if(listener != null){
            listener.onDemoLoginClick();
        }
    }

    @OnClick(R.id.fragment_login_login_btn)
    void onLoginClick(){
        // Both fields are passed as typed, with no trimming; every check is done by the presenter.
        hideKeyboard();
        mActions.validateFields(mEtEmail.getText().toString(), mEtPassword.getText().toString());
    }

    /**
     * Binding must come first, because mEtPassword stays null until ButterKnife.bind fills it.
     */
    private void initView(View v){
        this.setUnbinder(ButterKnife.bind(this, v));

        mEtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Done on the keyboard acts like a tap on the login button. Returning false leaves
                // the action unconsumed, so the default editor handling still runs.
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    onLoginClick();
                }
                return false;
            }
        });
    }

    @Override
    public void showServerMaintenanceError() {
        if(listener != null){
            listener.openServerMaintenanceError();
        }
    }

    private void mockData(){

        mEtEmail.setText("demo.user@mail.example");
        mEtPassword.setText("PASSWORD_PLACEHOLDER");
    }

    /**
     * Implemented by the host activity. If the activity does not implement it, every call from
     * this fragment is dropped.
     */
    public interface LoginFragmentListener{

        void onForgotPasswordClick();

        void openMainScreen();

        void onDemoLoginClick();

        void openServerMaintenanceError();
    }

}
