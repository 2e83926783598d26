/*
 * Pages through slide images in a ViewPager, with a "current/total" label and left and right
 * arrows. When given a non-empty JSON array, showPages shows the group and stores the page count
 * as a string. It creates the pager adapter once and afterwards only swaps its pages, while a null
 * or empty array hides the group. The page listener and the right arrow both read pageCount, so
 * they rely on showPages having run first.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;

import com.allelia.yuekao.base.BaseMvpFragment;
import com.allelia.yuekao.mvp.contract.ActivityContract;
import com.allelia.yuekao.mvp.ui.adapter.PptPagerAdapter;

import org.json.JSONArray;

public class VideoPPTFragment extends BaseMvpFragment  {

  @BindView(R.id.videoPPT_viewPager)
  public ViewPager viewPager;
  @BindView(R.id.videoPPT_pageNum_tv)
  public TextView pageNumTv;
  @BindView(R.id.videoPPT_left_img)
  public ImageView leftImg;
  @BindView(R.id.videoPPT_right_img)
  public ImageView rightImg;
  @BindView(R.id.videoPPT_group)
  public Group group;
  public String pageCount;
  
  @Override
  public int getLayoutId() {
    return R.layout.fragment_video_ppt;
  }

  @Override
  public void initView() {
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Positions start at 0, so the third page of 5 reads "3/5".
        pageNumTv.setText(String.valueOf(position + 1).concat("/").concat(pageCount));
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  @Override
  public ActivityContract.ActivityPresenter createPresenter() {
    return null;
  }

  @OnClick({R.id.videoPPT_left_img, R.id.videoPPT_right_img})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.videoPPT_left_img://左
        int currentPage=viewPager.getCurrentItem();
        // The left arrow stops at the first page.
        if (currentPage>0){
          viewPager.setCurrentItem(currentPage-1);
        }
        break;
      case R.id.videoPPT_right_img://右
        int currentPageRight=viewPager.getCurrentItem();
        // With 5 pages, the right arrow advances only while the current item is below 4.
        if (currentPageRight<Integer.parseInt(pageCount)-1){
          viewPager.setCurrentItem(currentPageRight+1);
        }
        break;
    }
  }
  
  public PptPagerAdapter pagerAdapter;
  
  public void showPages(JSONArray pages) {
    if (pages != null && pages.length() > 0) {
      group.setVisibility(View.VISIBLE);
      // The count is set before the pager moves, so any label written by onPageSelected uses the
      // new total.
      pageCount = String.valueOf(pages.length());
      pageNumTv.setText("1/".concat(pageCount));
      if (pagerAdapter == null) {
        pagerAdapter = new PptPagerAdapter(getContext(), pages);
        viewPager.setAdapter(pagerAdapter);
      } else {
        // An existing adapter returns to page 0 without animation before its pages change, which
        // matches the "1/N" label.
        viewPager.setCurrentItem(0, false);
        pagerAdapter.setPages(pages);
      }
    } else {
      group.setVisibility(View.GONE);
    }
  }
}
