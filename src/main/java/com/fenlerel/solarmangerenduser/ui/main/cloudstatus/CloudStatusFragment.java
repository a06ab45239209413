/*
 * Shows the cloud maintenance message. On attach the fragment gets its actions object injected.
 * Once its layout is inflated and bound, it asks those actions to load the message, and the
 * message comes back through displayServerMessage into the bound text view.
 */
package com.fenlerel.solarmangerenduser.ui.main.cloudstatus;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.ui.base.BaseFragment;

public class CloudStatusFragment extends BaseFragment<CloudStatusContract.Actions> implements CloudStatusContract.View{

    public static Fragment newInstance() {
        return new CloudStatusFragment();
    }

    @BindView(R.id.cloud_status_information_tv)
    TextView cloudStatusInformationTv;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach and only when an activity is present; with no
        // activity, mActions is not injected here.
        if (getActivity() != null)
            ((FenleRelEndUserApp) getActivity().getApplication()).getMainComponent().inject(this);
        super.onAttach(context);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cloud_status, container, false);
        setUnbinder(ButterKnife.bind(this, view));
        // Loading starts only after binding, so a quick reply already finds
        // cloudStatusInformationTv set.
        initView();
        return  view;
    }

    private void initView(){
        mActions.loadMaintenanceMessage();
    }

    @Override
    public void displayServerMessage(String message) {
        cloudStatusInformationTv.setText(message);
    }

    @Override
    public void displayDefaultMessage() {

    }
}
