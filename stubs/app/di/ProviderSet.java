// Stand-in for Firebase Components' LazySet (R8-renamed into app.di): providers until values are read.
package app.di;

import java.util.HashSet;
import java.util.Set;

public final class ProviderSet {
    public Set values;
    public final Set providers = new HashSet();
}
