package com.allelia.yuekao.bean;

/** One page of the interview rules (流程与大纲): its title and the address of its page. */
public class InterviewRuleBean {
    public String title;
    public String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
