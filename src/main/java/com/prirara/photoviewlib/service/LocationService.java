package com.prirara.photoviewlib.service;

/** Location of the phone for shared photos (the screen keeps a reference; no location is asked for). */
public class LocationService {
}
