// Stand-in for the pcmcodedemo module (PlayComplete): told when the player has played all its data.
package com.example.pcmcodedemo;

public interface PlayComplete {
    void onPlayComplete();
}
