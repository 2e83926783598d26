package com.allelia.yuekao.util;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.allelia.yuekao.R;
import com.allelia.yuekao.base.ViewHolder;

/**
 * 通用布局弹窗
 * Shows a layout resource in a dialog; the bind listener fills the layout's views once it is
 * inflated. Setters return the builder so a dialog is built and shown in one chain.
 */
public class DialogBuilder {

    public interface OnBindListener {
        void onBind(Holder holder, DialogBuilder dialog);
    }

    /**
     * The views of the dialog's layout; dismiss closes the dialog they belong to.
     */
    public static class Holder extends ViewHolder {
        private final DialogBuilder dialog;

        public Holder(View convertView, DialogBuilder dialog) {
            super(convertView);
            this.dialog = dialog;
        }

        public void dismiss() {
            dialog.dismiss();
        }
    }

    private static final String TAG = "DialogBuilder";

    private int layoutId;
    private boolean cancelable = true;
    private boolean outCancel;
    private int animStyle;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private OnBindListener bindListener;
    private BuilderDialogFragment fragment;

    public DialogBuilder setLayout(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public DialogBuilder setLayoutId(int layoutId) {
        return setLayout(layoutId);
    }

    public DialogBuilder setLayoutRes(int layoutId) {
        return setLayout(layoutId);
    }

    /**
     * Whether the back key closes the dialog (default true).
     */
    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Whether a touch outside closes the dialog as well (default false); only for a cancelable
     * dialog.
     */
    public DialogBuilder setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public DialogBuilder setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    /**
     * Window size in px, or ViewGroup.LayoutParams.MATCH_PARENT (-1) / WRAP_CONTENT (-2). Both
     * default to WRAP_CONTENT.
     */
    public DialogBuilder setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public DialogBuilder setOnBind(OnBindListener listener) {
        this.bindListener = listener;
        return this;
    }

    public DialogBuilder setConvertListener(OnBindListener listener) {
        return setOnBind(listener);
    }

    /**
     * Adds the dialog to the manager. After the manager's state is saved nothing is shown.
     */
    public DialogBuilder show(FragmentManager manager) {
        if (manager.isStateSaved()) {
            return this;
        }
        fragment = new BuilderDialogFragment();
        fragment.builder = this;
        fragment.setCancelable(cancelable);
        fragment.show(manager, TAG);
        return this;
    }

    /**
     * Closes the dialog shown by the last show call; nothing happens before show.
     */
    public void dismiss() {
        if (fragment != null) {
            fragment.dismissAllowingStateLoss();
            fragment = null;
        }
    }

    /**
     * The fragment behind a shown builder. Public with a no-argument constructor so the fragment
     * manager can recreate it; a recreated one has lost its builder and closes itself.
     */
    public static class BuilderDialogFragment extends DialogFragment {
        DialogBuilder builder;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialogStyle);
            if (builder == null) {
                dismissAllowingStateLoss();
            }
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            if (builder != null) {
                dialog.setCanceledOnTouchOutside(builder.cancelable && builder.outCancel);
            }
            return dialog;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            if (builder == null || builder.layoutId == 0) {
                return null;
            }
            return inflater.inflate(builder.layoutId, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (builder != null && builder.bindListener != null) {
                builder.bindListener.onBind(new Holder(view, builder), builder);
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            Dialog dialog = getDialog();
            Window window = dialog == null ? null : dialog.getWindow();
            if (window == null || builder == null) {
                return;
            }
            window.setLayout(builder.width, builder.height);
            if (builder.animStyle != 0) {
                window.setWindowAnimations(builder.animStyle);
            }
        }
    }
}
