/*
 * Shows an end user's details as formatted text lines and two collapsible sections, one for
 * offsets and one for notification settings. Each section opens and closes with a height animation
 * and a rotating arrow. Every constructor inflates the layout and binds the views, so setters can
 * be called right after construction. Most text setters wrap a value in styled markup from
 * TextUtils, put it into a string resource and render the result with Html.fromHtml. Each section
 * container's visibility is its only open or closed state, and the edit icons only forward clicks
 * to the Listener, which may be unset.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.model.local.User;
import com.fenlerel.solarmangerenduser.utils.TextUtils;

public class EndUserDetailsInfoWidget extends ConstraintLayout {

    /**
     * Views in this and the following groups are filled in by ButterKnife.bind in initView; they
     * are null until then and again after the binding is unbound.
     */
    @BindView(R.id.widget_end_user_details_info_status_tv)
    TextView          mTvStatus;
    @BindView(R.id.widget_end_user_details_info_signal_tv)
    TextView          mTvSignal;

    /**
     * Summary lines for control offset, peak power, house fuse and load management, each set
     * through a format string resource.
     */
    @BindView(R.id.widget_end_user_details_info_offset_tv)
    TextView          mTvOffset;
    @BindView(R.id.widget_end_user_details_info_kwp_tv)
    TextView          tvKWp;
    @BindView(R.id.widget_end_user_details_info_house_fuse_tv)
    TextView          mTvHouseFuse;
    @BindView(R.id.widget_end_user_details_info_load_management_tv)
    TextView          mTvLoadManagement;

    @BindView(R.id.widget_end_user_details_info_production_tv)
    TextView          mTvProduction;
    @BindView(R.id.widget_end_user_details_info_consumption_tv)
    TextView          mTvConsumption;


    /**
     * Collapsible offset section; its visibility switches between GONE and VISIBLE, and the arrow
     * image turns with it.
     */
    @BindView(R.id.widget_end_user_details_info_offset_container)
    ConstraintLayout  mOffsetInfoContainer;
    @BindView(R.id.widget_end_user_details_info_open_offset_iv)
    ImageView         mIvOpenOffset;

    /**
     * Per-day offset texts inside the offset section, set as plain strings without markup.
     */
    @BindView(R.id.widget_end_user_details_monday_friday_offset_tv)
    TextView          mTvMondayFridayOffset;
    @BindView(R.id.widget_end_user_details_saturday_offset_tv)
    TextView          mTvSaturdayOffset;
    @BindView(R.id.widget_end_user_details_sunday_offset_tv)
    TextView          mTvSundayOffset;

    /**
     * Collapsible notification section and its arrow, plus the state and time lines inside it.
     */
    @BindView(R.id.widget_end_user_notification_info_container)
    ConstraintLayout  mNotificationOffsetInfoContainer;
    @BindView(R.id.widget_end_user_notification_info_open_iv)
    ImageView         mIvOpenNotification;
    @BindView(R.id.widget_end_user_notification_info_state_tv)
    TextView          mTvNotificationState;
    @BindView(R.id.widget_end_user_notification_info_time_tv)
    TextView          mTvNotificationTime;


    /**
     * Receives clicks on the two edit icons; it is null until setListener is called, and while it
     * is null those clicks are ignored.
     */
    private Listener mListener;

    public EndUserDetailsInfoWidget(Context context) {
        super(context);
        initView();
    }

    public EndUserDetailsInfoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EndUserDetailsInfoWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    // ----------------------------------------------
    // ------------- Setters ------------------------
    // ----------------------------------------------

    public void setStatus(User.EndUserStatuses status){
        // status must not be null, since switching on a null enum throws a NullPointerException;
        // any status other than the three handled gives an empty label.
        String statusText;
        switch (status) {
            case PENDING: statusText = getResources().getString(R.string.pending); break;
            case ACTIVE: statusText = getResources().getString(R.string.active); break;
            case DEACTIVATED: statusText = getResources().getString(R.string.deactivated); break;
            default: statusText = "";
        }
        // The label is wrapped in white-text markup, put into the status format string, then
        // parsed as HTML so the styling shows in the TextView.
        String status_value = getResources().getString(R.string.status_value, TextUtils.makeWhiteText(statusText, getContext()));
        mTvStatus.setText(Html.fromHtml(status_value));
    }

    public void setSignal(boolean connected){
        // Both branches use the same format string; only the bullet colour (green or red) and the
        // label differ, as built by connectedText and notConnectedText.
        if (connected) {
            String signal_value = getResources().getString(R.string.signal_value, connectedText());
            mTvSignal.setText(Html.fromHtml(signal_value));
        }else {
            String signal_value = getResources().getString(R.string.signal_value, notConnectedText());
            mTvSignal.setText(Html.fromHtml(signal_value));
        }
    }

    public void setOffsetControl(String offsetControl){
        // The value is first put into the watt unit string, then styled, then placed in the outer
        // label, so the markup covers the number and unit together.
        String offset =  TextUtils.makeWhiteTextMedium(getResources().getString(R.string.watt , offsetControl) , getContext());
        String offsetOfControl = getResources().getString(R.string.offset_of_the_control_value, offset);
        mTvOffset.setText(Html.fromHtml(offsetOfControl));
    }

    public void setHouseFuse(String houseFuse){
        String amper = TextUtils.makeWhiteTextMedium(getResources().getString(R.string.a , houseFuse) , getContext());
        String houseFuseValue = getResources().getString(R.string.house_fuse_value, amper);
        mTvHouseFuse.setText(Html.fromHtml(houseFuseValue));
    }

    public void setKWP(String kWP){
        // kWP must not be null; an empty string is shown as 0 so the unit never appears without a
        // number.
        if (kWP.isEmpty()) kWP = "0";
        String power = TextUtils.makeWhiteTextMedium(getResources().getString(R.string.kW , kWP) , getContext());
        String kwp = getResources().getString(R.string.kwp_value, power);
        tvKWp.setText(Html.fromHtml(kwp));
    }

    public void setLoadManagement(Boolean isLoad){
        // isLoad is a boxed Boolean and is unboxed here, so null throws a NullPointerException;
        // true maps to ON and false to OFF.
        String state = isLoad ? TextUtils.makeWhiteTextMedium(getResources().getString(R.string.load_management_state , "ON") , getContext()) : TextUtils.makeWhiteTextMedium(getResources().getString(R.string.load_management_state , "OFF") , getContext());
        String line = getResources().getString(R.string.load_management_value, state);
        mTvLoadManagement.setText(Html.fromHtml(line));
    }

    public void setProduction(String production){
        // The w suffix is added outside the bold markup, so for production 350 the text reads a
        // bold 350 followed by a plain w.
        String value = String.format("%sw", TextUtils.makeBoldText(production));
        mTvProduction.setText(Html.fromHtml(value));
    }

    public void setNotificationState(boolean state){
        // Same ON/OFF styling as load management, but without a unit resource; the result goes
        // into the notification state format string.
        String msgState = state ? TextUtils.makeWhiteTextMedium("ON" , getContext()) : TextUtils.makeWhiteTextMedium("OFF" , getContext());
        String notificationState = getResources().getString(R.string.notification_settings_state, msgState);
        mTvNotificationState.setText(Html.fromHtml(notificationState));
    }

    public void setNotificationTime(String time){
        String msgtime = TextUtils.makeWhiteTextMedium(time , getContext());
        String msgTime = getResources().getString(R.string.notification_settings_time, msgtime);
        mTvNotificationTime.setText(Html.fromHtml(msgTime));
    }

    public void setConsumption(String consumption){
        String value = String.format("%sw", TextUtils.makeBoldText(consumption));
        mTvConsumption.setText(Html.fromHtml(value));
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setSundayOffset(String value){
        mTvSundayOffset.setText(value);
    }

    public void setSaturdayOffset(String value){
        mTvSaturdayOffset.setText(value);
    }

    public void setMondayFridayOffset(String value){
        mTvMondayFridayOffset.setText(value);
    }

    // ----------------------------------------------
    // ------------- OnClick ------------------------
    // ----------------------------------------------

    @OnClick(R.id.widget_end_user_details_info_offset_expand)
    void onOffsetClick() {

        // Visibility is the only open/closed state: the container becomes GONE only on the last
        // frame of collapseView, and expandView sets it VISIBLE before animating.
        if (mOffsetInfoContainer.getVisibility() == GONE) {
            // 300 ms matches the arrow rotation duration, so the arrow and the section move
            // together.
            expandView(mOffsetInfoContainer , 300);
            rotateUp(mIvOpenOffset);
        } else {
            collapseView(mOffsetInfoContainer ,300);
            rotateDown(mIvOpenOffset);
        }
    }

    @OnClick(R.id.widget_end_user_details_edit_offset_iv)
    void onOffsetEditClick() {
        if (mListener != null) {
            mListener.onOffsetClick();
        }
    }

    @OnClick(R.id.widget_end_user_notification_info_expand)
    void onNotificationClick() {

        if (mNotificationOffsetInfoContainer.getVisibility() == GONE) {
            expandView(mNotificationOffsetInfoContainer , 300);
            rotateUp(mIvOpenNotification);
        } else {
            collapseView(mNotificationOffsetInfoContainer , 300);
            rotateDown(mIvOpenNotification);
        }
    }

    @OnClick(R.id.widget_end_user_notification_edit_iv)
    void onNotificationEditClick() {
        if (mListener != null) {
            mListener.onNotificationClick();
        }
    }
    // ----------------------------------------------
    // ------------- Helper -------------------------
    // ----------------------------------------------

    private void initView(){
        // inflate attaches the layout to this view and returns this widget, so ButterKnife binds
        // against the widget itself; the view fields are usable only after this line.
        ButterKnife.bind(this, inflate(getContext(), R.layout.widget_end_user_details_info, this));
    }

    private String connectedText(){
        return TextUtils.makeGreenText("• ") + TextUtils.makeWhiteText(getResources().getString(R.string.connected), getContext());
    }

    private String notConnectedText(){
         return TextUtils.makeRedText("• ") +TextUtils.makeWhiteText(getResources().getString(R.string.not_connected), getContext());
    }

    private void rotateUp(View view){
        // Turns from 0 to 180 degrees around the view's centre (0.5 of its own width and height);
        // setFillAfter keeps the final angle after the animation ends instead of snapping back.
        RotateAnimation animate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animate.setDuration(300);
        animate.setInterpolator(new LinearInterpolator());
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    private void rotateDown(View view){
        // Reverse of rotateUp, from 180 back to 0, with the same pivot, duration and fill-after.
        RotateAnimation animate = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animate.setDuration(300);
        animate.setInterpolator(new LinearInterpolator());
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    private void collapseView(final View view, int duration) {

        // The starting height is read once before animating, and each frame scales down from that
        // value rather than from the current height.
        final int initialHeight = view.getMeasuredHeight();

        Animation anim = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {

                // On the last frame the view is hidden rather than set to height 0; its layout
                // height keeps the last value computed, and expandView overwrites it on reopening.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // Height shrinks linearly: for initialHeight 200 and interpolatedTime 0.25 the
                    // height is 200 - 50 = 150, and requestLayout applies it.
                    layoutParams.height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        anim.setDuration(duration);
        view.startAnimation(anim);
    }

    private void expandView(final View v, int duration) {
            // Made visible first so the view shows while it grows from height 0, and so the click
            // handlers treat it as open from the start.
            v.setVisibility(View.VISIBLE);
            // The cast requires the container's parent to be a ConstraintLayout; its margins are
            // taken off this widget's width to bound the measurement.
            final ConstraintLayout.LayoutParams params = (LayoutParams) v.getLayoutParams();

            // Width is limited to at most the available width and height is unspecified, so the
            // measured height is the full content height at that width.
            v.measure(MeasureSpec.makeMeasureSpec(getWidth()-params.leftMargin - params.rightMargin, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            final int targtetHeight = v.getMeasuredHeight();

            // Height is set to 0 before the animation starts so the view does not appear at full
            // size on the first frame.
            v.getLayoutParams().height = 0;

            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // Linear growth: for targtetHeight 240 and interpolatedTime 0.5 the height is
                    // 120; at the end it stays at that fixed pixel height rather than wrap
                    // content.
                    v.getLayoutParams().height = (int) (targtetHeight * interpolatedTime);
                    v.requestLayout();
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };
            a.setDuration(duration);
            v.startAnimation(a);
    }

    /**
     * Callbacks for the two edit icons; the widget only forwards the click and does no editing
     * itself.
     */
    public interface Listener {
        void onOffsetClick();
        void onNotificationClick();
    }
}
