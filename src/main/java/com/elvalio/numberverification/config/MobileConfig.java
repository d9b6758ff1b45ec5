/*
 * Declares a class with no members; postConfig serializes its instances with Gson into the request
 * body.
 */
package com.elvalio.numberverification.config;

public class MobileConfig {

}
