package com.elvalio.itelmobiledialer.util;

// State of the current SIP call.
public enum CallState {
    READY, INITIATING, _183_PROGRESS, _200_OK
}
