/*
 * Parses JSON shaped like the server's replies through GsonUtils.getResultObject, passing a
 * TypeToken so the generic BaseResultEntity gets a typed data field. It also sends an entity
 * through getJson and back. It is a plain JVM test with no Android runner.
 */
package com.pelrolio.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.UserInfoEntity;

import org.junit.Test;

import java.util.List;

/**
 * The main server's answers as the interactors parse them with a TypeToken.
 */
public class GsonUtilsTest {

    @Test
    public void parsesAResultWithTypedData() {
        String json = "{\"code\":1,\"message\":\"ok\",\"data\":{\"id\":\"42\",\"ncName\":\"小明\",\"loadImage\":\"a.png\"}}";
        BaseResultEntity<UserInfoEntity> result = GsonUtils.getResultObject(json,
                new TypeToken<BaseResultEntity<UserInfoEntity>>() {
                }.getType());
        // The numeric code 1 in the JSON reads back as the string "1", since Gson accepts a JSON
        // number for a String field.
        assertEquals("1", result.getCode());
        assertEquals("ok", result.getMessage());
        assertEquals("42", result.getData().getId());
        assertEquals("小明", result.getData().getNcName());
    }

    @Test
    public void parsesAListResultAndAFailureWithoutData() {
        // The TypeToken names List<UserInfoEntity> as the data type, so each array element is
        // built as a UserInfoEntity.
        BaseResultEntity<List<UserInfoEntity>> list = GsonUtils.getResultObject(
                "{\"code\":\"1\",\"data\":[{\"id\":\"1\"},{\"id\":\"2\"}]}",
                new TypeToken<BaseResultEntity<List<UserInfoEntity>>>() {
                }.getType());
        assertEquals("2", list.getData().get(1).getId());

        BaseResultEntity<UserInfoEntity> failure = GsonUtils.getResultObject(
                "{\"code\":\"0\",\"message\":\"请先登录\"}",
                new TypeToken<BaseResultEntity<UserInfoEntity>>() {
                }.getType());
        assertEquals("0", failure.getCode());
        // A reply without "data" leaves data null instead of failing the parse.
        assertNull(failure.getData());
    }

    @Test
    public void writesWhatItReads() {
        UserInfoEntity entity = new UserInfoEntity();
        entity.setNcName("小红");
        // Only ncName was set, and the round trip checks that this field survives.
        UserInfoEntity back = GsonUtils.getResultObject(GsonUtils.getJson(entity), UserInfoEntity.class);
        assertEquals("小红", back.getNcName());
    }
}
