package com.quabevik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.quabevik.R;

/**
 * Entry of a six-digit verification code, drawn as six boxes (the next one to fill is marked).
 * When the last digit is typed the listener gets the whole code once; clear() starts over.
 */
public class CodeInputView extends AppCompatEditText {

    public interface OnInputCompleteListener {
        void onComplete(String code);
    }

    private static final int CODE_LENGTH = 6;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private OnInputCompleteListener onInputCompleteListener;
    private int boxColor;
    private int activeColor;

    public CodeInputView(Context context) {
        super(context);
        init();
    }

    public CodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        boxColor = ContextCompat.getColor(getContext(), R.color.bcccccc_4cffffff);
        activeColor = ContextCompat.getColor(getContext(), R.color.f398155);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(1.5f * density);
        // Colour and size are taken once here; later setTextColor or setTextSize calls don't
        // change the drawn digits.
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The length filter caps input at six, so a longer paste is cut to six and completes at
        // once.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidate();
                // Fires each time the length reaches six, including setText of six digits;
                // deleting one digit and retyping fires again.
                if (s.length() == CODE_LENGTH && onInputCompleteListener != null) {
                    onInputCompleteListener.onComplete(s.toString());
                }
            }
        });
    }

    public void setOnInputCompleteListener(OnInputCompleteListener onInputCompleteListener) {
        this.onInputCompleteListener = onInputCompleteListener;
    }

    /**
     * The digits typed so far.
     */
    public String getCode() {
        return getText() == null ? "" : getText().toString();
    }

    public void clear() {
        setText("");
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Typing always goes on at the end.
        int end = getText() == null ? 0 : getText().length();
        // setSelection calls back here with the end position, which then reaches super, so this
        // doesn't loop.
        if (selStart != end || selEnd != end) {
            setSelection(end);
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so the EditText's own text and cursor are not drawn; only
        // the boxes are.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The gap is a fifth of a box slot: a width of 600 gives a gap of 20 and boxes of about
        // 83, or the height if that is smaller.
        float gap = width / CODE_LENGTH / 5;
        float size = Math.min((width - gap * (CODE_LENGTH - 1)) / CODE_LENGTH, height);
        // Centres the row horizontally when the height limits the box size.
        float left = getPaddingLeft() + (width - size * CODE_LENGTH - gap * (CODE_LENGTH - 1)) / 2;
        float top = getPaddingTop() + (height - size) / 2;
        String code = getCode();
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // ascent is negative, so this centres the glyphs vertically in the box.
        float baseline = top + size / 2 - (metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < CODE_LENGTH; i++) {
            float x = left + i * (size + gap);
            box.set(x, top, x + size, top + size);
            // The marked box is the next empty one; none is marked once all six are filled or
            // while unfocused.
            boxPaint.setColor(i == code.length() && isFocused() ? activeColor : boxColor);
            canvas.drawRoundRect(box, size / 10, size / 10, boxPaint);
            if (i < code.length()) {
                canvas.drawText(String.valueOf(code.charAt(i)), box.centerX(), baseline, textPaint);
            }
        }
    }
}
