/*
 * Deep-copies a list by serializing it into memory and reading it back, so the copy shares no
 * element objects with the source.
 */
package com.pelrolio.app.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 *  List 深度拷贝
 */

public class ListCopyUtil {

    @SuppressWarnings("unchecked")
    public static <E> List<E> deepCopy(List<E> src)  {
        List<E> dest = null;
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            dest = (List<E>) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            dest = new ArrayList<E>();
        }
        return dest;
    }
}
