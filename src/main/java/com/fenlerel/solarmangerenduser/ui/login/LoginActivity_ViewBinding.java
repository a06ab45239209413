/*
 * Binds the five login layout views to LoginActivity's @BindView fields for Butter Knife, after
 * the base binding has done its own work, and clears them again on unbind. If an id is missing or
 * a view has another type, the lookup throws an exception that names the field.
 */
package com.fenlerel.solarmangerenduser.ui.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {

    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Without an explicit source, views are searched from the window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.activity_login_fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.activity_login_container, "field 'mContainer'", LinearLayout.class);
        target.mTvSupportEmail = Utils.findRequiredViewAsType(source, R.id.activity_login_support_email_tv, "field 'mTvSupportEmail'", TextView.class);
        target.mTvSupportPhone = Utils.findRequiredViewAsType(source, R.id.activity_login_support_phone_tv, "field 'mTvSupportPhone'", TextView.class);
        target.mTvServerType = Utils.findRequiredViewAsType(source, R.id.activity_login_server_type_tv, "field 'mTvServerType'", TextView.class);

    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind is rejected because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFragmentContainer = null;
        target.mContainer = null;
        target.mTvSupportEmail = null;
        target.mTvSupportPhone = null;
        target.mTvServerType = null;

        super.unbind();
    }
}
