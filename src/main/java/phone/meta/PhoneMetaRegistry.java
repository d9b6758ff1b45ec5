/*
 * Builds one shared registry when the class initializes, holding a MetadataStore, a NumberIndex
 * and a j_2 created with the phone-number metadata resource path and 3.
 */
package phone.meta;

import com.google.android.gms.internal.firebase_auth_api.j_2;

import app.bridge.DefaultFactory;
import app.bridge.IndexedFactory;

import app.core.PlayerAdapter;

import id.MetadataStore;
import id.NumberIndex;

import java.util.concurrent.ConcurrentHashMap;

public final class PhoneMetaRegistry {
    /**
     * Created once at class initialization, so every caller reading instance shares the same three
     * final fields.
     */
    public static final PhoneMetaRegistry instance = new PhoneMetaRegistry();
    public final MetadataStore store;
    public final NumberIndex shortNumbers;
    public final j_2 metadataLoader;
    public PhoneMetaRegistry() {
        this.store = new MetadataStore();
        this.shortNumbers = new NumberIndex();
        // The path and 3 are passed as given, and this field, like the other two, is assigned only
        // here.
        this.metadataLoader = new j_2("/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto", 3);

        new PlayerAdapter(new DefaultFactory());
        new PlayerAdapter(new IndexedFactory(2));
        new ConcurrentHashMap();
        ("/com/google/i18n/phonenumbers/data/ShortNumberMetadataProto").concat("_");
        new ConcurrentHashMap();
        new ConcurrentHashMap();
        ("/com/google/i18n/phonenumbers/data/PhoneNumberAlternateFormatsProto").concat("_");
        new ConcurrentHashMap();
        new ConcurrentHashMap();
    }
}
