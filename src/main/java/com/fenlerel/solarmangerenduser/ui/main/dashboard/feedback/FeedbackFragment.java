/*
 * Lets the user type feedback, shows a live character count out of 500, and sends the text by
 * email when the toolbar's send button is pressed. onAttach injects the actions, and onCreateView
 * binds the views before installing listeners that read them.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.feedback;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.ui.base.BaseFragment;
import com.fenlerel.solarmangerenduser.ui.toolbar.FeedbackToolbar;
import com.fenlerel.solarmangerenduser.utils.EmailUtil;

public class FeedbackFragment extends BaseFragment<FeedbackContract.Actions> implements FeedbackContract.View {

  @BindView(R.id.fragment_feedback_toolbar) FeedbackToolbar mFeedbackToolbar;
  @BindView(R.id.fragment_feedback_symbols_counter_tv) TextView mSymbolsCounterTv;
  @BindView(R.id.fragment_feedback_feedback_input_et) EditText mFeedbackInputEt;

  /**
   * The arguments Bundle is empty; the screen takes no input.
   */
  public static FeedbackFragment newInstance() {
    FeedbackFragment fragment = new FeedbackFragment();

    Bundle b = new Bundle();

    fragment.setArguments(b);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    if (getActivity() != null) {
      ((FenleRelEndUserApp) getActivity().getApplication()).getMainComponent().inject(this);
    }
    super.onAttach(context);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_feedback, container, false);
    // Binding must come before initListeners, which dereferences the toolbar and input fields.
    ButterKnife.bind(this, view);
    initListeners();
    return view;
  }

  private void initListeners() {
    // The text is read when the button is pressed, not when the listener is set, so the latest
    // input is passed along with the activity and the feedback string resource.
    mFeedbackToolbar.setOnSendFeedbackClick(v ->
        EmailUtil.Companion.sendEmail(getActivity(), mFeedbackInputEt.getText().toString(), getString(R.string.feedback)));

    mFeedbackInputEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length against 500; for example, 42 typed characters display as
        // 42/500.
        mSymbolsCounterTv.setText(String.format("%s/500", s.length()));
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }
}
