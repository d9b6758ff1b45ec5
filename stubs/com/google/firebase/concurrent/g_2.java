// Stand-in for a Firebase concurrent delegating future under its R8 name.
package com.google.firebase.concurrent;

public class g_2 extends androidx.concurrent.futures.g_2 {
}
