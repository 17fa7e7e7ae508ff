package com.milarix.mymvp.base;

/**
 * Supertype of the app's EventBus events; subscribers take a BaseEvent and tell the kinds apart
 * with instanceof.
 */
public class BaseEvent {
}
