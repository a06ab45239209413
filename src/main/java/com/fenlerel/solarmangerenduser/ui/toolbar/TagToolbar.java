package com.fenlerel.solarmangerenduser.ui.toolbar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.fenlerel.solarmangerenduser.R;

/**
 * App bar for choosing a tag, with a back icon, a title and a search field the screen filters
 * with.
 */
public class TagToolbar extends AppBarLayout {

    @BindView(R.id.toolbar_tag_search_sv)
    SearchView searchView;

    public TagToolbar(Context context) {
        super(context);
        initView();
    }

    public TagToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Exposes the search field so the screen can set its own listeners on it.
     */
    public SearchView getSearchView() {
        return searchView;
    }

    /**
     * Hidden while there are no tags to search.
     */
    public void hideSearch() {
        searchView.setVisibility(View.GONE);
    }

    /**
     * Reverses hideSearch.
     */
    public void displaySearch() {
        searchView.setVisibility(View.VISIBLE);
    }

    private void initView() {
        View toolbar = View.inflate(getContext(), R.layout.toolbar_tag, this);
        // Inflated with this as root, so the layout's views become children of the app bar and
        // bind finds them there.
        ButterKnife.bind(this, toolbar);
    }

    /**
     * The back action assumes the context is an Activity.
     */
    @OnClick(R.id.toolbar_tag_back_iv)
    void onBackClick() {
        ((Activity) getContext()).onBackPressed();
    }
}
