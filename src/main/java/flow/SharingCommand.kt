/*
 * Sharing commands: start, stop, or stop and reset the replay cache.
 */
package flow

public enum class SharingCommand {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE
}
