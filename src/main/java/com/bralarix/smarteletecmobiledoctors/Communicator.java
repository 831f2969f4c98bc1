package com.bralarix.smarteletecmobiledoctors;

/**
 * The type of dateDialog's communicator field. Nothing calls through it yet, so it has no members.
 */
public interface Communicator {
}
