/*
 * Offers an empty static prepare hook that has no effect.
 */
package base;

public class ChannelSupport {

	// Called before a channel is built; there is nothing to prepare.
	public static void prepare() {
	}
}
