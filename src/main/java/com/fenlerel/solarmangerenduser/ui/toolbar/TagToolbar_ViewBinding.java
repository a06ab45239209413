/*
 * Butter Knife binding for TagToolbar. It fills searchView from the source view, which the
 * toolbar's getSearchView, hideSearch and displaySearch use. It also attaches a debounced listener
 * on the back icon that calls onBackClick. Unbind nulls searchView and removes the back listener,
 * so those toolbar methods see null afterwards; a second unbind throws.
 */
package com.fenlerel.solarmangerenduser.ui.toolbar;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

/**
 * Binds the search field and the back handler of the tag toolbar.
 */
public class TagToolbar_ViewBinding implements Unbinder {
    private TagToolbar target;

    private View backIvView;

    public TagToolbar_ViewBinding(TagToolbar target) {
        this(target, target);
    }

    public TagToolbar_ViewBinding(final TagToolbar target, View source) {
        this.target = target;

        View view;
        // The lookup casts to the AndroidX SearchView, so a view of another class under this id
        // makes the cast throw.
        target.searchView = Utils.findRequiredViewAsType(source, R.id.toolbar_tag_search_sv, "field 'searchView'", SearchView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_tag_back_iv, "method 'onBackClick'");
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        TagToolbar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchView = null;

        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
