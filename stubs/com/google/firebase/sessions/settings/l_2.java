// Stand-in for Firebase Sessions internals (firebase-sessions); plain: members used only.
package com.google.firebase.sessions.settings;

public class l_2 {
}
