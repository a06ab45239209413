/*
 * Shows the screen that follows a reset-password request, with the target email passed in as a
 * fragment argument. When the view is created, the injected actions object receives the arguments
 * and calls displayDescription back with HTML, which is rendered into the description text. The
 * resend link returns to the previous screen through the activity's back handling. The back button
 * asks the host activity, if it implements ResetPasswordListener, to return to the login screen.
 */
package com.fenlerel.solarmangerenduser.ui.login.resetpassword;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.ui.base.BaseFragment;

public class ResetPasswordFragment extends BaseFragment<ResetPasswordContract.Actions>
        implements ResetPasswordContract.View {

    /**
     * Argument key for the email; it is package-visible so the presenter reads the same key.
     */
    static final String RESEND_TO_EMAIL = "resend_to_email";

    @BindView(R.id.fragment_reset_password_description_tv)
    TextView mTvDescription;

    @BindView(R.id.fragment_reset_password_check_email_spam_tv)
    TextView mTvCheckSpam;

    /**
     * Stays null when the host activity does not implement ResetPasswordListener, and the back
     * button then does nothing.
     */
    private ResetPasswordListener listener;


    public static ResetPasswordFragment newInstance(String email) {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(RESEND_TO_EMAIL, email);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection is done before super.onAttach, so mActions is already set when the base class
        // attach runs.
        FenleRelEndUserApp app = (FenleRelEndUserApp) getActivity().getApplication();
        app.getLoginComponent().inject(this);
        super.onAttach(context);

        if (getActivity() != null && getActivity() instanceof ResetPasswordListener) {
            listener = ((ResetPasswordListener) getActivity());
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reset_password, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after initView has bound the views, so displayDescription can write to
        // mTvDescription; null arguments produce no text.
        mActions.formTexts(getArguments());
    }

    @Override
    public void displayDescription(final String textToDisplay) {
        // Html.fromHtml turns the presenter's font tag into coloured text.
        mTvDescription.setText(Html.fromHtml(textToDisplay));
    }

    private void initView(View view) {
        setUnbinder(ButterKnife.bind(this, view));
    }

    @OnClick(R.id.fragment_reset_password_resend_email_tv)
    void onResendMailClick() {
        // Resend only steps back through the activity's back handling; no email is sent from this
        // method.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.fragment_reset_password_check_back_btn)
    void onBackBtnClick() {
        if (listener != null) {
            listener.backToLoginScreen();
        }
    }

    public interface ResetPasswordListener {
        void backToLoginScreen();
    }
}
