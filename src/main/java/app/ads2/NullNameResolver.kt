/*
 * Implements NameResolver so that every lookup returns null.
 */
package app.ads2

class NullNameResolver : NameResolver {
    override fun resolve(name: String): NamedEntry? = null
}
