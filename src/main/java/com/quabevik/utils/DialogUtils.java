/*
 * Wraps an AlertDialog whose content is a layout inflated once at construction, optionally with a
 * theme. Callers take the inflated view from getView to wire up its widgets, then show or dismiss
 * the dialog. The context must be an Activity, because show casts it to check whether it is
 * finishing.
 */
package com.quabevik.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

public class DialogUtils {

    private AlertDialog dialog;
    private Context mContext;
    private View view;

    public DialogUtils(Context context, int mLayoutResId){
        this.mContext = context;
        initDialog(mLayoutResId);
    }

    public DialogUtils(Context context, int mLayoutResId, int themeResId){
        this.mContext = context;
        initDialog(mLayoutResId,themeResId);
    }

    private void initDialog(int mLayoutResId,int themeResId){
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext,themeResId);
        // The layout is inflated with no parent, so layout params on its root element are not
        // applied against any container.
        view = LayoutInflater.from(mContext).inflate(mLayoutResId, null);
        builder.setView(view);
        dialog = builder.create();
    }

    private void initDialog(int mLayoutResId){
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        view = LayoutInflater.from(mContext).inflate(mLayoutResId,null);
        builder.setView(view);
        dialog = builder.create();
    }

    public View getView(){
        return view;
    }

    public void show(){
        // Showing is skipped while the activity is finishing, and a non-Activity context makes
        // this cast throw ClassCastException.
        if (dialog!=null && !((Activity)mContext).isFinishing()){
            dialog.show();
        }
    }

    public void dismiss(){
        if (dialog!=null){
            dialog.dismiss();
        }
    }


    public AlertDialog getInstance(){
        return dialog;
    }


}
