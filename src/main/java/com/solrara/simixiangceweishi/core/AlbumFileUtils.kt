/*
 * Copies one file's bytes into another through NIO channels, either as a move that deletes the
 * source afterwards or as a copy that keeps it, and can recursively clear a directory tree. Both
 * copy methods do nothing when the source is missing, and they overwrite the destination rather
 * than appending to it.
 */
package com.solrara.simixiangceweishi.core

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.channels.FileChannel

object AlbumFileUtils {
    fun copyFileWithChannel(source: File, dest: File) {
        if (source.exists()) {
            var fileInputStream: FileInputStream? = null
            var fileOutputStream: FileOutputStream? = null
            var inChannel: FileChannel? = null
            var outChannel: FileChannel? = null
            try {
                fileInputStream = FileInputStream(source)
                fileOutputStream = FileOutputStream(dest)
                inChannel = fileInputStream.channel
                outChannel = fileOutputStream.channel
                var position = 0L
                // transferTo may move fewer bytes than asked, so the loop resumes from the running
                // total; e.g. for a 10 MB file, if the first call moves 8 MB, the next asks for
                // the remaining 2 MB.
                while (position < inChannel.size()) position += inChannel.transferTo(position, inChannel.size() - position, outChannel)
                // The source is deleted only after the loop ends, so it survives if a transfer
                // throws.
                source.delete()
            } finally {
                fileInputStream!!.close()
                inChannel!!.close()
                fileOutputStream!!.close()
                outChannel!!.close()
            }
        }
    }

    fun copyFileWithChannelKeepSrc(source: File, dest: File) {
        if (source.exists()) {
            var fileInputStream: FileInputStream? = null
            var fileOutputStream: FileOutputStream? = null
            var inChannel: FileChannel? = null
            var outChannel: FileChannel? = null
            try {
                fileInputStream = FileInputStream(source)
                fileOutputStream = FileOutputStream(dest)
                inChannel = fileInputStream.channel
                outChannel = fileOutputStream.channel
                var position = 0L
                while (position < inChannel.size()) position += inChannel.transferTo(position, inChannel.size() - position, outChannel)
            } finally {
                fileInputStream!!.close()
                inChannel!!.close()
                fileOutputStream!!.close()
                outChannel!!.close()
            }
        }
    }

    private fun removeFiles(src: File) {
        // listFiles returns null when src is not a directory or cannot be read, leaving nothing to
        // remove.
        val files = src.listFiles()
        if (files != null) {
            for (i in files.indices) {
                if (files[i].isFile) {
                    files[i].delete()
                } else if (files[i].isDirectory) {
                    // A directory's contents go first, because File.delete fails on a non-empty
                    // directory.
                    removeFiles(files[i])
                }
                files[i].delete()
            }
        }
    }
}
