/*
 * Backs a ViewPager of chapter pages whose HTML content arrives separately from the pages.
 * instantiateItem registers each page's TextView under its chapter id, then either fills it from
 * the content cache or, unless the chapter's lock is 2, asks the activity's presenter for it.
 * setDetails stores content in that cache and fills the page if it is still registered.
 * destroyItem unregisters a page, so content that comes after its page is gone is only cached.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.QuestionSecretBean;
import com.allelia.yuekao.bean.QuestionSecretDetailsBean;
import com.allelia.yuekao.mvp.ui.activity.QuestionSecretDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page per chapter of the reading screen. A page asks for its chapter's content when it is
 * made (locked chapters are never asked for) and shows it once setDetails brings it.
 */
public class QuestionSecretPagerAdapter extends PagerAdapter {

    private final QuestionSecretDetailActivity activity;
    private final List<QuestionSecretBean.ChildBean> children = new ArrayList<>();
    /**
     * Content by chapter id; setChildList does not clear it, so a chapter fetched once is shown
     * again without another request.
     */
    private final Map<Integer, String> contents = new HashMap<>();
    /**
     * The live TextView of each chapter id, filled in instantiateItem and emptied in destroyItem.
     */
    private final Map<Integer, TextView> pages = new HashMap<>();

    public QuestionSecretPagerAdapter(QuestionSecretDetailActivity activity) {
        this.activity = activity;
    }

    public void setChildList(List<QuestionSecretBean.ChildBean> list) {
        children.clear();
        children.addAll(list);
        notifyDataSetChanged();
    }

    public List<QuestionSecretBean.ChildBean> getChildren() {
        return children;
    }

    /** The chapter at the position, or null when there is none. */
    public QuestionSecretBean.ChildBean getChild(int position) {
        return position >= 0 && position < children.size() ? children.get(position) : null;
    }

    /**
     * Linear scan that returns the first match, or -1 when no chapter has the id.
     */
    public int getPositionByCptId(int cptId) {
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).getMaterialCptID() == cptId) {
                return i;
            }
        }
        return -1;
    }

    public void setDetails(QuestionSecretDetailsBean details) {
        contents.put(details.MaterialCptID, details.MaterialDetails);
        TextView page = pages.get(details.MaterialCptID);
        if (page != null) {
            show(page, details.MaterialDetails);
        }
    }

    private static void show(TextView page, String html) {
        // A null content shows as empty text.
        page.setText(html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
    }

    @Override
    public int getCount() {
        return children.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is made again on notifyDataSetChanged, so a new chapter list never leaves
        // stale pages at old positions.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        QuestionSecretBean.ChildBean child = children.get(position);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_question_secret_page, container, false);
        TextView content = view.findViewById(R.id.content_tv);
        pages.put(child.getMaterialCptID(), content);
        if (contents.containsKey(child.getMaterialCptID())) {
            show(content, contents.get(child.getMaterialCptID()));
        } else if (child.getLock() != 2) {
            Map<String, Object> params = new HashMap<>();
            params.put("MaterialCptID", child.getMaterialCptID());
            activity.presenter.request(3, params);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // Removes the map entry whose value is this page's TextView, so setDetails stops writing
        // into a detached view.
        pages.values().remove(((View) object).findViewById(R.id.content_tv));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
