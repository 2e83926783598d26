/*
 * Callbacks a playlist screen implements: showing and loading the list, releasing, playing next,
 * feedback, a dialog, and one select method per list kind.
 */
package com.allelia.yuekao.alivideo.interfaces.playlist;

/**
 * 论文指导、高频考点、名师圈题播放页; PlayListAdapter 点击子项时回调 select*Item
 */
public interface PlaylistCallback {

    void showPlayList(String videoName, String videoInfo, String type);

    void loadVideoInfo(String type, String videoInfo);

    void release();

    void playNext();

    void submitFeedback(String errortype, String fbcontent, String type);

    void selectMingShiItem(String videoName, int videoId, int state);

    /**
     * Unlike the other two select methods, this one takes no video name.
     */
    void selectLunWenItem(int videoId, int state);

    void selectGaoPinItem(String videoName, int videoId, int state);

    void showDialog();
}
