/*
 * Drives the home question-bank RecyclerView. Position 0 is a header with a four-column grid of
 * sections from the presenter, a title and a banner, and each later position p shows items.get(p -
 * 1) with its name, accuracy and counts plus a nested ListView of its children through
 * UpChildAdapter. Each child row is expanded or collapsed from its isShow flag through the
 * presenter's HomeListUtils, and in practice mode icons mark the item and child whose IDs match
 * the presenter's last test record. Taps go through one BankActionListener set with setListener,
 * and bound child holders are kept by item index for getHolder.
 */
package com.allelia.yuekao.upmvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.Chapter_Classa_List_Bean;
import com.allelia.yuekao.upmvp.presenter.QuestionBankPresenter;
import com.allelia.yuekao.upmvp.ui.activity.UpMainActivity;
import com.allelia.yuekao.upmvp.ui.view.MyImageLoder;
import com.allelia.yuekao.upmvp.util.HomeListUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionBankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "Question_BankAdapter";
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_CHILD = 1;
    private final QuestionBankPresenter examData;
    /**
     * Maps item index (adapter position minus one) to the holder last bound for it; a recycled
     * holder can also stay mapped under an index it showed earlier.
     */
    private final Map<Integer, ChildViewHolder> holders;
    private UpMainActivity activity;
    public List<Chapter_Classa_List_Bean.ChildsBeanXX> items;
    private LayoutInflater inflater;
    private String title;
    /**
     * Unboxed in every child bind, so it has to be set before the list first binds a child row.
     */
    public Boolean isPracticeMode;
    public BankActionListener listener;
    /**
     * Replaced on every child bind, so it refers to the nested adapter of the most recently bound
     * row.
     */
    public UpChildAdapter childAdapter;

    public QuestionBankAdapter(UpMainActivity activity, List<Chapter_Classa_List_Bean.ChildsBeanXX> items,
                               QuestionBankPresenter examData) {
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(this.activity);
        this.examData = examData;
        this.holders = new HashMap<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            // Both layouts are inflated without a parent, so the XML root's layout params are not
            // applied.
            View view = inflater.inflate(R.layout.head_item, null, false);
            return new HeadViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.up_item_child, null, false);
            return new ChildViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_HEAD) {
            final HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            // A new grid layout manager and HomeAdapter are built on every header bind, so the
            // sections reflect examData.getUpItems() at that moment.
            headViewHolder.headList.setLayoutManager(new GridLayoutManager(activity, 4));
            HomeAdapter adapter = new HomeAdapter(examData.getUpItems(), activity);
            headViewHolder.headList.setAdapter(adapter);
            adapter.setOnItemClickListener(postion -> onSectionSelected(postion));
            // Stays null until setData receives a non-null title.
            headViewHolder.comprehensive.setText(title);

            setupBanner(headViewHolder.banner);

            headViewHolder.headLayout.setOnClickListener(view -> onHeaderClick(headViewHolder, view));
        } else {
            final ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            // The header occupies position 0, so adapter position 3 maps to items index 2.
            int p = position - 1;
            holders.put(p, childViewHolder);
            final Chapter_Classa_List_Bean.ChildsBeanXX current = items.get(p);
            final List<Chapter_Classa_List_Bean.ChildsBeanXX> childs = items.get(p).getChilds();

            if (isPracticeMode) {
                // lastTestRecord is read here and again for the nested adapter regardless of mode,
                // so it must be non-null whenever a child row binds.
                if (examData.lastTestRecord.getSubject() == current.getID()) {
                    childViewHolder.jxIcon.setVisibility(View.VISIBLE);
                } else {
                    childViewHolder.jxIcon.setVisibility(View.GONE);
                }
            } else {
                childViewHolder.jxIcon.setVisibility(View.GONE);
            }

            childViewHolder.nextText.setText(current.getName());
            childViewHolder.accuracyText.setText(current.getAccuracy());
            childViewHolder.answerText.setText(current.getDoneNum() + "");
            childViewHolder.doneText.setText(current.getTestNum() + "");
            // The lambda captures p, so the listener receives the item index rather than the
            // adapter position.
            childViewHolder.group.setOnClickListener(view -> onChildHolderClick(childViewHolder, p, view));
            ListView listView = childViewHolder.childList;
            childAdapter = new UpChildAdapter(childs, activity);
            // Children are highlighted by the record's chapter, while this row itself matches on
            // the record's subject.
            childAdapter.setHighlight(isPracticeMode, examData.lastTestRecord.getChapter());
            listView.setAdapter(childAdapter);
            // Runs after setAdapter so it works on the child rows just attached.
            HomeListUtils.fitListHeight(listView);
            Boolean showChapter = items.get(p).getIsShow();
            // A null isShow is treated as collapsed.
            if (showChapter != null && showChapter) {
                examData.homeListUtils.expandItem(childViewHolder.showIcon, childViewHolder.line, childViewHolder.childList, p, false);
            } else {
                examData.homeListUtils.collapseItem(childViewHolder.showIcon, childViewHolder.line, childViewHolder.childList, p, false);
            }

            // Child taps report the parent's item index p together with the child's position in
            // the nested list.
            childAdapter.setOnItemClickListener((item, pos) -> onChildItemClick(p, item, pos));
        }
    }

    /**
     * Each of these forwarders drops the event when no listener is set.
     */
    private void onSectionSelected(int position) {
        if (listener != null) {
            listener.onSectionSelected(position);
        }
    }

    private void onHeaderClick(HeadViewHolder holder, View view) {
        if (listener != null) {
            listener.onHeaderClick(holder);
        }
    }

    private void onChildHolderClick(ChildViewHolder holder, int position, View view) {
        if (listener != null) {
            listener.onItemClick(holder, position);
        }
    }

    private void onChildItemClick(int position, Chapter_Classa_List_Bean.ChildsBeanXX item, int pos) {
        if (listener != null) {
            listener.onChildClick(item, position, pos);
        }
    }

    // 配置首页轮播图
    private void setupBanner(Banner banner) {
        // A single local drawable is the only image, with autoplay on and a 3000 ms delay between
        // slides.
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.home_banner);
        banner.setImageLoader(new MyImageLoder());
        banner.setBannerStyle(1);
        banner.setImages(list);
        banner.setBannerAnimation(com.youth.banner.Transformer.Default);
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        banner.start();
        banner.setOnBannerListener((com.youth.banner.listener.OnBannerListener) position -> {
        });
    }

    public ChildViewHolder getHolder(int key) {
        return holders.get(key);
    }

    /**
     * A null title keeps the previous one; the list reference is replaced and the whole adapter,
     * header included, refreshes.
     */
    public void setData(List<Chapter_Classa_List_Bean.ChildsBeanXX> items, String title) {
        this.items = items;
        if (title != null) {
            this.title = removeBracketSuffix(title);
        }
        notifyDataSetChanged();
    }

    /**
     * Cuts at the first full-width bracket if there is one, otherwise at the first ASCII one:
     * "Math (A)" becomes "Math " with its trailing space kept.
     */
    private String removeBracketSuffix(String target) {
        if (target.contains("（")) {
            return target.substring(0, target.indexOf("（"));
        }
        if (target.contains("(")) {
            return target.substring(0, target.indexOf("("));
        }
        return target;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty list still shows it.
        return items.size() + 1;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Only child rows hold a nested ListView; HomeListUtils.fitListHeight is run on it again
        // when the row leaves the window.
        if (holder instanceof ChildViewHolder) {
            ListView listView = ((ChildViewHolder) holder).childList;
            HomeListUtils.fitListHeight(listView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a child row.
        if (position == 0) {
            return TYPE_HEAD;
        } else {
            return TYPE_CHILD;
        }
    }

    /**
     * 首页第二层数据
     */
    public class ChildViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout frame;
        public final RelativeLayout group;
        public final TextView nextText;
        public final TextView accuracyText;
        public final TextView answerText;
        public final TextView doneText;
        public final TextView line;
        public final ListView childList;
        public final ImageView showIcon;
        public final ImageView jxIcon;
        public final TextView divider;

        private ChildViewHolder(@NonNull View view) {
            super(view);
            nextText = (TextView) view.findViewById(R.id.up_show_next);
            accuracyText = (TextView) view.findViewById(R.id.up_home_tvaccuracy);
            answerText = (TextView) view.findViewById(R.id.up_home_tvanswer);
            doneText = (TextView) view.findViewById(R.id.up_home_hasa);
            childList = (ListView) view.findViewById(R.id.child_lv);
            group = view.findViewById(R.id.re_group);
            line = view.findViewById(R.id.up_line);
            frame = (FrameLayout) view.findViewById(R.id.framelayout);
            showIcon = view.findViewById(R.id.up_show);
            jxIcon = view.findViewById(R.id.up_home_jxcj);
            divider = view.findViewById(R.id.tv_divider);
        }
    }

    /**
     * 首页顶部数据
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView headList;
        public final RelativeLayout headLayout;
        public final ImageView headIcon;
        public final TextView comprehensive;
        public final Banner banner;

        private HeadViewHolder(@NonNull View view) {
            super(view);
            banner = view.findViewById(R.id.up_home_banner);
            headList = view.findViewById(R.id.up_home_rv);
            headLayout = view.findViewById(R.id.up_home_Relatve);
            comprehensive = view.findViewById(R.id.up_home_comprehensive);
            headIcon = view.findViewById(R.id.up_hom_iv);
        }
    }

    /**
     * 点击事件
     */
    public interface BankActionListener {
        /**
         * 点击第一层
         */
        void onSectionSelected(int position);

        /**
         * 头部区域点击
         */
        void onHeaderClick(HeadViewHolder holder);

        /**
         * 点击第二层
         */
        void onItemClick(ChildViewHolder holder, int position);

        /**
         * 点击第三层
         */
        void onChildClick(Chapter_Classa_List_Bean.ChildsBeanXX item, int parentPosition, int position);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null makes all taps do
     * nothing.
     */
    public void setListener(BankActionListener listener) {
        this.listener = listener;
    }

}
