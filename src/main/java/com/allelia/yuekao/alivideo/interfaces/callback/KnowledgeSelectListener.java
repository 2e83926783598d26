/*
 * A single callback with a selected knowledge item's group, id and child position.
 */
package com.allelia.yuekao.alivideo.interfaces.callback;

/**
 * 播放列表(VideoExpandAdapter)里点了一个考点
 */
public interface KnowledgeSelectListener {

    void onKnowledgeSelected(int groupPosition, int knowledgeID, int childPosition);
}
