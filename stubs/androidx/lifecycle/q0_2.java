// Stand-in for androidx.lifecycle (MutableLiveData under its R8 name q0_2: k = postValue).
package androidx.lifecycle;

public class q0_2 extends MutableLiveData<Object> {
    public q0_2(Object value) {
        super(value);
    }

    public void k(Object value) {
        postValue(value);
    }
}
