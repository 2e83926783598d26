/*
 * Produces the simulation-exam menu entries from a network request. loadItems fetches the exam
 * info on the io scheduler and extracts the chapter menu JSON string. It then builds the base
 * entries from that string and may append a human-dialog entry, so the dialog entry is always
 * last. The list is emitted to the subscriber, not stored; chapterItems changes only through
 * setItems.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import com.allelia.yuekao.R;
import com.allelia.yuekao.config.CourseTypeList;
import com.allelia.yuekao.entity.AbaseBean;
import com.allelia.yuekao.entity.Chapter_List_Bean;
import com.allelia.yuekao.mvp.contract.SimulationContract;
import com.allelia.yuekao.upmvp.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SimulationExamModel extends BaseModel implements SimulationContract.SimulationExamContract {

    private static final String logTag = "SimulationExamModel=";
    /**
     * Substrings searched for in the raw chapter JSON; either one enables the mock-paper entry.
     */
    private String mockExamTitle = "模拟试题";
    private List<AbaseBean> chapterItems;
    private String mockTestTitle = "模拟考试";

    public SimulationExamModel(Activity activity) {
        super(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public List<AbaseBean> getItems() {
        return this.chapterItems;
    }

    public void setItems(List<AbaseBean> items) {
        this.chapterItems = items;
    }

    public Observable<List<AbaseBean>> loadItems(){
        // The 0 is passed straight to the request, and the app name comes from getAppEName2.
        return commonHttpUtils.getSimulationExamInfo(getAppEName2(), 0)
                .subscribeOn(Schedulers.io())
                .flatMap(SimulationExamModel::chapterJsonOf)
                .flatMap(this::buildItems)
                .flatMap(this::addHumanDialogItem);
    }

    /**
     * The check is a plain substring test on the unparsed JSON text, so a title appearing anywhere
     * in it counts. The result holds one or two entries, with the random mock exam always last.
     */
    private ObservableSource<List<AbaseBean>> buildItems(String chapterJson) throws Exception {



        LogUtil.logDebug(logTag, chapterJson);
        List<AbaseBean> details = new ArrayList<>();

        if(chapterJson.contains(mockExamTitle) || chapterJson.contains(mockTestTitle)) {
            AbaseBean lastChapterDetails = new AbaseBean();
            lastChapterDetails.setName("模拟试题");
            lastChapterDetails.setTag("仿真试卷 知根知底");
            lastChapterDetails.setResourceId(R.mipmap.simulationexam_mnst);
            details.add(lastChapterDetails);
        }

        AbaseBean lastChapterDetails = new AbaseBean();
        lastChapterDetails.setName("随机模考");
        lastChapterDetails.setTag("模拟考试 还原现场");
        lastChapterDetails.setResourceId(R.mipmap.simulationexam_sjmk);
        details.add(lastChapterDetails);

        return Observable.just(details);
    }

    private ObservableSource<List<AbaseBean>> addHumanDialogItem(List<AbaseBean> list) throws Exception {
        // Uses the English name from getUserLoginInfo, not getAppEName2. It mutates and re-emits
        // the same list, which gives at most three entries.
        if(CourseTypeList.getInstance().getDialogCourseCodes().indexOf(getUserLoginInfo().getAppEName()) != -1){
            AbaseBean lastChapterDetails = new AbaseBean();
            lastChapterDetails.setName("人机对话");
            lastChapterDetails.setTag("全真模拟 实战对话");
            lastChapterDetails.setResourceId(R.mipmap.simulationexam_rjdh);
            list.add(lastChapterDetails);
        }
        return Observable.just(list);
    }

    private static ObservableSource<String> chapterJsonOf(Chapter_List_Bean bean) throws Exception {
        // Unwraps the response to its chapter menu JSON; the response data must be non-null.
        return Observable.just(bean.getData().getChapterMenuJson());
    }
}
