/*
 * Wires a TagAdapter.ViewHolder to its row views. The constructor finds the title text view and
 * the check image inside the given row view and stores them in the holder's fields. unbind clears
 * those fields once.
 */
package com.fenlerel.solarmangerenduser.ui.tag.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlerel.solarmangerenduser.R;

public class TagAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TagAdapter.ViewHolder target;

    public TagAdapter$ViewHolder_ViewBinding(TagAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_tag_title_tv, "field 'tvTitle'", TextView.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.item_tag_check_iv, "field 'ivCheck'", ImageView.class);
    }

    @Override
    public void unbind() {
        TagAdapter.ViewHolder target = this.target;
        // A second unbind call throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivCheck = null;
    }
}
