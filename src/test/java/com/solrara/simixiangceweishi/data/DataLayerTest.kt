/*
 * Tests the data layer directly, with no activity started: DbManager's DAOs for albums, photos and
 * the user row, and a FileEnDecryptUtils round trip. Each DAO test runs its whole body inside io,
 * on a new single-thread executor, because Room rejects queries on the main thread; the file test
 * stays on the test thread. After each test AppDriver.resetProcess closes and clears the
 * PhotoDatabase singleton and the other statics, so each test starts with a new database.
 */
package com.solrara.simixiangceweishi.data

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.solrara.simixiangceweishi.AppDriver
import com.solrara.simixiangceweishi.core.DIRManager
import com.solrara.simixiangceweishi.core.FileEnDecryptUtils
import com.solrara.simixiangceweishi.data.db.DbManager
import com.solrara.simixiangceweishi.data.entity.Photo
import com.solrara.simixiangceweishi.data.entity.User
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** Room refuses queries on the main thread, as on a device */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @After
    fun tearDown() = AppDriver.resetProcess()

    @Test
    fun initDatabaseCreatesDefaultAlbums() = io {
        DbManager.initDatabase(context)
        assertEquals(listOf("默认相册"), DbManager.getPhotoTypeDao(context).getPhotoTypes().map { it.typeName })
        assertEquals(listOf("默认视频"), DbManager.getVideoTypeDao(context).getVideoTypes().map { it.typeName })
    }

    @Test
    fun photoIsSoftDeletedRestoredAndMoved() = io {
        val dao = DbManager.getPhotoDao(context)
        // deletePhotoByBoxPath stamps the time it is given: the 99 passed here is what
        // getIsDeletePhotos reports back. The photo then drops out of getPhotosByType(0), yet the
        // row stays and can be restored below.
        val id = dao.insertPhoto(Photo("a.photo", "/src/a.jpg", "/box/a.photo", 0, 1L, 0, 0L))
        dao.deletePhotoByBoxPath("/box/a.photo", 99L)
        assertEquals(listOf(99L), dao.getIsDeletePhotos().map { it.deleteTime })
        assertTrue(dao.getPhotosByType(0).isEmpty())

        // reductionPhoto takes an array of ids and takes the photo back out of the deleted list;
        // changeTypeId then moves it from type 0 to type 5.
        dao.reductionPhoto(longArrayOf(id))
        assertTrue(dao.getIsDeletePhotos().isEmpty())
        dao.changeTypeId(5, id)
        assertTrue(dao.getPhotosByType(0).isEmpty())
        assertEquals(listOf(id), dao.getPhotosByType(5).map { it.photoId })
    }

    @Test
    fun userVipStateFollowsTheDao() = io {
        val dao = DbManager.getUserDao(context)
        dao.inertUser(User(1, "1,2,3,4,5,6"))
        dao.becomeVip(1, 1000L, 0)
        // becomeVip(1, 1000, 0) shows up as the third to fifth constructor values; 10 and 3 are
        // the photo and video limits the inserted user already had.
        assertEquals(User(1, "1,2,3,4,5,6", 1, 1000L, 0, 10, 3), dao.getUser())
        dao.autoRenew(2000L)
        assertEquals(2000L, dao.getUser()!!.expiredDate)
        assertEquals(1, dao.getUser()!!.autoRenew)
        // The stored expiry is 2000 ms after the epoch, long past, so isExpiredVip leaves both
        // vipLevel and autoRenew at 0.
        dao.isExpiredVip()
        assertEquals(0, dao.getUser()!!.vipLevel)
        assertEquals(0, dao.getUser()!!.autoRenew)
        // expansionVip0(2) adds 2 to both limits: 10 to 12 photos and 3 to 5 videos.
        dao.expansionVip0(2)
        assertEquals(12, dao.getUser()!!.vip0MaxPhotos)
        assertEquals(5, dao.getUser()!!.vip0MaxVideos)
        // becomeLifelongVip takes no arguments and sets vipLevel to 3.
        dao.becomeLifelongVip()
        assertEquals(3, dao.getUser()!!.vipLevel)
    }

    @Test
    fun encryptThenDecryptGivesTheOriginalBytes() {
        // Storage directories are set up first, because the decrypted copy is written to the path
        // that DIRManager.getPhotoDecryptFile returns.
        DIRManager.initStoreDIR(context)
        // 10000 bytes with a changing pattern (i * 7 cut to a byte), so a round trip that drops or
        // reorders bytes would not compare equal.
        val plain = File(context.filesDir, "a.jpg").apply { writeBytes(ByteArray(10000) { (it * 7).toByte() }) }
        val boxed = File(context.filesDir, "a.photo").path
        FileEnDecryptUtils.encrypt(plain.path, boxed)
        // readFileLastByte returns the last 10 characters of the encrypted file as a string and is
        // checked against a fixed expected value; decrypt gets the same length, 10.
        assertEquals("LoSjknMQwe", FileEnDecryptUtils.readFileLastByte(boxed, 10))
        val out = DIRManager.getPhotoDecryptFile(context, "a.jpg").path
        FileEnDecryptUtils.decrypt(boxed, out, 10)
        assertArrayEquals(plain.readBytes(), File(out).readBytes())
    }
}
