package com.elvalio.salat;

public final class R {

    private R() {
    }

}
