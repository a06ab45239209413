/*
 * Shows a draggable list of dashboard widgets that is passed in through the fragment arguments.
 * When the toolbar's save button is pressed, it sends each widget's id, visibility and sequence
 * number to the injected actions. newInstance stores the list in a Bundle, and onCreateView reads
 * it back, binds the views and wires the RecyclerView with a CommonAdapter and a touch helper. The
 * save reads the adapter's current list rather than the arguments, so whatever order and state the
 * adapter holds at that moment is what gets sent. The presenter calls closeFragment after a
 * successful update.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.controlling;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.data.model.api.request.UpdateWidgetsData;
import com.fenlerel.solarmangerenduser.data.model.api.request.WidgetData;
import com.fenlerel.solarmangerenduser.ui.base.BaseFragment;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.WidgetsModel;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.CommonAdapter;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.controlling.adapter.ItemTouchHelperCallback;
import com.fenlerel.solarmangerenduser.ui.toolbar.WidgetReorderToolbar;

import java.util.ArrayList;
import java.util.List;

public class ControllingFragment
    extends BaseFragment<ControllingContract.Actions>
    implements ControllingContract.View, WidgetReorderToolbar.Listener {

  /**
   * Bundle key under which newInstance stores the widget list and onCreateView reads it back.
   */
  private static final String CONTROLLING_FRAGMENT_WIDGETS = "widgets";

  @BindView(R.id.widget_reorder_toolbar) WidgetReorderToolbar mControllingToolbar;
  @BindView(R.id.reorder_widgets_rv) RecyclerView mRvReorderWidgets;

  //widget list
  ArrayList<WidgetsModel> mRvReorderWidgetsList = new ArrayList<>();
  CommonAdapter adapter;

  public static ControllingFragment newInstance(final List<WidgetsModel> widgetsModels) {
    ControllingFragment fragment = new ControllingFragment();
    Bundle b = new Bundle();
    // The parameter is a List, but putParcelableArrayList takes an ArrayList, so the widgets are
    // copied into a new one.
    b.putParcelableArrayList(CONTROLLING_FRAGMENT_WIDGETS, new ArrayList<>(widgetsModels));
    fragment.setArguments(b);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    // Injects the actions used by onSaveBtnClick, before super.onAttach runs; with no activity
    // present, nothing is injected.
    if (getActivity() != null) {
      ((FenleRelEndUserApp) getActivity().getApplication()).getMainComponent().inject(this);
    }
    super.onAttach(context);
  }

  @Override
  public View onCreateView(
      final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_widget_reorder, container, false);
    // The toolbar and RecyclerView fields stay null until this bind, so it must come before the
    // listener and list setup.
    ButterKnife.bind(ControllingFragment.this, view);

    mControllingToolbar.setListener(this);

    // Without arguments the list stays empty and the RecyclerView is left with no adapter.
    if (getArguments() != null) {
      mRvReorderWidgetsList = getArguments().getParcelableArrayList(CONTROLLING_FRAGMENT_WIDGETS);
      initRecyclerView(mRvReorderWidgetsList);
    }

    return view;
  }

  /**
   * Sets up a vertical list that shows the widgets through a CommonAdapter built with true, and
   * attaches an ItemTouchHelper whose callback is given that same adapter.
   */
  private void initRecyclerView(final ArrayList<WidgetsModel> arrayList) {
    // The layout manager needs a context, so nothing is set up when the fragment is detached.
    if (getContext() == null) {
      return;
    }
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRvReorderWidgets.setLayoutManager(linearLayoutManager);
    mRvReorderWidgets.setItemAnimator(new DefaultItemAnimator());

    adapter = new CommonAdapter(true);

    mRvReorderWidgets.setAdapter(adapter);

    adapter.submitList(arrayList);

    // The callback receives the same adapter instance whose list onSaveBtnClick later reads.
    ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(adapter);
    final ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
    touchHelper.attachToRecyclerView(mRvReorderWidgets);
  }

  /**
   * Builds one WidgetData per entry of the adapter's current list, in list order, and sends them
   * all in one update request; the screen closes only when the presenter reports success.
   */
  @Override
  public void onSaveBtnClick() {
    ArrayList<WidgetData> widgetDataArrayList = new ArrayList<>();

    for (WidgetsModel widgetsModel : adapter.getList()) {
      widgetDataArrayList.add(
          new WidgetData(
              widgetsModel.getMId(), widgetsModel.isVisible(), widgetsModel.getSequenceNumber()));
    }

    mActions.updateWidgets(new UpdateWidgetsData(widgetDataArrayList));
  }

  /**
   * Casts the context to Activity and triggers back navigation to leave this screen.
   */
  @Override
  public void closeFragment() {
    (((Activity) getContext())).onBackPressed();
  }
}
