/*
 * Holds Creator, a TypedClient subclass whose create method builds a new Creator on the given
 * channel and options. Loading the outer class constructs one Bootstrap instance that is not kept.
 */
package com;

public final class Bootstrap {

	static {
		new Bootstrap();
	}

	public static final class Creator extends TypedClient<Creator> {
		public final AbstractClient create(ClientChannel channel, ClientOptions options) {
			return new Creator(channel, options);
		}
		public Creator(ClientChannel channel, ClientOptions options) {
			super(channel, options);
		}
	}
}
