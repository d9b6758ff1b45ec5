// Stand-in for Firebase Remote Config internals (firebase-config); plain.
package com.google.firebase.remoteconfig;

public class a_2 {
}
