/*
 * Holds an analysis response nested as data, then analysisResult, then a list of result rows with
 * exam, test, favourite, note and forecast-score counts. A caller reaches a row with
 * getData().getAnalysisResult().getResult().get(i). Each step can be null, or the list empty,
 * because nothing is initialised. All nested types are static, so they can be created without an
 * outer instance.
 */
package com.allelia.yuekao.entity;

import java.util.List;

public class ZhangHead {

    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * DataBean has no toString of its own, so this prints data in Object's default
     * class-name-and-hash form rather than its contents.
     */
    @Override
    public String toString() {
        return "ZhangHead{" +
                "data=" + data +
                ", msg='" + msg + '\'' +
                ", status=" + status +
                '}';
    }

    public static class DataBean {

        private AnalysisResultBean analysisResult;

        public AnalysisResultBean getAnalysisResult() {
            return analysisResult;
        }

        public void setAnalysisResult(AnalysisResultBean analysisResult) {
            this.analysisResult = analysisResult;
        }

        public static class AnalysisResultBean {
            /**
             * Left null until set, so a response with no rows may leave it null or empty.
             */
            private List<ResultBean> Result;

            public List<ResultBean> getResult() {
                return Result;
            }

            public void setResult(List<ResultBean> Result) {
                this.Result = Result;
            }

            /**
             * ResultBean has no toString either, so the list prints each row in the default
             * class-name-and-hash form, not its counts.
             */
            @Override
            public String toString() {
                return "AnalysisResultBean{" +
                        "Result=" + Result +
                        '}';
            }

            public static class ResultBean {

                /**
                 * Every count is a plain int that starts at 0 in a new instance, so an unset count
                 * can't be told apart from a real zero.
                 */
                private int YTMJTestCount;
                /**
                 * examRightTestNum, examTestNum and examWrongTestNum are stored separately.
                 * Nothing here checks that right plus wrong equals the total, so values such as 7,
                 * 10 and 2 are accepted as they are.
                 */
                private int examRightTestNum;
                private int examTestNum;
                private int examWrongTestNum;
                private int favNum;
                /**
                 * forecastScore is an int, so a fractional score cannot be held in this field.
                 */
                private int forecastScore;
                private int noteNum;
                /**
                 * testErrorNum, testNum, testRightNum and totalTestNum are likewise independent,
                 * and no accuracy or ratio is computed from them in this class.
                 */
                private int testErrorNum;
                private int testNum;
                private int testRightNum;
                private int totalTestNum;

                public int getYTMJTestCount() {
                    return YTMJTestCount;
                }

                public void setYTMJTestCount(int YTMJTestCount) {
                    this.YTMJTestCount = YTMJTestCount;
                }

                public int getExamRightTestNum() {
                    return examRightTestNum;
                }

                public void setExamRightTestNum(int examRightTestNum) {
                    this.examRightTestNum = examRightTestNum;
                }

                public int getExamTestNum() {
                    return examTestNum;
                }

                public void setExamTestNum(int examTestNum) {
                    this.examTestNum = examTestNum;
                }

                public int getExamWrongTestNum() {
                    return examWrongTestNum;
                }

                public void setExamWrongTestNum(int examWrongTestNum) {
                    this.examWrongTestNum = examWrongTestNum;
                }

                public int getFavNum() {
                    return favNum;
                }

                public void setFavNum(int favNum) {
                    this.favNum = favNum;
                }

                public int getForecastScore() {
                    return forecastScore;
                }

                public void setForecastScore(int forecastScore) {
                    this.forecastScore = forecastScore;
                }

                public int getNoteNum() {
                    return noteNum;
                }

                public void setNoteNum(int noteNum) {
                    this.noteNum = noteNum;
                }

                public int getTestErrorNum() {
                    return testErrorNum;
                }

                public void setTestErrorNum(int testErrorNum) {
                    this.testErrorNum = testErrorNum;
                }

                public int getTestNum() {
                    return testNum;
                }

                public void setTestNum(int testNum) {
                    this.testNum = testNum;
                }

                public int getTestRightNum() {
                    return testRightNum;
                }

                public void setTestRightNum(int testRightNum) {
                    this.testRightNum = testRightNum;
                }

                public int getTotalTestNum() {
                    return totalTestNum;
                }

                public void setTotalTestNum(int totalTestNum) {
                    this.totalTestNum = totalTestNum;
                }
            }
        }
    }
}
