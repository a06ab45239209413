/*
 * Unit-tests AddInverterPresenter with every collaborator, and the view too, replaced by
 * reflective proxies from fake. These proxies log method names into calls and snackbar arguments
 * into snackBars. setUp attaches the fake view and calls loadInverters, so the faked
 * getInvertersTypes hands over one inverter of group "inverter" before any save. The test parses a
 * one-field definition into a real InputWithHintTypeWidget and saves three times. It checks the
 * required mark, the regex error shown as a snackbar, and that addInverter is reached only with a
 * valid value.
 */
package com.fenlerel.solarmangerenduser.ui.addsensor.addinverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.EditText;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.actions.Next;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.DeviceFieldsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.MobileLocaleInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.SensorsInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.TagInteractor;
import com.fenlerel.solarmangerenduser.data.interactor.interfaces.UserInteractor;
import com.fenlerel.solarmangerenduser.data.model.local.Sensor;
import com.fenlerel.solarmangerenduser.data.pref.PreferenceHelper;
import com.fenlerel.solarmangerenduser.ui.widget.adddevice.ISensorField;
import com.fenlerel.solarmangerenduser.ui.widget.adddevice.InputWithHintTypeWidget;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.Field;
import com.fenlerel.solarmangerenduser.ui.widget.sensorfields.SensorTypesParser;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AddInverterPresenterTest {

    /**
     * Shared by every fake, so it holds, in order, the calls made on all collaborators and the
     * view.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<Object> snackBars = new ArrayList<>();
    private AddInverterPresenter presenter;

    /**
     * Records every call; the inverter types answer with one inverter, so a save has a device
     * group to send.
     */
    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type) {
        // Each proxy implements a single interface, and all fakes share this one handler.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            if (method.getName().equals("showSnackBar")) {
                snackBars.add(args[0]);
            } else if (method.getName().equals("getInvertersTypes")) {
                Sensor inverter = new Sensor();
                inverter.setGroup("inverter");
                ((Next<List<Sensor>>) args[0]).onNext(Collections.singletonList(inverter));
            }
            // A primitive boolean cannot be null, so boolean methods answer false. Every other
            // method answers null.
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    @Before
    public void setUp() {
        presenter = new AddInverterPresenter(RuntimeEnvironment.getApplication(), fake(PreferenceHelper.class),
                fake(SensorsInteractor.class), fake(DeviceFieldsInteractor.class), fake(UserInteractor.class),
                fake(TagInteractor.class), fake(MobileLocaleInteractor.class));
        presenter.onViewAttached(fake(AddInverterContract.View.class));
        // Must run before saveDevice, so the presenter already has an inverter with a group to
        // send.
        presenter.loadInverters();
    }

    @Test
    public void saveDeviceStopsOnARequiredOrInvalidNumberField() throws Exception {
        // One label template for four languages; replacing %s fills every language with the same
        // text.
        String lang = "{\"en\":\"%s\",\"de\":\"%s\",\"fr\":\"%s\",\"it\":\"%s\"}";
        // The regex accepts one to four digits, so "1200" passes and "12345" fails.
        String json = "{\"unique_fields\":{\"minPower\":{\"type\":\"integer\",\"label\":"
                + lang.replace("%s", "Minimal power")
                + ",\"validate\":{\"regex\":\"^[0-9]{1,4}$\",\"error\":" + lang.replace("%s", "At most 4 digits")
                + "}}},\"additional_fields\":{},\"sensors\":{}}";
        // The parser with "en" picks English texts, and the single unique field is the only one
        // parsed.
        Field field = new SensorTypesParser(json, "en").getAllFields().get(0);
        // Marked required by hand, since the definition above does not say it.
        field.isRequired = true;
        // Widget inflation needs a themed context, so the app is wrapped in AppTheme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        InputWithHintTypeWidget widget = new InputWithHintTypeWidget(context);
        widget.setField(field);
        EditText input = widget.findViewById(R.id.widget_input_type_hint_input_et);
        List<ISensorField> fields = Collections.singletonList(widget);

        // With the input empty, the required check sets the error on the EditText instead of
        // sending.
        presenter.saveDevice("", "", fields);
        assertEquals(context.getString(R.string.required), String.valueOf(input.getError()));

        input.setText("12345");
        // "12345" has five digits, so the regex fails and its English error text goes to the view
        // as a snackbar.
        presenter.saveDevice("", "", fields);
        assertEquals(Collections.singletonList("At most 4 digits"), snackBars);
        assertFalse(calls.contains("addInverter"));

        input.setText("1200");
        presenter.saveDevice("", "", fields);
        // The field's type is "integer", so the widget returns the number 1200, not the string.
        assertEquals(1200, widget.getValue());
        assertTrue(calls.contains("addInverter"));
    }
}
