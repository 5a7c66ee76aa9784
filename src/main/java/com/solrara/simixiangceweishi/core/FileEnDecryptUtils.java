/*
 * Hides a file's contents by adding 2 to every byte and restores them by subtracting 2, in
 * 4096-byte chunks so memory use stays flat for any file size. encrypt appends a fixed marker
 * string after the shifted data. decrypt is given that marker's length and drops that many
 * trailing bytes. readFileLastByte returns the last n bytes as text, so they can be compared with
 * the marker.
 */
package com.solrara.simixiangceweishi.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class FileEnDecryptUtils {
    private static final int BUFFER_SIZE = 4096;
    // 加密后的标肌位 :
    private static final String ENCRYPT_KEY = "LoSjknMQwe";

    /**
     * 加密文件
     * @param fileUrl 输入文件
     * @param destFile 输出文件
     * @throws Exception
     */
    public static void encrypt(String fileUrl, String destFile) throws Exception {
        File file = new File(fileUrl);
        // A missing source returns without creating the destination or writing the marker.
        if(!file.exists()){
            return;
        }
        // 不管明文文件有多大, 我们都最多只开BUFFER_SIZE个字节的缓冲区.
        try (InputStream is = new FileInputStream(fileUrl);
             OutputStream os = new FileOutputStream(destFile)) {

            byte buffer[] = new byte[BUFFER_SIZE];
            byte encrypt[] = new byte[BUFFER_SIZE];

            // 一次读取BUFFER_SIZE字节,加密后写入另一个文件
            int size = 0;
            int index = 0;
            while ((size = is.read(buffer)) > 0) {
                index = 0;
                while (index < size) {
                    // The cast keeps the low eight bits, so the shift wraps: 127 + 2 gives -127,
                    // and decrypt's -127 - 2 wraps back to 127.
                    encrypt[index] = (byte) (buffer[index++] + 2);

                }
                os.write(encrypt, 0, size);
                os.flush();
            }
        }

        // 因为加密是一个字节对一个字节加密的. 所以加密后的文件和明文的文件长度是一样的.
        // 为了程序在尝试解密一个未加密的文件时不会出现太大的问题. 我们需要再加密后的文件后附加一段标肌位:
        appendEncryptFlag(destFile,ENCRYPT_KEY);
    }

    private static void appendEncryptFlag(String fileName, String content) throws IOException {
        try (RandomAccessFile randomFile = new RandomAccessFile(fileName, "rw")) {
            // Seeking to the current length makes the write an append; writeBytes stores only the
            // low byte of each char.
            randomFile.seek(randomFile.length());
            randomFile.writeBytes(content);
        }
    }

    /**
     *  解密 读写文件 ， 以BUFFER_SIZE字节为单位进行读写
     * @param videoPath 视频在内存卡的地址
     * @param decryPath 将解密后的部分视频 输出到的路径
     * @param readordecrylength 文件末尾加密标肌位的长度
     * @return 解密后的文件路径, 源文件不存在时为null
     */
    public static String decrypt(String videoPath, String decryPath,int readordecrylength) throws Exception {
        if (!new File(videoPath).exists()) return null;
        File decryFile = new File(decryPath);
        //若/decryPath/文件夹路径不存在，则新建
        if (!decryFile.getParentFile().exists()) decryFile.getParentFile().mkdirs();

        int BUFFER_SIZE = 4096;
        byte buffer[] = new byte[BUFFER_SIZE];
        byte decrypt[] = new byte[BUFFER_SIZE];
        int size = 0;
        int index = 0;
        int remainder=0;
        int fenCounts=0;

        try (InputStream is = new FileInputStream(videoPath);
             OutputStream os = new FileOutputStream(decryPath)) {
            // 跳过加密标肌位
            File file = new File(videoPath);
            // Example: a 10000-byte file with a 10-byte marker gives readLen 9990, remainder 1798
            // and fenCounts 2 + 1 = 3 chunks.
            long readLen = file.length() - readordecrylength;
            remainder=(int) (readLen % BUFFER_SIZE);
            fenCounts = (int)(readLen / BUFFER_SIZE);
            if (remainder!=0)fenCounts=fenCounts+1;

            for (int i = 1; i <= fenCounts; i++) {
                if ((size = is.read(buffer)) > 0) {
                    // In the example the third chunk is cut to 1798 bytes, so the marker bytes are
                    // read but never written.
                    if (remainder!=0 && i==fenCounts)size=remainder;
                    index = 0;
                    while (index < size) {
                        decrypt[index] = (byte) (buffer[index++] - 2);
                    }
                    os.write(decrypt, 0, size);
                } else break;
            }
        }
        return decryPath;
    }

    public static String readFileLastByte(String decryPath,int readordecrylength) {

        File file = new File(decryPath);
        if(!file.exists())return "file not found";
        StringBuffer sb = new StringBuffer();
        // 读取最后的readordecrylength个字节, 看看文件有没有被加密过。
        try (RandomAccessFile randomFile = new RandomAccessFile(decryPath, "rw")) {
            // 读文件的长度
            long fileLength = randomFile.length();
            // 读的起始位置
            int start = readordecrylength;
            // 从倒数第start个字节开始逐个读取到文件末尾。
            for (int i = start; i >=1; i--) {
                // Bytes are read one at a time from fileLength - n to the end; a count larger than
                // the file makes the seek position negative, which throws and yields the error
                // string.
                randomFile.seek(fileLength - i);
                sb.append((char) randomFile.read());
            }

        } catch (IOException e) {
            e.printStackTrace();
            // Errors come back as fixed strings, not exceptions, so a caller receives them like
            // any other text.
            return "read video error";
        }

        return sb.toString();
    }
}
