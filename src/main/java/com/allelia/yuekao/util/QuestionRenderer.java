package com.allelia.yuekao.util;

/**
 * 题号: what goes before a question's title on the V3 answering pages, its number in the paper
 * and its style in the theme colour, e.g. "3/20[A型题]" for the third of twenty questions.
 */
public class QuestionRenderer {

    private final String color;

    public QuestionRenderer(String color) {
        this.color = color;
    }

    /**
     * @param position the question's index in the paper, from 0
     */
    public String renderNumber(int position, int totalCount, String style) {
        return "<font color='" + color + "'>" + (position + 1) + "</font>/" + totalCount
                + "<font color='" + color + "'>[" + style + "]</font>";
    }
}
