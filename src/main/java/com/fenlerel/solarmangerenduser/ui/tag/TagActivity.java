/*
 * Shows the list of sensor tags so the user can pick one, type a new one or choose no tag, and
 * hands the choice back to the caller as an activity result. After injection and view binding,
 * onCreate asks the presenter in mActions to load tags from the intent extras, and the presenter
 * then drives the screen through the TagContract.View methods. The adapter reports taps through
 * onTagSelected and filter results through onFilter, while the toolbar search box feeds the
 * adapter's filter. Every exit goes through close, which sets RESULT_OK with the chosen id,
 * possibly null, under USER_TAG_ID.
 */
package com.fenlerel.solarmangerenduser.ui.tag;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.data.model.local.SensorTag;
import com.fenlerel.solarmangerenduser.ui.base.BaseActivity;
import com.fenlerel.solarmangerenduser.ui.tag.adapter.TagAdapter;
import com.fenlerel.solarmangerenduser.ui.toolbar.TagToolbar;
import com.fenlerel.solarmangerenduser.ui.widget.InputWithRightButtonWidget;

import java.util.List;

public class TagActivity extends BaseActivity<TagContract.Actions> implements TagContract.View, TagAdapter.Listener {

    /**
     * Extra key used both for the value read from the incoming extras and for the tag id put in
     * the returned result intent.
     */
    public static final String USER_TAG_ID = "user_tag_id";

    @BindView(R.id.activity_tag_tags_rv)
    RecyclerView rvTags;

    @BindView(R.id.activity_tag_add_et)
    InputWithRightButtonWidget etAddTag;

    @BindView(R.id.activity_tag_empty_list_tv)
    TextView tvEmptyTagList;

    @BindView(R.id.activity_tag_toolbar)
    TagToolbar mTagToolbar;

    @BindView(R.id.activity_tag_not_tag_check_iv)
    ImageView ivCheck;

    private TagAdapter adapter;

    /**
     * Order matters here: injection fills mActions, which the last line uses; views are bound
     * before initView touches them; and initView creates the adapter before loadUserTags can lead
     * to displayTags calling adapter.setTags.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((FenleRelEndUserApp) getApplication()).getEditSensorComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag);
        setUnBinder(ButterKnife.bind(this));
        initView();
        mActions.loadUserTags(getIntent().getExtras());
    }

    @Override
    public void displayTags(List<SensorTag> tags, SensorTag selectedTag) {
        adapter.setTags(tags, selectedTag);
    }

    @Override
    public void close(String tagId) {
        // The result always carries RESULT_OK; when tagId is null, as from the no-tag row, the
        // extra is present but null.
        Intent i = new Intent();
        i.putExtra(USER_TAG_ID, tagId);
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public void displayEmptyTagList() {
        // With no tags at all the search box is hidden, since there is nothing to filter.
        mTagToolbar.hideSearch();
        tvEmptyTagList.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyTagList() {
        mTagToolbar.displaySearch();
        tvEmptyTagList.setVisibility(View.GONE);
    }

    @Override
    public void showNoTagCheck() {
        ivCheck.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoTagCheck() {
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so the row does not
        // shift when the check mark toggles.
        ivCheck.setVisibility(View.INVISIBLE);
    }

    @Override
    public void displayLocalTag(String tagName) {
        // Prefills the new-tag input with the name of the tag the presenter matched as the local
        // tag.
        etAddTag.setInputText(tagName);
    }

    @Override
    public void onTagSelected(SensorTag tag) {
        // The tag's id (not its name) is what goes back to the caller.
        close(tag.getId());
    }

    @Override
    public void onFilter(boolean notVisible) {
        // Called by the adapter after filtering; true means no row is left to show, so the
        // empty-list text doubles as feedback for the query.
        if (notVisible) {
            tvEmptyTagList.setVisibility(View.VISIBLE);
        } else {
            tvEmptyTagList.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.activity_tag_no_tag_tv)
    void onNoTagSelected() {
        close(null);
    }

    private void initView() {
        // Both submit and every keystroke refilter the adapter, so results update while typing;
        // returning false leaves the SearchView's default handling in place.
        mTagToolbar.getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return false;
            }
        });

        etAddTag.setHint(getResources().getString(R.string.new_tag));
        etAddTag.setButtonActionText(R.string.save_tag);
        etAddTag.setOnRightButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name goes to the presenter exactly as getValue returns it; the presenter
                // reuses a tag with that name or creates one, then closes the screen.
                String name = etAddTag.getValue();
                mActions.addNewTag(name);
            }
        });
        // The save button starts hidden and only appears once the input holds a non-blank
        // character; for example "  " trims to length 0 and keeps it hidden.
        etAddTag.hideButton();

        etAddTag.setOnTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > 0) {
                    etAddTag.showButton();
                } else {
                    etAddTag.hideButton();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        initRecyclerView();
    }

    private void initRecyclerView() {
        // Vertical list; the adapter gets this activity as its Listener for selection and filter
        // callbacks.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvTags.setLayoutManager(layoutManager);
        rvTags.setItemAnimator(new DefaultItemAnimator());
        adapter = new TagAdapter(this);
        rvTags.setAdapter(adapter);
    }
}
