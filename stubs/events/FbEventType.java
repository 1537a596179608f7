// Stand-in for the Facebook SDK's logging behaviour kinds.
package events;

public enum FbEventType { APP_EVENTS }
