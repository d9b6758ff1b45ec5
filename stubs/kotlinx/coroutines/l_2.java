// Stand-in for an R8-renamed kotlinx.coroutines internal (no published name): A = attach a completion.
package kotlinx.coroutines;

public class l_2 {
    public void A(app.async.Completion completion) {
    }
}
