package com.fenlerel.solarmangerenduser.ui.toolbar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.fenlerel.solarmangerenduser.R;

/**
 * App bar for the web view screens, with a back icon the screen can change, a title and an info
 * icon that stays hidden until the screen shows it.
 */
public class WebViewToolbar extends AppBarLayout {

    @BindView(R.id.toolbar_webview_title_tv)
    TextView tvTitle;
    /**
     * Both a field and the click target of onBackClick; changing its image does not change the
     * action.
     */
    @BindView(R.id.toolbar_webview_back_iv)
    ImageView backIv;
    /**
     * No method here hides it again, so once made visible it stays visible.
     */
    @BindView(R.id.toolbar_webview_info_iv)
    ImageView infoIv;

    public WebViewToolbar(Context context) {
        super(context);
        initView();
    }

    public WebViewToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The info icon has no bound handler of its own; the caller's listener replaces any earlier
     * one.
     */
    public void onInfoClick(OnClickListener clickListener) {
        infoIv.setOnClickListener(clickListener);
    }

    /**
     * Only the image changes; a tap still calls onBackPressed on the Activity.
     */
    public void setBackButtonIcon(@DrawableRes int icon) {
        backIv.setImageResource(icon);
    }

    /**
     * Takes a string resource id, not text.
     */
    public void setTitle(@StringRes int title) {
        tvTitle.setText(title);
    }

    public void makeInfoButtonVisible() {
        infoIv.setVisibility(View.VISIBLE);
    }

    private void initView() {
        // Inflated with this as root, so the layout's views become children of the app bar and
        // bind finds them there.
        View toolbar = View.inflate(getContext(), R.layout.toolbar_webview, this);
        ButterKnife.bind(this, toolbar);
    }

    /**
     * The back action assumes the context is an Activity.
     */
    @OnClick(R.id.toolbar_webview_back_iv)
    void onBackClick() {
        ((Activity) getContext()).onBackPressed();
    }
}
