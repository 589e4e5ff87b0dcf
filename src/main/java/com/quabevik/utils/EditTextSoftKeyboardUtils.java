/*
 * Keeps an EditText above the soft keyboard by scrolling a container view. Gaining focus registers
 * one shared global layout listener on the container, and losing focus removes it. On each layout
 * pass the listener measures how much of the root view the visible window frame hides and scrolls
 * the container to match. The constructor replaces any focus listener already set on the EditText.
 */
package com.quabevik.utils;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

public class EditTextSoftKeyboardUtils {

    private final View mView;
    private int scrollToPosition = 0;
    private final EditText editText;

    public EditTextSoftKeyboardUtils(View view, EditText editText){
        this.mView = view;
        this.editText = editText;
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                autoScrollView(mView);
            }else {
                clearAutoScrollView(mView);
            }
        });
    }

    private void autoScrollView(final View mView){
        mView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    private void clearAutoScrollView(final View mView){
        mView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    // Scrolls the view so the EditText stays visible above the soft keyboard
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            mView.getWindowVisibleDisplayFrame(rect);
            // A hidden height above 250 pixels is taken to mean the keyboard is open.
            int rootInvisibleHeight = mView.getRootView().getHeight() - rect.bottom;
            Log.e("demon","rootInvisibleHeight:"+rootInvisibleHeight);
            if (rootInvisibleHeight > 250){
                int[] location=new int[2];
                editText.getLocationInWindow(location);
                // For example, an EditText bottom at 1400 and a visible bottom at 1200 give 200,
                // so the scroll becomes 200. On the next pass the field sits at 1200, giving 0, so
                // the offset stays put. The offset accumulates and is clamped at zero.
                int scrollHeight = (location[1]+editText.getHeight())-rect.bottom;
                scrollToPosition = Math.max(0, scrollToPosition + scrollHeight);
            }else{
                scrollToPosition = 0;
            }

            mView.scrollTo(0,scrollToPosition);
        }
    };
}
