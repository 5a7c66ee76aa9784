/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu:GSYVideoPlayer), which no registry here serves.
 * Called members only: keeps the players that are playing and releases them all.
 */
package com.shuyu.gsyvideoplayer

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

object GSYVideoManager {

    private val players = ArrayList<StandardGSYVideoPlayer>()

    internal fun add(player: StandardGSYVideoPlayer) {
        if (!players.contains(player)) players.add(player)
    }

    internal fun remove(player: StandardGSYVideoPlayer) {
        players.remove(player)
    }

    /**
     * 停止并释放所有播放器
     */
    @JvmStatic
    fun releaseAllVideos() {
        ArrayList(players).forEach { it.release() }
        players.clear()
    }
}
