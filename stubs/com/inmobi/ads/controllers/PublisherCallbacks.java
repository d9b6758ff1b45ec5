// Stand-in for the InMobi SDK.
package com.inmobi.ads.controllers;

public class PublisherCallbacks {
}
