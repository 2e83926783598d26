/*
 * Connects a QuestionSecretHolder to one inflated row: the constructor looks up nine views by id
 * inside source, then resolves two colors and four drawables from the source view's context and
 * stores them on the holder. unbind nulls only the view references; the resolved colors and
 * drawables stay on the holder.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;

public class QuestionSecretAdapter$QuestionSecretHolder_ViewBinding implements Unbinder {
    public QuestionSecretAdapter.QuestionSecretHolder holder;

    @UiThread
    public QuestionSecretAdapter$QuestionSecretHolder_ViewBinding(QuestionSecretAdapter.QuestionSecretHolder holder, View source) {
        this.holder = holder;

        holder.select_iv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'select_iv'", ImageView.class);
        holder.icon_iv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'icon_iv'", ImageView.class);
        // top_line, bottom_line and divider are needed only as plain View, so they are fetched
        // without a type check; a missing id still throws.
        holder.top_line = Utils.findRequiredView(source, R.id.top_line, "field 'top_line'");
        holder.bottom_line = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
        holder.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        holder.lastTime_iv = Utils.findRequiredViewAsType(source, R.id.lastTime_iv, "field 'lastTime_iv'", ImageView.class);
        holder.lock_tv = Utils.findRequiredViewAsType(source, R.id.lock_tv, "field 'lock_tv'", TextView.class);
        holder.tryout_tv = Utils.findRequiredViewAsType(source, R.id.tryout_tv, "field 'tryout_tv'", TextView.class);
        holder.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");

        // Colors and drawables are resolved through the row's own context, so they follow that
        // context's resources and theme.
        Context context = source.getContext();
        holder.colorTheme = ContextCompat.getColor(context, R.color.colorTheme);
        holder.black_51 = ContextCompat.getColor(context, R.color.black_51);
        holder.ic_group_collapse = ContextCompat.getDrawable(context, R.drawable.ic_group_collapse);
        holder.ic_group_expand = ContextCompat.getDrawable(context, R.drawable.ic_group_expand);
        holder.ic_group = ContextCompat.getDrawable(context, R.drawable.ic_group);
        holder.badge = ContextCompat.getDrawable(context, R.drawable.shape_item_dot);
    }

    @Override
    @CallSuper public void unbind() {
        QuestionSecretAdapter.QuestionSecretHolder holder = this.holder;
        // Calling unbind twice throws, because the first call already set holder to null.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");

        this.holder = null;

        holder.select_iv = null;
        holder.icon_iv = null;
        holder.top_line = null;
        holder.bottom_line = null;
        holder.title_tv = null;
        holder.lastTime_iv = null;
        holder.lock_tv = null;
        holder.tryout_tv = null;
        holder.divider = null;
    }
}
