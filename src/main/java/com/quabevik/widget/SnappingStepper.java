package com.quabevik.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quabevik.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A decimal stepper: "-", an editable value, "+". The buttons move the value by one step (one unit
 * of the last decimal place set by {@link #setScale}) and snap it onto the step grid; the value
 * never goes below zero.
 */
public class SnappingStepper extends LinearLayout {

    public interface OnValueChangeListener {
        void onValueChange(String value);
    }

    private final EditText etValue;
    private int scale;
    private OnValueChangeListener onValueChangeListener;

    public SnappingStepper(Context context) {
        this(context, null);
    }

    public SnappingStepper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SnappingStepper);
        int textColor = ta.getColor(R.styleable.SnappingStepper_stepperTextColor, 0xff333333);
        // Two decimals, i.e. steps of 0.01, unless the layout sets another scale.
        scale = ta.getInt(R.styleable.SnappingStepper_stepperScale, 2);
        ta.recycle();

        TextView sub = button(context, "-", textColor);
        etValue = new EditText(context);
        etValue.setTextColor(textColor);
        etValue.setGravity(Gravity.CENTER);
        etValue.setSingleLine(true);
        etValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etValue.setBackground(null);
        TextView add = button(context, "+", textColor);
        addView(sub, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(etValue, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(add, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        sub.setOnClickListener(v -> step(-1));
        add.setOnClickListener(v -> step(1));
        etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onValueChangeListener != null) {
                    onValueChangeListener.onValueChange(s.toString());
                }
            }
        });
    }

    private static TextView button(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(18);
        button.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, 0, pad, 0);
        return button;
    }

    private void step(int direction) {
        // One unit of the last decimal: scale 2 gives 0.01, scale 0 gives 1.
        BigDecimal unit = BigDecimal.ONE.movePointLeft(scale);
        // Snaps before stepping: "+" rounds down to the grid, "-" rounds up. At scale 2, 1.234
        // gives 1.24 with "+" and 1.23 with "-"; a value already on the grid moves exactly one
        // step.
        BigDecimal value = decimal().divide(unit, 0, direction > 0 ? RoundingMode.FLOOR : RoundingMode.CEILING)
                .add(BigDecimal.valueOf(direction)).multiply(unit);
        // Never below zero; "-" at 0 stays at 0.
        if (value.signum() < 0) {
            value = BigDecimal.ZERO;
        }
        // setText runs the watcher, so the listener also hears button steps and setValue.
        etValue.setText(value.setScale(scale, RoundingMode.DOWN).toPlainString());
        etValue.setSelection(etValue.getText().length());
    }

    private BigDecimal decimal() {
        try {
            return new BigDecimal(etValue.getText().toString().trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Number of decimal places of the value and of one step, e.g. 2 steps by 0.01. */
    public void setScale(int scale) {
        // The shown value is not reformatted; the new scale applies from the next step or
        // setValue.
        this.scale = scale;
    }

    /** Shows the value cut to the scale; null or empty clears it. */
    public void setValue(String value) {
        if (TextUtils.isEmpty(value)) {
            etValue.setText("");
            return;
        }
        try {
            // Truncated, not rounded: "1.239" at scale 2 shows "1.23". Text that isn't a number
            // clears the field.
            etValue.setText(new BigDecimal(value).setScale(scale, RoundingMode.DOWN).toPlainString());
        } catch (NumberFormatException e) {
            etValue.setText("");
        }
    }

    /** The value as typed ("" when empty). */
    public String getValue() {
        return etValue.getText().toString().trim();
    }

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }
}
