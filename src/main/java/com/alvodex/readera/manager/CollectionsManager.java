/*
 * Keeps the bookshelf as one JSON text in the shared preferences. Every read parses the whole
 * list, and every change writes the whole list back.
 */
package com.alvodex.readera.manager;

import com.alvodex.readera.bean.Recommend;
import com.alvodex.readera.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/** The local bookshelf: the collected books, kept in the preferences. */
public class CollectionsManager {

    private static final String COLLECTION_KEY = "collection";
    private static volatile CollectionsManager singleton;

    /**
     * Returns the stored instance, creating one on the first call.
     */
    public static CollectionsManager getInstance() {
        return singleton != null ? singleton : (singleton = new CollectionsManager());
    }

    public List<Recommend.RecommendBooks> getCollectionList() {
        String json = SharedPreferencesUtil.getInstance().getString(COLLECTION_KEY);
        // Empty stored text, or a parse that gives null, yields a new empty list, so callers never
        // get null from here. The list is built fresh on each call, so edits to it persist only
        // through save.
        List<Recommend.RecommendBooks> list = json.isEmpty() ? null
                : new Gson().<List<Recommend.RecommendBooks>>fromJson(json, new TypeToken<List<Recommend.RecommendBooks>>() {}.getType());
        return list == null ? new ArrayList<Recommend.RecommendBooks>() : list;
    }

    /** Adds the book unless it is on the shelf; true when added. */
    public boolean add(Recommend.RecommendBooks bean) {
        List<Recommend.RecommendBooks> list = getCollectionList();
        for (Recommend.RecommendBooks book : list) {
            // Books match by _id only. For example, with [A, B] stored, adding B returns false and
            // writes nothing, while adding C saves [A, B, C].
            if (book._id.equals(bean._id)) {
                return false;
            }
        }
        list.add(bean);
        save(list);
        return true;
    }

    public void remove(String bookId) {
        List<Recommend.RecommendBooks> list = getCollectionList();
        // Removes only the first match and stops; an absent id leaves the stored text untouched.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i)._id.equals(bookId)) {
                list.remove(i);
                save(list);
                return;
            }
        }
    }

    public void clear() {
        save(new ArrayList<Recommend.RecommendBooks>());
    }

    private void save(List<Recommend.RecommendBooks> list) {
        SharedPreferencesUtil.getInstance().putString(COLLECTION_KEY, new Gson().toJson(list));
    }
}
