package com.allelia.yuekao.util.answer_sheet;

import java.io.Serializable;

/**
 * One option of a question, as AnswerSheetParser builds it from the server's SelectedItems:
 * ItemName is the letter, content the formatted text, and right whether this option alone is
 * the answer.
 */
public class ChapterSelectedItemsBean implements Serializable {

    private String itemName;
    private String content;
    private boolean right;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }
}
