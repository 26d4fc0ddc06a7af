/*
 * Persists one object with Java serialization in a private file inside the app's files directory,
 * and reads it back either from that file or from an asset of the same name. Failures during
 * reading and writing are printed and swallowed: the readers return null in that case, so callers
 * must treat null as no data.
 */
package com.pelrolio.communitycomponent.util;

import android.content.Context;

import com.pelrolio.library.utils.TLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class DataTableUtils {

    /**
     * 保存DataTableEntity对象
     *
     * @param object
     * @param mContext
     */
    public static void saveObject(Object object, Context mContext) {
        // intiFile also makes sure the file exists, but only its name is used; openFileOutput
        // opens that name in the files directory.
        File file = intiFile(mContext);
        ObjectOutputStream out = null;
        FileOutputStream outStream = null;
        try {
            // MODE_PRIVATE replaces any earlier content, so each save overwrites the whole stored
            // object.
            outStream = mContext.openFileOutput(file.getName(), Context.MODE_PRIVATE);
            // 将对象序列化写入文件
            out = new ObjectOutputStream(outStream);
            // The object and everything it references must be Serializable, or writeObject throws
            // and the exception is only printed.
            out.writeObject(object);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取DataTableEntity对象
     *
     * @param mContext
     * @return
     */
    public static Object getObject(Context mContext) {
        FileInputStream inStream = null;
        ObjectInputStream in = null;
        Object object = null;
        File file = intiFile(mContext);
        if (!file.exists()) {
            return null;
        }
        try {
            // A file just created by intiFile is empty, so building the ObjectInputStream fails on
            // the missing stream header; the catch turns that into null, the same result as no
            // cache.
            inStream = mContext.openFileInput(file.getName());
            // 从文件反序列化对象
            in = new ObjectInputStream(inStream);
            // A class that cannot be found or a corrupt stream also ends in the catch and returns
            // null.
            object = in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return object;
    }

    /**
     * 从assets获取DataTableEntity对象
     *
     * @param mContext
     * @return
     */
    public static Object getAssetsObject(Context mContext) {
        InputStream inStream = null;
        ObjectInputStream in = null;
        Object object = null;
        try {
            // Reads the copy packaged in assets under the same name as the internal file; assets
            // are read-only, and saveObject writes only the internal file.
            inStream = mContext.getAssets().open("hddatatable");
            in = new ObjectInputStream(inStream);
            object = in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return object;
    }

    /**
     * 获取file文件，不存在则创建
     *
     * @param mContext
     * @return
     */
    private static File intiFile(Context mContext) {
        // Returns null when the file cannot be created; an empty file is enough, nothing is
        // written here.
        File file = null;
        try {
            File path = mContext.getFilesDir();
            file = new File(path, "hddatatable");
            if (!file.exists())
                file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            TLog.e("IOException", "exception in createNewFile() method");
            return null;
        }
        return file;
    }
}
