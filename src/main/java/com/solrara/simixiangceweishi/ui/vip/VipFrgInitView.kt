/*
 * Reads the stored user through the fragment's DAO, then hands it to the fragment's view update on
 * the main thread.
 */
package com.solrara.simixiangceweishi.ui.vip

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VipFrgInitView(private val frg: VipFrg) {
    suspend fun run() {
        val user = frg.userDao.getUser()
        withContext(Dispatchers.Main) {
            frg.updateUserViews(
                user
            )
        }
    }
}
