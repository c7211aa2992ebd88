/*
 * A state change or an error that a video player hands to PlayerListener.handleState and
 * handleError. Nothing in the app reads a member of it yet.
 */
package youtube.player.core.api.listener.event

class PlayerEvent
