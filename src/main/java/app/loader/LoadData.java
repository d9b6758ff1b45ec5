/*
 * Bundles the key for a load, its alternate keys and the fetcher that supplies the data. The
 * constructor rejects a null key or fetcher and always sets the alternate keys to an empty list.
 */
package app.loader;

import com.bumptech.glide.load.data.DataFetcher;

import java.util.Collections;
import java.util.List;

import app.load.Key;
import app.util.Preconditions;

public final class LoadData {
   public final Key sourceKey;
   public final List alternateKeys;
   public final DataFetcher fetcher;

   public LoadData(Key key, DataFetcher fetcher) {
      List alternateKeys = Collections.emptyList();
      Preconditions.checkNotNull(key, "Argument must not be null");
      this.sourceKey = key;
      Preconditions.checkNotNull(alternateKeys, "Argument must not be null");
      this.alternateKeys = alternateKeys;
      Preconditions.checkNotNull(fetcher, "Argument must not be null");
      this.fetcher = fetcher;
   }
}
