/*
 * Receives the single string result of one ApiRequest call.
 */
package com.galvezo.centreweighmentweb.Services;

public interface Callback {
    void Responce(String response);
}
