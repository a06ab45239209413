/*
 * Presenter for the switching-time editor. configureViews pulls the four sub-fields of the
 * "switchingTimes" device field and hands them to the view. checkResultAndConfirm validates the
 * widgets the view passes in, collects their values by field id and checks start against end. It
 * then builds the SwitchingTimesValue that the view returns to its caller.
 */
package com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher;

import android.content.Context;

import com.fenlerel.solarmangerenduser.data.interactor.interfaces.DeviceFieldsInteractor;
import com.fenlerel.solarmangerenduser.data.model.local.SwitchingTimesValue;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.base.BasePresenter;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.SwitchingTimesField;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SwitchingTimesActivityPresenter extends BasePresenter<SwitchingTimesActivityContract.View> implements SwitchingTimesActivityContract.Actions {
    DeviceFieldsInteractor deviceFieldsInteractor;

    /**
     * These sub-field ids are used both to look up the sub-fields and to route each widget's value
     * in checkResultAndConfirm, so they must match the ids in the device field.
     */
    private final String FIELD_ID_FROM = "from";
    private final String FIELD_ID_TO = "to";
    private final String FIELD_ID_ACTIVE_DAYS = "activeDays";
    private final String FIELD_ID_SWITCH_ACTION = "switchAction";

    public SwitchingTimesActivityPresenter(Context context,
                                           PreferenceHelper preferenceHelper,
                                           DeviceFieldsInteractor deviceFieldsInteractor) {
        super(context, preferenceHelper);

        this.deviceFieldsInteractor = deviceFieldsInteractor;
    }

    @Override
    public void configureViews() {
        String id = "switchingTimes";

        // The cast requires the interactor to return a SwitchingTimesField for this id.
        SwitchingTimesField field = (SwitchingTimesField) deviceFieldsInteractor.getFieldViewById(id);

        mView.configureFieldViews(field.getAdditionalField(FIELD_ID_FROM), field.getAdditionalField(FIELD_ID_TO),
                field.getAdditionalField(FIELD_ID_ACTIVE_DAYS), field.getAdditionalField(FIELD_ID_SWITCH_ACTION));
    }

    @Override
    public void checkResultAndConfirm(List<IAdditionalField> additionalFields) {
        String from = null;
        String to = null;
        int[] activeDays = null;
        int switchAction = 0;

        // Widgets are checked in list order. The first invalid one shows its own error message and
        // aborts the save. Widgets whose field id matches no case are skipped.
        for (IAdditionalField field : additionalFields) {
            if (!field.isValid()) {
                mView.showSnackBar(field.errorMessage());
                return;
            }

            switch (field.getField().getFieldId()) {
                case FIELD_ID_FROM:
                    from = (String) field.getValue();
                    break;
                case FIELD_ID_TO:
                    to = (String) field.getValue();
                    break;
                case FIELD_ID_ACTIVE_DAYS:
                    activeDays = (int[]) field.getValue();
                    break;
                case FIELD_ID_SWITCH_ACTION:
                    // switchAction stays 0 if no widget carries this id.
                    switchAction = (Integer) field.getValue();
                    break;
            }
        }

        // If start, end or days are still missing, nothing is shown and the screen stays open.
        if (from != null && to != null && activeDays != null) {
            if (!checkFromIsBeforeEnd(from, to)) {
                if (isViewAttached()) {
                    mView.showIncorrectTimeRangesError();
                }

                return;
            }

            mView.confirmResult(new SwitchingTimesValue(from, to, activeDays, switchAction));
        }
    }


    /**
     * True when start is not after end, equal times included (compareTo < 1). So 08:00 to 08:00
     * passes, while 22:00 to 06:00 fails, which rejects ranges that cross midnight. On a parse
     * error it falls back to plain string comparison, which gives the same order for zero-padded
     * HH:mm strings.
     */
    private boolean checkFromIsBeforeEnd(String fromS, String toS) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");

        try {
            Date from = format.parse(fromS);
            Date end = format.parse(toS);

            return from.compareTo(end) < 1;
        } catch (ParseException e) {
            e.printStackTrace();

            return fromS.compareTo(toS) < 1;
        }
    }
}
