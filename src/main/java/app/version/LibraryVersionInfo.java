/*
 * Builds a space-separated description of library versions. The set given at construction is
 * joined once into a fixed prefix. Each getDescription call then appends whatever the shared
 * registry holds at that moment.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo {
  public final String libraryVersions;
  public final LibraryVersionRegistry registry;

  public LibraryVersionInfo(Set<LibraryVersion> libraryVersions, LibraryVersionRegistry registry) {
    this.libraryVersions = join(libraryVersions);
    this.registry = registry;
  }

  /**
   * Obtains a full description of library versions: the versions given at construction,
   * followed by those currently registered in the registry.
   */
  public final String getDescription() {
    String prefix = this.libraryVersions;
    Set registered;
    synchronized ((HashSet) registry.versions) {
      registered = Collections.unmodifiableSet((HashSet) registry.versions);
    }
    // With nothing registered, the prefix is returned without a trailing space.
    if (registered.isEmpty()) {
      return prefix;
    }
    final var description = new StringBuilder().append(prefix).append(' ');
    Set registeredNow;
    synchronized ((HashSet) registry.versions) {
      registeredNow = Collections.unmodifiableSet((HashSet) registry.versions);
    }
    description.append(join(registeredNow));
    return description.toString();
  }

  /**
   * Each entry becomes name/version, with single spaces between entries, in the set's iteration
   * order. For example, {a 1, b 2} gives "a/1 b/2". An empty set gives an empty string.
   */
  public static String join(Set<LibraryVersion> libraryVersions) {
    StringBuilder result = new StringBuilder();
    Iterator<LibraryVersion> iterator = libraryVersions.iterator();
    while (iterator.hasNext()) {
      LibraryVersion libraryVersion = iterator.next();
      result.append(libraryVersion.libraryName).append('/').append(libraryVersion.version);

      if (iterator.hasNext()) {
        result.append(' ');
      }
    }
    return result.toString();
  }
}
