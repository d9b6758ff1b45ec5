// Stand-in for an R8-renamed kotlinx.coroutines channel (no published name).
package kotlinx.coroutines.channels;

public class s_2 {
}
