/*
 * Vertical layout showing one row per image file, with the picture, the file name and a delete
 * icon. setImages replaces the stored files and rebuilds every row from scratch. A delete click
 * only reports the row's index to the registered callback; the view removes nothing itself, so the
 * caller must call setImages again to update the rows.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.feedback;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageListView extends LinearLayout {

    /**
     * A list owned by this view; setImages copies into it, so later changes to the caller's list
     * do not show.
     */
    private List<File> images;

    private OnItemDeleteClick onItemDeleteClick;

    public ImageListView(Context context) {
        super(context);
        init();
    }

    public ImageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        images = new ArrayList<>();
    }

    /**
     * Because the list is cleared first, passing an empty list removes all rows; passing a null
     * list throws in addAll.
     */
    public void setImages(List<File> images) {
        this.images.clear();
        this.images.addAll(images);
        updateView();
    }

    public void setOnItemDeleteClick(OnItemDeleteClick onItemDeleteClick) {
        this.onItemDeleteClick = onItemDeleteClick;
    }

    private void updateView() {
        removeAllViews();

        for (int i = 0; i < images.size(); i++) {
            ImageItemData data = new ImageItemData(images.get(i));
            ImageItemView view = new ImageItemView(getContext());

            // Each row captures its own index, so after a rebuild the third row reports 2.
            final int position = i;

            OnDeleteClickListener listener = new OnDeleteClickListener(i) {
                @Override
                public void onClick(View view) {
                    // The callback is looked up at click time, so one set after setImages still
                    // works; if none is set, clicks are ignored.
                    if (onItemDeleteClick != null) {

                        onItemDeleteClick.onDeleteClick(position);
                    }
                }
            };

            view.setData(data, listener);
            addView(view);
        }
    }

    interface OnItemDeleteClick {
        void onDeleteClick(int position);
    }

    /**
     * Stores the index given at construction, but the listener in updateView reports its captured
     * position instead.
     */
    abstract class OnDeleteClickListener implements View.OnClickListener {

        protected int itemPosition;

        public OnDeleteClickListener(int position) {
            super();
            itemPosition = position;
        }
    }

    private class ImageItemView extends FrameLayout {
        ImageView imageView;

        TextView nameTv;

        ImageView deleteIv;

        public ImageItemView(Context context) {
            super(context);
            init();
        }

        public ImageItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        public ImageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init();
        }

        /**
         * Inflates the row layout into this frame, then looks up the three child views by id.
         */
        private void init() {
            View view = inflate(getContext(), R.layout.report_image_item, this);
            ButterKnife.bind(this, view);

            imageView = view.findViewById(R.id.image);
            nameTv = findViewById(R.id.nameTv);
            deleteIv = findViewById(R.id.deleteIv);
        }

        public void setData(ImageItemData data, View.OnClickListener listner) {
            imageView.setImageURI(data.uri);
            nameTv.setText(data.name);
            deleteIv.setOnClickListener(listner);
        }
    }

    private class ImageItemData {

        Uri uri;
        String name;

        /**
         * Builds a file URI for the image view and takes the bare file name for the label.
         */
        public ImageItemData(File file) {
            uri = Uri.fromFile(file);
            name = file.getName();
        }

    }
}
