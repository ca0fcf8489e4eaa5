package com.norrovio.exception;

/**
 * Thrown when the library settings lack the endpoint, vendor id or application id.
 */
public class NotFoundRequiredPropertiesException extends Exception {

    public NotFoundRequiredPropertiesException(String message) {
        super(message);
    }
}
