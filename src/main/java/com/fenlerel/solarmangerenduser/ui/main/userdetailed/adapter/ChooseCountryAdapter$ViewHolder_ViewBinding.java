/*
 * Binds the two views of a country row into a ChooseCountryAdapter.ViewHolder and releases them
 * again. The constructor finds each view by id inside the given row view and assigns it to the
 * holder's field; unbind sets both fields back to null.
 */
package com.fenlerel.solarmangerenduser.ui.main.userdetailed.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class ChooseCountryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChooseCountryAdapter.ViewHolder target;

    @UiThread
    public ChooseCountryAdapter$ViewHolder_ViewBinding(ChooseCountryAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTextTv = Utils.findRequiredViewAsType(source, R.id.item_choose_country_name_tv, "field 'mTextTv'", TextView.class);
        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.item_choose_country_flag_iv, "field 'mIconIv'", TextView.class);
    }

    @Override
    public void unbind() {
        ChooseCountryAdapter.ViewHolder target = this.target;
        // The target is cleared after the first call, so a second unbind throws here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTv = null;
        target.mIconIv = null;
    }
}
