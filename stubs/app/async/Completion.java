// Stand-in for an R8-renamed kotlinx.coroutines completion handle (app.async.Completion).
package app.async;

public class Completion {
}
