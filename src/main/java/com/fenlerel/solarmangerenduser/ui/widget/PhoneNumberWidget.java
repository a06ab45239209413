/*
 * A phone number input made of a flag label and a masked text field whose mask starts with the
 * chosen country's dialing code. setCountry or setPhoneNumber picks the country and updates the
 * flag and mask. A text watcher copies every edit into number, and getPhoneNumber returns that
 * copy with formatting characters stripped. The country stays SWITZERLAND until a setter runs.
 */
package com.fenlerel.solarmangerenduser.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.model.local.Country;

public class PhoneNumberWidget extends ConstraintLayout {

    /**
     * The %s takes the country's phone code, so a code X gives the mask X(###)###-##-##, which has
     * ten # slots.
     */
    private static final String PHONE_FORMAT = "%s(###)###-##-##";

    @BindView(R.id.widget_phone_flag_iv)
    TextView flagIv;

    @BindView(R.id.widget_phone_input_et)
    MaskedEditText numberInputEt;

    private Country country = Country.SWITZERLAND;
    /**
     * Holds the field text as last reported by onTextChanged, including any mask characters it
     * contains. Starts empty.
     */
    private String number = "";

    public PhoneNumberWidget(Context context) {
        super(context);
        init();
    }

    public PhoneNumberWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhoneNumberWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.widget_phone_number, this));
        numberInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Runs on every change, including the setText call in setPhoneNumber.
                number = charSequence.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void setCountry(Country country) {
        this.country = country;
        flagIv.setText(country.getFlagIconRes());
        String mask = String.format(PHONE_FORMAT, country.getPhoneCode());
        numberInputEt.setMask(mask);
    }

    public void setPhoneNumber(String phoneNumber) {
        // Null becomes "", and a number with no "+" anywhere gets one prepended, so 41791234567
        // becomes +41791234567.
        phoneNumber = addPlusToPhoneIfNotExist(phoneNumber);
        // Like setCountry, this updates the country field, so getCountry returns the new value.
        Country country = setCountryCodeByPhoneNumber(phoneNumber);
        this.country = country;
        flagIv.setText(country.getFlagIconRes());

        String mask = String.format(PHONE_FORMAT, country.getPhoneCode());
        numberInputEt.setMask(mask);
        // Removes the country code text, so only the local digits are typed into the mask. For
        // example, code X on X791234567 leaves 791234567.
        phoneNumber = phoneNumber.replace(country.getPhoneCode(), "");

        // Fires the text watcher, so number is refreshed as well.
        numberInputEt.setText(phoneNumber);
    }

    private String addPlusToPhoneIfNotExist(String phoneNumber){
        String phone = "";
        if(phoneNumber!= null && !phoneNumber.contains("+")){
            phone = "+" + phoneNumber;
        } else if (phoneNumber != null) {
            phone = phoneNumber;
        }
        return phone;
    }

    private Country setCountryCodeByPhoneNumber(String phoneNumber) {
        if (phoneNumber == null)
            return Country.SWITZERLAND;
        return Country.getCountryByPhoneNumber(phoneNumber);
    }

    /**
     * Strips parentheses, dashes, plus signs and X characters. For example, +41(791)234-56-78
     * becomes 417912345678.
     */
    public String getPhoneNumber() {
        String phone = number;
        phone = phone
                .replace("(", "")
                .replace(")", "")
                .replace("-", "")
                .replace("+", "")
                .replace("X", "");
        return phone;
    }

    public Country getCountry() {
        return country;
    }

    public void setFlagClickListener(View.OnClickListener onClickListener) {
        flagIv.setOnClickListener(onClickListener);
    }
}
