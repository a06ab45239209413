/*
 * Butter Knife binding for SearchIpActivity. After the base binding runs, it finds the
 * RecyclerView, loading widget and Submit button in the activity's view tree and routes Submit and
 * Cancel clicks to onSubmitClick and onCancelClick. unbind clears these fields, detaches both
 * click listeners and then unbinds the base; calling it twice throws.
 */
package com.fenlerel.solarmangerenduser.ui.searchip;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.base.BaseActivity_ViewBinding;
import com.fenlerel.solarmangerenduser.ui.widget.SearchIpLoadingWidget;

public class SearchIpActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SearchIpActivity target;

    /**
     * The clicked views are kept only so unbind can remove their listeners.
     */
    private View view7f0a005f;
    private View view7f0a005c;

    @UiThread
    public SearchIpActivity_ViewBinding(SearchIpActivity target) {
        // Uses the window's decor view as the search root, so it only finds views after
        // setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchIpActivity_ViewBinding(SearchIpActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rvIps = Utils.findRequiredViewAsType(source, R.id.activity_search_ip_rv, "field 'rvIps'", RecyclerView.class);
        target.searchIpLoadingWidget = Utils.findRequiredViewAsType(source, R.id.activity_search_ip_loading_view, "field 'searchIpLoadingWidget'", SearchIpLoadingWidget.class);
        View view;
        // findRequiredView throws if the id is absent, naming the field and method from this
        // description in the error.
        view = Utils.findRequiredView(source, R.id.activity_search_ip_submit_btn, "field 'btnSubmit' and method 'onSubmitClick'");
        target.btnSubmit = Utils.castView(view, R.id.activity_search_ip_submit_btn, "field 'btnSubmit'", Button.class);
        view7f0a005f = view;
        // Butter Knife's debouncing listener ignores rapid repeat taps, so a double tap does not
        // call close twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
        // The Cancel button is not stored in a field; only its click is wired.
        view = Utils.findRequiredView(source, R.id.activity_search_ip_cancel_btn, "method 'onCancelClick'");
        view7f0a005c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        SearchIpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvIps = null;
        target.searchIpLoadingWidget = null;
        target.btnSubmit = null;

        view7f0a005f.setOnClickListener(null);
        view7f0a005f = null;
        view7f0a005c.setOnClickListener(null);
        view7f0a005c = null;

        // The base binding is released last, after this class's own views.
        super.unbind();
    }
}
