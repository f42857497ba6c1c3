package com.tallaro.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LimitEditText extends AppCompatEditText {

    public LimitEditText(Context context) {
        super(context);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        return new InnerInputConnection(connection, false);
    }

    class InnerInputConnection extends InputConnectionWrapper implements InputConnection {

        /**
         * Matches one or more characters, each a CJK unified ideograph, an underscore, or an ASCII
         * letter.
         */
        String chinese = "[\\u4e00-\\u9fa5_a-zA-Z]+";

        public InnerInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // matches() needs the whole committed text to fit the pattern, so "a", "ab" and
            // multi-character phrases are accepted, but text with any other character, such as a
            // digit, is rejected. Returning false drops the text.
            Pattern p = Pattern.compile(chinese);
            Matcher m = p.matcher(text.toString());
            if(!m.matches()){
                return false;
            }
            return super.commitText(text, newCursorPosition);
        }



    }
}
