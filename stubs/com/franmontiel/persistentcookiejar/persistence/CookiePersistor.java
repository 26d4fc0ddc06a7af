// A stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar), written from its
// callers: where a PersistentCookieJar keeps its persistent cookies.
package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

public interface CookiePersistor {
    List<Cookie> loadAll();

    /** Saves the cookies, each replacing a saved one with the same name, domain and path. */
    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);

    void clear();
}
