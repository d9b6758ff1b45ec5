package com.elvalio.numberverification.appverification.controller;

/**
 * Shared static result that stays false until AuthenticationCallback stores a verification
 * outcome.
 */
public class VerificationControlStatus {
    public static boolean verified;
}
