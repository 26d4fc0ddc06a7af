/*
 * Persists objects in the private SharedPreferences file named "token" and reads values back from
 * it. setTokenEntity writes a MineTokenEntity as Java-serialized bytes, Base64-encoded to text,
 * under the given key, and getTokenEntity reverses those steps. The instance getValue reads plain
 * Integer, String, Boolean, Long or Float values from the same file, so it needs an object built
 * with a context. Serialization I/O failures are printed, and they give null or leave the stored
 * value unchanged.
 */
package com.pelrolio.minecomponent.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.pelrolio.library.utils.TLog;
import com.pelrolio.minecomponent.entity.MineTokenEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class MineSerializeUtils {

    /**
     * Read by getValue, which throws when it is null.
     */
    private Context context;
    private String name;

    public MineSerializeUtils(Context context){
        this.context = context;
        this.name = name;
    }

    /**
     * Reads key from the "token" file as clazz. The private overload supplies the defaults used
     * for missing keys.
     */
    public <T> T getValue(String key , Class<T> clazz) {
        T object = null;
        // Checked before any SharedPreferences access, so a null context fails with this message
        // instead of a NullPointerException.
        if(context == null){
            throw  new RuntimeException("请先调用带有context，name参数的构造！");
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("token", Context.MODE_PRIVATE);
        object = getValue(key, clazz, sharedPreferences);
        return object;
    }


    /**
     * 将对象序列化为字符串存进SharedPreferences中
     */
    private static void setObject(Context context, String key, Object object) {
        SharedPreferences preferences= context.getSharedPreferences("token",Context.MODE_PRIVATE);
        ByteArrayOutputStream bo=new ByteArrayOutputStream();
        ObjectOutputStream oo= null;
        try {
            oo = new ObjectOutputStream(bo);
            // The object and everything it references must be Serializable. Otherwise writeObject
            // throws NotSerializableException, the catch below prints it, and nothing is stored.
            oo.writeObject(object);
            // DEFAULT puts line breaks into long output; getObject decodes with the same flag,
            // which accepts them.
            String str= new String(Base64.encode(bo.toByteArray(), Base64.DEFAULT));
            SharedPreferences.Editor editor=preferences.edit();
            editor.putString(key, str);
            // commit writes to disk synchronously on the calling thread.
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                bo.close();
                if (oo != null) {
                    oo.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * 从SharedPreferences中反序列化出对象
     */
    @SuppressWarnings({ "unchecked", "hiding" })
    private static <T> T getObject(Context context, String key,Class<T> classType) {
        Object object = null;
        SharedPreferences preferences=context.getSharedPreferences("token", Context.MODE_PRIVATE);
        // A missing key returns null without decoding anything.
        if (preferences.contains(key)) {
            String objectVal=preferences.getString(key, null);
            byte[] buffer= Base64.decode(objectVal, Base64.DEFAULT);
            ByteArrayInputStream bi=new ByteArrayInputStream(buffer);
            ObjectInputStream oi= null;
            try {
                oi = new ObjectInputStream(bi);
                // A stream or class-lookup failure is printed and leaves object null, so the
                // caller gets null, the same as for a missing key.
                object=oi.readObject();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }finally {
                try {
                    bi.close();
                    if (oi != null) {
                        oi.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The cast is unchecked, so a stored object of another class fails with
            // ClassCastException where the caller assigns the result.
            return (T) object;
        } else {
            return null;
        }
    }

    /**
     * The type is detected by comparing the requested class. Any other class without an
     * accessible no-arg constructor is logged and yields null. A missing key gives 0, "", or false.
     */
    private <T> T getValue(String key, Class<T> clazz, SharedPreferences sharedPreferences) {
        try {
            // Classes are compared exactly, so primitive literals such as int.class fall through
            // to the else branch.
            if (clazz == Integer.class) {
                // A SharedPreferences getter throws ClassCastException when the key holds a
                // different type, and nothing here catches it.
                return (T) (Integer) sharedPreferences.getInt(key, 0);
            } else if (clazz == String.class) {
                return (T) sharedPreferences.getString(key, "");
            } else if (clazz == Boolean.class) {
                return (T) (Boolean) sharedPreferences.getBoolean(key, false);
            } else if (clazz == Long.class) {
                return (T) (Long) sharedPreferences.getLong(key, 0);
            } else if (clazz == Float.class) {
                return (T) (Float) sharedPreferences.getFloat(key, 0);
            } else {
                clazz.newInstance();
            }

        } catch (InstantiationException e) {
            // Both catch blocks log the same message and fall through to the log line below.
            e.printStackTrace();
            TLog.e("system", "类型输入错误或者复杂类型无法解析[" + e.getMessage() + "]");
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            TLog.e("system", "类型输入错误或者复杂类型无法解析[" + e.getMessage() + "]");
        }

        // Reached for every class other than the five above, so such calls always return null.
        TLog.e("system", "无法找到" + key + "对应的值");

        return null;
    }

    /**
     * 获取token
     */
    public static MineTokenEntity getTokenEntity(Context context , String key){
        // Null when the key is absent or its text cannot be deserialized.
        return getObject(context, key, MineTokenEntity.class);
    }

    /**
     * 保存token
     */
    public static void setTokenEntity(Context context , String key , MineTokenEntity tokenEntity){
        // Replaces any value already stored under key.
        setObject(context, key, tokenEntity);
    }
}
