/*
 * Keeps the search history in a LiveData list, loaded once from a JSON string in private
 * preferences when the ViewModel is built. Each change copies the current list, edits the copy and
 * hands it to save. save writes the JSON back and publishes the copy, so observers get a new list
 * instance each time.
 */
package com.pelrolio.storecomponent.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.entity.SearchEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's search history, newest first, kept in the app's preferences. Searching a term again
 * moves it to the top.
 */
public class SearchViewModel extends AndroidViewModel {
    private static final String PREFS = "store_search";
    private static final String KEY = "history";

    private final SharedPreferences preferences;
    private final MutableLiveData<List<SearchEntity>> searchListLive = new MutableLiveData<>();

    public SearchViewModel(@NonNull Application application) {
        super(application);
        preferences = application.getSharedPreferences(PREFS, Application.MODE_PRIVATE);
        // With no stored key, the default "[]" parses to an empty list; a null from Gson is
        // replaced just below.
        List<SearchEntity> saved = new Gson().fromJson(preferences.getString(KEY, "[]"),
                new TypeToken<ArrayList<SearchEntity>>() {
                }.getType());
        searchListLive.setValue(saved != null ? saved : new ArrayList<SearchEntity>());
    }

    public LiveData<List<SearchEntity>> getSearchListLive() {
        return searchListLive;
    }

    public void insertSearchEntity(String text) {
        // The copy keeps the list already held by the LiveData unchanged until save publishes the
        // new one.
        List<SearchEntity> list = new ArrayList<>(searchListLive.getValue());
        // The loop walks backwards so that removing index i does not shift entries not yet
        // checked. Every copy of the text goes: [b, a, b] plus b becomes [a], then [b, a] once the
        // new entry is added at 0.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (text.equals(list.get(i).getText())) {
                list.remove(i);
            }
        }
        SearchEntity entity = new SearchEntity();
        entity.setText(text);
        // The timestamp is stored, but list order comes only from inserting at index 0.
        entity.setTimestamp(System.currentTimeMillis());
        list.add(0, entity);
        save(list);
    }

    public void deleteSearchEntity(SearchEntity searchEntity) {
        List<SearchEntity> list = new ArrayList<>(searchListLive.getValue());
        for (int i = list.size() - 1; i >= 0; i--) {
            // Entries are matched by text, so every entry with that text is removed, not only the
            // instance passed in.
            if (list.get(i).getText().equals(searchEntity.getText())) {
                list.remove(i);
            }
        }
        save(list);
    }

    private void save(List<SearchEntity> list) {
        // apply writes the preferences asynchronously. LiveData's setValue must run on the main
        // thread, so these methods are main-thread calls.
        preferences.edit().putString(KEY, new Gson().toJson(list)).apply();
        searchListLive.setValue(list);
    }
}
