/*
 * Base for the app's screens. It wraps each screen's layout inside a shared frame that holds a
 * loading spinner, blocks touches while loading, shows snack bars, and forwards network and
 * data-update broadcasts to the current BaseFragment. An injected actions object is given the
 * launching intent and attached in onCreate, then released and detached in onDestroy. Injected
 * FragmentUtils performs the fragment transactions. Subclasses must call setContentView before
 * showLoading or hideLoading, because that call binds the progress bar.
 */
package com.fenlerel.solarmangerenduser.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.google.android.material.snackbar.Snackbar;
import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.login.LoginActivity;
import com.fenlerel.solarmangerenduser.utils.DataUpdateReceiver;
import com.fenlerel.solarmangerenduser.utils.FragmentUtils;
import com.fenlerel.solarmangerenduser.utils.NetworkChangeReceiver;
import com.fenlerel.solarmangerenduser.utils.ViewUtils;
import com.fenlerel.solarmangerenduser.utils.locale.ContextWrapper;

import javax.inject.Inject;

/**
 * Base activity
 * <p>
 * It handles things like showing snack-bar and loading state and provides convenience methods
 * for showing fragments
 */
public abstract class BaseActivity<T extends BaseContract.BaseActions> extends AppCompatActivity implements BaseContract.BaseView, NetworkChangeReceiver.NetworkListener, DataUpdateReceiver.UpdateListener {
    /**
     * Comes from ButterKnife.bind in setContentView, or from a subclass through setUnBinder. It is
     * released in onDetachedFromWindow.
     */
    private Unbinder mUnbinder;

    @BindView(R.id.activity_base_progress)
    ProgressBar mPbLoading;
    /**
     * True between showLoading and hideLoading. While it is set, dispatchTouchEvent drops every
     * touch event.
     */
    private boolean mDisableTouch;

    @Inject
    protected T mActions;

    @Inject
    FragmentUtils mFragmentUtils;

    private BroadcastReceiver mNetworkChangeReceiver;
    private BroadcastReceiver mDataUpdateReceiver;
    /**
     * No-internet banner that a subclass assigns. The expand and collapse animations do nothing
     * while it is null.
     */
    protected View mNoInternetView;

