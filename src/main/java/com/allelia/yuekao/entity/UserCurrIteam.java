/*
 * Holds one mutable int, which reads 0 until setCurriteam is called.
 */
package com.allelia.yuekao.entity;

public class UserCurrIteam {
    private int curriteam;

    public int getCurriteam() {
        return curriteam;
    }

    public void setCurriteam(int curriteam) {
        this.curriteam = curriteam;
    }
}
