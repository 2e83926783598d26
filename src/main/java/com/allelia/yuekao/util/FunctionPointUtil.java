/*
 * Process-wide singleton that reads function-point permission data cached as JSON in preferences
 * and computes labels and upgrade lists from it. The constructor parses the cache with Gson once
 * and keeps only items not hidden from the buy list; later calls work on that filtered list.
 * getDisplayList combines the helpers: it filters, picks the dearest VIP item, sorts by price and
 * keeps the items priced above it plus group 1 items from the rest.
 */
package com.allelia.yuekao.util;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.entity.FpPermissionBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FunctionPointUtil {

    private Context context;
    private FpPermissionBean permissionBean;
    private String cachedJson;
    private PrefsHelper appCache;
    private com.google.gson.Gson gson;
    private List<FpPermissionBean.DataBean> dataList;

    private static FunctionPointUtil instance;

    /**
     * Instance field initializers run before this body, so cacheKey, declared at the end of the
     * class, is already set when it is read here.
     */
    private FunctionPointUtil(Context context) {
        this.context = context;
        appCache = PrefsHelper.getInstance(context);
        gson = new com.google.gson.GsonBuilder().create();
        cachedJson = appCache.getString(cacheKey);
        Log.e("-----ldd---", "FunctionPointUtil: "+cachedJson);
        permissionBean = gson.fromJson(cachedJson, FpPermissionBean.class);
        dataList = getVisibleItems(permissionBean.getData());
    }

    public static FunctionPointUtil getInstance(Context context) {
        // The first Context passed is kept for the life of the instance; later calls ignore their
        // argument.
        if (instance == null) {
            instance = new FunctionPointUtil(context);
        }
        return instance;
    }

    /**
     * 获取当前版本拼接起来的名称
     */
    public String joinVerNames(String versionName) {
        // Counts non-VIP items whose verJson contains versionName and joins their names with "、",
        // adding a line break after every second one. Example: A, B, C give "A、B、\nC、", trimmed to
        // "A、B、\nC"; A, B give "A、B、\n", trimmed to "A、B". With no match the empty string is
        // returned.
        int i = 0;
        String str = "";
        for (FpPermissionBean.DataBean dataBean : dataList) {
            if (dataBean.getIsVip() == 0) {
                if (dataBean.getVerJson().contains(versionName)) {
                    i++;
                    if (i > 0 && i % 2 == 0) {
                        str += dataBean.getVerName() + "、\n";
                    } else {
                        str += dataBean.getVerName() + "、";
                    }
                }
            }
        }
        if (str.isEmpty()) {
            return str;
        }
        // An even count ends in "、\n", so two characters are removed; an odd count ends in "、"
        // alone and only one is.
        if (i > 0 && i % 2 == 0) {
            str = str.substring(0, str.length() - 1);
        }
        return str.substring(0, str.length() - 1);
    }

    /**
     * 计算升级推荐显示列表
     */
    public List<FpPermissionBean.DataBean> getDisplayList() {
        // Example: X priced 300 (non-VIP), V 200 (VIP), Y 150 (group 1) and Z 100 (group 0) sort
        // to X, V, Y, Z; V is at index 1, so X is shown, then the group 1 items among V, Y and Z,
        // giving X and Y if V is not in group 1.
        List<FpPermissionBean.DataBean> dataBeans = getVisibleItems(dataList);
        List<FpPermissionBean.DataBean> vipItems = getVipItems(dataBeans);
        if (vipItems == null || vipItems.size() == 0) {
            return dataBeans;
        }

        //获取vip中最贵的
        FpPermissionBean.DataBean maxItem = getMostExpensive(vipItems);
        //按价格从高到低排序
        List<FpPermissionBean.DataBean> sortedItems = sortByPriceDesc(dataBeans);
        int index = sortedItems.indexOf(maxItem);
        //显示的label
        List<FpPermissionBean.DataBean> displaylist = sortedItems.subList(0, index);
        //显示group为1的label
        List<FpPermissionBean.DataBean> groupOnes = sortedItems.subList(index, sortedItems.size());
        List<FpPermissionBean.DataBean> groudOnesList = getGroupOneItems(groupOnes);
        displaylist.addAll(groudOnesList);
        return displaylist;
    }

    /**
     * 获取verJson中包含 versionName 的verName集合
     */
    public List<String> getVerNamesContaining(String versionName, List<FpPermissionBean.DataBean> dataBeans) {
        List<String> resultList = new ArrayList<>();
        for (FpPermissionBean.DataBean bean : dataBeans) {
            if (bean.getVerJson().contains(versionName)) {
                resultList.add(bean.getVerName());
            }
        }
        return resultList;
    }

    /**
     * 获取group为1的集合
     */
    public List<FpPermissionBean.DataBean> getGroupOneItems(List<FpPermissionBean.DataBean> dataBeans) {
        List<FpPermissionBean.DataBean> resultList = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).getGroup() == 1) {
                resultList.add(dataBeans.get(i));
            }
        }
        return resultList;
    }

    /**
     * 获取在购买列表中不隐藏的集合
     */
    public List<FpPermissionBean.DataBean> getVisibleItems(List<FpPermissionBean.DataBean> dataBeans) {
        List<FpPermissionBean.DataBean> newlist = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).getBuyListHide() != 1) {
                newlist.add(dataBeans.get(i));
            }
        }
        return newlist;
    }

    /**
     * 获取是VIP的集合
     */
    public List<FpPermissionBean.DataBean> getVipItems(List<FpPermissionBean.DataBean> dataBeans) {
        List<FpPermissionBean.DataBean> newList = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).getIsVip() == 1) {
                newList.add(dataBeans.get(i));
            }
        }
        return newList;
    }

    /**
     * 获取组中最贵的
     */
    public FpPermissionBean.DataBean getMostExpensive(List<FpPermissionBean.DataBean> dataBeans) {
        // Sorts the passed list in place, highest price first, and returns its head; prices are
        // parsed with Double.parseDouble, so a non-numeric price throws NumberFormatException, and
        // an empty list throws on get(0).
        Collections.sort(dataBeans, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return comparePrice((FpPermissionBean.DataBean) o1, (FpPermissionBean.DataBean) o2);
            }

            public int comparePrice(FpPermissionBean.DataBean label1, FpPermissionBean.DataBean label2) {
                Double price1 = Double.parseDouble(label1.getPrice());
                Double price2 = Double.parseDouble(label2.getPrice());
                return price2.compareTo(price1);
            }
        });
        return dataBeans.get(0);
    }

    /**
     * 把集合按照价格从大到小排列
     */
    public List<FpPermissionBean.DataBean> sortByPriceDesc(List<FpPermissionBean.DataBean> dataBeans) {
        Collections.sort(dataBeans, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return comparePrice((FpPermissionBean.DataBean) o1, (FpPermissionBean.DataBean) o2);
            }

            public int comparePrice(FpPermissionBean.DataBean label1, FpPermissionBean.DataBean label2) {
                Double price1 = Double.parseDouble(label1.getPrice());
                Double price2 = Double.parseDouble(label2.getPrice());
                return price2.compareTo(price1);
            }
        });
        return dataBeans;
    }

    /**
     * 获取记录中的APP版本名称，如果没有记录，则默认为"试用版"
     */
    public String getAppVersionName() {
        // Falls back to a fixed default name when the login info has no version name.
        String verName = LoginManager.getInstance(context).getLoginInfo().getAppVnName();
        if (!StringUtils.isEmpty(verName)) {
            return verName;
        }
        return "试用版";
    }

    private String cacheKey = "allfppermission";

}