    public void requestPermissionsSafely(String[] permissions, int requestCode) {
        // Runtime permission requests only exist from API 23 (M). Below that, the call is skipped
        // and nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode);
        }
    }

    public boolean hasPermission(String permission) {
        // Below M, any permission counts as held, because older platforms grant permissions at
        // install time.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasGSMSupport() {
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    @Override protected void attachBaseContext(Context context) {
        // LoginActivity gets the plain context. Every other screen gets the one returned by the
        // locale ContextWrapper.wrap.
        boolean skip = this instanceof LoginActivity;
        if (!skip) super.attachBaseContext(ContextWrapper.wrap(context));
        else super.attachBaseContext(context);
    }

    @Override
    public void showLoading() {
        mDisableTouch = true;
        mPbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mDisableTouch = false;
        mPbLoading.setVisibility(View.GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super keeps the event from reaching any view, so taps
        // made while a request is loading are ignored.
        return !mDisableTouch && super.dispatchTouchEvent(ev);
    }

    @Override
    public void showSnackBar(int stringResource) {
        showSnackBar(getString(stringResource));
    }

    @Override
    public void showSnackBar(String message) {
        // The snack bar is anchored to the content root, so it shows whichever fragment is on
        // screen. Its text is recolored by finding the library's snackbar_text view inside it.
        View view = findViewById(android.R.id.content);
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(this,R.color.colorAccent));
        snackbar.show();
    }

    @Override
    public void onDetachedFromWindow() {
        // Views are unbound here, and mActions is then destroyed and set to null. Any later use of
        // mActions must be null-checked, as onDestroy does.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDetachedFromWindow();
        mActions.onViewDestroyed();
        mActions = null;
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token hides the keyboard no matter which view has focus. Before the
        // window is attached, the token is null and nothing happens.
        IBinder binder = getWindow().getDecorView().getWindowToken();
        if (binder != null && inputManager != null) {
            inputManager.hideSoftInputFromWindow(binder, 0);
        }
    }

    @Override
    public void onConnected() {
        // The banner is collapsed over 300 ms and the event forwarded only when the current
        // fragment is a BaseFragment. With any other fragment, neither happens.
        if (getCurrentFragment() instanceof BaseFragment) {
            collapseView(mNoInternetView,300);
            ((BaseFragment) getCurrentFragment()).onConnected();
        }
    }

    @Override
    public void onDisconnected() {
        if (getCurrentFragment() instanceof BaseFragment) {
            // Mirror of onConnected: the banner is expanded to its fixed height and the fragment
            // is told the connection dropped.
            expandView(mNoInternetView,300);
            ((BaseFragment) getCurrentFragment()).onDisconnected();
        }
    }

    @Override
    public void onUpdated() {
        if (getCurrentFragment() instanceof BaseFragment) {
            ((BaseFragment) getCurrentFragment()).onDataUpdated();
        }
    }

    @Override
    public void onUpdateFailed(String message) {
        // Failed data updates are shown only as a snack bar carrying the receiver's message.
        showSnackBar(message);
    }

    /**
     * Lets a subclass supply its own unbinder, replacing the one stored by setContentView.
     */
    public void setUnBinder(Unbinder unbinder) {
        mUnbinder = unbinder;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both receivers live from here until onDestroy, so network and update callbacks can
        // arrive as soon as onCreate returns.
        registerNetworkChangeReceiver();
        registerDataUpdateReceiver();
        // mActions must already be injected when this runs, since it is called here without a null
        // check. The launching intent is handed over before the view is attached.
        mActions.setInstallerToken(getIntent());
        if (mActions != null) {
            mActions.onViewAttached(this);
        }
        // After each back-stack change, the fragment now on top is told it was navigated back to.
        // Glide's SupportRequestManagerFragment is skipped, and the cast requires every other
        // current fragment to be a BaseFragment.
        getSupportFragmentManager()
                .addOnBackStackChangedListener(
                        () -> {
                            if (getCurrentFragment() != null
                                    && !(getCurrentFragment() instanceof SupportRequestManagerFragment)) {
                                ((BaseFragment) getCurrentFragment()).onNavigateBack();
                            }
                        });
    }

    @Override
    public void setContentView(int layoutResID) {
        // The shared activity_base layout becomes the root, and the screen's own layout is
        // inflated into its activity_base_layout frame. This way every screen carries the base
        // progress bar.
        View root = View.inflate(this, R.layout.activity_base, null);
        super.setContentView(root);
        FrameLayout contentLayout = root.findViewById(R.id.activity_base_layout);
        getLayoutInflater().inflate(layoutResID, contentLayout);
        // Binding after both inflations lets ButterKnife find views from the base layout and the
        // screen layout alike.
        mUnbinder = ButterKnife.bind(this);
    }

    @Override protected void onResume() {
        super.onResume();
    }

    @Override protected void onStart() {
        super.onStart();
    }

    @Override protected void onStop() {
        super.onStop();
    }

    @Override protected void onPause() {
        super.onPause();
    }

    @Override protected void onDestroy() {
        // The actions are released before being detached. The receivers are unregistered before
        // super.onDestroy, matching their registration in onCreate.
        if (mActions != null) {
            mActions.release();
            mActions.onViewDetached();
        }
        unregisterNetworkChangeReceiver();
        unregisterDataUpdateReceiver();
        super.onDestroy();
    }

    protected void setFragment(Fragment fragment, @IdRes int containerViewId, boolean addToBackStack) {
        // Transactions are skipped once the activity is finishing or destroyed, so a late callback
        // commits nothing to its fragment manager.
        if (!isFinishing() && !isDestroyed()) {
            mFragmentUtils.setFragment(getSupportFragmentManager(),fragment,containerViewId,addToBackStack);
        }
    }

    protected void replaceFragment(Fragment fragment, @IdRes int containerViewId,
                                   boolean addToBackStack) {
        if (!isFinishing() && !isDestroyed()) {
            mFragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, containerViewId, addToBackStack, false);
        }
    }

    protected void replaceFragment(Fragment fragment, @IdRes int containerViewId,
                                   boolean addToBackStack, boolean showSlideTransition) {
        if (!isFinishing() && !isDestroyed()) {
            mFragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, containerViewId, addToBackStack, showSlideTransition);
        }
    }

    protected void replaceFragment(Fragment fragment, @IdRes int containerViewId,
                                   int reason, boolean addToBackstack,
                                   boolean showSlideTransition) {
        if (!isFinishing() && !isDestroyed()) {
            mFragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, containerViewId, addToBackstack, reason, showSlideTransition);
        }
    }

    protected void addFragment(Fragment fragment, @IdRes int containerViewId, int reason, boolean addToBackstack) {
            // Unlike the set and replace helpers, this one has no finishing or destroyed check.
            mFragmentUtils.addFragment(getSupportFragmentManager(), fragment, containerViewId, reason, addToBackstack);
    }

    public Fragment getCurrentFragment() {
        // Which fragment counts as current is decided by FragmentUtils from the support fragment
        // manager. The back-stack, network and update handlers all rely on this.
        return mFragmentUtils.getCurrentFragment(getSupportFragmentManager());
    }

    private void registerNetworkChangeReceiver() {
        mNetworkChangeReceiver = new NetworkChangeReceiver();
        ((NetworkChangeReceiver) mNetworkChangeReceiver).setNetworkListener(this);
        // Fires on connectivity changes and on airplane-mode toggles. The receiver calls back this
        // activity as its NetworkListener.
        IntentFilter networkChangeFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        networkChangeFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        registerReceiver(mNetworkChangeReceiver, networkChangeFilter);
    }

    private void registerDataUpdateReceiver() {
        mDataUpdateReceiver = new DataUpdateReceiver();
        ((DataUpdateReceiver) mDataUpdateReceiver).setUpdateListener(this);
        // A custom app broadcast action. The receiver reports to this activity through onUpdated
        // or onUpdateFailed.
        IntentFilter dataUpdateFilter = new IntentFilter("com.fenlerel.solarmangerenduser.intent.dataupdate");
        registerReceiver(mDataUpdateReceiver, dataUpdateFilter);
    }

    private void unregisterNetworkChangeReceiver() {
        // Each listener is removed before unregistering, so the receiver keeps no reference to
        // this activity after it is destroyed.
        if (mNetworkChangeReceiver != null) {
            ((NetworkChangeReceiver) mNetworkChangeReceiver).removeNetworkListener();
            unregisterReceiver(mNetworkChangeReceiver);
        }
    }

    private void unregisterDataUpdateReceiver() {
        if (mDataUpdateReceiver != null) {
            ((DataUpdateReceiver) mDataUpdateReceiver).removeUpdateListener();
            unregisterReceiver(mDataUpdateReceiver);
        }
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public boolean isCurrentFragment() {
        // The activity itself is never a current fragment; BaseFragment answers this from the
        // fragment manager instead.
        return false;
    }

    @Override
    public void showDialog(String title, String message) {}

    private void collapseView(View view, int duration) {
        if (view == null) return;

        // The start height is captured once. Each frame sets height = initial − initial·t; for
        // example, 150 px at t = 0.4 gives 150 − 60 = 90 px. At t = 1 the view is hidden rather
        // than left at 0 px.
        final int initialHeight = view.getMeasuredHeight();

        Animation animation = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                // Returning true marks the animation as changing the view's layout size on every
                // frame.
                return true;
            }
        };

        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    private void expandView(View view,int duration) {
        if(view == null) return;

        // The banner is raised and made visible before its height is animated up from 0.
        view.bringToFront();
        view.setVisibility(View.VISIBLE);

        // The cast requires the banner's parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        view.measure(View.MeasureSpec.makeMeasureSpec(getWindow().getDecorView().getWidth() - params.leftMargin - params.rightMargin, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.AT_MOST));
        // The target height is fixed at 50 dp. Each frame sets height = target·t; for example, 150
        // px (50 dp at density 3) at t = 0.5 gives 75 px.
        final int targetHeight = (int) ViewUtils.convertDpToPx(50,this);
        // Starting from 0 keeps the newly visible banner from showing at full size before the
        // first frame.
        view.getLayoutParams().height = 0;

        Animation animation = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                view.getLayoutParams().height = (int)(targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setDuration(duration);
        view.startAnimation(animation);
    }
}
