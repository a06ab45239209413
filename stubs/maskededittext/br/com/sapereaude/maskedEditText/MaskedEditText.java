// Stand-in for masked-edittext's MaskedEditText: not the library; an EditText that rewrites what is typed into its mask ('#' = a digit).
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskedEditText extends AppCompatEditText {

    private String mMask;
    private boolean mFormatting;

    public MaskedEditText(Context context) {
        super(context);
        init();
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mFormatting || mMask == null) return;
                String formatted = format(s.toString());
                if (formatted.contentEquals(s)) return;
                mFormatting = true;
                s.replace(0, s.length(), formatted);
                mFormatting = false;
                setSelection(s.length());
            }
        });
    }

    public void setMask(String mask) {
        mMask = mask;
        Editable text = getText();
        if (text != null) text.replace(0, text.length(), text.toString());
    }

    /**
     * The digits typed into the '#' slots, in order: a character that stands where the mask has
     * that very literal is the mask's own, any other digit is typed.
     */
    private String digits(String text) {
        StringBuilder digits = new StringBuilder();
        int m = 0;
        for (char c : text.toCharArray()) {
            if (m < mMask.length() && mMask.charAt(m) != '#' && c == mMask.charAt(m)) {
                m++;
            } else if (Character.isDigit(c)) {
                digits.append(c);
                int slot = mMask.indexOf('#', m);
                m = slot < 0 ? mMask.length() : slot + 1;
            }
        }
        return digits.toString();
    }

    /** The mask up to its last filled slot, e.g. "+41(###)###" with "1234" gives "+41(123)4". */
    private String format(String text) {
        String digits = digits(text);
        StringBuilder out = new StringBuilder();
        int d = 0;
        for (int m = 0; m < mMask.length() && d < digits.length(); m++) {
            char c = mMask.charAt(m);
            out.append(c == '#' ? digits.charAt(d++) : c);
        }
        return out.toString();
    }
}
