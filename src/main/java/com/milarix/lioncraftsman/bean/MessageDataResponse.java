package com.milarix.lioncraftsman.bean;

/**
 * Message overview. No field of it is read yet.
 */
public class MessageDataResponse {
}
