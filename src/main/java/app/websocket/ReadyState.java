/*
 * Names the four WebSocket connection states, from NOT_YET_CONNECTED through OPEN and CLOSING to
 * CLOSED.
 */
package app.websocket;

public enum ReadyState
{
	NOT_YET_CONNECTED, OPEN, CLOSING, CLOSED
}
