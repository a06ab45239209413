/*
 * Base for form fields described by JSON. The constructor parses label, validate, hint,
 * placeholder and an optional button, each in its own try, so a missing key is logged and leaves
 * that part at its default. Localized getters pass the field's userLanguage to LangVariant, and
 * validation getters read through the Validate object. Visibility, editability, the CTA flag, the
 * enable-if id and value, and the current value are plain state that other code sets and reads
 * after construction.
 */
package com.fenlerel.solarmangerenduser.ui.widget.sensorfields;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Field {
    protected String fieldId;
    protected LangVariant label = new LangVariant();
    /**
     * Created together with the field, so validation getters can call into it even when the JSON
     * has no validate key.
     */
    protected Validate validate = new Validate();
    protected String userLanguage;
    protected LangVariant hint;
    private LangVariant placeholder;
    private boolean isEnableIfExist;
    private String enableIfIdField;
    private boolean isVisible;
    private boolean isEditable = true;
    public boolean isRequired;
    private Object value;
    public Object defaultValue;
    public int defaultIndex;
    private boolean isCta;
    private int enableIfValue = -1;
    private ButtonField button;


    protected Field(JSONObject jsonObject, String id, String userLanguage) {
        fieldId = id;
        this.userLanguage = userLanguage;

        try {
            JSONObject jsonLabel = jsonObject.getJSONObject("label");
            setLabel(jsonLabel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonValidate = jsonObject.getJSONObject("validate");
            setValidate(jsonValidate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // hint and placeholder are created before parsing, so their getters reach a LangVariant
        // (with possibly null strings) when these keys are absent.
        hint = new LangVariant();
        try {
            JSONObject jsonHint = jsonObject.getJSONObject("hint");
            hint.parseValues(jsonHint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        placeholder = new LangVariant();
        try {
            JSONObject jsonHint = jsonObject.getJSONObject("placeholder");
            placeholder.parseValues(jsonHint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // button stays null when the JSON has no button key, and getButton then returns null.
        isEnableIfExist = false;
        try {
            JSONObject buttonNode = jsonObject.getJSONObject("button");
            button = new ButtonField(buttonNode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getValidationMessage() {
        return validate.getValidMessage(userLanguage);
    }

    /**
     * Reads the comparison conditions with no null check; call isDependantFieldExists first.
     */
    public String getValidationMessageDependantField() {
        return validate.getComparisonConditions().getError(userLanguage);
    }

    public String getValidationRegex() {
        return validate.getRegex();
    }

    public ComparisonConditions getComparisonConditions() {
        return validate.getComparisonConditions();
    }

    private void setLabel(JSONObject jsonLabel) throws JSONException {
        label.parseValues(jsonLabel);
    }

    private void setValidate(JSONObject jsonValidate) {
        validate.parseValues(jsonValidate);
    }

    public String getLabel() {
        // A null language is replaced with English and stored, so later getters that pass
        // userLanguage into a string switch, such as getHintDescriptions, no longer get null.
        if (userLanguage == null) {
            userLanguage = LangVariant.EN;
        }
        return label.getDescription(userLanguage);
    }

    public String getFieldId() {
        return fieldId;
    }

    public String getDependantFieldId() {
        return getComparisonConditions().getFieldID();
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object object) {
        this.value = object;
    }

    public void setEnableIfExist(boolean isExist) {
        isEnableIfExist = isExist;
    }

    public boolean isEnableIfExist() {
        return isEnableIfExist;
    }

    public boolean isDependantFieldExists() {
        // The null check on the conditions object guards the getFieldID call. This is the method
        // to check before getDependantFieldId or getValidationMessageDependantField.
        return getComparisonConditions() != null && getComparisonConditions().getFieldID() != null;
    }

    public void setEnableIfIdField(String idField) {
        enableIfIdField = idField;
    }

    public String getEnableIfIdField() {
        return enableIfIdField;
    }

    public String getHintDescriptions() {
        if (hint == null) return null;
        return hint.getDescription(userLanguage);
    }

    public String getPlaceholder() {
        if (placeholder == null) return null;
        return placeholder.getDescription(userLanguage);
    }

    public ButtonField getButton() {
        if (button == null) {
            return null;
        }
        // The button's language is reset on each call, so its title follows this field's current
        // userLanguage.
        button.setUserLanguage(userLanguage);
        return button;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public boolean isCta() {
        return isCta;
    }

    public void setCta(boolean cta) {
        isCta = cta;
    }

    public void setEnableIfValue(int enableIfValue) {
        this.enableIfValue = enableIfValue;
    }

    public int getEnableIfValue() {
        return enableIfValue;
    }

}
