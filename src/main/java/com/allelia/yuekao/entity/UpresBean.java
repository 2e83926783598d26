package com.allelia.yuekao.entity;

/**
 * One entry of the question bank's header grid: an icon and a title, both resource ids.
 */
public class UpresBean {

    /**
     * Drawable resource of the icon.
     */
    private int id;
    /**
     * String resource of the title; it also tells the entries apart on a click.
     */
    private int string;

    public UpresBean(int id, int string) {
        this.id = id;
        this.string = string;
    }

    public int getId() {
        return id;
    }

    public int getString() {
        return string;
    }
}
