package com.quabevik.widget.popuwindow;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.quabevik.R;

/**
 * Small "Paste" bubble shown below an input: tapping it hands the clipboard's text to the
 * listener and closes the bubble. It shows only while the clipboard holds text.
 */
public class PastePopuwindow {
    /**
     * Bound by ButterKnife from the layout, so not private.
     */
    RelativeLayout rlPaste;
    private final Context context;
    private final PopupWindow popupWindow;
    private PasteListener pasteListener;

    public interface PasteListener {
        void paste(String text);
    }

    public PastePopuwindow(Context context) {
        this.context = context;
        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.view_paste, null);
        ButterKnife.bind(this, popupWindowView);
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // Touches outside close the bubble without taking the focus from the input.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        rlPaste.setOnClickListener(v -> {
            String text = clipText();
            // Nothing is pasted without a listener or with an empty clipboard, but the bubble
            // still closes. The emptiness check runs before the trim, so whitespace-only text such
            // as "  \n" reaches the listener as "".
            if (pasteListener != null && !TextUtils.isEmpty(text)) {
                pasteListener.paste(text.trim());
            }
            dimss();
        });
    }

    /**
     * The clipboard's first item as text, or null when it holds none.
     */
    public String clipText() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        // Only the first item counts; coerceToText also turns a URI or intent item into text.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? null : text.toString();
    }

    /**
     * Shows the bubble below the anchor when the clipboard holds text.
     */
    public void show(View anchor) {
        // The clipboard is read on every call, so an empty one keeps the bubble hidden; a second
        // call while it is up does nothing.
        if (TextUtils.isEmpty(clipText()) || popupWindow.isShowing()) {
            return;
        }
        try {
            // A failure to show is swallowed and the bubble stays hidden.
            popupWindow.showAsDropDown(anchor);
        } catch (Exception e) {
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dimss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setPasteListener(PasteListener pasteListener) {
        this.pasteListener = pasteListener;
    }
}
