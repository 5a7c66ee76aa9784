/*
 * Stand-in for GSYVideoPlayer's GSYSampleCallBack (com.shuyu:GSYVideoPlayer), which no registry here serves.
 * Called members only: the player calls these when the user pauses or resumes by its start button.
 */
package com.shuyu.gsyvideoplayer.listener

open class GSYSampleCallBack {

    /**
     * 点击了暂停
     */
    open fun onClickStop(url: String?, vararg objects: Any?) {
    }

    /**
     * 点击了暂停状态下的开始
     */
    open fun onClickResume(url: String?, vararg objects: Any?) {
    }
}
