/*
 * Names the six WebSocket frame kinds, from continuous and text to ping, pong and closing.
 */
package app.websocket;

public enum Opcode
{
	CONTINUOUS, TEXT, BINARY, PING, PONG, CLOSING 
}
