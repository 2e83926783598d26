/*
 * Holds four independent boolean flags with no logic. Each flag is false until its setter runs,
 * and the getters use the is-prefix with the field names unchanged.
 */
package com.allelia.yuekao.entity;

public class UserIteamBankBean {
    private boolean ZY_HS_YTMJ;
    private boolean ZC_NK_YTMJ;
    private boolean ZY_ZYAO_YTMJ;
    private boolean ZY_XY_YTMJ;

    public boolean isZY_HS_YTMJ() {
        return ZY_HS_YTMJ;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the assignment
     * reaches the field without needing this.
     */
    public void setZY_HS_YTMJ(boolean zY_HS_YTMJ) {
        ZY_HS_YTMJ = zY_HS_YTMJ;
    }

    public boolean isZC_NK_YTMJ() {
        return ZC_NK_YTMJ;
    }

    public void setZC_NK_YTMJ(boolean zC_NK_YTMJ) {
        ZC_NK_YTMJ = zC_NK_YTMJ;
    }

    public boolean isZY_ZYAO_YTMJ() {
        return ZY_ZYAO_YTMJ;
    }

    public void setZY_ZYAO_YTMJ(boolean zY_ZYAO_YTMJ) {
        ZY_ZYAO_YTMJ = zY_ZYAO_YTMJ;
    }

    public boolean isZY_XY_YTMJ() {
        return ZY_XY_YTMJ;
    }

    public void setZY_XY_YTMJ(boolean zY_XY_YTMJ) {
        ZY_XY_YTMJ = zY_XY_YTMJ;
    }
}
