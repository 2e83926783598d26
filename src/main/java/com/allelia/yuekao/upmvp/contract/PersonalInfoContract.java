/*
 * Declares personal-info contracts: a query that builds a bean from a string, a view that shows a
 * list of names, and a formatter that stores and formats dates.
 */
package com.allelia.yuekao.upmvp.contract;

import com.allelia.yuekao.upmvp.model.bean.PersonalInfoBean;

import java.util.Date;
import java.util.List;

public interface PersonalInfoContract {
    public interface PersonalInfoQuery {
        public PersonalInfoBean queryPersonalInfo(String data);
    }

    public interface PersonalInfoView {

        public void showNames(List<String> lastNames);

    }

    public interface PersonalInfoFormatter {

        public String formatDate(Date date);

        public void setDate(Date date);

    }
}
