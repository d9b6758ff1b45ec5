/*
 * Holds an ordered list of entries, each pairing a model class and a data class with a factory,
 * and builds loaders from the entries that match the requested classes. While a factory runs, its
 * entry sits in activeEntries. A factory that queries the registry again therefore skips that
 * entry rather than recursing into itself. All three lookups are synchronized, and the two that
 * build loaders clear activeEntries on any throwable before it propagates.
 */
package app.loader;

import com.bumptech.glide.Registry;

import com.google.common.reflect.w_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ModelLoaderRegistry {
    public static final MultiLoaderFactory defaultCache = new MultiLoaderFactory(10);
    /**
     * Returned by buildLoader when no loader was built but some entry was skipped for being
     * active.
     */
    public static final EmptyModelLoader unhandledLoader = new EmptyModelLoader(2);
    public final HashSet activeEntries = new HashSet();
    public final ArrayList entries = new ArrayList();
    public final MultiLoaderFactory multiFactory;
    public final w_2 typeToken;

    public ModelLoaderRegistry(w_2 typeToken2) {
        MultiLoaderFactory factory = defaultCache;
        this.typeToken = typeToken2;
        this.multiFactory = factory;
    }

    /**
     * Builds one loader for each entry whose model class equals cls or is a supertype of it, in
     * list order, ignoring the data class.
     */
    public final synchronized ArrayList getLoaders(Class cls) {
        try {
            ArrayList arrayList = new ArrayList();
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                LoaderEntry entry = (LoaderEntry) it.next();
                if (!this.activeEntries.contains(entry) && entry.modelClass.isAssignableFrom(cls)) {
                    this.activeEntries.add(entry);
                    arrayList.add(entry.factory.build(this));
                    this.activeEntries.remove(entry);
                }
            }
            return arrayList;
        } catch (Throwable th) {
            this.activeEntries.clear();
            throw th;
        }
    }

    public final synchronized ModelLoader buildLoader(Class cls, Class cls2) {
        try {
            ArrayList arrayList = new ArrayList();
            boolean skippedActive = false;
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                LoaderEntry entry = (LoaderEntry) it.next();
                if (this.activeEntries.contains(entry)) {
                    skippedActive = true;
                } else if (entry.modelClass.isAssignableFrom(cls) && entry.dataClass.isAssignableFrom(cls2)) {
                    this.activeEntries.add(entry);
                    arrayList.add(entry.factory.build(this));
                    this.activeEntries.remove(entry);
                }
            }
            // Several loaders are combined into one delegating loader, and a single loader is
            // returned as is. With none, unhandledLoader is returned if any entry, matching or
            // not, was skipped as active; otherwise the exception is thrown. Example: if a factory
            // for String to X asks for String to X while being built, its own entry is skipped,
            // and with no other match it gets unhandledLoader.
            if (arrayList.size() > 1) {
                return new DelegatingModelLoader(2, arrayList, this.typeToken);
            }
            if (arrayList.size() == 1) {
                return (ModelLoader) arrayList.get(0);
            }
            if (!skippedActive) {
                throw new Registry.NoModelLoaderAvailableException(cls, cls2);
            }
            return unhandledLoader;
        } catch (Throwable th) {
            this.activeEntries.clear();
            throw th;
        }
    }

    /**
     * Collects the distinct data classes of entries that accept cls, in first-seen order, without
     * building any loader.
     */
    public final synchronized ArrayList getDataClasses(Class cls) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            LoaderEntry entry = (LoaderEntry) it.next();
            if (!arrayList.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(cls)) {
                arrayList.add(entry.dataClass);
            }
        }
        return arrayList;
    }
}
