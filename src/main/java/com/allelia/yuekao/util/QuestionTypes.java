package com.allelia.yuekao.util;

/**
 * 题型: how a question of a style type is answered on the V3 answering pages.
 * 1 单选 (ATEST, BTEST, A3TEST, and PDTEST, judged as A 对 / B 错), 2 多选 (XTEST),
 * 3 文字作答 (JDTEST 简答, TKTEST 填空); 0 for a type the pages do not know.
 */
public final class QuestionTypes {

    private QuestionTypes() {
    }

    public static int getType(String styleType) {
        if (styleType == null) {
            return 0;
        }
        switch (styleType) {
            case "ATEST":
            case "BTEST":
            case "A3TEST":
            case "PDTEST":
                return 1;
            case "XTEST":
                return 2;
            case "JDTEST":
            case "TKTEST":
                return 3;
            default:
                return 0;
        }
    }

    public static int parse(String styleType) {
        return getType(styleType);
    }
}
