/*
 * Fills a chapter tree with the user's practice counts, and expands or collapses the third-level
 * list under each second-level chapter row. Counts fill bottom-up: leaves copy theirs from the
 * statistics by chapter ID, parents sum their children, and then every node gets an accuracy text.
 * Expand state is written to the item at the same position in the presenter's chapter adapter, so
 * isItemShown reads back what expandItem or collapseItem last set. The view changes go through
 * fitListHeight, the icon helpers and AnimationUtils.toggleView.
 */
package com.allelia.yuekao.upmvp.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.Chapter_Classa_List_Bean;
import com.allelia.yuekao.entity.UserStasticsTopicBean;
import com.allelia.yuekao.upmvp.presenter.QuestionBankPresenter;

import java.util.List;

/**
 * 题库列表工具：章节统计数据的填充、第三层列表的展开/收起和高度计算
 * 第二层的展开状态记在题库列表数据的 IsShow 上，列表刷新后按它恢复。
 */
public class HomeListUtils {

    /**
     * Gives access to the chapter adapter's items, whose positions must match the positions passed
     * to the expand and collapse methods.
     */
    private final QuestionBankPresenter presenter;

    public HomeListUtils(QuestionBankPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 把用户的做题统计填进章节树
     * 叶子章节按 ID 取统计里的做题数和答对数；有子章节的节点取子节点之和（题数、做题数、答对数）。
     * 每个节点的正确率 = 答对数 / 做题数，没做过题为 0%。
     *
     * @param chapter    章节（树的根）
     * @param statistics 各章节的做题统计，可为 null
     * @return 传入的 chapter，已填好数据
     */
    public static Chapter_Classa_List_Bean.ChildsBeanXX fillStatistics(Chapter_Classa_List_Bean.ChildsBeanXX chapter,
                                                                       List<UserStasticsTopicBean.DataBean> statistics) {
        List<Chapter_Classa_List_Bean.ChildsBeanXX> childs = chapter.getChilds();
        // A node with no children is a leaf; its test count is left as it is, and only the done
        // and right counts come from the statistics.
        if (childs == null || childs.isEmpty()) {
            if (statistics != null) {
                for (UserStasticsTopicBean.DataBean bean : statistics) {
                    // The first entry with this chapter's ID wins; if none matches, the leaf keeps
                    // the done and right counts it already had.
                    if (bean.getCptID() == chapter.getID()) {
                        chapter.setDoneNum(bean.getTestCount());
                        chapter.setRightNum(bean.getRightCount());
                        break;
                    }
                }
            }
        } else {
            int testNum = 0;
            int doneNum = 0;
            int rightNum = 0;
            for (Chapter_Classa_List_Bean.ChildsBeanXX child : childs) {
                // Each child is filled before its counts are summed, so every level totals its
                // whole subtree. Example: children with 5 done and 3 right, and 4 done and 4
                // right, give the parent 9 done, 7 right and "78%".
                fillStatistics(child, statistics);
                testNum += child.getTestNum();
                doneNum += child.getDoneNum();
                rightNum += child.getRightNum();
            }
            chapter.setTestNum(testNum);
            chapter.setDoneNum(doneNum);
            chapter.setRightNum(rightNum);
        }
        chapter.setAccuracy(formatAccuracy(chapter.getRightNum(), chapter.getDoneNum()));
        return chapter;
    }

    /**
     * 正确率文字：7 对 9 做 得 "78%"
     */
    private static String formatAccuracy(int rightNum, int doneNum) {
        // A zero or negative done count gives "0%" and avoids dividing by zero.
        if (doneNum <= 0) {
            return "0%";
        }
        // Float division then rounding: 7 * 100 / 9 = 77.78, shown as 78.
        return Math.round(rightNum * 100f / doneNum) + "%";
    }

    /**
     * 按所有子项的高度设置 ListView 的高度（嵌在 RecyclerView 里的列表自己不滚动）
     */
    public static void fitListHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Uses the list's real width once it is laid out, so items measure at that width; before
        // layout the items are measured at their natural width.
        int widthSpec = listView.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A fresh item view is built for each row without a convert view, only to measure it.
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        if (adapter.getCount() > 1) {
            // n rows have n - 1 dividers between them.
            totalHeight += listView.getDividerHeight() * (adapter.getCount() - 1);
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // A list that has no layout params yet gets new full-width ones.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, totalHeight);
        } else {
            params.height = totalHeight;
        }
        listView.setLayoutParams(params);
    }

    /**
     * 第二层 position 的章节是否展开
     */
    public boolean isItemShown(int position) {
        List<Chapter_Classa_List_Bean.ChildsBeanXX> items = presenter.chapterAdapter.items;
        // Positions out of range read as collapsed instead of throwing.
        if (position < 0 || position >= items.size()) {
            return false;
        }
        Boolean show = items.get(position).getIsShow();
        // The flag is a boxed Boolean; null means never set and counts as collapsed.
        return show != null && show;
    }

    /**
     * 展开第二层 position 的章节
     *
     * @param icon     展开/收起图标
     * @param line     展开时显示的连接线
     * @param listView 第三层列表
     * @param animate  true 时列表高度由 0 渐变到全高
     */
    public void expandItem(ImageView icon, TextView line, ListView listView, int position, boolean animate) {
        // State is saved before the views change, so a rebound row can restore the same state.
        setShown(position, true);
        showExpandIcon(icon, line);
        if (animate) {
            // The full height is worked out first because the animation grows the list from 0 to
            // this height.
            fitListHeight(listView);
            int height = listView.getLayoutParams().height;
            AnimationUtils.toggleView(listView, height, AnimationUtils.AnimationState.STATE_SHOW, line, icon);
        } else {
            // Stops any animation still running on the list, then shows it at full height at once.
            listView.clearAnimation();
            listView.setVisibility(View.VISIBLE);
            fitListHeight(listView);
        }
    }

    /**
     * 收起第二层 position 的章节
     */
    public void collapseItem(ImageView icon, TextView line, ListView listView, int position, boolean animate) {
        setShown(position, false);
        // Only a visible list is animated; a list that is already gone just gets the collapsed
        // icon and line at once.
        if (animate && listView.getVisibility() == View.VISIBLE) {
            // 动画结束时隐藏列表和连接线并换回收起图标
            AnimationUtils.toggleView(listView, 0, AnimationUtils.AnimationState.STATE_HIDE, line, icon);
        } else {
            listView.clearAnimation();
            listView.setVisibility(View.GONE);
            showCollapseIcon(icon, line);
        }
    }

    /**
     * 展开状态：展开图标，显示连接线
     */
    public void showExpandIcon(ImageView icon, TextView line) {
        icon.setImageResource(R.mipmap.up_home_zhankai);
        line.setVisibility(View.VISIBLE);
    }

    /**
     * 收起状态：收起图标，隐藏连接线
     */
    public void showCollapseIcon(ImageView icon, TextView line) {
        icon.setImageResource(R.mipmap.up_home_yisz);
        line.setVisibility(View.GONE);
    }

    private void setShown(int position, boolean show) {
        List<Chapter_Classa_List_Bean.ChildsBeanXX> items = presenter.chapterAdapter.items;
        if (position >= 0 && position < items.size()) {
            items.get(position).setIsShow(show);
        }
    }
}
