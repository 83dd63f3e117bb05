/*
 * Gives dialog fragments a shared base that stores the host context when attached, gets its dialog
 * from the subclass's createDialog, binds ButterKnife fields onto that dialog, and then hands
 * setup to initActivityCreated. The order matters: mContext is set in onAttach before
 * onCreateDialog runs, so createDialog can use getContext(). The view bindings exist before
 * onActivityCreated, so initActivityCreated can touch bound views.
 */
package com.jallatec.zbb.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

public abstract class BaseDialogFragment extends DialogFragment {

    protected Context mContext;

    /**
     * Returns the context stored at attach time rather than the framework's own lookup, so it is
     * null until one of the onAttach overloads has run.
     */
    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initActivityCreated(savedInstanceState);
    }

    protected abstract void initActivityCreated(@Nullable Bundle savedInstanceState);

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = createDialog();
        // Binds against the dialog's content, so createDialog must already have called
        // setContentView with a layout that holds every bound id.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // On API 23 and above this overload is the one that calls onCurrentAttach; on older levels
        // onAttach(Activity) does, and the other overload only stores the field.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            onCurrentAttach(context);
        } else {
            mContext = context;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            onCurrentAttach(activity);
        } else {
            mContext = activity;
        }
    }

    /**
     * Hook that subclasses can override to react to attachment; the default only stores the
     * context that getContext() returns.
     */
    protected void onCurrentAttach(Context context) {
        mContext = context;
    }

    protected abstract Dialog createDialog();

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
