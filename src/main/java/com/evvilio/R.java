package com.evvilio;

public final class R {

    private R() {
    }

}
