/*
 * Declares report contracts: a submitter taking chosen and self-entered report types, extra text
 * and a mobile number, and a feedback lookup by id.
 */
package com.allelia.yuekao.upmvp.contract;

import com.allelia.yuekao.upmvp.model.bean.FeedbackBean;

public interface ReportContract {
    public interface ReportSubmitter {

        public void submitReport(String selectedReportType, String selfReportType, String
                extraContent, String userMobile);

    }
    public interface ReportQuery {

        public FeedbackBean queryFeedback(String feedbackID);

    }

    public interface ReportMarker {

    }
}
