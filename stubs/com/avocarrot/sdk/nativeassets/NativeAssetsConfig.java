// Stand-in for the Avocarrot SDK: the load options; nothing is prefetched, as nothing is fetched.
package com.avocarrot.sdk.nativeassets;

public class NativeAssetsConfig {

	public static class Builder {

		public Builder prefetchIcon(boolean prefetch) {
			return this;
		}

		public Builder prefetchImage(boolean prefetch) {
			return this;
		}

		public Builder prefetchAdChoiceIcon(boolean prefetch) {
			return this;
		}
	}
}
